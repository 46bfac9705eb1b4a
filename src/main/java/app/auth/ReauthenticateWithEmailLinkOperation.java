package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.a1_2;
import com.google.android.gms.internal.firebase_auth.f1_2;

import core.AuthUser;
import core.UserSignInResult;
import core.UserUpdateCallback;
import j3.p_2;
import model.EmailCredential;
import model.SignInResult;

/**
 * {@link AuthOperation} for reauthenticating with given emailLink for user.
 */
@VisibleForTesting
final class ReauthenticateWithEmailLinkOperation extends
  AuthOperation<SignInResult, UserUpdateCallback> {
  
    /**
     * Built once from the email link and reused for every attempt.
     */
    private final a1_2 request;
  
    public ReauthenticateWithEmailLinkOperation(EmailCredential emailLink) {
    super(2);
    p_2.m(emailLink, "credential cannot be null or empty");
      request = new a1_2(emailLink);
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithEmailLinkWithData";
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
            // Both paths send the same request; the legacy one goes through the deprecated
            // email-link method.
            if (useLegacyCalls) {
                service.getService().reauthenticateWithEmailLink(request.d0(), callbacks);
            } else {
                service.getService().linkWithEmailCredential(request, callbacks);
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
      // The user callback sees the update before the result is delivered to the caller.
      userCallback.onUserUpdated(tokenResponse, response);
      deliverResult(new UserSignInResult(response));
    } else {
      deliverFailure(new Status(17024));
    }
  }
}
