package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.ui.base.ViewLifecycleCallbacks;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/**
 * Offers the Facebook page or the Facebook group.
 */
public class JoinFbDialog implements ViewLifecycleCallbacks {

    private final Context context;
    private final JoinFbDialogListener listener;
    private AlertDialog dialog;

    public JoinFbDialog(Context context, JoinFbDialogListener listener) {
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
                .setTitle(R.string.join_fb_dialog_title)
                .setMessage(R.string.join_fb_dialog_message)
                .setPositiveButton(R.string.join_fb_dialog_page, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onPageClicked();
                    }
                })
                .setNeutralButton(R.string.join_fb_dialog_group, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onGroupClicked();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
    }

    public interface JoinFbDialogListener {
        void onPageClicked();

        void onGroupClicked();
    }
}
