/*
 * Shared body of sign-in calls: buildOperation binds the task to a ResultCompletion and lets the
 * subclass send, and on the reply execute builds the user, checks it, tells the callback and
 * completes the task.
 */
package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.f1_2;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An operation that ends with a signed-in user: the user is built from the reply, the callback is
 * told, then the call completes. A reauthentication must give back the current user's account.
 */
abstract class SignInOperation<CallbackT extends impl.TokenCallback> extends AuthOperation<model.SignInResult, CallbackT> {
    private final boolean reauthenticates;

    SignInOperation(boolean reauthenticates) {
        super(2);
        this.reauthenticates = reauthenticates;
    }

    abstract void send(AuthService2 service);

    @Override
    public final void execute() {
        impl.UserImpl signedIn = AuthClient.createUser(firebaseApp, userResponse);
        // A reauthentication for uid abc answered with account ABC passes, since case is ignored;
        // any other uid fails the task and the callback is not told.
        if (reauthenticates && !user.getUid().equalsIgnoreCase(signedIn.getUid())) {
            deliverFailure(new Status(17024));
            return;
        }
        callback.onTokenUpdated(tokenResponse, signedIn);
        setResult(new impl.SignInResultImpl(signedIn));
    }

    @Override
    public final TaskApiCall<AuthService, model.SignInResult> buildOperation() {
        return TaskApiCall.<AuthService, model.SignInResult>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(!legacyCall && !featuresDisabled ? new Feature[]{f1_2.b} : null)
                .run((AuthService authService, TaskCompletionSource<model.SignInResult> source) -> {
                    resultCallback = new ResultCompletion<>(this, source);
                    send(authService.getService());
                }).build();
    }
}
