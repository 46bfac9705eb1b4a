/*
 * Runs under Robolectric to check that an InterstitialAdController built with the application
 * context shows its ad as a dialog over the activity set in PromoHelper, both after load and after
 * a queued retry. Each test first sets no current activity and idles the main looper, so earlier
 * startup work finds nothing to show over, then sets a fresh activity.
 */
package app.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import app.promo.PromoHelper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdControllerTest {

    @Test
    public void startupInterstitialShowsOverTheCurrentActivityOnceLoaded() {
        // the app's own startup interstitial answers first, with no activity to show over
        PromoHelper.setCurrentActivity(null);
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PromoHelper.setCurrentActivity(activity);

        // built as MyApplication builds it, with the application context
        new InterstitialAdController(RuntimeEnvironment.getApplication()).load();
        // No dialog appears until the main looper runs, so load alone shows nothing.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The dialog's context wraps the current activity, not the application context the
        // controller was given.
        assertSame(activity, ((ContextWrapper) ad.getContext()).getBaseContext());
    }

    @Test
    public void retryAfterAFailedLoadRequestsTheAdAgainAndShowsIt() throws Exception {
        PromoHelper.setCurrentActivity(null);
        shadowOf(Looper.getMainLooper()).idle();
        PromoHelper.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        Context app = RuntimeEnvironment.getApplication();

        // the retry that a network, internal or no-fill error queues, due at once
        Method queueRetry = InterstitialAdController.class.getDeclaredMethod("queueRetry", Context.class, boolean.class, int.class);
        queueRetry.setAccessible(true);
        // Called on a fresh controller, with the application context as the Context argument and
        // true as the boolean.
        queueRetry.invoke(new InterstitialAdController(app), app, true, 0);
        // Polls up to 100 times, 20 ms apart (about 2 seconds), idling the main looper each time,
        // and stops as soon as a dialog exists.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
