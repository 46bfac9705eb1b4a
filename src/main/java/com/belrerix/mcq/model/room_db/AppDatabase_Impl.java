/*
 * Implements the app's Room database over SQLite. It declares a version 2 schema of nine entity
 * tables plus Room's room_master_table, creates those tables on first open, and compares the
 * tables on disk with the expected column layout when Room asks it to validate. It also hands out
 * one lazily built DAO for each of seven DAO interfaces. Room calls createOpenHelper when the
 * database is first needed, and the RoomOpenHelper delegate built there then drives table
 * creation, destructive drops, validation and the create/open hooks, which forward to any
 * registered callbacks. The nine table names appear in the CREATE statements, the validation maps,
 * createInvalidationTracker and clearAllTables, so a schema change must update all of these places
 * together.
 */
package com.belrerix.mcq.model.room_db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belrerix.mcq.model.room_db.dao.CategoryEntityDAO;
import com.belrerix.mcq.model.room_db.dao.CategoryEntityDAO_Impl;
import com.belrerix.mcq.model.room_db.dao.FavQuestionEntityDAO;
import com.belrerix.mcq.model.room_db.dao.FavQuestionEntityDAO_Impl;
import com.belrerix.mcq.model.room_db.dao.ModelTestEntityDao;
import com.belrerix.mcq.model.room_db.dao.ModelTestEntityDao_Impl;
import com.belrerix.mcq.model.room_db.dao.QAEntityDAO;
import com.belrerix.mcq.model.room_db.dao.QAEntityDAO_Impl;
import com.belrerix.mcq.model.room_db.dao.QuestionEntityDAO;
import com.belrerix.mcq.model.room_db.dao.QuestionEntityDAO_Impl;
import com.belrerix.mcq.model.room_db.dao.QuizEntityDAO;
import com.belrerix.mcq.model.room_db.dao.QuizEntityDAO_Impl;
import com.belrerix.mcq.model.room_db.dao.TagEntityDAO;
import com.belrerix.mcq.model.room_db.dao.TagEntityDAO_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class, covering the raw
 * collection handling and the deprecated RoomDatabase members it overrides or calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the DAO once it has been built, and stays null until categoryEntityDAO is first called.
  // It is volatile so that a thread taking the unlocked fast path sees a fully constructed
  // instance and never a partly initialised one. The other six DAO fields below follow the same
  // rule through their own accessors.
  private volatile CategoryEntityDAO _categoryEntityDAO;

  private volatile FavQuestionEntityDAO _favQuestionEntityDAO;

  private volatile ModelTestEntityDao _modelTestEntityDao;

  private volatile QAEntityDAO _qAEntityDAO;

  private volatile QuestionEntityDAO _questionEntityDAO;

  private volatile QuizEntityDAO _quizEntityDAO;

  private volatile TagEntityDAO _tagEntityDAO;

  @Override
  public CategoryEntityDAO categoryEntityDAO() {
    // Fast path without a lock. Once the field is set, every later call returns the same instance
    // without synchronising.
    if (_categoryEntityDAO != null) {
      return _categoryEntityDAO;
    } else {
      // Locks on the database object itself. The null check is repeated inside the lock because
      // two threads can both see null above, and without the second check each would build its own
      // DAO and one instance would be lost.
      synchronized(this) {
        if(_categoryEntityDAO == null) {
          // The DAO is bound to this database instance, so every DAO handed out shares this
          // object's open helper and invalidation tracker.
          _categoryEntityDAO = new CategoryEntityDAO_Impl(this);
        }
        return _categoryEntityDAO;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Rejects a call made on the main thread (subject to the database configuration), because the
    // deletes and VACUUM below are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes run in one transaction. If any statement throws, setTransactionSuccessful
      // is never reached and endTransaction rolls everything back, so the tables are emptied
      // either all together or not at all.
      super.beginTransaction();
      // No foreign keys are declared on any table (every foreign-key set in onValidateSchema is
      // empty), so the order of these deletes has no constraint effect. Each table listed in
      // createAllTables must also appear here, or its rows would survive the clear.
      _db.execSQL("DELETE FROM `question_set`");
      _db.execSQL("DELETE FROM `category_set`");
      _db.execSQL("DELETE FROM `tag_set`");
      _db.execSQL("DELETE FROM `favques_set`");
      _db.execSQL("DELETE FROM `model_tests`");
      _db.execSQL("DELETE FROM `quizis`");
      _db.execSQL("DELETE FROM `quizis_ques`");
      _db.execSQL("DELETE FROM `score`");
      _db.execSQL("DELETE FROM `qaentity_list`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is always closed even when a delete fails, and the
      // checkpoint and VACUUM below are attempted in both cases.
      super.endTransaction();
      // A FULL write-ahead-log checkpoint copies the logged changes back into the main database
      // file. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had already opened an outer
      // transaction, the beginTransaction above was nested and the connection is still in a
      // transaction here, so the file compaction is skipped instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text-search shadow tables and no views
    // that depend on tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These nine names are the tables whose writes the tracker watches. An observer of a query
    // over any of them is re-notified after a change. A table left out of this list would change
    // silently and never trigger a refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "question_set","category_set","tag_set","favques_set","model_tests","quizis","quizis_ques","score","qaentity_list");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the Delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file to decide between creating the tables, migrating them, or opening
    // them as they are.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table uses CREATE TABLE IF NOT EXISTS, so running this on a file that already
        // holds some of the tables leaves those tables and their rows untouched. The column names,
        // types and NOT NULL flags here must match the TableInfo.Column entries in
        // onValidateSchema exactly, or validation reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `question_set` (`question` TEXT, `answers` TEXT, `primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `status` TEXT, `is_html` INTEGER NOT NULL, `tags` TEXT, `settings` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_set` (`mPrimId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `icon` TEXT, `id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `settings` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tag_set` (`mPrimId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `tag` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favques_set` (`mPrimId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questindId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `tags` TEXT)");
        // Unlike the other tables, model_tests declares its key as a table-level PRIMARY KEY
        // without AUTOINCREMENT. The matching validation column still gives primaryId primary-key
        // position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `model_tests` (`primaryId` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `submitted` INTEGER NOT NULL, `createdTime` TEXT, `updateTime` TEXT, `mCreatedTimeInSImp` TEXT, `time_left` INTEGER NOT NULL, `total_time` INTEGER NOT NULL, `test_category` INTEGER, `mCategoryEntityId` INTEGER NOT NULL, `mAnsQuestionEntities` TEXT, `mSettings` TEXT, PRIMARY KEY(`primaryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quizis` (`mt_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cat_id` INTEGER NOT NULL, `mExamCategory` INTEGER, `quiz_q_ids` TEXT, `totalTime` INTEGER NOT NULL, `leftTime` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `submitted` INTEGER NOT NULL, `created_at` TEXT, `mSettings` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quizis_ques` (`qq_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `q_id` INTEGER NOT NULL, `mt_id` INTEGER NOT NULL, `optionIndexes` TEXT, `answers` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `score` (`s_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mt_id` INTEGER NOT NULL, `ra` INTEGER NOT NULL, `wa` INTEGER NOT NULL, `skip` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qaentity_list` (`quesId` INTEGER NOT NULL, `primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `solved` INTEGER NOT NULL)");
        // room_master_table stores the schema identity hash that RoomOpenHelper reads on later
        // opens to detect a schema that no longer matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed key keeps exactly one row. Running this a second time
        // overwrites the stored hash instead of adding a duplicate row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ac549f28552f685481c4ffe2ef30861')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drops mirror the nine creates. RoomOpenHelper uses this when it falls back to a
        // destructive migration, and createAllTables then rebuilds the tables empty.
        _db.execSQL("DROP TABLE IF EXISTS `question_set`");
        _db.execSQL("DROP TABLE IF EXISTS `category_set`");
        _db.execSQL("DROP TABLE IF EXISTS `tag_set`");
        _db.execSQL("DROP TABLE IF EXISTS `favques_set`");
        _db.execSQL("DROP TABLE IF EXISTS `model_tests`");
        _db.execSQL("DROP TABLE IF EXISTS `quizis`");
        _db.execSQL("DROP TABLE IF EXISTS `quizis_ques`");
        _db.execSQL("DROP TABLE IF EXISTS `score`");
        _db.execSQL("DROP TABLE IF EXISTS `qaentity_list`");
        // mCallbacks is inherited from RoomDatabase and is null when no callbacks were registered,
        // hence the guard. Each callback learns that the old data has been discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created, after createAllTables. Callbacks here
        // are the place to seed initial rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored in the inherited mDatabase before anything else. The
        // tracker is then initialised on that same connection before any callback runs, so writes
        // a callback makes in onOpen are already observed.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the content-sync triggers Room keeps for full-text-search tables before any
        // migration runs, so a migration can alter or drop tables without firing stale triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to be rebuilt after a migration because no full-text-search tables or views
      // exist in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block builds the expected layout of one table and compares it with what
        // TableInfo.read finds in the file. The HashMap capacity equals the column count (9 here).
        // In each Column, the third argument is the NOT NULL flag and the fourth is the 1-based
        // primary-key position, where 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsQuestionSet = new HashMap<String, TableInfo.Column>(9);
        _columnsQuestionSet.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionSet.put("answers", new TableInfo.Column("answers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // primaryId is the only NOT NULL column with key position 1, matching "INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL" in createAllTables. AUTOINCREMENT itself is not part of this
        // comparison.
        _columnsQuestionSet.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionSet.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionSet.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionSet.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionSet.put("is_html", new TableInfo.Column("is_html", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionSet.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionSet.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionSet = new TableInfo("question_set", _columnsQuestionSet, _foreignKeysQuestionSet, _indicesQuestionSet);
        final TableInfo _existingQuestionSet = TableInfo.read(_db, "question_set");
        // The first mismatching table ends validation. For example, if question_set on disk lacked
        // the settings column, this returns false with an Expected/Found dump of question_set
        // only, and the later tables are never checked. Opening then fails with that message.
        if (!_infoQuestionSet.equals(_existingQuestionSet)) {
          // The message names the table and the entity class it maps to, followed by the expected
          // and found layouts, so the failing column can be seen by comparing the two dumps.
          return new RoomOpenHelper.ValidationResult(false, "question_set(com.belrerix.mcq.model.room_db.entity.QuestionEntity).\n"
                  + " Expected:\n" + _infoQuestionSet + "\n"
                  + " Found:\n" + _existingQuestionSet);
        }
        final HashMap<String, TableInfo.Column> _columnsCategorySet = new HashMap<String, TableInfo.Column>(7);
        _columnsCategorySet.put("mPrimId", new TableInfo.Column("mPrimId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySet.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySet.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySet.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySet.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySet.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySet.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategorySet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategorySet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategorySet = new TableInfo("category_set", _columnsCategorySet, _foreignKeysCategorySet, _indicesCategorySet);
        final TableInfo _existingCategorySet = TableInfo.read(_db, "category_set");
        if (!_infoCategorySet.equals(_existingCategorySet)) {
          return new RoomOpenHelper.ValidationResult(false, "category_set(com.belrerix.mcq.model.room_db.entity.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategorySet + "\n"
                  + " Found:\n" + _existingCategorySet);
        }
        final HashMap<String, TableInfo.Column> _columnsTagSet = new HashMap<String, TableInfo.Column>(3);
        _columnsTagSet.put("mPrimId", new TableInfo.Column("mPrimId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagSet.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagSet.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagSet = new TableInfo("tag_set", _columnsTagSet, _foreignKeysTagSet, _indicesTagSet);
        final TableInfo _existingTagSet = TableInfo.read(_db, "tag_set");
        if (!_infoTagSet.equals(_existingTagSet)) {
          return new RoomOpenHelper.ValidationResult(false, "tag_set(com.belrerix.mcq.model.room_db.entity.TagEntity).\n"
                  + " Expected:\n" + _infoTagSet + "\n"
                  + " Found:\n" + _existingTagSet);
        }
        final HashMap<String, TableInfo.Column> _columnsFavquesSet = new HashMap<String, TableInfo.Column>(4);
        _columnsFavquesSet.put("mPrimId", new TableInfo.Column("mPrimId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavquesSet.put("questindId", new TableInfo.Column("questindId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavquesSet.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavquesSet.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavquesSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavquesSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavquesSet = new TableInfo("favques_set", _columnsFavquesSet, _foreignKeysFavquesSet, _indicesFavquesSet);
        final TableInfo _existingFavquesSet = TableInfo.read(_db, "favques_set");
        if (!_infoFavquesSet.equals(_existingFavquesSet)) {
          return new RoomOpenHelper.ValidationResult(false, "favques_set(com.belrerix.mcq.model.room_db.entity.FavQuestionEntity).\n"
                  + " Expected:\n" + _infoFavquesSet + "\n"
                  + " Found:\n" + _existingFavquesSet);
        }
        // model_tests has 12 columns, the widest table. test_category is an INTEGER that may be
        // null, while mCategoryEntityId is NOT NULL, so the two must keep different nullability in
        // both the CREATE statement and this map.
        final HashMap<String, TableInfo.Column> _columnsModelTests = new HashMap<String, TableInfo.Column>(12);
        _columnsModelTests.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelTests.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelTests.put("submitted", new TableInfo.Column("submitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelTests.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelTests.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelTests.put("mCreatedTimeInSImp", new TableInfo.Column("mCreatedTimeInSImp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelTests.put("time_left", new TableInfo.Column("time_left", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelTests.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelTests.put("test_category", new TableInfo.Column("test_category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelTests.put("mCategoryEntityId", new TableInfo.Column("mCategoryEntityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelTests.put("mAnsQuestionEntities", new TableInfo.Column("mAnsQuestionEntities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModelTests.put("mSettings", new TableInfo.Column("mSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModelTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModelTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModelTests = new TableInfo("model_tests", _columnsModelTests, _foreignKeysModelTests, _indicesModelTests);
        final TableInfo _existingModelTests = TableInfo.read(_db, "model_tests");
        if (!_infoModelTests.equals(_existingModelTests)) {
          return new RoomOpenHelper.ValidationResult(false, "model_tests(com.belrerix.mcq.model.pojo.v_generalize.ModelTestEntity).\n"
                  + " Expected:\n" + _infoModelTests + "\n"
                  + " Found:\n" + _existingModelTests);
        }
        final HashMap<String, TableInfo.Column> _columnsQuizis = new HashMap<String, TableInfo.Column>(10);
        _columnsQuizis.put("mt_id", new TableInfo.Column("mt_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizis.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mExamCategory is nullable (notNull false), matching the plain INTEGER with no NOT NULL
        // in the quizis CREATE statement.
        _columnsQuizis.put("mExamCategory", new TableInfo.Column("mExamCategory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizis.put("quiz_q_ids", new TableInfo.Column("quiz_q_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizis.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizis.put("leftTime", new TableInfo.Column("leftTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizis.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizis.put("submitted", new TableInfo.Column("submitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizis.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizis.put("mSettings", new TableInfo.Column("mSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizis = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizis = new TableInfo("quizis", _columnsQuizis, _foreignKeysQuizis, _indicesQuizis);
        final TableInfo _existingQuizis = TableInfo.read(_db, "quizis");
        if (!_infoQuizis.equals(_existingQuizis)) {
          return new RoomOpenHelper.ValidationResult(false, "quizis(com.belrerix.mcq.model.room_db.entity.QuizEntity).\n"
                  + " Expected:\n" + _infoQuizis + "\n"
                  + " Found:\n" + _existingQuizis);
        }
        final HashMap<String, TableInfo.Column> _columnsQuizisQues = new HashMap<String, TableInfo.Column>(5);
        _columnsQuizisQues.put("qq_id", new TableInfo.Column("qq_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizisQues.put("q_id", new TableInfo.Column("q_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizisQues.put("mt_id", new TableInfo.Column("mt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizisQues.put("optionIndexes", new TableInfo.Column("optionIndexes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizisQues.put("answers", new TableInfo.Column("answers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizisQues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizisQues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizisQues = new TableInfo("quizis_ques", _columnsQuizisQues, _foreignKeysQuizisQues, _indicesQuizisQues);
        final TableInfo _existingQuizisQues = TableInfo.read(_db, "quizis_ques");
        if (!_infoQuizisQues.equals(_existingQuizisQues)) {
          return new RoomOpenHelper.ValidationResult(false, "quizis_ques(com.belrerix.mcq.model.room_db.entity.QuizQuestionEntity).\n"
                  + " Expected:\n" + _infoQuizisQues + "\n"
                  + " Found:\n" + _existingQuizisQues);
        }
        final HashMap<String, TableInfo.Column> _columnsScore = new HashMap<String, TableInfo.Column>(5);
        _columnsScore.put("s_id", new TableInfo.Column("s_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScore.put("mt_id", new TableInfo.Column("mt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScore.put("ra", new TableInfo.Column("ra", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScore.put("wa", new TableInfo.Column("wa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScore.put("skip", new TableInfo.Column("skip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScore = new TableInfo("score", _columnsScore, _foreignKeysScore, _indicesScore);
        final TableInfo _existingScore = TableInfo.read(_db, "score");
        if (!_infoScore.equals(_existingScore)) {
          return new RoomOpenHelper.ValidationResult(false, "score(com.belrerix.mcq.model.room_db.entity.ScoreEntity).\n"
                  + " Expected:\n" + _infoScore + "\n"
                  + " Found:\n" + _existingScore);
        }
        // Column order in the map does not matter. quesId comes before primaryId here and in the
        // CREATE statement, and the key is still detected by position 1 on primaryId.
        final HashMap<String, TableInfo.Column> _columnsQaentityList = new HashMap<String, TableInfo.Column>(3);
        _columnsQaentityList.put("quesId", new TableInfo.Column("quesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQaentityList.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQaentityList.put("solved", new TableInfo.Column("solved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQaentityList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQaentityList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQaentityList = new TableInfo("qaentity_list", _columnsQaentityList, _foreignKeysQaentityList, _indicesQaentityList);
        final TableInfo _existingQaentityList = TableInfo.read(_db, "qaentity_list");
        if (!_infoQaentityList.equals(_existingQaentityList)) {
          return new RoomOpenHelper.ValidationResult(false, "qaentity_list(com.belrerix.mcq.model.room_db.entity.QAEntity).\n"
                  + " Expected:\n" + _infoQaentityList + "\n"
                  + " Found:\n" + _existingQaentityList);
        }
        // Reached only when all nine tables match, so the open or migration can go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9ac549f28552f685481c4ffe2ef30861", "baca76039c896431b66ab509b080ac79");
    // The helper's file name comes straight from the Room configuration. A null name gives an
    // in-memory database, which is lost when closed. The callback built above is what lets Room
    // run creation, migration and validation at open time.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete SQLite helper comes from the factory in the configuration, so the underlying
    // SQLite implementation can be swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public FavQuestionEntityDAO favQuestionEntityDAO() {
    // Same double-checked lazy creation as categoryEntityDAO: an unlocked read, then a re-check
    // under the database lock.
    if (_favQuestionEntityDAO != null) {
      return _favQuestionEntityDAO;
    } else {
      synchronized(this) {
        if(_favQuestionEntityDAO == null) {
          _favQuestionEntityDAO = new FavQuestionEntityDAO_Impl(this);
        }
        return _favQuestionEntityDAO;
      }
    }
  }

  // No automatic migrations are declared. Any upgrade path to version 2 has to come from
  // migrations or a fallback set in the configuration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Returns an empty set because no automatic migration needs a spec class. Room checks the specs
  // supplied in the builder against this set.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the type-converter classes its implementation needs. Room uses this
  // to check, when the database is built, that the converters the DAOs rely on are available.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // All seven DAO interfaces are listed, one entry each, matching the seven accessor methods in
    // this class.
    _typeConvertersMap.put(FavQuestionEntityDAO.class, FavQuestionEntityDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModelTestEntityDao.class, ModelTestEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionEntityDAO.class, QuestionEntityDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryEntityDAO.class, CategoryEntityDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagEntityDAO.class, TagEntityDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuizEntityDAO.class, QuizEntityDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(QAEntityDAO.class, QAEntityDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ModelTestEntityDao modelTestEntityDao() {
    // Same double-checked pattern. The first caller builds the DAO under the lock, and every later
    // caller gets that instance.
    if (_modelTestEntityDao != null) {
      return _modelTestEntityDao;
    } else {
      synchronized(this) {
        if(_modelTestEntityDao == null) {
          _modelTestEntityDao = new ModelTestEntityDao_Impl(this);
        }
        return _modelTestEntityDao;
      }
    }
  }

  @Override
  public QAEntityDAO qaEntityDAO() {
    // The field is named _qAEntityDAO while the accessor is qaEntityDAO. Both refer to the same
    // lazily built instance.
    if (_qAEntityDAO != null) {
      return _qAEntityDAO;
    } else {
      synchronized(this) {
        if(_qAEntityDAO == null) {
          _qAEntityDAO = new QAEntityDAO_Impl(this);
        }
        return _qAEntityDAO;
      }
    }
  }

  @Override
  public QuestionEntityDAO questionEntityDAO() {
    // Same double-checked pattern: the lock is taken only while the field is still null.
    if (_questionEntityDAO != null) {
      return _questionEntityDAO;
    } else {
      synchronized(this) {
        if(_questionEntityDAO == null) {
          _questionEntityDAO = new QuestionEntityDAO_Impl(this);
        }
        return _questionEntityDAO;
      }
    }
  }

  @Override
  public QuizEntityDAO quizEntityDAO() {
    // Same double-checked pattern, with the instance bound to this database.
    if (_quizEntityDAO != null) {
      return _quizEntityDAO;
    } else {
      synchronized(this) {
        if(_quizEntityDAO == null) {
          _quizEntityDAO = new QuizEntityDAO_Impl(this);
        }
        return _quizEntityDAO;
      }
    }
  }

  @Override
  public TagEntityDAO tagEntityDAO() {
    // Same double-checked pattern as the other DAO accessors, with the DAO created once per
    // database instance.
    if (_tagEntityDAO != null) {
      return _tagEntityDAO;
    } else {
      synchronized(this) {
        if(_tagEntityDAO == null) {
          _tagEntityDAO = new TagEntityDAO_Impl(this);
        }
        return _tagEntityDAO;
      }
    }
  }
}
