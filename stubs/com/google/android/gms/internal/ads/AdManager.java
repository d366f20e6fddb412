package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads service's ad manager: adService is the service of a loading ad, null before
 * a load.
 */
public class AdManager {

    public AdService adService;

}
