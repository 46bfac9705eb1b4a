package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for the SDK's reward listener (see AdStandIn). */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
