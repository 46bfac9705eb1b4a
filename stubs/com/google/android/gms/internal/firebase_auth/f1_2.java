package com.google.android.gms.internal.firebase_auth;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for firebase-auth's internal feature list (not served here): the feature a service must
 * offer for the non-legacy calls.
 */
public final class f1_2 {
    public static final Feature b = new Feature("firebase_auth_api", 1L);
}
