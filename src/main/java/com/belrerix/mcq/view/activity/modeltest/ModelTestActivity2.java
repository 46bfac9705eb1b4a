/*
 * Runs one timed model test screen and connects the test handler, the question view and the leave
 * and submit dialogs. The test id and practice flag come from the launching intent or, after
 * recreation, from the saved bundle. While the activity is started, the handler reports load,
 * timer and save results, and the view reports timer start, submit and back requests. A submit
 * asks the handler for update 4 and, once that succeeds, opens the result screen. A leave in a
 * non-practice run asks for update 2, while a practice run just stops the timer and finishes.
 */
package com.belrerix.mcq.view.activity.modeltest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.base.BaseActivity;
import app.ui.base.ViewLifecycleCallbacks;
import app.dialog.LeaveTestDialog;
import dialog.PracticeLeaveDialog;
import app.dialog.SubmitTestDialog;
import app.promo.AdClickGuard;

import com.belrerix.mcq.application.MyApplication;
import com.belrerix.mcq.model.ModelTestCacheHandler;
import com.belrerix.mcq.model.ModelTestDbHandler;
import com.belrerix.mcq.model.ModelTestHandler;
import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.view.activity.modeltestresult.TestResultActivity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import pair.AbstractPair;

import java.io.File;
import java.util.List;

