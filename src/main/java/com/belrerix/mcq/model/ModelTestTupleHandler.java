/*
 * Backs the screens that list daily model tests per category. Each public call starts a worker
 * thread, reads or writes through the AppDatabase, and posts the outcome to every registered
 * Listener through mHandler. The static helpers describe, unlock and scoreModelTest take the
 * database as a parameter, so they need no instance and can be shared within the package. An
 * exception on a worker reaches listeners as onFailed through fail. Separate calls run on separate
 * threads with no ordering between them.
 */
package com.belrerix.mcq.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.v_generalize.ExamInfo;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.promo.SecurePrefs;
import com.belrerix.mcq.model.common.ObservableBaseModelHandler;
import pair.AbstractPair;
import pair.MutablePair;

/**
 * The DAILY model tests of each root category, their exam info, unlocking and results. Each call
 * runs on a new thread; listeners are called on the main thread.
 */
public class ModelTestTupleHandler extends ObservableBaseModelHandler<ModelTestTupleHandler.Listener> {
    private final Context mContext;
    private final AppDatabase mAppDatabase;
    /**
     * Bound to the main looper, so every post from a worker runs its listener call on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ModelTestTupleHandler(Context context, AppDatabase appDatabase) {
        mContext = context;
        mAppDatabase = appDatabase;
    }

    /**
     * Fills in what the row doesn't hold: the category's name and the number of questions.
     */
    static ModelTestTuple describe(AppDatabase appDatabase, ModelTestTuple tuple) {
        // When no category has this id, the name falls back to the empty string instead of
        // throwing.
        CategoryEntity category = appDatabase.categoryEntityDAO().getCategory(tuple.getCategoryEntityId());
        tuple.setName(category == null ? "" : category.getName());
        // Loads the full stored test only to count its questions. The tuple is changed in place
        // and also returned, so callers can chain it as loadExamInfo does.
        tuple.setQuesSize(appDatabase.modelTestEntityDao().get(tuple.getPrimaryId()).getAnsQuestionEntities().size());
        return tuple;
    }

    /**
     * Spends the points and unlocks the stored test. A test that is already unlocked costs nothing.
     */
    static void unlock(AppDatabase appDatabase, ExamInfo examInfo, UserPointPref userPointPref, int points) {
        if (!examInfo.isLocked())
            return;
        // Strict less-than, so an exact balance is enough: a total of 50 against a cost of 50
        // passes. The exception travels to unlockModelTest's catch and reaches listeners as
        // onFailed.
        if (userPointPref.getTotalPoint() < points)
            throw new IllegalStateException("Not enough points: " + userPointPref.getTotalPoint() + " < " + points);
        // The row is written before deductPoint, so an exception from get or update leaves the
        // points untouched.
        ModelTestEntity entity = appDatabase.modelTestEntityDao().get(examInfo.getPrimaryId());
        entity.setLocked(false);
        appDatabase.modelTestEntityDao().update(entity);
        userPointPref.deductPoint(points);
        // The caller's examInfo is updated too, so the object later handed to onModelTestUnlocked
        // already reads as unlocked.
        examInfo.setLocked(false);
    }

    /**
     * Scores the stored test by TodayModelTestTupleHandler's rule and hands the summary to the
     * callback on the main thread.
     */
    static void scoreModelTest(AppDatabase appDatabase, long primaryId, final SummaryCallback callback) {
        // A throwaway scorer per call. Of its listener only onResultTestSummary forwards anything,
        // since loadResultSummaryEntity is the one method called on it.
        TodayModelTestTupleHandler scorer = new TodayModelTestTupleHandler(appDatabase);
        scorer.registerListener(new TodayModelTestTupleHandler.Listener() {
            @Override
            public void onResultTestSummary(long id, ResultSummaryEntity summaryEntity) {
                callback.onResultTestSummary(id, summaryEntity);
            }

            @Override
            public void onQASurvey(int totalSolvedQuestion, int totalQuestion) {
            }

            @Override
            public void onLoaded(ModelTestTuple tuple) {
            }

            @Override
            public void onPracticeHistoryLoaded(List<ModelTestTuple> tuples) {
            }

            @Override
            public void onPracticeHistoryCleared() {
            }
        });
        scorer.loadResultSummaryEntity(primaryId);
    }

