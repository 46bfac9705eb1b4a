/*
 * Mutable bean for one stored model test, read and written whole through ModelTestEntityDao.
 * ModelTestTupleHandler reads its question list only to count it, and clears locked when points
 * are spent.
 */
package com.belrerix.mcq.model.pojo.v_generalize;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;

import java.util.Date;
import java.util.List;

/**
 * One model test (table model_tests): its questions with the user's answers, times and state.
 * mCreatedTimeInSImp is the creation day, which finds today's test.
 */
public class ModelTestEntity {

    /**
     * Same value as ModelTestTuple.getPrimaryId, which is how a listed tuple finds its full entity
     * through ModelTestEntityDao.get.
     */
    private long primaryId;
    /**
     * Cleared by ModelTestTupleHandler.unlock once the points are checked; practice tests are
     * created unlocked.
     */
    private boolean locked;
    private boolean submitted;
    private Date createdTime;
    private Date updateTime;
    /**
     * Day-level twin of createdTime, matched against a given day by
     * ModelTestEntityDao.getAllModelTest(Date, ExamCategory).
     */
    private Date mCreatedTimeInSImp;
    private long timeLeft;
    private long totalTime;
    /**
     * Filters the DAO queries. PRACTICE tests come from PracticeTestHandler, and DAILY ones are
     * what ModelTestTupleHandler lists.
     */
    private ExamCategory examCategory;
    /**
     * Id of the owning CategoryEntity. describe looks up the name by it and uses an empty name
     * when none matches.
     */
    private int mCategoryEntityId;
    /**
     * describe counts this list to set ModelTestTuple's question count.
     */
    private List<AnsQuestionEntity> mAnsQuestionEntities;
    private Settings mSettings;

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

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getCreatedTimeInSImp() {
        return mCreatedTimeInSImp;
    }

    public void setCreatedTimeInSImp(Date createdTimeInSImp) {
        this.mCreatedTimeInSImp = createdTimeInSImp;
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

    public ExamCategory getExamCategory() {
        return examCategory;
    }

    public void setExamCategory(ExamCategory examCategory) {
        this.examCategory = examCategory;
    }

    public int getCategoryEntityId() {
        return mCategoryEntityId;
    }

    public void setCategoryEntityId(int categoryEntityId) {
        this.mCategoryEntityId = categoryEntityId;
    }

    public List<AnsQuestionEntity> getAnsQuestionEntities() {
        return mAnsQuestionEntities;
    }

    public void setAnsQuestionEntities(List<AnsQuestionEntity> ansQuestionEntities) {
        this.mAnsQuestionEntities = ansQuestionEntities;
    }

    public Settings getSettings() {
        return mSettings;
    }

    public void setSettings(Settings settings) {
        this.mSettings = settings;
    }
}
