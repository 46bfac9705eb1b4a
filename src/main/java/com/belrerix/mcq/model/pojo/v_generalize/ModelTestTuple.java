/*
 * Row view of a stored model test for list screens, returned by the ModelTestEntityDao list
 * queries and getTuple. Its primaryId lets a caller fetch the full ModelTestEntity, as describe
 * does to count questions.
 */
package com.belrerix.mcq.model.pojo.v_generalize;

import java.util.Date;

/**
 * The list columns of a model_tests row. The name and the question count are no columns: the
 * handler that lists the tuple fills them.
 */
public class ModelTestTuple {

    /**
     * Key shared with ModelTestEntity; describe passes it to ModelTestEntityDao.get.
     */
    private long primaryId;
    /**
     * Copied from the row when listed, so it does not follow a later unlock made through ExamInfo.
     */
    private boolean locked;
    private boolean submitted;
    private long timeLeft;
    private long totalTime;
    private Date createdTime;
    /**
     * describe looks up the category name by this id.
     */
    private int categoryEntityId;
    private Settings settings;
    /**
     * Null until describe runs, then the category name, or the empty string when no category
     * matches.
     */
    private String name;
    /**
     * Zero until describe runs, then the size of the entity's question list.
     */
    private int quesSize;

    public long getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(long primaryId) {
        this.primaryId = primaryId;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public int getCategoryEntityId() {
        return categoryEntityId;
    }

    public void setCategoryEntityId(int categoryEntityId) {
        this.categoryEntityId = categoryEntityId;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuesSize() {
        return quesSize;
    }

    public void setQuesSize(int quesSize) {
        this.quesSize = quesSize;
    }
}
