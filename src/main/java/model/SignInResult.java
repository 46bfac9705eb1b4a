package model;

import com.google.firebase.auth.AuthResult;

/**
 * The result of a sign-in, link or reauthentication.
 */
public interface SignInResult extends AuthResult {
}
