package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for DatabaseReference (com.google.firebase:firebase-database, not served here): a path in the
 * database kept on this device.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null);
    }

    public DatabaseReference child(String pathString) {
        // Unlike the library, the path is not checked, so keys holding '.', '#', '$', '[' or ']'
        // are accepted.
        return new DatabaseReference(mDatabase, mPath.isEmpty() ? pathString : mPath + "/" + pathString);
    }

    /**
     * A child under a new key; keys made later sort after earlier ones.
     */
    public DatabaseReference push() {
        return child(mDatabase.nextPushKey());
    }

    public String getKey() {
        return mPath.isEmpty() ? null : mPath.substring(mPath.lastIndexOf('/') + 1);
    }

    /**
     * Stores the value (a bean, map or plain value; null deletes) and completes once it is stored.
     */
    public Task<Void> setValue(Object value) {
        return mDatabase.write(mPath, value);
    }
}
