package com.belrerix.mcq.model.room_db.dao;

/**
 * Tag names (table tag_set). No code reads or writes them yet.
 */
public interface TagEntityDAO {
}
