/*
 * Holds only the listener interface for a rewarded ad's reward and close.
 */
package ads

/** The rewarded video's events, heard by the activity that DataComponent shows it over. */
class VideoAdManager {
    interface VideoAdListener {
        fun onAdRewarded()
        fun onAdClosed()
    }
}
