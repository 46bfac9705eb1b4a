package com.google.android.gms.internal.firebase_auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for firebase-auth's internal account info (not served here): the user's id, linked
 * providers, sign-up and last sign-in times, whether the account is new, the provider credential
 * and the enrolled second factors.
 */
public final class n1_2 implements Parcelable {
    public static final Creator<n1_2> CREATOR = new Creator<n1_2>() {
        @Override
        public n1_2 createFromParcel(Parcel in) {
            n1_2 info = new n1_2();
            info.localId = in.readString();
            info.providers = in.createTypedArrayList(u1_2.CREATOR);
            info.createdAt = in.readLong();
            info.lastSignInAt = in.readLong();
            info.newUser = in.readInt() != 0;
            info.providerCredential = in.readString();
            info.secondFactors = in.createStringArrayList();
            return info;
        }

        @Override
        public n1_2[] newArray(int size) {
            return new n1_2[size];
        }
    };

    private String localId;
    private List<u1_2> providers;
    private long createdAt;
    private long lastSignInAt;
    private boolean newUser;
    private String providerCredential;
    private List<String> secondFactors;

    public String d0() {
        return localId;
    }

    public List<u1_2> m0() {
        return providers;
    }

    public long k0() {
        return createdAt;
    }

    public long j0() {
        return lastSignInAt;
    }

    public boolean l0() {
        return newUser;
    }

    public String n0() {
        return providerCredential;
    }

    public List<String> o0() {
        return secondFactors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localId);
        dest.writeTypedList(providers);
        dest.writeLong(createdAt);
        dest.writeLong(lastSignInAt);
        dest.writeInt(newUser ? 1 : 0);
        dest.writeString(providerCredential);
        dest.writeStringList(secondFactors);
    }
}
