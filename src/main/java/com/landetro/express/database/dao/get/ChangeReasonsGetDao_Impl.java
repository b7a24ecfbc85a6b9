/*
 * Lists rows of catalog_change_product_or_service_count_reasons as
 * ChangeProductOrServiceCountReasons objects, sorted by description. The three queries return all
 * rows, rows with a given isCompletelyRemoved flag, or rows with a given id. They run
 * synchronously on the calling thread and share one row mapping: the text id becomes a UUID
 * through the shared RoomConverters instance, and the integer flags become booleans. Each query
 * takes a pooled statement, binds its argument, and in finally closes the cursor and releases the
 * statement, so both are freed even when mapping throws.
 */
package com.landetro.express.database.dao.get;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.landetro.express.core.entities.catalog.ChangeProductOrServiceCountReasons;
import com.landetro.express.database.converter.RoomConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChangeReasonsGetDao_Impl implements ChangeReasonsGetDao {
  private final RoomDatabase __db;

  // Converts between UUID and the text stored in the id column, in both directions.
  private final RoomConverters __roomConverters = new RoomConverters();

  public ChangeReasonsGetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<ChangeProductOrServiceCountReasons> getChangeReasons(boolean isCompletelyRemoved) {
    final String _sql = "SELECT * FROM catalog_change_product_or_service_count_reasons\n        WHERE isCompletelyRemoved = ?\n        ORDER BY description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0, so only rows storing exactly that integer match, even though
    // any nonzero value is read back as true below.
    _statement.bindLong(_argIndex, isCompletelyRemoved ? 1L : 0L);
    // Throws if called inside a suspending Room transaction, where a blocking query on this thread
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsCompletelyRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompletelyRemoved");
      // The list is sized from the row count, so it does not grow while filling; no matching rows
      // gives an empty list, not null.
      final List<ChangeProductOrServiceCountReasons> _result = new ArrayList<ChangeProductOrServiceCountReasons>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChangeProductOrServiceCountReasons _item;
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // isDeleted keeps three states: NULL stays null, 0 becomes false, and any other value
        // becomes true.
        _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpIsCompletelyRemoved;
        final int _tmp_2;
        // isCompletelyRemoved is read straight into a primitive with no isNull check, unlike
        // isDeleted; 0 maps to false and any other value to true.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompletelyRemoved);
        _tmpIsCompletelyRemoved = _tmp_2 != 0;
        _item = new ChangeProductOrServiceCountReasons(_tmpId,_tmpIsDeleted,_tmpDescription,_tmpIsCompletelyRemoved);
        // Rows are added in cursor order, which is the description order set by ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChangeProductOrServiceCountReasons> getAllChangeReasons() {
    final String _sql = "SELECT * FROM catalog_change_product_or_service_count_reasons ORDER BY description";
    // This query has no bind arguments, so the statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsCompletelyRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompletelyRemoved");
      final List<ChangeProductOrServiceCountReasons> _result = new ArrayList<ChangeProductOrServiceCountReasons>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChangeProductOrServiceCountReasons _item;
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpIsCompletelyRemoved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompletelyRemoved);
        _tmpIsCompletelyRemoved = _tmp_2 != 0;
        _item = new ChangeProductOrServiceCountReasons(_tmpId,_tmpIsDeleted,_tmpDescription,_tmpIsCompletelyRemoved);
        _result.add(_item);
      }
      // Every row in the table is returned, whatever its isDeleted or isCompletelyRemoved value.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChangeProductOrServiceCountReasons> getChangeReasonById(UUID id) {
    final String _sql = "SELECT * FROM catalog_change_product_or_service_count_reasons\n        WHERE id = ?\n        ORDER BY description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __roomConverters.uuidToString(id);
    // When the converter gives null, NULL is bound, and 'id = NULL' is never true, so the list
    // comes back empty.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsCompletelyRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompletelyRemoved");
      final List<ChangeProductOrServiceCountReasons> _result = new ArrayList<ChangeProductOrServiceCountReasons>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChangeProductOrServiceCountReasons _item;
        final UUID _tmpId;
        final String _tmp_1;
        // Named _tmp_1 because _tmp already holds the bound id text.
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpIsCompletelyRemoved;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCompletelyRemoved);
        _tmpIsCompletelyRemoved = _tmp_3 != 0;
        _item = new ChangeProductOrServiceCountReasons(_tmpId,_tmpIsDeleted,_tmpDescription,_tmpIsCompletelyRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, the same order as in the other two
      // queries.
      _statement.release();
    }
  }
}
