/*
 * Runs custom-profile zikr entries against the `zikr` table of the given Room database. The
 * constructor builds three statement adapters that bind a CustomProfileZikr into an INSERT OR
 * REPLACE, a DELETE or an UPDATE statement. insert, delete and update each wrap their adapter call
 * in a transaction, and getList reads every row, ordered by `index`, into new CustomProfileZikr
 * objects. Rows are identified only by `index`, so two entries with the same index refer to the
 * same row.
 */
package com.welmevan.zikrreminder.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDao_Impl implements RoomDao {
  // The database whose transactions and compiled statements all of these adapters share.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CustomProfileZikr> __insertionAdapterOfCustomProfileZikr;

  private final EntityDeletionOrUpdateAdapter<CustomProfileZikr> __deletionAdapterOfCustomProfileZikr;

  private final EntityDeletionOrUpdateAdapter<CustomProfileZikr> __updateAdapterOfCustomProfileZikr;

  public RoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomProfileZikr = new EntityInsertionAdapter<CustomProfileZikr>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes inserting an existing index overwrite that row instead of failing. For
        // example, inserting (3,"x") over (3,"y") leaves one row, (3,"x").
        return "INSERT OR REPLACE INTO `zikr` (`index`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomProfileZikr value) {
        stmt.bindLong(1, value.getIndex());
        // A null name is bound as SQL NULL. Because `name` is NOT NULL with no default, the
        // statement then fails.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfCustomProfileZikr = new EntityDeletionOrUpdateAdapter<CustomProfileZikr>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so the passed object's name is ignored, and an index with
        // no matching row deletes nothing.
        return "DELETE FROM `zikr` WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomProfileZikr value) {
        stmt.bindLong(1, value.getIndex());
      }
    };
    this.__updateAdapterOfCustomProfileZikr = new EntityDeletionOrUpdateAdapter<CustomProfileZikr>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice, at positions 1 and 3, so an update can change a row's name but
        // never move the row to another index. OR ABORT undoes the statement on a constraint
        // conflict.
        return "UPDATE OR ABORT `zikr` SET `index` = ?,`name` = ? WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomProfileZikr value) {
        stmt.bindLong(1, value.getIndex());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getIndex());
      }
    };
  }

  @Override
  public void insert(final CustomProfileZikr customProfileZikr) {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached, so
    // an exception from the adapter rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomProfileZikr.insert(customProfileZikr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CustomProfileZikr customProfileZikr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCustomProfileZikr.handle(customProfileZikr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CustomProfileZikr customProfileZikr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCustomProfileZikr.handle(customProfileZikr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CustomProfileZikr> getList() {
    final String _sql = "SELECT * FROM zikr ORDER BY `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query takes no arguments, and the statement is released in the finally block once
    // reading ends.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, by name, and the lookup throws if the table lacks
      // either column.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is pre-sized to the row count, so an empty table gives an empty list, never null.
      final List<CustomProfileZikr> _result = new ArrayList<CustomProfileZikr>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomProfileZikr _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new CustomProfileZikr(_tmpIndex,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list, because both fields map directly onto SQLite integer and text types.
    return Collections.emptyList();
  }
}
