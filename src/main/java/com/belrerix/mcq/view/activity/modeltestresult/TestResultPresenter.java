/*
 * Contract between the result activity and its view. The activity pushes a summary and lifecycle
 * events in, and registered TestResultListeners receive share and solutions requests, with the
 * view to capture passed to shareResult.
 */
package com.belrerix.mcq.view.activity.modeltestresult;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.ui.base.ListenerRegistry;

import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;

public interface TestResultPresenter extends ListenerRegistry<TestResultPresenter.TestResultListener> {

    void showSummary(ResultSummaryEntity summary);

    Toolbar getToolbar();

    void onPause();

    void onResume();

    void onDestroy();

    interface TestResultListener {
        void shareResult(View view);
        void openSolutions();
    }
}
