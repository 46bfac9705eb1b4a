/*
 * Gson writes ints with commas and no spaces, e.g. "[3,12]", the exact form
 * QuestionEntityDAO_Impl.getQuesByTag relies on when it matches a tag inside the tags column.
 */
package com.belrerix.mcq.model.room_db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of ints as JSON text ("[1,2]"); null stays null.
 */
public class IntListConverters {

    public static ArrayList<Integer> fromString(String value) {
        return value == null ? null : new Gson().<ArrayList<Integer>>fromJson(value, new TypeToken<ArrayList<Integer>>() {}.getType());
    }

    public static String fromArrayList(List<Integer> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}
