package com.belrerix.mcq.model;

import com.belrerix.mcq.model.room_db.entity.QuizEntity;

import java.util.List;

/**
 * Builds quizzes and stores them in quizis/quizis_ques. An entry is null when that quiz could not
 * be built.
 */
public interface ModelTestDesign {
    List<QuizEntity> getModelTestList(int totalTests);
}
