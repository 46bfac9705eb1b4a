/*
 * Shows the same exam summary layout as the open dialog and starts the exam when the button is
 * tapped. Unlike that dialog, it has no lock handling and shows the point cost as "0". The mark
 * settings are read from SecurePrefs on each showExamDialog call. The listener hears only
 * onStartExam, and closing by back or an outside tap reports nothing.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.ViewLifecycleCallbacks;
import app.promo.SecurePrefs;
import com.belrerix.mcq.model.pojo.v_generalize.ExamInfo;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ExamStartDialog implements ViewLifecycleCallbacks {

    private ExamStartListener listener;

    private AlertDialog dialog;

    private Context context;
    public ExamStartDialog(Context context, ExamStartListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private String getDisplayTitle(ExamInfo examInfo) {
        if (!examInfo.isLocked()) return examInfo.getTitle();
        return examInfo.getTitle();
    }

    private void dismissDialog() {
        if (dialog != null)
            if (dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Only whole seconds count: 59999 ms gives 59 s, shown as "0:59 Min".
     */
    private String formatDuration(long millis) {
        long seconds = (millis / 1000);
        long min = seconds / 60;
        long sec = seconds % 60;
        return min + ":" + String.format("%02d", sec) + " Min";
    }

    /**
     * A second call while a dialog is visible is ignored. Otherwise a new view and dialog replace
     * the ones the field held before.
     */
    public void showExamDialog(ExamInfo examInfo) {
        if (dialog != null)
            if (dialog.isShowing()) return;

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_open_exam, null);

        LinearLayout nativeAdContainer = v.findViewById(R.id.adFrameLayoutHolder);
        try {
            nativeAdContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            nativeAdContainer.setVisibility(View.GONE);
        }

        ((TextView) v.findViewById(R.id.labelTitle)).setText(getDisplayTitle(examInfo));
        ((TextView) v.findViewById(R.id.labelQ)).setText(String.valueOf(examInfo.getTotalQ()));
        ((TextView) v.findViewById(R.id.labelM)).setText(String.valueOf(Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(examInfo.getTotalMark()))));
        ((TextView) v.findViewById(R.id.labelT)).setText(formatDuration(examInfo.getTotalTime()));
        ((TextView) v.findViewById(R.id.labelP)).setText("0");

        // The penalty is 0 unless the negative-mark flag is set. It is printed after a round trip
        // through DecimalFormat and Double, so 0.5 shows as "-0.5 Marks" and 1 as "-1.0 Marks".
        float negativeMark = 0.00f;
        if (SecurePrefs.getInstance(context).getBoolean("_key_negative_mark_enabled_"))
            negativeMark = SecurePrefs.getInstance(context).getFloat("_key_negative_mark_per_ques_");
        ((TextView) v.findViewById(R.id.labelW)).setText(String.format("-%s Marks", String.valueOf(Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(negativeMark)))));

        // 0.00f is passed as the default for a missing setting, which shows as "+0.0 Marks".
        float markPerQuestion = SecurePrefs.getInstance(context).getFloat("key_mark_per_ques_", 0.00f);
        ((TextView) v.findViewById(R.id.labelC)).setText(String.format("+%s Marks", String.valueOf(Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(markPerQuestion)))));


        String btnStarExamText = context.getResources().getString(R.string.start_test_dialog).toUpperCase();
        TextView btn = v.findViewById(R.id.btnPositive);
        btn.setText(btnStarExamText);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so a listener that opens another
                // screen or dialog does not find this one still showing.
                if (dialog != null) if (dialog.isShowing()) dialog.dismiss();
                if(listener != null) listener.onStartExam(examInfo);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCancelable(true);

        dialog.show();
    }

    @Override
    public void initialize() {
        dismissDialog();
    }

    /**
     * Empty; this dialog is shown only through showExamDialog.
     */
    @Override
    public void bindView(View convertView) {

    }

    @Override
    public void onDestroy() {
        dismissDialog();
    }

    public interface ExamStartListener {
        void onStartExam(ExamInfo examInfo);
    }
}
