package com.google.android.gms.ads;

/** Stand-in for the SDK's banner and native ad listener (see AdStandIn): no-op callbacks. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
