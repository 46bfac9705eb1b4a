/*
 * Holds the one Api descriptor for the auth service, which joins its name, the AuthClientFactory
 * builder and a client key. It also creates AuthClient instances for a context and an ApiKey.
 */
package app.auth;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class FirebaseAuthApi {
  private static final Api.ClientKey<AuthService> clientKey =
      new Api.ClientKey<>();

  private static final Api.AbstractClientBuilder<AuthService, ApiKey> clientBuilder =
      new AuthClientFactory();

  /**
   * Static fields initialise in order, so clientBuilder and clientKey are already set when this
   * line runs.
   */
  public static final Api<ApiKey> API = new Api<>(
      "InternalFirebaseAuth.FIREBASE_AUTH_API",
      clientBuilder,
      clientKey
  );

  public static AuthClient createClient(Context context, ApiKey key) {
    return new AuthClient(context, key);
  }
}
