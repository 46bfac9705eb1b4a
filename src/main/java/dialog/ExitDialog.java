/*
 * Builds its AlertDialog through HomeDialog's build hook, with Exit as the positive button and
 * Stay as the negative one. The listener is stored at construction and called directly from each
 * button, so it must not be null.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/**
 * Asks before Home closes. Exit calls closeScreen; Stay calls onStayClicked.
 */
public class ExitDialog extends HomeDialog {

    private final ExitDialogListener listener;

    public ExitDialog(Context context, ExitDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void build(AlertDialog.Builder builder) {
        // Only the two listener calls happen here. Closing the dialog after a tap is left to
        // AlertDialog's own button handling.
        builder.setTitle(R.string.exit_dialog_title)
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
                        listener.onStayClicked();
                    }
                });
    }

    public interface ExitDialogListener {
        void closeScreen();

        void onStayClicked();
    }
}
