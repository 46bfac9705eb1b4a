/*
 * Links a phone credential to the current user. buildOperation makes a task call that sends the
 * user's token and the credential to the service, and execute turns the service's user response
 * into the result. The feature requirement is dropped for legacy calls or when features are
 * disabled. The legacy and current paths call different service methods.
 */
package app.auth;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.f1_2;
import com.google.android.gms.internal.firebase_auth.r0_2;

import impl.SignInResultImpl;
import impl.UserImpl;
import impl.UserUpdateCallback;
import model.PhoneCredential;
import model.SignInResult;

/**
 * {@link AuthOperation} for linking phone auth credentials.
 */
@VisibleForTesting
final class LinkPhoneAuthOperation extends
  AuthOperation<SignInResult, UserUpdateCallback> {

  /**
   * Bound once at construction and reused unchanged by either call path in buildOperation.
   */
  private final PhoneCredential credential;

  /**
   * @param credential Phone auth credentials.
   */
  public LinkPhoneAuthOperation(PhoneCredential credential) {
    super(2);
    // A null credential fails here, so both call paths can use it without a check.
    this.credential = Preconditions.checkNotNull(credential, "credential cannot be null");
  }

  @Override
  public final String getMethodName() {
    return "linkPhoneAuthCredential";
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
          if (legacyCall) {
            // Legacy path: the token and the credential go as separate arguments to the deprecated
            // method.
            service.getService().linkWithPhoneNumber(user.getToken(), credential,
                remoteCallbacks);
          } else {
            // Current path: the same token and credential are wrapped in one r0_2 request.
            service.getService()
                .linkWithPhoneCredential(
                    new r0_2(user.getToken(), credential),
                    remoteCallbacks);
          }
        })
        .build();
  }

  @Override
  public final void execute() {
    UserImpl response =
        AuthClient.createUser(firebaseApp, userResponse);
    // The callback receives the new token and user before setResult completes the operation.
    callback.onTokenUpdated(tokenResponse, response);
    setResult(new SignInResultImpl(response));
  }
}
