/*
 * Wraps a UserImpl, fixed at construction, as a model.SignInResult.
 */
package impl;

/**
 * A sign-in result holding the signed-in user.
 */
public final class SignInResultImpl implements model.SignInResult {
    private final UserImpl user;

    public SignInResultImpl(UserImpl user) {
        this.user = user;
    }
}
