/*
 * Plain bean for the Firebase user record; the getter names fix its keys as uid and tp.
 */
package com.belrerix.mcq.model.firebasedb.pojo;

/**
 * A user node under "users": the app's user id and total points.
 */
public class User {
    private String uid;
    private long tp;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getTp() {
        return tp;
    }

    public void setTp(long tp) {
        this.tp = tp;
    }
}
