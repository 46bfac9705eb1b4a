/*
 * Launches the splash screen with a "dl" extra naming a package and checks that it forwards to
 * that package's store page, finishes, and opens nothing else.
 */
package com.belrerix.mcq.view.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashDeepLinkTest {

    @Test
    public void aPushedLinkIsForwardedInsteadOfOpeningHome() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("dl", "com.example.Other");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Intent forwarded = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, forwarded.getAction());
        // The package is lower-cased: "com.example.Other" becomes id=com.example.other.
        assertEquals("market://details?id=com.example.other", forwarded.getDataString());
        assertTrue(splash.isFinishing());
        // No second start is queued, so home was not opened.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The extra is gone from the splash intent, or that intent has no extras at all.
        assertTrue(splash.getIntent().getExtras() == null || !splash.getIntent().getExtras().containsKey("dl"));
    }
}
