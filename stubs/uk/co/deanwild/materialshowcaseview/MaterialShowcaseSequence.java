// Stand-in for MaterialShowcaseView's MaterialShowcaseSequence (library not served here): shows
// its items one after another, each once per sequence id; the progress is kept in the app's
// preferences, so a sequence that has run to its end (hasFired) never shows again.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {

    private static final int FIRED = -1;

    private final Activity activity;
    private final String sequenceId;
    private final SharedPreferences prefs;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();
    private OnSequenceItemShownListener listener;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
        this.prefs = activity.getSharedPreferences("material_showcaseview_prefs", Activity.MODE_PRIVATE);
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    /**
     * The library also offers setOnItemDismissedListener; only the shown listener exists here.
     */
    public void setOnItemShownListener(OnSequenceItemShownListener listener) {
        this.listener = listener;
    }

    public boolean hasFired() {
        return prefs.getInt("status_" + sequenceId, 0) == FIRED;
    }

    public void start() {
        if (!hasFired()) showItem(prefs.getInt("status_" + sequenceId, 0));
    }

    private void showItem(final int index) {
        if (index >= items.size()) {
            prefs.edit().putInt("status_" + sequenceId, FIRED).apply();
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) return;
                MaterialShowcaseView item = items.get(index);
                item.show(activity, new Runnable() {
                    @Override
                    public void run() {
                        prefs.edit().putInt("status_" + sequenceId, index + 1).apply();
                        showItem(index + 1);
                    }
                });
                if (listener != null) listener.onShow(item, index);
            }
        }, config.getDelay());
    }

    public interface OnSequenceItemShownListener {
        void onShow(MaterialShowcaseView itemView, int position);
    }
}
