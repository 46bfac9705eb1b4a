/*
 * Supplies the client builder that the auth Api uses to create its connection client. It hands the
 * ApiKey options and both connection listeners straight to AuthServiceClient.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class AuthClientFactory extends Api.AbstractClientBuilder {
	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
		// The options object is cast to ApiKey, so options of any other type fail here with a
		// ClassCastException.
		return new AuthServiceClient(context, looper, settings, (ApiKey)options, connectionCallbacks, failedListener);
	}
}
