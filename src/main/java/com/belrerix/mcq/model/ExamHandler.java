package com.belrerix.mcq.model;

import android.content.Context;
import android.os.Handler;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.exam_category.MTopics;
import com.belrerix.mcq.model.pojo.v_generalize.ExamInfo;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.List;
import java.util.NoSuchElementException;

import com.belrerix.mcq.model.common.ObservableBaseModelHandler;

/**
 * One EXAM per category: finds it, creates it, unlocks it with points and loads its result. Each
 * call runs on a new thread; listeners are called through the handler.
 */
public class ExamHandler extends ObservableBaseModelHandler<ExamHandler.Listener> {
    private final Context mContext;
    private final AppDatabase mAppDatabase;
    private final Handler mHandler;

    public ExamHandler(Context context, AppDatabase appDatabase, Handler handler) {
        mContext = context;
        mAppDatabase = appDatabase;
        mHandler = handler;
    }

    public void checkExam(final CategoryEntity category) {
        new Thread(() -> {
            try {
                List<ModelTestTuple> exams = mAppDatabase.modelTestEntityDao().getAllModelTest(ExamCategory.EXAM, category.getId());
                if (exams.isEmpty()) {
                    for (Listener listener : getListeners())
                        mHandler.post(() -> listener.onExamNotFound(category));
                    return;
                }
                final ModelTestTuple exam = ModelTestTupleHandler.describe(mAppDatabase, exams.get(exams.size() - 1));
                for (Listener listener : getListeners())
                    mHandler.post(() -> listener.onExamFound(exam));
            } catch (Exception ex) {
                fail(ex);
            }
        }).start();
    }

    public void createExam(final CategoryEntity category) {
        new Thread(() -> {
            try {
                MTopics topics = new MTopics();
                topics.setIndex(System.currentTimeMillis());
                topics.setCategoryEntity(category);
                topics.setLocked(true);
                topics.setExamCategory(ExamCategory.EXAM);
                List<ModelTestTuple> tuples = new ModelTestGeneratorHandler(mContext, null)
                        .generateModelTest(ModelTestGeneratorHandler.generateMCQTest(mContext, topics, 1));
                if (tuples.isEmpty())
                    throw new NoSuchElementException("No questions for " + category.getName());
                for (Listener listener : getListeners())
                    mHandler.post(() -> listener.onExamCreated(tuples.get(0)));
            } catch (Exception ex) {
                fail(ex);
            }
        }).start();
    }

    public void unlockExam(final ExamInfo examInfo, final UserPointPref userPointPref, final int points) {
        new Thread(() -> {
            try {
                ModelTestTupleHandler.unlock(mAppDatabase, examInfo, userPointPref, points);
                for (Listener listener : getListeners())
                    mHandler.post(() -> listener.onExamUnlocked(examInfo));
            } catch (Exception ex) {
                fail(ex);
            }
        }).start();
    }

    public void loadResultSummaryEntity(long primaryId) {
        ModelTestTupleHandler.scoreModelTest(mAppDatabase, primaryId, (id, summary) -> {
            for (Listener listener : getListeners())
                mHandler.post(() -> listener.onResultSummaryLoaded(id, summary));
        });
    }

    private void fail(final Exception ex) {
        for (Listener listener : getListeners())
            mHandler.post(() -> listener.onExamFailed(ex));
    }

    public interface Listener {
        void onExamFound(ModelTestTuple tuple);

        void onExamNotFound(CategoryEntity leafCategory);

        void onExamCreated(ModelTestTuple tuple);

        void onExamFailed(Exception ex);

        void onExamUnlocked(ExamInfo info);

        void onResultSummaryLoaded(long primaryId, ResultSummaryEntity resultSummary);
    }
}
