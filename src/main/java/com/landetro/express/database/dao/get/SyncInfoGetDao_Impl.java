/*
 * Loads the single sync_info row whose id is the fixed key 'lastSuccessSync' and builds a SyncInfo
 * from it. It does this either once on the calling thread or as an RxJava Flowable that re-reads
 * the row whenever sync_info changes. Both paths resolve the four columns by name, turn the
 * isSuccess integer into a boolean, and turn the stored date string into a Joda DateTime through
 * RoomConverters. Both yield null when the row is absent. The one-shot query frees its statement
 * in finally, while the Flowable keeps it until its Callable is finalized.
 */
package com.landetro.express.database.dao.get;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.landetro.express.core.entities.admin.SyncInfo;
import com.landetro.express.database.converter.RoomConverters;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncInfoGetDao_Impl implements SyncInfoGetDao {
  private final RoomDatabase __db;

  private final RoomConverters __roomConverters = new RoomConverters();

  public SyncInfoGetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public SyncInfo getSyncInfo() {
    final String _sql = "SELECT * FROM sync_info WHERE id = 'lastSuccessSync'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Room's guard that this blocking read is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name. A column missing
      // from the table makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final SyncInfo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final boolean _tmpIsSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSuccess);
        // Nonzero means success: a stored 1 gives true and 0 gives false.
        _tmpIsSuccess = _tmp != 0;
        final DateTime _tmpDate;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDate);
        _tmpDate = __roomConverters.stringToDateTime(_tmp_1);
        // The argument order must match the SyncInfo constructor: id, timestamp, isSuccess, date.
        _result = new SyncInfo(_tmpId,_tmpTimestamp,_tmpIsSuccess,_tmpDate);
      } else {
        // No row under 'lastSuccessSync' gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<SyncInfo> getSyncInfoFlowable() {
    final String _sql = "SELECT * FROM sync_info WHERE id = 'lastSuccessSync'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Only writes that touch sync_info trigger a re-run. A null result, meaning no row, produces
    // no emission.
    return RxRoom.createFlowable(__db, false, new String[]{"sync_info"}, new Callable<SyncInfo>() {
      @Override
      public SyncInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final SyncInfo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmpIsSuccess;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSuccess);
            _tmpIsSuccess = _tmp != 0;
            final DateTime _tmpDate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDate);
            _tmpDate = __roomConverters.stringToDateTime(_tmp_1);
            _result = new SyncInfo(_tmpId,_tmpTimestamp,_tmpIsSuccess,_tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run reuses this statement, so it is released here, when the Callable is
      // garbage-collected, rather than after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
