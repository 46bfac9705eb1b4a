/*
 * Unpacks incoming binder transactions into AuthCallbacks calls. E0 switches on the transaction
 * code, reads each argument from the parcel in the order the sender wrote it and invokes the
 * matching callback. What each callback does is left to concrete subclasses.
 */
package app.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.l1_2;
import com.google.android.gms.internal.firebase_auth.n1_2;
import com.google.android.gms.internal.firebase_auth.p1_2;
import com.google.android.gms.internal.firebase_auth.u0_2;
import com.google.android.gms.internal.firebase_auth.x1_2;

public abstract class AuthCallbacksStub extends com.google.android.gms.internal.firebase_auth.a_2 implements AuthCallbacks {
    @Override
    protected final boolean E0(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onTokenResponse(u0_2.a(data, p1_2.CREATOR));
                break;
            case 2:
                onUserSignedIn(u0_2.a(data, p1_2.CREATOR), u0_2.a(data, n1_2.CREATOR));
                break;
            case 3:
                onMultiFactorResponse(u0_2.a(data, l1_2.CREATOR));
                break;
            case 4:
                onProviderResult(u0_2.a(data, x1_2.CREATOR));
                break;
            case 5:
                onError(u0_2.a(data, Status.CREATOR));
                break;
            case 6:
                onVerificationComplete();
                break;
            case 7:
                onStart();
                break;
            case 8:
                onEmailChanged(data.readString());
                break;
            case 9:
                onTokenChanged(data.readString());
                break;
            case 10:
                onPhoneCredential(u0_2.a(data, model.PhoneCredential.CREATOR));
                break;
            case 11:
                onVerificationId(data.readString());
                break;
            case 12:
                onStatusWithCredential(u0_2.a(data, Status.CREATOR), u0_2.a(data, model.PhoneCredential.CREATOR));
                break;
            case 13:
                onFinish();
                break;
            case 14:
                onGetAccountInfo(u0_2.a(data, com.google.android.gms.internal.firebase_auth.g1_2.CREATOR));
                break;
            case 15:
                onRecaptchaToken(u0_2.a(data, com.google.android.gms.internal.firebase_auth.h1_2.CREATOR));
                break;
            default:
                // Codes outside 1 to 15 return false as not handled; every matched code returns
                // true after its callback runs.
                return false;
        }
        return true;
    }

    public AuthCallbacksStub() {
            super("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }
}
