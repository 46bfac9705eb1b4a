/*
 * Asks the user to confirm submitting a test. One AlertDialogView is built in the constructor and
 * reused on each show. showSubmitDialog with timeFinished true switches to the time-up message,
 * hides cancel and blocks back and outside taps, so submit is the only way out. bindView restores
 * the default message and the cancel button. Each button closes the dialog, calls onSubmit or
 * onCancel, then calls onActionComplete, and closing by back or an outside tap calls no listener
 * method.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.base.ViewLifecycleCallbacks;
import com.belrerix.mcq.view.customview.AlertDialogView;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

public class SubmitTestDialog implements ViewLifecycleCallbacks{

    private SubmitTestListener listener;

    private AlertDialog dialog;

    private AlertDialogView dialogView;
    private Context context;

    public SubmitTestDialog(Context context,SubmitTestListener listener) {
        this.context = context;
        this.listener = listener;

        dialogView = new AlertDialogView(context);
        dialogView.setTitle(context.getResources().getString(R.string.label_submit_test_title));
        dialogView.setMessage(context.getResources().getString(R.string.label_submit_test_message));
        dialogView.setPositiveButton(context.getResources().getString(R.string.label_submit).toUpperCase(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers read the dialog field at click time, so they close the dialog from
                // whichever show method ran last.
                if (dialog != null)
                    if (dialog.isShowing()) dialog.dismiss();
                if(SubmitTestDialog.this.listener != null) SubmitTestDialog.this.listener.onSubmit();
                if(SubmitTestDialog.this.listener != null) SubmitTestDialog.this.listener.onActionComplete();
            }
        });
        dialogView.setNeutralButton(context.getResources().getString(R.string.label_cancel).toUpperCase(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    if (dialog.isShowing()) dialog.dismiss();
                if(SubmitTestDialog.this.listener != null) SubmitTestDialog.this.listener.onCancel();
                if(SubmitTestDialog.this.listener != null) SubmitTestDialog.this.listener.onActionComplete();
            }
        });
    }

    private void dismissDialog() {
        if (dialog != null)
            if (dialog.isShowing()) dialog.dismiss();
    }
    /**
     * A call while the dialog is visible is ignored. With timeFinished false, the message and
     * cancel button are left as the shared view last had them. They stay in the time-up state if
     * an earlier call set it and no bindView has run since.
     */
    public void showSubmitDialog(boolean timeFinished) {

        if (dialog != null)
            if (dialog.isShowing()) return;

        if(timeFinished){
            dialogView.setMessage(context.getResources().getString(R.string.label_submit_test_message_time_finished));
            dialogView.getNeutralButton().setVisibility(View.GONE);
        }

        // The shared view may still belong to the previous dialog. Detaching it first avoids an
        // IllegalStateException when the new dialog adds it.
        if (dialogView.getParent() != null)
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        LinearLayout nativeAdContainer = (LinearLayout) dialogView.getNativeAdContainer();
        try {
            nativeAdContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            nativeAdContainer.setVisibility(View.GONE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        dialog = builder.create();
        // Cancelable only when time is left: timeFinished true gives false, so the time-up dialog
        // ignores back and outside taps.
        dialog.setCancelable(!timeFinished);

        dialog.show();
    }

    @Override
    public void initialize() {
        dismissDialog();
    }

    @Override
    public void bindView(View convertView) {

        if (dialog != null)
            if (dialog.isShowing()) return;

        // Clears any earlier time-up state from the shared view before it is shown again.
        dialogView.setMessage(context.getResources().getString(R.string.label_submit_test_message));
        dialogView.getNeutralButton().setVisibility(View.VISIBLE);

        if (dialogView.getParent() != null)
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        LinearLayout nativeAdContainer = (LinearLayout) dialogView.getNativeAdContainer();
        try {
            nativeAdContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            nativeAdContainer.setVisibility(View.GONE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCancelable(true);

        dialog.show();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
    }

    public interface SubmitTestListener{
        void onSubmit();
        void onActionComplete();
        void onCancel();
    }
}
