/*
 * Converts the answers column of question_set. QuestionEntityDAO_Impl calls it on every insert and
 * every read, and the TypeToken makes Gson rebuild AnswerEntity elements.
 */
package com.belrerix.mcq.model.room_db.converter;

import com.belrerix.mcq.model.pojo.v_generalize.AnswerEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A question's options as JSON text; null stays null.
 */
public class AnswerListConverter {

    public static List<AnswerEntity> fromString(String value) {
        return value == null ? null : new Gson().<List<AnswerEntity>>fromJson(value, new TypeToken<List<AnswerEntity>>() {}.getType());
    }

    public static String fromArrayList(List<AnswerEntity> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}
