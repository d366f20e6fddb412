package d.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.c.b.b.g.a.ym2;

import com.google.android.gms.ads.AdView;

/**
 * Stand-in for the ads service's interstitial ad. There is no ad network here: every load ends in
 * "no fill", and the ad never reports itself loaded.
 */
public class k {

    /** Holds the ad service, which a load sets. */
    public final ym2 a_4 = new ym2();
    public String unitId;
    /** The last request loaded; null when none was sent. */
    public e_2 request;
    public c_2 listener;

    public k(Context context) {
    }

    /** Sets the ad unit id. */
    public void c(String unitId) {
        this.unitId = unitId;
    }

    /** Loads an ad for the request. */
    public void a(e_2 request) {
        this.request = request;
        a_4.e = () -> false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.o(AdView.NO_FILL);
            }
        });
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    /** Shows the ad; with none loaded there is nothing to show. */
    public void e() {
    }

}
