/*
 * Requests native ads for a unit id and puts each into its own TemplateView inside a caller's
 * group, telling the listener from setAdListener of each ad and of a failure.
 */
package ads.nativead

import android.content.Context
import android.view.ViewGroup
import app.ads.AdListener
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/** Loads native ads into a group, each in a template view, and tells the app's listener. */
class NativeAdLoader(private val context: Context, private val adUnitId: String?) {
    private var adListener: AdListener? = null

    fun setAdListener(listener: AdListener) {
        adListener = listener
    }

    /** The first ad that arrives replaces the group's views. */
    fun show(group: ViewGroup, count: Int) {
        // Local to this call, so each show clears the group once, when its first ad arrives; until
        // then, and when every load fails, the old views stay. With count 3, up to three templates
        // are appended and onAdLoaded runs up to three times.
        var first = true
        AdLoader.Builder(context, adUnitId ?: "")
            .forNativeAd { ad ->
                if (first) group.removeAllViews()
                first = false
                val template = TemplateView(context)
                group.addView(template)
                template.setNativeAd(ad)
                adListener?.onAdLoaded()
            }
            .withAdListener(object : com.google.android.gms.ads.AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    adListener?.onAdFailedToLoad(error.code, error.message)
                }
            })
            .build()
            .loadAds(AdRequest.Builder().build(), count)
    }
}
