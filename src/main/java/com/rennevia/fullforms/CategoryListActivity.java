/*
 * Builds the home screen: a three-column grid of the distinct categories in the local Acronyms
 * table with an "All" entry first, and share, rate, other-apps and privacy actions. onCreate also
 * requests a banner and an interstitial ad, and shows the banner only when AdHelper.isEnabled()
 * returns true. It registers one receiver for the in-app "registrationComplete" and
 * "pushNotification" broadcasts. onPause, onResume and onDestroy pause, resume and destroy the
 * banner under the same check, and onDestroy unregisters the receiver that onCreate registered, so
 * the two calls must stay paired.
 */
package com.rennevia.fullforms;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicSubscription;

import adapters.CategoryAdapter;
import app.forms.core.common.AdHelper;
import app.forms.core.common.SpacingItemDecoration;
import app.forms.database.DatabaseHelper;
import app.forms.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryListActivity extends AppCompatActivity {

    /**
     * Field initializers run when the activity object is built, so this holds the activity itself
     * and can be used anywhere a Context is needed, including inside the anonymous listeners
     * below.
     */
    public Context context = this;
    public DatabaseHelper dbHelper;
    /**
     * Position at which the synthetic "All" category is inserted into the grid's list, so it
     * always appears as the first cell.
     */
    public static final int DEFAULT_INDEX = 0;
    public List<Category> categories;
    public CategoryAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout shareLayout, rateLayout, otherLayout, privacyLayout;
    public ImageView shareImage,rateImage,otherImage,privacyImage;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public AdHelper networkHelper;
    /**
     * Created and registered in onCreate and unregistered in onDestroy; it lives as long as the
     * activity does.
     */
    public BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        setTitle("Full Forms");
        networkHelper = new AdHelper(context);
        dbHelper = new DatabaseHelper(context);
        recyclerView = findViewById(R.id.recyclerView);
        shareLayout = findViewById(R.id.llShare);
        shareImage = findViewById(R.id.imgShare);
        rateLayout = findViewById(R.id.llRate);
        rateImage = findViewById(R.id.imgRate);
        otherLayout = findViewById(R.id.llOther);
        otherImage = findViewById(R.id.imgOther);
        privacyLayout = findViewById(R.id.llPrivacy);
        privacyImage = findViewById(R.id.imgPrivacyPolicy);
        // The SDK is initialized with the app id from resources before any ad object below is
        // created or loaded.
        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
        categories = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);

        adView = findViewById(R.id.adView);
        // The interstitial is created and asked to load whether or not ads are enabled; only its
        // listener and the banner depend on AdHelper.isEnabled().
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Create ad request.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        // The banner is made visible and loaded only in this branch; otherwise it is hidden, so no
        // ad space is reserved.
        if(AdHelper.isEnabled()) {
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void y() {
                }
            });
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequestBanner = new AdRequest(new AdRequest.Builder());
            adView.setAdListener(new AdListener() {
                // A failed banner load hides the view, so the layout does not keep an empty ad
                // area.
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
            adView.setVisibility(View.GONE);
        }

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            // The filter registered below admits only the two actions tested here, so every
            // broadcast that reaches this method takes one of the two branches.
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging instance;
                    // The FirebaseMessaging instance for the default FirebaseApp is fetched while
                    // holding the lock on the FirebaseMessaging class, and the subscription
                    // request is run after that lock is released.
                    synchronized (FirebaseMessaging.class) {
                        instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                    }
                    instance.topicSteps.run(new TopicSubscription("global"));

                   // Logs whatever registration id is stored at the moment registration completes.
                   logRegistrationId();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    String message = intent.getStringExtra("message");

                    // The message extra is concatenated into the text, so a broadcast without it
                    // shows the word "null" after the prefix.
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();

                }
            }
        }   ;
        // The two broadcasts come from inside the app, so the receiver is not exported.
        IntentFilter pushFilter = new IntentFilter("registrationComplete");
        pushFilter.addAction("pushNotification");
        // The overload that takes RECEIVER_NOT_EXPORTED is called only on TIRAMISU and later;
        // older versions get the two-argument registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mRegistrationBroadcastReceiver, pushFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mRegistrationBroadcastReceiver, pushFilter);
        }
        // Logs the stored id once at startup, before any registration broadcast can arrive.
        logRegistrationId();

        // Each action is wired twice, once on its image and once on its surrounding layout, and
        // both call the same code, so a change to one action must be made in both listeners.
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        rateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });

        otherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A market: search intent needs a store app to handle it; if starting it
                    // throws, the exception is swallowed and the tap does nothing visible.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Developer"));
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        privacyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebsite();
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });


        otherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Developer"));
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebsite();
            }
        });


        if (categories != null) {
            categories.clear();
        }

        // Categories are read into a fresh list and then assigned to the field, so the adapter
        // receives that new list.
        ArrayList<Category> list = new ArrayList<>();
        // GROUP BY Category yields one row per distinct category value. For example, rows tagged
        // Tech, Tech and Bank produce two items. An empty table gives no rows, so only "All" is
        // shown.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT Category FROM Acronyms GROUP BY Category", null);
        if (cursor.moveToFirst()) {
            do {
                Category item = new Category();
                item.name = cursor.getString(0);
                list.add(item);
            } while (cursor.moveToNext());
        }
        // The cursor and database are closed before the list is used; each item already holds its
        // own copied name string.
        cursor.close();
        db.close();
        // categories and list now refer to the same object, so inserting "All" into list below
        // also changes categories.
        categories = list;

        Category category = new Category();
        category.name = "All";
        // Inserting at index 0 shifts the queried names right. For example, [Bank, Tech] becomes
        // [All, Bank, Tech].
        list.add(DEFAULT_INDEX,category);

        // The logged size includes the added "All" entry.
        Log.e("SIZE",categories.size()+"");


        adapter = new CategoryAdapter(categories, context);
        recyclerView.setHasFixedSize(true);
        // Three spans per row. For example, seven categories plus "All" make eight cells laid out
        // as rows of 3, 3 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The spacing decoration reads its gap in pixels, converted here from the
        // dashboard_spacing dimension.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dashboard_spacing);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacingInPixels));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


    }

    @Override
    public void onDestroy() {
        // Unregistering balances the registration in onCreate; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(mRegistrationBroadcastReceiver);
        if(AdHelper.isEnabled()) {
            if (adView != null) {
                adView.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

        // Uses the same isEnabled() check that decided whether the banner was loaded.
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


    // Logs the Firebase registration id stored in shared preferences
    public final void logRegistrationId() {
        // Reads "regId" from the private "ah_firebase" preferences. A missing or empty value is
        // logged as the "not received yet" message instead of an empty id.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        Log.e("REG", "Firebase reg id: " + regId);
        String fullFormPushId = TextUtils.isEmpty(regId) ? "Firebase Reg Id is not received yet!" : regId;
        Log.e("Firebase Reg Id: ", fullFormPushId);
    }

    /**
     * Opens the fixed privacy page with ACTION_VIEW. When no activity can handle it, the user gets
     * a toast and the stack trace is printed instead of a crash.
     */
    public void openWebsite() {
        String url = "https://developer.example/fullforms.html";
        try {
            Uri webpage = Uri.parse(url);

            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(webIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No application can handle this request." + " Please install a web browser or check your URL.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void rateApp() {
        // The market: URI opens the app's store listing when a store app is installed.
        Uri uri = Uri.parse("market://details?id=com.rennevia.fullforms");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The flags apply only to the market intent; they keep the store screen out of the history
        // stack and let it run as a separate task. The web fallback below is started without them.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Without a market: handler, the same listing is opened as a Play web page; if that
            // also fails, the error is ignored.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.rennevia.fullforms")));
            } catch (Exception e2) {
            }
        }
    }

    public void shareApp() {
        try {
            // Sends plain text through the system chooser, so the user picks the target app.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            // The text combines the app name from resources with the Play link appended on the
            // next line. Any exception raised while building or starting the share is swallowed.
            String shareMessage = "\nLet me recommend you our " + getResources().getString(R.string.app_name) + " Android Application, Kindly install . Your feedback will be valuable to us\n\n\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.rennevia.fullforms\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }


}
