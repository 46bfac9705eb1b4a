/*
 * Shows a banner inside a PosterAdView holder and falls back to a cross-promo card or a native ad
 * when the banner cannot load. The expected call order is setBannerHolder, then loadAdmobBanner to
 * build adBanner, then optionally setNativeConfig, then startLoad. adType selects the fallback: 0
 * and 1 show promos, while other values load a native ad through the shared NativeAdManager. Each
 * banner load failure posts refreshTick on the Handler, and refreshCount limits the retries.
 * Starting at 4, the count drops 4→3→2→1 with a reattach at each step, and the tick that reaches 0
 * stops, so each resetState allows three retries.
 */
package app.ads

import ads.analytics.AdEventLogger
import ads.analytics.AdEventTracker
import ads.AdBanner
import ads.AdNetwork
import ads.banner.BannerAd
import ads.util.TimeProvider
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.promo.CrossPromoManager
import app.promo.PromoHelper
import com.velnonor.library.advert.view.PosterAdView

class BannerAdController(private val context: Context) {
    private var adBanner: AdBanner? = null
    /**
     * Chooses the fallback path; stays 0, the promo path, until setNativeConfig changes it.
     */
    private var adType = 0

    private var bannerHolder: View? = null
    private var adRequestCount = 0

    private var containerView: ViewGroup? = null
    private var nativeAdId = ""
    private var adListener: AdListener? = null
    private var nativeController: NativeAdManager? = null
    private var promoController: CrossPromoManager? = null

    // SCHEDULING UTILITY
    private var handler: Handler? = null
    private var refreshRunnable: Runnable? = null
    private var refreshCount = 0

    /**
     * Volatile because the delay is rewritten each time a retry is scheduled.
     */
    @Volatile
    private var refreshDelay = 0L

    /**
     * Runs before analytics below is assigned, since initializers run in textual order, so
     * resetState must not use analytics.
     */
    init {
        resetState()
    }

    private val analytics: AdEventTracker = AdEventLogger(context)

