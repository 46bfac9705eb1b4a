/*
 * Reads and writes category rows in the category_set table through a Room database. Each write
 * opens its own transaction, and each statement is released in a finally block whether the write
 * succeeds or fails. Reads acquire a query, run it through DBUtil, and find the column indexes by
 * name. They then copy each row into a new CategoryEntity. The settings column is stored as text
 * and passes through CategorySettingsConverter in both directions. clearAndinsertAll runs the base
 * class's version inside one outer transaction, so the writes it makes through this DAO nest
 * inside that transaction and commit together.
 */
package com.belrerix.mcq.model.room_db.dao;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.belrerix.mcq.model.room_db.converter.CategorySettingsConverter;
import com.belrerix.mcq.model.room_db.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryEntityDAO_Impl extends CategoryEntityDAO {
  /**
   * Database that every statement, query and transaction in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement used by both insert and insertAll.
   */
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  /**
   * Reusable delete-everything statement, acquired and released around each DeleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryEntityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // With nullif, a primId of 0 is written as NULL so SQLite assigns a fresh key, while a
        // nonzero primId replaces any row holding that key. The seven placeholders follow the
        // column list in order.
        return "INSERT OR REPLACE INTO `category_set` (`mPrimId`,`name`,`icon`,`id`,`position`,`parentId`,`settings`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, CategoryEntity value) {
        // Bind positions 1 to 7 must match the column order in the INSERT text above.
        statement.bindLong(1, value.getPrimId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIcon());
        }
        statement.bindLong(4, value.getId());
        statement.bindLong(5, value.getPosition());
        statement.bindLong(6, value.getParentId());
        final String _tmp;
        // The settings object is turned into text first, and a null result is bound as SQL NULL
        // rather than as a string.
        _tmp = CategorySettingsConverter.fromObject(value.getSettingsEntity());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from category_set";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so the database is not asked to supply any converter instances; the
   * converters here are called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void DeleteAll() {
    // Room guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // If setTransactionSuccessful was not reached, ending the transaction rolls the delete
        // back.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void clearAndinsertAll(List<CategoryEntity> categoryEntities) {
    // The outer transaction makes whatever the base method does commit or roll back as one unit.
    __db.beginTransaction();
    try {
      super.clearAndinsertAll(categoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CategoryEntity> getAllCategories() {
    final String _sql = "SELECT * FROM category_set";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal; the cursor must be closed in
    // the finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once, before the loop. A missing column throws instead of silently
      // reading the wrong field.
      final int _cursorIndexOfPrimId = CursorUtil.getColumnIndexOrThrow(_cursor, "mPrimId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfSettingsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      // Sizes the list to the row count, so an empty table returns an empty list, not null.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        _item = new CategoryEntity();
        final long _tmpPrimId;
        // The numeric columns are read without a null check, while the text columns below check
        // isNull first.
        _tmpPrimId = _cursor.getLong(_cursorIndexOfPrimId);
        _item.setPrimId(_tmpPrimId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSettingsEntity)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSettingsEntity);
        }
        // The possibly null settings text is handed straight to the converter, which decides what
        // a null becomes.
        _item.setSettingsEntity(CategorySettingsConverter.fromString(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and returning the pooled query both happen even if mapping a row
      // throws.
      _statement.release();
    }
  }

  @Override
  public CategoryEntity getCategory(final int id) {
    // Only the first matching row is mapped; any further rows with the same id are ignored.
    final String _sql = "SELECT * from category_set where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimId = CursorUtil.getColumnIndexOrThrow(_cursor, "mPrimId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfSettingsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final CategoryEntity _result;
      // Returns null when no row has this id, so callers must check before use.
      if (_cursor.moveToFirst()) {
        _result = new CategoryEntity();
        final long _tmpPrimId;
        _tmpPrimId = _cursor.getLong(_cursorIndexOfPrimId);
        _result.setPrimId(_tmpPrimId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _result.setIcon(_tmpIcon);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSettingsEntity)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSettingsEntity);
        }
        _result.setSettingsEntity(CategorySettingsConverter.fromString(_tmp));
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
  public int getTotalSubCategory(final int id) {
    // Counts the rows whose parentId equals the given id. The column alias is never used because
    // the count is read by index 0.
    final String _sql = "SELECT COUNT(*) as \"Number of Rows\" FROM category_set WHERE parentId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields one row, so the 0 fallback only covers an empty cursor.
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
  public long insert(CategoryEntity categoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gives the inserted or replacing row.
      final long _result = __insertionAdapterOfCategoryEntity.insertAndReturnId(categoryEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<CategoryEntity> categoryEntities) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so a failure on any entity rolls back every row from
    // this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(categoryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int total() {
    // Same single-row count pattern as getTotalSubCategory, but over the whole table.
    final String _sql = "SELECT COUNT(*) from category_set";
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
  public List<CategoryEntity> getAllCategories(final int parentId) {
    // Maps rows exactly as the no-argument getAllCategories does, but keeps only the rows whose
    // parentId equals the argument.
    final String _sql = "SELECT * FROM category_set where parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimId = CursorUtil.getColumnIndexOrThrow(_cursor, "mPrimId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfSettingsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      // No match gives an empty list.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        _item = new CategoryEntity();
        final long _tmpPrimId;
        _tmpPrimId = _cursor.getLong(_cursorIndexOfPrimId);
        _item.setPrimId(_tmpPrimId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSettingsEntity)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSettingsEntity);
        }
        _item.setSettingsEntity(CategorySettingsConverter.fromString(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
