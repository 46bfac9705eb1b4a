/*
 * Hosts a banner ad, a native ad or cross-promotion cards inside a FrameLayout, choosing among
 * them by an integer priority. The constructor reads promoType, promoCount and showLoading from
 * XML attributes, looks up the banner and native ad unit ids from string resources by name, then
 * inflates its layout into itself. Ad loading happens in populateAd, which runs once from
 * onFinishInflate while the priority is still -1, and again on every loadAd call. setAdPriority
 * therefore has to come before loadAd for a priority to take effect, and each populateAd call
 * builds a new BannerAdController.
 */
package com.velnonor.library.advert.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.ads.AdIds
import app.ads.AdListener
import app.ads.BannerAdController
import app.ads.NativeAdManager
import com.known.general_science_mcq_in_english_offline_science_quiz.R
import app.promo.CrossPromoManager
import app.promo.PromoHelper
import app.promo.PromoItem

/**
 * Layout that shows a banner or native ad according to its priority,
 * falling back to cross-promotion items.
 */
class PosterAdView : FrameLayout {
    /**
     * Null until loadAd supplies one, so the populateAd run from onFinishInflate passes a null
     * listener.
     */
    private var adListener: AdListener? = null
    /**
     * -1 means unset; 1 means native first, 2 means banner first, and any other value above -1
     * shows promos when PromoHelper.promoExist is true.
     */
    private var adPriority: Int
    private var progressBar: ProgressBar? = null
    private var adFrameLayout: FrameLayout? = null
    /**
     * One instance is reused across showFallbackPromos calls, which is why that method calls
     * resetLayoutRes before configuring it again.
     */
    private var promoView: CrossPromoManager? = CrossPromoManager()
    private val promoType: Int
    private val promoCount: Int
    private val showLoading: Boolean
    private var nativeAd: NativeAdManager? = null
    private var nativeAdId: String? = null
    private var bannerAdId: String? = null
    private var bannerAd: BannerAdController? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    /**
     * Reads the ad settings from the XML attributes, loads the ad unit ids
     * and inflates the layout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.PosterAdView, 0, 0)

        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            // With -1 the populateAd run from onFinishInflate falls through to the default branch,
            // because -1 is not greater than -1.
            adPriority = -1
            promoType = typedArray.getInteger(R.styleable.PosterAdView_promoType, DEFAULT_VALUE)
            promoCount = typedArray.getInteger(R.styleable.PosterAdView_promoCount, DEFAULT_VALUE)
            showLoading = typedArray.getBoolean(R.styleable.PosterAdView_showLoading, true)
        } finally {
            typedArray.recycle()
        }
        // Ids are read here so they are already set when onFinishInflate calls populateAd.
        loadAdIds(context)
        inflateLayout()

    }

    private fun inflateLayout() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(AdIds.posterAdLayout, this)
    }

    private fun loadAdIds(context: Context) {
        try {
            // getIdentifier returns 0 when no such resource exists, getString(0) then throws, and
            // the id stays null; populateAd passes an empty string in that case.
            bannerAdId = context.applicationContext.getString(context.applicationContext.resources.getIdentifier("admob_banner_id", "string", context.applicationContext.packageName))
        } catch (ex: Exception) {
        }
        try {
            nativeAdId = context.applicationContext.getString(context.applicationContext.resources.getIdentifier("admob_native_ad_id", "string", context.applicationContext.packageName))
        } catch (ex: Exception) {
        }
    }

    /**
     * Shows the promo cards as a single column inside this view with the empty state hidden; any
     * exception is printed and the method returns.
     */
    private fun showFallbackPromos() {
        val items: List<PromoItem>
        try {
            val cardLayout = AdIds.promoCardLayout
            promoView?.resetLayoutRes()
            promoView?.setCardLayout(cardLayout)
            promoView?.setContainer(this)
            promoView?.setSpanCount(1)
            promoView?.setEmptyVisibility(View.GONE)
            items = PromoHelper.getGlobalPublisherPromoList(context, 12, true)
            promoView?.setItems(items)
            promoView?.showPromo(context)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }
        try {
            Bundle().putString("PROMO_SIZE", "" + items.size)
        } catch (ex: Exception) {
        }
    }

    private fun populateAd() {
        // The banner controller here is a local that is handed to the native manager rather than
        // stored in bannerAd.
        if (adPriority == PRIORITY_NATIVE) {//Native first
            val bannerAdController = BannerAdController(context)
            bannerAdController.loadAdmobBanner(bannerAdId ?: "", promoType)
            bannerAdController.setBannerHolder(this)
            nativeAd = NativeAdManager.getOrCreate(context, nativeAdId ?: "")
            nativeAd?.loadNative(bannerAdController, adListener, adPriority)
            nativeAd?.bindView(this, promoCount)
        } else if (adPriority == PRIORITY_BANNER) { //Banner first
            bannerAd = BannerAdController(context)
            bannerAd?.setBannerHolder(this)
            bannerAd?.loadAdmobBanner(bannerAdId ?: "", promoType, adListener)
            // Native settings are passed only when both the native id and the listener are
            // non-null; otherwise only the banner loads.
            if (nativeAdId != null && adListener != null) bannerAd?.setNativeConfig(adPriority, this, promoCount, nativeAdId!!, adListener!!)
            bannerAd?.startLoad()
        } else if (adPriority > -1 && PromoHelper.promoExist) { //Show my apps
            bannerAd = BannerAdController(context)
            bannerAd?.setBannerHolder(this)
            bannerAd?.loadAdmobBanner(bannerAdId ?: "", promoType, adListener)
            bannerAd!!.onBannerFailed()
            showFallbackPromos()
        } else { //Default order
            bannerAd = BannerAdController(context)
            bannerAd?.setBannerHolder(this)
            bannerAd?.loadAdmobBanner(bannerAdId ?: "", promoType, adListener)
            if (nativeAdId != null && adListener != null) bannerAd?.setNativeConfig(adPriority, this, promoCount, nativeAdId!!, adListener!!)
            bannerAd?.startLoad()
        }
    }

    /**
     * Each call builds new controllers, replacing whatever bannerAd held before.
     */
    fun loadAd(adListener: AdListener?) {
        this.adListener = adListener
        populateAd()
    }

    /**
     * Looks up the child views only after they exist, then makes the first populateAd call.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        progressBar = findViewById(R.id.adProgress)
        adFrameLayout = findViewById(R.id.adFrameLayout)
        populateAd()
    }

    /**
     * Does not reload; the new value is used on the next loadAd.
     */
    fun setAdPriority(adPriority: Int) {
        this.adPriority = adPriority
    }

    companion object {
        private const val PRIORITY_NATIVE = 1

        private const val DEFAULT_VALUE = 0
        private const val PRIORITY_BANNER = 2

    }
}
