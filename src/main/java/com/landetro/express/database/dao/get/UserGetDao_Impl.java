/*
 * Looks up users in catalog_user by user name. Matching ignores case because SQLite LOWER is
 * applied to both the column and the bound argument. One method only tests existence through a
 * COUNT. The other two read the first matching row, resolve its nineteen columns by name and build
 * a User, converting text ids to UUIDs and nullable integer flags to three-state Booleans. The
 * blocking variant returns null when no user matches. The Single variant defers the query until
 * subscription and signals EmptyResultSetException instead, since a Single cannot emit null.
 * Blocking calls release their statement in finally, while the Single releases it when its
 * Callable is finalized.
 */
package com.landetro.express.database.dao.get;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.catalogs.User;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserGetDao_Impl implements UserGetDao {
  private final RoomDatabase __db;

  private final RoomConverters __roomConverters = new RoomConverters();

  public UserGetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public boolean isUserExist(final String userName) {
    // COUNT(*) > 0 is an aggregate, so the query always returns one row holding 0 or 1. For
    // example, a stored 'Admin' and the argument 'admin' both lower to 'admin' and give 1.
    // SQLite's built-in LOWER folds only ASCII letters, so names that differ in the case of
    // non-ASCII letters do not match.
    final String _sql = "SELECT COUNT(*) > 0 FROM catalog_user WHERE LOWER(userName) = LOWER(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and comparing against LOWER(NULL) is never true, so the count is 0
    // and the method returns false.
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex ++;
    // Room's guard that this blocking read is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // The comparison yields 1 or 0, which becomes true or false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User getCurrentUserByUserName(final String userName) {
    // LIMIT 1 keeps one row when several stored names differ only in case. Without ORDER BY,
    // SQLite does not promise which of them is returned.
    final String _sql = "SELECT * FROM catalog_user WHERE LOWER(userName) = LOWER(?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches no row, so the result is null.
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name because SELECT * gives no fixed order. Any renamed or dropped
      // column makes getColumnIndexOrThrow throw before the row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfUserDb = CursorUtil.getColumnIndexOrThrow(_cursor, "userDb");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfAspNetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aspNetUserId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
      final User _result;
      if(_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        // The id is stored as text and parsed into a UUID by the shared converter.
        _tmpId = __roomConverters.stringToUUID(_tmp);
        final Long _tmpTimestamp;
        // Timestamps are nullable Longs, so the isNull check keeps a NULL column as null instead
        // of reading it as 0.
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
        final Boolean _tmpIsDeleted;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // Three-state mapping: NULL stays null, 0 becomes false and any other integer becomes
        // true. For example, a stored 1 gives TRUE.
        _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpDeletionMark;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletionMark)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDeletionMark);
        }
        _tmpDeletionMark = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpPredefined;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPredefined)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPredefined);
        }
        _tmpPredefined = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpDescription;
        // Text columns go straight through getString, so a NULL column reaches User as null.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpUserDb;
        _tmpUserDb = _cursor.getString(_cursorIndexOfUserDb);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final UUID _tmpUserId;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserId);
        // userId, role and position also hold UUIDs as text and are parsed the same way as id.
        _tmpUserId = __roomConverters.stringToUUID(_tmp_4);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final UUID _tmpRole;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfRole);
        _tmpRole = __roomConverters.stringToUUID(_tmp_5);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        final String _tmpAspNetUserId;
        _tmpAspNetUserId = _cursor.getString(_cursorIndexOfAspNetUserId);
        final UUID _tmpPosition;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfPosition);
        _tmpPosition = __roomConverters.stringToUUID(_tmp_6);
        final String _tmpInn;
        _tmpInn = _cursor.getString(_cursorIndexOfInn);
        // Arguments follow the User constructor's parameter order. Several neighbours share a type
        // (String, UUID, Long, Boolean), so reordering either side would swap fields without a
        // compile error.
        _result = new User(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpDescription,_tmpCode,_tmpUserName,_tmpPassword,_tmpUserDb,_tmpEmail,_tmpUserId,_tmpPhone,_tmpRole,_tmpLanguage,_tmpAspNetUserId,_tmpPosition,_tmpInn);
      } else {
        // No matching user gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<User> getCurrentUserByUserNameSingle(final String userName) {
    final String _sql = "SELECT * FROM catalog_user WHERE LOWER(userName) = LOWER(?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex ++;
    // createSingle runs the Callable only when the Single is subscribed, and again on each new
    // subscription. The name is already bound at this point, so every run uses the same argument.
    return RxRoom.createSingle(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
          final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfUserDb = CursorUtil.getColumnIndexOrThrow(_cursor, "userDb");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAspNetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aspNetUserId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
          final User _result;
          // This row mapping repeats getCurrentUserByUserName's, so a change to the User columns
          // or constructor has to be made in both places.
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
            final Boolean _tmpIsDeleted;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpDeletionMark;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeletionMark)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeletionMark);
            }
            _tmpDeletionMark = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpPredefined;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPredefined)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfPredefined);
            }
            _tmpPredefined = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpUserDb;
            _tmpUserDb = _cursor.getString(_cursorIndexOfUserDb);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final UUID _tmpUserId;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfUserId);
            _tmpUserId = __roomConverters.stringToUUID(_tmp_4);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final UUID _tmpRole;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfRole);
            _tmpRole = __roomConverters.stringToUUID(_tmp_5);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpAspNetUserId;
            _tmpAspNetUserId = _cursor.getString(_cursorIndexOfAspNetUserId);
            final UUID _tmpPosition;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfPosition);
            _tmpPosition = __roomConverters.stringToUUID(_tmp_6);
            final String _tmpInn;
            _tmpInn = _cursor.getString(_cursorIndexOfInn);
            _result = new User(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpDescription,_tmpCode,_tmpUserName,_tmpPassword,_tmpUserDb,_tmpEmail,_tmpUserId,_tmpPhone,_tmpRole,_tmpLanguage,_tmpAspNetUserId,_tmpPosition,_tmpInn);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes an EmptyResultSetException that
          // carries the SQL text and reaches subscribers through onError.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive the method because the query runs later, possibly more than
      // once. It is released only when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
