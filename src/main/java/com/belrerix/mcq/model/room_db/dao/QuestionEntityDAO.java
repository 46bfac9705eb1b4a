/*
 * Question lookup by category, tag and id, plus bulk insert, counting and clearing.
 * QuestionEntityDAO_Impl runs each as SQL on question_set.
 */
package com.belrerix.mcq.model.room_db.dao;

import com.belrerix.mcq.model.room_db.entity.QuestionEntity;

import java.util.List;

/**
 * Questions (table question_set).
 */
public interface QuestionEntityDAO {

    List<QuestionEntity> getQues(int categoryId);

    /**
     * Questions whose tag list holds this tag.
     */
    List<QuestionEntity> getQuesByTag(int tag);

    /**
     * The question with this id (not primaryId), or null.
     */
    QuestionEntity getQuestion(int id);

    /**
     * Counts in SQL without loading or converting any row.
     */
    int getTotalQuestionUnderCategory(int categoryId);

    void insertAll(List<QuestionEntity> questionEntities);

    void deleteAll();
}
