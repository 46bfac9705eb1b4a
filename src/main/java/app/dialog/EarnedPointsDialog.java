/*
 * Shows a one-off dialog with a number of earned points and a description of how they were earned.
 * Each value is filled into a format string from resources. bindView builds and shows a fresh
 * dialog on each call. initialize, onDestroy and the dismiss button all go through dismissDialog,
 * which closes whichever dialog the field last held.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.base.ViewLifecycleCallbacks;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

public class EarnedPointsDialog implements ViewLifecycleCallbacks {

    private AlertDialog dialog;
    private Context context;
    private int count;
    private String description;

    public EarnedPointsDialog(Context context, int count,String description) {
        this.context = context;
        this.count = count;
        this.description = description;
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
        // convertView is not used. The layout is inflated with a null parent, so it has no layout
        // params until the dialog attaches it.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_earned_points,null);

        String count = String.format(context.getResources().getString(R.string.dialog_earned_points_labelc),this.count);
        ((TextView) v.findViewById(R.id.labelCount)).setText(count);

        String description = String.format(context.getResources().getString(R.string.dialog_earned_points_labelh),this.description);
        ((TextView) v.findViewById(R.id.labelHow)).setText(description);

        v.findViewById(R.id.btnDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        dialog = builder.create();
        // The window attributes are changed before show, so the animation style is in place when
        // the dialog first appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCancelable(true);

        dialog.show();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
    }
}
