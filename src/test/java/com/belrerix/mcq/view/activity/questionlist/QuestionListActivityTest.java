/*
 * Checks the question-list flow on imported data. It walks from the category list into a leaf,
 * reaches a QuestionListActivity with numbered questions and a favourite toggle, checks the
 * favourite in FavQListActivity, and confirms the list reloads on return after favourites are
 * written from another thread. Before each test the AppDatabase singleton is destroyed and
 * Screens.importData fills a new one; afterwards that instance is closed and destroyed. Lists fill
 * after setup, so steps poll with waitFor instead of asserting right away.
 */
package com.belrerix.mcq.view.activity.questionlist;

import static com.belrerix.mcq.view.activity.Screens.row;
import static com.belrerix.mcq.view.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.FavQuestionEntity;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.belrerix.mcq.view.activity.Screens;
import com.belrerix.mcq.view.activity.categorylist.CategoryListActivity;
import com.belrerix.mcq.view.activity.favquestionlist.FavQListActivity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuestionListActivityTest {

    @Before
    public void importData() throws Exception {
        AppDatabase.destroyInstance();
        Screens.importData(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        AppDatabase.destroyInstance();
    }

    /**
     * Polls until one of the list's attached children shows the title while the list is on screen,
     * then clicks it. Only rows currently laid out are searched, so a row scrolled out of view is
     * never found. The one-element array lets the lambda hand back the match.
     */
    private static void clickCategory(RecyclerView list, String title) throws Exception {
        View[] found = {null};
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.labelTitle);
                if (list.isShown() && title.contentEquals(label.getText())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        found[0].performClick();
    }

    private static int favouriteIcon(View row) {
        // Compares rows by the resource id the icon drawable was created from, which is either
        // ic_favorite or ic_favorite_border.
        return shadowOf(((ImageView) row.findViewById(R.id.ivFav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void leafOpensItsQuestionsAndATappedOneIsAFavourite() throws Exception {
        // A bare Activity serves only as the caller of start; its started intent is captured to
        // build the category screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CategoryListActivity.start(home, false, false);
        CategoryListActivity categories = Robolectric.buildActivity(CategoryListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView categoryList = categories.findViewById(R.id.listCategory);
        clickCategory(categoryList, "Physics");
        // Physics leads to its subcategory, and picking that leaf must open QuestionListActivity.
        clickCategory(categoryList, "Motion and Force");
        Intent[] study = {null};
        // The assignment inside the condition keeps the intent once it appears, since
        // getNextStartedActivity removes it.
        waitFor(() -> (study[0] = shadowOf(categories).getNextStartedActivity()) != null);
        assertEquals(QuestionListActivity.class.getName(), study[0].getComponent().getClassName());

        QuestionListActivity questions = Robolectric.buildActivity(QuestionListActivity.class, study[0]).setup().get();
        RecyclerView list = questions.findViewById(R.id.listMcq);
        // This leaf holds twelve questions in the imported data.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        View first = row(list, 0);
        assertEquals(R.drawable.ic_favorite_border, favouriteIcon(first));
        String question = ((TextView) first.findViewById(R.id.labelQuestion)).getText().toString();
        // The text must start with "Q1. " followed directly by a non-space character.
        assertTrue(question, question.matches("Q1\\. \\S.*"));
        first.findViewById(R.id.mainContainer).performClick();
        // The view holder at position 0 is looked up again on every poll because the row may be
        // rebound after the toggle.
        waitFor(() -> favouriteIcon(list.findViewHolderForAdapterPosition(0).itemView) == R.drawable.ic_favorite);

        FavQListActivity favourites = Robolectric.buildActivity(FavQListActivity.class).setup().get();
        RecyclerView favouriteList = favourites.findViewById(R.id.listMcq);
        // Built without an intent, the favourites screen must list exactly the one question
        // favourited above, with the same text.
        waitFor(() -> favouriteList.getAdapter().getItemCount() == 1);
        assertEquals(question, ((TextView) row(favouriteList, 0).findViewById(R.id.labelQuestion)).getText().toString());
    }

    @Test
    public void questionsReloadedOnReturnShowTheFavouritesMadeMeanwhile() throws Exception {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        ActivityController<QuestionListActivity> questions = Robolectric.buildActivity(QuestionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class).putExtra("LAST_YEAR_EXAM_ID", 11)).setup();
        RecyclerView list = questions.get().findViewById(R.id.listMcq);
        assertEquals(R.drawable.ic_favorite_border, favouriteIcon(row(list, 0)));
        // Stopping the screen stands in for leaving it, so the favourites written meanwhile must
        // appear only through the reload on return.
        questions.pause().stop();
        Thread favourAll = new Thread(() -> {
            // Favourites every question of exam 11 on a separate thread, keeping DAO calls off the
            // main thread. join makes sure all rows are written before the screen resumes.
            for (QuestionEntity question : db.questionEntityDAO().getQues(11)) {
                FavQuestionEntity favourite = new FavQuestionEntity();
                favourite.setQuestindId(question.getId());
                favourite.setCategoryId(11);
                db.favQuestionEntityDAO().insert(favourite);
            }
        });
        favourAll.start();
        favourAll.join();
        questions.restart().resume();
        // Polls until position 0 is bound again and shows the filled icon, which proves the data
        // was read anew on return.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && favouriteIcon(list.findViewHolderForAdapterPosition(0).itemView) == R.drawable.ic_favorite);
    }
}
