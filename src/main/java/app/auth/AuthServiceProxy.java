/*
 * Client side of the remote auth service. Each AuthService2 method takes a Parcel from E0 and
 * writes its arguments into it, strings and request objects first and the callbacks last. It then
 * passes the parcel to Q0 with a fixed integer, and no two methods share an integer. The binder
 * and the IFirebaseAuthService descriptor go to the superclass once, at construction. Parcel data
 * is read back in the order it was written, so each method's write order and its integer must
 * match what the service expects. Reordering writes or changing a number breaks that call.
 */
package app.auth;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.firebase_auth.a1_2;
import com.google.android.gms.internal.firebase_auth.a2_2;
import com.google.android.gms.internal.firebase_auth.c1_2;
import com.google.android.gms.internal.firebase_auth.m0_2;
import com.google.android.gms.internal.firebase_auth.o0_2;
import com.google.android.gms.internal.firebase_auth.p0_2;
import com.google.android.gms.internal.firebase_auth.r0_2;
import com.google.android.gms.internal.firebase_auth.u0_2;
import com.google.android.gms.internal.firebase_auth.v0_2;
import com.google.android.gms.internal.firebase_auth.w0_2;
import com.google.android.gms.internal.firebase_auth.w_2;
import com.google.android.gms.internal.firebase_auth.z0_2;

import model.EmailCredential;
import model.PhoneCredential;

public final class AuthServiceProxy extends w_2 implements AuthService2 {
	AuthServiceProxy(IBinder binder) {
		super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
	}

	@Override
	public final void verifyAssertion(v0_2 request, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		u0_2.c(parcel, request);
		// Callbacks are written after the request, as in every method here, so Q0 gets the parcel
		// with all its arguments in place.
		u0_2.b(parcel, callbacks);
		this.Q0(116, parcel);
	}

	@Override
	public final void signInWithEmailAndPassword(z0_2 request, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		u0_2.c(parcel, request);
		u0_2.b(parcel, callbacks);
		this.Q0(108, parcel);
	}

	@Override
	public final void linkWithPhoneCredential(r0_2 request, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		u0_2.c(parcel, request);
		u0_2.b(parcel, callbacks);
		this.Q0(124, parcel);
	}

	@Override
	public final void signInWithPhone(c1_2 request, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		u0_2.c(parcel, request);
		u0_2.b(parcel, callbacks);
		this.Q0(123, parcel);
	}

	@Override
	public final void revokeToken(AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		// Only the callbacks are written, because this call carries no request.
		u0_2.b(parcel, callbacks);
		this.Q0(16, parcel);
	}

	@Override
	public final void signInWithCustomToken(String token, a2_2 request, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		// The token string goes in before the request object, in parameter order.
		parcel.writeString(token);
		u0_2.c(parcel, request);
		u0_2.b(parcel, callbacks);
		this.Q0(12, parcel);
	}

	@Override
	public final void linkWithEmailCredential(a1_2 request, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		u0_2.c(parcel, request);
		u0_2.b(parcel, callbacks);
		this.Q0(129, parcel);
	}

	@Override
	public final void linkWithCredentialData(p0_2 request, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		u0_2.c(parcel, request);
		u0_2.b(parcel, callbacks);
		this.Q0(112, parcel);
	}

	@Override
	public final void reauthenticateWithEmailPassword(String email, String password, String tenantId, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		// Three strings go in parameter order, then the callbacks. A null tenantId is still
		// written, since Parcel.writeString accepts null.
		parcel.writeString(email);
		parcel.writeString(password);
		parcel.writeString(tenantId);
		u0_2.b(parcel, callbacks);
		this.Q0(11, parcel);
	}

	@Override
	public final void linkWithPhoneNumber(String token, PhoneCredential credential, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		// The token string goes first, then the credential through the same helper used for
		// request objects.
		parcel.writeString(token);
		u0_2.c(parcel, credential);
		u0_2.b(parcel, callbacks);
		this.Q0(24, parcel);
	}

	@Override
	public final void getAccessToken(m0_2 request, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		u0_2.c(parcel, request);
		u0_2.b(parcel, callbacks);
		this.Q0(101, parcel);
	}

	@Override
	public final void sendVerificationCode(o0_2 request, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		u0_2.c(parcel, request);
		u0_2.b(parcel, callbacks);
		this.Q0(111, parcel);
	}

	@Override
	public final void reauthenticateWithCredential(w0_2 request, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		u0_2.c(parcel, request);
		u0_2.b(parcel, callbacks);
		this.Q0(103, parcel);
	}

	@Override
	public final void getAccessTokenLegacy(String token, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		// The token is the only argument before the callbacks.
		parcel.writeString(token);
		u0_2.b(parcel, callbacks);
		this.Q0(1, parcel);
	}

	@Override
	public final void reauthenticateWithCredentialLegacy(a2_2 request, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		// Writes the a2_2 request as is, unlike the current method, which takes a w0_2.
		u0_2.c(parcel, request);
		u0_2.b(parcel, callbacks);
		this.Q0(3, parcel);
	}

	/**
	 * Email and password go in as plain strings ahead of the callbacks.
	 */
	@Override
	public final void signInWithEmailAndPasswordLegacy(String email, String password, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		parcel.writeString(email);
		parcel.writeString(password);
		u0_2.b(parcel, callbacks);
		this.Q0(8, parcel);
	}

	@Override
	public final void signInWithPhoneCredential(PhoneCredential credential, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		u0_2.c(parcel, credential);
		u0_2.b(parcel, callbacks);
		this.Q0(23, parcel);
	}

	@Override
	public final void reauthenticateWithEmailLink(EmailCredential credential, AuthCallbacks callbacks) {
		Parcel parcel = this.E0();
		// Written with the same helper as request objects, then followed by the callbacks.
		u0_2.c(parcel, credential);
		u0_2.b(parcel, callbacks);
		this.Q0(29, parcel);
	}
}
