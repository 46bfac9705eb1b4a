/*
 * Maps an integer size code to an AdSize, matching it against AdNetwork's large-banner and
 * medium-rectangle codes and falling back to the standard banner for any other value.
 */
package ads.banner

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import ads.AdNetwork
import com.google.android.gms.ads.AdSize

class AdSizeResolver(
    private val currentContext: Context,
    private val adSize: Int
) {

    fun getAdSize(): AdSize {
        return when(adSize) {
            AdNetwork.largeBannerSize() -> {
                AdSize.LARGE_BANNER
            }
            AdNetwork.mediumRectangleSize() -> {
                AdSize.MEDIUM_RECTANGLE
            }
            else -> {
                getBannerSize(currentContext)
            }
        }
    }

    /**
     * The context must be an Activity or the cast throws; the result is always AdSize.BANNER.
     */
    private fun getBannerSize(context: Context): AdSize {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return AdSize.BANNER
    }
}
