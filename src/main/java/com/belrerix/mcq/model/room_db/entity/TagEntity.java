/*
 * Plain holder that pairs a tag id with its text. mPrimId is the row key, and id is a separate int
 * carried alongside it.
 */
package com.belrerix.mcq.model.room_db.entity;

/**
 * A tag name by id (table tag_set).
 */
public class TagEntity {

    private long mPrimId;
    private int id;
    private String tag;

    public long getPrimId() {
        return mPrimId;
    }

    public void setPrimId(long primId) {
        this.mPrimId = primId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
