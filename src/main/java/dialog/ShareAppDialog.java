package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.ui.base.ViewLifecycleCallbacks;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/**
 * Shares the app either as its APK file or as its store link.
 */
public class ShareAppDialog implements ViewLifecycleCallbacks {

    private final Context context;
    private final ShareAppDialogListener listener;
    private AlertDialog dialog;

    public ShareAppDialog(Context context, ShareAppDialogListener listener) {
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
                .setTitle(R.string.share_app_dialog_title)
                .setPositiveButton(R.string.share_app_dialog_apk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onShareApk();
                    }
                })
                .setNeutralButton(R.string.share_app_dialog_link, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onShareLink();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
    }

    public interface ShareAppDialogListener {
        void onShareApk();

        void onShareLink();
    }
}
