/*
 * Plain holder for one question inside one quiz: questionId names the question, quizId holds the
 * owning QuizEntity's primaryId, and primaryId is this row's own key. optionIndexes and answers
 * are int lists stored as given and are null until set.
 */
package com.belrerix.mcq.model.room_db.entity;

import java.util.List;

/**
 * One question of a quiz (table quizis_ques): the order of its options and the chosen answers.
 */
public class QuizQuestionEntity {

    private long primaryId;
    private int questionId;
    private long quizId;
    /**
     * Nothing here checks that answers holds only values found in optionIndexes.
     */
    private List<Integer> optionIndexes;
    private List<Integer> answers;

    public long getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(long primaryId) {
        this.primaryId = primaryId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public long getQuizId() {
        return quizId;
    }

    public void setQuizId(long quizId) {
        this.quizId = quizId;
    }

    public List<Integer> getOptionIndexes() {
        return optionIndexes;
    }

    public void setOptionIndexes(List<Integer> optionIndexes) {
        this.optionIndexes = optionIndexes;
    }

    public List<Integer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Integer> answers) {
        this.answers = answers;
    }
}
