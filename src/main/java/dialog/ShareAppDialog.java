/*
 * Builds a titled dialog with two buttons: APK on the positive button and link on the neutral
 * button. Each click is forwarded to the listener, and HomeDialog decides when the dialog shows
 * and closes.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/**
 * Shares the app either as its APK file or as its store link.
 */
public class ShareAppDialog extends HomeDialog {

    private final ShareAppDialogListener listener;

    public ShareAppDialog(Context context, ShareAppDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void build(AlertDialog.Builder builder) {
        // Only a title is set and no message, so the two button labels carry the whole choice;
        // cancelling calls neither listener method.
        builder.setTitle(R.string.share_app_dialog_title)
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
                });
    }

    /**
     * The caller does the actual sharing; the dialog only reports which of the two ways was
     * picked.
     */
    public interface ShareAppDialogListener {
        void onShareApk();

        void onShareLink();
    }
}
