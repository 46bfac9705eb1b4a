package com.google.android.gms.internal.firebase_auth;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for firebase-auth's internal executor factory (not served here): one background thread
 * per executor asked for.
 */
public final class r1_2 {
    private static final r1_2 INSTANCE = new r1_2();

    public static r1_2 a() {
        return INSTANCE;
    }

    public ExecutorService d(h2_2 priority) {
        return Executors.newSingleThreadExecutor();
    }
}
