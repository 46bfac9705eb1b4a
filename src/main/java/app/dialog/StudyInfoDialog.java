/*
 * Shows a study notice with a single "got it" button and reports that tap through onGotIt.
 * showStudyInfo chooses between an all-questions message and a message with a question count
 * filled into a format string. bindView always fills in a count of 30. Both build a fresh,
 * non-cancelable dialog, so the button is the only way a user can close it. initialize and
 * onDestroy close it from code without calling the listener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.ViewLifecycleCallbacks;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

public class StudyInfoDialog implements ViewLifecycleCallbacks {

    private StudyInfoListener listener;

    private AlertDialog dialog;

    private Context context;

    public StudyInfoDialog(Context context, StudyInfoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void dismissDialog() {
        if (dialog != null)
            if (dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Ignored while a dialog is showing. When allQuestionCovered is true, questionCount is not
     * used. Otherwise a count such as 25 is placed into the description's format string.
     */
    public void showStudyInfo(boolean allQuestionCovered, int questionCount) {
        if (dialog != null)
            if (dialog.isShowing()) return;

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_study_info, null);

        LinearLayout nativeAdContainer = v.findViewById(R.id.adFrameLayoutHolder);

        try {
            nativeAdContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            nativeAdContainer.setVisibility(View.GONE);
        }


        TextView labelMessage = v.findViewById(R.id.labelMessage);
        if (allQuestionCovered)
            labelMessage.setText(context.getResources().getString(R.string.study_all_questions));
        else
            labelMessage.setText(String.format(context.getResources().getString(R.string.dialog_study_info_desc), questionCount));

        v.findViewById(R.id.btnGotIt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    if (dialog.isShowing()) dialog.dismiss();
                // The dialog closes before the listener is notified, so the listener may open
                // another dialog on this instance. showStudyInfo refuses only while one is
                // showing.
                if (listener != null) listener.onGotIt();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Back and outside taps do nothing, so onGotIt fires for each dialog the user closes.
        dialog.setCancelable(false);

        dialog.show();
    }


    @Override
    public void initialize() {
        dismissDialog();
    }

    /**
     * convertView is not used. This repeats showStudyInfo's steps for the partial-coverage case,
     * with the count fixed at 30.
     */
    @Override
    public void bindView(View convertView) {
        if (dialog != null)
            if (dialog.isShowing()) return;

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_study_info, null);

        LinearLayout nativeAdContainer = v.findViewById(R.id.adFrameLayoutHolder);

        try {
            nativeAdContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            nativeAdContainer.setVisibility(View.GONE);
        }


        ((TextView) v.findViewById(R.id.labelMessage)).setText(String.format(context.getResources().getString(R.string.dialog_study_info_desc), 30));

        v.findViewById(R.id.btnGotIt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    if (dialog.isShowing()) dialog.dismiss();
                if (listener != null) listener.onGotIt();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // This dialog is not cancelable either, so the user can leave it only through the button
        // and onGotIt.
        dialog.setCancelable(false);

        dialog.show();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
    }

    public interface StudyInfoListener {
        void onGotIt();
    }
}
