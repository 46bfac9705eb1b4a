package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.f1_2;
import com.google.android.gms.internal.firebase_auth.c1_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Reauthenticates the current user with a phone credential.
 */
final class ReauthenticateWithPhoneOperation extends AuthOperation<model.SignInResult, impl.UserUpdateCallback> {
    private final c1_2 request;

    ReauthenticateWithPhoneOperation(model.PhoneCredential credential, String tenantId) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        request = new c1_2(credential, tenantId);
    }

    @Override
    public final String getMethodName() {
        return "reauthenticateWithPhoneCredentialWithData";
    }

    @Override
    public final void execute() {
        impl.UserImpl signedIn = AuthClient.createUser(firebaseApp, userResponse);
        // Reauthentication must give back the same account, as in the other reauthenticate calls.
        if (user.getUid().equalsIgnoreCase(signedIn.getUid())) {
            callback.onTokenUpdated(tokenResponse, signedIn);
            setResult(new impl.SignInResultImpl(signedIn));
        } else {
            deliverFailure(new Status(17024));
        }
    }

    @Override
    public final TaskApiCall<AuthService, model.SignInResult> buildOperation() {
        return TaskApiCall.<AuthService, model.SignInResult>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(!legacyCall && !featuresDisabled ? new Feature[]{f1_2.b} : null)
                .run((AuthService authService, TaskCompletionSource<model.SignInResult> source) -> {
                    resultCallback = new ResultCompletion<>(this, source);
                    if (legacyCall) {
                        authService.getService().signInWithPhoneCredential(request.d0(), remoteCallbacks);
                    } else {
                        authService.getService().signInWithPhone(request, remoteCallbacks);
                    }
                }).build();
    }
}
