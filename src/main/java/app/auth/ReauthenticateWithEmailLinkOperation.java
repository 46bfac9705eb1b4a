/*
 * Reauthenticates the current user with an email-link credential. The constructor wraps the
 * credential once in an a1_2. buildOperation sends the credential taken back out of it through the
 * deprecated email-link method. execute accepts the result only when the returned uid matches the
 * signed-in user's.
 */
package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.a1_2;
import com.google.android.gms.internal.firebase_auth.f1_2;

import impl.SignInResultImpl;
import impl.UserImpl;
import impl.UserUpdateCallback;
import model.EmailCredential;
import model.SignInResult;

/**
 * {@link AuthOperation} for reauthenticating with given emailLink for user.
 */
@VisibleForTesting
final class ReauthenticateWithEmailLinkOperation extends
  AuthOperation<SignInResult, UserUpdateCallback> {
  
    /**
     * Built once, and d0() is read from it again on each run.
     */
    private final a1_2 request;
  
    public ReauthenticateWithEmailLinkOperation(EmailCredential emailLink) {
    super(2);
    // A null credential fails here, before it is wrapped.
    Preconditions.checkNotNull(emailLink, "credential cannot be null or empty");
      request = new a1_2(emailLink);
  }

  @Override
  public final String getMethodName() {
    return "reauthenticateWithEmailLinkWithData";
  }

  @Override
  public final TaskApiCall<AuthService, SignInResult> buildOperation() {
    return TaskApiCall.<AuthService, SignInResult>builder()
        .setAutoResolveMissingFeatures(false)
        .setFeatures(legacyCall || featuresDisabled
            ? null
            : new Feature[] {f1_2.b})
        .run((service, completion) -> {
          // A new ResultCompletion is made on each run, tied to that run's completion.
          resultCallback = new ResultCompletion<>(this, completion);
            // Both paths go through the deprecated email-link method, the service's only
            // reauthentication with an email credential.
            if (legacyCall) {
                service.getService().reauthenticateWithEmailLink(request.d0(), remoteCallbacks);
            } else {
                service.getService().reauthenticateWithEmailLink(request.d0(), remoteCallbacks);
            }
        })
        .build();
  }

  @Override
  public final void execute() {
    UserImpl response =
        AuthClient.createUser(firebaseApp, userResponse);

    // The uids are compared ignoring case, so "User1" matches "user1". A different uid ends in
    // status 17024, and the token and result are left unset.
    if (user.getUid().equalsIgnoreCase(
        response.getUid())) {
      callback.onTokenUpdated(tokenResponse, response);
      setResult(new SignInResultImpl(response));
    } else {
      deliverFailure(new Status(17024));
    }
  }
}
