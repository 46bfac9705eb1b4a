package com.belrerix.mcq.model.room_db.dao;

import android.database.Cursor;

import androidx.room.h_2;
import androidx.room.i_2;
import androidx.room.u_2;
import androidx.room.x_2;

import com.belrerix.mcq.model.room_db.entity.QAEntity;

import java.util.Collections;
import java.util.List;

import y0.a_2;
import y0.b_2;

import z0.n_2;

/**
 * Keeps a solved value per question in qaentity_list, with updates matched on primaryId.
 */
public final class QAEntityDAO_Impl implements QAEntityDAO {
  private final u_2 __db;

  private final i_2<QAEntity> __insertionAdapterOfQAEntity;

  private final h_2<QAEntity> __updateAdapterOfQAEntity;

  public QAEntityDAO_Impl(u_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfQAEntity = new i_2<QAEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order differs from the other tables. quesId is position 1, and primaryId is
        // position 2, written as NULL when it is 0.
        return "INSERT OR REPLACE INTO `qaentity_list` (`quesId`,`primaryId`,`solved`) VALUES (?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(n_2 statement, QAEntity value) {
        statement.B(1, value.getQuesId());
        statement.B(2, value.getPrimaryId());
        statement.B(3, value.getSolved());
      }
    };
    this.__updateAdapterOfQAEntity = new h_2<QAEntity>(__db) {
      @Override
      protected String createQuery() {
        // primaryId is bound both as the new value and as the WHERE key, so an update never moves
        // a row to another id. OR ABORT fails on a constraint conflict instead of replacing.
        return "UPDATE OR ABORT `qaentity_list` SET `quesId` = ?,`primaryId` = ?,`solved` = ? WHERE `primaryId` = ?";
      }

      @Override
      protected void bind(n_2 statement, QAEntity value) {
        statement.B(1, value.getQuesId());
        statement.B(2, value.getPrimaryId());
        statement.B(3, value.getSolved());
        statement.B(4, value.getPrimaryId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(QAEntity note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfQAEntity.insertAndReturnId(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has the entity's primaryId. Nothing
   * is inserted in that case.
   */
  @Override
  public int update(QAEntity qas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfQAEntity.handle(qas);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row for quesId, or null when the question has none.
   */
  @Override
  public QAEntity getQAEntity(final int quesId) {
    final String _sql = "SELECT * FROM qaentity_list where quesId = ?";
    final x_2 _statement = x_2.k(_sql, 1);
    int _argIndex = 1;
    _statement.B(_argIndex, quesId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuesId = a_2.e(_cursor, "quesId");
      final int _cursorIndexOfPrimaryId = a_2.e(_cursor, "primaryId");
      final int _cursorIndexOfSolved = a_2.e(_cursor, "solved");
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
      _statement.t();
    }
  }

  @Override
  public int total() {
    final String _sql = "SELECT COUNT(*) from qaentity_list";
    final x_2 _statement = x_2.k(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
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
      _statement.t();
    }
  }

  /**
   * Counts rows whose solved value exactly equals the argument.
   */
  @Override
  public int getNumberOfRows(final int solved) {
    final String _sql = "SELECT COUNT(*) FROM qaentity_list WHERE solved = ?";
    final x_2 _statement = x_2.k(_sql, 1);
    int _argIndex = 1;
    _statement.B(_argIndex, solved);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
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
      _statement.t();
    }
  }

  /**
   * Returns 0 both when the question has no row and when its stored solved value is 0, so callers
   * cannot tell the two apart.
   */
  @Override
  public int isThisQuestionSolved(final int questId) {
    final String _sql = "SELECT solved FROM qaentity_list where quesId = ?";
    final x_2 _statement = x_2.k(_sql, 1);
    int _argIndex = 1;
    _statement.B(_argIndex, questId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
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
      _statement.t();
    }
  }
}
