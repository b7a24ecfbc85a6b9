/*
 * Finds message templates whose type row in the template-type lookup table has a given name. The
 * enum argument is turned into its stored text by the shared converter and bound as the only
 * placeholder. The join then keeps catalog rows whose templateType id points at that lookup row.
 * Matching rows are mapped into MessageTemplate objects, and the cursor and pooled statement are
 * released in a finally block.
 */
package com.landetro.express.database.dao.get;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.landetro.express.core.entities.catalog.MessageTemplate;
import com.landetro.express.core.entities.enums.TemplateTypeEnum;
import com.landetro.express.database.converter.RoomConverters;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageTemplateDao_Impl implements MessageTemplateDao {
  private final RoomDatabase __db;

  private final RoomConverters __roomConverters = new RoomConverters();

  public MessageTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<MessageTemplate> getMessageTemplateByTypeId(final TemplateTypeEnum templateType) {
    // Deleted templates are not filtered out. The isDeleted flag is returned on each object for
    // the caller to check.
    final String _sql = "SELECT t.id, t.isDeleted, t.value, t.templateType FROM catalog_messageTemplates AS t JOIN enum_messageTemplateType AS y ON y.id = t.templateType WHERE y.name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.fromTemplateTypeEnumToString(templateType);
    // If the converter yields null for the enum, NULL is bound. Since y.name = NULL never matches,
    // the method then returns an empty list.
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
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "templateType");
      final List<MessageTemplate> _result = new ArrayList<MessageTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageTemplate _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // The integer flag maps NULL to null, 0 to false, and any other value, such as 1 or 2, to
        // true.
        _tmpIsDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final UUID _tmpTemplateType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTemplateType);
        // templateType stays a UUID reference to the lookup row. The enum name used for filtering
        // is not carried into the result objects.
        _tmpTemplateType = __roomConverters.stringToUUID(_tmp_3);
        _item = new MessageTemplate(_tmpId,_tmpIsDeleted,_tmpValue,_tmpTemplateType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
