package com.google.firebase.database;

/**
 * Stand-in for DatabaseError (com.google.firebase:firebase-database, not served here). The database kept on
 * this device cancels no listener, so none is ever made.
 */
public class DatabaseError {
    private DatabaseError() {
    }
}
