package app.auth;

import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.f1_2;
import com.google.android.gms.internal.firebase_auth.r0_2;

import core.AuthUser;
import core.UserSignInResult;
import core.UserUpdateCallback;
import j3.p_2;
import model.PhoneCredential;
import model.SignInResult;

/**
 * {@link AuthOperation} for linking phone auth credentials.
 */
@VisibleForTesting
final class LinkPhoneAuthOperation extends
  AuthOperation<SignInResult, UserUpdateCallback> {

  /**
   * Bound once at construction and reused unchanged by either call path in createRequest.
   */
  private final PhoneCredential credential;

  /**
   * @param credential Phone auth credentials.
   */
  public LinkPhoneAuthOperation(PhoneCredential credential) {
    super(2);
    this.credential = p_2.m(credential, "credential cannot be null");
  }

  @Override
  public final String getOperationName() {
    return "linkPhoneAuthCredential";
  }

  @Override
  public final c_2<AuthService, SignInResult> createRequest() {
    // With legacy calls or disabled features no feature array is passed; otherwise only f1_2.b is
    // requested.
    return c_2.a()
        .c(false)
        .d(useLegacyCalls || featuresDisabled
            ? null
            : new g3.d_2[] {f1_2.b})
        .b((service, completion) -> {
          // Assigned before the service call so this attempt's completion is in place for whatever
          // the callbacks report.
          resultCompletion = new ResultCompletion<>(this, completion);
          // The legacy path sends the token and credential as separate arguments; the newer path
          // wraps both in one request.
          if (useLegacyCalls) {
            service.getService().linkWithPhoneNumber(currentUser.getToken(), credential,
                callbacks);
          } else {
            service.getService()
                .linkWithPhoneCredential(
                    new r0_2(currentUser.getToken(), credential),
                    callbacks);
          }
        })
        .a();
  }

  @Override
  public final void doExecute() {
    AuthUser response =
        AuthClient.createUser(app, accountInfo);
    // The user callback sees the update before the result is delivered to the caller.
    userCallback.onUserUpdated(tokenResponse, response);
    deliverResult(new UserSignInResult(response));
  }
}
