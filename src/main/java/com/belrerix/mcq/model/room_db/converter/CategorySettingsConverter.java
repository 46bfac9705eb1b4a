/*
 * Maps one object rather than a list, so the class literal tells Gson the target type and no
 * TypeToken is needed. Each call builds a new Gson.
 */
package com.belrerix.mcq.model.room_db.converter;

import com.belrerix.mcq.model.pojo.v_generalize.CategorySettingsEntity;
import com.google.gson.Gson;

/**
 * A category's settings as JSON text; null stays null.
 */
public class CategorySettingsConverter {

    public static CategorySettingsEntity fromString(String value) {
        return value == null ? null : new Gson().fromJson(value, CategorySettingsEntity.class);
    }

    public static String fromObject(CategorySettingsEntity settings) {
        return settings == null ? null : new Gson().toJson(settings);
    }
}
