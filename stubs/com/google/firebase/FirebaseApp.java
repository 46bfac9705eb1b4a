package com.google.firebase;

/**
 * Stand-in for FirebaseApp (com.google.firebase:firebase-common, not served here). The library copies in
 * app/auth only pass it around as a type; there is one app per process.
 */
public class FirebaseApp {
}
