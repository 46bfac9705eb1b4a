package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal sign-in result (not served here): the app's copy only passes it on,
 * so it carries no fields.
 */
public final class l1_2 implements Parcelable {
    public static final Creator<l1_2> CREATOR = new Creator<l1_2>() {
        @Override
        public l1_2 createFromParcel(Parcel in) {
            return new l1_2();
        }

        @Override
        public l1_2[] newArray(int size) {
            return new l1_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
