package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.f1_2;
import com.google.android.gms.internal.firebase_auth.a1_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Links an email and password credential to the current user.
 */
final class LinkEmailPasswordOperation extends AuthOperation<model.SignInResult, impl.UserUpdateCallback> {
    private final model.EmailCredential credential;

    LinkEmailPasswordOperation(model.EmailCredential credential) {
        super(2);
        this.credential = Preconditions.checkNotNull(credential, "credential cannot be null");
    }

    @Override
    public final String getMethodName() {
        return "linkEmailPasswordCredential";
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
                    if (legacyCall) {
                        authService.getService().reauthenticateWithEmailLink(credential.forUser(user), remoteCallbacks);
                    } else {
                        authService.getService().linkWithEmailCredential(new a1_2(credential.forUser(user)), remoteCallbacks);
                    }
                }).build();
    }
}
