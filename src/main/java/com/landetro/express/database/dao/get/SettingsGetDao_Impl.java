/*
 * Reads settings from catalog_settingMobileApplication, where each row is found by its description
 * text. Each lookup binds any argument into a pooled RoomSQLiteQuery, runs it through DBUtil and
 * reads at most the first row. It returns null, false or a caller-supplied default when nothing
 * matches. The blocking methods release their statement in a finally block after closing the
 * cursor. The Flowable keeps its statement across re-runs and frees it only when its Callable is
 * finalized. The shared RoomConverters instance turns MobileSettings and UUID values into the
 * strings stored in the table, and back.
 */
package com.landetro.express.database.dao.get;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import com.landetro.express.core.entities.enums.MobileSettings;
import com.landetro.express.database.converter.RoomConverters;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsGetDao_Impl implements SettingsGetDao {
  private final RoomDatabase __db;

  private final RoomConverters __roomConverters = new RoomConverters();

  public SettingsGetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Flowable<Integer> getLoggingLevelFlowable() {
    // The WHERE clause skips rows whose numericValue is null, so a setting present without a
    // number yields no row rather than a null one. There is no LIMIT, and only the first row the
    // cursor returns is read.
    final String _sql = "SELECT numericValue FROM catalog_settingMobileApplication WHERE description = 'LoggingLevel' AND numericValue IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // RxRoom reruns this Callable whenever a write invalidates catalog_settingMobileApplication,
    // so subscribers receive a fresh level after each change to that table.
    return RxRoom.createFlowable(__db, false, new String[]{"catalog_settingMobileApplication"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // No matching row gives null here, and the RxRoom Flowable does not emit nulls, so
            // subscribers see nothing until a matching row exists.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run of the query reuses this statement, so it cannot be released after one call.
      // It goes back to Room's pool only when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public boolean getSettingLogicValue(final MobileSettings setting) {
    final String _sql = "SELECT logicValue FROM catalog_settingMobileApplication WHERE description = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.fromMobileSettingEnumToString(setting);
    // A null setting binds SQL NULL, and description = NULL is never true, so the query finds no
    // row and the method returns false.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // Room's guard that this blocking read is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(0);
        // Any nonzero integer counts as true, so a stored 1 or 2 both give true and 0 gives false.
        // A missing row also gives false, so callers cannot tell an absent setting from a disabled
        // one.
        _result = _tmp_1 != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, which returns the statement to Room's pool; it
      // must not be touched afterwards.
      _statement.release();
    }
  }

  @Override
  public UUID getSettingIdByName(final String settingName) {
    final String _sql = "SELECT id FROM catalog_settingMobileApplication WHERE description = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches no description, so the result is null.
    if (settingName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, settingName);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UUID _result;
      if(_cursor.moveToFirst()) {
        final String _tmp;
        _tmp = _cursor.getString(0);
        // The id column holds the UUID as text, and the shared converter parses it back.
        _result = __roomConverters.stringToUUID(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getSettingNameById(final UUID settingId) {
    final String _sql = "SELECT description FROM catalog_settingMobileApplication WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The UUID is bound in its string form, the same form used when ids are stored.
    final String _tmp = __roomConverters.uuidToString(settingId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLongValueOrDefault(final MobileSettings setting, final long defaultValue) {
    // COALESCE falls back to the second bound value when the subquery finds no row, or only rows
    // with a null numericValue. For example, with no row for the setting and defaultValue 30 the
    // result is 30, while a stored numericValue of 120 gives 120.
    final String _sql = "SELECT COALESCE((SELECT numericValue FROM catalog_settingMobileApplication WHERE description = ? AND numericValue IS NOT NULL LIMIT 1), ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __roomConverters.fromMobileSettingEnumToString(setting);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // The default is bound at index 2, after the setting name, matching the order of the two
    // placeholders in the SQL.
    _statement.bindLong(_argIndex, defaultValue);
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
