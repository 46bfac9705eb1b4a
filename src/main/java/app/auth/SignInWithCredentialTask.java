/*
 * Checks that the credential is non-null before turning it, with the tenant id, into a request for
 * verifyAssertion; the reply signs in without a uid check, and the same request object goes out on
 * every send.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.v0_2;

/**
 * Signs in with a credential from another provider, sent for verification.
 */
final class SignInWithCredentialTask extends SignInOperation<impl.TokenCallback> {
    private final v0_2 request;

    SignInWithCredentialTask(model.Credential credential, String tenantId) {
        super(false);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        request = new v0_2(impl.CredentialRequests.toRequest(credential, tenantId));
    }

    @Override
    public final String getMethodName() {
        return "signInWithCredential";
    }

    @Override
    void send(AuthService2 service) {
        service.verifyAssertion(request, remoteCallbacks);
    }
}
