/*
 * Implements QuestionEntityDAO on a RoomDatabase. Reads acquire a RoomSQLiteQuery, bind the
 * argument and hand it to the private query helper, which maps each cursor row to a QuestionEntity
 * and releases the cursor and statement. Writes use an insertion adapter and a shared delete
 * statement, each inside a transaction. The answers, tags and settings columns are JSON text made
 * by AnswerListConverter, IntListConverters and QuestionSettingsConverter on both paths, so
 * writing and reading must use the same converter for each column.
 */
package com.belrerix.mcq.model.room_db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrerix.mcq.model.room_db.converter.AnswerListConverter;
import com.belrerix.mcq.model.room_db.converter.IntListConverters;
import com.belrerix.mcq.model.room_db.converter.QuestionSettingsConverter;
import com.belrerix.mcq.model.room_db.entity.QuestionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QuestionEntityDAO_Impl implements QuestionEntityDAO {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; it holds the insert SQL and the binding of one entity to it.
   */
  private final EntityInsertionAdapter<QuestionEntity> __insertionAdapterOfQuestionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuestionEntityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionEntity = new EntityInsertionAdapter<QuestionEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites a row whose key already exists instead of failing. nullif(?, 0)
        // writes a primaryId of 0 as NULL, so SQLite assigns a new key to an entity not yet saved.
        return "INSERT OR REPLACE INTO `question_set` (`question`,`answers`,`primaryId`,`id`,`categoryId`,`status`,`is_html`,`tags`,`settings`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, QuestionEntity value) {
        // Indexes 1 to 9 follow the column list in createQuery. Moving a column on one side only
        // puts values in the wrong columns.
        bindText(statement, 1, value.getQuestion());
        bindText(statement, 2, AnswerListConverter.fromArrayList(value.getAnswers()));
        statement.bindLong(3, value.getPrimaryId());
        statement.bindLong(4, value.getId());
        statement.bindLong(5, value.getCategoryId());
        bindText(statement, 6, value.getStatus());
        statement.bindLong(7, value.isIs_html() ? 1 : 0);
        // Tags become JSON text such as "[3,12]", the form getQuesByTag searches.
        bindText(statement, 8, IntListConverters.fromArrayList(value.getTags()));
        bindText(statement, 9, QuestionSettingsConverter.fromObject(value.getSettings()));
      }
    };
    // Prepared once, and lent out through acquire and release in deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM question_set";
      }
    };
  }

  /**
   * Empty, because every converter here is a static method called directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * bindString does not take null, so a null value goes through bindNull. Every text and JSON
   * column uses this.
   */
  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public List<QuestionEntity> getQues(final int categoryId) {
    // acquire takes a pooled statement with one argument slot; the query helper releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM question_set WHERE categoryId = ?", 1);
    _statement.bindLong(1, categoryId);
    return query(_statement);
  }

  /**
   * The tags column holds JSON such as "[3,12]"; wrapped in commas it is matched as ",3,", so tag
   * 1 does not match 12.
   */
  @Override
  public List<QuestionEntity> getQuesByTag(final int tag) {
    // trim strips the brackets, so "[3,12]" becomes ",3,12," and tag 12 builds the pattern
    // "%,12,%". A NULL tags column makes the expression NULL, and "[]" becomes ",,", so neither
    // ever matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM question_set WHERE ',' || trim(tags, '[]') || ',' LIKE '%,' || ? || ',%'", 1);
    _statement.bindLong(1, tag);
    return query(_statement);
  }

  @Override
  public QuestionEntity getQuestion(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM question_set WHERE id = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    final List<QuestionEntity> _result = query(_statement);
    // LIMIT 1 gives at most one row; with none the result is null, not an exception.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public int getTotalQuestionUnderCategory(final int categoryId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM question_set WHERE categoryId = ?", 1);
    _statement.bindLong(1, categoryId);
    // Room's check that no suspending transaction is open on this thread before a blocking query
    // runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row; the 0 covers only an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      // The cursor and pooled statement are freed even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<QuestionEntity> questionEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list. If an entity fails, setTransactionSuccessful is
      // skipped and endTransaction rolls back all rows written so far.
      __insertionAdapterOfQuestionEntity.insert(questionEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the statement goes
    // back to Room even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  private List<QuestionEntity> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. A missing column throws here
      // rather than per row.
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "is_html");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      // Sized by the row count so the list never has to grow.
      final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionEntity _item = new QuestionEntity();
        _item.setQuestion(_cursor.isNull(_cursorIndexOfQuestion) ? null : _cursor.getString(_cursorIndexOfQuestion));
        _item.setAnswers(AnswerListConverter.fromString(_cursor.isNull(_cursorIndexOfAnswers) ? null : _cursor.getString(_cursorIndexOfAnswers)));
        _item.setPrimaryId(_cursor.getLong(_cursorIndexOfPrimaryId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        // Non-zero reads as true, matching the 1 or 0 written on insert.
        _item.setIs_html(_cursor.getInt(_cursorIndexOfIsHtml) != 0);
        // Each nullable text column is checked with isNull before getString, and the converters
        // pass null through, so a NULL column gives a null field.
        _item.setTags(IntListConverters.fromString(_cursor.isNull(_cursorIndexOfTags) ? null : _cursor.getString(_cursorIndexOfTags)));
        _item.setSettings(QuestionSettingsConverter.fromString(_cursor.isNull(_cursorIndexOfSettings) ? null : _cursor.getString(_cursorIndexOfSettings)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
