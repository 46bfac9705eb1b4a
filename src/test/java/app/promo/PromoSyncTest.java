package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import promo.server.PromoSettingsServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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

        // what the poster slot does when its banner fails
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
        FrameLayout slot = new FrameLayout(context);
        CrossPromoManager promo = new CrossPromoManager();
        promo.setContainer(slot);
        promo.setSpanCount(1);
        promo.setEmptyVisibility(View.GONE);
        promo.setItems(items);
        promo.showPromo(context);

        assertEquals(1, slot.getChildCount());
        TextView title = slot.findViewById(IdRes.titleText);
        assertEquals("Chemistry Quiz", title.getText().toString());
        assertFalse(slot.getVisibility() != View.VISIBLE);
    }
}
