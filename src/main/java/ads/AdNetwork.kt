/*
 * Three fixed integer codes for banner sizes, returned afresh by each call.
 */
package ads

/** Banner size codes, as a PosterAdView's promoType and a banner's setAdSize take them. */
object AdNetwork {
    fun defaultSize() = 0
    fun largeBannerSize() = 1
    fun mediumRectangleSize() = 2
}
