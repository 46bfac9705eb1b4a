package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c_2;

import j3.d_2;

final class AuthClientFactory extends a_2.a_3 {
	@Override
	public final a_2.f_2 a(Context context, Looper looper, d_2 settings, Object options, c_2.a_2 connectionCallbacks, c_2.b_2 failedListener) {
		return new AuthServiceClient(context, looper, settings, (ApiKey)options, connectionCallbacks, failedListener);
	}
}
