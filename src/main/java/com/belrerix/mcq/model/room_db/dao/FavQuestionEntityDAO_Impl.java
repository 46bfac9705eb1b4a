/*
 * Stores favourite questions in the favques_set table through a Room database. Each row holds a
 * key, a question id, a category id and a tag list, which IntListConverters stores as text and
 * reads back. Every write runs in its own transaction with a pooled statement that is released in
 * a finally block. The three filtered reads share one row-to-entity mapping and differ only in
 * their WHERE clause. Rows can be found by question, by category, or by a text match on the stored
 * tags.
 */
package com.belrerix.mcq.model.room_db.dao;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.belrerix.mcq.model.room_db.converter.IntListConverters;
import com.belrerix.mcq.model.room_db.entity.FavQuestionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavQuestionEntityDAO_Impl implements FavQuestionEntityDAO {
  /**
   * Database backing every statement, query and transaction here.
   */
  private final RoomDatabase __db;

  /**
   * Insert-or-replace adapter used by insert.
   */
  private final EntityInsertionAdapter<FavQuestionEntity> __insertionAdapterOfFavQuestionEntity;

  /**
   * Pooled statement deleting by question id; its single placeholder is bound on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Pooled statement that empties the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavQuestionEntityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavQuestionEntity = new EntityInsertionAdapter<FavQuestionEntity>(__db) {
      @Override
      protected String createQuery() {
        // A primId of 0 becomes NULL, so SQLite assigns a new key; a nonzero primId replaces the
        // row with that key.
        return "INSERT OR REPLACE INTO `favques_set` (`mPrimId`,`questindId`,`categoryId`,`tags`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FavQuestionEntity value) {
        // Positions 1 to 4 follow the column list of the INSERT text.
        statement.bindLong(1, value.getPrimId());
        statement.bindLong(2, value.getQuestindId());
        statement.bindLong(3, value.getCategoryId());
        final String _tmp;
        // The tag list is stored as the converter's text, and a null result is bound as SQL NULL.
        _tmp = IntListConverters.fromArrayList(value.getTags());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favques_set where questindId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favques_set";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so the database supplies no converter instances; IntListConverters is
   * called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the number of rows removed. For example, a question stored under two different primIds
   * gives 2, and an unknown id gives 0.
   */
  @Override
  public int delete(final int queid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; the statement is still released in the outer
    // finally.
    _stmt.bindLong(_argIndex, queid);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Ending without setTransactionSuccessful rolls the delete back.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The row count is not returned here, unlike delete.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FavQuestionEntity> getAllFavQues() {
    final String _sql = "SELECT * FROM favques_set";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Plain query with no cursor copy and no cancellation signal; the finally closes the cursor
    // and returns the pooled query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once; a missing column throws.
      final int _cursorIndexOfPrimId = CursorUtil.getColumnIndexOrThrow(_cursor, "mPrimId");
      final int _cursorIndexOfQuestindId = CursorUtil.getColumnIndexOrThrow(_cursor, "questindId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final List<FavQuestionEntity> _result = new ArrayList<FavQuestionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavQuestionEntity _item;
        _item = new FavQuestionEntity();
        final long _tmpPrimId;
        _tmpPrimId = _cursor.getLong(_cursorIndexOfPrimId);
        _item.setPrimId(_tmpPrimId);
        final int _tmpQuestindId;
        // The numeric columns are read without an isNull check; only the tags text is checked for
        // NULL.
        _tmpQuestindId = _cursor.getInt(_cursorIndexOfQuestindId);
        _item.setQuestindId(_tmpQuestindId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpTags;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        // A NULL tags column reaches the converter as null, and the converter decides the
        // resulting list.
        _tmpTags = IntListConverters.fromString(_tmp);
        _item.setTags(_tmpTags);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavQuestionEntity> getFavQues(final int ques_id) {
    final String _sql = "SELECT * FROM favques_set where questindId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ques_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimId = CursorUtil.getColumnIndexOrThrow(_cursor, "mPrimId");
      final int _cursorIndexOfQuestindId = CursorUtil.getColumnIndexOrThrow(_cursor, "questindId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final List<FavQuestionEntity> _result = new ArrayList<FavQuestionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavQuestionEntity _item;
        _item = new FavQuestionEntity();
        final long _tmpPrimId;
        _tmpPrimId = _cursor.getLong(_cursorIndexOfPrimId);
        _item.setPrimId(_tmpPrimId);
        final int _tmpQuestindId;
        _tmpQuestindId = _cursor.getInt(_cursorIndexOfQuestindId);
        _item.setQuestindId(_tmpQuestindId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpTags;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = IntListConverters.fromString(_tmp);
        _item.setTags(_tmpTags);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavQuestionEntity> getFavQuesByCategory(final int categoryId) {
    // Same mapping as getFavQues, filtered on categoryId instead of the question id.
    final String _sql = "SELECT * FROM favques_set where categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimId = CursorUtil.getColumnIndexOrThrow(_cursor, "mPrimId");
      final int _cursorIndexOfQuestindId = CursorUtil.getColumnIndexOrThrow(_cursor, "questindId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final List<FavQuestionEntity> _result = new ArrayList<FavQuestionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavQuestionEntity _item;
        _item = new FavQuestionEntity();
        final long _tmpPrimId;
        _tmpPrimId = _cursor.getLong(_cursorIndexOfPrimId);
        _item.setPrimId(_tmpPrimId);
        final int _tmpQuestindId;
        _tmpQuestindId = _cursor.getInt(_cursorIndexOfQuestindId);
        _item.setQuestindId(_tmpQuestindId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpTags;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = IntListConverters.fromString(_tmp);
        _item.setTags(_tmpTags);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavQuestionEntity> getFavQuesByTag(final int tag) {
    // SQLite turns the bound integer into text when concatenating it, so a row matches when its
    // stored tags string contains those digits anywhere.
    final String _sql = "SELECT * FROM favques_set where tags LIKE '%' || ?  || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tag);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimId = CursorUtil.getColumnIndexOrThrow(_cursor, "mPrimId");
      final int _cursorIndexOfQuestindId = CursorUtil.getColumnIndexOrThrow(_cursor, "questindId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final List<FavQuestionEntity> _result = new ArrayList<FavQuestionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavQuestionEntity _item;
        _item = new FavQuestionEntity();
        final long _tmpPrimId;
        _tmpPrimId = _cursor.getLong(_cursorIndexOfPrimId);
        _item.setPrimId(_tmpPrimId);
        final int _tmpQuestindId;
        _tmpQuestindId = _cursor.getInt(_cursorIndexOfQuestindId);
        _item.setQuestindId(_tmpQuestindId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpTags;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = IntListConverters.fromString(_tmp);
        _item.setTags(_tmpTags);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(FavQuestionEntity favQuestionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns or reuses for the stored row.
      final long _result = __insertionAdapterOfFavQuestionEntity.insertAndReturnId(favQuestionEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int total() {
    // COUNT always gives one row, so the 0 fallback only covers an empty cursor.
    final String _sql = "SELECT COUNT(*) from favques_set";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
