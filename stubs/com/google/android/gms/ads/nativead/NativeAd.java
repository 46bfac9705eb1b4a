/*
 * This NativeAd holds no ad assets, unlike the SDK's NativeAd.
 */
package com.google.android.gms.ads.nativead;

/** Stand-in for the SDK's native ad (see com.google.android.gms.ads.AdStandIn): a placeholder ad. */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
