package com.google.firebase.database;

/**
 * Stand-in for ValueEventListener (com.google.firebase:firebase-database, not served here).
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
