/*
 * Holds the process-wide ad settings: the app open unit ID, read from string resources, and an
 * advertising ID fetched in the background. init must be called first. It initializes MobileAds,
 * reads the app open ID, then starts a thread that asks the androidx identifier provider for the
 * ID. If no ID has been stored by the time that request is made, the thread falls back to
 * AdvertisingIdClient.getAdInfo. Both paths write the private advertisingId; the future callback
 * does so through the companion's setter.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import androidx.ads.identifier.AdvertisingIdInfo

class AdMobConfig private constructor() {
    var appOpenId = ""
        private set

    private var advertisingId = ""

    fun init(context: Context) {
        try {
            val resources = context.applicationContext.resources
            val packageName = context.applicationContext.packageName
            val appIdResId = resources.getIdentifier("admob_app_id", "string", packageName)
            // the value is read but not used
            context.applicationContext.getString(appIdResId)
        } catch (e: Exception) {
            // resource not defined
        }

        // Runs between the two resource lookups, so a missing resource never stops MobileAds from
        // being initialized.
        MobileAds.initialize(context)

        // Get app open ID from resources
        try {
            val resources = context.applicationContext.resources
            val packageName = context.applicationContext.packageName
            // getIdentifier returns 0 when no such string exists, and getString(0) then throws.
            // The catch below therefore leaves appOpenId at its previous value, which is "" on
            // first use.
            val appIdResId = resources.getIdentifier("admob_app_open_id", "string", packageName)
            appOpenId = context.applicationContext.getString(appIdResId)
        } catch (e: Exception) {
            // keep the current value if the resource is missing
        }

        fetchAdIdAsync(context)
    }

    private fun fetchAdIdAsync(context: Context) {
        try {
            // The lookup needs its own thread because AdvertisingIdClient.getAdInfo refuses the
            // main thread and blocks until the service binds. Only failures to start the thread
            // are swallowed here.
            Thread {
                fetchAdvertisingId(context, this)
            }.start()
        } catch (ignore: Exception) {
        }
    }

    companion object {
        /**
         * Volatile so that the unsynchronized first null check in getInstance sees a fully built
         * instance written by another thread.
         */
        @Volatile
        private var instance: AdMobConfig? = null

        // unused
        private const val testAppId = "ca-app-pub-0000000000000000~0000000000"

        @JvmStatic
        fun getInstance(): AdMobConfig {
            // Double-checked locking: the lock is taken only while no instance exists, and the
            // second check stops two racing threads from each creating one.
            if (instance == null) {
                synchronized(AdMobConfig::class.java) {
                    if (instance == null) instance = AdMobConfig()
                }
            }
            return instance!!
        }

        @JvmStatic
        private fun setAdvertisingId(cfg: AdMobConfig, id: String) {
            cfg.advertisingId = id
        }

        @JvmStatic
        private fun fetchAdvertisingId(context: Context, cfg: AdMobConfig) {
            try {
                if (androidx.ads.identifier.AdvertisingIdClient.isAdvertisingIdProviderAvailable(context.applicationContext)) {
                    val gclient = androidx.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
                    // With directExecutor the callback runs on whichever thread completes the
                    // future, so the ID may arrive after the fallback check below has already run.
                    Futures.addCallback(gclient, AdIdCallback(cfg), MoreExecutors.directExecutor())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // The fallback fires only while no ID is stored. An ID already set by the callback
                // is kept, and a null reply from the service is stored as "".
                if (cfg.advertisingId.isEmpty()) {
                    val info = AdvertisingIdClient.getAdInfo(context.applicationContext)
                    cfg.advertisingId = info.getId() ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes the ID only on success with non-null info. A failure leaves advertisingId unchanged,
     * so the direct service query remains the only other source.
     */
    class AdIdCallback(private val cfg: AdMobConfig) : FutureCallback<AdvertisingIdInfo> {
        override fun onSuccess(info: AdvertisingIdInfo?) {
            info?.let {
                setAdvertisingId(cfg, it.id)
            }
        }

        override fun onFailure(error: Throwable) {}
    }
}
