/*
 * Keeps at most one loaded rewarded ad from the unit id in resources and shows it over an
 * activity. prepare reads that id and must run before init or load, or the request goes out
 * without it. load also takes the activity as listener when it implements VideoAdListener. show
 * hands the ad off and clears it, so isLoaded stays false until a new load finishes.
 */
package ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.known.general_science_mcq_in_english_offline_science_quiz.R

/**
 * Home's rewarded video: keeps one loaded ad and shows it over an activity, which hears the reward
 * and the close when it is a VideoAdListener.
 */
class DataComponent(private val context: Context) {
    private var adUnitId = ""
    private var rewardedAd: RewardedAd? = null
    private var listener: VideoAdManager.VideoAdListener? = null

    fun prepare() {
        adUnitId = context.getString(R.string.admob_rewarded_id)
    }

    /** Requests an ad unless one is loaded; a failed request leaves none. */
    fun init() {
        // A second call while a request is still out sends another, since only a loaded ad stops
        // it.
        if (rewardedAd != null) return
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
            }
        })
    }

    @JvmOverloads
    fun load(activity: Activity? = null) {
        (activity as? VideoAdManager.VideoAdListener)?.let { listener = it }
        init()
    }

    fun isLoaded() = rewardedAd != null

    /** An ad shows once; the next needs a new load. */
    fun show(activity: Activity) {
        val ad = rewardedAd ?: return
        rewardedAd = null
        (activity as? VideoAdManager.VideoAdListener)?.let { listener = it }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                listener?.onAdClosed()
            }
        })
        ad.show(activity) { listener?.onAdRewarded() }
    }
}
