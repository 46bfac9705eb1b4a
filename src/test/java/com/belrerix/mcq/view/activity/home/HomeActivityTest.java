/*
 * Runs the home screen the way a fresh install reaches it: SplashActivity imports the data and
 * starts Home, and the test builds Home from the intent Splash started. Each test then drives one
 * part of Home: the default points and today's test, the buttons that open screens, intents or
 * dialogs, the reward added after a video, and clearing the practice history. For the last one, a
 * practice test is made and submitted through the model classes directly. Background work is
 * awaited with a local waitFor that idles the main looper between checks.
 */
package com.belrerix.mcq.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrerix.mcq.application.MyApplication;
import com.belrerix.mcq.model.ModelTestCacheHandler;
import com.belrerix.mcq.model.ModelTestDbHandler;
import com.belrerix.mcq.model.ModelTestHandler;
import com.belrerix.mcq.model.PracticeTestHandler;
import com.belrerix.mcq.model.UserPointPref;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.view.activity.categorylist.CategoryListActivity;
import com.belrerix.mcq.view.activity.exam.ExamCategoryListActivity;
import com.belrerix.mcq.view.activity.favquestionlist.FavQListActivity;
import com.belrerix.mcq.view.activity.modeltest.ModelTestActivity2;
import com.belrerix.mcq.view.activity.modeltestlist.ModelTestListActivity;
import com.belrerix.mcq.view.activity.splash.SplashActivity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import app.promo.SecurePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** A fresh install: no database and no points yet (both stores outlive one test). */
    @Before
    public void freshInstall() {
        // Without this, Splash would find the previous test's data and Home would show that test's
        // points.
        AppDatabase.destroyInstance();
        SecurePrefs.getInstance(RuntimeEnvironment.getApplication()).remove("_key_total_points_earned_");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails after 20 s of real time. Unlike Screens.waitFor, it checks the condition before
        // running the looper, and idle() runs only tasks already due, without moving the clock.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Splash imports the data and opens Home, as a fresh install does. */
    private HomeActivity startFromSplash() throws InterruptedException {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition keeps that intent for the assertions.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // Building Home from Splash's intent gives it the same extras a real launch would.
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    @Test
    public void freshInstallShowsDefaultPointsAndJoinsTodaysTest() throws Exception {
        final HomeActivity home = startFromSplash();
        // With no stored points, the label shows R.integer.default_points in the home_points
        // format.
        assertEquals(home.getString(R.string.home_points, home.getResources().getInteger(R.integer.default_points)),
                ((TextView) home.findViewById(R.id.labelPoints)).getText().toString());
        // The day's tests are made in the background: a tap before they exist starts nothing.
        final Intent[] started = new Intent[1];
        // Tapping inside the condition retries every round until one tap starts an activity.
        waitFor(() -> {
            home.findViewById(R.id.btnJoinNow).performClick();
            return (started[0] = shadowOf(home).getNextStartedActivity()) != null;
        });
        Intent test = started[0];
        assertEquals(ModelTestActivity2.class.getName(), test.getComponent().getClassName());
        // An id above 0 shows the intent carries a stored test's id rather than the 0 default
        // passed to getLongExtra.
        assertTrue(test.getLongExtra("primaryId", 0) > 0);
    }

    @Test
    public void eachMenuItemOpensItsScreenOrIntent() throws Exception {
        // Each check clicks one button, runs the main looper so a posted start goes through, then
        // takes the next started intent. Taking it removes it, so each check sees only its own
        // click.
        HomeActivity home = startFromSplash();
        assertOpens(home, R.id.btnDailyExam, ModelTestListActivity.class);
        assertOpens(home, R.id.btnQuesBank, CategoryListActivity.class);
        assertOpens(home, R.id.btnPractice, CategoryListActivity.class);
        assertOpens(home, R.id.btnLastYearQ, CategoryListActivity.class);
        assertOpens(home, R.id.btnExam, ExamCategoryListActivity.class);
        assertOpens(home, R.id.btnFavQList, FavQListActivity.class);
        assertAction(home, R.id.btnOtherApps, Intent.ACTION_VIEW);
        assertAction(home, R.id.btnRateUs, Intent.ACTION_VIEW);
        assertAction(home, R.id.btnShareAppLink, Intent.ACTION_CHOOSER);
        assertAction(home, R.id.btnMoreApps, Intent.ACTION_VIEW);
        // These buttons open dialogs instead of starting intents.
        assertShowsDialog(home, R.id.btnShareApp);
        assertShowsDialog(home, R.id.btnJoinFb);
        assertShowsDialog(home, R.id.btnPrivacy);
    }

    @Test
    public void rewardedVideoAddsItsPointsThroughHome() throws Exception {
        final HomeActivity home = startFromSplash();
        // A second UserPointPref over the same SecurePrefs reads the total that Home writes.
        final UserPointPref points = new UserPointPref(SecurePrefs.getInstance(home));
        final int before = points.getTotalPoint();
        // A tap before the video has loaded only asks for one.
        waitFor(() -> {
            home.findViewById(R.id.btnWatchVideo).performClick();
            return points.getTotalPoint() > before;
        });
        // Exactly one reward has been counted by then: the total is before plus
        // R.integer.points_for_watching_ad.
        assertEquals(before + home.getResources().getInteger(R.integer.points_for_watching_ad), points.getTotalPoint());
    }

    private static void assertOpens(Activity home, int button, Class<?> screen) {
        home.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void assertAction(Activity home, int button, String action) {
        home.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(action, intent.getAction());
    }

    private static void assertShowsDialog(Activity home, int button) {
        // Clears the last recorded dialog so one from an earlier button cannot pass this check;
        // dismissing at the end keeps the next check clean for the same reason.
        ShadowDialog.reset();
        home.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** A listener of the given type that records which callbacks arrived, and their arguments. */
    private static <T> T recorder(Class<T> type, Map<String, Object[]> calls) {
        // A dynamic proxy that stores each call's arguments under the method name, so a later call
        // of the same method replaces the earlier arguments. It returns null, which suits methods
        // returning void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    calls.put(method.getName(), args);
                    return null;
                }));
    }

    @Test
    public void clearingPracticeHistoryEmptiesTheList() throws Exception {
        HomeActivity first = startFromSplash();
        final AppDatabase db = AppDatabase.getInstance(first);
        final CategoryEntity[] root = new CategoryEntity[1];
        // The DAO is read on a plain thread, off the main thread, and join waits for the first
        // category that getAllCategories(0) returns.
        Thread read = new Thread(() -> root[0] = db.categoryEntityDAO().getAllCategories(0).get(0));
        read.start();
        read.join();

        // A practice test made and submitted through the engine, as a finished practice run is.
        final Map<String, Object[]> calls = new ConcurrentHashMap<>();
        // Given a Handler on the main looper, which waitFor idles while the test waits for
        // callbacks.
        PracticeTestHandler practice = new PracticeTestHandler(first, db, new Handler(Looper.getMainLooper()));
        practice.registerListener(recorder(PracticeTestHandler.Listener.class, calls));
        practice.createTest(root[0], 1);
        waitFor(() -> calls.containsKey("onPracticeTestCreated"));
        // The first argument of onPracticeTestCreated is the list of created tests; the first
        // entry's primary id names the test to run.
        long id = ((List<ModelTestTuple>) calls.get("onPracticeTestCreated")[0]).get(0).getPrimaryId();
        // The cache file name is built from the id, for example 12_.json for id 12.
        ModelTestHandler run = new ModelTestDbHandler(id,
                new ModelTestCacheHandler(first, id + "_.json", MyApplication.getInstance().createGson()), db);
        run.registerListener(recorder(ModelTestHandler.Listener.class, calls));
        run.loadModelTest();
        waitFor(() -> calls.containsKey("onModelTestLoaded"));
        // The update after loading is the submit step; onModelTestUpdated shows it has finished.
        run.updateModelTest(4);
        waitFor(() -> calls.containsKey("onModelTestUpdated"));

        // A new Home is built after the submit, so it loads a history that now holds this run.
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final LinearLayout history = home.findViewById(R.id.practiceHistoryContainer);
        // One row for the one submitted practice test.
        waitFor(() -> history.getChildCount() == 1);
        home.findViewById(R.id.btnClearHistory).performClick();
        waitFor(() -> history.getChildCount() == 0);
        // With no rows left, the no-history label takes their place.
        assertEquals(View.VISIBLE, home.findViewById(R.id.labelNoHistory).getVisibility());
    }
}
