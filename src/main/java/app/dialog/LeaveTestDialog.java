/*
 * Asks whether to leave a running test. One AlertDialogView is built in the constructor and reused
 * on every bindView. The leave and cancel buttons each close the dialog, call onLeave or onCancel,
 * and then call onActionComplete. The listener therefore sees the specific choice before the
 * shared completion call. Closing by back or an outside tap calls no listener method.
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

public class LeaveTestDialog implements ViewLifecycleCallbacks {

    private LeaveTestListener listener;

    private AlertDialog dialog;

    /**
     * Built once per instance and kept across shows, so its title, message and buttons are set
     * only in the constructor.
     */
    private AlertDialogView dialogView;
    private Context context;

    public LeaveTestDialog(Context context,LeaveTestListener listener) {
        this(context, listener, R.string.label_leave_test_title, R.string.label_leave_test_message);
    }

    /**
     * Same buttons and listener, with another title and message (the practice test's wording).
     */
    protected LeaveTestDialog(Context context, LeaveTestListener listener, int titleRes, int messageRes) {
        this.context = context;
        this.listener = listener;

        dialogView = new AlertDialogView(context);
        dialogView.setTitle(context.getResources().getString(titleRes));
        dialogView.setMessage(context.getResources().getString(messageRes));
        // Both handlers read the dialog field when clicked, not when built, so they close
        // whichever dialog bindView created last.
        dialogView.setPositiveButton(context.getResources().getString(R.string.label_leave).toUpperCase(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    if (dialog.isShowing()) dialog.dismiss();
                if(LeaveTestDialog.this.listener != null) LeaveTestDialog.this.listener.onLeave();
                if(LeaveTestDialog.this.listener != null) LeaveTestDialog.this.listener.onActionComplete();
            }
        });
        dialogView.setNeutralButton(context.getResources().getString(R.string.label_cancel).toUpperCase(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    if (dialog.isShowing()) dialog.dismiss();
                if(LeaveTestDialog.this.listener != null) LeaveTestDialog.this.listener.onCancel();
                if(LeaveTestDialog.this.listener != null) LeaveTestDialog.this.listener.onActionComplete();
            }
        });
    }

    private void dismissDialog() {
        if (dialog != null)
            if (dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void initialize() {
        dismissDialog();
    }

    @Override
    public void bindView(View convertView) {

        // A call while the dialog is visible does nothing. After the dialog is closed, a new
        // AlertDialog wraps the same view.
        if (dialog != null)
            if (dialog.isShowing()) return;


        // The reused view may still be attached to the previous dialog's content. A view can have
        // only one parent, and adding it to a new dialog while it is still attached throws
        // IllegalStateException.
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

    public interface LeaveTestListener{
        void onLeave();
        void onActionComplete();
        void onCancel();
    }
}
