package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.AdManager;

/**
 * Stand-in for the ads service's interstitial ad. There is no ad network here: every load ends in
 * "no fill", and the ad never reports itself loaded.
 */
public class InterstitialAd {

    /** Holds the ad service, which a load sets. */
    public final AdManager adManager = new AdManager();
    public String unitId;
    /** The last request loaded; null when none was sent. */
    public AdRequest request;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        adManager.adService = () -> false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdView.NO_FILL);
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Shows the ad; with none loaded there is nothing to show. */
    public void show() {
    }

}
