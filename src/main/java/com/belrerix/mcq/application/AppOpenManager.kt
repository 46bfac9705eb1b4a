package com.belrerix.mcq.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdMobConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

/** Loads and shows app open ads.  */
internal class AppOpenManager(private val application: MyApplication) :
  Application.ActivityLifecycleCallbacks, LifecycleObserver {
  private var appOpenAd: AppOpenAd? = null
  private var loadCallback: AppOpenAdLoadCallback? = null
  private var currentActivity: Activity? = null
  private var isShowingAd = false

  /** Ad unit id used for app open ads.  */
  private var adUnitId: String? = null

  /**
   * Activity callbacks keep currentActivity pointing at the visible activity, and the process
   * observer makes ON_START fire when the whole app returns to the foreground.
   */
  init {
    this.application.registerActivityLifecycleCallbacks(this)
    val adMobConfig = AdMobConfig.getInstance()
    adUnitId = adMobConfig.appOpenId
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }

  /** LifecycleObserver method that shows the app open ad when the app moves to foreground.  */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() {
    showAdIfAvailable()
  }

  /** Creates and returns ad request.  */
  private fun buildAdRequest(): AdRequest {
    return AdRequest.Builder().build()
  }

  /** Returns whether a loaded ad is available.  */
  private fun isAdAvailable(): Boolean {
    return appOpenAd != null
  }

  /** Requests an ad unless one is already loaded.  */
  fun fetchAd() {
    // Have unused ad, no need to fetch another.
    if (isAdAvailable()) {
      // At most one loaded ad is held, so repeated calls while one is waiting do not stack
      // requests.
      return
    }

    loadCallback = object : AppOpenAdLoadCallback() {
      override fun onAdLoaded(ad: AppOpenAd) {
        // Called when an app open ad has loaded.
        appOpenAd = ad
      }

      override fun onAdFailedToLoad(error: LoadAdError) {
        // Called when an app open ad has failed to load.
      }
    }

    val request = buildAdRequest()

    // When adUnitId is null, no request is sent and no ad ever becomes available.
    loadCallback?.let { callback ->
      adUnitId?.let {
        AppOpenAd.load(
          application,
          it, request,
          AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, callback
        )
      }
    }
  }

  /** Shows the ad if one isn't already showing.  */
  fun showAdIfAvailable() {
    // If the app open ad is already showing, do not show the ad again.
    if (!isShowingAd && isAdAvailable()) {
      val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
        // Clearing the ad and fetching again leaves a fresh ad ready for the next foreground
        // event.
        override fun onAdDismissedFullScreenContent() {
          // Set the reference to null so isAdAvailable() returns false.
          appOpenAd = null
          isShowingAd = false
          fetchAd()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
          // A failed ad is not shown again: it is dropped and a fresh one is fetched.
          appOpenAd = null
          fetchAd()
        }
        override fun onAdShowedFullScreenContent() {
          // Set only once the ad is actually on screen and cleared on dismiss; this flag keeps
          // showAdIfAvailable from showing twice.
          isShowingAd = true
        }
      }
      appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
      // With no tracked activity, the ad stays loaded and can be shown on a later call.
      currentActivity?.let {
        appOpenAd?.show(it)
      }
    } else {
      // While an ad is showing it is still loaded, so this fetch returns early.
      fetchAd()
    }
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
  override fun onActivityStarted(activity: Activity) {
    currentActivity = activity
  }

  override fun onActivityResumed(activity: Activity) {
    currentActivity = activity
  }

  override fun onActivityStopped(activity: Activity) {}
  override fun onActivityPaused(activity: Activity) {}
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
  override fun onActivityDestroyed(activity: Activity) {
    // Cleared so a destroyed activity is not kept or used to show an ad.
    currentActivity = null
  }
}
