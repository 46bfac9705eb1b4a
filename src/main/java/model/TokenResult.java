/*
 * Holds one access-token string fixed at construction.
 */
package model;

/**
 * The result of an access-token request.
 */
public final class TokenResult {
    private final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
