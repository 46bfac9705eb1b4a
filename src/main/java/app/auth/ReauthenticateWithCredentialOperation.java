/*
 * Reauthenticates the current user with a credential. The constructor turns the credential and
 * tenant into a w0_2 request once. buildOperation sends that request through the legacy or the
 * current service method. execute accepts the returned user only when its uid matches the
 * signed-in user's.
 */
package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.f1_2;
import com.google.android.gms.internal.firebase_auth.w0_2;

import impl.SignInResultImpl;
import impl.UserImpl;
import impl.CredentialRequests;
import impl.UserUpdateCallback;
import model.Credential;
import model.SignInResult;

/**
 * {@link AuthOperation} for reauthenticating with the given credential.
 */
@VisibleForTesting
final class ReauthenticateWithCredentialOperation extends
  AuthOperation<SignInResult, UserUpdateCallback> {
  
    /**
     * Built once in the constructor, so every run sends the same request.
     */
    private final w0_2 request;
  
    /**
   * @param credential Credential information for the user.
   */
  public ReauthenticateWithCredentialOperation(Credential credential, String tenantId) {
    super(2);
    // Checked before conversion, so a null credential fails with this message rather than inside
    // CredentialRequests.
    Preconditions.checkNotNull(credential, "credential cannot be null");
      request = new w0_2(CredentialRequests.toRequest(credential, tenantId).d0(false));
  }

  @Override
  public final String getMethodName() {
    return "reauthenticateWithCredentialWithData";
  }

  @Override
  public final TaskApiCall<AuthService, SignInResult> buildOperation() {
    return TaskApiCall.<AuthService, SignInResult>builder()
        .setAutoResolveMissingFeatures(false)
        .setFeatures(legacyCall || featuresDisabled
            ? null
            : new Feature[] {f1_2.b})
        .run((service, completion) -> {
          resultCallback = new ResultCompletion<>(this, completion);
            if (legacyCall) {
                // Legacy path: the a2_2 from request.d0() is sent instead of the w0_2 wrapper.
                service.getService().reauthenticateWithCredentialLegacy(request.d0(), remoteCallbacks);
            } else {
                service.getService().reauthenticateWithCredential(request, remoteCallbacks);
            }
        })
        .build();
  }

  @Override
  public final void execute() {
    UserImpl response =
        AuthClient.createUser(firebaseApp, userResponse);

    // The uids are compared ignoring case. A response for another account, say uid "xyz" against
    // "abc", is refused with status 17024 and the callback is not told of any token. A uid of
    // "ABC" against "abc" passes.
    if (user.getUid().equalsIgnoreCase(
        response.getUid())) {
      callback.onTokenUpdated(tokenResponse, response);
      setResult(new SignInResultImpl(response));
    } else {
      deliverFailure(new Status(17024));
    }
  }
}
