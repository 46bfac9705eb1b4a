/*
 * Tracks whether each question has been solved, keyed by question id, with counts of all rows and
 * of rows in a given solved state.
 */
package com.belrerix.mcq.model.room_db.dao;

import com.belrerix.mcq.model.room_db.entity.QAEntity;

/**
 * Solved state per question (table qaentity_list).
 */
public interface QAEntityDAO {

    long insert(QAEntity qaEntity);

    int update(QAEntity qaEntity);

    QAEntity getQAEntity(int quesId);

    int total();

    int getNumberOfRows(int solved);

    int isThisQuestionSolved(int questId);
}
