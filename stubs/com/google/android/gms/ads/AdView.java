package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.c.b.b.a.c_2;
import d.c.b.b.a.e_2;

/**
 * Stand-in for the ads service's banner view. There is no ad network here: every load ends in
 * "no fill", told to the listener's o(int) on the main thread.
 */
public class AdView extends FrameLayout {

    public static final int NO_FILL = 3;

    public c_2 listener;
    /** The last request loaded; null when none was sent. */
    public e_2 request;
    /** "paused", "resumed" or "destroyed" after the last of those calls; null before any. */
    public String state;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void b(e_2 request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.o(NO_FILL);
            }
        });
    }

    public void a() {
        state = "destroyed";
    }

    public void c() {
        state = "paused";
    }

    public void d() {
        state = "resumed";
    }

}
