/*
 * Base ad callback type whose five events all do nothing by default.
 */
package app.ads

open class AdListener {
    open fun onAdImpression(){}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
    open fun onAdFailedToLoad(errorCode: Int, errorMsg: String?) {}
    open fun onAdClosed() {}
}
