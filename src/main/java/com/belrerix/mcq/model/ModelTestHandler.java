/*
 * Abstract contract for a screen that runs one model test. A subclass loads the test and answers
 * onModelTestLoaded, drives a countdown reported through bindTimer and testTimeFinished, and
 * writes progress back with saveState and updateModelTest. Every method returns void, so each
 * result reaches the screen only through the Listener set inherited from
 * ObservableBaseModelHandler. A listener must therefore be registered before the call whose answer
 * it needs.
 */
package com.belrerix.mcq.model;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;
import com.belrerix.mcq.view.activity.modeltest.DrawerQItemViewMvc;

import java.util.List;

import com.belrerix.mcq.model.common.ObservableBaseModelHandler;
import pair.AbstractPair;

/**
 * Loads one model test, counts its time down and stores the user's answers. Listeners are called
 * on the main thread.
 */
public abstract class ModelTestHandler extends ObservableBaseModelHandler<ModelTestHandler.Listener> {

    public abstract void onStart();

    public abstract void onStop();

    public abstract void loadModelTest();

    /**
     * Ticks bindTimer each second and ends in testTimeFinished. Calls while it runs change nothing.
     */
    public abstract void startTimer();

    public abstract void stopTimer();

    public abstract boolean examTimeFinished();

    public abstract void saveState();

    /**
     * Writes the test back: actionCode 4 submits it, 2 leaves it unsubmitted. Answers
     * onModelTestUpdated with the scored summary.
     */
    public abstract void updateModelTest(int actionCode);

    public interface Listener {
        void onModelTestLoaded(ModelTestEntity entity, List<AbstractPair<AnsQuestionEntity, DrawerQItemViewMvc.TAG>> questions, String modelTestName);

        /**
         * Receives the same actionCode that was passed to updateModelTest, so a listener can tell
         * a failed submit (4) from a failed write with 2.
         */
        void onModelTestUpdateFailed(Exception ex, int actionCode);

        void onModelTestUpdated(ResultSummaryEntity summaryEntity, int actionCode);

        void onSavedState();

        void bindTimer(long timeLeft);

        void testTimeFinished();
    }
}
