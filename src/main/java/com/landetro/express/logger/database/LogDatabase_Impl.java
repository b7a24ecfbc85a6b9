/*
 * Builds Room's open helper for the log database at schema version 1, with the SQL that creates,
 * drops and checks the LogIndex and EnrichEntity tables. It also hands out one lazily created
 * instance of each DAO. On open, Room either creates the tables, or compares the stored identity
 * hash and then checks onValidateSchema's expected columns against those on disk. The create
 * statements and the expected TableInfo must therefore describe the same columns. clearAllTables
 * empties both tables in one transaction and then compacts the file.
 */
package com.landetro.express.logger.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The log database: one LogIndex row per log line and its EnrichEntity rows (key and value).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDatabase_Impl extends LogDatabase {
  // Volatile, so that a thread reading the field outside the lock in the getter sees a fully built
  // DAO.
  private volatile SetLogDao _setLogDao;

  private volatile GetLogDao _getLogDao;

  private volatile DeleteLogDao _deleteLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument is the schema version. The first string after the delegate must
    // equal the hash written into room_master_table, so changing one without the other makes
    // opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogIndex` (`index` TEXT NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EnrichEntity` (`indexRef` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with OR REPLACE keeps a single row holding the hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c5b0a1f7e2d4c9a8b6e1d0f2a4c6e8b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LogIndex`");
        _db.execSQL("DROP TABLE IF EXISTS `EnrichEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the registered onOpen callbacks
        // run, so those callbacks can already query and observe the tables.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLogIndex = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, type, not-null, primary-key position (0 means not part of the
        // key), default value and origin. Here id has position 1, making it the only key column,
        // as in the CREATE statement.
        _columnsLogIndex.put("index", new TableInfo.Column("index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogIndex.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogIndex.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogIndex.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogIndex = new TableInfo("LogIndex", _columnsLogIndex, _foreignKeysLogIndex, _indicesLogIndex);
        final TableInfo _existingLogIndex = TableInfo.read(_db, "LogIndex");
        // TableInfo.read takes the table's real columns from the database. Any difference from the
        // expected TableInfo returns a failed result that prints both, and the open fails.
        if (!_infoLogIndex.equals(_existingLogIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "LogIndex(com.landetro.express.logger.database.LogIndex).\n"
                  + " Expected:\n" + _infoLogIndex + "\n"
                  + " Found:\n" + _existingLogIndex);
        }
        final HashMap<String, TableInfo.Column> _columnsEnrichEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsEnrichEntity.put("indexRef", new TableInfo.Column("indexRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnrichEntity.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnrichEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not-null is false because the CREATE statement declares id as INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL. The two must stay in step.
        _columnsEnrichEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnrichEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnrichEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnrichEntity = new TableInfo("EnrichEntity", _columnsEnrichEntity, _foreignKeysEnrichEntity, _indicesEnrichEntity);
        final TableInfo _existingEnrichEntity = TableInfo.read(_db, "EnrichEntity");
        if (!_infoEnrichEntity.equals(_existingEnrichEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EnrichEntity(com.landetro.express.logger.database.EnrichEntity).\n"
                  + " Expected:\n" + _infoEnrichEntity + "\n"
                  + " Found:\n" + _existingEnrichEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3c5b0a1f7e2d4c9a8b6e1d0f2a4c6e8b", "9d1e3f5a7b2c4d6e8f0a1b3c5d7e9f2a");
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
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists both tables, so observers of either are notified of writes. There are no shadow tables
    // or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogIndex", "EnrichEntity");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can take long, so this is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or neither does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LogIndex`");
      _db.execSQL("DELETE FROM `EnrichEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction has ended. VACUUM runs only if no outer
      // transaction is still open, because SQLite rejects VACUUM inside a transaction. A call made
      // within a caller's transaction therefore clears the rows but does not compact the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SetLogDao getSetLogDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
    // inside the lock stops two threads from each creating one.
    if (_setLogDao != null) {
      return _setLogDao;
    } else {
      synchronized(this) {
        if(_setLogDao == null) {
          _setLogDao = new SetLogDao_Impl(this);
        }
        return _setLogDao;
      }
    }
  }

  @Override
  public GetLogDao getLogDao() {
    if (_getLogDao != null) {
      return _getLogDao;
    } else {
      synchronized(this) {
        if(_getLogDao == null) {
          _getLogDao = new GetLogDao_Impl(this);
        }
        return _getLogDao;
      }
    }
  }

  @Override
  public DeleteLogDao getDeleteLogDao() {
    if (_deleteLogDao != null) {
      return _deleteLogDao;
    } else {
      synchronized(this) {
        if(_deleteLogDao == null) {
          _deleteLogDao = new DeleteLogDao_Impl(this);
        }
        return _deleteLogDao;
      }
    }
  }
}
