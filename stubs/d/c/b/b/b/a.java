package d.c.b.b.b;

import android.util.Log;

/**
 * Stand-in for the ads service's logger.
 */
public class a {

    public static void a2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

}
