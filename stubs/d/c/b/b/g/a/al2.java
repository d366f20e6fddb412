package d.c.b.b.g.a;

import android.os.RemoteException;

/**
 * Stand-in for the ads service's remote ad: f0() tells whether the ad has loaded.
 */
public interface al2 {

    boolean f0() throws RemoteException;

}