public class ModelTestActivity2 extends BaseActivity implements ModelTestHandler.Listener,
        ModelTestView.ModelTestViewListener, LeaveTestDialog.LeaveTestListener, SubmitTestDialog.SubmitTestListener {
    private ModelTestHandler modelTestHandler;
    private ModelTestView modelTestView;
    private ViewLifecycleCallbacks leaveDialog;
    private SubmitTestDialog submitDialog;
    /**
     * Id of the model test. It names the handler's cache file, is kept across recreation and is
     * passed on to the result screen.
     */
    private long primaryId;
    /**
     * Chooses which leave dialog is built and what onLeave does.
     */
    private boolean isPractice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            // Is -1 when the launching intent carries no "primaryId" extra.
            this.primaryId = getIntent().getLongExtra("primaryId", -1);
            this.isPractice = getIntent().getBooleanExtra("isPractice", false);
        } else {
            // restore state
            this.primaryId = savedInstanceState.getLong("primaryId");
            this.isPractice = savedInstanceState.getBoolean("isPractice");
        }

        // model test
        this.modelTestHandler = new ModelTestDbHandler(primaryId
                , new ModelTestCacheHandler(this, primaryId+"_.json", MyApplication.getInstance().createGson())
                , AppDatabase.getInstance(this)
        );
        // The ad manager's view factory builds the view with no parent container, and the view's
        // root becomes the content view below.
        this.modelTestView = getAdManager().getViewFactory().createModelTestDetailHolder(null);

        // The field is typed as ViewLifecycleCallbacks so that either dialog class can be held.
        this.leaveDialog = this.isPractice ? new PracticeLeaveDialog(this,
                this) : new LeaveTestDialog(this, this);
        this.submitDialog = new SubmitTestDialog(this, this);

        setContentView(modelTestView.getView());

        onLoadBannerAd(modelTestView.getAdContainer());
        setupPosterAdListener(findViewById(R.id.posterAdView));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.modelTestView.onDestroy();
        this.leaveDialog.onDestroy();

        // Deletes every file under filesDir/ModelTest/cache, not only this test's. If the
        // directory does not exist, list() returns null and the catch below swallows the resulting
        // exception.
        String savStateDir = getActivityContext().getFilesDir() + "/ModelTest/cache";
        File cacheDir = new File(savStateDir);
        try {
            for (String fn : cacheDir.list()) {
                new File(cacheDir, fn).delete();
            }
        } catch (Exception ignore) {

        }
    }

    public void onLoadBannerAd(View bannerHolder) {
    }

    @Override
    public void onModelTestLoaded(ModelTestEntity entity, List<AbstractPair<AnsQuestionEntity, DrawerQItemViewMvc.TAG>> questions, String modelTestName) {
        modelTestView.showModelTest(entity, questions, modelTestName);
        modelTestView.showTimeLeft(entity.getTimeLeft());
    }

    @Override
    public void onModelTestUpdateFailed(Exception ex, int errorCode) {
        // A failed update only removes the progress dialog, so the test stays open and can be
        // retried.
        modelTestView.dismissProgress();
    }

    @Override
    public void onModelTestUpdated(ResultSummaryEntity summaryEntity, int actionCode) {

        modelTestView.dismissProgress();
        // The timer is stopped for every action code. Only code 4, the one submitModelTest
        // requests, opens the result screen, and every path ends in finish().
        modelTestHandler.stopTimer();

        // 4: the test was submitted
        if (actionCode == 4) {
            Intent intent = new Intent(this, TestResultActivity.class);
            intent.putExtra("primaryId", primaryId);
            intent.putExtra("summary", summaryEntity);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.modelTestView.onPause();
        // The handler state is saved on each pause, which comes before any stop or destroy.
        this.modelTestHandler.saveState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.modelTestView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate.
        outState.putLong("primaryId", primaryId);
        outState.putBoolean("isPractice", isPractice);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSavedState() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        this.modelTestHandler.onStart();
        this.modelTestView.onStart();
        this.modelTestView.registerListener(this);
        // Both listeners are registered before loadModelTest runs, and onStop unregisters each of
        // them again.
        this.modelTestHandler.registerListener(this);
        this.modelTestHandler.loadModelTest();
        // When isNotBanned() is false, the ad container is emptied on each start.
        if (!AdClickGuard.getInstance(this).isNotBanned()) {
            ((LinearLayout) findViewById(R.id.adView)).removeAllViews();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.modelTestHandler.onStop();
        this.modelTestView.onStop();
        this.modelTestView.unregisterListener(this);
        this.modelTestHandler.unregisterListener(this);
        this.leaveDialog.initialize();
    }

    @Override
    public void onTimerStart() {
        // The view raises this once its intro tooltips have shown or have already fired before, so
        // the timer does not run during the first walkthrough.
        modelTestHandler.startTimer();
    }

    @Override
    public void bindTimer(long timeLeft) {
        modelTestView.showTimeLeft(timeLeft);
    }

    @Override
    public void testTimeFinished() {
        // The view rebinds its rows, which the adapter now binds as disabled because
        // isExamTimeFinished() is true, and then the submit dialog is shown with true.
        modelTestView.testTimeFinished();
        submitDialog.showSubmitDialog(true);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly; it opens the
        // leave dialog, and onLeave decides the outcome.
        leaveDialog.bindView(null);
    }

    /**
     * ModelTestViewMvc reads this by casting its context to this class.
     */
    public boolean isExamTimeFinished() {
        return modelTestHandler.examTimeFinished();
    }

    @Override
    public void onSubmitRequested() {
        submitDialog.bindView(null);
    }

    @Override
    public void onCancel() {
        // After time has run out, cancelling reopens the submit dialog, so the test cannot
        // continue. Before that, a cancel does nothing.
        if (modelTestHandler.examTimeFinished()) {
            submitDialog.showSubmitDialog(modelTestHandler.examTimeFinished());
        }
    }

    public void submitModelTest() {
        // The progress dialog cannot be cancelled; it stays up until onModelTestUpdated or
        // onModelTestUpdateFailed dismisses it.
        modelTestView.showProgress();
        modelTestHandler.updateModelTest(4);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onLeave() {
        // A non-practice leave asks the handler for update 2 and finishes in onModelTestUpdated
        // without a result screen. A practice leave stops the timer and finishes at once.
        if (!isPractice) {
            modelTestView.showProgress();
            modelTestHandler.updateModelTest(2);
        } else {
            modelTestHandler.stopTimer();
            finish();
        }
    }

    @Override
    public void onActionComplete() {
    }

    @Override
    public void onSubmit() {
        submitModelTest();
    }
}
