/*
 * A TextView that can be inflated from XML, with setTagText as a plain alias for setText.
 */
package com.belrerix.mcq.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A small label, such as a result's "correct(7)".
 */
public class TagView extends TextView {

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagText(String text) {
        setText(text);
    }
}
