/*
 * Holds a key and builds an ApiKey from it, rejecting a null or empty key before ApiKey checks it
 * again.
 */
package app.auth;

import com.google.android.gms.common.internal.Preconditions;

public final class ApiKeyBuilder {
  private String key;

  public ApiKeyBuilder(String key) {
    this.key = Preconditions.checkNotEmpty(key);
  }

  public final ApiKey build() {
    return new ApiKey(this.key);
  }
}
