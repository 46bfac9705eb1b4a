package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.f1_2;
import com.google.android.gms.internal.firebase_auth.v0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Signs in with a credential from another provider, sent for verification.
 */
final class SignInWithCredentialTask extends AuthOperation<model.SignInResult, impl.TokenCallback> {
    private final v0_2 request;

    SignInWithCredentialTask(model.Credential credential, String tenantId) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        request = new v0_2(impl.CredentialRequests.toRequest(credential, tenantId));
    }

    @Override
    public final String getMethodName() {
        return "signInWithCredential";
    }

    @Override
    public final void execute() {
        impl.UserImpl signedIn = AuthClient.createUser(firebaseApp, userResponse);
        callback.onTokenUpdated(tokenResponse, signedIn);
        setResult(new impl.SignInResultImpl(signedIn));
    }

    @Override
    public final TaskApiCall<AuthService, model.SignInResult> buildOperation() {
        return TaskApiCall.<AuthService, model.SignInResult>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(!legacyCall && !featuresDisabled ? new Feature[]{f1_2.b} : null)
                .run((AuthService authService, TaskCompletionSource<model.SignInResult> source) -> {
                    resultCallback = new ResultCompletion<>(this, source);
                    authService.getService().verifyAssertion(request, remoteCallbacks);
                }).build();
    }
}
