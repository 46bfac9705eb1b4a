/*
 * Shows the outcome of a finished test. The summary arrives as a Parcelable "summary" extra,
 * survives recreation through the saved-state bundle, and is handed to a presenter view that
 * renders it. The activity is the presenter's listener only between onStart and onStop, so the
 * share and solutions buttons reach it only while it is started. Sharing turns a captured view
 * into a JPEG file and passes a FileProvider URI to ShareHelper. The toolbar menu can jump back to
 * HomeActivity in a cleared task.
 */
package com.belrerix.mcq.view.activity.modeltestresult;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;

import app.ui.base.BaseActivity;
import app.promo.AdClickGuard;

import com.belrerix.mcq.application.MyApplication;
import com.belrerix.mcq.model.pojo.v_generalize.ResultSummaryEntity;
import com.belrerix.mcq.view.activity.home.HomeActivity;
import com.belrerix.mcq.view.activity.solutionlist.SolutionListActivity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import util.BitmapUtils;
import util.FileHelper;
import util.ShareHelper;

public class TestResultActivity extends BaseActivity
        implements  TestResultPresenter.TestResultListener
{
    private TestResultPresenter presenter;

    private ResultSummaryEntity summary;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh launch reads the summary from the intent. After recreation it comes from the
        // bundle written in onSaveInstanceState under the same key.
        if (savedInstanceState == null) {
            this.summary = getIntent().getParcelableExtra("summary");
        }
        else {
            this.summary = savedInstanceState.getParcelable("summary");
        }

        // The presenter view comes from the ad manager's view factory and supplies both the
        // content view and the toolbar, so it must exist before setContentView and
        // setSupportActionBar.
        presenter = getAdManager().getViewFactory().createModelTestResultHolder(null);
        setContentView(presenter.getView());
        setSupportActionBar(presenter.getToolbar());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.label_exam_result));


        AdClickGuard adClickGuard = AdClickGuard.getInstance(this);
        adClickGuard.isNotBanned();
        setupPosterAdListener(findViewById(R.id.posterAdView));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_result_screen, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        switch (menuId)
        {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menuHome:
                Intent intent = new Intent(this, HomeActivity.class);
                // NEW_TASK combined with CLEAR_TASK clears the existing task before HomeActivity
                // starts, so HomeActivity becomes its root. The EXIT extra travels with it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("EXIT", true);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before calling super so the bundle holds the summary that onCreate reads back
        // when savedInstanceState is non-null.
        outState.putParcelable("summary", summary);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The summary is rendered again on every start, so coming back from the solutions list
        // redraws it from the stored field.
        presenter.showSummary(summary);
        presenter.registerListener(this);

        AdClickGuard adClickGuard = AdClickGuard.getInstance(this);
        // When AdClickGuard reports a ban, the banner container is emptied on each start.
        if (!adClickGuard.isNotBanned()) {
            ((LinearLayout) findViewById(R.id.adView)).removeAllViews();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unregisterListener(this);
    }


    @Override
    public void openSolutions() {

        Intent intent = new Intent(this, SolutionListActivity.class);
        // The solutions screen receives only the test id, under the "primaryId" key.
        intent.putExtra("primaryId", summary.getTestId());
        startActivity(intent);
    }

    @Override
    public void shareResult(View view) {

        // The capture happens before the try block, so only file creation, writing and sharing
        // errors reach the toast below. TestResultView passes its result panel as the view.
        Bitmap bitmap = BitmapUtils.captureView(view);
        try {
            // Appending the current time in milliseconds gives each share its own file name, of
            // the form shareImage<millis>.jpg.
            final File file = FileHelper.createFile(MyApplication.getAppContext(),
                    "shareImage" + Calendar.getInstance().getTimeInMillis() + ".jpg");
            FileOutputStream outputStream = new FileOutputStream(file);

            // Written at JPEG quality 100. The stream is flushed and closed before sharing, so the
            // file is complete when another app reads it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            // The URI is built lazily inside the provider through the app's FileProvider
            // authority. getUriForFile needs that authority to match a declared provider.
            ShareHelper.share(this, "all", new ShareHelper.UriProvider() {
                @Override
                public Uri getUri() {
					return FileProvider.getUriForFile(TestResultActivity.this,
                            "com.known.general_science_mcq_in_english_offline_science_quiz.fileprovider", file);
                }
            });
        }
        catch (Exception ex) {
            // A failure while creating, writing or sharing the file ends in a short toast instead
            // of a crash.
            Toast.makeText(this, R.string.share_failed_toast, Toast.LENGTH_SHORT).show();
        }

    }
}