    public void loadModelTestTuples(int count) {
        loadTuples(null, count);
    }

    public void loadModelTestTuples(CategoryEntity category, int count) {
        loadTuples(category, count);
    }

    /**
     * The newest count tests of the category, or of each root category that has any.
     */
    private void loadTuples(final CategoryEntity category, final int count) {
        new Thread(() -> {
            try {
                // A null category means every child of CategoryEntityUseCase.ROOT_ID. A given
                // category is listed alone, whatever its parent.
                List<CategoryEntity> categories = category == null
                        ? mAppDatabase.categoryEntityDAO().getAllCategories(CategoryEntityUseCase.ROOT_ID) : Collections.singletonList(category);
                final List<AbstractPair<CategoryEntity, List<ModelTestTuple>>> data = new ArrayList<>();
                for (CategoryEntity entity : categories) {
                    List<ModelTestTuple> tuples = mAppDatabase.modelTestEntityDao().getAllModelTest(ExamCategory.DAILY, entity.getId());
                    // Keeps the last count tuples: with 7 tuples and count 3 the sublist holds
                    // indexes 4 to 6, with count 10 all 7 stay, and count 0 keeps none. Copying
                    // detaches the result from the DAO's list.
                    tuples = new ArrayList<>(tuples.subList(Math.max(0, tuples.size() - count), tuples.size()));
                    // Categories without tests are skipped, so every pair holds a non-empty list,
                    // though data itself may be empty.
                    if (tuples.isEmpty())
                        continue;
                    for (ModelTestTuple tuple : tuples)
                        describe(mAppDatabase, tuple);
                    MutablePair<CategoryEntity, List<ModelTestTuple>> pair = new MutablePair<>();
                    pair.setLeft(entity);
                    pair.setRight(tuples);
                    data.add(pair);
                }
                // All listeners receive the same data list instance.
                for (Listener listener : getListeners())
                    mHandler.post(() -> listener.onSucceed(data));
            } catch (Exception ex) {
                fail(ex);
            }
        }).start();
    }

    public void loadExamInfo(final ModelTestTuple tuple) {
        new Thread(() -> {
            try {
                // ExamInfo.getInstance receives the tuple only after describe has set its name and
                // question count.
                final ExamInfo examInfo = ExamInfo.getInstance(describe(mAppDatabase, tuple), SecurePrefs.getInstance(mContext));
                for (Listener listener : getListeners())
                    mHandler.post(() -> listener.onExamInfoLoaded(examInfo));
            } catch (Exception ex) {
                fail(ex);
            }
        }).start();
    }

    public void unlockModelTest(final ExamInfo examInfo, final UserPointPref userPointPref, final int points) {
        new Thread(() -> {
            try {
                // Too few points ends here in onFailed, never in onModelTestUnlocked.
                unlock(mAppDatabase, examInfo, userPointPref, points);
                for (Listener listener : getListeners())
                    mHandler.post(() -> listener.onModelTestUnlocked(examInfo));
            } catch (Exception ex) {
                fail(ex);
            }
        }).start();
    }

    public void loadResultSummaryEntity(long primaryId) {
        // Starts no thread of its own and calls listeners directly, not through mHandler. They run
        // on whatever thread the scorer's listener is called on.
        scoreModelTest(mAppDatabase, primaryId, (id, summary) -> {
            for (Listener listener : getListeners())
                listener.onResultTestSummary(id, summary);
        });
    }

    /**
     * Failures are posted like successes, so listeners see both on the main thread.
     */
    private void fail(final Exception ex) {
        for (Listener listener : getListeners())
            mHandler.post(() -> listener.onFailed(ex));
    }

    /**
     * Narrow callback, so scoreModelTest's callers need only the summary and not the whole
     * TodayModelTestTupleHandler.Listener.
     */
    interface SummaryCallback {
        void onResultTestSummary(long primaryId, ResultSummaryEntity summaryEntity);
    }

    public interface Listener {
        void onSucceed(List<AbstractPair<CategoryEntity, List<ModelTestTuple>>> data);

        void onExamInfoLoaded(ExamInfo examInfo);

        void onFailed(Exception exception);

        void onModelTestUnlocked(ExamInfo examInfo);

        void onResultTestSummary(long primaryId, ResultSummaryEntity resultSummaryEntity);
    }
}
