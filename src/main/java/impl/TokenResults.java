/*
 * Wraps a token string in a new model.TokenResult without checking or changing it.
 */
package impl;

/**
 * Builds token results.
 */
public final class TokenResults {
    public static model.TokenResult fromToken(String token) {
        return new model.TokenResult(token);
    }
}
