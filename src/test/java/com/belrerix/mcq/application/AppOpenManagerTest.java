/*
 * Tests AppOpenManager's app-open ad. The first test installs the process lifecycle provider, then
 * sends a screen to the background and back, and expects an ad dialog attached to that screen. The
 * second test reads the private appOpenAd field by reflection. It shows that an ad that fails to
 * show is replaced by a newly fetched one rather than kept or left empty. Both clear PromoHelper's
 * current activity first.
 */
package com.belrerix.mcq.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import app.promo.PromoHelper;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheForeground() {
        // keeps the startup interstitial off screen
        PromoHelper.setCurrentActivity(null);
        // a phone's process start installs the manifest's providers; Robolectric leaves that out
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.known.general_science_mcq_in_english_offline_science_quiz.lifecycle-process");
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog on first launch: the ad appears only on a return to the foreground.
        assertNull(ShadowDialog.getLatestDialog());

        screen.pause().stop();
        // Idling a second in the background lets the stop-side callbacks posted to the main looper
        // run before the screen comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();

        Dialog ad = ShadowDialog.getLatestDialog();
        // The ad dialog's context wraps the very screen that returned, so the ad is shown over it.
        assertSame(screen.get(), ((ContextWrapper) ad.getContext()).getBaseContext());
    }

    @Test
    public void anAdThatFailsToShowIsDroppedAndAnotherFetched() throws Exception {
        PromoHelper.setCurrentActivity(null);
        AppOpenManager manager = new AppOpenManager((MyApplication) RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        manager.fetchAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The field is read by name, so renaming appOpenAd in AppOpenManager breaks this test.
        Field held = AppOpenManager.class.getDeclaredField("appOpenAd");
        held.setAccessible(true);
        Object failed = held.get(manager);

        // a finishing screen cannot show it, as the SDK reports for an ad that cannot be shown
        screen.finish();
        manager.showAdIfAvailable();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(held.get(manager));
        // Not the same object proves the failure path dropped the ad it held and a new fetch
        // stored a fresh one.
        assertNotSame(failed, held.get(manager));
    }
}
