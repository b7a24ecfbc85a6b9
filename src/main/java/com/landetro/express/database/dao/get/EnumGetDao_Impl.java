/*
 * Reads the lookup tables for event statuses, order statuses, order and position payment types,
 * VAT rates, cheque types, cash-balance statuses and route statuses from the Room database, and
 * turns each row into its entity object. Every method takes the same blocking path on the caller's
 * thread. It acquires a pooled statement, binds any argument, runs the query, resolves column
 * indexes by name, converts each row through the shared converter, then closes the cursor and
 * returns the statement to the pool in a finally block. The only fields are the database handle
 * and a converter instance, both set at construction, so the methods can be called in any order.
 */
package com.landetro.express.database.dao.get;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.landetro.express.core.entities.enums.CashBalanceStatusEnum;
import com.landetro.express.core.entities.enums.CashBalanceStatuses;
import com.landetro.express.core.entities.enums.ChequeType;
import com.landetro.express.core.entities.enums.OrderPaymentType;
import com.landetro.express.core.entities.enums.OrderStatus;
import com.landetro.express.core.entities.enums.PositionPaymentType;
import com.landetro.express.core.entities.enums.RouteStatusEnum;
import com.landetro.express.core.entities.enums.RouteStatuses;
import com.landetro.express.core.entities.enums.StatusEvent;
import com.landetro.express.core.entities.enums.Vats;
import com.landetro.express.database.converter.RoomConverters;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements the lookup-table interface with blocking reads. Each call opens and fully closes its
 * own cursor, so no cursor or statement outlives the call that created it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EnumGetDao_Impl implements EnumGetDao {
  // Database that every query in this class runs against. It is supplied once by the constructor
  // and never replaced.
  private final RoomDatabase __db;

  // A single converter instance used by all methods. It turns the stored text id of every row into
  // a UUID. For cash-balance and route statuses it also turns the stored name into an enum value.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Keeps the database handle that the interface's queries read from. Nothing is queried until one
  // of the methods is called.
  public EnumGetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<StatusEvent> getEventStatuses() {
    // Reads every event-status row with no filter and no ordering, so the order of the returned
    // list is whatever order SQLite yields.
    final String _sql = "SELECT * FROM enum_statusyEvents";
    // The second argument is the number of placeholder slots to reserve. This query has no
    // placeholders, so it is zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Room's check that this blocking read is not issued while a coroutine-based transaction on
    // the same database is suspended.
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread. The false flag means the cursor is not
    // copied into memory first, and the null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the row loop. A column missing from the
      // table throws here instead of reading a wrong index, so the mapping survives a change in
      // column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // The list is presized to the cursor's row count, so it does not have to grow while rows are
      // added.
      final List<StatusEvent> _result = new ArrayList<StatusEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StatusEvent _item;
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp);
        final Long _tmpTimestamp;
        // Timestamps are nullable columns. Checking isNull first keeps a SQL NULL as null, where
        // getLong alone would return 0.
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
        // Name and description are read with getString, which returns null for a NULL column, so
        // these text fields need no separate isNull check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        // Arguments are passed by position, so they must follow the StatusEvent constructor's
        // order. Swapping the two timestamp columns here would compile and silently exchange their
        // values.
        _item = new StatusEvent(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderStatus> getOrderStatuses() {
    // Same full-table read as the event statuses. This table has only id, name and description, so
    // no timestamp handling is needed.
    final String _sql = "SELECT * FROM enum_orderStatus";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<OrderStatus> _result = new ArrayList<OrderStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderStatus _item;
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item = new OrderStatus(_tmpId,_tmpName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderPaymentType> getOrderPaymentTypes() {
    // Full read of the order payment types, each row becoming an OrderPaymentType of id, name and
    // description.
    final String _sql = "SELECT * FROM enum_orderPaymentTypes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<OrderPaymentType> _result = new ArrayList<OrderPaymentType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderPaymentType _item;
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item = new OrderPaymentType(_tmpId,_tmpName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Vats> getVats() {
    // Full read of the VAT table. Its rows carry the same two nullable timestamps as the event
    // statuses and are mapped the same way.
    final String _sql = "SELECT * FROM enum_vats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<Vats> _result = new ArrayList<Vats>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Vats _item;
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
        _item = new Vats(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PositionPaymentType> getPositionPaymentTypes() {
    // Full read of the position payment types, mapped like the VAT rows with both nullable
    // timestamps.
    final String _sql = "SELECT * FROM enum_positionPaymentType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<PositionPaymentType> _result = new ArrayList<PositionPaymentType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PositionPaymentType _item;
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
        _item = new PositionPaymentType(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CashBalanceStatuses> getCashBalanceStatuses() {
    // Full read of the cash-balance statuses. Unlike the plain lookups, the name column is turned
    // into a CashBalanceStatusEnum rather than kept as text.
    final String _sql = "SELECT * FROM enum_cash_balance_statuses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<CashBalanceStatuses> _result = new ArrayList<CashBalanceStatuses>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashBalanceStatuses _item;
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp);
        final CashBalanceStatusEnum _tmpName;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfName);
        // The stored name text is handed to the converter, so the resulting enum value depends on
        // that text matching the converter's mapping.
        _tmpName = __roomConverters.fromStringToCashBalanceStatusEnum(_tmp_1);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item = new CashBalanceStatuses(_tmpId,_tmpName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChequeType> getReceiptTypes() {
    // Full read of the cheque-type table, which is what getReceiptTypes returns. Rows carry the
    // two nullable timestamps.
    final String _sql = "SELECT * FROM enum_chequeType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<ChequeType> _result = new ArrayList<ChequeType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChequeType _item;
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
        _item = new ChequeType(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RouteStatuses> getRouteStatuses() {
    // Full read of the route statuses. As with cash-balance statuses, the name becomes an enum
    // value, here a RouteStatusEnum.
    final String _sql = "SELECT * FROM enum_route_statuses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<RouteStatuses> _result = new ArrayList<RouteStatuses>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteStatuses _item;
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp);
        final RouteStatusEnum _tmpName;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfName);
        _tmpName = __roomConverters.fromStringToRouteStatusEnum(_tmp_1);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item = new RouteStatuses(_tmpId,_tmpName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StatusEvent getStatusByStatusName(final String statusName) {
    // Looks up one event status by exact name. LIMIT 1 means that if several rows share a name,
    // only the first one SQLite finds is used.
    final String _sql = "SELECT * FROM enum_statusyEvents WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. Because name = NULL is never true in SQL, the lookup then
    // finds no row and the method returns null.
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
      final StatusEvent _result;
      // moveToFirst is false when no row matched, which leads to the null result below rather than
      // to an exception.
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
        _result = new StatusEvent(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpName,_tmpDescription);
      } else {
        _result = null;
      }
      // Callers get null for an unknown name and must check for it before use.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
