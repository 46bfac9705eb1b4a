package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;
import model.PhoneCredential;

/**
 * Stand-in for firebase-auth's internal phone sign-in request (not served here).
 */
public final class c1_2 implements Parcelable {
    private final PhoneCredential credential;
    private final String tenantId;

    public c1_2(PhoneCredential credential, String tenantId) {
        this.credential = credential;
        this.tenantId = tenantId;
    }

    public PhoneCredential d0() {
        return credential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        u0_2.c(dest, credential);
        dest.writeString(tenantId);
    }
}
