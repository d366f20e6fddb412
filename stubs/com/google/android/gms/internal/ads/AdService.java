package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for the ads service's remote ad: isLoaded() tells whether the ad has loaded.
 */
public interface AdService {

    boolean isLoaded() throws RemoteException;

}
