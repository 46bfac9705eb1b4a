package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for FirebaseInstanceId (com.google.firebase:firebase-iid, not served here): the token is made
 * on this device, once per process.
 */
public class FirebaseInstanceId {
    private static FirebaseInstanceId sInstance;
    /**
     * A fresh UUID per process; Firebase's token is issued by its server and survives restarts.
     */
    private final String mToken = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return mToken;
            }
        });
    }
}
