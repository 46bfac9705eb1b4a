/*
 * Defines the contract the activity uses to drive the test screen: showing questions, progress,
 * remaining time and the end of time, plus lifecycle hooks. Its listener carries the screen's
 * timer start, submit and back requests back to the activity.
 */
package com.belrerix.mcq.view.activity.modeltest;

import android.widget.LinearLayout;

import app.ui.base.ListenerRegistry;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;

import java.util.List;

import pair.AbstractPair;

public interface ModelTestView extends ListenerRegistry<ModelTestView.ModelTestViewListener> {
    LinearLayout getAdContainer();
    void showModelTest(ModelTestEntity entity, List<AbstractPair<AnsQuestionEntity, DrawerQItemViewMvc.TAG>> questions, String modelTestName);
    void showProgress();
    void dismissProgress();
    /**
     * The value is in milliseconds, which the implementation converts to hh:mm:ss.
     */
    void showTimeLeft(long timeLeft);
    void testTimeFinished();
    void onResume();
    void onPause();
    void onDestroy();
    void onStart();
    void onStop();

    /**
     * onSubmitRequested is raised by both the header submit button and the list's submit row.
     */
    interface ModelTestViewListener{
        void onTimerStart();
        void onSubmitRequested();
        void onBack();
    }
}
