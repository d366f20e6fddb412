package com.rennevia.fullforms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as its host doing the Android system's part: launches
 * LaunchingActivity, lets the splash's 1.5 s pass, starts the screen it asks for and prints that
 * screen's title and the names on its tiles. The README's start command runs it; the plain test
 * run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(LaunchingActivity.class).setup().get();
        // The splash posts its next screen 1.5 s later; moving the main looper's clock fires it
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Robolectric records started intents instead of starting them, so the next screen is
        // built from that intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screenClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();

        System.out.println("Title: " + screen.getTitle());
        RecyclerView tiles = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            ViewGroup tile = (ViewGroup) tiles.getChildAt(i);
            // Child 1 of each tile is its title; child 0 is the icon.
            System.out.println("Tile: " + ((TextView) tile.getChildAt(1)).getText());
        }
    }
}
