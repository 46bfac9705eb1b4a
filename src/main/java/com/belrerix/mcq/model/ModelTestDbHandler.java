package com.belrerix.mcq.model;

import android.os.Handler;
import android.os.Looper;

import com.belrerix.mcq.model.pojo.ModelTest;
import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.view.activity.modeltest.DrawerQItemViewMvc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pair.AbstractPair;
import pair.MutablePair;

/**
 * The test is the model_tests row with this primary id. While it runs, its answers and time left
 * are kept in the cache file and only written to the row by updateModelTest.
 */
public class ModelTestDbHandler extends ModelTestHandler {
    private final long mPrimaryId;
    private final ModelTestCacheHandler mCacheHandler;
    private final AppDatabase mAppDatabase;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ModelTestEntity mEntity;
    private boolean mTimerRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long timeLeft = Math.max(0, mEntity.getTimeLeft() - 1000);
            mEntity.setTimeLeft(timeLeft);
            for (Listener listener : getListeners())
                listener.bindTimer(timeLeft);
            if (timeLeft > 0) {
                mHandler.postDelayed(this, 1000);
                return;
            }
            mTimerRunning = false;
            for (Listener listener : getListeners())
                listener.testTimeFinished();
        }
    };

    public ModelTestDbHandler(long primaryId, ModelTestCacheHandler cacheHandler, AppDatabase appDatabase) {
        mPrimaryId = primaryId;
        mCacheHandler = cacheHandler;
        mAppDatabase = appDatabase;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        stopTimer();
    }

    /**
     * An unsubmitted test takes the answers and time left saved in the cache, if any.
     */
    @Override
    public void loadModelTest() {
        new Thread(() -> {
            final ModelTestEntity entity = mAppDatabase.modelTestEntityDao().get(mPrimaryId);
            if (entity == null)
                return;
            ModelTest cached = entity.isSubmitted() ? null : mCacheHandler.load();
            if (cached != null) {
                entity.setTimeLeft(cached.getTimeLeft());
                for (int i = 0; i < entity.getAnsQuestionEntities().size(); i++)
                    entity.getAnsQuestionEntities().get(i).setAnswers(cached.getAnsQuestionEntities().get(i).getAnswers());
            }
            final List<AbstractPair<AnsQuestionEntity, DrawerQItemViewMvc.TAG>> questions = new ArrayList<>();
            for (AnsQuestionEntity question : entity.getAnsQuestionEntities()) {
                MutablePair<AnsQuestionEntity, DrawerQItemViewMvc.TAG> pair = new MutablePair<>();
                pair.setLeft(question);
                pair.setRight(question.getAnswers().isEmpty() ? DrawerQItemViewMvc.TAG.NOT_ANSWERED : DrawerQItemViewMvc.TAG.ANSWERED);
                questions.add(pair);
            }
            CategoryEntity category = mAppDatabase.categoryEntityDAO().getCategory(entity.getCategoryEntityId());
            final String name = category == null ? "" : category.getName();
            mHandler.post(() -> {
                mEntity = entity;
                for (Listener listener : getListeners())
                    listener.onModelTestLoaded(entity, questions, name);
            });
        }).start();
    }

    @Override
    public void startTimer() {
        if (mEntity == null || mTimerRunning)
            return;
        mTimerRunning = true;
        mHandler.postDelayed(mTick, 1000);
    }

    @Override
    public void stopTimer() {
        mHandler.removeCallbacks(mTick);
        mTimerRunning = false;
    }

    @Override
    public boolean examTimeFinished() {
        return mEntity != null && mEntity.getTimeLeft() <= 0;
    }

    @Override
    public void saveState() {
        if (mEntity == null)
            return;
        ModelTest modelTest = new ModelTest();
        modelTest.setAnsQuestionEntities(mEntity.getAnsQuestionEntities());
        modelTest.setTimeLeft(mEntity.getTimeLeft());
        try {
            mCacheHandler.save(modelTest);
        } catch (Exception ignore) {
            return;
        }
        for (Listener listener : getListeners())
            listener.onSavedState();
    }

    @Override
    public void updateModelTest(final int actionCode) {
        final ModelTestEntity entity = mEntity;
        if (actionCode == 4)
            entity.setSubmitted(true);
        entity.setUpdateTime(new Date());
        new Thread(() -> {
            try {
                mAppDatabase.modelTestEntityDao().update(entity);
            } catch (final Exception ex) {
                for (Listener listener : getListeners())
                    mHandler.post(() -> listener.onModelTestUpdateFailed(ex, actionCode));
                return;
            }
            ModelTestTupleHandler.scoreModelTest(mAppDatabase, mPrimaryId, (primaryId, summary) -> {
                for (Listener listener : getListeners())
                    listener.onModelTestUpdated(summary, actionCode);
            });
        }).start();
    }
}
