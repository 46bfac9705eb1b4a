/*
 * Serves the settings column of question_set. QuestionEntityDAO_Impl writes it on insert and reads
 * it back per row, so a NULL column gives null settings.
 */
package com.belrerix.mcq.model.room_db.converter;

import com.belrerix.mcq.model.pojo.v_generalize.QuestionSettingsEntity;
import com.google.gson.Gson;

/**
 * A question's settings as JSON text; null stays null.
 */
public class QuestionSettingsConverter {

    public static QuestionSettingsEntity fromString(String value) {
        return value == null ? null : new Gson().fromJson(value, QuestionSettingsEntity.class);
    }

    public static String fromObject(QuestionSettingsEntity settings) {
        return settings == null ? null : new Gson().toJson(settings);
    }
}
