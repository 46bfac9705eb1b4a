package app.auth;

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
 * {@link AuthOperation} for linking email credentials.
 */
@VisibleForTesting
final class LinkEmailAuthOperation extends
  AuthOperation<SignInResult, UserUpdateCallback> {

    /**
     * Bound once at construction and reused unchanged by either call path in buildOperation.
     */
    private final EmailCredential credential;

	/**
	 * @param credential Email auth credentials.
	 */
	public LinkEmailAuthOperation(EmailCredential credential) {
		super(2);
		this.credential = Preconditions.checkNotNull(credential, "credential cannot be null");
    
	}

	@Override
	public final String getMethodName() {
		return "linkEmailAuthCredential";
	}

	@Override
	public final TaskApiCall<AuthService, SignInResult> buildOperation() {
		return TaskApiCall.<AuthService, SignInResult>builder()
				.setAutoResolveMissingFeatures(false)
				.setFeatures(legacyCall || featuresDisabled
						? null
						: new Feature[]{f1_2.b})
				.run((service, completion) -> {
                    resultCallback = new ResultCompletion<>(this, completion);
                    // The request is built from the credential bound to the current user, so a
                    // link always targets the signed-in account.
                    a1_2 request = new a1_2(credential.forUser(user));
					// Both paths link the same request; the service has no deprecated method that
					// links an email credential.
					if (legacyCall) {
                        service.getService().linkWithEmailCredential(request, remoteCallbacks);
					} else {
                        service.getService().linkWithEmailCredential(request, remoteCallbacks);
					}
				})
				.build();
	}

	@Override
	public final void execute() {
		UserImpl response =
				AuthClient.createUser(firebaseApp, userResponse);
		// The user callback sees the update before the result is delivered to the caller.
		callback.onTokenUpdated(tokenResponse, response);
		setResult(new SignInResultImpl(response));
	}
}
