package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

/**
 * Stand-in for FirebaseAuth (com.google.firebase:firebase-auth, not served here). Sign-in is anonymous and
 * made on this device: the first signInAnonymously creates the current user, later ones keep it.
 */
public class FirebaseAuth {
    private static FirebaseAuth sInstance;
    private FirebaseUser mCurrentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    /**
     * The app is ignored and the one shared instance is returned, while the library returns the
     * instance tied to that app.
     */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return getInstance();
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (mCurrentUser == null) {
            mCurrentUser = new FirebaseUser();
        }
        return Tasks.<AuthResult>forResult(new AuthResult() {
        });
    }

    public synchronized FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }
}
