/*
 * Keeps the RoomDatabase it is built with and reports an empty list of required type converters,
 * since TagEntityDAO declares no queries.
 */
package com.belrerix.mcq.model.room_db.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class TagEntityDAO_Impl implements TagEntityDAO {
  private final RoomDatabase __db;

  public TagEntityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
