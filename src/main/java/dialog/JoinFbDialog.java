/*
 * Builds a dialog with two choices: the page on the positive button and the group on the neutral
 * button. Each click is forwarded to the listener given at construction, and HomeDialog decides
 * when the dialog shows and closes.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/**
 * Offers the Facebook page or the Facebook group.
 */
public class JoinFbDialog extends HomeDialog {

    private final JoinFbDialogListener listener;

    public JoinFbDialog(Context context, JoinFbDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void build(AlertDialog.Builder builder) {
        // No negative button and no cancel listener are set, so cancelling the dialog calls
        // neither listener method.
        builder.setTitle(R.string.join_fb_dialog_title)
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
                });
    }

    /**
     * Implemented by whoever opens the dialog. Each method runs once for each click on its button.
     */
    public interface JoinFbDialogListener {
        void onPageClicked();

        void onGroupClicked();
    }
}
