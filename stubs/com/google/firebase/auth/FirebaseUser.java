package com.google.firebase.auth;

/**
 * Stand-in for FirebaseUser (com.google.firebase:firebase-auth, not served here): the anonymous user
 * signed in on this device.
 */
public class FirebaseUser {
    FirebaseUser() {
    }
}
