/*
 * Always reports no provider and fails every lookup, whatever the device has installed.
 */
package androidx.ads.identifier;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

/**
 * Stand-in for androidx ads-identifier's client (the library is not served here). No AndroidX
 * Advertising ID Provider app runs on this host, so none is available and a request fails.
 */
public class AdvertisingIdClient {
    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return false;
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return Futures.immediateFailedFuture(new IOException("No Advertising ID Provider available."));
    }
}
