/*
 * Plain bean with a no-argument constructor and getter/setter pairs, the shape the Firebase
 * Realtime Database mapper uses. The getter names give the keys c and claimed.
 */
package com.belrerix.mcq.model.firebasedb.pojo;

/**
 * A referral under the referrer's node: the referred user's id and whether the referrer has claimed it.
 */
public class Referral {
    private String c;
    private boolean claimed;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }
}
