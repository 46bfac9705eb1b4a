/*
 * Runs a drill-down list of categories and, once a leaf is reached, the exam flow for that leaf.
 * CategoryUseCase reports each level through onLoadedLevel, or a leaf through onReachedLeaf. Back
 * steps up one level, or finishes at the top. For a leaf, ExamHandler looks up or creates the
 * exam. A submitted exam opens its result screen; an open one shows ExamOpenDialog, whose start
 * request unlocks the exam and opens the test. Listeners are registered in onStart and removed in
 * onStop, and one progress dialog covers each asynchronous step.
 */
package com.belrerix.mcq.view.activity.exam;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import app.ui.base.BaseActivity;

import com.belrerix.mcq.model.CategoryUseCase;
import com.belrerix.mcq.model.ExamCategoryEntityUseCase;
import com.belrerix.mcq.model.ExamHandler;
import com.belrerix.mcq.model.UserPointPref;
import com.belrerix.mcq.model.pojo.v_generalize.ExamInfo;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.view.activity.categorylist.CategoryListView;
import com.belrerix.mcq.view.activity.categorylist.CategoryListViewImpl;
import com.belrerix.mcq.view.activity.modeltest.ModelTestActivity2;
import com.belrerix.mcq.view.activity.modeltestresult.TestResultActivity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import app.dialog.ExamOpenDialog;

import java.util.List;
import java.util.NoSuchElementException;

import app.promo.AdClickGuard;
import app.promo.SecurePrefs;

public class ExamCategoryListActivity extends BaseActivity implements CategoryListView.CategoryItemListener, CategoryUseCase.Listener, ExamHandler.Listener, ExamOpenDialog.ExamOpenListener {
    private String title;
    /**
     * Holds the leaf last reported by onReachedLeaf; onCreate clears it to null.
     */
    private CategoryEntity selectedCategory;
    private CategoryListView categoryView;
    /**
     * Shared by showProgress and hideProgress, so at most one dialog is tracked at a time.
     */
    private ProgressDialog progressDialog;
    private CategoryUseCase categoryUseCase;
    private ExamHandler examHandler;

    ExamOpenDialog examOpenDialog;

