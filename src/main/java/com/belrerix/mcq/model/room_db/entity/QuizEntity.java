/*
 * Plain holder for one quiz with getters and setters and no checks or defaults beyond Java's:
 * numbers start at zero, booleans at false and references at null. quizQuesIds holds primary ids
 * of QuizQuestionEntity rows, whose quizId in turn holds this primaryId, so the two sides link
 * both ways and must be kept in step when a quiz is built. The list setter stores the list it is
 * given, so later changes to that list show through the getter.
 */
package com.belrerix.mcq.model.room_db.entity;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.v_generalize.Settings;

import java.util.Date;
import java.util.List;

/**
 * A generated quiz (table quizis): the ids of its quizis_ques rows, times, state and settings.
 */
public class QuizEntity {

    private long primaryId;
    private int categoryId;
    private ExamCategory examCategory;
    private List<Long> quizQuesIds;
    /**
     * totalTime and leftTime are plain longs, and nothing here keeps leftTime within totalTime.
     */
    private long totalTime;
    private long leftTime;
    private boolean locked;
    private boolean submitted;
    private Date createdAt;
    private Settings settings;

    public long getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(long primaryId) {
        this.primaryId = primaryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public ExamCategory getExamCategory() {
        return examCategory;
    }

    public void setExamCategory(ExamCategory examCategory) {
        this.examCategory = examCategory;
    }

    public List<Long> getQuizQuesIds() {
        return quizQuesIds;
    }

    public void setQuizQuesIds(List<Long> quizQuesIds) {
        this.quizQuesIds = quizQuesIds;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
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

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }
}
