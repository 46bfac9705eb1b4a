/*
 * Shows a tree of categories one level at a time and, once a category is chosen, either opens its
 * questions for study or builds a practice test for it. onStart registers the activity with the
 * view and the use case and loads the root level. A tap outside practice mode loads the next level
 * by category id, and the use case answers through onLoadedLevel, onReachedLeaf or onError. In
 * practice mode a tap asks PracticeTestHandler for a test behind a blocking progress dialog, and
 * success opens ExamStartDialog, whose onStartExam launches ModelTestActivity2. Back presses move
 * up through the use case until it reports done, then finish the activity.
 */
package com.belrerix.mcq.view.activity.categorylist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ui.base.BaseActivity;
import app.dialog.ExamStartDialog;
import app.dialog.StudyInfoDialog;
import app.promo.AdClickGuard;
import app.promo.SecurePrefs;

import com.belrerix.mcq.model.CategoryEntityUseCase;
import com.belrerix.mcq.model.CategoryUseCase;
import com.belrerix.mcq.model.PracticeTestHandler;
import com.belrerix.mcq.model.pojo.v_generalize.ExamInfo;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;
import com.belrerix.mcq.view.activity.modeltest.ModelTestActivity2;
import com.belrerix.mcq.view.activity.questionlist.QuestionListActivity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.util.List;
import java.util.NoSuchElementException;

