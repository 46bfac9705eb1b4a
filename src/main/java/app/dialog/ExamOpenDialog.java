/*
 * Shows an exam's summary and lets the user start it or back out. The summary covers question
 * count, total marks, time, point cost, and marks per right and wrong answer. showExamDialog reads
 * the mark settings from SecurePrefs on each call, so a changed setting shows up the next time the
 * dialog opens. A locked exam that the caller has not unlocked gets a not-enough-points note in
 * place of the details, and its button becomes cancel. The listener learns the outcome through
 * onStartExam and onDismissed, while initialize and onDestroy only close a showing dialog.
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

public class ExamOpenDialog implements ViewLifecycleCallbacks {

    private ExamOpenListener listener;

    private AlertDialog dialog;

    private Context context;
    public ExamOpenDialog(Context context, ExamOpenListener listener) {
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
     * Integer division drops leftover milliseconds. For example, 125000 ms gives 125 s, which is 2
     * min and 5 s, returned as "2:05 Min".
     */
    private String formatDuration(long millis) {
        long seconds = (millis / 1000);
        long min = seconds / 60;
        long sec = seconds % 60;
        return min + ":" + String.format("%02d", sec) + " Min";
    }

    /**
     * Returns at once while a dialog is showing, so a repeated tap cannot stack a second one. Once
     * the dialog is closed, the next call replaces it with a new one.
     */
    public void showExamDialog(ExamInfo examInfo, boolean isUnLocked) {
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
        ((TextView) v.findViewById(R.id.labelP)).setText("-" + context.getResources().getInteger(R.integer.need_points_per_exam));

        // The wrong-answer penalty stays 0 unless the negative-mark flag is set in SecurePrefs.
        // When it is set, the stored per-question value is shown, so 0.25 becomes "-0.25 Marks".
        float negativeMark = 0.00f;
        if (SecurePrefs.getInstance(context).getBoolean("_key_negative_mark_enabled_"))
            negativeMark = SecurePrefs.getInstance(context).getFloat("_key_negative_mark_per_ques_");
        ((TextView) v.findViewById(R.id.labelW)).setText(String.format("-%s Marks", String.valueOf(Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(negativeMark)))));

        // Marks are rounded to at most two decimals with US symbols, so Double.valueOf can parse
        // the dot. The round trip then prints whole numbers with a trailing .0: 2.5f gives "+2.5
        // Marks" and 2f gives "+2.0 Marks".
        float markPerQuestion = SecurePrefs.getInstance(context).getFloat("key_mark_per_ques_", 0.00f);
        ((TextView) v.findViewById(R.id.labelC)).setText(String.format("+%s Marks", String.valueOf(Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(markPerQuestion)))));


        String btnStarExamText = context.getResources().getString(R.string.start_test_dialog).toUpperCase();
        // Only a locked exam with isUnLocked false reaches this branch. The button keeps the same
        // click handler, which then skips onStartExam, closes the dialog and reports onDismissed.
        if (!isUnLocked && examInfo.isLocked()) {
            btnStarExamText = context.getResources().getString(R.string.label_cancel).toUpperCase();
            v.findViewById(R.id.holderExamDetails).setVisibility(View.GONE);
            v.findViewById(R.id.labelNotEnoughPoint).setVisibility(View.VISIBLE);
        }

        TextView btn = v.findViewById(R.id.btnPositive);
        btn.setText(btnStarExamText);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. onStartExam fires only for an unlocked exam or when
                // isUnLocked is true. onDismissed always fires last, as it does on a cancel.
                if (dialog != null) if (dialog.isShowing()) dialog.dismiss();
                if (listener != null) {
                    if (!examInfo.isLocked()) listener.onStartExam(examInfo);
                    else {
                        if (isUnLocked) {
                            if (examInfo.isLocked()) listener.onStartExam(examInfo);
                        }
                    }
                }
                if (listener != null) listener.onDismissed();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Closing with back or an outside tap starts nothing and tells the listener onDismissed.
        dialog.setCancelable(true);
        dialog.setOnCancelListener(d -> { if (listener != null) listener.onDismissed(); });

        dialog.show();
    }

    @Override
    public void initialize() {
        dismissDialog();
    }

    @Override
    public void bindView(View convertView) {

    }

    @Override
    public void onDestroy() {
        dismissDialog();
    }

    public interface ExamOpenListener {
        void onDismissed();

        void onStartExam(ExamInfo examInfo);
    }
}
