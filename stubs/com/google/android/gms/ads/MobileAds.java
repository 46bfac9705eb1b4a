/*
 * Empty, so no SDK is started.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK entry point (see AdStandIn): there is no SDK to start. */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
