package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal token request: the refresh token to exchange (not served here).
 */
public final class m0_2 implements Parcelable {
    private final String refreshToken;

    public m0_2(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String d0() {
        return refreshToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refreshToken);
    }
}
