/*
 * Lists model tests grouped by category and routes taps to the exam or result screens. onStart
 * registers this activity on the list view and both handlers, then loads tuples; onStop
 * unregisters them. A tap on an unsubmitted test loads its exam info, and a submitted one loads
 * its result summary. Exam info opens a dialog whose start button is allowed by the user's point
 * total. Starting asks the handler to unlock the test, which then opens the exam screen. Each
 * request shows the loading dialog, and each callback shown here hides it.
 */
package com.belrerix.mcq.view.activity.modeltestlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.LinearLayout;

import app.ui.base.BaseActivity;
import app.dialog.ExamOpenDialog;
import app.promo.AdClickGuard;
import app.promo.SecurePrefs;

import com.belrerix.mcq.model.DefaultModelTestTupleHandler;
import com.belrerix.mcq.model.ModelTestTupleHandler;
import com.belrerix.mcq.model.UserPointPref;
import com.belrerix.mcq.model.pojo.v_generalize.ExamInfo;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.view.activity.modeltest.ModelTestActivity2;
import com.belrerix.mcq.view.activity.modeltestlist.categorywise.MoreTupleActivity;
import com.belrerix.mcq.view.activity.modeltestresult.TestResultActivity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.util.List;

import pair.AbstractPair;

public class ModelTestListActivity extends BaseActivity implements
        ModelTestListView.ModelTestListListener, ModelTestTupleHandler.Listener,
        DefaultModelTestTupleHandler.Listener, ExamOpenDialog.ExamOpenListener
{
    private ModelTestListView modelTestListView;
    private ModelTestTupleHandler tupleHandler;
    private DefaultModelTestTupleHandler defaultTupleHandler;
    private ExamOpenDialog examOpenDialog;

    private String screenTitle;

    /**
     * The title travels as an intent extra so onCreate can read it and onSaveInstanceState can
     * keep it.
     */
    public static void start(final Context context)
    {
        String title = context.getResources().getString(R.string.label_model_test);
        final Intent intent = new Intent(context, ModelTestListActivity.class);
        intent.putExtra("_ie_title_", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A fresh start reads the title from the intent; a recreated activity reads the value
        // saved in onSaveInstanceState.
        if (savedInstanceState == null)
        {
            this.screenTitle = getIntent().getStringExtra("_ie_title_");
        }
        else
        {
            this.screenTitle = savedInstanceState.getString("_ie_title_");
        }

        // Built through an overridable hook so a subclass can supply a different list view.
        this.modelTestListView = createListView();
        this.tupleHandler = new ModelTestTupleHandler(this, AppDatabase.getInstance(this));
        this.defaultTupleHandler = new DefaultModelTestTupleHandler(this, new Handler(Looper.getMainLooper()));
        this.examOpenDialog = new ExamOpenDialog(this, this);

        setContentView(modelTestListView.getView());
        setSupportActionBar(modelTestListView.getToolbar());
        // Enable up navigation
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(screenTitle);
        setupPosterAdListener(findViewById(R.id.posterAdView));
    }

    /**
     * The category-wise screen shows its one category in another view and loads all of its tests.
     */
    protected ModelTestListView createListView()
    {
        return getAdManager().getViewFactory().createModelTestListHolder(null);
    }

    /**
     * Overridable load step run from onStart each time the screen becomes visible; the argument 3
     * is passed to the handler as is.
     */
    protected void loadTuples(ModelTestTupleHandler tupleHandler)
    {
        tupleHandler.loadModelTestTuples(3);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Dismisses a loading dialog that may still be showing when the activity goes away.
        modelTestListView.hideLoading();
        modelTestListView.onDestroy();
    }

    @Override
    public void onExamInfoLoaded(ExamInfo examInfo)
    {
        modelTestListView.hideLoading();
        UserPointPref userPointPref = new UserPointPref(SecurePrefs.getInstance(getActivityContext()));
        // Equality is enough: with a total of 10 and a requirement of 10, canExamOpen is true.
        boolean canExamOpen = (userPointPref.getTotalPoint() >= (getActivityContext().getResources().getInteger(R.integer.need_points_per_exam)));
        examOpenDialog.showExamDialog(examInfo, canExamOpen);
    }

    @Override
    public void onFailed(Exception exception)
    {
        // Failure only removes the loading dialog; no message is shown here.
        modelTestListView.hideLoading();
    }

    @Override
    public void onModelTestUnlocked(ExamInfo examInfo)
    {
        modelTestListView.hideLoading();
        Intent intent = new Intent(this, ModelTestActivity2.class);
        intent.putExtra("primaryId", examInfo.getPrimaryId());
        // Opens the exam as a real test, not practice, keyed by its primary id.
        intent.putExtra("isPractice", false);
        startActivity(intent);
    }

    @Override
    public void onModelTestsCreated(CategoryEntity category, List<ModelTestTuple> tuples)
    {
        // The tuples passed in are not used; the category's tuples are loaded again through the
        // handler.
        tupleHandler.loadModelTestTuples(category, 3);
    }

    @Override
    public void onDismissed()
    {

    }

    @Override
    public void onStartExam(ExamInfo examInfo)
    {
        modelTestListView.showLoading();
        UserPointPref userPointPref = new UserPointPref(SecurePrefs.getInstance(getActivityContext()));
        int pointPerTest = getActivityContext().getResources().getInteger(R.integer.need_points_per_exam);
        // Hands the prefs and per-exam point cost to the handler, whose outcome comes back through
        // this activity's listener callbacks.
        tupleHandler.unlockModelTest(examInfo, userPointPref, pointPerTest);
    }

    @Override
    public void onTupleClicked(ModelTestTuple tuple)
    {
        // Submitted tests open their saved result, and unsubmitted ones go through the exam
        // dialog.
        if (!tuple.isSubmitted())
        {
            modelTestListView.showLoading();
            tupleHandler.loadExamInfo(tuple);
        }
        else
        {
            modelTestListView.showLoading();
            tupleHandler.loadResultSummaryEntity(tuple.getPrimaryId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's up button behaves like back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        modelTestListView.onPause();
    }

    @Override
    public void onResultTestSummary(long primaryId, ResultSummaryEntity resultSummaryEntity)
    {
        modelTestListView.hideLoading();
        Intent intent = new Intent(this, TestResultActivity.class);
        intent.putExtra("primaryId", primaryId);
        intent.putExtra("summary", resultSummaryEntity);
        startActivity(intent);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        modelTestListView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Keeps the title across recreation; read back in onCreate.
        outState.putString("_ie_title_", screenTitle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Listeners are registered before loading so the load callbacks have a receiver.
        modelTestListView.registerListener(this);
        tupleHandler.registerListener(this);
        defaultTupleHandler.registerListener(this);
        loadTuples(tupleHandler);
        // While AdClickGuard reports a ban, the ad container is emptied.
        if (!AdClickGuard.getInstance(this).isNotBanned())
            ((LinearLayout) findViewById(R.id.adView)).removeAllViews();
    }

    @Override
    protected void onStop()
    {
        // Callbacks from the handlers are not delivered to this activity after this.
        super.onStop();
        modelTestListView.unregisterListener(this);
        tupleHandler.unregisterListener(this);
        defaultTupleHandler.unregisterListener(this);
    }

    @Override
    public void onSucceed(List<AbstractPair<CategoryEntity, List<ModelTestTuple>>> data)
    {
        modelTestListView.hideLoading();
        // Replaces the whole category list with the loaded pairs.
        modelTestListView.showCategories(data);
    }

    @Override
    public void onMoreClicked(CategoryEntity category)
    {
        Intent intent = new Intent(this, MoreTupleActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }
}
