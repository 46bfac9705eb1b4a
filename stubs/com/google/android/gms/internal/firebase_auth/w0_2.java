package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal reauthentication request around a credential request (not served here).
 */
public final class w0_2 implements Parcelable {
    private final a2_2 request;

    public w0_2(a2_2 request) {
        this.request = request;
    }

    public a2_2 d0() {
        return request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        u0_2.c(dest, request);
    }
}
