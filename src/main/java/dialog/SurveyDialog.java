package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.ui.base.ViewLifecycleCallbacks;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/**
 * Tells how the solved/total count on Home is made. Its button calls onPlaceholderAction.
 */
public class SurveyDialog implements ViewLifecycleCallbacks {

    private final Context context;
    private final SurveyDialogListener listener;
    private AlertDialog dialog;

    public SurveyDialog(Context context, SurveyDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void initialize() {
        dismissDialog();
    }

    @Override
    public void bindView(View rootView) {
        if (dialog != null && dialog.isShowing()) return;
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.survey_dialog_title)
                .setMessage(R.string.survey_dialog_message)
                .setPositiveButton(R.string.survey_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onPlaceholderAction();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
    }

    public interface SurveyDialogListener {
        void onPlaceholderAction();
    }
}
