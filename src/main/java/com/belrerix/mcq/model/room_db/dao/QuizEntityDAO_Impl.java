/*
 * Stores and loads quizzes, the question rows that belong to each quiz, and score rows, using
 * three SQLite tables (quizis, quizis_ques and score) through a Room database. The constructor
 * builds six reusable statement adapters, one insert and one update for each entity type. Each
 * adapter binds entity fields to numbered parameters, and lists, the exam category, dates and
 * settings pass through converter classes into integers or strings. Every write method wraps a
 * single adapter call in its own transaction, which commits only if that call returns normally.
 * Every read method binds its arguments, runs the query, maps rows back through the inverse
 * converters and closes the cursor and statement in a finally block; single-row lookups return
 * null when nothing matches.
 */
package com.belrerix.mcq.model.room_db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.belrerix.mcq.model.pojo.exam_category.ExamCategory;
import com.belrerix.mcq.model.room_db.converter.DateConverter;
import com.belrerix.mcq.model.room_db.converter.ExamCategoryConverter;
import com.belrerix.mcq.model.room_db.converter.IntListConverters;
import com.belrerix.mcq.model.room_db.converter.LongListConverters;
import com.belrerix.mcq.model.room_db.converter.SettingsConverter;
import com.belrerix.mcq.model.room_db.entity.QuizEntity;
import com.belrerix.mcq.model.room_db.entity.QuizQuestionEntity;
import com.belrerix.mcq.model.room_db.entity.ScoreEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizEntityDAO_Impl implements QuizEntityDAO {
  // The one database shared by every adapter and query here; transactions begin and end on it, and
  // each query runs against it.
  private final RoomDatabase __db;

  // Prepared INSERT for quiz rows; it is built once in the constructor and reused by every call to
  // insert.
  private final EntityInsertionAdapter<QuizEntity> __insertionAdapterOfQuizEntity;

  private final EntityInsertionAdapter<QuizQuestionEntity> __insertionAdapterOfQuizQuestionEntity;

  private final EntityInsertionAdapter<ScoreEntity> __insertionAdapterOfScoreEntity;

  // Prepared UPDATE for quiz rows; its handle call returns how many rows the statement changed.
  private final EntityDeletionOrUpdateAdapter<QuizEntity> __updateAdapterOfQuizEntity;

  private final EntityDeletionOrUpdateAdapter<QuizQuestionEntity> __updateAdapterOfQuizQuestionEntity;

  private final EntityDeletionOrUpdateAdapter<ScoreEntity> __updateAdapterOfScoreEntity;

  // Only builds the adapters; no SQL runs until a DAO method uses one of them, so construction
  // cannot fail on schema problems.
  public QuizEntityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuizEntity = new EntityInsertionAdapter<QuizEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a primary id of 0 into NULL, so an entity that has not been saved yet
        // does not insert the literal key 0. Any other id is inserted as given, and OR ABORT makes
        // a key collision fail the statement rather than replace the row.
        return "INSERT OR ABORT INTO `quizis` (`mt_id`,`cat_id`,`mExamCategory`,`quiz_q_ids`,`totalTime`,`leftTime`,`locked`,`submitted`,`created_at`,`mSettings`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, QuizEntity value) {
        // Parameter numbers must follow the column list in createQuery exactly: slot 1 is mt_id
        // and slot 10 is mSettings. Reordering one without the other would store values in the
        // wrong columns without any error.
        stmt.bindLong(1, value.getPrimaryId());
        stmt.bindLong(2, value.getCategoryId());
        final Integer _tmp;
        // The converter returns a boxed Integer; a null result is bound as SQL NULL, because
        // passing null to bindLong would fail when it is unboxed.
        _tmp = ExamCategoryConverter.fromObject(value.getExamCategory());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final String _tmp_1;
        // The question id list is stored as one string; a null result from the converter is stored
        // as NULL rather than as text.
        _tmp_1 = LongListConverters.fromArrayList(value.getQuizQuesIds());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getTotalTime());
        stmt.bindLong(6, value.getLeftTime());
        final int _tmp_2;
        // Booleans are stored as 1 or 0, and the read methods treat any nonzero value as true.
        _tmp_2 = value.isLocked() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSubmitted() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final String _tmp_4;
        // The creation date is stored as the string DateConverter produces, and the read methods
        // rely on that string to order quizzes by created_at.
        _tmp_4 = DateConverter.fromObject(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = SettingsConverter.fromObject(value.getSettings());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
      }
    };
    this.__insertionAdapterOfQuizQuestionEntity = new EntityInsertionAdapter<QuizQuestionEntity>(__db) {
      @Override
      protected String createQuery() {
        // The same nullif rule as the quiz insert: a qq_id of 0 is bound as NULL instead of being
        // stored as key 0.
        return "INSERT OR ABORT INTO `quizis_ques` (`qq_id`,`q_id`,`mt_id`,`optionIndexes`,`answers`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, QuizQuestionEntity value) {
        // q_id and mt_id tie this row to a question and to its quiz; mt_id holds the quiz's
        // primary id, which getQuizQuestionByQuizId later filters on.
        stmt.bindLong(1, value.getPrimaryId());
        stmt.bindLong(2, value.getQuestionId());
        stmt.bindLong(3, value.getQuizId());
        final String _tmp;
        // Option indexes and answers both go through the integer-list converter, and a null result
        // is stored as NULL.
        _tmp = IntListConverters.fromArrayList(value.getOptionIndexes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = IntListConverters.fromArrayList(value.getAnswers());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfScoreEntity = new EntityInsertionAdapter<ScoreEntity>(__db) {
      @Override
      protected String createQuery() {
        // Score rows use nullif on s_id as well; mt_id links the score to its quiz, and
        // getScoreByQuizId looks it up by that column.
        return "INSERT OR ABORT INTO `score` (`s_id`,`mt_id`,`ra`,`wa`,`skip`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScoreEntity value) {
        stmt.bindLong(1, value.getPrimaryId());
        stmt.bindLong(2, value.getQuizId());
        stmt.bindLong(3, value.getRa());
        stmt.bindLong(4, value.getWa());
        stmt.bindLong(5, value.getSkip());
      }
    };
    this.__updateAdapterOfQuizEntity = new EntityDeletionOrUpdateAdapter<QuizEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every column, the key included, on the row whose mt_id matches. When no row has
        // that id nothing changes and nothing is inserted.
        return "UPDATE OR ABORT `quizis` SET `mt_id` = ?,`cat_id` = ?,`mExamCategory` = ?,`quiz_q_ids` = ?,`totalTime` = ?,`leftTime` = ?,`locked` = ?,`submitted` = ?,`created_at` = ?,`mSettings` = ? WHERE `mt_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, QuizEntity value) {
        // Slot 1 and slot 11 both take getPrimaryId, so the key is set to its own value, and the
        // row is found through slot 11 in the WHERE clause.
        stmt.bindLong(1, value.getPrimaryId());
        stmt.bindLong(2, value.getCategoryId());
        final Integer _tmp;
        _tmp = ExamCategoryConverter.fromObject(value.getExamCategory());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = LongListConverters.fromArrayList(value.getQuizQuesIds());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getTotalTime());
        stmt.bindLong(6, value.getLeftTime());
        final int _tmp_2;
        _tmp_2 = value.isLocked() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSubmitted() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final String _tmp_4;
        _tmp_4 = DateConverter.fromObject(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = SettingsConverter.fromObject(value.getSettings());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        // The WHERE parameter selects the row; an entity whose id is 0 (never inserted) matches
        // nothing unless a row really has key 0.
        stmt.bindLong(11, value.getPrimaryId());
      }
    };
    this.__updateAdapterOfQuizQuestionEntity = new EntityDeletionOrUpdateAdapter<QuizQuestionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same pattern as the quiz update: every column is set, and the row is matched by qq_id.
        return "UPDATE OR ABORT `quizis_ques` SET `qq_id` = ?,`q_id` = ?,`mt_id` = ?,`optionIndexes` = ?,`answers` = ? WHERE `qq_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, QuizQuestionEntity value) {
        stmt.bindLong(1, value.getPrimaryId());
        stmt.bindLong(2, value.getQuestionId());
        stmt.bindLong(3, value.getQuizId());
        final String _tmp;
        _tmp = IntListConverters.fromArrayList(value.getOptionIndexes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = IntListConverters.fromArrayList(value.getAnswers());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // Selects the question row by its own primary id, which is also rewritten unchanged in
        // slot 1.
        stmt.bindLong(6, value.getPrimaryId());
      }
    };
    this.__updateAdapterOfScoreEntity = new EntityDeletionOrUpdateAdapter<ScoreEntity>(__db) {
      @Override
      protected String createQuery() {
        // Score update matched on s_id; the quiz link mt_id can be changed here like any other
        // column.
        return "UPDATE OR ABORT `score` SET `s_id` = ?,`mt_id` = ?,`ra` = ?,`wa` = ?,`skip` = ? WHERE `s_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScoreEntity value) {
        stmt.bindLong(1, value.getPrimaryId());
        stmt.bindLong(2, value.getQuizId());
        stmt.bindLong(3, value.getRa());
        stmt.bindLong(4, value.getWa());
        stmt.bindLong(5, value.getSkip());
        // Binds the WHERE key; a score with id 0 updates nothing unless a row exists with that
        // key.
        stmt.bindLong(6, value.getPrimaryId());
      }
    };
  }

  // Returns the row id from insertAndReturnId. For an entity with primary id 0 this is the newly
  // assigned key, which this method does not copy back onto the entity. When the insert throws,
  // for example on an OR ABORT conflict, setTransactionSuccessful is skipped, endTransaction rolls
  // back and the exception reaches the caller.
  @Override
  public long insert(final QuizEntity mQuizEntity) {
    // Fails at once if the calling thread is inside a suspending Room transaction, where this
    // blocking call would not be part of that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfQuizEntity.insertAndReturnId(mQuizEntity);
      // Marks the transaction successful before returning, so the endTransaction in the finally
      // block commits it and does not roll it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one question row in its own transaction and returns its row id. Inserting several
  // questions means one transaction for each call.
  @Override
  public long insertQuizQuestion(final QuizQuestionEntity mQuizQuestionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfQuizQuestionEntity.insertAndReturnId(mQuizQuestionEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one score row in its own transaction; a failure rolls back just this row.
  @Override
  public long insertScore(final ScoreEntity mScoreEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfScoreEntity.insertAndReturnId(mScoreEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when a quiz with that mt_id exists and 0 when none does,
  // so callers can tell that the update did nothing.
  @Override
  public int update(final QuizEntity mQuizEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds the entity and executes the UPDATE, and its result is added to the running
      // count.
      _total += __updateAdapterOfQuizEntity.handle(mQuizEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one question row matched by qq_id and returns 0 or the number of rows changed.
  @Override
  public int updateQuizQuestionEntity(final QuizQuestionEntity mQuizQuestionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfQuizQuestionEntity.handle(mQuizQuestionEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one score row matched by s_id and returns how many rows changed.
  @Override
  public int updateScore(final ScoreEntity mScoreEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfScoreEntity.handle(mScoreEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every quiz, ordered by how SQLite compares the stored created_at values, and returns an
  // empty list when the table is empty.
  @Override
  public List<QuizEntity> getALlQuiz() {
    final String _sql = "SELECT * FROM quizis order by created_at ASC";
    // The 0 is the number of bind arguments the statement holds; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal, so once it has started it cannot be
    // interrupted from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is absent, so renaming a column means changing these names too.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfExamCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mExamCategory");
      final int _cursorIndexOfQuizQuesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_q_ids");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfLeftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "leftTime");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mSettings");
      // The list is sized from the row count to avoid growing it; zero rows give an empty list,
      // never null.
      final List<QuizEntity> _result = new ArrayList<QuizEntity>(_cursor.getCount());
      // A new cursor sits before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final QuizEntity _item;
        _item = new QuizEntity();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _item.setPrimaryId(_tmpPrimaryId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final ExamCategory _tmpExamCategory;
        final Integer _tmp;
        // Nullable columns are checked with isNull first, so the converter is handed null rather
        // than whatever getInt returns for a NULL value.
        if (_cursor.isNull(_cursorIndexOfExamCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfExamCategory);
        }
        _tmpExamCategory = ExamCategoryConverter.fromInt(_tmp);
        _item.setExamCategory(_tmpExamCategory);
        final ArrayList<Long> _tmpQuizQuesIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfQuizQuesIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfQuizQuesIds);
        }
        // The stored id string is turned back into a list by the inverse of the converter used
        // when writing.
        _tmpQuizQuesIds = LongListConverters.fromString(_tmp_1);
        _item.setQuizQuesIds(_tmpQuizQuesIds);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final long _tmpLeftTime;
        _tmpLeftTime = _cursor.getLong(_cursorIndexOfLeftTime);
        _item.setLeftTime(_tmpLeftTime);
        final boolean _tmpLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocked);
        // Any nonzero stored value becomes true, which matches the 1/0 values the adapters write.
        _tmpLocked = _tmp_2 != 0;
        _item.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSubmitted);
        _tmpSubmitted = _tmp_3 != 0;
        _item.setSubmitted(_tmpSubmitted);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // A NULL created_at is passed to DateConverter as null.
        _item.setCreatedAt(DateConverter.fromString(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSettings);
        }
        // The settings column is rebuilt from its stored string by the inverse converter.
        _item.setSettings(SettingsConverter.fromString(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws, so neither
      // stays open after an error.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuizEntity> getAllQuizByCategoryId(final int categoryId) {
    // Has no ORDER BY, so SQL does not fix the order of the rows, unlike the two other list
    // queries that sort by created_at.
    final String _sql = "SELECT * FROM quizis where cat_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the category id to the single placeholder; cat_id is compared as an integer.
    _statement.bindLong(1, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfExamCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mExamCategory");
      final int _cursorIndexOfQuizQuesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_q_ids");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfLeftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "leftTime");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mSettings");
      final List<QuizEntity> _result = new ArrayList<QuizEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizEntity _item;
        _item = new QuizEntity();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _item.setPrimaryId(_tmpPrimaryId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final ExamCategory _tmpExamCategory;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfExamCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfExamCategory);
        }
        _tmpExamCategory = ExamCategoryConverter.fromInt(_tmp);
        _item.setExamCategory(_tmpExamCategory);
        final ArrayList<Long> _tmpQuizQuesIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfQuizQuesIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfQuizQuesIds);
        }
        _tmpQuizQuesIds = LongListConverters.fromString(_tmp_1);
        _item.setQuizQuesIds(_tmpQuizQuesIds);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final long _tmpLeftTime;
        _tmpLeftTime = _cursor.getLong(_cursorIndexOfLeftTime);
        _item.setLeftTime(_tmpLeftTime);
        final boolean _tmpLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_2 != 0;
        _item.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSubmitted);
        _tmpSubmitted = _tmp_3 != 0;
        _item.setSubmitted(_tmpSubmitted);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(DateConverter.fromString(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSettings);
        }
        _item.setSettings(SettingsConverter.fromString(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuizEntity> getAllQuizByExamType(final ExamCategory examType) {
    // The exam type is converted with the same converter used on write, so the match is done on
    // the stored integer code.
    final String _sql = "SELECT * FROM quizis where mExamCategory= ? order by created_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final Integer _tmp;
    _tmp = ExamCategoryConverter.fromObject(examType);
    // A null code binds NULL, and mExamCategory = NULL is never true in SQL, so a null or
    // unconverted exam type returns an empty list.
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfExamCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mExamCategory");
      final int _cursorIndexOfQuizQuesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_q_ids");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfLeftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "leftTime");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mSettings");
      final List<QuizEntity> _result = new ArrayList<QuizEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizEntity _item;
        _item = new QuizEntity();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _item.setPrimaryId(_tmpPrimaryId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final ExamCategory _tmpExamCategory;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExamCategory)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfExamCategory);
        }
        _tmpExamCategory = ExamCategoryConverter.fromInt(_tmp_1);
        _item.setExamCategory(_tmpExamCategory);
        final ArrayList<Long> _tmpQuizQuesIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfQuizQuesIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfQuizQuesIds);
        }
        _tmpQuizQuesIds = LongListConverters.fromString(_tmp_2);
        _item.setQuizQuesIds(_tmpQuizQuesIds);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final long _tmpLeftTime;
        _tmpLeftTime = _cursor.getLong(_cursorIndexOfLeftTime);
        _item.setLeftTime(_tmpLeftTime);
        final boolean _tmpLocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_3 != 0;
        _item.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSubmitted);
        _tmpSubmitted = _tmp_4 != 0;
        _item.setSubmitted(_tmpSubmitted);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(DateConverter.fromString(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSettings);
        }
        _item.setSettings(SettingsConverter.fromString(_tmp_6));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuizEntity getLastCreatedQuizByCategoryId(final int categoryId) {
    // Sorting by created_at descending with LIMIT 1 returns the newest quiz in the category; a
    // category with no quizzes returns null.
    final String _sql = "SELECT * FROM quizis where cat_id= ? order by created_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfExamCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mExamCategory");
      final int _cursorIndexOfQuizQuesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_q_ids");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfLeftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "leftTime");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mSettings");
      final QuizEntity _result;
      // moveToFirst is false when there are no rows, which leaves the result null.
      if(_cursor.moveToFirst()) {
        _result = new QuizEntity();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _result.setPrimaryId(_tmpPrimaryId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final ExamCategory _tmpExamCategory;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfExamCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfExamCategory);
        }
        _tmpExamCategory = ExamCategoryConverter.fromInt(_tmp);
        _result.setExamCategory(_tmpExamCategory);
        final ArrayList<Long> _tmpQuizQuesIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfQuizQuesIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfQuizQuesIds);
        }
        _tmpQuizQuesIds = LongListConverters.fromString(_tmp_1);
        _result.setQuizQuesIds(_tmpQuizQuesIds);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _result.setTotalTime(_tmpTotalTime);
        final long _tmpLeftTime;
        _tmpLeftTime = _cursor.getLong(_cursorIndexOfLeftTime);
        _result.setLeftTime(_tmpLeftTime);
        final boolean _tmpLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_2 != 0;
        _result.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSubmitted);
        _tmpSubmitted = _tmp_3 != 0;
        _result.setSubmitted(_tmpSubmitted);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(DateConverter.fromString(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSettings);
        }
        _result.setSettings(SettingsConverter.fromString(_tmp_5));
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
  public QuizEntity getQuizById(final long quizId) {
    // Looks up one quiz by primary key; LIMIT 1 keeps the result to a single row, and a missing id
    // returns null.
    final String _sql = "SELECT * FROM quizis where mt_id= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, quizId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfExamCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "mExamCategory");
      final int _cursorIndexOfQuizQuesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_q_ids");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfLeftTime = CursorUtil.getColumnIndexOrThrow(_cursor, "leftTime");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "mSettings");
      final QuizEntity _result;
      // Only the first row is mapped; when the id does not exist the method returns null and does
      // not throw.
      if(_cursor.moveToFirst()) {
        _result = new QuizEntity();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _result.setPrimaryId(_tmpPrimaryId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final ExamCategory _tmpExamCategory;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfExamCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfExamCategory);
        }
        _tmpExamCategory = ExamCategoryConverter.fromInt(_tmp);
        _result.setExamCategory(_tmpExamCategory);
        final ArrayList<Long> _tmpQuizQuesIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfQuizQuesIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfQuizQuesIds);
        }
        _tmpQuizQuesIds = LongListConverters.fromString(_tmp_1);
        _result.setQuizQuesIds(_tmpQuizQuesIds);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _result.setTotalTime(_tmpTotalTime);
        final long _tmpLeftTime;
        _tmpLeftTime = _cursor.getLong(_cursorIndexOfLeftTime);
        _result.setLeftTime(_tmpLeftTime);
        final boolean _tmpLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_2 != 0;
        _result.setLocked(_tmpLocked);
        final boolean _tmpSubmitted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSubmitted);
        _tmpSubmitted = _tmp_3 != 0;
        _result.setSubmitted(_tmpSubmitted);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(DateConverter.fromString(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSettings)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSettings);
        }
        _result.setSettings(SettingsConverter.fromString(_tmp_5));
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
  public QuizQuestionEntity getQuizQuestionById(final long quizQuesId) {
    // Has no LIMIT clause, but only the first row the cursor returns is read; an unknown qq_id
    // returns null.
    final String _sql = "SELECT * FROM quizis_ques where qq_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, quizQuesId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "qq_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "q_id");
      // In this table mt_id holds the owning quiz's id and is read into quizId.
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_id");
      final int _cursorIndexOfOptionIndexes = CursorUtil.getColumnIndexOrThrow(_cursor, "optionIndexes");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      final QuizQuestionEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new QuizQuestionEntity();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _result.setPrimaryId(_tmpPrimaryId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _result.setQuestionId(_tmpQuestionId);
        final long _tmpQuizId;
        _tmpQuizId = _cursor.getLong(_cursorIndexOfQuizId);
        _result.setQuizId(_tmpQuizId);
        final ArrayList<Integer> _tmpOptionIndexes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOptionIndexes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOptionIndexes);
        }
        // The option indexes and the answers are both rebuilt by the integer-list converter, with
        // a NULL column passed through as null.
        _tmpOptionIndexes = IntListConverters.fromString(_tmp);
        _result.setOptionIndexes(_tmpOptionIndexes);
        final ArrayList<Integer> _tmpAnswers;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAnswers);
        }
        _tmpAnswers = IntListConverters.fromString(_tmp_1);
        _result.setAnswers(_tmpAnswers);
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
  public List<QuizQuestionEntity> getQuizQuestionByQuizId(final long quizId) {
    // Returns every question row whose mt_id equals the given quiz id, in no fixed order; a quiz
    // without questions gives an empty list.
    final String _sql = "SELECT * FROM quizis_ques where mt_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, quizId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "qq_id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "q_id");
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_id");
      final int _cursorIndexOfOptionIndexes = CursorUtil.getColumnIndexOrThrow(_cursor, "optionIndexes");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      final List<QuizQuestionEntity> _result = new ArrayList<QuizQuestionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizQuestionEntity _item;
        _item = new QuizQuestionEntity();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _item.setPrimaryId(_tmpPrimaryId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final long _tmpQuizId;
        _tmpQuizId = _cursor.getLong(_cursorIndexOfQuizId);
        _item.setQuizId(_tmpQuizId);
        final ArrayList<Integer> _tmpOptionIndexes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOptionIndexes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOptionIndexes);
        }
        _tmpOptionIndexes = IntListConverters.fromString(_tmp);
        _item.setOptionIndexes(_tmpOptionIndexes);
        final ArrayList<Integer> _tmpAnswers;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAnswers);
        }
        _tmpAnswers = IntListConverters.fromString(_tmp_1);
        _item.setAnswers(_tmpAnswers);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScoreEntity getScoreByQuizId(final long quizId) {
    // LIMIT 1 with no ORDER BY means that if several score rows share a quiz id, the query does
    // not decide which one is returned; with none the result is null.
    final String _sql = "SELECT * FROM score where mt_id= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, quizId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_id");
      final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_id");
      final int _cursorIndexOfRa = CursorUtil.getColumnIndexOrThrow(_cursor, "ra");
      final int _cursorIndexOfWa = CursorUtil.getColumnIndexOrThrow(_cursor, "wa");
      final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "skip");
      final ScoreEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ScoreEntity();
        final long _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
        _result.setPrimaryId(_tmpPrimaryId);
        final long _tmpQuizId;
        _tmpQuizId = _cursor.getLong(_cursorIndexOfQuizId);
        _result.setQuizId(_tmpQuizId);
        final int _tmpRa;
        _tmpRa = _cursor.getInt(_cursorIndexOfRa);
        _result.setRa(_tmpRa);
        final int _tmpWa;
        _tmpWa = _cursor.getInt(_cursorIndexOfWa);
        _result.setWa(_tmpWa);
        final int _tmpSkip;
        _tmpSkip = _cursor.getInt(_cursorIndexOfSkip);
        _result.setSkip(_tmpSkip);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every converter used here is called through static methods, so no
  // converter instances have to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
