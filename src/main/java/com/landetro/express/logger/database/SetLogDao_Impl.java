/*
 * Writes LogIndex and EnrichEntity rows through two Room insertion adapters, each binding one
 * entity's four fields to a prepared INSERT OR ABORT. Every public method runs its writes inside
 * one transaction, so a failing row undoes all writes of that call. The date goes through the
 * Converter, and insert wraps the parent class's insert in such a transaction.
 */
package com.landetro.express.logger.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SetLogDao_Impl extends SetLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogIndex> __insertionAdapterOfLogIndex;

  private final Converter __converter = new Converter();

  private final EntityInsertionAdapter<EnrichEntity> __insertionAdapterOfEnrichEntity;

  public SetLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogIndex = new EntityInsertionAdapter<LogIndex>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a LogIndex whose id already exists violates the primary key. The
        // statement throws, and the enclosing transaction is then rolled back.
        return "INSERT OR ABORT INTO `LogIndex` (`index`,`type`,`date`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogIndex value) {
        if (value.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIndex());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        final String _tmp;
        // A null from the Converter is bound as NULL, which the NOT NULL date column rejects, so
        // that insert fails.
        _tmp = __converter.dateTimeToString(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__insertionAdapterOfEnrichEntity = new EntityInsertionAdapter<EnrichEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `EnrichEntity` (`indexRef`,`key`,`value`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnrichEntity value) {
        if (value.getIndexRef() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIndexRef());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        // A null id is bound as NULL, so SQLite assigns the next AUTOINCREMENT id. A non-null id
        // that is already used aborts the insert.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insertLogIndex(final LogIndex logIndex) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogIndex.insert(logIndex);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction without setTransactionSuccessful having run rolls the insert back, which is
      // what happens when the insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void insertEnrichEntities(final List<EnrichEntity> enrichEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction. If the 4th of 5 fails, none of the 5 remain.
      __insertionAdapterOfEnrichEntity.insert(enrichEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LogIndex logIndex, final List<EnrichEntity> enrichEntities) {
    // Writes made inside the parent's insert join this transaction, so they are committed or
    // rolled back together.
    __db.beginTransaction();
    try {
      super.insert(logIndex, enrichEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
