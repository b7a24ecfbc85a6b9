/*
 * Room access to failed_photos, where each row pairs an event id with a photo id, both stored as
 * UUID text. Rows can be inserted one at a time or as a list. They can be read all at once, for
 * one event, or for a list of photo ids, and deleted by photo ids. The two list-based methods
 * build their "IN (...)" clause with one placeholder per id before binding, so the SQL and the
 * argument count always match the list size.
 */
package com.landetro.express.database.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.documents.FailedPhotos;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDao_Impl implements PhotoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FailedPhotos> __insertionAdapterOfFailedPhotos_replace;

  private final RoomConverters __roomConverters = new RoomConverters();

  public PhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFailedPhotos_replace = new EntityInsertionAdapter<FailedPhotos>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the stored row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `failed_photos` (`event_id`,`photo_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FailedPhotos value) {
        // Both ids go through uuidToString, and a null result is bound as NULL.
        final String _tmp = __roomConverters.uuidToString(value.getEventId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getPhotoId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
      }
    };
  }

  @Override
  public void insertFailedPhoto(final FailedPhotos failedPhoto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even a single insert runs in its own transaction.
      __insertionAdapterOfFailedPhotos_replace.insert(failedPhoto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFailedPhotos(final List<FailedPhotos> failedPhotos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written in one transaction; if any row fails, the rows before it roll back
      // too.
      __insertionAdapterOfFailedPhotos_replace.insert(failedPhotos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FailedPhotos> getAllFailedPhotos() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM failed_photos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
      final List<FailedPhotos> _result = new ArrayList<FailedPhotos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FailedPhotos _item;
        final UUID _tmpEventId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEventId);
        _tmpEventId = __roomConverters.stringToUUID(_tmp);
        final UUID _tmpPhotoId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPhotoId);
        _tmpPhotoId = __roomConverters.stringToUUID(_tmp_1);
        _item = new FailedPhotos(_tmpEventId,_tmpPhotoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FailedPhotos> getPhotosIdByEventId(final UUID eventId) {
    // An IN with one placeholder acts as "event_id = ?". A null eventId binds NULL, and NULL
    // matches no row, so the result is empty.
    final String _sql = "SELECT * FROM failed_photos WHERE event_id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
      final List<FailedPhotos> _result = new ArrayList<FailedPhotos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FailedPhotos _item;
        final UUID _tmpEventId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEventId);
        _tmpEventId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpPhotoId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPhotoId);
        _tmpPhotoId = __roomConverters.stringToUUID(_tmp_2);
        _item = new FailedPhotos(_tmpEventId,_tmpPhotoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FailedPhotos> getFailedPhotosByPhotosId(final List<UUID> photosIdList) {
    // For example, three ids build "SELECT * FROM failed_photos WHERE photo_id IN (?,?,?)" with an
    // argument count of 3, bound in list order from index 1.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM failed_photos WHERE photo_id IN (");
    final int _inputSize = photosIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // acquire takes a pooled statement sized for _argCount arguments; release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes start at 1 and rise by one for each id, matching the placeholders appended
    // above.
    for (UUID _item : photosIdList) {
      final String _tmp = __roomConverters.uuidToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
      final List<FailedPhotos> _result = new ArrayList<FailedPhotos>(_cursor.getCount());
      // Each row is rebuilt from both text columns, the same way as in the other two reads.
      while(_cursor.moveToNext()) {
        final FailedPhotos _item;
        final UUID _tmpEventId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEventId);
        _tmpEventId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpPhotoId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPhotoId);
        _tmpPhotoId = __roomConverters.stringToUUID(_tmp_2);
        _item = new FailedPhotos(_tmpEventId,_tmpPhotoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deletePhotosById(final List<UUID> photosIdList) {
    // The SQL is built the same way as in getFailedPhotosByPhotosId: one placeholder for each id
    // in photosIdList.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM failed_photos WHERE photo_id IN (");
    final int _inputSize = photosIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    __db.assertNotSuspendingTransaction();
    // Unlike the reads, the delete compiles a statement straight from the built SQL. It binds
    // every id first and only then opens the transaction.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (UUID _item : photosIdList) {
      final String _tmp = __roomConverters.uuidToString(_item);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned, and an id with no matching row is skipped
      // without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
