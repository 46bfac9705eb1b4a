package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal token response (not served here): a refresh token and an
 * access token.
 */
public final class p1_2 implements Parcelable {
    public static final Creator<p1_2> CREATOR = new Creator<p1_2>() {
        @Override
        public p1_2 createFromParcel(Parcel in) {
            p1_2 response = new p1_2();
            response.refreshToken = in.readString();
            response.accessToken = in.readString();
            return response;
        }

        @Override
        public p1_2[] newArray(int size) {
            return new p1_2[size];
        }
    };

    private String refreshToken;
    private String accessToken;

    public String g0() {
        return refreshToken;
    }

    public void d0(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String h0() {
        return accessToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refreshToken);
        dest.writeString(accessToken);
    }
}
