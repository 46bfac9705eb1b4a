/*
 * Declares the callbacks through which a remote auth service reports outcomes, one method per
 * kind: token and user responses, errors, phone verification steps, email and token changes, and
 * start and finish signals. AuthCallbacksStub turns each incoming binder transaction code into a
 * call to one of these methods, so adding a method here also needs a matching case there.
 */
package app.auth;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.l1_2;
import com.google.android.gms.internal.firebase_auth.n1_2;
import com.google.android.gms.internal.firebase_auth.p1_2;
import com.google.android.gms.internal.firebase_auth.x1_2;

public interface AuthCallbacks extends IInterface {
    void onGetAccountInfo(com.google.android.gms.internal.firebase_auth.g1_2 accountInfo);

    void onVerificationId(String verificationId);

    void onError(Status status);

    void onVerificationComplete();

    /**
     * Receives two responses from one transaction (code 2), the token response read before the
     * user response.
     */
    void onUserSignedIn(p1_2 tokenResponse, n1_2 userResponse);

    void onPhoneCredential(model.PhoneCredential credential);

    void onStatusWithCredential(Status status, model.PhoneCredential credential);

    void onStart();

    void onFinish();

    void onRecaptchaToken(com.google.android.gms.internal.firebase_auth.h1_2 response);

    void onMultiFactorResponse(l1_2 response);

    void onEmailChanged(String email);

    void onTokenResponse(p1_2 tokenResponse);

    void onTokenChanged(String token);

    void onProviderResult(x1_2 response);
}
