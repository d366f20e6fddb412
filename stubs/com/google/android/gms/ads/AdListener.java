package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's listener: every event does nothing unless overridden.
 * onAdFailedToLoad(int) tells that a load failed, with its error code; the callers' use does not
 * tell the other events apart, so they keep the names the callers use.
 */
public class AdListener {

    public void y() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void B() {
    }

    public void m() {
    }

    public void x() {
    }

}
