package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.velnonor.library.advert.view.PosterAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import promo.server.PromoSettingsServer;

@RunWith(RobolectricTestRunner.class)
public class PromoSyncTest {

    @Test
    public void syncStoresSettingsAndHouseAdsThenCrossPromoShowsOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File settings = new File(getClass().getResource("promo_settings.json").toURI());
        PromoSettingsServer server = new PromoSettingsServer(settings, 0);
        String setting = System.getProperty("promo.api.url");
        System.setProperty("promo.api.url", server.getApiUrl());
        try {
            PromoHelper.startSyncService(context);
            for (int i = 0; i < 200 && !PromoHelper.promoExist; i++) Thread.sleep(50);
        } finally {
            server.stop();
            if (setting == null) System.clearProperty("promo.api.url");
            else System.setProperty("promo.api.url", setting);
        }

        SecurePrefs prefs = SecurePrefs.getInstance(context);
        assertTrue(PromoHelper.promoExist);
        assertEquals("New quizzes every week", prefs.getString("promo_notice"));
        assertEquals(60, prefs.getInt("ad_refresh_seconds", 0));
        assertEquals("com.example.chemistry_quiz", prefs.getString("promo_value_1"));
        // the second house ad is this app itself, installed, so it is left out
        List<PromoItem> items = PromoHelper.getGlobalPublisherPromoList(context, 12, true);
        assertEquals(1, items.size());

        // offline, the poster slot's banner fails over to the cross-promo
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PosterAdView slot = new PosterAdView(activity, null);
        slot.setAdPriority(2);
        slot.loadAd(null);

        assertEquals(1, slot.getChildCount());
        TextView title = slot.findViewById(IdRes.titleText);
        assertEquals("Chemistry Quiz", title.getText().toString());
        assertEquals(View.VISIBLE, slot.getVisibility());
    }
}
