package app.auth;

import android.content.Context;

import com.google.android.gms.common.api.a_2;

public final class FirebaseAuthApi {
  private static final a_2.g_2<AuthService> clientKey =
      new a_2.g_2<>();

  private static final a_2.a_3<AuthService, ApiKey> clientBuilder =
      new AuthClientFactory();

  /**
   * Ties the client factory to clientKey so clients built for this API can be found again by that
   * key.
   */
  public static final a_2<ApiKey> API = new a_2<>(
      "InternalFirebaseAuth.FIREBASE_AUTH_API",
      clientBuilder,
      clientKey
  );

  /**
   * Each call returns a new AuthClient.
   */
  public static AuthClient createClient(Context context, ApiKey key) {
    return new AuthClient(context, key);
  }
}
