/*
 * Drives the home screen the way a user reaches it. launchHome starts it from the splash with the
 * intent the splash fires after its 1.5 s delay. The tests check the tile names, order and icons,
 * and the share, rate, more-apps and privacy actions, each of which has two click targets. They
 * also cover the fallbacks when no activity takes a market or https link, the startup log of the
 * stored registration id, and the push broadcast receivers. Started intents are read one at a time
 * from the activity shadow's queue through nextStarted.
 */
package com.rennevia.fullforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    /**
     * The rate action falls back to this https page and the share text must contain it, so both
     * tests depend on this exact string.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.rennevia.fullforms";

    /** Starts the home screen as the app does: from the splash, once its 1.5 s pass. */
    private static ActivityController<CategoryListActivity> launchHome() {
        Activity splash = Robolectric.buildActivity(LaunchingActivity.class).setup().get();
        // This advances the main looper's clock so the splash's delayed start runs;
        // LaunchingActivityTest shows that 1499 ms is not enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Reusing the splash's own intent means the home screen receives whatever extras the
        // splash puts on it.
        return Robolectric.buildActivity(CategoryListActivity.class, next).setup();
    }

    private static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one, and
        // null means nothing new was started since the last read.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets only activities that take https links be found, as on a device with no store app. */
    private static void onlyBrowserInstalled(Activity activity) {
        // With activity checks on, startActivity throws ActivityNotFoundException for any intent
        // that nothing resolves, instead of just recording it, so market links fail from here on.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Only this component's intent filter matters; the names just have to be distinct.
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        // An implicit startActivity adds CATEGORY_DEFAULT, so the filter needs it as well as VIEW
        // and https to match the fallback page.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void tilesShowAllThenEachCategoryOfTheDatabaseWithItsIcon() {
        CategoryListActivity home = launchHome().get();
        RecyclerView tiles = home.findViewById(R.id.recyclerView);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // Child 0 of each tile is the icon and child 1 is the title; reordering the tile
            // layout breaks these indexes.
            names.add(((TextView) ((ViewGroup) tiles.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        // "All" comes first, followed by the database's categories.
        assertEquals(Arrays.asList("All", "Automobile", "Banking", "Computer", "Education", "Exam",
                "Financial", "General", "Organization", "Social", "Telecom"), names);
        assertEquals("Full Forms", home.getTitle());
        ImageView computerIcon = (ImageView) ((ViewGroup) tiles.getChildAt(3)).getChildAt(0);
        // getCreatedFromResId reports which drawable resource the ImageView was given.
        assertEquals(R.drawable.ic_computer_black_24dp, shadowOf(computerIcon.getDrawable()).getCreatedFromResId());
        ImageView allIcon = (ImageView) ((ViewGroup) tiles.getChildAt(0)).getChildAt(0);
        // "All" gets the same drawable that TileBindingTest expects for a name with no icon of its
        // own.
        assertEquals(R.drawable.ic_banking_24dp, shadowOf(allIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingATileOpensItsCategory() {
        CategoryListActivity home = launchHome().get();
        RecyclerView tiles = home.findViewById(R.id.recyclerView);

        // Index 3 is the Computer tile in the list checked above.
        tiles.getChildAt(3).performClick();

        Intent opened = nextStarted(home);
        assertEquals(FullFormListActivity.class.getName(), opened.getComponent().getClassName());
        // FullFormListActivity reads the tile's name from this extra.
        assertEquals("Computer", opened.getStringExtra("category"));
    }

    @Test
    public void shareOffersTheAppNameAndStoreLink() {
        CategoryListActivity home = launchHome().get();
        // Each action is wired to an image and a row, and the loop checks that both behave the
        // same.
        for (int id : new int[] {R.id.imgShare, R.id.llShare}) {
            home.findViewById(id).performClick();

            Intent chooser = nextStarted(home);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The share intent is wrapped in a chooser, and the actual SEND intent is carried in
            // EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", send.getType());
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            // Passing text as the message prints the actual share text if the check fails.
            assertTrue(text, text.contains("Full Forms Dictionary") && text.contains(STORE_PAGE));
        }
    }

    @Test
    public void rateOpensTheMarketOrElseTheStorePage() {
        CategoryListActivity home = launchHome().get();
        for (int id : new int[] {R.id.imgRate, R.id.llRate}) {
            home.findViewById(id).performClick();
            // Activity checks are still off here, so the market link is simply recorded as
            // started.
            assertEquals("market://details?id=com.rennevia.fullforms", nextStarted(home).getDataString());
        }

        onlyBrowserInstalled(home);
        home.findViewById(R.id.imgRate).performClick();
        // Once the market link has no handler, rate catches the failure and opens the https store
        // page instead.
        assertEquals(STORE_PAGE, nextStarted(home).getDataString());
    }

    @Test
    public void moreAppsSearchesTheMarketAndIgnoresAFailure() {
        CategoryListActivity home = launchHome().get();
        for (int id : new int[] {R.id.imgOther, R.id.llOther}) {
            home.findViewById(id).performClick();
            assertEquals("market://search?q=pub:Sample+Developer", nextStarted(home).getDataString());
        }

        onlyBrowserInstalled(home);
        home.findViewById(R.id.llOther).performClick();
        // More apps has no fallback: nothing is started and the screen stays open, so the failure
        // is swallowed.
        assertNull(nextStarted(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void privacyOpensThePageOrToastsWhenNothingTakesIt() {
        CategoryListActivity home = launchHome().get();
        for (int id : new int[] {R.id.imgPrivacyPolicy, R.id.llPrivacy}) {
            home.findViewById(id).performClick();
            Intent page = nextStarted(home);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https://developer.example/fullforms.html", page.getDataString());
        }

        // With no activities registered at all, even the https page cannot be opened, so the
        // screen must show a toast instead.
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.llPrivacy).performClick();
        assertNull(nextStarted(home));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No application can handle this request."));
    }

    private static String lastRegIdLog() {
        // The tag includes the trailing ": " and has to match exactly; get(size - 1) throws if
        // nothing was logged under it.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Firebase Reg Id: ");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startUpLogsTheStoredRegIdOrThePlaceholder() {
        launchHome();
        // No regId is stored yet, so the placeholder text is logged.
        assertEquals("Firebase Reg Id is not received yet!", lastRegIdLog());

        // commit writes synchronously, so the next launch reads "reg-42"; the file name
        // "ah_firebase" and the key "regId" must match what the screen reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("ah_firebase", 0).edit().putString("regId", "reg-42").commit();
        launchHome();
        assertEquals("reg-42", lastRegIdLog());
    }

    @Test
    public void pushBroadcastsSubscribeAndToastWhileTheScreenLives() {
        ActivityController<CategoryListActivity> controller = launchHome();
        CategoryListActivity home = controller.get();

        // The broadcast is addressed to the app's package and delivered by idling the main looper,
        // where the screen's receiver runs.
        home.sendBroadcast(new Intent("registrationComplete").setPackage(home.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // The "global" topic has to be recorded as subscribed after registration completes.
        assertTrue(FirebaseMessaging.getInstance(FirebaseApp.getInstance()).topics.contains("global"));

        home.sendBroadcast(new Intent("pushNotification").setPackage(home.getPackageName()).putExtra("message", "Hello"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Push notification: Hello", ShadowToast.getTextOfLatestToast());

        controller.destroy();
        // Destroying the screen must unregister its receivers, leaving nothing that would catch a
        // later push.
        assertTrue(shadowOf(home.getApplication()).getReceiversForIntent(new Intent("pushNotification")).isEmpty());
    }
}
