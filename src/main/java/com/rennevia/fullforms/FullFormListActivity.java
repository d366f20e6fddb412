/*
 * Lists abbreviations with their full forms, for one category or for every category when the
 * "category" extra equals "All", ignoring case, in a vertical list that the search box filters.
 * onCreate queries the Acronyms table, keeps only the abbreviation and full form of each row, and
 * gives them to FullFormAdapter. Back and up presses both run onBackPressed, which keeps a counter
 * in shared preferences. When ads are enabled, every sixth press stays on the screen and shows the
 * interstitial if it has loaded. The banner is handled as on the category screen.
 */
package com.rennevia.fullforms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.AdManager;
import com.google.android.gms.internal.ads.AdService;

import adapters.FullFormAdapter;
import app.forms.core.common.AdHelper;
import app.forms.core.common.SpacingItemDecoration;
import app.forms.database.DatabaseHelper;
import app.forms.model.FullForm;

import java.util.ArrayList;
import java.util.List;

public class FullFormListActivity extends AppCompatActivity {

    public Context context = this;
    public RecyclerView recyclerView;
    public DatabaseHelper dbHelper;
    /**
     * The "All" default is overwritten in onCreate by the intent extra.
     */
    public String category="All";
    public List<FullForm> acronyms;
    public FullFormAdapter adapter;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public AdHelper networkHelper;
    public int backPressCount =1;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_full_form_list);

        networkHelper = new AdHelper(context);

        dbHelper = new DatabaseHelper(context);

        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));



        // The caller must supply the "category" extra; if it is missing, category becomes null and
        // the logging and equalsIgnoreCase below cannot work on it.
        category = getIntent().getStringExtra("category");
        Log.e("CATEGORY",category);


        acronyms = new ArrayList<>();

        recyclerView = findViewById(R.id.recyclerView);
        //create a layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        //add a divider
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        if (acronyms != null) {
            acronyms.clear();
        }

        // equalsIgnoreCase means "all" or "ALL" also takes the every-row branch.
        if(category.equalsIgnoreCase("All")){

            ArrayList<FullForm> list = new ArrayList<>();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Sorting by Category keeps each category's rows together, ordered alphabetically by
            // category name.
            Cursor cursor = db.rawQuery("SELECT Id,Abbreviation,FullForm,Category FROM Acronyms ORDER BY Category ASC", null);
            if (cursor.moveToFirst()) {
                do {
                    FullForm item = new FullForm();
                    // Id and Category columns are read but not kept
                    cursor.getString(0);
                    item.acronym = cursor.getString(1);
                    item.fullForm = cursor.getString(2);
                    cursor.getString(3);
                    list.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            acronyms = list;
            // The title is set only after the query finishes; the other branch sets its title
            // before querying.
            getSupportActionBar().setTitle("All Full Forms");
        }
        else {
            // For example, category "Bank" gives the title "Bank Full Forms".
            getSupportActionBar().setTitle(category +" Full Forms");
            ArrayList<FullForm> list = new ArrayList<>();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The category is passed as a bound ? argument, so its text is matched as a value and
            // not read as SQL.
            Cursor cursor = db.rawQuery("SELECT Id,Abbreviation,FullForm,Category FROM Acronyms WHERE Category = ? ORDER BY Category ASC",
                    new String[]{category});
            if (cursor.moveToFirst()) {
                do {
                    FullForm item = new FullForm();
                    // Id and Category columns are read but not kept
                    cursor.getString(0);
                    item.acronym = cursor.getString(1);
                    item.fullForm = cursor.getString(2);
                    cursor.getString(3);
                    list.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            acronyms = list;
        }


        adapter = new FullFormAdapter(context , acronyms);
        recyclerView.setHasFixedSize(true);
        // The spacing decoration is added on top of the divider decoration added earlier, so both
        // apply to every row.
        int spacing = getResources().getDimensionPixelSize(R.dimen.adapter_spacing);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Turn on the home-as-up and show-home display options of the action bar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_HOME_AS_UP);
        // The second argument is a mask, so only the bits it names change; this call leaves the
        // DISPLAY_HOME_AS_UP bit set by the previous line.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
        adView = findViewById(R.id.adView);
        // As on the category screen, the interstitial is requested whether or not ads are enabled;
        // onBackPressed shows it later.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Create ad request.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        if(AdHelper.isEnabled()) {
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void y() {
                }
            });

            adView.setVisibility(View.VISIBLE);
            AdRequest adRequestBanner = new AdRequest(new AdRequest.Builder());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void B() {
                }

                @Override
                public void m() {
                }

                @Override
                public void x() {
                }

                @Override
                public void y() {
                }
            });
            adView.loadAd(adRequestBanner);
        }
        else {
            // With ads disabled the banner is hidden and never loaded.
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {

        if(AdHelper.isEnabled()) {
            if (adView != null) {
                adView.destroy();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if(AdHelper.isEnabled()) {
            if (adView != null) {
                adView.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AdHelper.isEnabled()) {
            if (adView != null) {
                adView.resume();
            }
        }
    }

    /**
     * onSupportNavigateUp() routes through onBackPressed so the up button is counted like a back press.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    public void onBackPressed() {

        backPressCount++;


        // The counter is stored in preferences, so it carries over between visits to this screen
        // and across app restarts.
        int addCount = context.getSharedPreferences("FF_SHARED_PREF", Context.MODE_PRIVATE).getInt("ADD_COUNT",0);

        // Counts up only to 6. For example, a stored 5 becomes 6, while a stored 6 is left
        // unchanged.
        if(addCount<6){
            addCount++;
            SharedPreferences pref =context.getSharedPreferences("FF_SHARED_PREF", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("ADD_COUNT", addCount);
            editor.commit();
        }

        if(AdHelper.isEnabled()) {

            // Re-reads the value just committed. Reaching 6 resets the counter to 0 and takes the
            // ad path. That press does not leave the screen, whether or not the ad is shown. The
            // next press counts 1 and leaves normally.
            if (context.getSharedPreferences("FF_SHARED_PREF", Context.MODE_PRIVATE).getInt("ADD_COUNT",0) >= 6) {
                SharedPreferences pref = context.getSharedPreferences("FF_SHARED_PREF", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("ADD_COUNT", 0);
                editor.commit();
                // Ask the ad service whether the interstitial has finished loading
                boolean loaded = false;
                // Whether the interstitial has finished loading is read from its ad service. A
                // null service leaves loaded false, and a RemoteException is logged and also
                // leaves it false.
                AdManager adManager = interstitialAd.adManager;
                try {
                    AdService adService = adManager.adService;
                    if (adService != null) {
                        loaded = adService.isLoaded();
                    }
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                if (loaded && AdHelper.isEnabled()) {
                    interstitialAd.show();
                }
            } else {
                super.onBackPressed();
            }
        }
        else {

            // With ads disabled, every press leaves the screen, though the counter above is still
            // advanced up to its cap.
            super.onBackPressed();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        final MenuItem item = menu.findItem(R.id.action_search);
       // The search widget is the action view of the action_search menu item inflated from
       // menu_main.
       final SearchView  searchView = (SearchView) item.getActionView();


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView handle submission in its default way; filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change in the text, including clearing it, re-runs the adapter's filter
                // with the current text.
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        return true;
    }
}
