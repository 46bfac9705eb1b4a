/*
 * Generates DAILY model tests for categories on background threads through
 * ModelTestGeneratorHandler. One path tops up each root-level category to three of today's DAILY
 * tests and notifies no one. The other creates three more tests for one category and posts the
 * resulting tuples to each registered Listener through the supplied Handler. Both entry points
 * start a new thread, and the synchronized workers keep two runs on the same instance from
 * overlapping.
 */
package com.belrerix.mcq.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.exam_category.MTopics;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.belrerix.mcq.model.common.ObservableBaseModelHandler;

public class DefaultModelTestTupleHandler extends ObservableBaseModelHandler<DefaultModelTestTupleHandler.Listener> {
    private Handler mHandler;
    private Context mContext;

    public DefaultModelTestTupleHandler(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    private synchronized void createMoreModelTests(final CategoryEntity categoryEntity) {
        // Results arrive on the main looper, and the listener below re-posts them to mHandler, so
        // onModelTestsCreated runs on whichever thread owns that handler.
        ModelTestGeneratorHandler handler = new ModelTestGeneratorHandler(mContext, new Handler(Looper.getMainLooper()));
        handler.registerListener(new ModelTestGeneratorHandler.Listener() {
            @Override
            public void onModelTestListLoadFailed() {
                for (Listener listener :
                        getListeners()) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Failures are not reported to listeners.
                        }
                    });
                }
            }

            @Override
            public void onModelTestListLoaded(List<ModelTestTuple> modelTestTuples) {
                for (Listener listener : getListeners()) {
                    // The category is captured from the enclosing call, so each batch reaches
                    // listeners paired with the category it was generated for.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onModelTestsCreated(categoryEntity, modelTestTuples);
                        }
                    });
                }
            }
        });

        MTopics mTopics = new MTopics();
        mTopics.setIndex(System.currentTimeMillis());
        mTopics.setCategoryEntity(categoryEntity);
        mTopics.setLocked(true);
        mTopics.setExamCategory(ExamCategory.DAILY);

        // Three new tests are requested on every call, however many already exist for the
        // category.
        int count = 3;
        handler.generateModelTest(ModelTestGeneratorHandler.generateMCQTest(mContext, mTopics, count));
    }

    /**
     * Tops up each category under parent id 0 to three DAILY tests made today.
     */
    private synchronized void loadDefaultModelTests() {
        List<CategoryEntity> categoryEntityList = AppDatabase.getInstance(mContext).categoryEntityDAO().getAllCategories(CategoryEntityUseCase.ROOT_ID);
        // No handler and no listener are attached, so top-up generation finishes without notifying
        // anyone.
        ModelTestGeneratorHandler handler = new ModelTestGeneratorHandler(mContext, null);
        for (CategoryEntity categoryEntity : categoryEntityList) {
            // Only today's DAILY tests count, so each day that the app is opened gets its own.
            List<ModelTestTuple> modelTestTuples = new ArrayList<>();
            for (ModelTestTuple tuple : AppDatabase.getInstance(mContext).modelTestEntityDao()
                    .getAllModelTest(new Date(System.currentTimeMillis()), ExamCategory.DAILY))
                if (tuple.getCategoryEntityId() == categoryEntity.getId()) modelTestTuples.add(tuple);

            MTopics mTopics = new MTopics();
            mTopics.setIndex(System.currentTimeMillis());
            mTopics.setCategoryEntity(categoryEntity);
            mTopics.setLocked(true);
            mTopics.setExamCategory(ExamCategory.DAILY);

            int count = 3;
            // Only the shortfall is generated: with one test already made today, 3 - 1 = 2 more
            // are requested; with three or more, the category is skipped.
            if (modelTestTuples != null && modelTestTuples.size() >= count) continue;
            handler.generateModelTest(ModelTestGeneratorHandler.generateMCQTest(mContext, mTopics, count - modelTestTuples.size()));
        }
    }

    /**
     * Returns at once; the work runs on a fresh thread and results come back through
     * Listener.onModelTestsCreated.
     */
    public void createModelTests(final CategoryEntity entity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                createMoreModelTests(entity);
            }
        }).start();
    }

    /**
     * Returns at once; the top-up runs on a fresh thread.
     */
    public void loadDefaultTests() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadDefaultModelTests();
            }
        }).start();
    }

    public interface Listener {
        void onModelTestsCreated(CategoryEntity entity, List<ModelTestTuple> modelTestTuples);
    }
}
