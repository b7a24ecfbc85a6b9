/*
 * Reads the latest cash balance history row for a route and the newest open route for a user from
 * Room's SQLite database. UUIDs, amounts and timestamps are stored as text and converted in both
 * directions by the shared RoomConverters instance. Each method acquires a pooled statement, binds
 * its single argument, runs the query on the calling thread, maps at most one row into an entity
 * or returns null, then closes the cursor and releases the statement.
 */
package com.landetro.express.database.dao.get;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.landetro.express.core.entities.document.CashBalanceStatusHistory;
import com.landetro.express.core.entities.document.Route;
import com.landetro.express.database.converter.RoomConverters;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RouteGetDao_Impl implements RouteGetDao {
  private final RoomDatabase __db;

  // One converter instance serves every bind and column read in both queries.
  private final RoomConverters __roomConverters = new RoomConverters();

  public RouteGetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public CashBalanceStatusHistory getLastCashBalanceRowOrNull(final UUID routeId) {
    final String _sql = "SELECT * FROM document_cash_balance_status_history WHERE routeId = ? ORDER BY dateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // When the converter yields null, the placeholder is bound to NULL; routeId = NULL is never
    // true in SQLite, so no row matches and the method returns null.
    final String _tmp = __roomConverters.uuidToString(routeId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // Room's guard against running this blocking query inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once from the cursor; a missing column throws here before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCashAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashAmount");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final CashBalanceStatusHistory _result;
      // LIMIT 1 leaves at most one row, so an empty result is the only way to reach the null
      // branch.
      if(_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpRouteId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRouteId);
        _tmpRouteId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __roomConverters.stringToUUID(_tmp_3);
        final BigDecimal _tmpCashAmount;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCashAmount);
        _tmpCashAmount = __roomConverters.stringToBigDecimal(_tmp_4);
        final DateTime _tmpDateTime;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDateTime);
        _tmpDateTime = __roomConverters.stringToDateTime(_tmp_5);
        // Arguments follow the constructor's order: id, routeId, status, cashAmount, dateTime.
        _result = new CashBalanceStatusHistory(_tmpId,_tmpRouteId,_tmpStatus,_tmpCashAmount,_tmpDateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when a conversion throws, so the cursor is closed and the statement goes back to
      // Room's pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Route getOpenRouteForUserOrNull(final UUID userId) {
    // A route counts as open while endDateTime is NULL; if a user has several, the one with the
    // latest startDateTime is chosen.
    final String _sql = "SELECT * FROM document_route WHERE userId = ? AND endDateTime IS NULL ORDER BY startDateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(userId);
    // A null converted user id binds NULL, matches nothing, and makes the method return null.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
      final Route _result;
      if(_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpUserId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUserId);
        _tmpUserId = __roomConverters.stringToUUID(_tmp_2);
        final DateTime _tmpStartDateTime;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStartDateTime);
        _tmpStartDateTime = __roomConverters.stringToDateTime(_tmp_3);
        final DateTime _tmpEndDateTime;
        // The WHERE clause limits results to rows with NULL endDateTime, so this read always
        // passes null to the converter.
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfEndDateTime);
        _tmpEndDateTime = __roomConverters.stringToDateTime(_tmp_4);
        // Arguments follow the constructor's order: id, userId, startDateTime, endDateTime.
        _result = new Route(_tmpId,_tmpUserId,_tmpStartDateTime,_tmpEndDateTime);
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
