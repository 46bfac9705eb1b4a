package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.f1_2;
import com.google.android.gms.internal.firebase_auth.o0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Sends the phone number to the auth service and signs in with its reply.
 */
final class SendVerificationCodeTask extends AuthOperation<model.SignInResult, impl.TokenCallback> {
    private final o0_2 request;

    SendVerificationCodeTask(String phoneNumber) {
        super(2);
        Preconditions.checkNotEmpty(phoneNumber, "phone number cannot be null or empty");
        request = new o0_2(phoneNumber);
    }

    @Override
    public final String getMethodName() {
        return "sendVerificationCode";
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
                    authService.getService().signInWithGoogle(request, remoteCallbacks);
                }).build();
    }
}
