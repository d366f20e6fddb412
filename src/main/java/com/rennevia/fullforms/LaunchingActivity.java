/*
 * Splash screen: it initializes the ads SDK, then after 1.5 seconds opens CategoryListActivity and
 * finishes itself, so pressing back from the list does not return here.
 */
package com.rennevia.fullforms;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

public class LaunchingActivity extends AppCompatActivity {

    public Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launching);
        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
        // A Handler built without a Looper uses the current thread's looper, which is the main
        // thread in onCreate, so the delayed task runs on the UI thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent  intent  = new Intent(LaunchingActivity.this,CategoryListActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack once the list has been started.
                finish();

            }
        },1500L);
    }

    @Override
    public void onDestroy() {
        // A splash left before the delay ends must not open the list afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
