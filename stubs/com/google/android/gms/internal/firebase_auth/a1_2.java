package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;
import model.EmailCredential;

/**
 * Stand-in for firebase-auth's internal request that carries an email credential (not served here).
 */
public final class a1_2 implements Parcelable {
    private final EmailCredential credential;

    public a1_2(EmailCredential credential) {
        this.credential = credential;
    }

    public EmailCredential d0() {
        return credential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        u0_2.c(dest, credential);
    }
}
