/*
 * Static helpers for the promo feature. startSyncService fetches remote settings on a new thread
 * and then sets promoExist from getGlobalPublisherPromoList, which turns the numbered SecurePrefs
 * entries into PromoItems with a Play Store link built from each store id. The other methods
 * answer single questions about network, device, installed apps, screen size and time zone, build
 * ids and hashes, or open store links; the only state they touch is promoExist and
 * AppState.currentActivity.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Static helpers of the promo code: network state, ids, device info, store links and the house-ad
 * list that the settings sync (startSyncService) keeps in SecurePrefs as promo_value_N (store id),
 * promo_title_N, promo_subtitle_N and promo_img_N, N counting from 1.
 */
public class PromoHelper {

    /** True once the synced settings hold at least one house ad to show. */
    public static boolean promoExist = false;

    /**
     * Shared default display options of Universal Image Loader; being public and static, a change
     * here reaches every user.
     */
    public static DisplayImageOptions imageOptions = DisplayImageOptions.createSimple();

    /** Pulls the remote app settings into SecurePrefs on a background thread, then updates promoExist. */
    public static void startSyncService(Context context) {
        // The application context keeps the thread from holding an activity alive.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure of the fetch is swallowed, so promoExist is still recomputed
                    // from whatever the prefs already hold.
                    PromoApiClient.getInstance(appContext).fetchAppSettings(null, null);
                } catch (Exception ignored) {
                }
                // Checks up to 12 slots and leaves out installed apps, so promoExist is true only
                // when some ad is for an app not on the device.
                promoExist = !getGlobalPublisherPromoList(appContext, 12, true).isEmpty();
            }
        }).start();
    }

    /** The synced house ads, at most max of them; skipInstalled leaves out apps already on the device. */
    public static List<PromoItem> getGlobalPublisherPromoList(Context context, int max, boolean skipInstalled) {
        SecurePrefs prefs = SecurePrefs.getInstance(context);
        Set<String> installed = skipInstalled ? getInstalledPackages(context, false) : new HashSet<String>();
        List<PromoItem> items = new ArrayList<>();
        for (int n = 1; n <= max; n++) {
            String storeId = prefs.getString("promo_value_" + n);
            // The first slot with no store id ends the list: with slots 1 to 3 filled and slot 4
            // without one, slot 5 is never read.
            if (storeId.length() == 0) break;
            // Skipped slots still count toward max: max 12 with two installed apps among twelve
            // filled slots gives ten items.
            if (installed.contains(storeId)) continue;
            items.add(new PromoItem(prefs.getString("promo_title_" + n), null,
                    "https://play.google.com/store/apps/details?id=" + storeId, prefs.getString("promo_img_" + n),
                    null, prefs.getString("promo_subtitle_" + n), null, storeId, null));
        }
        return items;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // False when there is no connectivity service or no active network.
        return info != null && info.isConnected();
    }

    public static void setCurrentActivity(Activity activity) {
        // InterstitialAd.show falls back to this activity when its own context is not an activity.
        AppState.currentActivity = activity;
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static String sha256Base64(String text) throws NoSuchAlgorithmException {
        // The text's bytes use the platform default charset; the 32 hash bytes encode to 44 Base64
        // characters, on one line because of NO_WRAP.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes());
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    /** Package names of the installed apps; userAppsOnly leaves out the system's own apps. */
    public static Set<String> getInstalledPackages(Context context, boolean userAppsOnly) {
        Set<String> packages = new HashSet<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // Flag 0 asks for basic package info; the system check runs only when applicationInfo
            // is present, so a package without it is always kept.
            if (userAppsOnly && info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            packages.add(info.packageName);
        }
        return packages;
    }

    /** The store page listing every app of the given publisher. */
    public static Uri getMoreAppsLink(Context context, String storeName) {
        // Uri.encode escapes the publisher name, so a space becomes %20 in the search query.
        return Uri.parse("market://search?q=pub:" + Uri.encode(storeName));
    }

    public static void openInPlayStore(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets a non-activity context start it; with no app to handle the uri,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static float getScreenHeightDp(Context context) {
        // 1920 pixels at density 3 give 640 dp.
        return context.getResources().getDisplayMetrics().heightPixels / context.getResources().getDisplayMetrics().density;
    }

    public static int dpToSystemPixels(int dp) {
        // Uses the system's display metrics, not an app context's: 16 dp at density 2.75 gives 44
        // px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15, and 3 dp at 1.5 gives 4.5,
        // rounded to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrier = tm == null ? null : tm.getNetworkOperatorName();
        // Returns an empty string rather than null when there is no telephony service or operator
        // name.
        return carrier == null ? "" : carrier;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Device info as HTML lines, for the contact and privacy messages and the support mail's body. */
    public static String getDeviceInfoText(Context context) {
        return deviceInfo(context, "<br/>");
    }

    /** Device info as plain lines, kept with a support request. */
    public static String getDeviceInfoLines(Context context) {
        return deviceInfo(context, "\n");
    }

    private static String deviceInfo(Context context, String lineEnd) {
        String version = "";
        try {
            // A failed version lookup leaves the version blank rather than failing the whole text.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        // Four lines, each ending in lineEnd, the last one too: app name and version, package,
        // brand and model, Android release and API level.
        return "App: " + getAppName(context) + " " + version + lineEnd
                + "Package: " + context.getPackageName() + lineEnd
                + "Device: " + getBrand() + " " + getModel() + lineEnd
                + "Android: " + getOsVersion() + " (API " + Build.VERSION.SDK_INT + ")" + lineEnd;
    }
}
