package app.forms.core.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Decides whether ads are requested at all: they can only be served online.
 */
public class AdHelper {

    private static Context context;

    public AdHelper(Context context) {
        // The application context, so the static field keeps no activity alive; each new instance
        // replaces it for every caller.
        AdHelper.context = context.getApplicationContext();
    }

    /**
     * True when the context last given to the constructor reports a connected network.
     */
    public static boolean isEnabled() {
        // With no instance made yet, ads stay off.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

}
