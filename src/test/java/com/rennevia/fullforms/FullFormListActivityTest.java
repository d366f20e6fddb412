/*
 * Exercises the list screen for one category. open starts it with a "category" extra as a tile
 * does, and shownAcronyms reads the acronyms of the rows currently attached to the RecyclerView.
 * The tests cover one category and "All", search through the window's SearchView, and FormFilter's
 * two-step contract. They also cover the back and up counter stored as "ADD_COUNT" in
 * "FF_SHARED_PREF". With ads enabled, the press that would bring that counter to six resets it and
 * keeps the screen open; AdsTest.goOffline switches ads off for the last case.
 */
package com.rennevia.fullforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FormFilter;
import adapters.FullFormAdapter;
import app.forms.model.FullForm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullFormListActivityTest {

    /** Opens the list as a tile does: with the "category" extra. */
    private static FullFormListActivity open(String category) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FullFormListActivity.class).putExtra("category", category);
        return Robolectric.buildActivity(FullFormListActivity.class, intent).setup().get();
    }

    /**
     * Only attached children are read, which is why the "All" test checks the adapter's list for
     * the full row count.
     */
    private static List<String> shownAcronyms(FullFormListActivity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.textAcronym)).getText().toString());
        }
        return shown;
    }

    /**
     * A depth-first search from the decor view, which covers the action bar as well as the
     * content, returning the first SearchView found or null.
     */
    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void oneCategoryListsOnlyItsRows() {
        FullFormListActivity list = open("Computer");

        // Only the Computer rows appear, in this order.
        assertEquals(Arrays.asList("CPU", "RAM", "ROM", "USB"), shownAcronyms(list));
        View first = ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("Central Processing Unit", ((TextView) first.findViewById(R.id.textFullForm)).getText().toString());
        ActionBar bar = list.getSupportActionBar();
        assertEquals("Computer Full Forms", bar.getTitle());
        // The up arrow is the android.R.id.home item that the back test clicks.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void allInAnyCaseListsEveryRowByCategory() {
        // The mixed case "aLL" checks that the name is matched ignoring case, while the title
        // still reads "All".
        FullFormListActivity list = open("aLL");

        assertEquals("All Full Forms", list.getSupportActionBar().getTitle());
        List<FullForm> rows = list.adapter.filteredFullForms;
        // All 40 rows are listed, grouped by category, so ABS is first and SMS is last.
        assertEquals(40, rows.size());
        assertEquals("ABS", rows.get(0).acronym);
        assertEquals("SMS", rows.get(39).acronym);
        assertEquals("ABS", shownAcronyms(list).get(0));
    }

    @Test
    public void searchFiltersByAbbreviationAndAnEmptyQueryShowsAllAgain() throws InterruptedException {
        FullFormListActivity list = open("Computer");
        SearchView search = findSearchView(list.getWindow().getDecorView());

        // Typing without submitting starts filtering, which finishes asynchronously.
        search.setQuery("r", false);
        waitUntilShown(list, Arrays.asList("RAM", "ROM"));
        // An empty query must bring back the full Computer list.
        search.setQuery("", false);
        waitUntilShown(list, Arrays.asList("CPU", "RAM", "ROM", "USB"));
    }

    /** Filtering runs on the filter's own thread, then posts its result to the main thread. */
    private static void waitUntilShown(FullFormListActivity list, List<String> expected) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about 5 s, idling the main looper each time so
        // the posted result is applied; the final assertion reports the mismatch if it never
        // arrives.
        for (int i = 0; i < 500 && !expected.equals(shownAcronyms(list)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, shownAcronyms(list));
    }

    @Test
    public void formFilterMatchesAnyCaseAndAnEmptyQueryRestoresTheList() {
        List<FullForm> all = new ArrayList<>();
        for (String acronym : new String[] {"PhD", "GPA", "MBA"}) {
            FullForm form = new FullForm();
            form.acronym = acronym;
            all.add(form);
        }
        // The adapter starts out showing all three forms, which have acronyms only.
        FullFormAdapter adapter = new FullFormAdapter(RuntimeEnvironment.getApplication(), all);
        FormFilter filter = new FormFilter(adapter);

        // Filtering runs off the UI thread: only publishResults may change what the adapter shows.
        var found = filter.performFiltering("pH");
        // assertSame shows that performFiltering left the adapter holding its original list
        // object.
        assertSame(all, adapter.filteredFullForms);
        filter.publishResults("pH", found);
        // "pH" matches only "PhD", ignoring case; GPA and MBA contain no "ph".
        assertEquals(1, adapter.filteredFullForms.size());
        assertEquals("PhD", adapter.filteredFullForms.get(0).acronym);
        var restored = filter.performFiltering("");
        // Filtering with an empty query still leaves the single filtered row in place until its
        // result is published.
        assertEquals(1, adapter.filteredFullForms.size());
        filter.publishResults("", restored);
        // After publishing, the list equals the original contents; assertEquals compares elements,
        // not identity.
        assertEquals(all, adapter.filteredFullForms);
    }

    private static SharedPreferences counter() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FF_SHARED_PREF", Context.MODE_PRIVATE);
    }

    @Test
    public void backAndUpCountEachPressAndLeave() {
        FullFormListActivity list = open("Banking");
        list.onBackPressed();
        // The default of -1 makes a missing key fail visibly; a single press from an empty counter
        // stores 1.
        assertEquals(1, counter().getInt("ADD_COUNT", -1));
        assertTrue(list.isFinishing());

        FullFormListActivity again = open("Banking");
        // The up item goes through the same counting path as the back button.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertEquals(2, counter().getInt("ADD_COUNT", -1));
        assertTrue(again.isFinishing());
    }

    @Test
    public void withAdsOnThePressThatFindsSixResetsAndStays() {
        // Starting at 4: the first press stores 5 and leaves, the second would reach 6 so it
        // resets to 0 and stays, and the third stores 1 and leaves.
        counter().edit().putInt("ADD_COUNT", 4).commit();
        FullFormListActivity list = open("Banking");
        list.onBackPressed();
        assertEquals(5, counter().getInt("ADD_COUNT", -1));
        assertTrue(list.isFinishing());

        FullFormListActivity again = open("Banking");
        again.onBackPressed();
        assertEquals(0, counter().getInt("ADD_COUNT", -1));
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertEquals(1, counter().getInt("ADD_COUNT", -1));
        assertTrue(again.isFinishing());
    }

    @Test
    public void withAdsOffEveryPressLeavesAndTheCountStopsAtSix() {
        // With ads off, the press from 5 stores 6 and leaves; the next press keeps 6 and still
        // leaves.
        AdsTest.goOffline();
        counter().edit().putInt("ADD_COUNT", 5).commit();
        // Each press needs a new screen because the previous one is already finishing.
        for (int press = 0; press < 2; press++) {
            FullFormListActivity list = open("Banking");
            list.onBackPressed();
            assertEquals(6, counter().getInt("ADD_COUNT", -1));
            assertTrue(list.isFinishing());
        }
    }
}
