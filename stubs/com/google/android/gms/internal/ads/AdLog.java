package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the ads service's logger.
 */
public class AdLog {

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

}
