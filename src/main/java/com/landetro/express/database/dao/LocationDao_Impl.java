/*
 * Room access to the location table of position fixes. insert adds fixes, replacing any row that
 * conflicts on a key. locationsCount reports how many rows have an id, getLocations reads the
 * earliest fixes by dateTime up to a given count, and deleteLocations removes the given rows,
 * matched only by id. Each write runs in its own transaction. Each read opens a cursor that is
 * closed, and its statement released, in a finally block.
 */
package com.landetro.express.database.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.dbo.Location;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation_replace;

  private final EntityDeletionOrUpdateAdapter<Location> __deletionAdapterOfLocation;

  private final RoomConverters __roomConverters = new RoomConverters();

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation_replace = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 8 below, with id last.
        return "INSERT OR REPLACE INTO `location` (`userId`,`dateTime`,`latitude`,`longitude`,`speed`,`altitude`,`accuracy`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        final String _tmp = __roomConverters.uuidToString(value.getUserId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // Coordinates, speed, altitude and accuracy are primitives and are always bound. Speed and
        // accuracy are read back as floats, so here they are widened to double.
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        stmt.bindDouble(5, value.getSpeed());
        stmt.bindDouble(6, value.getAltitude());
        stmt.bindDouble(7, value.getAccuracy());
        // A null id is bound as NULL rather than as a number.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.__deletionAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // Only id matters for deletion; the other fields of each Location are ignored.
        return "DELETE FROM `location` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        // A Location with a null id binds NULL, and "`id` = NULL" matches no row, so such an item
        // deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final List<Location> locations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any fix rolls back all of them.
      __insertionAdapterOfLocation_replace.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocations(final List<Location> locations) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each item and adds up the affected rows. Because
      // of the surrounding transaction, the batch commits or rolls back as a whole.
      _total +=__deletionAdapterOfLocation.handleMultiple(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int locationsCount() {
    // count(id) skips rows whose id is NULL.
    final String _sql = "SELECT count(id) FROM location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate gives one row; the else branch gives 0 if the cursor is empty.
      if(_cursor.moveToFirst()) {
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

  @Override
  public List<Location> getLocations(final int elementCount) {
    // Oldest first by the stored dateTime text, capped at elementCount. For example, 50 stored
    // rows and an elementCount of 20 return the 20 earliest. In SQLite a negative LIMIT removes
    // the cap.
    final String _sql = "SELECT * FROM location ORDER BY dateTime LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, elementCount);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Location _item;
        final UUID _tmpUserId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _tmpUserId = __roomConverters.stringToUUID(_tmp);
        final DateTime _tmpDateTime;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDateTime);
        _tmpDateTime = __roomConverters.stringToDateTime(_tmp_1);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        final Long _tmpId;
        // id is a nullable Long, so a NULL column becomes null here instead of being read with
        // getLong.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new Location(_tmpUserId,_tmpDateTime,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpAltitude,_tmpAccuracy,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Because this runs in finally, an exception in the row loop still closes the cursor and
      // returns the statement to Room's query pool.
      _cursor.close();
      _statement.release();
    }
  }
}
