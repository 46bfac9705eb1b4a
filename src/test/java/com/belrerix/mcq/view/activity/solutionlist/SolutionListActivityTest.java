/*
 * Stores a submitted practice test whose three questions were answered right, answered wrong and
 * skipped, then opens the solution screen for it and checks each row's colour mark and "Qn. "
 * label. The database is built from the imported data and closed after each test. The check runs
 * twice, so the screen must show the same marks after it is rebuilt from its saved state.
 */
package com.belrerix.mcq.view.activity.solutionlist;

import static com.belrerix.mcq.view.activity.Screens.row;
import static com.belrerix.mcq.view.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.belrerix.mcq.view.activity.Screens;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SolutionListActivityTest {

    /**
     * Closes the shared database and clears its singleton, so the next test gets a new instance
     * rather than a closed one.
     */
    @After
    public void closeDatabase() {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        AppDatabase.destroyInstance();
    }

    /**
     * Picks the first option whose correctness equals the flag and records its index as the only
     * answer. With options [wrong, right, wrong], true gives [1] and false gives [0]; if no option
     * matches, no answer is set, just as for the skipped question.
     */
    private static AnsQuestionEntity answered(QuestionEntity question, boolean correctly) {
        AnsQuestionEntity answered = new AnsQuestionEntity();
        answered.setQuestionEntity(question);
        for (int i = 0; i < question.getAnswers().size(); i++) {
            if (question.getAnswers().get(i).isCorrect() == correctly) {
                answered.setAnswers(new ArrayList<>(Collections.singletonList(i)));
                break;
            }
        }
        return answered;
    }

    @Test
    public void eachQuestionIsMarkedRightWrongOrSkipped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Cleared before use so that getInstance builds a fresh instance for this test.
        AppDatabase.destroyInstance();
        AppDatabase db = AppDatabase.getInstance(context);
        Screens.importData(context);
        // Room queries run on a worker thread and get() blocks until they finish; category 31 is
        // the one the stored test names below.
        List<QuestionEntity> questions = Executors.newSingleThreadExecutor().submit(() -> db.questionEntityDAO().getQues(31)).get();
        AnsQuestionEntity skipped = new AnsQuestionEntity();
        skipped.setQuestionEntity(questions.get(2));
        ModelTestEntity test = new ModelTestEntity();
        test.setPrimaryId(7);
        test.setExamCategory(ExamCategory.PRACTICE);
        test.setCategoryEntityId(31);
        test.setSubmitted(true);
        test.setCreatedTime(new Date());
        test.setAnsQuestionEntities(Arrays.asList(answered(questions.get(0), true), answered(questions.get(1), false), skipped));
        // The id Room returns for the insert, not the primary id set above, is the one the screen
        // is opened with.
        long id = Executors.newSingleThreadExecutor().submit(() -> db.modelTestEntityDao().insert(test)).get();

        ActivityController<SolutionListActivity> solutions = Robolectric.buildActivity(SolutionListActivity.class,
                new Intent(context, SolutionListActivity.class).putExtra("primaryId", id)).setup();
        // once as opened, once more after the screen is recreated from its saved state
        for (int pass = 0; pass < 2; pass++, solutions.recreate()) {
            // The loop's increment clause calls recreate after each pass, so the list is looked up
            // again to reach the rebuilt activity's view.
            RecyclerView list = solutions.get().findViewById(R.id.listSolution);
            waitFor(() -> list.getAdapter().getItemCount() == 3);
            // Colours in row order: green for the right answer, red for the wrong one, press_black
            // for the skipped one.
            int[] marks = {R.color.green500, R.color.red500, R.color.press_black};
            for (int i = 0; i < 3; i++) {
                ColorDrawable indicator = (ColorDrawable) row(list, i).findViewById(R.id.rightWrongIndicator).getBackground();
                assertEquals(context.getColor(marks[i]), indicator.getColor());
                assertTrue(((TextView) row(list, i).findViewById(R.id.labelQuestion)).getText().toString().startsWith("Q" + (i + 1) + ". "));
            }
        }
    }
}
