/*
 * Only fixed sizes and the screen-fitting rule; the SDK's adaptive banner sizes and getWidth are
 * absent.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the SDK's banner sizes in dp (see AdStandIn); a negative size fits the screen. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public static final AdSize FLUID = new AdSize(-3, -4);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /** A screen-fitting height is 32, 50 or 90 dp by the screen's height. */
    public int getHeightInPixels(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int dp = height;
        if (dp < 0) {
            int screenDp = context.getResources().getConfiguration().screenHeightDp;
            dp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
        }
        return (int) (dp * density + 0.5f);
    }

    public int getWidthInPixels(Context context) {
        if (width < 0) return context.getResources().getDisplayMetrics().widthPixels;
        return (int) (width * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
