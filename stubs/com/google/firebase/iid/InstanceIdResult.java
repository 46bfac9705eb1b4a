package com.google.firebase.iid;

/**
 * Stand-in for InstanceIdResult (com.google.firebase:firebase-iid, not served here).
 */
public interface InstanceIdResult {
    /**
     * Firebase's interface also has getId.
     */
    String getToken();
}
