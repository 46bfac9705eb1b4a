/*
 * Reuses LeaveTestDialog with only its title and message strings changed, and passes the caller's
 * listener straight through.
 */
package dialog;

import android.content.Context;

import app.dialog.LeaveTestDialog;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/**
 * The leave confirmation of a practice test: LeaveTestDialog with the practice wording.
 */
public class PracticeLeaveDialog extends LeaveTestDialog {

    public PracticeLeaveDialog(Context context, LeaveTestListener listener) {
        super(context, listener, R.string.label_leave_practice_title, R.string.label_leave_practice_message);
    }
}
