/*
 * Summarises one stored model test for display: id, title, question count, total mark, submitted
 * and locked flags, and total time. getInstance builds it from a ModelTestTuple.
 */
package com.belrerix.mcq.model.pojo.v_generalize;

import app.promo.SecurePrefs;

public class ExamInfo {
    private long mPrimaryId;
    private int totalQ;
    /**
     * Held as a double because it is a question count multiplied by a float mark per question.
     */
    private double totalMark;
    private String title;
    private boolean submitted;
    private boolean mLocked;
    private long totalTime;

    public ExamInfo() {
    }

    /**
     * Copies the tuple's fields one by one and derives the total mark as question count times mark
     * per question.
     */
    public static final ExamInfo getInstance(ModelTestTuple entity, SecurePrefs securePrefs) {
        final ExamInfo examInfo = new ExamInfo();
        examInfo.setPrimaryId(entity.getPrimaryId());
        examInfo.setTitle(entity.getName());
        examInfo.setTotalQ(entity.getQuesSize());
        examInfo.setSubmitted(entity.isSubmitted());
        examInfo.setLocked(entity.isLocked());
        examInfo.setTotalTime(entity.getTotalTime());

        Settings settings = entity.getSettings();
        // Without tuple settings, the mark per question comes from the SecurePrefs key
        // key_mark_per_ques_ and defaults to 1. For example, 25 questions give 25.0, while
        // settings with a mark of 2 give 50.0.
        if (settings == null)
            examInfo.setTotalMark(entity.getQuesSize() * securePrefs.getFloat("key_mark_per_ques_", 1f));
        else
            examInfo.setTotalMark(entity.getQuesSize() * settings.markPerQuestion());
        return examInfo;
    }

    public long getPrimaryId() {
        return mPrimaryId;
    }

    public void setPrimaryId(long primaryId) {
        mPrimaryId = primaryId;
    }

    public int getTotalQ() {
        return totalQ;
    }

    public void setTotalQ(int totalQ) {
        this.totalQ = totalQ;
    }

    public double getTotalMark() {
        return totalMark;
    }

    public void setTotalMark(double totalMark) {
        this.totalMark = totalMark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean isLocked() {
        return mLocked;
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
