package com.google.android.gms.ads.rewarded;

/** Stand-in for the SDK's reward item (see com.google.android.gms.ads.AdStandIn); nothing reads it. */
public interface RewardItem {
}
