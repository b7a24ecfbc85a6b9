/*
 * Room access to the chat_message table. insertMessages writes a whole list in one transaction,
 * and a row that conflicts on a key replaces the stored one. getMessages returns a paging
 * DataSource.Factory whose data sources read messages in pages, sorted by creationDate. UUID and
 * DateTime columns are turned into text and back through one RoomConverters instance.
 */
package com.landetro.express.database.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.dbo.ChatMessage;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage_replace;

  // Turns UUIDs and DateTimes into text for binding, and turns the text back into objects when
  // rows are read.
  private final RoomConverters __roomConverters = new RoomConverters();

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage_replace = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a message that conflicts with a stored row overwrites it instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `chat_message` (`id`,`content`,`creationDate`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // A conversion that gives null is bound as SQL NULL, because bindString cannot take null.
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        final String _tmp_1 = __roomConverters.dateTimeToString(value.getCreationDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // status is a primitive int, so it is always bound and has no null branch.
        stmt.bindLong(4, value.getStatus());
      }
    };
  }

  @Override
  public void insertMessages(final List<ChatMessage> messages) {
    // This throws if the call is made inside a suspending transaction. The list is then inserted
    // in one transaction, so an error part way through rolls back every row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessage_replace.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, ChatMessage> getMessages() {
    // Sorting is on the stored text of creationDate, in the form dateTimeToString writes it.
    final String _sql = "SELECT * FROM chat_message ORDER BY creationDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new DataSource.Factory<Integer, ChatMessage>() {
      @Override
      public LimitOffsetDataSource<ChatMessage> create() {
        // Each data source pages the query with LIMIT and OFFSET and watches chat_message. A write
        // to that table invalidates the source, and the pager then creates a fresh one from this
        // factory.
        return new LimitOffsetDataSource<ChatMessage>(__db, _statement, false, "chat_message") {
          @Override
          protected List<ChatMessage> convertRows(Cursor _cursor) {
            // Column indexes are looked up once per page; a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ChatMessage _item;
              final UUID _tmpId;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfId);
              _tmpId = __roomConverters.stringToUUID(_tmp);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final DateTime _tmpCreationDate;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate);
              _tmpCreationDate = __roomConverters.stringToDateTime(_tmp_1);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              // Rows are added in cursor order, which keeps the creationDate order within the
              // page.
              _item = new ChatMessage(_tmpId,_tmpContent,_tmpCreationDate,_tmpStatus);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
