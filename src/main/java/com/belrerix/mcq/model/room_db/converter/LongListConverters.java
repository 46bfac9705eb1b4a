/*
 * Reading always yields an ArrayList, while writing accepts any List. The TypeToken makes Gson
 * produce Long elements rather than its default Double for numbers.
 */
package com.belrerix.mcq.model.room_db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of longs as JSON text ("[1,2]"); null stays null.
 */
public class LongListConverters {

    public static ArrayList<Long> fromString(String value) {
        return value == null ? null : new Gson().<ArrayList<Long>>fromJson(value, new TypeToken<ArrayList<Long>>() {}.getType());
    }

    public static String fromArrayList(List<Long> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}
