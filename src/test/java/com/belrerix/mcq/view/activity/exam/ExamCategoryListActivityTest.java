/*
 * Checks the exam category screen. Opening the Physics category and tapping its first leaf shows
 * an exam dialog, and whether its not-enough-points label appears depends on the points stored in
 * SecurePrefs. Cancelling that dialog or pressing back on it must bring the leaf list back, start
 * no activity and leave the points unchanged. The dialog's negative mark must use a decimal point
 * under a comma-decimal locale. Each test imports the data into a new database and closes it
 * afterwards.
 */
package com.belrerix.mcq.view.activity.exam;

import static com.belrerix.mcq.view.activity.Screens.row;
import static com.belrerix.mcq.view.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

import app.promo.SecurePrefs;

@RunWith(RobolectricTestRunner.class)
public class ExamCategoryListActivityTest {

    @After
    public void closeDatabase() {
        // Closed and dropped so the next test's import starts from a new instance.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        AppDatabase.destroyInstance();
    }

    /** Exam → Physics → its first leaf; gives the exam dialog once it shows. */
    private static AlertDialog openFirstPhysicsLeaf(ExamCategoryListActivity exam, RecyclerView list) throws Exception {
        // The first top-level row is expected to be Physics; the wait ends only when the list is
        // visible again under that title.
        row(list, 0).performClick();
        waitFor(() -> list.getVisibility() == View.VISIBLE && "Physics".contentEquals(exam.getSupportActionBar().getTitle()));
        return tapLeafForExamDialog(list);
    }

    /** Taps the first leaf; gives the exam dialog once it shows. */
    private static AlertDialog tapLeafForExamDialog(RecyclerView list) throws Exception {
        row(list, 0).performClick();
        // the progress dialog comes first, then the exam dialog
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.labelNotEnoughPoint) != null);
        // The exam dialog is told apart from the progress dialog that comes before it by its
        // R.id.labelNotEnoughPoint view.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static ExamCategoryListActivity startWithPoints(Application app, int points) throws Exception {
        AppDatabase.destroyInstance();
        Screens.importData(app);
        // Written before the activity is built, so the screen sees this total when the leaf is
        // tapped.
        SecurePrefs.getInstance(app).putInt("_key_total_points_earned_", points);
        return Robolectric.buildActivity(ExamCategoryListActivity.class,
                new Intent(app, ExamCategoryListActivity.class).putExtra("_ie_title_", "Exam")).setup().get();
    }

    private static void assertPhysicsLeavesListed(ExamCategoryListActivity exam, RecyclerView list) throws Exception {
        // A list still hidden, or a progress bar still showing, would mean the screen is stuck
        // waiting after the dialog closed.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, exam.findViewById(R.id.progress_bar).getVisibility());
        // "Motion and Force" is the first Physics leaf in the shipped data, and the title must
        // still be Physics rather than the top level.
        assertEquals("Motion and Force", ((TextView) row(list, 0).findViewById(R.id.labelTitle)).getText().toString());
        assertEquals("Physics", exam.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void cancellingTheNotEnoughPointsDialogListsTheLeavesAgain() throws Exception {
        ExamCategoryListActivity exam = startWithPoints(RuntimeEnvironment.getApplication(), 0);
        RecyclerView list = exam.findViewById(R.id.listCategory);

        AlertDialog notEnough = openFirstPhysicsLeaf(exam, list);
        // With 0 points the label is shown.
        assertEquals(View.VISIBLE, notEnough.findViewById(R.id.labelNotEnoughPoint).getVisibility());
        // btnPositive is the button the test name calls cancelling.
        notEnough.findViewById(R.id.btnPositive).performClick();

        assertPhysicsLeavesListed(exam, list);
    }

    @Test
    public void backOnTheExamDialogListsTheLeavesAgainAndStartsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ExamCategoryListActivity exam = startWithPoints(app, 10);
        RecyclerView list = exam.findViewById(R.id.listCategory);

        AlertDialog startDialog = openFirstPhysicsLeaf(exam, list);
        // With 10 points the label stays hidden, so this is the start dialog.
        assertEquals(View.GONE, startDialog.findViewById(R.id.labelNotEnoughPoint).getVisibility());
        startDialog.onBackPressed();
        // Dismissal goes through the main looper, so the test waits for it.
        waitFor(() -> !startDialog.isShowing());

        assertPhysicsLeavesListed(exam, list);
        // Back must start no exam and spend no points: the total is still the 10 written at the
        // start.
        assertNull(shadowOf(exam).getNextStartedActivity());
        assertEquals(10, SecurePrefs.getInstance(app).getInt("_key_total_points_earned_"));
        // the leaves answer taps again: the same leaf opens its exam dialog anew
        assertNotSame(startDialog, tapLeafForExamDialog(list));
    }

    @Test
    public void examDialogShowsTheFractionalNegativeMarkInACommaDecimalLocale() throws Exception {
        Locale given = Locale.getDefault();
        // Under this comma-decimal locale the mark must still read -0.25; the finally block
        // restores the JVM-wide default.
        Locale.setDefault(Locale.GERMANY);
        try {
            ExamCategoryListActivity exam = startWithPoints(RuntimeEnvironment.getApplication(), 10);
            AlertDialog dialog = openFirstPhysicsLeaf(exam, exam.findViewById(R.id.listCategory));
            assertEquals("-0.25 Marks", ((TextView) dialog.findViewById(R.id.labelW)).getText().toString());
        } finally {
            Locale.setDefault(given);
        }
    }
}
