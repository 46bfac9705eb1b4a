/*
 * Declares the reads and writes for quizzes, each quiz's questions and its score, looked up by
 * category, exam type, quiz id or question id. A quiz's question rows and its score both point
 * back to it through a quiz id, so getQuizQuestionByQuizId and getScoreByQuizId take the primaryId
 * of a QuizEntity. The insert methods return a long and the update methods an int.
 */
package com.belrerix.mcq.model.room_db.dao;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.room_db.entity.QuizEntity;
import com.belrerix.mcq.model.room_db.entity.QuizQuestionEntity;
import com.belrerix.mcq.model.room_db.entity.ScoreEntity;

import java.util.List;

/**
 * Quizzes, their questions and scores (tables quizis, quizis_ques, score).
 */
public interface QuizEntityDAO {

    long insert(QuizEntity mQuizEntity);

    long insertQuizQuestion(QuizQuestionEntity mQuizQuestionEntity);

    long insertScore(ScoreEntity mScoreEntity);

    int update(QuizEntity mQuizEntity);

    int updateQuizQuestionEntity(QuizQuestionEntity mQuizQuestionEntity);

    int updateScore(ScoreEntity mScoreEntity);

    List<QuizEntity> getALlQuiz();

    List<QuizEntity> getAllQuizByCategoryId(int categoryId);

    List<QuizEntity> getAllQuizByExamType(ExamCategory examType);

    QuizEntity getLastCreatedQuizByCategoryId(int categoryId);

    QuizEntity getQuizById(long quizId);

    QuizQuestionEntity getQuizQuestionById(long quizQuesId);

    List<QuizQuestionEntity> getQuizQuestionByQuizId(long quizId);

    ScoreEntity getScoreByQuizId(long quizId);
}
