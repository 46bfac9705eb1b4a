/*
 * Builds its layout in code with no XML: title, message, a button row aligned to the end, and an
 * empty vertical ad container, stacked top to bottom. Callers fill in text and click listeners
 * through the setters after construction, and until then both buttons are empty.
 */
package com.belrerix.mcq.view.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The body of the app's confirmation dialogs: title, message, a row with a neutral and a positive
 * button, and a container for a native ad.
 */
public class AlertDialogView extends LinearLayout {

    private final TextView title;
    private final TextView message;
    private final TextView neutralButton;
    private final TextView positiveButton;
    private final LinearLayout nativeAdContainer;

    public AlertDialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Padding values are raw pixels, as setPadding takes them, and are not scaled for screen
        // density.
        setPadding(48, 48, 48, 24);
        title = new TextView(context);
        // setTextSize with one argument uses scaled pixels.
        title.setTextSize(20);
        message = new TextView(context);
        message.setPadding(0, 24, 0, 24);
        LinearLayout buttons = new LinearLayout(context);
        // Gravity.END pushes the buttons to the end edge. The neutral button is added first, so it
        // sits before the positive one.
        buttons.setGravity(Gravity.END);
        neutralButton = button(context);
        positiveButton = button(context);
        buttons.addView(neutralButton);
        buttons.addView(positiveButton);
        nativeAdContainer = new LinearLayout(context);
        nativeAdContainer.setOrientation(VERTICAL);
        addView(title);
        addView(message);
        addView(buttons);
        addView(nativeAdContainer);
    }

    /**
     * Both buttons are plain TextViews with padding and one text colour, not Button widgets.
     */
    private static TextView button(Context context) {
        TextView button = new TextView(context);
        button.setPadding(24, 24, 24, 24);
        button.setTextColor(0xFF1565C0);
        return button;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    /**
     * Replaces any earlier listener, since a view keeps only one click listener.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
    }

    public void setNeutralButton(String text, View.OnClickListener listener) {
        neutralButton.setText(text);
        neutralButton.setOnClickListener(listener);
    }

    public View getNeutralButton() {
        return neutralButton;
    }

    public View getNativeAdContainer() {
        return nativeAdContainer;
    }
}
