package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the SDK's interstitial ad (see com.google.android.gms.ads.AdStandIn). */
public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * The AdRequest is ignored here, while the Mobile Ads SDK uses it to build the ad request.
     */
    public static void load(final Context context, final String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        AdStandIn.post(() -> {
            LoadAdError error = AdStandIn.check(context, adUnitId);
            if (error != null) callback.onAdFailedToLoad(error);
            else callback.onAdLoaded(new InterstitialAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        AdStandIn.showFullScreen(activity, fullScreenContentCallback, null);
    }
}
