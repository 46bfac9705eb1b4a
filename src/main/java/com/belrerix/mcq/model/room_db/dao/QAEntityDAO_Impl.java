/*
 * Records whether each question has been solved, one row per entity in the qaentity_list table,
 * keyed by primaryId. New entities go in through an insert-or-replace adapter. Changes are written
 * by an update adapter that matches rows on primaryId. Lookups, however, go by quesId, and counts
 * can be taken over the whole table or for one solved value. Every write runs in its own
 * transaction, and every read releases its cursor and query in a finally block.
 */
package com.belrerix.mcq.model.room_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.belrerix.mcq.model.room_db.entity.QAEntity;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class QAEntityDAO_Impl implements QAEntityDAO {
  private final RoomDatabase __db;

  /**
   * Adapter used by insert.
   */
  private final EntityInsertionAdapter<QAEntity> __insertionAdapterOfQAEntity;

  /**
   * Adapter used by update; it rewrites all three columns of the row whose primaryId matches.
   */
  private final EntityDeletionOrUpdateAdapter<QAEntity> __updateAdapterOfQAEntity;

  public QAEntityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQAEntity = new EntityInsertionAdapter<QAEntity>(__db) {
      @Override
      protected String createQuery() {
        // primaryId is the second column, so nullif applies to placeholder 2. A primaryId of 0
        // lets SQLite assign the key, while any other value replaces the row with that key.
        return "INSERT OR REPLACE INTO `qaentity_list` (`quesId`,`primaryId`,`solved`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, QAEntity value) {
        statement.bindLong(1, value.getQuesId());
        statement.bindLong(2, value.getPrimaryId());
        statement.bindLong(3, value.getSolved());
      }
    };
    this.__updateAdapterOfQAEntity = new EntityDeletionOrUpdateAdapter<QAEntity>(__db) {
      @Override
      protected String createQuery() {
        // The fourth placeholder repeats primaryId for the WHERE clause, so the key is never
        // changed. An entity whose primaryId matches no row updates nothing.
        return "UPDATE OR ABORT `qaentity_list` SET `quesId` = ?,`primaryId` = ?,`solved` = ? WHERE `primaryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, QAEntity value) {
        statement.bindLong(1, value.getQuesId());
        statement.bindLong(2, value.getPrimaryId());
        statement.bindLong(3, value.getSolved());
        // Position 4 feeds the WHERE clause and must hold the same key as position 2.
        statement.bindLong(4, value.getPrimaryId());
      }
    };
  }

  /**
   * Returns an empty list because no converter classes are needed for these plain numeric columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(QAEntity qaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite assigns or keeps for the stored row.
      final long _result = __insertionAdapterOfQAEntity.insertAndReturnId(qaEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(QAEntity qaEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed, so the result is 1 when the primaryId exists
      // and 0 when it does not.
      _total += __updateAdapterOfQAEntity.handle(qaEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public QAEntity getQAEntity(final int quesId) {
    // Maps only the first row with this quesId and returns null when there is none.
    final String _sql = "SELECT * FROM qaentity_list where quesId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quesId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuesId = CursorUtil.getColumnIndexOrThrow(_cursor, "quesId");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "solved");
      final QAEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new QAEntity();
        final int _tmpQuesId;
        _tmpQuesId = _cursor.getInt(_cursorIndexOfQuesId);
        _result.setQuesId(_tmpQuesId);
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _result.setPrimaryId(_tmpPrimaryId);
        final int _tmpSolved;
        _tmpSolved = _cursor.getInt(_cursorIndexOfSolved);
        _result.setSolved(_tmpSolved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int total() {
    final String _sql = "SELECT COUNT(*) from qaentity_list";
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

  @Override
  public int getNumberOfRows(final int solved) {
    // Counts rows whose solved column equals the argument; for example, passing 1 counts every row
    // storing 1.
    final String _sql = "SELECT COUNT(*) FROM qaentity_list WHERE solved = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, solved);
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

  @Override
  public int isThisQuestionSolved(final int questId) {
    // Reads the solved value of the first row with this quesId.
    final String _sql = "SELECT solved FROM qaentity_list where quesId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // With no row for the question the result is 0, the same value a stored 0 gives, so
        // callers cannot tell the two apart.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
