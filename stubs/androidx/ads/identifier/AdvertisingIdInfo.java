/*
 * Exposes only the id.
 */
package androidx.ads.identifier;

/** Stand-in for androidx ads-identifier's id info (the library is not served here). */
public abstract class AdvertisingIdInfo {
    public abstract String getId();
}
