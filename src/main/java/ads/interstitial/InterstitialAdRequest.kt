/*
 * Builder for InterstitialAd: unset fields keep the default unit id and a null listener, and build
 * both creates the ad and starts its load, so the returned ad may not be loaded yet.
 */
package ads.interstitial

import android.content.Context
import app.ads.AdListener

/** Builds an interstitial from its unit id and the app's listener; build() starts the load. */
object InterstitialAdRequest {
    const val defaultAdUnitId = "ca-app-pub-3940256099942544/1033173712"

    class InterstitialAdRequestBuilder(private val context: Context) {
        private var adUnitId = defaultAdUnitId
        private var adListener: AdListener? = null

        fun setAdUnitId(id: String) = apply { adUnitId = id }
        fun setAdListener(listener: AdListener) = apply { adListener = listener }
        fun build() = InterstitialAd(context, adUnitId, adListener).also { it.load() }
    }
}
