/*
 * Lists the questions of one exam and lets the user mark or unmark each one, keeping the marked
 * set in the database. On each start it asks AppDatabaseUseCase for the stored questions of the
 * exam, by tag or by category. That result becomes the view's marked set and is passed to
 * QuestionEntityUseCase, whose onSuccess delivers the list that is finally shown. A toggle travels
 * from the view to insertQuestion or deleteQuestion; the database use case reports back, and the
 * activity updates the marked set and refreshes that row.
 */
package com.belrerix.mcq.view.activity.questionlist;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;

import app.ui.base.BaseActivity;
import app.promo.AdClickGuard;

import com.belrerix.mcq.application.MyApplication;
import com.belrerix.mcq.model.QuestionEntityUseCase;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.AppDatabaseUseCase;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import util.BitmapUtils;
import util.FileHelper;
import util.ShareHelper;

public class QuestionListActivity extends BaseActivity implements QuestionListPresenter.QuestionListListener,
                                                                        QuestionEntityUseCase.Listener,
                                                                        AppDatabaseUseCase.Listener
{
    private QuestionListPresenter questionListView;
    private QuestionEntityUseCase questionUseCase;
    private AppDatabaseUseCase databaseUseCase;

    private int examId;
    private String examTitle;
    private boolean previousExamCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read only on a fresh launch, and a missing exam id becomes -1. After
        // recreation the same keys come from the bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            examId = getIntent().getIntExtra("LAST_YEAR_EXAM_ID",-1);
            examTitle = getIntent().getStringExtra("_ie_title_");
            previousExamCategory = getIntent().getBooleanExtra("_IE_PREVIOUS_EXAM_CATEGORY_",false);
        }
        else {
            examId = savedInstanceState.getInt("LAST_YEAR_EXAM_ID");
            examTitle = savedInstanceState.getString("_ie_title_");
            previousExamCategory = savedInstanceState.getBoolean("_IE_PREVIOUS_EXAM_CATEGORY_");
        }

        // The question use case gets the category flag, the database and the
        // number-of-picked-questions integer resource. Both use cases are built on
        // AppDatabase.getInstance(this).
        questionUseCase = new QuestionEntityUseCase(previousExamCategory, AppDatabase.getInstance(this),
                getResources().getInteger(R.integer.number_of_picked_Q_for_study));
        databaseUseCase = new AppDatabaseUseCase(AppDatabase.getInstance(this));

        // The view comes from the ad manager's view factory and provides the content view and the
        // toolbar, so it is needed before setContentView and setSupportActionBar.
        questionListView = getAdManager().getViewFactory().createQuestionListHolder(null);
        setContentView(questionListView.getView());
        setSupportActionBar(questionListView.getToolbar());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(examTitle);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        setupPosterAdListener(findViewById(R.id.posterAdView));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        questionListView.onDestroy();
        databaseUseCase.onDestroy();
    }

    /**
     * Back, including the toolbar's home arrow that routes here, simply finishes this activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        switch (menuId)
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        questionListView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        questionListView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("LAST_YEAR_EXAM_ID", examId);
        outState.putString("_ie_title_", examTitle);
        outState.putBoolean("_IE_PREVIOUS_EXAM_CATEGORY_", previousExamCategory);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // All three listeners are attached before the load below starts, so the database callback
        // finds the activity registered. onStop removes them again.
        questionListView.registerListener(this);
        questionUseCase.registerListener(this);
        databaseUseCase.registerListener(this);

        // The load runs on every start, so returning to this screen reloads the list. The category
        // flag picks a tag-based or a category-based lookup for examId.
        if (previousExamCategory)
            databaseUseCase.loadDataByTag(examId);
        else
            databaseUseCase.loadDataByCategory(examId);

        AdClickGuard adClickGuard = AdClickGuard.getInstance(this);

        // When AdClickGuard reports a ban, the banner container is emptied.
        if (!adClickGuard.isNotBanned()) {
            ((LinearLayout) findViewById(R.id.adView)).removeAllViews();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        questionListView.unregisterListener(this);
        questionUseCase.unregisterListener(this);
        databaseUseCase.unregisterListener(this);
    }



    @Override
    public void insertQuestion(QuestionEntity qe, int position) {

        // Called by the view for a toggle on an unmarked row. The position travels with the entity
        // so dataInsertedIntoDb can refresh the same row.
        databaseUseCase.insertData(qe, position);
    }

    @Override
    public void deleteQuestion(QuestionEntity qe, int position) {

        databaseUseCase.deleteData(qe, position);
    }

    @Override
    public void onSuccess(final List<QuestionEntity> questions) {

        // The list is handed to the view on the UI thread because showQuestions changes adapter
        // data and view visibility.
        runOnUiThread(new Runnable() {
            public void run() {

                questionListView.showQuestions(questions);
            }
        });
    }

    @Override
    public void onFailed(Exception ex) {

    }

    @Override
    public void dataLoadedFromDb(List<QuestionEntity> questions) {

        // The stored questions become the view's marked set before the full list is requested, so
        // rows bound afterwards already know which ones are marked.
        questionListView.setQuestions(questions);
        // The application context, exam id and stored list go to the question use case, which
        // answers through onSuccess or onFailed.
        questionUseCase.loadDataAndNotify(getApplicationContext(), examId, questions);
    }

    @Override
    public void dataInsertedIntoDb(QuestionEntity qe, final int position) {
        // The marked set is updated directly, while the row refresh is posted to the UI thread.
        // Rebinding that position makes the row read its new marked state.
        questionListView.addQuestion(qe);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                questionListView.removeItemAt(position);
            }
        });
    }

    @Override
    public void dataDeletedFromDb(QuestionEntity qe, final int position) {
        // Mirrors an insert: the entity leaves the marked set first, then its row is rebound on
        // the UI thread.
        questionListView.removeQuestion(qe);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                questionListView.removeItemAt(position);
            }
        });
    }

    @Override
    public void dataAllLoadedFromDb(List<QuestionEntity> questions) {

    }

    @Override
    public void dataAllDeletedFromDb() {

    }

    @Override
    public void shareQuestionItemView(View view) {

        try {
            // The row is captured and the launcher icon is stamped on as a watermark. Unlike the
            // result screen, capture errors are caught here too.
            Bitmap bitmap = BitmapUtils.addWatermark(BitmapUtils.captureView(view),
                    BitmapFactory.decodeResource(this.getResources() , R.mipmap.ic_launcher));

            // The current time in milliseconds gives each shared image its own file name.
            final File file = FileHelper.createFile(MyApplication.getAppContext(),
                    "shareImage" + Calendar.getInstance().getTimeInMillis() + ".jpg");
            FileOutputStream outputStream = new FileOutputStream(file);

            // Written at JPEG quality 100. The stream is flushed and closed so the file is
            // complete before it is shared.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            // The bitmap is recycled as soon as the file is written, because only the file is
            // shared from here on.
            bitmap.recycle();

            ShareHelper.share(this, "all", new ShareHelper.UriProvider() {
                @Override
                public Uri getUri() {
					// The URI is built lazily through the app's FileProvider authority, which has
					// to match a declared provider.
					return FileProvider.getUriForFile(QuestionListActivity.this,
                            "com.known.general_science_mcq_in_english_offline_science_quiz.fileprovider", file);
                }
            });
        }
        catch (Exception ex)  {
            // Any failure in capturing, writing or sharing ends in a short toast.
            Toast.makeText(this, R.string.share_failed_toast, Toast.LENGTH_SHORT).show();
        }

    }
}
