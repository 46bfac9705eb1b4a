/*
 * Exercises the model-test list, exam and result screens under Robolectric against a fresh Room
 * database for each test. setUp destroys the AppDatabase singleton, reopens it and inserts the
 * root category; tearDown closes it, destroys it again and removes the points key, so no state
 * leaks between tests. insertTest builds each fixture exam and numbers it through lastId. All DAO
 * work goes through onWorker on a separate thread, while UI steps are clicks followed by waitFor,
 * awaitDialog or awaitStarted polling. Each screen is then built from the intent the previous one
 * started, following the app's own list, exam and result order.
 */
package com.belrerix.mcq.view.activity.modeltestlist;

import static com.belrerix.mcq.view.activity.Screens.row;
import static com.belrerix.mcq.view.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.mcq.model.UserPointPref;
import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.AnswerEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.belrerix.mcq.view.activity.modeltest.ModelTestActivity2;
import com.belrerix.mcq.view.activity.modeltestlist.categorywise.MoreTupleActivity;
import com.belrerix.mcq.view.activity.modeltestresult.TestResultActivity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;

import app.promo.SecurePrefs;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * The model-test screens on a fixture: root category Science with locked daily tests of three
 * questions each: a single-answer one (A right) and two multi-answer ones (A and B right), the
 * last with an empty option slot.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelTestScreensTest {
    private Context context;
    private AppDatabase db;
    /**
     * Pre-incremented by insertTest, so exams get primary ids 1, 2, 3 and so on; JUnit makes a new
     * instance per test, so numbering restarts each time.
     */
    private long lastId;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Destroyed before getInstance, so the database is built anew rather than reused from an
        // earlier test.
        AppDatabase.destroyInstance();
        db = AppDatabase.getInstance(context);
        CategoryEntity science = new CategoryEntity();
        // Id 1 is the categoryId every insertTest call passes, tying each exam to Science.
        science.setId(1);
        science.setName("Science");
        onWorker(() -> db.categoryEntityDAO().insert(science));
    }

    @After
    public void tearDown() {
        // Tests set this key directly, so it is removed to keep the next test's point total from
        // starting nonzero.
        SecurePrefs.getInstance(context).remove("_key_total_points_earned_");
        db.close();
        // Destroyed after closing, so the next getInstance builds a new database instead of
        // returning the closed one.
        AppDatabase.destroyInstance();
    }

    @Test
    public void unlockedTestIsAnsweredSubmittedAndScored() throws Exception {
        long id = insertTest(1, 60_000);
        // Points are set to exactly the requirement; after the exam opens the total must be 0, so
        // opening a locked exam spends the full amount (N minus N).
        int need = context.getResources().getInteger(R.integer.need_points_per_exam);
        SecurePrefs.getInstance(context).putInt("_key_total_points_earned_", need);

        ModelTestListActivity list = Robolectric.buildActivity(ModelTestListActivity.class,
                new Intent(context, ModelTestListActivity.class).putExtra("_ie_title_", "Model Test")).setup().get();
        // Row 0 of the outer list is the Science category, and its nested listTuple holds that
        // category's exams.
        RecyclerView tuples = row(list.findViewById(R.id.listModelTest), 0).findViewById(R.id.listTuple);
        row(tuples, 0).performClick();
        AlertDialog open = awaitDialog();
        open.findViewById(R.id.btnPositive).performClick();
        Intent run = awaitStarted(list);
        assertEquals(ModelTestActivity2.class.getName(), run.getComponent().getClassName());
        assertEquals(0, new UserPointPref(SecurePrefs.getInstance(context)).getTotalPoint());

        ModelTestActivity2 test = Robolectric.buildActivity(ModelTestActivity2.class, run).setup().get();
        RecyclerView questions = test.findViewById(R.id.listQuestions);
        // Scoring walk-through: question 1 gets its right option "100 C"; question 2 gets only
        // "Iron" of the two right answers and counts as wrong; question 3 is left blank. The
        // result screen must therefore show correct(1), wrong(1) and skipped(1).
        option(questions, 0, 0).performClick();
        option(questions, 1, 0).performClick();
        // The third question has four option pairs, one of them null, and only three checkboxes
        // are expected, so the empty slot produces no view.
        assertEquals(3, ((ViewGroup) row(questions, 2).findViewById(R.id.holderCheckbox)).getChildCount());
        // every question is numbered, single- and multi-answer alike
        for (int i = 0; i < 3; i++)
            assertTrue(((TextView) row(questions, i).findViewById(R.id.labelQuestion)).getText().toString().startsWith("Q" + (i + 1) + ". "));
        // Position 3 comes after the three questions and is the row holding the submit button.
        ViewGroup submitRow = (ViewGroup) row(questions, 3);
        submitRow.findViewById(R.id.btnSubmit).performClick();
        clickText(awaitDialog(), "SUBMIT");

        Intent result = awaitStarted(test);
        // The exam must finish itself once it starts the result screen.
        assertTrue(test.isFinishing());
        TestResultActivity screen = Robolectric.buildActivity(TestResultActivity.class, result).setup().get();
        assertEquals("out of 3", text(screen, R.id.labelTotalScore));
        assertEquals("correct(1)", text(screen, R.id.tagCA));
        assertEquals("wrong(1)", text(screen, R.id.tagWA));
        assertEquals("skipped(1)", text(screen, R.id.tagUA));
        // Answers are stored as option indexes, so the single pick of option 0 is kept as [0].
        assertEquals(Arrays.asList(0), onWorker(() -> db.modelTestEntityDao().get(id)).getAnsQuestionEntities().get(0).getAnswers());
    }

    @Test
    public void eachQuestionAnsweredRightInSubmittedTestsCountsAsSolvedOnce() throws Exception {
        for (int run = 0; run < 2; run++) {
            ModelTestActivity2 test = Robolectric.buildActivity(ModelTestActivity2.class,
                    new Intent(context, ModelTestActivity2.class).putExtra("primaryId", insertTest(1, 60_000))).setup().get();
            RecyclerView questions = test.findViewById(R.id.listQuestions);
            option(questions, 0, 0).performClick();
            if (run == 0) {
                // In the first run question 2 gets both right options, Iron and Copper, which
                // makes it fully right.
                option(questions, 1, 0).performClick();
                option(questions, 1, 1).performClick();
            }
            row(questions, 3).findViewById(R.id.btnSubmit).performClick();
            clickText(awaitDialog(), "SUBMIT");
            // Waiting for the result intent makes sure the submit has finished before the next run
            // starts.
            awaitStarted(test);
        }
        // Run one solves question ids 1 and 2, and run two solves id 1 again; the expected total
        // is 2, not 3, so a repeat solve of the same question id is not counted.
        assertEquals(2, (int) onWorker(() -> db.qaEntityDAO().total()));
    }

    @Test
    public void lockedTestWithTooFewPointsShowsNotEnoughPoints() throws Exception {
        insertTest(1, 60_000);
        int need = context.getResources().getInteger(R.integer.need_points_per_exam);
        // One point short of the requirement, which must switch the dialog into its
        // not-enough-points form.
        SecurePrefs.getInstance(context).putInt("_key_total_points_earned_", need - 1);
        ModelTestListActivity list = Robolectric.buildActivity(ModelTestListActivity.class,
                new Intent(context, ModelTestListActivity.class).putExtra("_ie_title_", "Model Test")).setup().get();
        RecyclerView tuples = row(list.findViewById(R.id.listModelTest), 0).findViewById(R.id.listTuple);
        row(tuples, 0).performClick();
        AlertDialog open = awaitDialog();
        assertEquals(View.VISIBLE, open.findViewById(R.id.labelNotEnoughPoint).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.holderExamDetails).getVisibility());
        open.findViewById(R.id.btnPositive).performClick();
        // Runs any pending work first, so the null check below proves that confirming started
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void moreListsEveryTestOfTheCategory() throws Exception {
        // Four exams in one category, so the preview must cap at three while the More screen lists
        // all four.
        for (int i = 0; i < 4; i++)
            insertTest(1, 60_000);
        ModelTestListActivity list = Robolectric.buildActivity(ModelTestListActivity.class,
                new Intent(context, ModelTestListActivity.class).putExtra("_ie_title_", "Model Test")).setup().get();
        View category = row(list.findViewById(R.id.listModelTest), 0);
        assertEquals(3, ((RecyclerView) category.findViewById(R.id.listTuple)).getAdapter().getItemCount());
        category.findViewById(R.id.btnMore).performClick();
        Intent more = shadowOf(list).getNextStartedActivity();
        assertEquals(MoreTupleActivity.class.getName(), more.getComponent().getClassName());

        MoreTupleActivity all = Robolectric.buildActivity(MoreTupleActivity.class, more).setup().get();
        RecyclerView tuples = all.findViewById(R.id.listModelTest);
        row(tuples, 0);
        assertEquals(4, tuples.getAdapter().getItemCount());
        assertEquals("Science", all.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void timeUpForcesSubmitAndKeepsTheAnswers() throws Exception {
        // Only 3 seconds on the clock; idling for 4 seconds below pushes the timer past zero.
        long id = insertTest(1, 3_000);
        ModelTestActivity2 test = Robolectric.buildActivity(ModelTestActivity2.class,
                new Intent(context, ModelTestActivity2.class).putExtra("primaryId", id)).setup().get();
        RecyclerView questions = test.findViewById(R.id.listQuestions);
        option(questions, 0, 0).performClick();
        // Per the helper's rule, the timer starts only after the second tooltip, so without this
        // the clock would never run out.
        dismissTooltips(test);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        AlertDialog submit = awaitDialog();
        // The time-up dialog cannot be cancelled and its CANCEL view is hidden, leaving submitting
        // as the only way out.
        assertFalse(shadowOf(submit).isCancelable());
        assertNotNull(findText(submit.getWindow().getDecorView(),
                context.getString(R.string.label_submit_test_message_time_finished)));
        assertEquals(View.GONE, findText(submit.getWindow().getDecorView(), "CANCEL").getVisibility());

        // A tap on a disabled card changes nothing, and the kept answer stays highlighted.
        option(questions, 0, 1).performClick();
        assertTrue(option(questions, 0, 0).findViewById(R.id.icon).isSelected());
        assertFalse(option(questions, 0, 1).findViewById(R.id.icon).isSelected());

        clickText(submit, "SUBMIT");
        assertEquals(TestResultActivity.class.getName(), awaitStarted(test).getComponent().getClassName());
        // Both the submitted flag and the answer picked before time ran out must be in the stored
        // exam.
        ModelTestEntity stored = onWorker(() -> db.modelTestEntityDao().get(id));
        assertTrue(stored.isSubmitted());
        assertEquals(Arrays.asList(0), stored.getAnsQuestionEntities().get(0).getAnswers());
    }

    @Test
    public void aTurnOfThePhoneKeepsTheAnswersAndTimeLeft() throws Exception {
        long id = insertTest(1, 60_000);
        ActivityController<ModelTestActivity2> controller = Robolectric.buildActivity(ModelTestActivity2.class,
                new Intent(context, ModelTestActivity2.class).putExtra("primaryId", id)).setup();
        RecyclerView questions = controller.get().findViewById(R.id.listQuestions);
        option(questions, 0, 0).performClick();
        option(questions, 1, 1).performClick();
        dismissTooltips(controller.get());
        // Five seconds of ticking after the tooltips, so the time label has moved off its starting
        // value before the rotation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String timeLeft = text(controller.get(), R.id.labelTimeRemaining);

        RuntimeEnvironment.setQualifiers("+land");
        // The activity is recreated in landscape, and its time left and picks must match what was
        // there before.
        controller.configurationChange();
        assertEquals(timeLeft, text(controller.get(), R.id.labelTimeRemaining));
        RecyclerView turned = controller.get().findViewById(R.id.listQuestions);
        // The recreated list fills after setup, so the test polls until the adapter has rows
        // before reading the options.
        waitFor(() -> turned.getAdapter() != null && turned.getAdapter().getItemCount() > 0);
        assertTrue(option(turned, 0, 0).findViewById(R.id.icon).isSelected());
        assertTrue(option(turned, 1, 1).findViewById(R.id.icon).isSelected());
    }

    @Test
    public void aLeftExamOpensAgainWithItsAnswersAndTimeLeft() throws Exception {
        // The same intent is reused below to reopen the exam after leaving it.
        Intent run = new Intent(context, ModelTestActivity2.class).putExtra("primaryId", insertTest(1, 60_000));
        ModelTestActivity2 test = Robolectric.buildActivity(ModelTestActivity2.class, run).setup().get();
        option(test.findViewById(R.id.listQuestions), 0, 0).performClick();
        option(test.findViewById(R.id.listQuestions), 1, 0).performClick();
        dismissTooltips(test);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String timeLeft = text(test, R.id.labelTimeRemaining);
        test.onBackPressed();
        AlertDialog leave = awaitDialog();
        assertNotNull(findText(leave.getWindow().getDecorView(), context.getString(R.string.label_leave_test_message)));
        clickText(leave, "LEAVE");
        waitFor(test::isFinishing);

        // Reopening with the same primary id must restore the saved picks from the database.
        ModelTestActivity2 again = Robolectric.buildActivity(ModelTestActivity2.class, run).setup().get();
        assertTrue(option(again.findViewById(R.id.listQuestions), 0, 0).findViewById(R.id.icon).isSelected());
        // the multi-answer card with a kept pick is tinted as when it was picked
        assertEquals(context.getColor(R.color.color1), ((CardView) row(again.findViewById(R.id.listQuestions), 1)).getCardBackgroundColor().getDefaultColor());
        // what was left when the test was left, not the full minute
        assertTrue(text(again, R.id.labelTimeRemaining).compareTo(timeLeft) <= 0);
    }

    @Test
    public void leavingAPracticeTestWritesNothing() throws Exception {
        long id = insertTest(1, 60_000);
        ModelTestActivity2 test = Robolectric.buildActivity(ModelTestActivity2.class,
                new Intent(context, ModelTestActivity2.class).putExtra("primaryId", id).putExtra("isPractice", true)).setup().get();
        option(test.findViewById(R.id.listQuestions), 0, 0).performClick();
        test.onBackPressed();
        AlertDialog leave = awaitDialog();
        assertNotNull(findText(leave.getWindow().getDecorView(), context.getString(R.string.label_leave_practice_message)));
        clickText(leave, "LEAVE");
        assertTrue(test.isFinishing());
        ModelTestEntity stored = onWorker(() -> db.modelTestEntityDao().get(id));
        assertFalse(stored.isSubmitted());
        assertTrue(stored.getAnsQuestionEntities().get(0).getAnswers().isEmpty());
    }

    /**
     * Builds a locked DAILY exam in the given category whose time left equals its total time, as
     * for an untouched exam. It holds the three fixture questions and returns the id from the DAO
     * insert.
     */
    private long insertTest(int categoryId, long timeLeft) throws Exception {
        ModelTestEntity test = new ModelTestEntity();
        test.setPrimaryId(++lastId);
        test.setExamCategory(ExamCategory.DAILY);
        test.setCategoryEntityId(categoryId);
        test.setLocked(true);
        test.setCreatedTime(new Date());
        test.setCreatedTimeInSImp(new Date());
        test.setTimeLeft(timeLeft);
        test.setTotalTime(timeLeft);
        test.setAnsQuestionEntities(new ArrayList<>(Arrays.asList(
                question("Boiling point of water?", "100 C", true, "50 C", false),
                question("Which are metals?", "Iron", true, "Copper", true, "Oxygen", false),
                question("Which are gases?", "Neon", true, "Argon", true, null, false, "Tin", false))));
        // Question ids are set after building, since question() leaves them unset; they are 1 to 3
        // in every exam, which the solved-once test relies on.
        for (int i = 0; i < 3; i++)
            test.getAnsQuestionEntities().get(i).getQuestionEntity().setId(i + 1);
        return onWorker(() -> db.modelTestEntityDao().insert(test));
    }

    /** Options as text and right-or-wrong pairs; a null text leaves an empty slot. */
    private static AnsQuestionEntity question(String text, Object... options) {
        List<AnswerEntity> answers = new ArrayList<>();
        // Options are read in pairs, so ("Neon", true, null, false) gives [Neon answer, null]; a
        // trailing non-null text with no flag after it would index past the array.
        for (int i = 0; i < options.length; i += 2) {
            AnswerEntity answer = null;
            if (options[i] != null) {
                answer = new AnswerEntity();
                answer.setOption((String) options[i]);
                answer.setCorrect((Boolean) options[i + 1]);
            }
            // The null is still added, so later options keep their positions.
            answers.add(answer);
        }
        QuestionEntity question = new QuestionEntity();
        question.setQuestion(text);
        question.setAnswers(answers);
        AnsQuestionEntity ans = new AnsQuestionEntity();
        ans.setQuestionEntity(question);
        return ans;
    }

    /** Clicks through the two intro tooltips; the second one starts the timer. */
    private static void dismissTooltips(Activity activity) throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            // find is run again after the wait because waitFor only reports whether the view
            // exists.
            waitFor(() -> find(activity.getWindow().getDecorView(), MaterialShowcaseView.class::isInstance) != null);
            find(activity.getWindow().getDecorView(), MaterialShowcaseView.class::isInstance).performClick();
        }
    }

    private static View option(RecyclerView questions, int question, int option) throws InterruptedException {
        // Only the first fixture question is single-answer, so it alone uses the rgOptions group
        // and the rest use holderCheckbox; getChildAt gives null for an index past the end.
        ViewGroup options = row(questions, question).findViewById(question == 0 ? R.id.rgOptions : R.id.holderCheckbox);
        return options.getChildAt(option);
    }

    private static AlertDialog awaitDialog() throws InterruptedException {
        // Requiring isShowing means a dialog that was already dismissed does not end the wait.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Peek does not remove the intent, so the get that follows can take it, and later calls
        // then see the next started activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void clickText(AlertDialog dialog, String text) {
        // findText returns null when no view has this text, so a missing button makes this call
        // throw.
        findText(dialog.getWindow().getDecorView(), text).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View findText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null.
     */
    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Keeps DAO calls off the test's main thread, where Room refuses queries unless main-thread
     * access is allowed. get blocks until the call ends and rethrows any failure wrapped in an
     * ExecutionException.
     */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get();
    }
}
