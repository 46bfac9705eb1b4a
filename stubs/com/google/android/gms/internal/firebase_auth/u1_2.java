package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal provider user info (not served here): a provider and the
 * user's id there.
 */
public final class u1_2 implements Parcelable {
    public static final Creator<u1_2> CREATOR = new Creator<u1_2>() {
        @Override
        public u1_2 createFromParcel(Parcel in) {
            u1_2 info = new u1_2();
            info.providerId = in.readString();
            info.uid = in.readString();
            return info;
        }

        @Override
        public u1_2[] newArray(int size) {
            return new u1_2[size];
        }
    };

    private String providerId;
    private String uid;

    public String d0() {
        return providerId;
    }

    public String e0() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerId);
        dest.writeString(uid);
    }
}
