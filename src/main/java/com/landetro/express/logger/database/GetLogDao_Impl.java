/*
 * Reads pages of LogIndex rows with their EnrichEntity rows attached, and counts LogIndex rows.
 * getLogData runs the page query inside a transaction and collects each row's id as a key in a
 * map. The private fetch helper then fills that map's lists with EnrichEntity rows whose indexRef
 * matches a key. A second pass over the same cursor builds the results. The helper splits key sets
 * larger than Room's bind-parameter limit into batches by calling itself, and the Converter turns
 * the stored date text into a DateTime.
 */
package com.landetro.express.logger.database;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GetLogDao_Impl implements GetLogDao {
  private final RoomDatabase __db;

  private final Converter __converter = new Converter();

  public GetLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<LogIndexAndLogEntities> getLogData(final int skip, final int count) {
    // In SQLite, "LIMIT a, b" means offset a, then at most b rows. For example, skip 20 and count
    // 10 return the 21st to 30th rows in ascending order of the date text. A negative count means
    // no upper bound.
    final String _sql = "SELECT * FROM LogIndex ORDER BY date ASC LIMIT ?, ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skip);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    // The page query and the EnrichEntity query run in one transaction, so the attached rows are
    // read from the same state of the database as the page. The outer finally always ends it.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Keyed by LogIndex id, so two rows with the same id would share one list. Each list
        // starts empty and is filled in place by the fetch helper.
        final ArrayMap<String, ArrayList<EnrichEntity>> _collectionLogEntities = new ArrayMap<String, ArrayList<EnrichEntity>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<EnrichEntity> _tmpCollection = _collectionLogEntities.get(_tmpKey);
          if (_tmpCollection == null) {
            _tmpCollection = new ArrayList<EnrichEntity>();
            _collectionLogEntities.put(_tmpKey, _tmpCollection);
          }
        }
        // Rewinds to before the first row. Without this, the second loop's moveToNext would return
        // false at once and the result would be empty.
        _cursor.moveToPosition(-1);
        __fetchRelationshipEnrichEntityAscomLandetroExpressLoggerDatabaseEnrichEntity(_collectionLogEntities);
        final List<LogIndexAndLogEntities> _result = new ArrayList<LogIndexAndLogEntities>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LogIndexAndLogEntities _item;
          final LogIndex _tmpLogIndex;
          final String _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
          final String _tmpType = _cursor.getString(_cursorIndexOfType);
          final DateTime _tmpDate = __converter.stringToDateTime(_cursor.getString(_cursorIndexOfDate));
          final String _tmpId = _cursor.getString(_cursorIndexOfId);
          _tmpLogIndex = new LogIndex(_tmpIndex, _tmpType, _tmpDate, _tmpId);
          _item = new LogIndexAndLogEntities(_tmpLogIndex);
          // The key is looked up again from the cursor. If no list is found, an empty list is
          // attached instead, so no item ever gets a null list.
          ArrayList<EnrichEntity> _tmpLogEntitiesCollection = _collectionLogEntities.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpLogEntitiesCollection == null) {
            _tmpLogEntitiesCollection = new ArrayList<EnrichEntity>();
          }
          _item.setLogEntities(_tmpLogEntitiesCollection);
          _result.add(_item);
        }
        // Marked successful only after every row is built. An exception before this point ends the
        // transaction without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getLogIndexesCount() {
    final String _sql = "SELECT COUNT(*) FROM LogIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No transaction is used here. A cursor with no row yields 0 rather than an exception.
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

  private void __fetchRelationshipEnrichEntityAscomLandetroExpressLoggerDatabaseEnrichEntity(
      final ArrayMap<String, ArrayList<EnrichEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty page leaves the key set empty, and then no query is run at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // With Room's limit of 999, 2500 keys are sent as three recursive calls of 999, 999 and 502
    // keys. Each call stays within SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<EnrichEntity>> __mapAsTmpVarArg = new ArrayMap<String, ArrayList<EnrichEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      final int __limit = _map.size();
      for (int i = 0; i < __limit; i++) {
        // The batch map holds the same list objects as _map, so rows added during a recursive call
        // land in the lists that getLogData reads.
        __mapAsTmpVarArg.put(_map.keyAt(i), _map.valueAt(i));
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipEnrichEntityAscomLandetroExpressLoggerDatabaseEnrichEntity(__mapAsTmpVarArg);
          __tmpIndex = 0;
          __mapAsTmpVarArg = new ArrayMap<String, ArrayList<EnrichEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipEnrichEntityAscomLandetroExpressLoggerDatabaseEnrichEntity(__mapAsTmpVarArg);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `indexRef`,`key`,`value`,`id` FROM `EnrichEntity` WHERE `indexRef` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key. For example, three keys give "IN (?,?,?)", and the loop below binds
    // them from index 1 in key-set order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        // A null key is bound as SQL NULL, which an IN test never matches, so that key's list
        // stays empty.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "indexRef");
      // If the result has no indexRef column, rows cannot be matched to keys, so nothing is
      // attached.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIndexRef = CursorUtil.getColumnIndex(_cursor, "indexRef");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while (_cursor.moveToNext()) {
        // Rows whose indexRef is not one of the requested keys are skipped.
        final ArrayList<EnrichEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpIndexRef = _cursorIndexOfIndexRef == -1 ? null : _cursor.getString(_cursorIndexOfIndexRef);
          final String _tmpKey = _cursorIndexOfKey == -1 ? null : _cursor.getString(_cursorIndexOfKey);
          final String _tmpValue = _cursorIndexOfValue == -1 ? null : _cursor.getString(_cursorIndexOfValue);
          final Long _tmpId;
          // The id column is nullable INTEGER, so a NULL value, or a missing column, gives a null
          // Long rather than 0.
          if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpRelation.add(new EnrichEntity(_tmpIndexRef, _tmpKey, _tmpValue, _tmpId));
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
