/*
 * The real view binds the ad's text; this setNativeAd ignores the ad and only appends the "Ad"
 * placeholder.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the native-ad templates' view (not served here): inflates its template layout when
 * one is set and shows a native ad as the ad stand-in's placeholder.
 */
public class TemplateView extends FrameLayout {
    private int templateLayout;

    public TemplateView(Context context) {
        super(context);
    }

    public void setTemplateView(int layoutId) {
        templateLayout = layoutId;
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(templateLayout, this);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.getMainBackgroundColor() != null) setBackground(styles.getMainBackgroundColor());
    }

    public void setNativeAd(NativeAd ad) {
        addView(AdStandIn.placeholder(getContext()));
    }
}
