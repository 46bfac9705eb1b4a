package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for FirebaseAnalytics (com.google.firebase:firebase-analytics, not served here): each event is
 * recorded in the device log, nothing is sent.
 */
public class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;

    /**
     * The context is ignored here, while the library uses it to set up its instance.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FA", "Logging event: " + name + ", params: " + params);
    }
}
