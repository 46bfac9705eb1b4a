package app.auth;

import j3.p_2;

public final class ApiKeyBuilder {
  private String key;

  public ApiKeyBuilder(String key) {
    this.key = p_2.f(key);
  }

  /**
   * Each call creates a new ApiKey from the same key.
   */
  public final ApiKey build() {
    return new ApiKey(this.key);
  }
}
