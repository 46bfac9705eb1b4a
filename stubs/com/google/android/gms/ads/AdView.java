/*
 * Every valid load fills, and a tap reports clicked, opened and closed at once. The request is
 * ignored and the size defaults to BANNER, where the SDK requires size and unit id set before
 * loading.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the SDK's banner view (see AdStandIn). A filled load shows the placeholder at the ad
 * size and reports loaded, then impression; a tap reports clicked, opened and closed.
 */
public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;
    private String adUnitId;
    private boolean destroyed = false;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        AdStandIn.post(() -> {
            if (destroyed) return;
            LoadAdError error = AdStandIn.check(getContext(), adUnitId);
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
                return;
            }
            removeAllViews();
            View ad = AdStandIn.placeholder(getContext());
            ad.setOnClickListener(v -> {
                if (adListener == null) return;
                adListener.onAdClicked();
                adListener.onAdOpened();
                adListener.onAdClosed();
            });
            addView(ad, new LayoutParams(adSize.getWidthInPixels(getContext()),
                    adSize.getHeightInPixels(getContext()), Gravity.CENTER));
            if (adListener != null) adListener.onAdLoaded();
            if (adListener != null) adListener.onAdImpression();
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }
}
