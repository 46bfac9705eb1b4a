/*
 * Operation that signs in with a phone credential and a tenant id. The constructor wraps both in a
 * request. buildOperation sends the extracted value on the legacy path or the whole request
 * otherwise. execute turns the user response into a UserImpl, reports the token to the callback
 * and sets a SignInResultImpl.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;

@VisibleForTesting
final class SignInWithPhoneTask extends AuthOperation<model.SignInResult, impl.TokenCallback> {
    private final com.google.android.gms.internal.firebase_auth.c1_2 request;

    public SignInWithPhoneTask(model.PhoneCredential phoneAuthCredential, String tenantId) {
        super(2);
        // A null credential fails here; tenantId is passed through unchecked.
        Preconditions.checkNotNull(phoneAuthCredential);
        request = new com.google.android.gms.internal.firebase_auth.c1_2(phoneAuthCredential, tenantId);
    }

    @Override
    public final String getMethodName() {
        return "signInWithPhoneNumber";
    }

    @Override
    public final void execute() {
        impl.UserImpl user = AuthClient.createUser(firebaseApp, userResponse);
        callback.onTokenUpdated(tokenResponse, user);
        setResult(new impl.SignInResultImpl(user));
    }

    @Override
    public final com.google.android.gms.common.api.internal.TaskApiCall<AuthService, model.SignInResult> buildOperation() {
        // Features are requested only when neither legacyCall nor featuresDisabled is set, and
        // missing features are not resolved automatically. resultCallback is bound to this call's
        // completion source.
        return com.google.android.gms.common.api.internal.TaskApiCall.<AuthService, model.SignInResult>builder().setAutoResolveMissingFeatures(false).setFeatures(!legacyCall && !featuresDisabled ? new com.google.android.gms.common.Feature[]{com.google.android.gms.internal.firebase_auth.f1_2.b} : null).run((AuthService authService, com.google.android.gms.tasks.TaskCompletionSource<model.SignInResult> taskCompletionSource) -> {
            resultCallback = new ResultCompletion<>(this, taskCompletionSource);
            if (legacyCall) {
                authService.getService().signInWithPhoneCredential(request.d0(), remoteCallbacks);
            }else {
                authService.getService().signInWithPhone(request, remoteCallbacks);
            }
        }).build();
    }
}
