/*
 * Stores a creation time and a last-sign-in time, both fixed at construction; nothing checks their
 * order.
 */
package impl;

/**
 * When a user signed up and last signed in, in milliseconds.
 */
public final class UserMetadataImpl {
    private final long creationTimestamp;
    private final long lastSignInTimestamp;

    public UserMetadataImpl(long creationTimestamp, long lastSignInTimestamp) {
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = lastSignInTimestamp;
    }
}
