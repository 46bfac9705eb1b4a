package com.google.firebase.auth;

/**
 * Stand-in for AuthResult (com.google.firebase:firebase-auth, not served here): the result of a sign-in.
 */
public interface AuthResult {
}
