package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.ui.base.ViewLifecycleCallbacks;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/**
 * Asks before Home closes. Exit calls closeScreen; Stay calls onPlaceholderEvent.
 */
public class ExitDialog implements ViewLifecycleCallbacks {

    private final Context context;
    private final ExitDialogListener listener;
    private AlertDialog dialog;

    public ExitDialog(Context context, ExitDialogListener listener) {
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
                .setTitle(R.string.exit_dialog_title)
                .setMessage(R.string.exit_dialog_message)
                .setPositiveButton(R.string.exit_dialog_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.closeScreen();
                    }
                })
                .setNegativeButton(R.string.exit_dialog_stay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onPlaceholderEvent();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
    }

    public interface ExitDialogListener {
        void closeScreen();

        void onPlaceholderEvent();
    }
}
