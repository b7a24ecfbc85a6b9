/*
 * Writes ChangedEntities records into changed_entities with INSERT OR REPLACE, either one record
 * or a whole list, each write inside its own database transaction. One insertion adapter, built in
 * the constructor, holds the SQL and binds the four fields. It converts the UUID and the Joda
 * DateTime to strings through RoomConverters.
 */
package com.landetro.express.database.dao.set;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.dbo.ChangedEntities;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChangeEntitySetDao_Impl implements ChangeEntitySetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChangedEntities> __insertionAdapterOfChangedEntities_replace;

  private final RoomConverters __roomConverters = new RoomConverters();

  public ChangeEntitySetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChangedEntities_replace = new EntityInsertionAdapter<ChangedEntities>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that conflicts on a primary key or unique constraint deletes
        // the existing row and takes its place instead of failing.
        return "INSERT OR REPLACE INTO `changed_entities` (`id`,`changedEntityId`,`tableName`,`dateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangedEntities value) {
        // A null id is bound as SQL NULL rather than as a number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The changed entity's UUID and the DateTime are stored in their converter string forms.
        final String _tmp = __roomConverters.uuidToString(value.getChangedEntityId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTableName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTableName());
        }
        final String _tmp_1 = __roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
  }

  @Override
  public void saveChangedEntities(final List<ChangedEntities> changedEntities) {
    // Room's guard that this blocking write is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list goes in under one transaction. Either every row lands, or, if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
      __insertionAdapterOfChangedEntities_replace.insert(changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveChangedEntity(final ChangedEntities changedEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChangedEntities_replace.insert(changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
