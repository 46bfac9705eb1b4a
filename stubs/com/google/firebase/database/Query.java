package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * Stand-in for Query (com.google.firebase:firebase-database, not served here): a location of the database
 * kept on this device, optionally narrowed to the children whose given child equals a value.
 */
public class Query {
    final FirebaseDatabase mDatabase;
    final String mPath;
    final String mOrderBy;
    final JsonElement mEqualTo;

    Query(FirebaseDatabase database, String path, String orderBy, JsonElement equalTo) {
        mDatabase = database;
        mPath = path;
        mOrderBy = orderBy;
        mEqualTo = equalTo;
    }

    /**
     * A second call here simply replaces the earlier child; Firebase's Query throws
     * IllegalArgumentException when an order is set twice.
     */
    public Query orderByChild(String path) {
        return new Query(mDatabase, mPath, path, mEqualTo);
    }

    public Query equalTo(String value) {
        return new Query(mDatabase, mPath, mOrderBy, new JsonPrimitive(value));
    }

    public Query equalTo(boolean value) {
        return new Query(mDatabase, mPath, mOrderBy, new JsonPrimitive(value));
    }

    /**
     * The listener hears the current data, then every change to it, on the main thread.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        mDatabase.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        mDatabase.removeListener(this, listener);
    }

    boolean sameQuery(Query other) {
        return mPath.equals(other.mPath) && String.valueOf(mOrderBy).equals(String.valueOf(other.mOrderBy))
                && String.valueOf(mEqualTo).equals(String.valueOf(other.mEqualTo));
    }
}
