/*
 * Runs under Robolectric to check the application's DataComponent. It checks that the component is
 * loaded right after startup, and that showing it over a listening activity reports a reward at
 * once but a close only after the shown dialog is dismissed. The activity records each callback,
 * in order, in a list, so the assertions compare exact sequences.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belrerix.mcq.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataComponentTest {

    /** Stands where Home stands: the activity that shows the video and hears it. */
    public static class WatchingActivity extends Activity implements VideoAdManager.VideoAdListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdRewarded() {
            events.add("rewarded");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    }

    @Test
    public void videoLoadedAtStartRewardsTheWatcherThenCloses() {
        WatchingActivity activity = Robolectric.buildActivity(WatchingActivity.class).setup().get();
        DataComponent video = ((MyApplication) RuntimeEnvironment.getApplication()).getDataComponent();
        // The component is already loaded straight after the activity's setup, before any show.
        assertTrue(video.isLoaded());

        video.show(activity);
        // The reward arrives during show itself, and afterwards the component no longer counts as
        // loaded.
        assertEquals(List.of("rewarded"), activity.events);
        assertFalse(video.isLoaded());

        ShadowDialog.getLatestDialog().dismiss();
        // The close is only seen once the main looper has been idled after the dismiss.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("rewarded", "closed"), activity.events);
    }
}
