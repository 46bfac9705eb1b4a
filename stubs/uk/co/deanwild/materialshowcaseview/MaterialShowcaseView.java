// Stand-in for MaterialShowcaseView's MaterialShowcaseView and its Builder (library not served
// here): a full-screen mask over the activity with a title, a message and a dismiss text under
// the target view; a tap dismisses it.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    private View target;
    private final TextView title;
    private final TextView content;
    private final TextView dismiss;

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(48, 48, 48, 48);
        title = new TextView(activity);
        content = new TextView(activity);
        dismiss = new TextView(activity);
        title.setTextSize(20);
        dismiss.setGravity(Gravity.END);
        box.addView(title);
        box.addView(content);
        box.addView(dismiss);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        setClickable(true);
    }

    void show(Activity activity, final Runnable onDismissed) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // Any tap on the mask dismisses it here. In the library only the dismiss text does, unless
        // setDismissOnTouch is set, and the view fades in and out rather than appearing and
        // vanishing at once.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                root.removeView(MaterialShowcaseView.this);
                onDismissed.run();
            }
        });
        // No hole is cut around the target here; the text box is only moved below it, even near
        // the bottom of the screen. The library cuts a shape around the target out of the mask and
        // places the text above or below it, wherever there is room.
        if (target != null) {
            int[] location = new int[2];
            target.getLocationInWindow(location);
            getChildAt(0).setY(location[1] + target.getHeight());
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            view.title.setText(text);
            return this;
        }

        public Builder setTitleTextColor(int color) {
            view.title.setTextColor(color);
            return this;
        }

        public Builder setTitleStyle(Typeface typeface) {
            view.title.setTypeface(typeface);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.content.setText(text);
            return this;
        }

        public Builder setContentTextColor(int color) {
            view.content.setTextColor(color);
            return this;
        }

        public Builder setContentStyle(Typeface typeface) {
            view.content.setTypeface(typeface);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismiss.setText(text);
            return this;
        }

        public Builder setDismissTextColor(int color) {
            view.dismiss.setTextColor(color);
            return this;
        }

        public Builder setDismissStyle(Typeface typeface) {
            view.dismiss.setTypeface(typeface);
            return this;
        }

        public Builder setMaskColour(int color) {
            view.setBackgroundColor(color);
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
