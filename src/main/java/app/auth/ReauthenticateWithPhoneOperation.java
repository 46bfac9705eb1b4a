/*
 * Reauthenticates with a phone credential and rejects a reply for another uid; the request is
 * built once in the constructor, which throws on a null credential.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.c1_2;

/**
 * Reauthenticates the current user with a phone credential.
 */
final class ReauthenticateWithPhoneOperation extends SignInOperation<impl.UserUpdateCallback> {
    private final c1_2 request;

    ReauthenticateWithPhoneOperation(model.PhoneCredential credential, String tenantId) {
        super(true);
        request = new c1_2(Preconditions.checkNotNull(credential, "credential cannot be null"), tenantId);
    }

    @Override
    public final String getMethodName() {
        return "reauthenticateWithPhoneCredentialWithData";
    }

    @Override
    void send(AuthService2 service) {
        // After fallback the legacy method gets the request's d0 form; otherwise the whole request
        // goes to signInWithPhone.
        if (legacyCall) {
            service.signInWithPhoneCredential(request.d0(), remoteCallbacks);
        } else {
            service.signInWithPhone(request, remoteCallbacks);
        }
    }
}
