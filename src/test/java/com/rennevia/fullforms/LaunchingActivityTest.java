/*
 * Pins the splash delay at exactly 1500 ms. After 1499 ms nothing has started and the splash is
 * still open; one more millisecond starts CategoryListActivity and finishes the splash. The 1500
 * ms idles in the other tests rely on this boundary.
 */
package com.rennevia.fullforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchingActivityTest {

    @Test
    public void splashOpensCategoryListAfterOneAndAHalfSeconds() {
        // Only create() runs, so the delayed start must be scheduled during onCreate.
        LaunchingActivity splash = Robolectric.buildActivity(LaunchingActivity.class).create().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One millisecond more reaches the deadline, so the pending start runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
