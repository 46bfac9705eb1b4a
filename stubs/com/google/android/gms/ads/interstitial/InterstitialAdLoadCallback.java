package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the SDK's interstitial load callback (see com.google.android.gms.ads.AdStandIn). */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