public class CategoryListActivity
        extends BaseActivity
        implements CategoryUseCase.Listener,
        CategoryListView.CategoryItemListener,
        PracticeTestHandler.Listener,
        StudyInfoDialog.StudyInfoListener,
        ExamStartDialog.ExamStartListener {


    /**
     * Static, so one value is shared by every instance; onCreate resets it to null and nothing
     * else in this class assigns it.
     */
    static androidx.appcompat.app.AlertDialog activeDialog;
    private StudyInfoDialog studyInfoDialog;
    private CategoryListView view;
    private CategoryUseCase useCase;
    private PracticeTestHandler practiceTestHandler;
    private ExamStartDialog examStartDialog;

    /**
     * Set on every tap and in onReachedLeaf. onGotIt reads its id and name, so it must be set
     * before that callback runs.
     */
    CategoryEntity selectedCategory;
    /**
     * Each showProgress replaces it; onDestroy dismisses it.
     */
    private ProgressDialog progressDialog;


    /**
     * Checks for null and for a visible dialog, so onDestroy can call it even when no dialog was
     * ever shown.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Not cancelable, so the user waits until onPracticeTestCreated or onPractceTestCreateFailed
     * dismisses it. A dialog from an earlier call is replaced in the field without being dismissed
     * here.
     */
    private void showProgress(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Starts the category list
     *
     * @param context      The {@link Context} to use
     * @param practiceMode if true, a practice test is created for the clicked category
     * @param previousExam if true, the categories of previous exams are listed
     */
    public static void start(Context context, boolean practiceMode, boolean previousExam) {
        final Intent intent = new Intent(context, CategoryListActivity.class);
        String title = context.getResources().getString(R.string.label_study);
        if (previousExam) {
            title = context.getResources().getString(R.string.label_previous_exam);
        }
        // Practice mode decides the title first: with practiceMode and previousExam both true, the
        // title is label_practice.
        final String headTitle = practiceMode
                ? context.getResources().getString(R.string.label_practice)
                : title;
        // onCreate reads these three keys back from the intent on a fresh launch.
        intent.putExtra("_ie_title_", headTitle);
        intent.putExtra("_ie_eam_", practiceMode);
        intent.putExtra("_IE_PREVIOUS_EXAM_CATEGORY_", previousExam);
        context.startActivity(intent);

    }

    @Override
    public void onStartExam(ExamInfo examInfo) {
        final Intent intent = new Intent(this, ModelTestActivity2.class);
        // The exam's primary id identifies the test, and isPractice is always true from this
        // screen.
        intent.putExtra("primaryId", examInfo.getPrimaryId());
        intent.putExtra("isPractice", true);
        startActivity(intent);
    }


    @Override
    public void onCategoryClicked(CategoryEntity category, int position) {
        this.selectedCategory = category;

        if (practiceMode) {
            showProgress(getActivityContext().getString(R.string.label_please_wait));
            // The progress dialog shown just before stays up until the handler reports success or
            // failure.
            practiceTestHandler.createTest(category, 1);

        } else {
            // Loads the child level for this category's id; the list stays hidden and the spinner
            // shows until onLoadedLevel or onError arrives.
            this.useCase.loadDataAndNotify(cacheFileName, category.getId());
            this.view.showLoading();
            this.view.hideList();
        }
    }

    @Override
    public void onGotIt() {
        final Intent intent = new Intent(this, QuestionListActivity.class);
        // The category id is sent under LAST_YEAR_EXAM_ID whether or not previousExamCategory is
        // true.
        intent.putExtra("LAST_YEAR_EXAM_ID", selectedCategory.getId());
        intent.putExtra("_ie_title_", selectedCategory.getName());
        intent.putExtra("_IE_PREVIOUS_EXAM_CATEGORY_", previousExamCategory);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When useCase.onBackPressed returns true the activity finishes; otherwise
        // popDataAndNotify asks the use case to restore the previous level.
        if (useCase.onBackPressed()) {
            finish();
        } else {
            useCase.popDataAndNotify();
        }
    }

    private boolean practiceMode;
    private boolean previousExamCategory;
    private String title;

    /**
     * Passed to every loadDataAndNotify call; onCreate sets it to the application package name
     * followed by ".json".
     */
    String cacheFileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.cacheFileName = getApplicationContext().getPackageName() + ".json";

        // A fresh launch reads the extras written by start; after recreation the same keys come
        // from the bundle filled in onSaveInstanceState.
        if (savedInstanceState == null) {
            this.practiceMode = getIntent().getBooleanExtra("_ie_eam_", false);
            this.previousExamCategory = getIntent().getBooleanExtra("_IE_PREVIOUS_EXAM_CATEGORY_", false);
            this.title = getIntent().getStringExtra("_ie_title_");
        } else {
            this.practiceMode = savedInstanceState.getBoolean("_ie_eam_");
            this.previousExamCategory = savedInstanceState.getBoolean("_IE_PREVIOUS_EXAM_CATEGORY_");
            this.title = savedInstanceState.getString("_ie_title_");
        }


        this.examStartDialog = new ExamStartDialog(getActivityContext(), this);

        this.studyInfoDialog = new StudyInfoDialog(getActivityContext(), this);
        // The activity later casts this view to CategoryListViewImpl in onError, so the factory is
        // expected to return that class.
        this.view = getAdManager().getViewFactory().createCategoryListHolder(null);
        this.useCase = new CategoryEntityUseCase(SecurePrefs.getInstance(this),
                AppDatabase.getInstance(this),
                new Handler(Looper.getMainLooper()));

        this.practiceTestHandler = new PracticeTestHandler(this, AppDatabase.getInstance(this),
                new Handler(Looper.getMainLooper()));
        // Heard until onDestroy, so a test built while the screen is stopped still ends the wait.
        this.practiceTestHandler.registerListener(this);

        // The screen starts in the loading state until the first onLoadedLevel.
        view.hideList();
        view.showLoading();

        setContentView(view.getView());

        this.selectedCategory = null;
        activeDialog = null;

        setSupportActionBar(view.getToolbar());

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // setSupportActionBar ran just before, so the action bar exists here.
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        view.release();
        this.practiceTestHandler.unregisterListener(this);
        dismissProgress();
    }

    @Override
    public void onError(final Exception ex) {
        ex.printStackTrace();
        // A NoSuchElementException switches the screen to the coming-soon label. Other exceptions
        // are only printed, and the spinner stays up.
        if (ex instanceof NoSuchElementException) {
            ((CategoryListViewImpl) view).showComingSoon();
        }
    }

    @Override
    public void onLoadedLevel(List<CategoryEntity> data, String actionBarTitle) {
        // Passes square_edit_outline_colored in practice mode and school_colored otherwise, but
        // the adapter draws every row with square_edit_outline_colored either way.
        view.showCategories(data, practiceMode ?
                R.drawable.square_edit_outline_colored
                : R.drawable.school_colored);
        view.hideLoading();
        view.showList();

        // A null title from the use case falls back to the title from the launch intent or saved
        // state.
        if (actionBarTitle != null) {
            getSupportActionBar().setTitle(actionBarTitle);
        } else {
            getSupportActionBar().setTitle(title);
        }
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like back: one level up, or finish at the top.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        view.onPause();
    }

    @Override
    public void onPractceTestCreateFailed() {
        dismissProgress();
        Toast.makeText(this, getResources().getString(R.string.ques_generate_failed_toast),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPracticeTestCreated(List<ModelTestTuple> allDataset) {
        dismissProgress();
        // Builds the exam info from the first tuple only, so the list must hold at least one
        // element.
        ExamInfo info = ExamInfo.getInstance(allDataset.get(0), SecurePrefs.getInstance(getActivityContext()));
        examStartDialog.showExamDialog(info);
    }

    @Override
    public void onPracticeTestHistoryLoaded(List<ModelTestTuple> data) {
    }

    @Override
    public void onReachedLeaf(CategoryEntity category) {
        selectedCategory = category;
        // For example, with a threshold of 50, a category with 120 questions shows the study info
        // dialog, while one with 30 questions, or with -1 for unset, goes straight to onGotIt. In
        // practice mode nothing happens here.
        int numQuesForStudy = getResources().
                getInteger(R.integer.number_of_picked_Q_for_study);
        if (!practiceMode) {
            if (category.getTotalQues() > numQuesForStudy) {
                studyInfoDialog.showStudyInfo(previousExamCategory, numQuesForStudy);
            } else {
                onGotIt();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Same keys onCreate reads back after recreation.
        outState.putBoolean("_ie_eam_", practiceMode);
        outState.putString("_ie_title_", title);
        outState.putBoolean("_IE_PREVIOUS_EXAM_CATEGORY_", previousExamCategory);
        super.onSaveInstanceState(outState);
    }

    /**
     * The view and level listeners are added here and removed in onStop, so their callbacks arrive
     * only while the screen is started. Each start reloads the root level, id 0.
     */
    @Override
    protected void onStart() {
        super.onStart();
        this.view.registerListener(this);
        this.useCase.registerListener(this);
        useCase.loadDataAndNotify(cacheFileName, CategoryEntityUseCase.ROOT_ID);

        // When AdClickGuard reports a ban, the banner container is emptied again on every start.
        final AdClickGuard cgService = AdClickGuard.getInstance(this);
        final boolean notBanned = cgService.isNotBanned();
        if (!notBanned) {
            final LinearLayout bannerContainer = findViewById(R.id.adView);
            bannerContainer.removeAllViews();
        }
    }

    @Override
    protected void onStop() {
        // Removes the listeners added in onStart, so level results and taps that arrive while the
        // screen is stopped are not delivered.
        super.onStop();
        this.view.unregisterListener(this);
        this.useCase.unregisterListener(this);
    }
}
