package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.f1_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Reauthenticates the current user with an email and password.
 */
final class EmailPasswordOperation extends AuthOperation<model.SignInResult, impl.UserUpdateCallback> {
    private final String email;
    private final String password;
    private final String tenantId;

    EmailPasswordOperation(String email, String password, String tenantId) {
        super(2);
        this.email = Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.password = Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.tenantId = tenantId;
    }

    @Override
    public final String getMethodName() {
        return "reauthenticateWithEmailPasswordWithData";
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
                    authService.getService().signInWithEmailPassword(email, password, tenantId, remoteCallbacks);
                }).build();
    }
}
