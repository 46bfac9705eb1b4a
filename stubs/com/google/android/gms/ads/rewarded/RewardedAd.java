package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the SDK's rewarded ad (see com.google.android.gms.ads.AdStandIn): the reward is
 * reported once the ad shows.
 */
public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * The AdRequest is ignored here, while the Mobile Ads SDK uses it to build the ad request.
     */
    public static void load(final Context context, final String adUnitId, AdRequest request,
                            final RewardedAdLoadCallback callback) {
        AdStandIn.post(() -> {
            LoadAdError error = AdStandIn.check(context, adUnitId);
            if (error != null) callback.onAdFailedToLoad(error);
            else callback.onAdLoaded(new RewardedAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        AdStandIn.showFullScreen(activity, fullScreenContentCallback,
                () -> listener.onUserEarnedReward(new RewardItem() {
                }));
    }
}
