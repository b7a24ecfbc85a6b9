/*
 * Looks up one row of the enum_statusyEvents table, either by id or by name, and builds a
 * StatusyEvents from it. Both methods follow the same path. Each borrows a pooled query and binds
 * its single parameter, then runs the query on the shared RoomDatabase and reads the first row
 * column by column. A finally block closes the cursor and releases the query. UUID values go to
 * and from text through the one RoomConverters instance held by the object.
 */
package com.landetro.express.database.dao.deprecated;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.enums.StatusyEvents;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EnumsDao_Impl implements EnumsDao {
  // Database passed in by the constructor; every query in this object runs on it.
  private final RoomDatabase __db;

  // Converter used for both directions of UUID handling: the id being bound and the id read back
  // from the row.
  private final RoomConverters __roomConverters = new RoomConverters();

  public EnumsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public StatusyEvents getEventStatusById(final UUID statusId) {
    final String _sql = "SELECT * FROM enum_statusyEvents WHERE id = ?";
    // Takes a statement from Room's pool sized for one argument; release in the finally block
    // hands it back, so every exit must pass through that block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(statusId);
    // A null from the converter binds NULL; in SQL `id = NULL` matches no row, so the cursor is
    // then empty and the method returns null.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    // The cursor comes back uncopied and with no cancellation signal, so it stays open until the
    // finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before reading; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final StatusyEvents _result;
      // Only the first row is read; an empty result gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final Long _tmpTimestamp;
        // isNull is checked before getLong so a stored NULL stays null instead of reading as 0.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Long _tmpKeyFieldTimestamp;
        if (_cursor.isNull(_cursorIndexOfKeyFieldTimestamp)) {
          _tmpKeyFieldTimestamp = null;
        } else {
          _tmpKeyFieldTimestamp = _cursor.getLong(_cursorIndexOfKeyFieldTimestamp);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result = new StatusyEvents(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpName,_tmpDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit, including an exception from a column lookup or conversion, so neither
      // the cursor nor the pooled statement is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StatusyEvents getEventStatusByName(final String statusName) {
    final String _sql = "SELECT * FROM enum_statusyEvents WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name is bound directly as text with no converter; a null name binds NULL, which matches
    // no row, so the result is null.
    if (statusName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusName);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final StatusyEvents _result;
      // If several rows share the name, the one the cursor yields first is returned; the query has
      // no ORDER BY, so which row that is is not fixed.
      if(_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Long _tmpKeyFieldTimestamp;
        if (_cursor.isNull(_cursorIndexOfKeyFieldTimestamp)) {
          _tmpKeyFieldTimestamp = null;
        } else {
          _tmpKeyFieldTimestamp = _cursor.getLong(_cursorIndexOfKeyFieldTimestamp);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result = new StatusyEvents(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpName,_tmpDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
