/*
 * Plain holder for a quiz's score, tied to the quiz by quizId, with ra, wa and skip as int counts
 * that start at zero.
 */
package com.belrerix.mcq.model.room_db.entity;

/**
 * The score of a quiz (table score): right, wrong and skipped answers.
 */
public class ScoreEntity {

    private long primaryId;
    private long quizId;
    /**
     * The three counts have independent setters, and nothing here keeps them non-negative or makes
     * them add up to the quiz's question count.
     */
    private int ra;
    private int wa;
    private int skip;

    public long getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(long primaryId) {
        this.primaryId = primaryId;
    }

    public long getQuizId() {
        return quizId;
    }

    public void setQuizId(long quizId) {
        this.quizId = quizId;
    }

    public int getRa() {
        return ra;
    }

    public void setRa(int ra) {
        this.ra = ra;
    }

    public int getWa() {
        return wa;
    }

    public void setWa(int wa) {
        this.wa = wa;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }
}
