/*
 * Keeps one process-wide native ad loader and adapts its events for BannerAdController. loadNative
 * installs a listener that forwards load, open, close and impression events to the caller. A load
 * failure is not forwarded; it re-enters the banner controller instead: adType 1 restarts the
 * banner, adType 2 shows promos, and other types do nothing. bindView then asks the loader to show
 * into a container.
 */
package app.ads

import ads.nativead.NativeAdLoader
import android.content.Context
import android.view.ViewGroup

/**
 * Private so that instances come only from getOrCreate. The application context is passed in, so
 * no Activity is retained.
 */
class NativeAdManager private constructor(context: Context, admobNativeId: String?) {
    private val context: Context
    private var loader: NativeAdLoader? = null

    init {
        this.context = context
        createLoader(admobNativeId)
    }

    private fun createLoader(admobNativeId: String?) {
        loader = NativeAdLoader(context, admobNativeId)
    }

    fun bindView(adNativeView: ViewGroup, nativeReqCount: Int) {
        if (loader != null) loader!!.show(adNativeView, nativeReqCount)
    }

    fun loadNative(bannerController: BannerAdController, listener: AdListener?, adType: Int) {
        // Replaces any earlier listener, so only the controller and adType from the latest call
        // react to events.
        if (loader != null) loader!!.setAdListener(NativeAdListener(adType, bannerController, listener))
    }

    class NativeAdListener internal constructor(
        adType: Int,
        bannerController: BannerAdController,
        private val listener: AdListener?
    ) : AdListener() {
        private val adType: Int
        private val bannerController: BannerAdController

        init {
            this.adType = adType
            this.bannerController = bannerController
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            listener?.onAdLoaded()
        }

        override fun onAdOpened() {
            super.onAdOpened()
            listener?.onAdOpened()
        }

        override fun onAdFailedToLoad(code: Int, msg: String?) {
            super.onAdFailedToLoad(code, msg)
            // The caller's listener never sees this failure; recovery is left entirely to the
            // banner controller.
            if (adType == 1) bannerController.startLoad() else if (adType == 2) bannerController.loadPromo()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            if (listener != null) listener.onAdClosed()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            listener?.onAdImpression()
        }
    }

    companion object {
        private var instance: NativeAdManager? = null

        /**
         * The first call's context and ID are kept for the life of the process, and every later
         * call returns that same instance.
         */
        fun getOrCreate(context: Context, nativeAdId: String): NativeAdManager? {
            if (instance == null) {
                instance = NativeAdManager(context.applicationContext, nativeAdId)
            }
            return instance
        }
    }
}