    /**
     * Does nothing when no dialog exists or the dialog is already gone, so every callback can call
     * it freely.
     */
    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Returns early while a dialog is showing, so a second request keeps the current dialog rather
     * than creating another. It is not cancelable, so the user cannot close it while the handler
     * is still working.
     */
    private void showProgress(String msg) {
        if (progressDialog != null && progressDialog.isShowing())
            return;
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public static void start(Context context) {
        // The localized title travels under the same key that onCreate and onSaveInstanceState
        // use.
        String title = context.getResources().getString(R.string.label_exam);
        Intent intent = new Intent(context, ExamCategoryListActivity.class);
        intent.putExtra("_ie_title_", title);
        context.startActivity(intent);
    }

    @Override
    public void onDismissed() {
        // A leaf left the current level hidden behind the loading state; it shows again.
        categoryView.hideLoading();
        categoryView.showList();
    }

    @Override
    public void onStartExam(ExamInfo examInfo) {
        showProgress(getActivityContext().getString(R.string.label_please_wait));
        // The user's point store and the per-exam point cost from resources go to unlockExam. The
        // progress dialog stays up until onExamUnlocked or onExamFailed hides it.
        examHandler.unlockExam(examInfo, new UserPointPref(SecurePrefs.getInstance(getActivityContext())), getActivityContext().getResources().getInteger(R.integer.need_points_per_exam));

    }

    @Override
    public void onCategoryClicked(CategoryEntity entity, int position) {
        // The tapped category's children are loaded; the list stays hidden behind the loading
        // state until onLoadedLevel shows it, or for a leaf until the exam dialog is dismissed.
        categoryUseCase.loadDataAndNotify("", entity.getId());
        categoryView.showLoading();
        categoryView.hideList();
    }


    @Override
    public void onBackPressed() {
        // The use case answers true at the top level, and the activity closes there. Deeper down,
        // the previous level is restored instead.
        if (categoryUseCase.onBackPressed())
            finish();
        else
            categoryUseCase.popDataAndNotify();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the launch intent on first creation and from the saved state after
        // recreation, both under the same key.
        if (savedInstanceState == null)
            title = getIntent().getStringExtra("_ie_title_");
        else
            title = savedInstanceState.getString("_ie_title_");
        // Both the category use case and the exam handler get a Handler on the main looper, the
        // thread on which their callbacks update views.
        categoryUseCase = new ExamCategoryEntityUseCase(SecurePrefs.getInstance(this), AppDatabase.getInstance(getActivityContext()), new Handler(Looper.getMainLooper()));
        examHandler = new ExamHandler(getActivityContext(), AppDatabase.getInstance(getActivityContext()), new Handler(Looper.getMainLooper()));
        examOpenDialog  = new ExamOpenDialog(getActivityContext(),this);
        // The view holder comes from the ad manager's view factory. Its root becomes the content
        // view and its toolbar the action bar.
        categoryView = getAdManager().getViewFactory().createCategoryListHolder(null);
        setContentView(categoryView.getView());
        selectedCategory = null;
        setSupportActionBar(categoryView.getToolbar());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        setupPosterAdListener(findViewById(R.id.posterAdView));

    }

    @Override
    public void onError(Exception ex) {
        ex.printStackTrace();
        // A NoSuchElementException means the category has no content yet, so a coming-soon state
        // is shown. The cast assumes the factory returned a CategoryListViewImpl. Other errors are
        // only printed.
        if (ex instanceof NoSuchElementException) {
            CategoryListViewImpl impl = (CategoryListViewImpl) categoryView;
            impl.showComingSoon();
        }
    }

    @Override
    public void onExamCreated(ModelTestTuple tuple) {
        // A submitted exam goes straight to loading its result summary, and the progress dialog
        // stays up until onResultSummaryLoaded. Otherwise the dialog opens with its second
        // argument true only when total points reach the cost: with a cost of 10, 12 points gives
        // true and 8 gives false.
        if (tuple.isSubmitted()) {
            examHandler.loadResultSummaryEntity(tuple.getPrimaryId());
        } else {
            hideProgress();
            examOpenDialog.showExamDialog(ExamInfo.getInstance(tuple, SecurePrefs.getInstance(getActivityContext())),new UserPointPref(SecurePrefs.getInstance(getActivityContext())).getTotalPoint()>=getActivityContext().getResources().getInteger(R.integer.need_points_per_exam));

        }
    }

    @Override
    public void onExamFailed(Exception ex) {
        hideProgress();
        Toast.makeText(this, getResources().getString(R.string.ques_generate_failed_toast), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onExamFound(ModelTestTuple tuple) {
        // Same branching as onExamCreated, applied to an exam that already existed.
        if (tuple.isSubmitted()) {
            examHandler.loadResultSummaryEntity(tuple.getPrimaryId());
        } else {
            hideProgress();
            examOpenDialog.showExamDialog(ExamInfo.getInstance(tuple, SecurePrefs.getInstance(getActivityContext())),new UserPointPref(SecurePrefs.getInstance(getActivityContext())).getTotalPoint()>=getActivityContext().getResources().getInteger(R.integer.need_points_per_exam));
        }
    }

    @Override
    public void onExamNotFound(CategoryEntity leafCategory) {
        // No exam exists for this leaf yet, so one is created. The progress dialog shown in
        // onReachedLeaf stays up meanwhile.
        examHandler.createExam(leafCategory);
    }

    @Override
    public void onExamUnlocked(ExamInfo info) {
        hideProgress();

        Intent intent = new Intent(this, ModelTestActivity2.class);
        // The primary id selects the stored test, and isPractice false runs it as an exam rather
        // than practice.
        intent.putExtra("primaryId", info.getPrimaryId());
        intent.putExtra("isPractice",false);
        startActivity(intent);
    }

    @Override
    public void onLoadedLevel(List<CategoryEntity> list, String parentTitle) {
        categoryView.showCategories(list, R.drawable.ic_querybuilder_colored);
        categoryView.hideLoading();
        categoryView.showList();
        // A null parentTitle marks the top level, where the activity's own title is restored.
        if (parentTitle != null) {
            getSupportActionBar().setTitle(parentTitle);
        } else {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar Up arrow behaves exactly like Back, stepping up one category level.
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    @Override
    public void onReachedLeaf(CategoryEntity entity) {
        selectedCategory = entity;
        // The progress dialog shown here stays up through the lookup and any exam creation that
        // follows.
        showProgress(getActivityContext().getString(R.string.label_please_wait));
        examHandler.checkExam(selectedCategory);

    }

    @Override
    public void onResultSummaryLoaded(long primaryId, ResultSummaryEntity resultSummary) {
        hideProgress();
        Intent intent = new Intent(getActivityContext(), TestResultActivity.class);
        intent.putExtra("primaryId", primaryId);
        intent.putExtra("summary", resultSummary);
        startActivity(intent);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the title so onCreate can restore it after the activity is recreated.
        outState.putString("_ie_title_", title);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        categoryView.registerListener(this);
        categoryUseCase.registerListener(this);
        examHandler.registerListener(this);
        // Each start requests level 0 again, after the listeners are registered, so that the
        // result has somewhere to go.
        categoryUseCase.loadDataAndNotify("", 0);

        // When AdClickGuard reports a ban, the banner container is emptied.
        if(!AdClickGuard.getInstance(this).isNotBanned()){
            LinearLayout adview = findViewById(R.id.adView);
            adview.removeAllViews();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering stops callbacks that arrive while the activity is stopped from reaching
        // it.
        categoryView.unregisterListener(this);
        categoryUseCase.unregisterListener(this);
        examHandler.unregisterListener(this);

    }
}
