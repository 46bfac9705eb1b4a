/*
 * Wraps a non-empty API key as a client option. Copies are rebuilt through ApiKeyBuilder, and
 * equality and hash codes depend only on the key text.
 */
package app.auth;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

public final class ApiKey extends ClientOption {
	private final String key;

	ApiKey(String key) {
		// A null or empty key throws here, so every instance holds a non-empty key.
		this.key = Preconditions.checkNotEmpty(key, "A valid API key must be provided");
	}

	@Override
	public final ClientOption copy() {
		// The cast holds because clone always builds a new ApiKey.
		return (ApiKey)this.clone();
	}

	@Override
	public final Object clone() {
		return new ApiKeyBuilder(this.key).build();
	}

	public final String getKey() {
		return this.key;
	}

	@Override
	public final boolean equals(Object other) {
		if(other == this) {
			return true;
		} else if(!(other instanceof ApiKey)) {
			return false;
		} else {
			ApiKey otherKey = (ApiKey)other;
			return Objects.equal(this.key, otherKey.key);
		}
	}

	@Override
	public final int hashCode() {
		return Objects.hashCode(this.key);
	}
}
