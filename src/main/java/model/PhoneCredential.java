/*
 * Holds a verification id and an SMS code and moves them through a Parcel. writeToParcel writes
 * them in that order, and CREATOR reads them back in the same order into a new instance.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone credential: the verification id and the code sent by SMS.
 */
public class PhoneCredential extends Credential implements Parcelable {
    public static final Creator<PhoneCredential> CREATOR = new Creator<PhoneCredential>() {
        @Override
        public PhoneCredential createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills verificationId
            // and the second fills smsCode, matching writeToParcel.
            return new PhoneCredential(in.readString(), in.readString());
        }

        @Override
        public PhoneCredential[] newArray(int size) {
            return new PhoneCredential[size];
        }
    };

    private final String verificationId;
    private final String smsCode;

    public PhoneCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override
    public String getProvider() {
        return "phone";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(verificationId);
        dest.writeString(smsCode);
    }
}
