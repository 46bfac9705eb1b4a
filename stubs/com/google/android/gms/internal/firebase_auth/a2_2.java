package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for firebase-auth's internal credential request (not served here): the credential's
 * provider, the tenant and whether a secure token is asked back.
 */
public final class a2_2 implements Parcelable {
    private final String providerId;
    private final String tenantId;
    private boolean returnSecureToken = true;

    public a2_2(String providerId, String tenantId) {
        this.providerId = providerId;
        this.tenantId = tenantId;
    }

    public a2_2 d0(boolean returnSecureToken) {
        this.returnSecureToken = returnSecureToken;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerId);
        dest.writeString(tenantId);
        dest.writeInt(returnSecureToken ? 1 : 0);
    }
}
