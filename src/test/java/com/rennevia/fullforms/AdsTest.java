/*
 * Checks that ads follow network connectivity. AdHelper.isEnabled must be true only for an active
 * network that is connected. On each screen in SCREENS, an online start must request a banner and
 * an interstitial, while an offline start leaves the banner hidden and untouched. goOffline clears
 * the active network through the ConnectivityManager shadow, and FullFormListActivityTest reuses
 * it to turn ads off.
 */
package com.rennevia.fullforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.forms.core.common.AdHelper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Every ad test loops over both screens, so ad wiring that breaks on either one fails here.
     */
    private static final Class<?>[] SCREENS = {CategoryListActivity.class, FullFormListActivity.class};

    private static ActivityController<? extends Activity> start(Class<?> screen) {
        Context app = RuntimeEnvironment.getApplication();
        // setup() takes each screen to the resumed state, which is why the banner is expected to
        // report "resumed"; the "category" extra lets the list screen open the same way a tile
        // opens it.
        Intent intent = new Intent(app, screen).putExtra("category", "Exam");
        // asSubclass throws ClassCastException if a class that is not an Activity is ever added to
        // SCREENS.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup();
    }

    /** Takes the network away, as a device with none connected. */
    static void goOffline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the case isEnabled rejects through its network != null check.
        shadowOf(network).setActiveNetworkInfo(null);
    }

    @Test
    public void adsAreEnabledOnlyWithAConnectedNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // The constructor fills AdHelper's static context; without it isEnabled returns false
        // before it ever asks for the network.
        new AdHelper(app);
        // The environment's default active network counts as connected, so ads start out enabled.
        assertTrue(AdHelper.isEnabled());

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that exists but is DISCONNECTED takes the isConnected() branch, which the null
        // case from goOffline never reaches.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(AdHelper.isEnabled());
        goOffline();
        assertFalse(AdHelper.isEnabled());
    }

    @Test
    public void onlineEachBannerLoadsThenHidesWhenNoAdComesAndFollowsTheScreen() {
        for (Class<?> screen : SCREENS) {
            ActivityController<? extends Activity> controller = start(screen);
            AdView banner = controller.get().findViewById(R.id.adView);
            assertNotNull(banner.request);
            // Online, an ad is requested but none is delivered under test, so the screen hides the
            // banner.
            assertEquals(View.GONE, banner.getVisibility());
            assertEquals("resumed", banner.state);

            // Pausing, then stopping and destroying, checks that the screen passes each lifecycle
            // step on to the banner.
            controller.pause();
            assertEquals("paused", banner.state);
            controller.stop().destroy();
            assertEquals("destroyed", banner.state);
        }
    }

    @Test
    public void offlineEachBannerIsHiddenAndNeverAsked() {
        // This has to come before start, because the screen checks the network while it is being
        // set up.
        goOffline();
        for (Class<?> screen : SCREENS) {
            ActivityController<? extends Activity> controller = start(screen);
            AdView banner = controller.get().findViewById(R.id.adView);
            // Running the whole lifecycle offline also checks that pause and destroy are not
            // passed to a banner that was never loaded, so state stays null.
            controller.pause().stop().destroy();
            assertEquals(View.GONE, banner.getVisibility());
            assertNull(banner.request);
            assertNull(banner.listener);
            assertNull(banner.state);
        }
    }

    @Test
    public void eachScreenStartsTheAdsServiceAndLoadsAnInterstitial() throws Exception {
        for (Class<?> screen : SCREENS) {
            // appId is static and survives loop iterations; clearing it makes each screen prove
            // that it initialises the ads service itself.
            MobileAds.appId = null;
            Activity activity = start(screen).get();
            // Reflection needs a public field named interstitialAd on the screen class; renaming
            // it breaks this test.
            InterstitialAd interstitial = (InterstitialAd) screen.getField("interstitialAd").get(activity);
            assertEquals(activity.getString(R.string.interstitial_full_screen), interstitial.unitId);
            assertNotNull(interstitial.request);
            assertEquals(activity.getString(R.string.admob_app_id), MobileAds.appId);
        }
    }
}
