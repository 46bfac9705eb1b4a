package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for FirebaseDatabase (com.google.firebase:firebase-database, not served here): one realtime
 * database kept in this process's memory as a JSON tree (beans are mapped with Gson). A write applies at
 * once and completes its Task; every value listener whose data it changed hears the new data on the main
 * thread.
 */
public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase sInstance;

    private final JsonObject mRoot = new JsonObject();
    private final List<Listening> mListenings = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom mRandom = new SecureRandom();
    private long mLastPushTime;

    /**
     * A listener on a query, with the data it heard last.
     */
    private static final class Listening {
        final Query query;
        final ValueEventListener listener;
        boolean heard;
        JsonElement lastValue;

        Listening(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    /**
     * Paths are taken as given, so a leading, trailing or doubled slash makes an empty key in this
     * stub, while the library drops empty segments.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized Task<Void> write(String path, Object value) {
        JsonElement element = value == null ? null : GSON.toJsonTree(value);
        String[] keys = path.split("/");
        JsonObject node = mRoot;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof JsonObject)) {
                node.add(keys[i], new JsonObject());
            }
            node = node.getAsJsonObject(keys[i]);
        }
        if (element == null || element.isJsonNull()) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.add(keys[keys.length - 1], element);
        }
        for (Listening listening : mListenings) {
            post(listening);
        }
        return Tasks.forResult(null);
    }

    /**
     * A copy of the query's data, or null when there is none.
     */
    private synchronized JsonElement read(Query query) {
        JsonElement node = mRoot;
        for (String key : query.mPath.split("/")) {
            node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
        }
        // Matches keep their stored order, and DataSnapshot.getChildren later sorts them by key,
        // while the library orders a query's children by the ordered child's value.
        if (query.mOrderBy != null && node instanceof JsonObject) {
            JsonObject matches = new JsonObject();
            for (Map.Entry<String, JsonElement> child : ((JsonObject) node).entrySet()) {
                JsonElement value = child.getValue() instanceof JsonObject
                        ? ((JsonObject) child.getValue()).get(query.mOrderBy) : null;
                if (query.mEqualTo == null || query.mEqualTo.equals(value)) {
                    matches.add(child.getKey(), child.getValue());
                }
            }
            node = matches;
        }
        if (node == null || (node instanceof JsonObject && ((JsonObject) node).size() == 0)) {
            return null;
        }
        return node.deepCopy();
    }

    synchronized void addListener(Query query, ValueEventListener listener) {
        Listening listening = new Listening(query, listener);
        mListenings.add(listening);
        post(listening);
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        for (int i = mListenings.size() - 1; i >= 0; i--) {
            if (mListenings.get(i).listener == listener && mListenings.get(i).query.sameQuery(query)) {
                mListenings.remove(i);
            }
        }
    }

    /**
     * The data is read when the main thread gets to it, and told only if the listener is still on and has
     * not heard that data yet.
     */
    private void post(final Listening listening) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                JsonElement value;
                synchronized (FirebaseDatabase.this) {
                    value = read(listening.query);
                    if (!mListenings.contains(listening) || (listening.heard && Objects.equals(value, listening.lastValue))) {
                        return;
                    }
                    listening.heard = true;
                    listening.lastValue = value;
                }
                String path = listening.query.mPath;
                listening.listener.onDataChange(new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), value));
            }
        });
    }

    /**
     * 8 characters of the time (made strictly increasing), then 12 random ones.
     */
    synchronized String nextPushKey() {
        // Unlike the library, which keeps the same timestamp and increments the random part, this
        // stub moves the time forward: three pushes in the millisecond 1000 use the times 1000,
        // 1001 and 1002.
        long time = mLastPushTime = Math.max(System.currentTimeMillis(), mLastPushTime + 1);
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, time /= 64) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
        }
        for (int i = 8; i < key.length; i++) {
            key[i] = PUSH_CHARS.charAt(mRandom.nextInt(64));
        }
        return new String(key);
    }
}
