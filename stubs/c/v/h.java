package c.v;

import android.content.Context;

/**
 * Stand-in for the ads service's start-up: it keeps the app id it was started with.
 */
public class h {

    public static String appId;

    public static void i(Context context, String appId) {
        h.appId = appId;
    }

}
