package app.ads

import ads.analytics.AdEventLogger
import ads.analytics.AdEventTracker
import ads.interstitial.InterstitialAd
import ads.interstitial.InterstitialAdRequest
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import java.util.Timer
import java.util.TimerTask

/**
 * Loads an interstitial. A failed load with a retryable code schedules a new load 30 seconds
 * later.
 */
class InterstitialAdController(private val context: Context) {
    private var interstitialAd: InterstitialAd? = null
    private val analytics: AdEventTracker = AdEventLogger(context)

    private var adId = InterstitialAdRequest.defaultAdUnitId
    
    init {
        try {
            val resources = context.applicationContext.resources
            val packageName = context.applicationContext.packageName
            val resId = resources.getIdentifier("admob_interstitial_id", "string", packageName)
            // getIdentifier returns 0 for a missing resource and getString then throws, so the
            // default unit id is kept.
            adId = context.applicationContext.getString(resId)
        } catch (e: Exception) {
            // keep the default id if the resource is missing
        }
    }
    private var retryTimer: Timer? = null

    fun load() {
        interstitialAd = InterstitialAdRequest.InterstitialAdRequestBuilder(context)
            .setAdUnitId(adId)
            .setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    show()
                }

                override fun onAdFailedToLoad(errorCode: Int, errorMsg: String?) {
                    super.onAdFailedToLoad(errorCode, errorMsg)
                    analytics.logEvent("ERROR_CODE", errorCode.toString())

                    // retry later on internal, network or no-fill errors
                    if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR || errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR || errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                        // 30 * 1000 ms is 30 seconds. All other error codes are not retried.
                        queueRetry(context, true, 30 * 1000)
                    }
                }
            }
            ).build()
    }

    fun show() {
        interstitialAd?.show()
    }

    /**
     * The queued task loads again when reload is set, else calls show on this controller.
     */
    private fun queueRetry(context: Context, reload: Boolean, delayMs: Int) {
        val task = Runnable { if (reload) load() else runRetry(this) }

        scheduleTask(task, delayMs)
    }

    private fun scheduleTask(runnable: Runnable, interval: Int) {
        try {
            // A single daemon timer thread is created on first use and reused for every retry.
            if (retryTimer == null) retryTimer = Timer("retryTimer", true)
            val timerTask = RetryTask(runnable)
            retryTimer!!.schedule(timerTask, interval.toLong())
        } catch (ignore: Exception) {
        }
    }

    /**
     * TimerTask runs on the timer thread, so the work is handed to the main thread's Looper.
     */
    inner class RetryTask(private val task: Runnable?) : TimerTask() {
        override fun run() {
            if (task != null) {
                try {
                    Handler(Looper.getMainLooper()).post(task)
                } catch (ignore: Exception) {
                }
            }
        }
    }

    companion object {
        private val TAG = InterstitialAdController::class.java.name

        @JvmStatic
        private fun runRetry(controller: InterstitialAdController) {
            try {
                controller.show()
            } catch (ignore: Exception) {
            }
        }
    }
}
