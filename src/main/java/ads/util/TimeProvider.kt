/*
 * A fixed refresh delay of 10,000, the same on every call.
 */
package ads.util

/** Timings of the banner: a failed banner is tried again after the refresh delay. */
object TimeProvider {
    fun getRefreshDelay() = 10_000L
}
