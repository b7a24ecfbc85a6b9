/*
 * Answers whether a user may perform a named web action by joining the user to their role's web
 * actions in Room's SQLite database and reducing the match count to a boolean.
 */
package com.landetro.express.database.dao.get;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoleGetDao_Impl implements RoleGetDao {
  private final RoomDatabase __db;

  public RoleGetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public boolean isRoleAllowed(final String roleName, final String userName) {
    // The user name is compared case-insensitively through LOWER on both sides, while the second
    // argument must equal the web action name exactly; COUNT(*) > 0 yields 0 or 1.
    final String _sql = "SELECT COUNT(*) > 0 FROM catalog_user AS u JOIN catalog_roleWebactions AS rw ON rw.role = u.role JOIN enum_webActions AS wa ON wa.id = rw.webAction WHERE LOWER(u.userName) = LOWER(?) AND wa.name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null user name binds NULL, and LOWER(NULL) = LOWER(NULL) is never true, so no rows count
    // and the method returns false.
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex ++;
    if (roleName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roleName);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An aggregate query always returns one row, so the else branch only guards against an
      // unexpected empty cursor.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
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
}
