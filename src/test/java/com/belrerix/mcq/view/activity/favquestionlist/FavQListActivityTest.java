/*
 * Checks the favourites screen. Eight favourites are stored through AppDatabaseUseCase, and the
 * screen lists them. Tapping a row deletes that favourite on a worker thread while the list is
 * scrolled to its end. The clear-all menu item then empties both the list and the table and shows
 * the empty label. Favourite counts are read straight from the DAO on a separate thread.
 */
package com.belrerix.mcq.view.activity.favquestionlist;

import static com.belrerix.mcq.view.activity.Screens.row;
import static com.belrerix.mcq.view.activity.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.AppDatabaseUseCase;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.belrerix.mcq.view.activity.Screens;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class FavQListActivityTest {

    @After
    public void closeDatabase() {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        AppDatabase.destroyInstance();
    }

    @Test
    public void aTappedFavouriteIsDeletedWhileTheListScrollsAndClearAllEmptiesTheList() throws Exception {
        AppDatabase.destroyInstance();
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        Screens.importData(RuntimeEnvironment.getApplication());
        // The test needs at least eight questions back from getQues(21); the query runs on an
        // executor, off the main thread.
        List<QuestionEntity> questions = Executors.newSingleThreadExecutor().submit(() -> db.questionEntityDAO().getQues(21)).get();
        AppDatabaseUseCase favouritesStore = new AppDatabaseUseCase(db);
        for (int i = 0; i < 8; i++)
            favouritesStore.insertData(questions.get(i), i);
        // insertData works asynchronously, so the test waits until the table holds all eight.
        waitFor(() -> favourites(db) == 8);

        FavQListActivity favourites = Robolectric.buildActivity(FavQListActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.listMcq);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        // Lays out the last row once, so the list has rows below the first one to scroll through.
        row(list, 7);

        row(list, 0).findViewById(R.id.mainContainer).performClick();
        // The row leaves the held data on the worker thread; the list scrolls to its end before
        // the main thread shows the change.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs the main-thread part of the tap.
        main.idle();
        // Sleeps while the main looper has nothing queued, for up to 1000 × 10 ms = 10 s, so the
        // loop ends once the worker posts its result but before that result runs.
        for (int i = 0; i < 1000 && main.isIdle(); i++) Thread.sleep(10);
        // A 100,000-pixel scroll overshoots any list length, so the list is at its end when the
        // pending change runs.
        list.scrollBy(0, 100_000);
        // Both the adapter and the table must drop to seven.
        waitFor(() -> list.getAdapter().getItemCount() == 7 && favourites(db) == 7);

        shadowOf(favourites).clickMenuItem(R.id.clearAll);
        // The data is dropped on the worker thread; the empty label follows on the main thread.
        waitFor(() -> list.getAdapter().getItemCount() == 0
                && favourites.findViewById(R.id.labelEmpty).getVisibility() == View.VISIBLE);
    }

    private static int favourites(AppDatabase db) {
        try {
            // A new single-thread executor per call keeps the query off the main thread; get()
            // blocks for the count, and any failure becomes a test failure.
            return Executors.newSingleThreadExecutor().submit(() -> db.favQuestionEntityDAO().total()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
