/*
 * Drives PosterAdView through the banner code, with ads answered by the stub SDK once the main
 * looper runs. One test fills a slot and expects the placeholder banner plus the loaded and
 * impression events, in that order. The other stores a cross-promo in SecurePrefs and lets the
 * banner fail on an empty unit id. It then expects the promo to show and the failure to repeat on
 * each refresh.
 */
package com.velnonor.library.advert.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdListener;
import app.ads.BannerAdController;
import app.promo.SecurePrefs;

@RunWith(RobolectricTestRunner.class)
public class PosterAdViewTest {

    /** Records the events that reach the app's listener. */
    static class Events extends AdListener {
        /**
         * Events are kept in arrival order, and each failure records its error code.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            seen.add("loaded");
        }

        @Override
        public void onAdImpression() {
            seen.add("impression");
        }

        @Override
        public void onAdFailedToLoad(int errorCode, String errorMsg) {
            seen.add("failed " + errorCode);
        }
    }

    /**
     * A fresh plain activity for each test instance hosts the slots.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void screenSlotFillsThroughTheBanner() {
        PosterAdView slot = new PosterAdView(activity, null);
        Events events = new Events();
        // as BaseActivity.setupPosterAdListener sets up every screen's slot
        slot.setAdPriority(2);
        slot.loadAd(events);
        shadowOf(Looper.getMainLooper()).idle();

        // The slot's first child is the banner, and the banner's first child is the placeholder
        // that reads "Ad".
        AdView banner = (AdView) slot.getChildAt(0);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals(List.of("loaded", "impression"), events.seen);
    }

    @Test
    public void failedBannerFallsBackToCrossPromoAndIsTriedAgainAfterTheRefreshDelay() {
        SecurePrefs prefs = SecurePrefs.getInstance(activity);
        prefs.putString("promo_value_1", "com.example.quiz");
        prefs.putString("promo_title_1", "Example Quiz");
        PosterAdView slot = new PosterAdView(activity, null);
        Events events = new Events();
        BannerAdController controller = new BannerAdController(activity);
        controller.setBannerHolder(slot);
        // An empty ad unit id makes every banner load fail as an invalid request, code 1.
        controller.loadAdmobBanner("", 0, events);
        controller.startLoad();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed " + AdRequest.ERROR_CODE_INVALID_REQUEST), events.seen);
        TextView title = slot.findViewById(R.id.titleText);
        assertEquals("Example Quiz", title.getText().toString());

        // three refreshes, then no more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // One event for the first failure plus one for each of the three retries, all of them
        // failures; the promo stays up throughout.
        assertEquals(4, events.seen.size());
        assertEquals("Example Quiz", ((TextView) slot.findViewById(R.id.titleText)).getText().toString());
    }
}
