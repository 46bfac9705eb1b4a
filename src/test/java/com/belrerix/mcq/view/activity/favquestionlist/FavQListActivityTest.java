package com.belrerix.mcq.view.activity.favquestionlist;

import static com.belrerix.mcq.view.activity.Screens.row;
import static com.belrerix.mcq.view.activity.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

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
    public void aTappedFavouriteIsDeletedAndClearAllEmptiesTheList() throws Exception {
        AppDatabase.destroyInstance();
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        Screens.importData(RuntimeEnvironment.getApplication());
        List<QuestionEntity> questions = Executors.newSingleThreadExecutor().submit(() -> db.questionEntityDAO().getQues(21)).get();
        AppDatabaseUseCase favouritesStore = new AppDatabaseUseCase(db);
        favouritesStore.insertData(questions.get(0), 0);
        favouritesStore.insertData(questions.get(1), 1);

        FavQListActivity favourites = Robolectric.buildActivity(FavQListActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.listMcq);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        row(list, 0).findViewById(R.id.mainContainer).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        shadowOf(favourites).clickMenuItem(R.id.clearAll);
        // The data is dropped on the worker thread; the empty label follows on the main thread.
        waitFor(() -> list.getAdapter().getItemCount() == 0
                && favourites.findViewById(R.id.labelEmpty).getVisibility() == View.VISIBLE);
    }
}
