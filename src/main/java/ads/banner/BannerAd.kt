/*
 * Wraps one lazily created AdView behind the AdBanner interface. The Builder collects context,
 * size code, unit id and an optional listener, wrapping the size code in an AdSizeResolver.
 * getAdView must run before loadAd, since loadAd only acts on an existing view; destroy releases
 * the view so a later getAdView creates a new one.
 */
package ads.banner

import android.content.Context
import android.view.View
import ads.AdBanner
import ads.AdNetwork
import app.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAd private constructor(
    private val context: Context,
    val adSize: AdSizeResolver,
    private val adUnitId: String,
    val adListener: AdListener?
) :
    AdBanner {

    private var adView: AdView? = null

    override fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        // Does nothing if getAdView has not yet created the view or destroy has cleared it.
        adView?.loadAd(adRequest)
    }

    override fun getAdView(): View? {
        // An existing view is reused, but size, listener and unit id are set again on every call.
        if (adView == null) {
            adView = AdView(context)
        }
        adView?.setAdSize(adSize.getAdSize())
        // Each override forwards to the matching listener callback; the failure one passes the
        // error code and a null second argument.
        adView?.setAdListener(object : com.google.android.gms.ads.AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                adListener?.onAdFailedToLoad(error.code, null)
                super.onAdFailedToLoad(error)
            }

            override fun onAdOpened() {
                super.onAdOpened()
                adListener?.onAdOpened()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                adListener?.onAdClosed()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                adListener?.onAdLoaded()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                adListener?.onAdImpression()
            }
        })
        adView?.setAdUnitId(adUnitId)
        return adView
    }

    override fun destroy() {
        adView?.destroy()
        adView = null
    }

    /**
     * Unset fields default to AdNetwork's default size code and the companion's unit id.
     */
    data class Builder(
        private var currentContext: Context,
        private var adSize: Int = AdNetwork.defaultSize(),
        private var id: String = getAdUnitId(),
        private var adListener: AdListener? = null
    ) {
        fun setAdUnitId(id: String) = apply { this.id = id }
        fun setAdSize(size: Int) = apply { adSize = size }
        fun setAdListener(listener: AdListener?) = apply { adListener = listener }
        /**
         * The resolver gets the same context, so it must be an Activity whenever the size code
         * selects the standard banner.
         */
        fun build() = BannerAd(
            context = currentContext,
            adSize = AdSizeResolver(currentContext, adSize),
            adUnitId = id,
            adListener = adListener
        )
    }

    companion object {
        /**
         * Fallback unit id returned by getAdUnitId and used as the Builder's default.
         */
        private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111"
        fun getAdUnitId(): String = AD_UNIT_ID
    }
}
