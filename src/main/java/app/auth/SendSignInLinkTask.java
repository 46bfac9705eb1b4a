/*
 * Operation built from an email credential. buildOperation sends the request to the remote
 * service. execute builds a UserImpl from the user response, reports the token to the callback and
 * sets a SignInResultImpl.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;

@VisibleForTesting
final class SendSignInLinkTask extends AuthOperation<model.SignInResult, impl.TokenCallback> {
    private final com.google.android.gms.internal.firebase_auth.a1_2 request;

    public SendSignInLinkTask(model.EmailCredential credential) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
       // The whole credential goes into the request; the legacy path later sends only request.d0()
       // rather than the request object.
       this.request=new com.google.android.gms.internal.firebase_auth.a1_2(credential);
    }

    @Override
    public final String getMethodName() {
        return "sendSignInLinkToEmail";
    }

    @Override
    public final void execute() {
        impl.UserImpl user = AuthClient.createUser(firebaseApp, userResponse);
        callback.onTokenUpdated(tokenResponse, user);
        setResult(new impl.SignInResultImpl(user));
    }

    /**
     * Features are requested only when neither legacyCall nor featuresDisabled is set. The legacy
     * and current paths call different service methods. resultCallback is bound to this call's
     * completion source inside run.
     */
    @Override
    public final com.google.android.gms.common.api.internal.TaskApiCall<AuthService, model.SignInResult> buildOperation() {
        return com.google.android.gms.common.api.internal.TaskApiCall.<AuthService, model.SignInResult>builder().setAutoResolveMissingFeatures(false).setFeatures(!legacyCall && !featuresDisabled ? new com.google.android.gms.common.Feature[]{com.google.android.gms.internal.firebase_auth.f1_2.b} : null).run((AuthService authService, com.google.android.gms.tasks.TaskCompletionSource<model.SignInResult> taskCompletionSource) -> {
            resultCallback = new ResultCompletion<>(this, taskCompletionSource);
            if (legacyCall) {
                authService.getService().reauthenticateWithEmailLink(request.d0(), remoteCallbacks);
            }else {
                authService.getService().linkWithEmailCredential(request, remoteCallbacks);
            }
        }).build();
    }
}
