package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.a2_2;
import com.google.android.gms.internal.firebase_auth.f1_2;
import com.google.android.gms.internal.firebase_auth.w0_2;

import core.AuthUser;
import core.CredentialRequests;
import core.UserSignInResult;
import core.UserUpdateCallback;
import j3.p_2;
import model.Credential;
import model.SignInResult;

/**
 * {@link AuthOperation} for reauthenticating with the given credential.
 */
@VisibleForTesting
final class ReauthenticateWithCredentialOperation extends
  AuthOperation<SignInResult, UserUpdateCallback> {
  
    /**
     * The credential is converted into a request once, with the tenant, and reused for every
     * attempt.
     */
    private final w0_2 request;
  
    /**
   * @param credential Credential information for the user.
   */
  public ReauthenticateWithCredentialOperation(Credential credential, String tenantId) {
    super(2);
    p_2.m(credential, "credential cannot be null");
      a2_2 _request = CredentialRequests.toRequest(credential, tenantId).d0(false);
      request = new w0_2(_request);
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithCredentialWithData";
  }

  @Override
  public final c_2<AuthService, SignInResult> createRequest() {
    return c_2.a()
        .c(false)
        .d(useLegacyCalls || featuresDisabled
            ? null
            : new g3.d_2[] {f1_2.b})
        .b((service, completion) -> {
          resultCompletion = new ResultCompletion<>(this, completion);
            // The legacy path sends the inner request; the newer path sends the wrapped one.
            if (useLegacyCalls) {
                service.getService().reauthenticateWithToken(request.d0(), callbacks);
            } else {
                service.getService().reauthenticateWithCredential(request, callbacks);
            }
        })
        .a();
  }

  @Override
  public final void doExecute() {
    AuthUser response =
        AuthClient.createUser(app, accountInfo);

    // Reauthentication must yield the same account: uids are compared ignoring case, and a
    // different uid fails with status 17024 instead of updating the user.
    if (currentUser.getUid().equalsIgnoreCase(
        response.getUid())) {
      userCallback.onUserUpdated(tokenResponse, response);
      deliverResult(new UserSignInResult(response));
    } else {
      deliverFailure(new Status(17024));
    }
  }
}
