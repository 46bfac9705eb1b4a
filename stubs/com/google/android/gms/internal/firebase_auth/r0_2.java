package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;
import model.PhoneCredential;

/**
 * Stand-in for firebase-auth's internal phone link request: the user's token and a phone credential (not served here).
 */
public final class r0_2 implements Parcelable {
    private final String token;
    private final PhoneCredential credential;

    public r0_2(String token, PhoneCredential credential) {
        this.token = token;
        this.credential = credential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        u0_2.c(dest, credential);
    }
}
