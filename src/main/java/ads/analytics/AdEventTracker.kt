/*
 * Declares an ad-event sink and one Firebase Analytics implementation that sends each key and
 * value as a one-entry bundle under a fixed event name.
 */
package ads.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Records ad events. */
interface AdEventTracker {
    fun logEvent(key: String, value: String)
}

/** Logs an ad error to analytics as the Java ad code does: event ADMOB_ERROR with the key's value. */
class AdEventLogger(private val context: Context) : AdEventTracker {
    override fun logEvent(key: String, value: String) {
        FirebaseAnalytics.getInstance(context).logEvent("ADMOB_ERROR", Bundle().apply { putString(key, value) })
    }
}
