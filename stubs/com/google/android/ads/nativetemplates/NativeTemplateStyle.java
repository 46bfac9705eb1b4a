/*
 * Keeps only the main background colour of the real style's options.
 */
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/** Stand-in for the native-ad templates' style (not served here): the main background colour. */
public class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable color) {
            styles.mainBackgroundColor = color;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
