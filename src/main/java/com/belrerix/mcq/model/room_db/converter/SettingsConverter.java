/*
 * Single-object mapping for the Settings type held by ModelTestEntity and ModelTestTuple. Each
 * call uses a fresh Gson, and the class literal gives the target type.
 */
package com.belrerix.mcq.model.room_db.converter;

import com.belrerix.mcq.model.pojo.v_generalize.Settings;
import com.google.gson.Gson;

/**
 * Settings as JSON text; null stays null. Settings has no @Expose, so a plain Gson writes it.
 */
public class SettingsConverter {

    public static Settings fromString(String value) {
        return value == null ? null : new Gson().fromJson(value, Settings.class);
    }

    public static String fromObject(Settings settings) {
        return settings == null ? null : new Gson().toJson(settings);
    }
}
