package app.auth;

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
 * {@link AuthOperation} for linking email credentials.
 */
@VisibleForTesting
final class LinkEmailAuthOperation extends
  AuthOperation<SignInResult, UserUpdateCallback> {

    /**
     * Bound once at construction and reused unchanged by either call path in createRequest.
     */
    private final EmailCredential credential;

	/**
	 * @param credential Email auth credentials.
	 */
	public LinkEmailAuthOperation(EmailCredential credential) {
		super(2);
		this.credential = p_2.m(credential, "credential cannot be null");
    
	}

	@Override
	public final String getOperationName() {
		return "linkEmailAuthCredential";
	}

	@Override
	public final c_2<AuthService, SignInResult> createRequest() {
		return c_2.a()
				.c(false)
				.d(useLegacyCalls || featuresDisabled
						? null
						: new g3.d_2[]{f1_2.b})
				.b((service, completion) -> {
                    resultCompletion = new ResultCompletion<>(this, completion);
                    // The request is built from the credential bound to the current user, so a
                    // link always targets the signed-in account.
                    a1_2 request = new a1_2(credential.forUser(currentUser));
					// Both paths carry the same request; the legacy one goes through the
					// deprecated email-link method.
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
		// The user callback sees the update before the result is delivered to the caller.
		userCallback.onUserUpdated(tokenResponse, response);
		deliverResult(new UserSignInResult(response));
	}
}
