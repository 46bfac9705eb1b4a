package com.google.android.gms.ads;

/** Stand-in for the SDK's full-screen load callback (see AdStandIn). */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
