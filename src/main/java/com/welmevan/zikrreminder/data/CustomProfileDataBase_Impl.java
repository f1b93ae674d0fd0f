/*
 * Implements the Room database for custom profiles, which holds a single table `zikr` keyed by a
 * non-null integer `index` with a non-null `name`. createOpenHelper builds the SQLite helper,
 * whose delegate creates, drops, opens and validates that table at schema version 1.
 * createInvalidationTracker registers `zikr` so that observers are told about writes to it. dao()
 * lazily builds one RoomDao_Impl that every caller shares. onOpen stores the opened database in
 * mDatabase and starts the invalidation tracker on it.
 */
package com.welmevan.zikrreminder.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomProfileDataBase_Impl extends CustomProfileDataBase {
  // Marked volatile so that the double-checked locking in dao() hands other threads a fully
  // constructed instance.
  private volatile RoomDao _roomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate is built with version 1. The first hash string after the delegate equals the
    // value that createAllTables writes into room_master_table, so a file created from a different
    // schema is detected when it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `index` is quoted with backticks because INDEX is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zikr` (`index` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`index`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row stores the identity hash that later opens compare against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5227d4dce68995f3935f9a8d6c3c3c28')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the `zikr` table is dropped, and then each registered callback is told about the
        // destructive migration so it can react to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `zikr`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker and callbacks run, so anything they trigger uses
        // this connection.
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
        // Full-text-search sync triggers are dropped before migrating, so the migration steps run
        // without them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape is `index` INTEGER not null at primary-key position 1 and `name` TEXT
        // not null at position 0, meaning it is not part of the key. This is compared with what
        // TableInfo.read finds in the file, and any difference, such as a nullable `name`, fails
        // validation with both descriptions in the message.
        final HashMap<String, TableInfo.Column> _columnsZikr = new HashMap<String, TableInfo.Column>(2);
        _columnsZikr.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZikr.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZikr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZikr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZikr = new TableInfo("zikr", _columnsZikr, _foreignKeysZikr, _indicesZikr);
        final TableInfo _existingZikr = TableInfo.read(_db, "zikr");
        if (!_infoZikr.equals(_existingZikr)) {
          return new RoomOpenHelper.ValidationResult(false, "zikr(com.welmevan.zikrreminder.data.CustomProfileZikr).\n"
                  + " Expected:\n" + _infoZikr + "\n"
                  + " Found:\n" + _existingZikr);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5227d4dce68995f3935f9a8d6c3c3c28", "9df5538fd06301598bbbde715dc0bc69");
    // The configured name picks the database file, and the configured factory builds the helper,
    // so the callback above is what runs on create, open and upgrade.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // `zikr` is the only tracked table, with no shadow tables or views, so change notifications
    // come only from writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "zikr");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `zikr`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletion into the main file.
      // VACUUM runs only when no outer transaction is still open, since SQLite refuses VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The map has a single key, RoomDao, whose list of required converters is empty.
    _typeConvertersMap.put(RoomDao.class, RoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // This version-1 schema has no automatic migrations.
    return Arrays.asList();
  }

  @Override
  public RoomDao dao() {
    // The unlocked read serves the usual case quickly, and the locked re-check stops two threads
    // from each creating a DAO.
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }
}
