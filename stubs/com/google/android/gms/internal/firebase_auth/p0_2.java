package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal link request: the user's token and a credential request (not served here).
 */
public final class p0_2 implements Parcelable {
    private final String token;
    private final a2_2 request;

    public p0_2(String token, a2_2 request) {
        this.token = token;
        this.request = request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        u0_2.c(dest, request);
    }
}
