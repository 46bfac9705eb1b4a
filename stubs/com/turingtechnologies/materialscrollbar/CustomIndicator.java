// Stand-in for MaterialScrollBar's CustomIndicator (library not served here): the bubble beside
// the scroll bar that shows the label the list's ICustomAdapter gives for the current position.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class CustomIndicator extends TextView {

    public CustomIndicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF424242);
        setVisibility(GONE);
    }

    void show(ICustomAdapter adapter, int position) {
        setText(adapter.getCustomStringForElement(position));
        setVisibility(VISIBLE);
    }
}
