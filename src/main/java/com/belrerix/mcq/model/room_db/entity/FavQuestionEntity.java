/*
 * Plain holder with getters and setters and no checks. tags stays null until setTags is called,
 * and the setter keeps the list it is given, not a copy.
 */
package com.belrerix.mcq.model.room_db.entity;

import java.util.List;

/**
 * A favourite question (table favques_set): the question's id with its category and tags.
 */
public class FavQuestionEntity {

    /**
     * mPrimId is the row's own key, separate from questindId.
     */
    private long mPrimId;
    private int questindId;
    private int categoryId;
    private List<Integer> tags;

    public long getPrimId() {
        return mPrimId;
    }

    public void setPrimId(long primId) {
        this.mPrimId = primId;
    }

    public int getQuestindId() {
        return questindId;
    }

    public void setQuestindId(int questindId) {
        this.questindId = questindId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }
}
