/*
 * Checks the category list screen opened with the boolean extra "_ie_eam_" set to true. Tapping
 * the first category shows a progress dialog. If the test finishes building while the screen is
 * stopped, coming back must have closed that dialog and shown the start dialog. The start dialog's
 * negative mark must read with a decimal point even when the default locale uses a comma.
 */
package com.belrerix.mcq.view.activity.categorylist;

import static com.belrerix.mcq.view.activity.Screens.row;
import static com.belrerix.mcq.view.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrerix.mcq.model.room_db.AppDatabase;
import com.belrerix.mcq.view.activity.Screens;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    @After
    public void closeDatabase() {
        // The database is a singleton that would be shared with the next test, so it is closed and
        // dropped here.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        AppDatabase.destroyInstance();
    }

    @Test
    public void practiceTestBuiltWhileAwayEndsTheWaitAndOffersItsStartInACommaDecimalLocale() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Drops any leftover instance so the import fills a fresh one.
        AppDatabase.destroyInstance();
        Screens.importData(app);
        Locale given = Locale.getDefault();
        // German formatting writes 0.25 as 0,25, so an expected point shows the label does not
        // follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            ActivityController<CategoryListActivity> practice = Robolectric.buildActivity(CategoryListActivity.class,
                    new Intent(app, CategoryListActivity.class).putExtra("_ie_eam_", true)).setup();
            RecyclerView list = practice.get().findViewById(R.id.listCategory);
            row(list, 0).performClick();
            // The tap's progress dialog, kept so its state can be checked after the screen comes
            // back.
            ProgressDialog wait = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
            // The screen is stopped before the test is ready, so the ready result arrives while
            // the screen is away.
            practice.pause().stop();
            // The start dialog is the first dialog that has R.id.labelW.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.labelW) != null);
            practice.restart().resume();

            assertFalse(wait.isShowing());
            AlertDialog start = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("-0.25 Marks", ((TextView) start.findViewById(R.id.labelW)).getText().toString());
        } finally {
            // The default locale is JVM-wide and would otherwise leak into later tests.
            Locale.setDefault(given);
        }
    }
}
