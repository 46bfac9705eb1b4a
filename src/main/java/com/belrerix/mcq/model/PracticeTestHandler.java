/*
 * Builds one practice test on demand. createTest describes it as an unlocked PRACTICE MTopics for
 * the category, hands that to ModelTestGeneratorHandler.generateMCQTest and generateModelTest on a
 * worker thread, and reports the resulting tuples. Listeners run on the thread of the Handler
 * passed to the constructor, which need not be the main thread.
 */
package com.belrerix.mcq.model;

import android.content.Context;
import android.os.Handler;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.exam_category.MTopics;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.List;

import com.belrerix.mcq.model.common.ObservableBaseModelHandler;

/**
 * Creates unlocked PRACTICE tests from a category's practicable leaves on a new thread; listeners
 * are called through the handler.
 */
public class PracticeTestHandler extends ObservableBaseModelHandler<PracticeTestHandler.Listener> {
    private final Context mContext;
    private final Handler mHandler;

    public PracticeTestHandler(Context context, AppDatabase appDatabase, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    public void createTest(final CategoryEntity category, final int count) {
        new Thread(() -> {
            List<ModelTestTuple> tuples;
            try {
                MTopics topics = new MTopics();
                topics.setIndex(System.currentTimeMillis());
                topics.setCategoryEntity(category);
                topics.setLocked(false);
                topics.setExamCategory(ExamCategory.PRACTICE);
                tuples = new ModelTestGeneratorHandler(mContext, null)
                        .generateModelTest(ModelTestGeneratorHandler.generateMCQTest(mContext, topics, count));
            } catch (Exception ex) {
                // Any exception collapses into the failure callback; the exception itself is not
                // passed on.
                tuples = null;
            }
            // Effectively final copy, needed because tuples is reassigned and so cannot be
            // captured by the lambda.
            final List<ModelTestTuple> created = tuples;
            for (Listener listener : getListeners())
                mHandler.post(created == null || created.isEmpty() ? listener::onPractceTestCreateFailed : () -> listener.onPracticeTestCreated(created));
        }).start();
    }

    public interface Listener {
        void onPractceTestCreateFailed();

        void onPracticeTestCreated(List<ModelTestTuple> tuples);

        void onPracticeTestHistoryLoaded(List<ModelTestTuple> tuples);
    }
}
