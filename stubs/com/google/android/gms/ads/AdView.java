package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads service's banner view. There is no ad network here: every load ends in
 * "no fill", told to the listener's onAdFailedToLoad(int) on the main thread.
 */
public class AdView extends FrameLayout {

    public static final int NO_FILL = 3;

    public AdListener listener;
    /** The last request loaded; null when none was sent. */
    public AdRequest request;
    /** "paused", "resumed" or "destroyed" after the last of those calls; null before any. */
    public String state;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(NO_FILL);
            }
        });
    }

    public void destroy() {
        // Only records the state, while the real AdView also releases its ad.
        state = "destroyed";
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "resumed";
    }

}
