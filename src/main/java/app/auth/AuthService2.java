/*
 * Declares the remote auth service calls. Each call takes either one request object or plain
 * strings and credentials, plus the AuthCallbacks through which the service answers.
 * AuthServiceProxy implements the calls by writing these arguments into a Parcel. The operation
 * classes pick between the request-object methods and the deprecated ones according to their
 * legacyCall flag.
 */
package app.auth;

import android.os.IInterface;

import com.google.android.gms.internal.firebase_auth.a1_2;
import com.google.android.gms.internal.firebase_auth.a2_2;
import com.google.android.gms.internal.firebase_auth.c1_2;
import com.google.android.gms.internal.firebase_auth.m0_2;
import com.google.android.gms.internal.firebase_auth.o0_2;
import com.google.android.gms.internal.firebase_auth.p0_2;
import com.google.android.gms.internal.firebase_auth.r0_2;
import com.google.android.gms.internal.firebase_auth.v0_2;
import com.google.android.gms.internal.firebase_auth.w0_2;
import com.google.android.gms.internal.firebase_auth.z0_2;

import model.EmailCredential;
import model.PhoneCredential;

/**
 * Service calls for sign-in, linking and reauthentication; every method reports back through the
 * given AuthCallbacks. The deprecated methods are the ones the operations invoke when legacy calls
 * are in use (reauthenticateWithEmailLink on both paths), so they must stay.
 */
public interface AuthService2 extends IInterface {
	void verifyAssertion(v0_2 request, AuthCallbacks callbacks);

	void signInWithEmailAndPassword(z0_2 request, AuthCallbacks callbacks);

	void linkWithPhoneCredential(r0_2 request, AuthCallbacks callbacks);

	void signInWithPhone(c1_2 request, AuthCallbacks callbacks);

	/**
	 * Takes no request, only the callbacks.
	 */
	@Deprecated
	void revokeToken(AuthCallbacks callbacks);

	@Deprecated
	void signInWithCustomToken(String token, a2_2 request, AuthCallbacks callbacks);

	void linkWithEmailCredential(a1_2 request, AuthCallbacks callbacks);

	void linkWithCredentialData(p0_2 request, AuthCallbacks callbacks);

	@Deprecated
	void reauthenticateWithEmailPassword(String email, String password, String tenantId, AuthCallbacks callbacks);

	/**
	 * LinkPhoneAuthOperation calls this on its legacy path with the user's token and the
	 * credential as separate arguments. Its other path wraps the same two values in an r0_2 for
	 * linkWithPhoneCredential.
	 */
	@Deprecated
	void linkWithPhoneNumber(String token, PhoneCredential credential, AuthCallbacks callbacks);

	void getAccessToken(m0_2 request, AuthCallbacks callbacks);

	void sendVerificationCode(o0_2 request, AuthCallbacks callbacks);

	/**
	 * ReauthenticateWithCredentialOperation uses this on its non-legacy path. On its legacy path
	 * it sends the a2_2 obtained from request.d0() to reauthenticateWithCredentialLegacy instead.
	 */
	void reauthenticateWithCredential(w0_2 request, AuthCallbacks callbacks);

	@Deprecated
	void getAccessTokenLegacy(String token, AuthCallbacks callbacks);

	@Deprecated
	void reauthenticateWithCredentialLegacy(a2_2 request, AuthCallbacks callbacks);

	@Deprecated
	void signInWithEmailAndPasswordLegacy(String email, String password, AuthCallbacks callbacks);

	@Deprecated
	void signInWithPhoneCredential(PhoneCredential credential, AuthCallbacks callbacks);

	/**
	 * ReauthenticateWithEmailLinkOperation calls this on both of its paths.
	 */
	@Deprecated
	void reauthenticateWithEmailLink(EmailCredential credential, AuthCallbacks callbacks);
}
