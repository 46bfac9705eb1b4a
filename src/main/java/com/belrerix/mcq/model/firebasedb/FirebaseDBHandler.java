/*
 * Lazily created singleton that holds a Realtime Database reference rooted at "android" and a
 * FirebaseAuth instance, and starts an anonymous sign-in as soon as it is built. All data sits
 * under one child named after the app key with each dot replaced by an asterisk, because Realtime
 * Database keys may not contain dots, with "users" and "referral" branches below it. Each of the
 * three write methods first checks for a signed-in user; without one it signs in anonymously and
 * calls itself again once sign-in succeeds. If that sign-in fails, the write never happens and the
 * completion listener is never called.
 */
package com.belrerix.mcq.model.firebasedb;

import com.belrerix.mcq.model.firebasedb.pojo.Referral;
import com.belrerix.mcq.model.firebasedb.pojo.User;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class FirebaseDBHandler {

    private final String ROOT = "android";

    private static FirebaseDBHandler sFirebaseDBHandler;

    private DatabaseReference mDatabaseReference;

    private FirebaseAuth mFirebaseAuth;

    /**
     * Built on first call; later calls return the stored instance, so the constructor's sign-in is
     * not repeated through this path.
     */
    public static FirebaseDBHandler getInstance() {
        if (sFirebaseDBHandler == null) {
            sFirebaseDBHandler = new FirebaseDBHandler();
        }
        return sFirebaseDBHandler;
    }

    private FirebaseDBHandler() {
        mDatabaseReference = FirebaseDatabase.getInstance().getReference(ROOT);
        mFirebaseAuth = FirebaseAuth.getInstance();
        // The success callback is empty; the write methods below do not wait for this sign-in and
        // start their own when no user is current yet.
        mFirebaseAuth.signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
            @Override
            public void onSuccess(AuthResult authResult) {
            }
        });
    }


    public FirebaseAuth getFirebaseAuth() {
        return mFirebaseAuth;
    }

    /**
     * Same referral branch that updateReferral and writeReferral write into; UserReferralPref
     * queries it.
     */
    public DatabaseReference getReferralDatabaseReference() {
        return mDatabaseReference.child("com.known.general_science_mcq_in_english_offline_science_quiz".replace(".", "*")).child("referral");
    }

    public DatabaseReference getUserDatabaseReference() {
        return mDatabaseReference.child("com.known.general_science_mcq_in_english_offline_science_quiz".replace(".", "*")).child("users");
    }

    public void updateReferral(final String uid, final Referral referral, final String key, final OnCompleteListener onCompleteListener) {
        if (mFirebaseAuth.getCurrentUser() != null) {
            // Writes at referral/uid/key, replacing whatever value is stored there.
            mDatabaseReference.child("com.known.general_science_mcq_in_english_offline_science_quiz".replace(".", "*")).child("referral").child(uid).child(key).setValue(referral)
                    .addOnCompleteListener(onCompleteListener);
        } else
            mFirebaseAuth.signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                @Override
                public void onSuccess(AuthResult authResult) {
                    updateReferral(uid, referral, key, onCompleteListener);
                }
            });
    }

    public void writeReferral(final String uid, final Referral referral, final OnCompleteListener onCompleteListener) {
        FirebaseUser currentUser = mFirebaseAuth.getCurrentUser();
        if (currentUser != null) {
            // push() generates a new unique key on the client, so each call adds a separate
            // referral entry under the uid.
            String key = mDatabaseReference.push().getKey();
            mDatabaseReference.child("com.known.general_science_mcq_in_english_offline_science_quiz".replace(".", "*")).child("referral").child(uid).child(key).setValue(referral)
                    .addOnCompleteListener(onCompleteListener);
        } else
            mFirebaseAuth.signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                @Override
                public void onSuccess(AuthResult authResult) {
                    writeReferral(uid, referral, onCompleteListener);
                }
            });
    }

    public void writeUser(final User user, final OnCompleteListener onCompleteListener) {
        FirebaseUser currentUser = mFirebaseAuth.getCurrentUser();
        if (currentUser != null) {
            // The user record is keyed by its own uid, so writing the same uid again overwrites
            // it.
            mDatabaseReference.child("com.known.general_science_mcq_in_english_offline_science_quiz".replace(".", "*")).child("users").child(user.getUid()).setValue(user).addOnCompleteListener(onCompleteListener);
        } else
            mFirebaseAuth.signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                @Override
                public void onSuccess(AuthResult authResult) {
                    writeUser(user, onCompleteListener);
                }
            });
    }
}
