package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads service's start-up: it keeps the app id it was started with.
 */
public class MobileAds {

    public static String appId;

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }

}