    /**
     * Replaces the holder's content with adBanner's view and starts loading. Any failure,
     * including a holder that is not a PosterAdView or a banner that is not a BannerAd, goes
     * to onBannerFailed and, if configured, to a native ad.
     */
    private fun attachBanner(holderView: View?) {
        try {
            // Throws ClassCastException for any other view type. The cast on adBanner also throws
            // when loadAdmobBanner has not run. Both cases land in the catch and go to the
            // fallback.
            val posterView = holderView as PosterAdView
            clearViewHolder(holderView)
            val bannerSize = (adBanner as BannerAd).adSize
            var height: Int? = null
            if (bannerSize != null) {
                // Fixes the holder's height to the ad size in pixels. When no size is set, the
                // height comes from the layout params.
                bannerSize.getAdSize().getHeightInPixels(context).let { h ->
                    height = h
                }
            }
            // Sets match-parent width and wrap-content height only when the holder has no params
            // yet; existing params keep their width.
            if (posterView.layoutParams == null) {
                posterView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            if (height != null) posterView.layoutParams.height = height!!
            posterView.setBackgroundColor(context.resources.getColor(ColorIds.posterBackground))
            posterView.addView(adBanner?.adView)
            adBanner?.loadAd()
        } catch (e: Exception) {
            onBannerFailed()
            // adType 2 and up already loaded the native ad in onBannerFailed
            if (adType < 2 && containerView != null && adListener != null) loadNativeAd(
                adType, containerView!!, adRequestCount, nativeAdId, adListener!!
            )
            e.printStackTrace()
        }
    }

    /**
     * Creates the runnable once and reuses it, so the removeCallbacks call in destroy matches the
     * instance that was posted.
     */
    private fun ensureRefreshTask() {
        if (refreshRunnable == null) {
            refreshRunnable = Runnable { refreshTick(this) }
        }
    }

    private fun attachToHolder() {
        attachBanner(bannerHolder)
    }

    fun setBannerHolder(holder: View?) {
        // Null and every non-PosterAdView view are rejected with a plain Exception.
        if (holder !is PosterAdView) throw Exception("viewholder must be posteradview")
        bannerHolder = holder
    }

    /**
     * Empties the holder, then destroys the current banner. Any failure, including a null holder,
     * is printed and swallowed.
     */
    private fun clearViewHolder(holderView: View?) {
        try {
            val vh = holderView as ViewGroup?
            vh!!.removeAllViews()
            if (adBanner != null) adBanner!!.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing after destroy has set handler to null. Otherwise it reads a fresh delay from
     * TimeProvider and posts only while retries remain.
     */
    private fun restartRefreshTimer() {
        ensureRefreshTask()
        if (handler != null) {
            refreshDelay = TimeProvider.getRefreshDelay()
            if (refreshCount > 0 && refreshRunnable != null) {
                handler!!.postDelayed(refreshRunnable!!, refreshDelay)
            }
        }
    }

    /**
     * Restores the retry budget to 4 and creates a new Handler, bound to the calling thread's
     * Looper, and a new promo manager, which discards previous promo state.
     */
    fun resetState() {
        refreshCount = 4
        handler = Handler()
        promoController = CrossPromoManager()
    }

    /**
     * Always clears the holder first. With a network it attaches the banner; offline it goes
     * straight to a fallback.
     */
    fun startLoad() {
        clearViewHolder(bannerHolder)
        if (PromoHelper.isNetworkAvailable(context)) {
            // Throws when the holder is not a FrameLayout, including when setBannerHolder was
            // never called.
            if (bannerHolder == null || bannerHolder !is FrameLayout) {
                throw Exception("BannerHolder view is not a framelayout or AdNetworkShowListener is not set yet check setAdNetworkShowListener")
            }
            ensureRefreshTask()
            attachToHolder()
        } else {
            // Offline, adType 2 loads the native ad here. Other types go through onBannerFailed: 0
            // and 1 show the promo, and any other value loads the native ad there.
            if (adType == 2) {
                if (containerView != null && adListener != null) loadNativeAd(
                    adType, containerView!!, adRequestCount, nativeAdId, adListener!!
                )
            } else onBannerFailed()
        }
    }

    /**
     * Only stores the values that the native fallback paths use later; nothing is loaded here.
     */
    fun setNativeConfig(adType: Int, adNativeView: ViewGroup, nativeReqCount: Int, nativeAdId: String, listener: AdListener) {
        this.adType = adType
        containerView = adNativeView
        adRequestCount = nativeReqCount
        adListener = listener
        this.nativeAdId = nativeAdId
    }

    fun loadNativeAd(adType: Int, adNativeView: ViewGroup, nativeReqCount: Int, nativeAdId: String, listener: AdListener) {
        clearViewHolder(bannerHolder)
        // The manager is a singleton, so nativeAdId takes effect only on the first call in the
        // process. Later IDs are ignored.
        nativeController = NativeAdManager.getOrCreate(context, nativeAdId)
        // The listener is set before bindView so failures during showing reach the fallback logic.
        nativeController?.loadNative(this, listener, adType)
        nativeController?.bindView(adNativeView, nativeReqCount)
    }

    fun loadPromo() {
        // Does nothing when no promo exists. Otherwise it builds a single-column card list of up
        // to 12 promo items in the banner holder.
        if (PromoHelper.promoExist) {
            val layout = AdIds.promoLayout
            promoController?.resetLayoutRes()
            promoController?.setCardLayout(layout)
            promoController?.setContainer(bannerHolder)
            promoController?.setSpanCount(1)
            promoController?.setEmptyVisibility(View.GONE)
            try {
                val items = PromoHelper.getGlobalPublisherPromoList(context, 12, true)
                promoController?.setItems(items)
            } catch (e: Exception) {
                ensureRefreshTask()
            }
            promoController?.showPromo(context)
        }
    }

    fun onBannerFailed() {
        // Types 0 and 1 fill the holder with the promo card. Every other type, including negative
        // values, hands over to the native ad when it is configured.
        if (adType == 1 || adType == 0) {
            if (promoController?.clicked == true
                || PromoHelper.promoExist == false
            ) {
                // Only prepares the retry runnable; nothing is posted from this method.
                ensureRefreshTask()
            }
            try {
                val layout = AdIds.promoLayout
                promoController?.resetLayoutRes()
                promoController?.setCardLayout(layout)
                promoController?.setContainer(bannerHolder)
                promoController?.setSpanCount(1)
                promoController?.setEmptyVisibility(View.GONE)
                try {
                    val items = PromoHelper.getGlobalPublisherPromoList(context, 12, true)
                    promoController?.setItems(items)
                } catch (e: Exception) {
                    ensureRefreshTask()
                }
                promoController?.showPromo(context)
            } catch (e: Exception) {
                ensureRefreshTask()
                e.printStackTrace()
            }
        } else {
            if (containerView != null && adListener != null) {
                loadNativeAd(adType, containerView!!, adRequestCount, nativeAdId, adListener!!)
            }
        }
    }

    /**
     * Cancels any pending retry and drops the Handler, so restartRefreshTimer stays inert until
     * resetState is called. All exceptions are swallowed.
     */
    fun destroy() {
        try {
            if (adBanner != null) adBanner!!.destroy()
            if (refreshRunnable != null && handler != null) {
                handler!!.removeCallbacks(refreshRunnable!!)
            }
            refreshRunnable = null
            handler = null
        } catch (e: Exception) {
        }
    }

    /**
     * Generates Java overloads so Java callers can omit the trailing defaulted arguments.
     */
    @JvmOverloads
    fun loadAdmobBanner(
        id: String = BannerAd.getAdUnitId(),
        adSize: Int = AdNetwork.defaultSize(),
        adListener: AdListener? = null
    ) {
        // Destroys the previous banner before replacing it, so only one banner instance is held at
        // a time.
        if (adBanner != null) adBanner!!.destroy()

        adBanner = BannerAd.Builder(context)
            .setAdUnitId(id)
            .setAdSize(adSize)
            .setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adListener?.onAdLoaded()
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    adListener?.onAdOpened()
                }

                // Order matters here: log the code, show the fallback, destroy the banner,
                // schedule a retry, and only then notify the caller.
                override fun onAdFailedToLoad(errorCode: Int, errorMsg: String?) {
                    super.onAdFailedToLoad(errorCode, errorMsg)
                    analytics.logEvent("ERROR_CODE", errorCode.toString())
                    onBannerFailed()
                    adBanner?.destroy()
                    restartRefreshTimer()
                    adListener?.onAdFailedToLoad(errorCode, errorMsg)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    adListener?.onAdClosed()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    adListener?.onAdImpression()
                }
            })
            .build()
    }

    companion object {
        private val TAG = BannerAdController::class.java.name

        @JvmStatic
        private fun refreshTick(controller: BannerAdController) {
            // The count is decremented before it is checked, so the tick that brings it to 0 makes
            // no attach attempt and schedules nothing more.
            controller.refreshCount--
            if (controller.refreshCount > 0) controller.attachBanner(controller.bannerHolder)
        }
    }
}
