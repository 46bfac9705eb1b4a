/*
 * Never fetches an ad: once the unit id is set and a network is up, every load fills, so a no-fill
 * never occurs, unlike with the real SDK.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the work its classes
 * share. No ad is fetched: a load answers on the main thread, after the caller returns, with a plain
 * placeholder (a solid box with the word "Ad"), or fails as the SDK does: an empty ad unit id is an
 * invalid request, no network is a network error.
 */
public final class AdStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStandIn() {
    }

    /** Runs the answer to a load on the main thread, as the SDK's callbacks arrive. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    /** Returns the SDK's error for this load, or null when it fills. */
    public static LoadAdError check(Context context, String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID.");
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error.");
        }
        return null;
    }

    /** The placeholder: a solid amber box with the word "Ad" in black. */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.BLACK);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        view.setMinHeight((int) (100 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /**
     * Shows a full-screen ad over the activity; a tap closes it. Reports shown, then the reward
     * (when given), then dismissed once the user closes it.
     */
    public static void showFullScreen(Activity activity, final FullScreenContentCallback callback, Runnable onReward) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR, "The ad could not be shown."));
            }
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = placeholder(activity);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) callback.onAdShowedFullScreenContent();
        // The reward runs right after showing, before the user closes the ad, whereas the SDK
        // grants it only once it is earned.
        if (onReward != null) onReward.run();
    }
}
