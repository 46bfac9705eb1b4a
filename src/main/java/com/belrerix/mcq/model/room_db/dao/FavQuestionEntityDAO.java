/*
 * Access to favourite questions, looked up by question id, by category or by tag, with counting,
 * single deletion by question id, and clearing.
 */
package com.belrerix.mcq.model.room_db.dao;

import com.belrerix.mcq.model.room_db.entity.FavQuestionEntity;

import java.util.List;

/**
 * Favourite questions (table favques_set).
 */
public interface FavQuestionEntityDAO {

    int delete(int queid);

    void deleteAll();

    List<FavQuestionEntity> getAllFavQues();

    List<FavQuestionEntity> getFavQues(int ques_id);

    List<FavQuestionEntity> getFavQuesByCategory(int categoryId);

    List<FavQuestionEntity> getFavQuesByTag(int tag);

    long insert(FavQuestionEntity favQuestionEntity);

    int total();
}
