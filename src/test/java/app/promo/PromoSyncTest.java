/*
 * Exercises the promo pipeline against a local settings server: a sync stores the server's
 * settings and house ads in SecurePrefs, and a poster slot whose banner cannot load falls back to
 * a cross-promo card built from those stored entries. The second test seeds two cards by hand and
 * keeps loading fresh slots until both random picks have shown, checking that each card's title,
 * image and install link name one app. The third checks that CrossPromoManager inflates the layout
 * set on it. SecurePrefs and PromoHelper.promoExist are static state shared across tests, so the
 * flag is cleared before the sync.
 */
package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnonor.library.advert.view.PosterAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ads.BannerAdController;

import promo.server.PromoSettingsServer;

@RunWith(RobolectricTestRunner.class)
public class PromoSyncTest {

    @Test
    public void syncStoresSettingsAndHouseAdsThenCrossPromoShowsOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The server serves the promo_settings.json fixture from the test resources next to this
        // class.
        File settings = new File(getClass().getResource("promo_settings.json").toURI());
        PromoSettingsServer server = new PromoSettingsServer(settings, 0);
        // The earlier value is kept so the finally block can restore it, or clear it if there was
        // none, and leave later tests unaffected.
        String setting = System.getProperty("promo.api.url");
        System.setProperty("promo.api.url", server.getApiUrl());
        // a flag that an earlier test's app may have set
        PromoHelper.promoExist = false;
        try {
            // The sync runs in the background; the loop polls up to 200 times at 50 ms, about 10
            // seconds, for promoExist to turn true. A timeout is not an error here but fails the
            // promoExist assertion below.
            PromoHelper.startSyncService(context);
            for (int i = 0; i < 200 && !PromoHelper.promoExist; i++) Thread.sleep(50);
        } finally {
            // The server stops and the property is restored even when the sync throws.
            server.stop();
            if (setting == null) System.clearProperty("promo.api.url");
            else System.setProperty("promo.api.url", setting);
        }

        SecurePrefs prefs = SecurePrefs.getInstance(context);
        assertTrue(PromoHelper.promoExist);
        assertEquals("New quizzes every week", prefs.getString("promo_notice"));
        // Default 0 means a missing key fails the check instead of passing by chance.
        assertEquals(60, prefs.getInt("ad_refresh_seconds", 0));
        assertEquals("com.example.chemistry_quiz", prefs.getString("promo_value_1"));
        // the second house ad is this app itself, installed, so it is left out
        List<PromoItem> items = PromoHelper.getGlobalPublisherPromoList(context, 12, true);
        assertEquals(1, items.size());

        // offline, the poster slot's banner fails over to the cross-promo; the app's startup
        // interstitial answers first, so no retry of it outlives this test
        shadowOf(Looper.getMainLooper()).idle();
        // A null active network makes the device look offline to the slot.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PosterAdView slot = new PosterAdView(activity, null);
        slot.setAdPriority(2);
        // With no network the banner load fails and the slot ends up holding a single cross-promo
        // child.
        slot.loadAd(null);

        // One child, the stored title and a visible slot together show that the fallback card
        // replaced the banner.
        assertEquals(1, slot.getChildCount());
        TextView title = slot.findViewById(IdRes.titleText);
        assertEquals("Chemistry Quiz", title.getText().toString());
        assertEquals(View.VISIBLE, slot.getVisibility());
    }

    @Test
    public void eachCrossPromoCardShowsAndOpensTheAppItNames() {
        Context context = RuntimeEnvironment.getApplication();
        SecurePrefs prefs = SecurePrefs.getInstance(context);
        String[] apps = {"com.example.physics_quiz", "com.example.biology_quiz"};
        // Stored keys are numbered from 1, so entry n holds apps[n - 1]; each title is the package
        // plus " title", which the loop strips again to recover the app.
        for (int n = 1; n <= apps.length; n++) {
            prefs.putString("promo_value_" + n, apps[n - 1]);
            prefs.putString("promo_title_" + n, apps[n - 1] + " title");
            prefs.putString("promo_img_" + n, "file:///promo/" + apps[n - 1] + ".png");
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Set<String> shown = new HashSet<>();
        // the slot picks a card at random; the banner fails, so the card shows
        for (int i = 0; i < 60 && shown.size() < apps.length; i++) {
            PosterAdView slot = new PosterAdView(activity, null);
            BannerAdController controller = new BannerAdController(activity);
            controller.setBannerHolder(slot);
            controller.loadAdmobBanner("", 0, null);
            controller.startLoad();
            // Idling lets the failed banner hand over to the card before the card's views are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            String app = ((TextView) slot.findViewById(IdRes.titleText)).getText().toString().replace(" title", "");
            shown.add(app);
            // The image the loader is fetching must be the one stored under the same number as the
            // title, so title and image cannot come from different entries.
            String image = ImageLoader.getInstance().getLoadingUriForView((ImageView) slot.findViewById(IdRes.promoImage));
            assertTrue(image, image.startsWith("file:///promo/" + app + ".png"));
            // The install button must open the store page of that same app, with a referrer
            // parameter after the id.
            slot.findViewById(IdRes.installButton).performClick();
            assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://details?id=" + app + "&referrer="));
        }
        assertEquals(apps.length, shown.size());
    }

    @Test
    public void crossPromoCardIsInflatedFromTheLayoutTheCallerSets() {
        CrossPromoManager promo = new CrossPromoManager();
        // resetLayoutRes runs before setCardLayout, so the layout in effect is the one set here.
        promo.resetLayoutRes();
        promo.setCardLayout(AdConfig.promoDialogLayout);
        View card = promo.createPromoView(RuntimeEnvironment.getApplication(), new PromoItem());
        // Finding dialogTitle in the card shows that the dialog layout was inflated and not the
        // default card.
        assertNotNull(card.findViewById(IdRes.dialogTitle));
    }
}
