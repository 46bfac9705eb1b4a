package com.google.android.gms.internal.firebase_auth;

/**
 * Stand-in for firebase-auth's internal thread priority (not served here).
 */
public enum h2_2 {
    a
}
