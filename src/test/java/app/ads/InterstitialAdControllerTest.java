package app.ads;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertSame(activity, ((ContextWrapper) ad.getContext()).getBaseContext());
    }
}
