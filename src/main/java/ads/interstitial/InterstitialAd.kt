/*
 * Wraps one SDK interstitial: load requests it and keeps it, show displays it once, and the app's
 * listener hears each stage. Instances come from the request builder in this module, which starts
 * the load at build time.
 */
package ads.interstitial

import android.app.Activity
import android.content.Context
import app.ads.AdListener
import app.promo.AppState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd as SdkInterstitialAd

/** An interstitial loaded through the SDK; the app's listener hears loaded, failed, opened and closed. */
class InterstitialAd internal constructor(
    private val context: Context,
    private val adUnitId: String,
    private val adListener: AdListener?
) {
    private var ad: SdkInterstitialAd? = null

    internal fun load() {
        SdkInterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(loaded: SdkInterstitialAd) {
                ad = loaded
                // Set before onAdLoaded is told, so a show from inside that callback still reports
                // opened and closed.
                loaded.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        adListener?.onAdOpened()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        adListener?.onAdClosed()
                    }
                })
                adListener?.onAdLoaded()
            }

            // A failed load leaves ad null, so a later show does nothing.
            override fun onAdFailedToLoad(error: LoadAdError) {
                adListener?.onAdFailedToLoad(error.code, error.message)
            }
        })
    }

    /**
     * Shows a loaded ad once, over the context when it is an activity, else over the app's current
     * activity; with neither, the ad stays loaded.
     */
    fun show() {
        val loaded = ad ?: return
        // The listener hears no failure here; without an activity the call just returns.
        val activity = context as? Activity ?: AppState.currentActivity ?: return
        // Cleared before showing, so a second show returns at once until another load has
        // finished.
        ad = null
        loaded.show(activity)
    }
}
