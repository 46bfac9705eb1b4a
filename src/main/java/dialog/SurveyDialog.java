/*
 * Builds a one-button dialog with a title and a message and reports its positive click to the
 * listener; HomeDialog handles showing and dismissal.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/**
 * Tells how the solved/total count on Home is made. Its button calls onSurveyOkClicked.
 */
public class SurveyDialog extends HomeDialog {

    private final SurveyDialogListener listener;

    public SurveyDialog(Context context, SurveyDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void build(AlertDialog.Builder builder) {
        // There is only a positive button and no cancel listener, so closing the dialog any other
        // way never calls onSurveyOkClicked.
        builder.setTitle(R.string.survey_dialog_title)
                .setMessage(R.string.survey_dialog_message)
                .setPositiveButton(R.string.survey_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onSurveyOkClicked();
                    }
                });
    }

    public interface SurveyDialogListener {
        void onSurveyOkClicked();
    }
}
