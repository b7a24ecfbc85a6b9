/*
 * Stores and reads records of photo synchronisation attempts in the photo_sync_info table through
 * Room. Writes go through one reusable insert-or-replace adapter that maps each PhotoSyncInfo
 * field onto one statement parameter. The read side exposes only the newest row, as LiveData that
 * Room re-queries whenever the table changes. The insert and the bulk delete each run in their own
 * transaction, so a failure part way leaves the table as it was.
 */
package com.landetro.express.database.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.dbo.PhotoSyncInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoSyncDao_Impl implements PhotoSyncDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PhotoSyncInfo> __insertionAdapterOfPhotoSyncInfo_replace;

  private final RoomConverters __roomConverters = new RoomConverters();

  public PhotoSyncDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO so Room can reuse the compiled statement for every insert. With OR
    // REPLACE, a new row that collides with an existing one on a unique key replaces it instead of
    // failing.
    this.__insertionAdapterOfPhotoSyncInfo_replace = new EntityInsertionAdapter<PhotoSyncInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `photo_sync_info` (`id`,`timestamp`,`isSuccess`,`date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoSyncInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTimestamp());
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The read path below turns
        // any non-zero value back into true.
        final int _tmp = value.isSuccess() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // When the converter yields null, column 4 gets SQL NULL instead of a string.
        final String _tmp_1 = __roomConverters.dateTimeToString(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
  }

  @Override
  public void insertPhotoSyncInfo(final PhotoSyncInfo info) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws before setTransactionSuccessful is reached, endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoSyncInfo_replace.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<PhotoSyncInfo> getLastPhotoSyncInfoLiveData() {
    // Picks the row with the largest timestamp. For rows stamped 100, 250 and 180, the LiveData
    // carries the 250 row.
    final String _sql = "SELECT * FROM photo_sync_info ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Room watches photo_sync_info and re-runs call() after each change to it. Because the same
    // statement serves every re-run, it is released only in finalize rather than after each query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"photo_sync_info"}, false, new Callable<PhotoSyncInfo>() {
      @Override
      public PhotoSyncInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final PhotoSyncInfo _result;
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
            _result = new PhotoSyncInfo(_tmpId,_tmpTimestamp,_tmpIsSuccess,_tmpDate);
          } else {
            // An empty table yields null, so observers must expect a missing value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAllPhotoSyncInfo() {
    final String _sql = "DELETE FROM photo_sync_info";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      // Room's invalidation tracker sees this change to photo_sync_info, so the LiveData above
      // re-runs and then finds no row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
