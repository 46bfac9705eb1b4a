/*
 * Operation that signs in with an email and password. The constructor validates both and packs
 * them with the tenant id into a request. buildOperation sends it on the legacy or current service
 * method. execute builds a UserImpl from the returned user response, reports the token to the
 * callback and sets a SignInResultImpl.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;

@VisibleForTesting
final class SignInWithEmailTask extends AuthOperation<model.SignInResult, impl.TokenCallback> {
    private final com.google.android.gms.internal.firebase_auth.z0_2 request;

    public SignInWithEmailTask(String email, String password, String tenantId) {
        super(2);
        // Email and password must both be non-empty; tenantId is not checked here.
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.request = new com.google.android.gms.internal.firebase_auth.z0_2(email, password, tenantId);
    }

    @Override
    public final String getMethodName() {
        return "signInWithEmailAndPassword";
    }

    @Override
    public final void execute() {
        impl.UserImpl user = AuthClient.createUser(firebaseApp, userResponse);
        callback.onTokenUpdated(tokenResponse, user);
        setResult(new impl.SignInResultImpl(user));
    }

    @Override
    public final com.google.android.gms.common.api.internal.TaskApiCall<AuthService, model.SignInResult> buildOperation() {
        return com.google.android.gms.common.api.internal.TaskApiCall.<AuthService, model.SignInResult>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(!legacyCall && !featuresDisabled ? new com.google.android.gms.common.Feature[]{com.google.android.gms.internal.firebase_auth.f1_2.b} : null)
                .run((AuthService authService, com.google.android.gms.tasks.TaskCompletionSource<model.SignInResult> taskCompletionSource) -> {
                    resultCallback = new ResultCompletion<>(this, taskCompletionSource);
                            if (legacyCall) {
                                // The legacy method takes two separate values read from the
                                // request, while the current one takes the request object.
                                authService.getService().signInWithEmailAndPasswordLegacy(request.d0(), request.e0(), remoteCallbacks);
                            }else{
                                authService.getService().signInWithEmailAndPassword(request, remoteCallbacks);
                            }
                }).build();
    }
}
