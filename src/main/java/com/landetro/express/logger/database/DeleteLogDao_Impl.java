/*
 * A Room DAO with one deletion adapter per table, each deleting rows by id. deleteLogIndexes runs
 * both lists in one transaction, so the LogIndex and EnrichEntity deletions are committed together
 * or rolled back together.
 */
package com.landetro.express.logger.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteLogDao_Impl implements DeleteLogDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<LogIndex> __deletionAdapterOfLogIndexAsLogIndex;

  private final EntityDeletionOrUpdateAdapter<EnrichEntity> __deletionAdapterOfEnrichEntity;

  public DeleteLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfLogIndexAsLogIndex = new EntityDeletionOrUpdateAdapter<LogIndex>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LogIndex` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogIndex value) {
        // A null id binds NULL, and since `id = NULL` is never true in SQL, such an entity deletes
        // no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfEnrichEntity = new EntityDeletionOrUpdateAdapter<EnrichEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EnrichEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnrichEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // EnrichEntity ids are numeric and bound as long, while LogIndex ids are bound as
          // strings.
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void deleteLogIndexes(final List<LogIndex> logIndexes,
      final List<EnrichEntity> enrichEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLogIndexAsLogIndex.handleMultiple(logIndexes);
      __deletionAdapterOfEnrichEntity.handleMultiple(enrichEntities);
      // Without this mark endTransaction rolls back, so an exception in the second adapter also
      // undoes the LogIndex deletions.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
