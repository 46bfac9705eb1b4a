/*
 * Stores and reads exam attempt rows in the model_tests table through Room. Inserts and updates
 * bind twelve entity fields to statement slots in a fixed column order. Booleans become 1 or 0,
 * and the dates, category, answer list and settings pass through static converter methods into
 * text or integers. Reads borrow pooled RoomSQLiteQuery objects and map each cursor row either to
 * a full ModelTestEntity or to a ModelTestTuple filled from eight selected columns. Writes run
 * inside a transaction that commits only after the statement succeeds, while reads open none, and
 * every method first asserts it is not inside a suspending transaction.
 */
package com.belrerix.mcq.model.room_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity;
import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.belrerix.mcq.model.pojo.v_generalize.Settings;
import com.belrerix.mcq.model.room_db.converter.AnsQEntityListConverter;
import com.belrerix.mcq.model.room_db.converter.DateConverter;
import com.belrerix.mcq.model.room_db.converter.DateConverterSimpl;
import com.belrerix.mcq.model.room_db.converter.ExamCategoryConverter;
import com.belrerix.mcq.model.room_db.converter.SettingsConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModelTestEntityDao_Impl implements ModelTestEntityDao {
  // The one database behind every adapter, shared statement, query and transaction in this class.
  // The constructor passes it to each helper, so they all work on the same connection pool and
  // transaction state.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its binding logic. Only insert uses it.
  private final EntityInsertionAdapter<ModelTestEntity> __insertionAdapterOfModelTestEntity;

  // Holds the UPDATE keyed on primaryId. Only update uses it, and update returns the number of
  // rows it changed.
  private final EntityDeletionOrUpdateAdapter<ModelTestEntity> __updateAdapterOfModelTestEntity;

  // Reusable DELETE of every row in one category. clearModelTest borrows it with acquire and hands
  // it back with release.
  private final SharedSQLiteStatement __preparedStmtOfClearModelTest;

  // Reusable DELETE limited to rows of one category whose submitted flag is stored as 0. Only
  // deleteIncompleteModelTest uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIncompleteModelTest;

  // Builds the two entity adapters and two shared statements against the same database. Each
  // helper supplies its SQL text through createQuery, and the methods below borrow these helpers
  // rather than building statements themselves.
  public ModelTestEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelTestEntity = new EntityInsertionAdapter<ModelTestEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE deletes a row whose key conflicts and writes the new one in its place,
        // so insert also serves as an overwrite. The twelve placeholders correspond, in order, to
        // slots 1 through 12 bound below.
        return "INSERT OR REPLACE INTO `model_tests` (`primaryId`,`locked`,`submitted`,`createdTime`,`updateTime`,`mCreatedTimeInSImp`,`time_left`,`total_time`,`test_category`,`mCategoryEntityId`,`mAnsQuestionEntities`,`mSettings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ModelTestEntity value) {
        // Slot numbers must follow the column list in createQuery exactly. Shifting one bind would
        // push every later value into the wrong column without any error.
        stmt.bindLong(1, value.getPrimaryId());
        final int _tmp;
        // Booleans are stored as 1 or 0. Every read in this class treats any nonzero value as
        // true.
        _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSubmitted() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // When the converter returns null, SQL NULL is bound instead of a string, so the column is
        // left empty. The same pattern repeats for each converted field below.
        String _tmp_2 = DateConverter.fromObject(value.getCreatedTime());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        String _tmp_3 = DateConverter.fromObject(value.getUpdateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // This date goes through DateConverterSimpl, not the DateConverter used for the other two
        // dates. The getAllModelTest overload that filters on mCreatedTimeInSImp converts its
        // argument the same way, so stored and queried values can be compared as equal strings.
        String _tmp_4 = DateConverterSimpl.fromObject(value.getCreatedTimeInSImp());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        stmt.bindLong(7, value.getTimeLeft());
        stmt.bindLong(8, value.getTotalTime());
        // The category is stored as an integer code from ExamCategoryConverter. Every query in
        // this class that filters on test_category turns its argument into a code through the same
        // method, so the values line up.
        Integer _tmp_5 = ExamCategoryConverter.fromObject(value.getExamCategory());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_5);
        }
        stmt.bindLong(10, value.getCategoryEntityId());
        // The whole answer list is serialized into one text column. Reading it back requires
        // AnsQEntityListConverter.fromString, as get does.
        String _tmp_6 = AnsQEntityListConverter.fromArrayList(value.getAnsQuestionEntities());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        String _tmp_7 = SettingsConverter.fromObject(value.getSettings());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
      }
    };
    this.__updateAdapterOfModelTestEntity = new EntityDeletionOrUpdateAdapter<ModelTestEntity>(__db) {
      @Override
      protected String createQuery() {
        // The entity's own primaryId fills both SET slot 1 and WHERE slot 13, so the key is
        // rewritten with its current value and only that row changes. A missing row leads to zero
        // affected rows, not an insert. OR ABORT rolls back just this statement if it violates a
        // constraint.
        return "UPDATE OR ABORT `model_tests` SET `primaryId` = ?,`locked` = ?,`submitted` = ?,`createdTime` = ?,`updateTime` = ?,`mCreatedTimeInSImp` = ?,`time_left` = ?,`total_time` = ?,`test_category` = ?,`mCategoryEntityId` = ?,`mAnsQuestionEntities` = ?,`mSettings` = ? WHERE `primaryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ModelTestEntity value) {
        // Slots 1 to 12 repeat the insert binding exactly. When a column is added or reordered,
        // both bind methods and both SQL strings must change together.
        stmt.bindLong(1, value.getPrimaryId());
        final int _tmp;
        _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSubmitted() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        String _tmp_2 = DateConverter.fromObject(value.getCreatedTime());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        String _tmp_3 = DateConverter.fromObject(value.getUpdateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        String _tmp_4 = DateConverterSimpl.fromObject(value.getCreatedTimeInSImp());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        stmt.bindLong(7, value.getTimeLeft());
        stmt.bindLong(8, value.getTotalTime());
        Integer _tmp_5 = ExamCategoryConverter.fromObject(value.getExamCategory());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_5);
        }
        stmt.bindLong(10, value.getCategoryEntityId());
        String _tmp_6 = AnsQEntityListConverter.fromArrayList(value.getAnsQuestionEntities());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        String _tmp_7 = SettingsConverter.fromObject(value.getSettings());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
        // Slot 13 fills the WHERE clause with the same key written into slot 1, which picks the
        // row to overwrite.
        stmt.bindLong(13, value.getPrimaryId());
      }
    };
    this.__preparedStmtOfClearModelTest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // test_category holds the converted integer code, so the bound argument must be converted
        // by ExamCategoryConverter first, as clearModelTest does.
        final String _query = "DELETE from model_tests where test_category = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIncompleteModelTest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose submitted flag is 1 survive. Only unsubmitted rows of the given category are
        // removed.
        final String _query = "DELETE from model_tests where test_category = ? and submitted = 0";
        return _query;
      }
    };
  }

  // Returns an empty list, so this DAO declares no converter classes that must be supplied to it.
  // The converters used below are called as static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final ModelTestEntity modelTestEntity) {
    // Fails fast when called from within a suspending (coroutine) transaction, where this blocking
    // method must not run. Each other method in the class makes the same check before touching the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written. With OR REPLACE, an overwritten key
      // still returns the id of the newly written row.
      long _result = __insertionAdapterOfModelTestEntity.insertAndReturnId(modelTestEntity);
      // Marking success before endTransaction makes endTransaction commit. If the insert throws,
      // this line is skipped and endTransaction in the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ModelTestEntity modelTestEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows the UPDATE changed: 1 when a row with that primaryId exists,
      // 0 when none does.
      _total += __updateAdapterOfModelTestEntity.handle(modelTestEntity);
      // Success is marked only after handle returns, so a constraint abort or other failure rolls
      // the transaction back in finally.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearModelTest(final ExamCategory category) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE. The outer finally block returns it through release once
    // execution ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearModelTest.acquire();
    // If the converter yields null, NULL is bound. Since test_category = NULL is never true in
    // SQL, no row is deleted and 0 is returned.
    Integer _tmp = ExamCategoryConverter.fromObject(category);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    try {
      // The inner try commits or rolls back the transaction, and the outer try returns the
      // statement. Both cleanups run when executeUpdateDelete throws.
      __db.beginTransaction();
      try {
        // Returns the number of rows deleted; for example, 3 when that category held three
        // attempts.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearModelTest.release(_stmt);
    }
  }

  @Override
  public int deleteIncompleteModelTest(final ExamCategory category) {
    __db.assertNotSuspendingTransaction();
    // Borrowed like the statement in clearModelTest and handed back in the outer finally block
    // after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIncompleteModelTest.acquire();
    // Converted with the same ExamCategoryConverter used at insert. A null result binds NULL,
    // which matches no row.
    Integer _tmp = ExamCategoryConverter.fromObject(category);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    try {
      __db.beginTransaction();
      try {
        // Counts only the unsubmitted rows removed. Submitted rows in the same category are never
        // included, so the result can be 0 even when the category still has rows.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteIncompleteModelTest.release(_stmt);
    }
  }

  // Loads every column of the row with the given key and rebuilds a full ModelTestEntity, or
  // returns null when no row has that key.
  @Override
  public ModelTestEntity get(final long primaryId) {
    final String _sql = "SELECT * FROM model_tests where primaryId = ?";
    // Borrows a pooled query object with room for one argument. The finally block at the end
    // releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryId);
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction. false asks DBUtil not to copy the cursor, and null means the
    // query takes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name because SELECT * gives no fixed order in code. A
      // column missing from the table throws here, before any row is read.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreatedTimeInSImp = CursorUtil.getColumnIndexOrThrow(_cursor, "mCreatedTimeInSImp");
      final int _cursorIndexOfTimeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "time_left");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfExamCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "test_category");
      final int _cursorIndexOfCategoryEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "mCategoryEntityId");
      final int _cursorIndexOfAnsQuestionEntities = CursorUtil.getColumnIndexOrThrow(_cursor, "mAnsQuestionEntities");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mSettings");
      final ModelTestEntity _result;
      // Only the first row is read because primaryId is the key that update also uses in its WHERE
      // clause. An empty cursor makes the result null.
      if(_cursor.moveToFirst()) {
        _result = new ModelTestEntity();
        _result.setPrimaryId(_cursor.getLong(_cursorIndexOfPrimaryId));
        final boolean _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
        _result.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        _tmpSubmitted = _cursor.getInt(_cursorIndexOfSubmitted) != 0;
        _result.setSubmitted(_tmpSubmitted);
        final Date _tmpCreatedTime;
        final String _tmp;
        // A NULL column is passed to the converter as null instead of being read with getString.
        // The remaining converted columns follow the same pattern.
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = DateConverter.fromString(_tmp);
        _result.setCreatedTime(_tmpCreatedTime);
        final Date _tmpUpdateTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = DateConverter.fromString(_tmp_1);
        _result.setUpdateTime(_tmpUpdateTime);
        final Date _tmpCreatedTimeInSImp;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInSImp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreatedTimeInSImp);
        }
        _tmpCreatedTimeInSImp = DateConverterSimpl.fromString(_tmp_2);
        _result.setCreatedTimeInSImp(_tmpCreatedTimeInSImp);
        _result.setTimeLeft(_cursor.getLong(_cursorIndexOfTimeLeft));
        _result.setTotalTime(_cursor.getLong(_cursorIndexOfTotalTime));
        final ExamCategory _tmpExamCategory;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExamCategory)) {
          _tmp_3 = null;
        } else {
          // Reading into an Integer keeps a NULL column separate from a stored code until
          // ExamCategoryConverter.fromInt maps it back to an ExamCategory.
          _tmp_3 = _cursor.getInt(_cursorIndexOfExamCategory);
        }
        _tmpExamCategory = ExamCategoryConverter.fromInt(_tmp_3);
        _result.setExamCategory(_tmpExamCategory);
        _result.setCategoryEntityId(_cursor.getInt(_cursorIndexOfCategoryEntityId));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAnsQuestionEntities)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAnsQuestionEntities);
        }
        // The answer list is rebuilt from the single text column written by
        // AnsQEntityListConverter.fromArrayList at insert or update time.
        _result.setAnsQuestionEntities(AnsQEntityListConverter.fromString(_tmp_4));
        final Settings _tmpSettings;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = SettingsConverter.fromString(_tmp_5);
        _result.setSettings(_tmpSettings);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping succeeds or throws, so
      // no database resources stay held.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every attempt of one category as tuples in ascending createdTime order. A category with
  // no rows yields an empty list, not null.
  @Override
  public List<ModelTestTuple> getAllModelTest(final ExamCategory category) {
    // The eight selected columns fix the cursor positions 0 to 7 used below. Reordering this list
    // without renumbering those constants would read values into the wrong setters. Sorting
    // compares the stored createdTime values, which DateConverter writes as text.
    final String _sql = "SELECT primaryId, locked, submitted, time_left, total_time, createdTime, mCategoryEntityId, mSettings FROM model_tests where test_category = ? order by createdTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category goes through the same converter as at insert, so the integer codes match those
    // stored in test_category.
    Integer _tmp = ExamCategoryConverter.fromObject(category);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are fixed numbers rather than name lookups because the query names its columns
      // explicitly. They must follow the SELECT order.
      final int _cursorIndexOfPrimaryId = 0;
      final int _cursorIndexOfLocked = 1;
      final int _cursorIndexOfSubmitted = 2;
      final int _cursorIndexOfTimeLeft = 3;
      final int _cursorIndexOfTotalTime = 4;
      final int _cursorIndexOfCreatedTime = 5;
      final int _cursorIndexOfCategoryEntityId = 6;
      final int _cursorIndexOfSettings = 7;
      // getCount presizes the list. The loop then adds one tuple per row, in the sorted order the
      // query returned.
      final List<ModelTestTuple> _result = new ArrayList<ModelTestTuple>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelTestTuple _item;
        _item = new ModelTestTuple();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _item.setPrimaryId(_tmpPrimaryId);
        final boolean _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
        _item.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        _tmpSubmitted = _cursor.getInt(_cursorIndexOfSubmitted) != 0;
        _item.setSubmitted(_tmpSubmitted);
        final long _tmpTimeLeft;
        _tmpTimeLeft = _cursor.getLong(_cursorIndexOfTimeLeft);
        _item.setTimeLeft(_tmpTimeLeft);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final Date _tmpCreatedTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        // createdTime is the only date a tuple receives. updateTime, the SImp date, the category
        // code and the answer list are not selected, so those stay unset on every tuple.
        _tmpCreatedTime = DateConverter.fromString(_tmp_1);
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpCategoryEntityId;
        _tmpCategoryEntityId = _cursor.getInt(_cursorIndexOfCategoryEntityId);
        _item.setCategoryEntityId(_tmpCategoryEntityId);
        final Settings _tmpSettings;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = SettingsConverter.fromString(_tmp_2);
        _item.setSettings(_tmpSettings);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows the list to one category and one mCategoryEntityId, still oldest createdTime first.
  @Override
  public List<ModelTestTuple> getAllModelTest(final ExamCategory category,
      final int categoryEntityId) {
    final String _sql = "SELECT primaryId, locked, submitted, time_left, total_time, createdTime, mCategoryEntityId, mSettings FROM model_tests where test_category = ? and mCategoryEntityId = ? order by createdTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    Integer _tmp = ExamCategoryConverter.fromObject(category);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Argument slots follow the placeholder order in the SQL: slot 1 holds the category code and
    // slot 2 holds the entity id.
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryEntityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = 0;
      final int _cursorIndexOfLocked = 1;
      final int _cursorIndexOfSubmitted = 2;
      final int _cursorIndexOfTimeLeft = 3;
      final int _cursorIndexOfTotalTime = 4;
      final int _cursorIndexOfCreatedTime = 5;
      final int _cursorIndexOfCategoryEntityId = 6;
      final int _cursorIndexOfSettings = 7;
      // An empty result yields an empty list. Otherwise each row becomes one tuple, mapped the
      // same way as in the single-argument overload.
      final List<ModelTestTuple> _result = new ArrayList<ModelTestTuple>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelTestTuple _item;
        _item = new ModelTestTuple();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _item.setPrimaryId(_tmpPrimaryId);
        final boolean _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
        _item.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        _tmpSubmitted = _cursor.getInt(_cursorIndexOfSubmitted) != 0;
        _item.setSubmitted(_tmpSubmitted);
        final long _tmpTimeLeft;
        _tmpTimeLeft = _cursor.getLong(_cursorIndexOfTimeLeft);
        _item.setTimeLeft(_tmpTimeLeft);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final Date _tmpCreatedTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = DateConverter.fromString(_tmp_1);
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpCategoryEntityId;
        _tmpCategoryEntityId = _cursor.getInt(_cursorIndexOfCategoryEntityId);
        _item.setCategoryEntityId(_tmpCategoryEntityId);
        final Settings _tmpSettings;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = SettingsConverter.fromString(_tmp_2);
        _item.setSettings(_tmpSettings);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters by category and by submitted state. For example, submitted = false lists only the
  // unfinished attempts of that category, oldest first.
  @Override
  public List<ModelTestTuple> getAllModelTest(final ExamCategory category,
      final boolean submitted) {
    final String _sql = "SELECT primaryId, locked, submitted, time_left, total_time, createdTime, mCategoryEntityId, mSettings FROM model_tests where test_category = ? and submitted = ? order by createdTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    Integer _tmp = ExamCategoryConverter.fromObject(category);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final int _tmp_1;
    // The flag is bound as 1 or 0, matching how insert and update store submitted, so true matches
    // the rows stored with 1.
    _tmp_1 = submitted ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = 0;
      final int _cursorIndexOfLocked = 1;
      final int _cursorIndexOfSubmitted = 2;
      final int _cursorIndexOfTimeLeft = 3;
      final int _cursorIndexOfTotalTime = 4;
      final int _cursorIndexOfCreatedTime = 5;
      final int _cursorIndexOfCategoryEntityId = 6;
      final int _cursorIndexOfSettings = 7;
      final List<ModelTestTuple> _result = new ArrayList<ModelTestTuple>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelTestTuple _item;
        _item = new ModelTestTuple();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _item.setPrimaryId(_tmpPrimaryId);
        final boolean _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
        _item.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        _tmpSubmitted = _cursor.getInt(_cursorIndexOfSubmitted) != 0;
        _item.setSubmitted(_tmpSubmitted);
        final long _tmpTimeLeft;
        _tmpTimeLeft = _cursor.getLong(_cursorIndexOfTimeLeft);
        _item.setTimeLeft(_tmpTimeLeft);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final Date _tmpCreatedTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = DateConverter.fromString(_tmp_2);
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpCategoryEntityId;
        _tmpCategoryEntityId = _cursor.getInt(_cursorIndexOfCategoryEntityId);
        _item.setCategoryEntityId(_tmpCategoryEntityId);
        final Settings _tmpSettings;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = SettingsConverter.fromString(_tmp_3);
        _item.setSettings(_tmpSettings);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches rows by category and by the SImp date. Unlike the other list queries, this SQL has no
  // ORDER BY, so SQLite is free to return the rows in any order.
  @Override
  public List<ModelTestTuple> getAllModelTest(final Date createdTimeInSImp,
      final ExamCategory category) {
    final String _sql = "SELECT primaryId, locked, submitted, time_left, total_time, createdTime, mCategoryEntityId, mSettings FROM model_tests where test_category = ? AND mCreatedTimeInSImp = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    Integer _tmp = ExamCategoryConverter.fromObject(category);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The date argument is converted with DateConverterSimpl, the converter that wrote
    // mCreatedTimeInSImp, and compared as a string. Any two Date values that convert to the same
    // string therefore match each other.
    String _tmp_1 = DateConverterSimpl.fromObject(createdTimeInSImp);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = 0;
      final int _cursorIndexOfLocked = 1;
      final int _cursorIndexOfSubmitted = 2;
      final int _cursorIndexOfTimeLeft = 3;
      final int _cursorIndexOfTotalTime = 4;
      final int _cursorIndexOfCreatedTime = 5;
      final int _cursorIndexOfCategoryEntityId = 6;
      final int _cursorIndexOfSettings = 7;
      // Each matching row becomes one tuple with the same eight-column mapping as the other list
      // queries.
      final List<ModelTestTuple> _result = new ArrayList<ModelTestTuple>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelTestTuple _item;
        _item = new ModelTestTuple();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _item.setPrimaryId(_tmpPrimaryId);
        final boolean _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
        _item.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        _tmpSubmitted = _cursor.getInt(_cursorIndexOfSubmitted) != 0;
        _item.setSubmitted(_tmpSubmitted);
        final long _tmpTimeLeft;
        _tmpTimeLeft = _cursor.getLong(_cursorIndexOfTimeLeft);
        _item.setTimeLeft(_tmpTimeLeft);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final Date _tmpCreatedTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = DateConverter.fromString(_tmp_2);
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpCategoryEntityId;
        _tmpCategoryEntityId = _cursor.getInt(_cursorIndexOfCategoryEntityId);
        _item.setCategoryEntityId(_tmpCategoryEntityId);
        final Settings _tmpSettings;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = SettingsConverter.fromString(_tmp_3);
        _item.setSettings(_tmpSettings);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only the settings column for one key and decodes it. No matching row gives null, and a
  // stored NULL is passed to SettingsConverter.fromString as null.
  @Override
  public Settings getSettings(final int primaryId) {
    final String _sql = "SELECT mSettings from model_tests where primaryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int key is widened to long, the type bindLong takes.
    _statement.bindLong(_argIndex, primaryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Settings _result;
      if(_cursor.moveToFirst()) {
        final Settings _tmp;
        final String _tmp_1;
        // Column 0 is the only selected column, so a fixed index is enough here.
        if (_cursor.isNull(0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(0);
        }
        _tmp = SettingsConverter.fromString(_tmp_1);
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the tuple only when the key also belongs to the given category and entity id, and null
  // otherwise. Because primaryId is the row key, at most one row matches, so the ORDER BY does not
  // change the result.
  @Override
  public ModelTestTuple getTuple(final ExamCategory category, final int categoryEntityId,
      final long primaryId) {
    final String _sql = "SELECT primaryId, locked, submitted, time_left, total_time, createdTime, mCategoryEntityId, mSettings FROM model_tests where test_category = ? and mCategoryEntityId = ? and primaryId = ? order by createdTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    Integer _tmp = ExamCategoryConverter.fromObject(category);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryEntityId);
    _argIndex = 3;
    // Slot 3 is the key, after the category code in slot 1 and the entity id in slot 2, following
    // the placeholder order.
    _statement.bindLong(_argIndex, primaryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = 0;
      final int _cursorIndexOfLocked = 1;
      final int _cursorIndexOfSubmitted = 2;
      final int _cursorIndexOfTimeLeft = 3;
      final int _cursorIndexOfTotalTime = 4;
      final int _cursorIndexOfCreatedTime = 5;
      final int _cursorIndexOfCategoryEntityId = 6;
      final int _cursorIndexOfSettings = 7;
      final ModelTestTuple _result;
      // Only the first row is mapped, and an empty cursor returns null.
      if(_cursor.moveToFirst()) {
        _result = new ModelTestTuple();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _result.setPrimaryId(_tmpPrimaryId);
        final boolean _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
        _result.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        _tmpSubmitted = _cursor.getInt(_cursorIndexOfSubmitted) != 0;
        _result.setSubmitted(_tmpSubmitted);
        final long _tmpTimeLeft;
        _tmpTimeLeft = _cursor.getLong(_cursorIndexOfTimeLeft);
        _result.setTimeLeft(_tmpTimeLeft);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _result.setTotalTime(_tmpTotalTime);
        final Date _tmpCreatedTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = DateConverter.fromString(_tmp_1);
        _result.setCreatedTime(_tmpCreatedTime);
        final int _tmpCategoryEntityId;
        _tmpCategoryEntityId = _cursor.getInt(_cursorIndexOfCategoryEntityId);
        _result.setCategoryEntityId(_tmpCategoryEntityId);
        final Settings _tmpSettings;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = SettingsConverter.fromString(_tmp_2);
        _result.setSettings(_tmpSettings);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same filter and order as the two-argument getAllModelTest but caps the result at
  // three rows. With five matching attempts, for example, it returns the three with the earliest
  // createdTime.
  @Override
  public List<ModelTestTuple> getAllModelTestLimit(final ExamCategory category,
      final int categoryEntityId) {
    final String _sql = "SELECT primaryId, locked, submitted, time_left, total_time, createdTime, mCategoryEntityId, mSettings FROM model_tests where test_category = ? and mCategoryEntityId = ? order by createdTime asc LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    Integer _tmp = ExamCategoryConverter.fromObject(category);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryEntityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = 0;
      final int _cursorIndexOfLocked = 1;
      final int _cursorIndexOfSubmitted = 2;
      final int _cursorIndexOfTimeLeft = 3;
      final int _cursorIndexOfTotalTime = 4;
      final int _cursorIndexOfCreatedTime = 5;
      final int _cursorIndexOfCategoryEntityId = 6;
      final int _cursorIndexOfSettings = 7;
      // The list can hold zero to three tuples, since LIMIT 3 bounds the cursor size.
      final List<ModelTestTuple> _result = new ArrayList<ModelTestTuple>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelTestTuple _item;
        _item = new ModelTestTuple();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _item.setPrimaryId(_tmpPrimaryId);
        final boolean _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
        _item.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        _tmpSubmitted = _cursor.getInt(_cursorIndexOfSubmitted) != 0;
        _item.setSubmitted(_tmpSubmitted);
        final long _tmpTimeLeft;
        _tmpTimeLeft = _cursor.getLong(_cursorIndexOfTimeLeft);
        _item.setTimeLeft(_tmpTimeLeft);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final Date _tmpCreatedTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = DateConverter.fromString(_tmp_1);
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpCategoryEntityId;
        _tmpCategoryEntityId = _cursor.getInt(_cursorIndexOfCategoryEntityId);
        _item.setCategoryEntityId(_tmpCategoryEntityId);
        final Settings _tmpSettings;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = SettingsConverter.fromString(_tmp_2);
        _item.setSettings(_tmpSettings);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the full entity with the greatest createdTime among rows with this entity id, in any
  // category, or null when there are none. DESC LIMIT 1 keeps one row, and SQL does not define
  // which one wins when several rows share the top createdTime.
  @Override
  public ModelTestEntity getLastCreatedModelTestByCategoryId(final int categoryEntityId) {
    final String _sql = "SELECT * FROM model_tests where mCategoryEntityId= ? order by createdTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryEntityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name lookups are needed here because the query uses SELECT *, unlike the tuple queries
      // with fixed positions.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreatedTimeInSImp = CursorUtil.getColumnIndexOrThrow(_cursor, "mCreatedTimeInSImp");
      final int _cursorIndexOfTimeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "time_left");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfExamCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "test_category");
      final int _cursorIndexOfCategoryEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "mCategoryEntityId");
      final int _cursorIndexOfAnsQuestionEntities = CursorUtil.getColumnIndexOrThrow(_cursor, "mAnsQuestionEntities");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mSettings");
      final ModelTestEntity _result;
      // LIMIT 1 leaves at most one row. An empty cursor yields null, and callers must handle that.
      if(_cursor.moveToFirst()) {
        _result = new ModelTestEntity();
        _result.setPrimaryId(_cursor.getLong(_cursorIndexOfPrimaryId));
        final boolean _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
        _result.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        _tmpSubmitted = _cursor.getInt(_cursorIndexOfSubmitted) != 0;
        _result.setSubmitted(_tmpSubmitted);
        final Date _tmpCreatedTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = DateConverter.fromString(_tmp);
        _result.setCreatedTime(_tmpCreatedTime);
        final Date _tmpUpdateTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = DateConverter.fromString(_tmp_1);
        _result.setUpdateTime(_tmpUpdateTime);
        final Date _tmpCreatedTimeInSImp;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInSImp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCreatedTimeInSImp);
        }
        _tmpCreatedTimeInSImp = DateConverterSimpl.fromString(_tmp_2);
        _result.setCreatedTimeInSImp(_tmpCreatedTimeInSImp);
        _result.setTimeLeft(_cursor.getLong(_cursorIndexOfTimeLeft));
        _result.setTotalTime(_cursor.getLong(_cursorIndexOfTotalTime));
        final ExamCategory _tmpExamCategory;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExamCategory)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfExamCategory);
        }
        _tmpExamCategory = ExamCategoryConverter.fromInt(_tmp_3);
        _result.setExamCategory(_tmpExamCategory);
        _result.setCategoryEntityId(_cursor.getInt(_cursorIndexOfCategoryEntityId));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAnsQuestionEntities)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAnsQuestionEntities);
        }
        _result.setAnsQuestionEntities(AnsQEntityListConverter.fromString(_tmp_4));
        final Settings _tmpSettings;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = SettingsConverter.fromString(_tmp_5);
        _result.setSettings(_tmpSettings);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getLastCreatedModelTestByCategoryId, but only rows of the given category count.
  // Here the entity id fills slot 1 and the category code slot 2, the reverse of the other
  // two-argument queries.
  @Override
  public ModelTestEntity getLastCreatedModelTestByCategoryIdAndExamType(final int categoryEntityId,
      final ExamCategory category) {
    final String _sql = "SELECT * FROM model_tests where mCategoryEntityId= ? and test_category= ? order by createdTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding order follows the SQL text, so the entity id goes first. Swapping these two binds
    // would compare the category code against mCategoryEntityId.
    _statement.bindLong(_argIndex, categoryEntityId);
    _argIndex = 2;
    Integer _tmp = ExamCategoryConverter.fromObject(category);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreatedTimeInSImp = CursorUtil.getColumnIndexOrThrow(_cursor, "mCreatedTimeInSImp");
      final int _cursorIndexOfTimeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "time_left");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
      final int _cursorIndexOfExamCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "test_category");
      final int _cursorIndexOfCategoryEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "mCategoryEntityId");
      final int _cursorIndexOfAnsQuestionEntities = CursorUtil.getColumnIndexOrThrow(_cursor, "mAnsQuestionEntities");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mSettings");
      final ModelTestEntity _result;
      // The newest matching row becomes a full entity, with every converted column rebuilt as in
      // get.
      if(_cursor.moveToFirst()) {
        _result = new ModelTestEntity();
        _result.setPrimaryId(_cursor.getLong(_cursorIndexOfPrimaryId));
        final boolean _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
        _result.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        _tmpSubmitted = _cursor.getInt(_cursorIndexOfSubmitted) != 0;
        _result.setSubmitted(_tmpSubmitted);
        final Date _tmpCreatedTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _tmpCreatedTime = DateConverter.fromString(_tmp_1);
        _result.setCreatedTime(_tmpCreatedTime);
        final Date _tmpUpdateTime;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = DateConverter.fromString(_tmp_2);
        _result.setUpdateTime(_tmpUpdateTime);
        final Date _tmpCreatedTimeInSImp;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCreatedTimeInSImp)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCreatedTimeInSImp);
        }
        _tmpCreatedTimeInSImp = DateConverterSimpl.fromString(_tmp_3);
        _result.setCreatedTimeInSImp(_tmpCreatedTimeInSImp);
        _result.setTimeLeft(_cursor.getLong(_cursorIndexOfTimeLeft));
        _result.setTotalTime(_cursor.getLong(_cursorIndexOfTotalTime));
        final ExamCategory _tmpExamCategory;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExamCategory)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfExamCategory);
        }
        _tmpExamCategory = ExamCategoryConverter.fromInt(_tmp_4);
        _result.setExamCategory(_tmpExamCategory);
        _result.setCategoryEntityId(_cursor.getInt(_cursorIndexOfCategoryEntityId));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAnsQuestionEntities)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAnsQuestionEntities);
        }
        _result.setAnsQuestionEntities(AnsQEntityListConverter.fromString(_tmp_5));
        final Settings _tmpSettings;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSettings);
        }
        _tmpSettings = SettingsConverter.fromString(_tmp_6);
        _result.setSettings(_tmpSettings);
      } else {
        _result = null;
      }
      // Null when that entity id has no attempt in the category. Otherwise, the attempt with the
      // greatest createdTime.
      return _result;
    } finally {
      // Cleanup matches every other read: the cursor is closed, then the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }
}
