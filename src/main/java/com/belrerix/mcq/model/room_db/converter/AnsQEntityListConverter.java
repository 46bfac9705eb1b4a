/*
 * The anonymous TypeToken subclass keeps the generic element type at run time. With a raw List,
 * Gson would read the elements back as maps instead of AnsQuestionEntity objects.
 */
package com.belrerix.mcq.model.room_db.converter;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A model test's questions with the user's answers as JSON text; null stays null.
 */
public class AnsQEntityListConverter {

    public static List<AnsQuestionEntity> fromString(String value) {
        return value == null ? null : new Gson().<List<AnsQuestionEntity>>fromJson(value, new TypeToken<List<AnsQuestionEntity>>() {}.getType());
    }

    public static String fromArrayList(List<AnsQuestionEntity> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}
