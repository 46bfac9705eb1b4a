/*
 * Operation that links a credential to the current user; AuthClient uses it for credentials that
 * are neither email nor phone. The constructor converts the credential into a request.
 * buildOperation sends that request with the user's token to the service. execute builds a
 * UserImpl from the returned user response, reports the token to the callback and sets a
 * SignInResultImpl.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.a2_2;

@VisibleForTesting
final class LinkFederatedCredentialTask extends AuthOperation<model.SignInResult, impl.TokenCallback> {
    private final a2_2 request;

    public LinkFederatedCredentialTask(model.Credential credential) {
        super(2);

        // A null credential fails here, before it is converted into a request.
        Preconditions.checkNotNull(credential, "credential cannot be null");
        request = impl.CredentialRequests.toRequest(credential, null);
    }

    @Override
    public final String getMethodName() {
        return "linkFederatedCredential";
    }

    @Override
    public final void execute() {
        // This local user shadows the inherited user field; buildOperation's user.getToken() still
        // reads the field set through withUser.
        impl.UserImpl user = AuthClient.createUser(firebaseApp, userResponse);
        callback.onTokenUpdated(tokenResponse, user);
        setResult(new impl.SignInResultImpl(user));
    }

    /**
     * Features are requested only when neither legacyCall nor featuresDisabled is set. Automatic
     * resolution of missing features is turned off. resultCallback is created inside run, so it is
     * bound to the completion source of this call.
     */
    @Override
    public final com.google.android.gms.common.api.internal.TaskApiCall<AuthService, model.SignInResult> buildOperation() {
        return com.google.android.gms.common.api.internal.TaskApiCall.<AuthService, model.SignInResult>builder().setAutoResolveMissingFeatures(false).setFeatures(!legacyCall && !featuresDisabled ? new com.google.android.gms.common.Feature[]{com.google.android.gms.internal.firebase_auth.f1_2.b} : null).run((AuthService authService, com.google.android.gms.tasks.TaskCompletionSource<model.SignInResult> taskCompletionSource) -> {
            resultCallback = new ResultCompletion<>(this, taskCompletionSource);
           if (legacyCall) {
                authService.getService().linkWithCredentialData(new com.google.android.gms.internal.firebase_auth.p0_2(user.getToken(), request), remoteCallbacks);
           }else {
               // Both paths link: the token and the request go wrapped in one object, as the
               // service has no deprecated method that links a federated credential.
               authService.getService().linkWithCredentialData(new com.google.android.gms.internal.firebase_auth.p0_2(user.getToken(), request), remoteCallbacks);
           }
        }).build();
    }
}
