/*
 * Records in the Realtime Database who referred this user. setReferaalId keeps the referrer id in
 * SecurePrefs as a pending value; pushReferal, given this device's own Firebase uid, first ensures
 * a user record exists, then looks under the referrer's referral branch for an entry whose "c"
 * field equals that uid and writes an unclaimed one if none is found. The pending id is cleared
 * once such an entry is found or written successfully, so a failed write leaves it for a later
 * call. writeUserToFirebaseDB and its inner listener create the user record with zero points when
 * a query by uid finds none.
 */
package com.belrerix.mcq.model.firebasedb;

import com.belrerix.mcq.model.firebasedb.pojo.Referral;
import com.belrerix.mcq.model.firebasedb.pojo.User;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.promo.SecurePrefs;

public class UserReferralPref {

    public interface UserValueListener {
        void onUserExist();

        void onCancelled(DatabaseError databaseError);

        void onComplete(Task task);
    }

    public interface Listener {

    }

    SecurePrefs kpSettings;
    final private String ID_IN_PIPELINE = "_already_in_pipeline_";
    /**
     * Pending referrer id, mirrored from preferences and cleared once its referral entry is
     * handled.
     */
    String already_in_pipeline;

    public UserReferralPref(SecurePrefs settings) {
        kpSettings = settings;

        // Read once here; setReferaalId reads it again before deciding.
        already_in_pipeline = kpSettings.getString(ID_IN_PIPELINE, "");
    }

    public void pushReferal(final String firebase_uid) {
        // Runs only when a referrer is pending and it is not this user's own uid, compared
        // ignoring case.
        if (!already_in_pipeline.isEmpty() && !already_in_pipeline.equalsIgnoreCase("") && !already_in_pipeline.equalsIgnoreCase(firebase_uid))
            writeUserToFirebaseDB(firebase_uid, new UserValueListener() {
                // When the user record already exists nothing follows, so the referral is only
                // written after this call creates the record.
                @Override
                public void onUserExist() {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }

                @Override
                public void onComplete(Task task) {
                    // Looks for an entry under the referrer whose c equals this uid, so the same
                    // referred user is not written twice.
                    final Query referralQuery = FirebaseDBHandler.getInstance()
                            .getReferralDatabaseReference()
                            .child(already_in_pipeline)
                            .orderByChild("c")
                            .equalTo(firebase_uid);
                    referralQuery.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // One look is enough: later changes under the referrer start nothing.
                            referralQuery.removeEventListener(this);
                            if (dataSnapshot.exists()) {
                                // An entry already exists, so the pending referrer is dropped
                                // without writing another.
                                kpSettings.putString(ID_IN_PIPELINE, "");
                            } else {
                                Referral referral = new Referral();
                                referral.setClaimed(false);
                                referral.setC(firebase_uid);
                                FirebaseDBHandler.getInstance().writeReferral(already_in_pipeline, referral, new OnCompleteListener() {
                                    @Override
                                    public void onComplete(Task task) {
                                        if (task.isSuccessful())
                                            kpSettings.putString(ID_IN_PIPELINE, "");

                                        // Runs whether or not the referral write succeeded; with a
                                        // null listener nothing is reported back.
                                        writeUserToFirebaseDB(firebase_uid, null);

                                    }
                                });
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
            });
    }

    public void setReferaalId(String uid) {
        already_in_pipeline = kpSettings.getString(ID_IN_PIPELINE, "");
        // The first stored referrer wins; later ids are ignored while one is pending, and a link
        // without a referrer stores none.
        if (uid != null && (already_in_pipeline.isEmpty() || already_in_pipeline.equalsIgnoreCase(""))) {
            already_in_pipeline = uid;
            kpSettings.putString(ID_IN_PIPELINE, uid);
        }
    }


    public void writeUserToFirebaseDB(String myId, UserValueListener userValueListener) {

        FirebaseDBHandler firebaseDBHandler = FirebaseDBHandler.getInstance();
        FirebaseUser currentUser = firebaseDBHandler.getFirebaseAuth().getCurrentUser();
        // Without a signed-in user it returns without querying, and the given listener hears
        // nothing.
        if (currentUser == null)
            return;

        Query query = FirebaseDBHandler.getInstance().getUserDatabaseReference().orderByChild("uid").equalTo(myId);
        query.addValueEventListener(new UserValueEventListener(myId, query, userValueListener));
    }


    /**
     * One-shot listener: it detaches after the first result so later changes in the users branch
     * start nothing more; for a new user it detaches only after the write completes, and the
     * optional callback is told which case happened.
     */
    private final class UserValueEventListener implements ValueEventListener {
        String myId;
        Query mQuery;
        UserValueListener mUserValueListener;

        UserValueEventListener(String myId, Query myQuery, UserValueListener userValueListener) {
            this.myId = myId;
            this.mQuery = myQuery;
            mUserValueListener = userValueListener;
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            if (mQuery != null) {
                mQuery.removeEventListener(this);

            }
            if (mUserValueListener != null)
                mUserValueListener.onCancelled(databaseError);
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            if (!dataSnapshot.exists()) {
                User user = new User();
                user.setUid(myId);
                // A new user record starts with tp set to 0 alongside its uid.
                user.setTp(0L);
                FirebaseDBHandler.getInstance().writeUser(user, new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        if (mQuery != null) {
                            mQuery.removeEventListener(UserValueEventListener.this);
                        }
                        if (mUserValueListener != null)
                            mUserValueListener.onComplete(task);
                    }
                });

            } else {
                if (mQuery != null) {
                    mQuery.removeEventListener(this);
                }
                if (mUserValueListener != null)
                    mUserValueListener.onUserExist();

            }
        }
    }
}
