/*
 * Shows the user's favourite questions stored in the Room database and lets them be deleted or
 * shared as images. onStart registers the row holder and AppDatabaseUseCase listeners and requests
 * all rows. Results come back through the dataAll…/dataDeleted… callbacks. Each callback updates
 * the holder's data first, then refreshes the list inside runOnUiThread. Sharing renders a row
 * view to a watermarked JPEG and hands it to ShareHelper through a FileProvider URI.
 */
package com.belrerix.mcq.view.activity.favquestionlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;

import app.ui.base.BaseActivity;

import com.belrerix.mcq.application.MyApplication;
import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.model.room_db.AppDatabaseUseCase;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import app.promo.AdClickGuard;
import row.RowViewHolder;
import util.BitmapUtils;
import util.FileHelper;
import util.ShareHelper;

public class FavQListActivity extends BaseActivity implements RowViewHolder.RowViewHolderListener, AppDatabaseUseCase.Listener {
    private RowViewHolder favView;
    private String title;
    private AppDatabaseUseCase dbUseCase;

    public static void start(Context context) {
        Intent intent = new Intent(context, FavQListActivity.class);
        intent.putExtra("_ie_title_", context.getResources().getString(R.string.label_fav_ques));
        context.startActivity(intent);
    }

    @Override
    public void onItemClicked(QuestionEntity item, int position) {

    }

    @Override
    public void dataAllDeletedFromDb() {
        // A null list stands for the empty state after a clear-all. It is set as data before the
        // visible list is cleared.
        final List<QuestionEntity> empty = null;
        favView.setData(empty);
        // runOnUiThread runs the block at once when already on the UI thread, and posts it
        // otherwise, so these callbacks may arrive from a worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                favView.showItems(empty);
                favView.clearItems();
                favView.refresh();
            }
        });
    }

    @Override
    public void dataAllLoadedFromDb(final List<QuestionEntity> items) {
        favView.setData(items);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                favView.showItems(items);

                favView.refresh();
            }
        });

    }

    @Override
    public void dataDeletedFromDb(QuestionEntity item, int position) {

        // The item leaves the data set immediately. The visible list is cleared and rebuilt on the
        // UI thread.
        favView.removeItem(item);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                favView.clearItems();
                favView.refresh();
            }
        });
    }

    @Override
    public void dataInsertedIntoDb(QuestionEntity item, int position) {

    }

    @Override
    public void dataLoadedFromDb(List<QuestionEntity> items) {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favView = getAdManager().getViewFactory().createRowHolder(null);
        dbUseCase = new AppDatabaseUseCase(AppDatabase.getInstance(this));
        setContentView(favView.getView());
        if (savedInstanceState == null)
            title = getIntent().getStringExtra("_ie_title_");
        else
            title = savedInstanceState.getString("_ie_title_");

        setSupportActionBar(favView.getToolbar());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        setupPosterAdListener(findViewById(R.id.posterAdView));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fav_screen, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Deletes every stored favourite. The list empties when dataAllDeletedFromDb arrives.
            case R.id.clearAll: {
                dbUseCase.deleteAllData();
                return true;
            }
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("_ie_title_", title);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        favView.registerListener(this);
        dbUseCase.registerListener(this);
        // Runs on every start, so returning to this screen reloads favourites saved elsewhere.
        dbUseCase.loadAllData();

        if(!AdClickGuard.getInstance(this).isNotBanned()){
            LinearLayout adview = findViewById(R.id.adView);
            adview.removeAllViews();
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        favView.unregisterListener(this);
        dbUseCase.unregisterListener(this);
    }


    @Override
    public void onDeleteRequested(final QuestionEntity item, int position) {
        // The position goes along so that dataDeletedFromDb can report which row was removed.
        dbUseCase.deleteData(item, position);
    }

    @Override
    public void shareQuestionItemView(View view) {

        try {
            Bitmap bitmap = BitmapUtils.captureView(view);
            // The launcher icon is drawn onto the captured row as a watermark.
            Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

            Bitmap finalBitmap = BitmapUtils.addWatermark(bitmap, overlayBitmap);

            // The current time in milliseconds makes each shared file name distinct.
            final File file = FileHelper.createFile(MyApplication.getAppContext(), "shareImage" + Calendar.getInstance().getTimeInMillis() + ".jpg");


            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 100. The bitmap is recycled only after the file is written and
            // closed.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            finalBitmap.recycle();
            ShareHelper.share(this, "all", new ShareHelper.UriProvider() {
                @Override
                public Uri getUri() {
                    // The authority string must match the one declared for the app's FileProvider,
                    // or getUriForFile throws.
                    return FileProvider.getUriForFile(FavQListActivity.this, "com.known.general_science_mcq_in_english_offline_science_quiz.fileprovider", file);
                }
            });
        }catch (Exception ex){
            // Any failure while capturing, writing or sharing ends in this short toast.
            Toast.makeText(this, R.string.share_failed_toast, Toast.LENGTH_SHORT).show();
        }
    }
}
