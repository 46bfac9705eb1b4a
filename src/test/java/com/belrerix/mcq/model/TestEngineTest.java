/*
 * Drives the test engine's handlers against a small fixture in AppDatabase. setUp rebuilds the
 * database, stores the per-leaf question counts and the settings in SecurePrefs, then inserts the
 * categories and six questions on a worker thread. Each test creates tests through
 * ModelTestGeneratorHandler or the handlers themselves and listens through a Calls proxy.
 * Calls.await drains the main looper until a named callback arrives. Database reads in the
 * assertions go through onWorker because the test runs on the main thread.
 */
package com.belrerix.mcq.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.exam_category.MTopics;
import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.AnswerEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ExamInfo;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

import app.promo.SecurePrefs;

/**
 * The test engine on a fixture: root Science (1) with leaves Physics (2) and Chemistry (3), three
 * questions each, whose first option is the right one; 4 questions and 1 minute a test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TestEngineTest {
    private Context context;
    private AppDatabase db;
    private SecurePrefs prefs;
    /**
     * Science and Physics are kept as fields because tests pass them as topics; Chemistry is only
     * built inside setUp.
     */
    private final CategoryEntity science = category(1, 0, "Science");
    private final CategoryEntity physics = category(2, 1, "Physics");

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppDatabase.destroyInstance();
        db = AppDatabase.getInstance(context);
        prefs = SecurePrefs.getInstance(context);
        // Each leaf's question count is stored ahead of time, 3 for Physics (2) and 3 for
        // Chemistry (3), matching the rows inserted below.
        prefs.putInt("2_1", 3);
        prefs.putInt("3_1", 3);
        // This settings JSON, in the app's stored format, gives the 4 questions a test and the 60
        // 000 ms of time left that the daily-test check expects.
        prefs.putString("_key_settings_format_", "{\"qpe\":4,\"et\":1,\"m\":1,\"nme\":false,\"nm\":0}");
        onWorker(() -> {
            db.categoryEntityDAO().insertAll(Arrays.asList(science, physics, category(3, 1, "Chemistry")));
            List<QuestionEntity> questions = new ArrayList<>();
            for (int id = 1; id <= 6; id++)
                questions.add(question(id, id <= 3 ? 2 : 3));
            db.questionEntityDAO().insertAll(questions);
            return null;
        });
    }

    @After
    public void tearDown() {
        db.close();
        AppDatabase.destroyInstance();
    }

    @Test
    public void todaysDailyTestsAreToppedUpToThreeWhateverEarlierDaysHold() throws Exception {
        // A daily test dated 24 hours back, with no questions, shows that earlier days' tests do
        // not count toward today's three.
        ModelTestEntity yesterday = new ModelTestEntity();
        yesterday.setPrimaryId(999);
        yesterday.setExamCategory(ExamCategory.DAILY);
        yesterday.setCategoryEntityId(1);
        yesterday.setCreatedTime(new Date(System.currentTimeMillis() - 86_400_000L));
        yesterday.setCreatedTimeInSImp(yesterday.getCreatedTime());
        yesterday.setAnsQuestionEntities(new ArrayList<>());
        onWorker(() -> db.modelTestEntityDao().insert(yesterday));

        // With a null listener, nothing reports when the load ends, so the loop below polls the
        // table instead.
        new DefaultModelTestTupleHandler(context, null).loadDefaultTests();
        long end = System.currentTimeMillis() + 10_000;
        // Each round queries today's daily tests again; the loop body fails the test once 10
        // seconds pass with fewer than three.
        while (onWorker(() -> db.modelTestEntityDao().getAllModelTest(new Date(), ExamCategory.DAILY)).size() < 3)
            assertTrue("no daily tests today", System.currentTimeMillis() < end);

        TodayModelTestTupleHandler home = new TodayModelTestTupleHandler(db);
        Calls calls = new Calls();
        home.registerListener(calls.listener(TodayModelTestTupleHandler.Listener.class));
        home.loadTodayModelTestTuple();
        // await returns the arguments of the first onLoaded call; index 0 is today's tuple.
        ModelTestTuple today = (ModelTestTuple) calls.await("onLoaded")[0];
        ModelTestEntity test = onWorker(() -> db.modelTestEntityDao().get(today.getPrimaryId()));
        assertTrue(test.isLocked());
        // The daily test is built on the root, Science, and draws 4 of its 6 leaf questions, with
        // the full minute left.
        assertEquals(1, test.getCategoryEntityId());
        assertEquals(60_000, test.getTimeLeft());
        assertEquals(4, test.getAnsQuestionEntities().size());
        for (AnsQuestionEntity question : test.getAnsQuestionEntities()) {
            List<String> options = new ArrayList<>();
            for (AnswerEntity answer : question.getQuestionEntity().getAnswers())
                options.add((answer.isCorrect() ? "right " : "wrong ") + answer.getOption());
            // Sorting puts the right option first whatever order the test stored, so each question
            // must keep its own three options with only a right.
            Collections.sort(options);
            int id = question.getQuestionEntity().getId();
            assertEquals(Arrays.asList("right q" + id + " a", "wrong q" + id + " b", "wrong q" + id + " c"), options);
        }
    }

    @Test
    public void aResultWhoseCategoryIsGoneIsSummedUpWithAnEmptyTopic() throws Exception {
        // A practice test on Physics is created first; then the categories are replaced by Science
        // alone, so Physics no longer exists.
        long id = createTest(ExamCategory.PRACTICE, physics);
        onWorker(() -> {
            db.categoryEntityDAO().clearAndinsertAll(Collections.singletonList(science));
            return null;
        });

        TodayModelTestTupleHandler home = new TodayModelTestTupleHandler(db);
        Calls calls = new Calls();
        home.registerListener(calls.listener(TodayModelTestTupleHandler.Listener.class));
        home.loadResultSummaryEntity(id);
        // The summary is the second argument, and its topic falls back to an empty string for the
        // missing category.
        assertEquals("", ((ResultSummaryEntity) calls.await("onResultTestSummary")[1]).getTopic());
    }

    @Test
    public void practiceTestIsAnUnlockedTestOverTheLeavesOrFails() {
        PracticeTestHandler handler = new PracticeTestHandler(context, db, new Handler(Looper.getMainLooper()));
        Calls calls = new Calls();
        handler.registerListener(calls.listener(PracticeTestHandler.Listener.class));
        handler.createTest(science, 1);
        ModelTestTuple tuple = (ModelTestTuple) ((List<?>) calls.await("onPracticeTestCreated")[0]).get(0);
        assertEquals("Science", tuple.getName());
        // Science is a root with no questions of its own, so 4 questions show that they were drawn
        // from its leaves.
        assertEquals(4, tuple.getQuesSize());
        assertFalse(tuple.isLocked());

        handler.createTest(category(9, 0, "Empty"), 1);
        // Category 9 has no children and no questions, so creation fails. The name is spelled as
        // the listener interface declares it, since Calls matches exact method names.
        calls.await("onPractceTestCreateFailed");
    }

    @Test
    public void examIsCreatedOnceFromAllItsCategorysQuestions() {
        ExamHandler handler = new ExamHandler(context, db, new Handler(Looper.getMainLooper()));
        Calls calls = new Calls();
        handler.registerListener(calls.listener(ExamHandler.Listener.class));
        handler.checkExam(physics);
        // The not-found callback hands back the category, which is passed straight to createExam.
        handler.createExam((CategoryEntity) calls.await("onExamNotFound")[0]);
        ModelTestTuple created = (ModelTestTuple) calls.await("onExamCreated")[0];
        // 3 is every Physics question in the fixture.
        assertEquals(3, created.getQuesSize());
        assertTrue(created.isLocked());
        handler.checkExam(physics);
        // A second check finds the exam just created, with the same primary id, and does not
        // create another.
        assertEquals(created.getPrimaryId(), ((ModelTestTuple) calls.await("onExamFound")[0]).getPrimaryId());
    }

    @Test
    public void answersSurviveSavedStateAndSubmitScoresThem() throws Exception {
        long id = createTest(ExamCategory.PRACTICE, science);
        Calls paused = new Calls();
        ModelTestHandler first = handler(id, paused);
        first.loadModelTest();
        List<AnsQuestionEntity> questions = ((ModelTestEntity) paused.await("onModelTestLoaded")[0]).getAnsQuestionEntities();
        questions.get(0).setAnswers(Collections.singletonList(rightOption(questions.get(0))));
        // Adding 1 modulo 3 always gives a different one of the three options, so the second
        // question is answered wrong: if option 2 is right, 0 is chosen.
        questions.get(1).setAnswers(Collections.singletonList((rightOption(questions.get(1)) + 1) % 3));
        // The first handler's answers are written out by saveState; the second handler, sharing
        // the same cache file name, must load them back.
        first.saveState();
        paused.await("onSavedState");

        Calls calls = new Calls();
        ModelTestHandler handler = handler(id, calls);
        handler.loadModelTest();
        ModelTestEntity restored = (ModelTestEntity) calls.await("onModelTestLoaded")[0];
        assertEquals(questions.get(1).getAnswers(), restored.getAnsQuestionEntities().get(1).getAnswers());
        // The argument 4 comes back unchanged as the update callback's second argument.
        handler.updateModelTest(4);
        Object[] updated = calls.await("onModelTestUpdated");
        ResultSummaryEntity summary = (ResultSummaryEntity) updated[0];
        assertEquals(4, updated[1]);
        // Of 4 questions, one was answered right, one wrong, and two were left unanswered.
        assertEquals(Arrays.asList(1, 1, 2), Arrays.asList(summary.getCa(), summary.getWa(), summary.getUnattempted()));
        assertTrue(onWorker(() -> db.modelTestEntityDao().get(id)).isSubmitted());
    }

    @Test
    public void timeRunsOutOnceHoweverOftenTheTimerIsStarted() throws Exception {
        Calls calls = new Calls();
        ModelTestHandler handler = handler(createTest(ExamCategory.DAILY, science), calls);
        handler.loadModelTest();
        calls.await("onModelTestLoaded");
        // The timer is started twice, yet 10 seconds give 10 ticks, so a second start does not add
        // a second ticking timer.
        handler.startTimer();
        handler.startTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(10, calls.count("bindTimer"));
        assertFalse(handler.examTimeFinished());
        // After 100 seconds more, ticks stop at 60, the one-minute limit, and the finish callback
        // has fired only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertEquals(60, calls.count("bindTimer"));
        assertEquals(1, calls.count("testTimeFinished"));
        assertTrue(handler.examTimeFinished());
    }

    @Test
    public void unlockingSpendsThePointsOnlyWhenThereAreEnough() throws Exception {
        long id = createTest(ExamCategory.EXAM, physics);
        // describe reads the database, so it runs on a worker too; 2 in getTuple is Physics's id.
        ModelTestTuple tuple = onWorker(() -> ModelTestTupleHandler.describe(db,
                db.modelTestEntityDao().getTuple(ExamCategory.EXAM, 2, id)));
        ExamInfo info = ExamInfo.getInstance(tuple, prefs);
        UserPointPref points = new UserPointPref(prefs);
        ModelTestTupleHandler handler = new ModelTestTupleHandler(context, db);
        Calls calls = new Calls();
        handler.registerListener(calls.listener(ModelTestTupleHandler.Listener.class));

        // 5 points against a cost of 10 fail, leaving the points at 5 and the test locked.
        prefs.putInt("_key_total_points_earned_", 5);
        handler.unlockModelTest(info, points, 10);
        calls.await("onFailed");
        assertEquals(5, points.getTotalPoint());
        assertTrue(onWorker(() -> db.modelTestEntityDao().get(id)).isLocked());

        // 15 points minus the cost of 10 leave 5, and the test is unlocked in the database.
        prefs.putInt("_key_total_points_earned_", 15);
        handler.unlockModelTest(info, points, 10);
        calls.await("onModelTestUnlocked");
        assertEquals(5, points.getTotalPoint());
        assertFalse(onWorker(() -> db.modelTestEntityDao().get(id)).isLocked());
    }

    private long createTest(ExamCategory examCategory, CategoryEntity category) throws Exception {
        MTopics topics = new MTopics();
        topics.setCategoryEntity(category);
        topics.setExamCategory(examCategory);
        // Only practice tests start unlocked; daily tests and exams start locked.
        topics.setLocked(examCategory != ExamCategory.PRACTICE);
        return onWorker(() -> new ModelTestGeneratorHandler(context, null)
                .generateModelTest(ModelTestGeneratorHandler.generateMCQTest(context, topics, 1)).get(0).getPrimaryId());
    }

    private ModelTestHandler handler(long id, Calls calls) {
        // The cache file is named after the test id, so two handlers for one test share their
        // saved state.
        ModelTestHandler handler = new ModelTestDbHandler(id, new ModelTestCacheHandler(context, id + "_.json",
                new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()), db);
        handler.registerListener(calls.listener(ModelTestHandler.Listener.class));
        return handler;
    }

    private static int rightOption(AnsQuestionEntity question) {
        List<AnswerEntity> answers = question.getQuestionEntity().getAnswers();
        // The loop has no bound; every fixture question has a right option, so it always returns.
        for (int i = 0; ; i++)
            if (answers.get(i).isCorrect())
                return i;
    }

    private static CategoryEntity category(int id, int parentId, String name) {
        CategoryEntity category = new CategoryEntity();
        category.setId(id);
        category.setParentId(parentId);
        category.setName(name);
        return category;
    }

    private static QuestionEntity question(int id, int categoryId) {
        QuestionEntity question = new QuestionEntity();
        question.setId(id);
        question.setCategoryId(categoryId);
        question.setQuestion("Question " + id);
        List<AnswerEntity> answers = new ArrayList<>();
        for (String option : new String[]{"a", "b", "c"}) {
            AnswerEntity answer = new AnswerEntity();
            answer.setOption("q" + id + " " + option);
            // Only option "a" is right, and each option text carries the question id, so a
            // mixed-up option shows which question it came from.
            answer.setCorrect(option.equals("a"));
            answers.add(answer);
        }
        question.setAnswers(answers);
        return question;
    }

    /**
     * Room refuses the main thread, which is the test's.
     */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        // get() blocks until the worker ends and rethrows any failure wrapped in
        // ExecutionException.
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get();
    }

    /**
     * A listener of any interface that records its calls by method name.
     */
    private static final class Calls implements InvocationHandler {
        /**
         * Concurrent collections because callbacks may arrive on worker threads while the test
         * thread counts and reads them.
         */
        private final Map<String, List<Object[]>> calls = new ConcurrentHashMap<>();

        <T> T listener(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // hashCode and equals are answered by identity and not recorded, so a handler that
            // compares or hashes its listeners gets consistent answers and the counts hold only
            // callbacks.
            if (method.getName().equals("hashCode"))
                return System.identityHashCode(proxy);
            if (method.getName().equals("equals"))
                return proxy == args[0];
            calls.computeIfAbsent(method.getName(), name -> new CopyOnWriteArrayList<>())
                    .add(args == null ? new Object[0] : args);
            return null;
        }

        int count(String name) {
            return calls.getOrDefault(name, Collections.emptyList()).size();
        }

        /**
         * Runs the main looper until the method is called, then gives its arguments.
         */
        Object[] await(String name) {
            // Each round runs the main looper's posted work and yields to the workers, failing
            // after 10 seconds without the call.
            long end = System.currentTimeMillis() + 10_000;
            while (count(name) == 0) {
                assertTrue(name + " not called", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
            assertNotNull(calls.get(name));
            // Only the first call's arguments are returned, so a repeated callback of the same
            // name needs count to be told apart.
            return calls.get(name).get(0);
        }
    }
}
