/*
 * Room DAO that writes edited document positions and change-log rows to SQLite. One update adapter
 * turns each EventServicesMaterials into an UPDATE OR REPLACE keyed by id. One insertion adapter
 * writes ChangedEntities rows with INSERT OR REPLACE. Both adapters share one RoomConverters
 * instance, which turns UUID, BigDecimal and date-time values into strings. Each public write
 * method wraps its adapter call in a begin / setTransactionSuccessful / end sequence.
 * updateNomenclatureInTransaction opens an outer transaction around the superclass body, so any
 * writes that body makes commit or roll back together.
 */
package com.landetro.express.database.dao.set;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.dbo.ChangedEntities;
import com.landetro.express.database.entities.documents.EventServicesMaterials;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureSetDao_Impl extends NomenclatureSetDao {
  // The database that every adapter statement and transaction in this DAO runs against.
  private final RoomDatabase __db;

  // The adapter compiles its statement against __db; handleMultiple binds each list item in turn
  // and returns the total count of rows changed.
  private final EntityDeletionOrUpdateAdapter<EventServicesMaterials> __updateAdapterOfEventServicesMaterials;

  private final EntityInsertionAdapter<ChangedEntities> __insertionAdapterOfChangedEntities_replace;

  // A single converter instance serves both adapters, so every column of the same type is turned
  // into text the same way.
  private final RoomConverters __roomConverters = new RoomConverters();

  public NomenclatureSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfEventServicesMaterials = new EntityDeletionOrUpdateAdapter<EventServicesMaterials>(__db) {
      @Override
      public String createQuery() {
        // The 18 SET columns take parameters 1-18 and the WHERE id takes parameter 19, so bind
        // must fill them in exactly this order. OR REPLACE means a unique-constraint clash
        // replaces the conflicting row instead of failing the update.
        return "UPDATE OR REPLACE `document_eventServicesMaterials` SET `id` = ?,`ref` = ?,`sku` = ?,`price` = ?,`discount` = ?,`amountPlan` = ?,`sumPlan` = ?,`amountFact` = ?,`sumFact` = ?,`ts` = ?,`orderId` = ?,`paidSum` = ?,`lineNumber` = ?,`isDeleted` = ?,`changeReasonId` = ?,`nomenclatureCode` = ?,`customsDeclaration` = ?,`countryCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventServicesMaterials value) {
        // A converted value that comes back null is bound as SQL NULL, so an absent field clears
        // its column rather than being skipped.
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.uuidToString(value.getSku());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // Money and quantity fields are stored as their BigDecimal string form, which keeps the
        // exact digits and scale instead of a floating-point approximation.
        final String _tmp_3 = __roomConverters.bigDecimalToString(value.getPrice());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.bigDecimalToString(value.getDiscount());
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_4);
        }
        final String _tmp_5 = __roomConverters.bigDecimalToString(value.getAmountPlan());
        if (_tmp_5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_5);
        }
        final String _tmp_6 = __roomConverters.bigDecimalToString(value.getSumPlan());
        if (_tmp_6 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_6);
        }
        final String _tmp_7 = __roomConverters.bigDecimalToString(value.getAmountFact());
        if (_tmp_7 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_7);
        }
        final String _tmp_8 = __roomConverters.bigDecimalToString(value.getSumFact());
        if (_tmp_8 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_8);
        }
        final String _tmp_9 = __roomConverters.uuidToString(value.getTs());
        if (_tmp_9 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_9);
        }
        final String _tmp_10 = __roomConverters.uuidToString(value.getOrderId());
        if (_tmp_10 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_10);
        }
        final String _tmp_11 = __roomConverters.bigDecimalToString(value.getPaidSum());
        if (_tmp_11 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_11);
        }
        // lineNumber is bound as an integer, and a null Integer becomes NULL.
        if (value.getLineNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLineNumber());
        }
        // The Boolean flag is stored as 1 or 0, with null kept as NULL; for example, true binds 1
        // at position 14.
        final Integer _tmp_12 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_12 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_12);
        }
        final String _tmp_13 = __roomConverters.uuidToString(value.getChangeReasonId());
        if (_tmp_13 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_13);
        }
        if (value.getNomenclatureCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNomenclatureCode());
        }
        if (value.getCustomsDeclaration() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCustomsDeclaration());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCountryCode());
        }
        // The id is bound a second time for the WHERE clause. A position whose id converts to null
        // matches no row, because id = NULL is never true, so that row is left unchanged.
        final String _tmp_14 = __roomConverters.uuidToString(value.getId());
        if (_tmp_14 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_14);
        }
      }
    };
    this.__insertionAdapterOfChangedEntities_replace = new EntityInsertionAdapter<ChangedEntities>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1-4 follow the column list, and a row whose key matches an existing one
        // replaces it.
        return "INSERT OR REPLACE INTO `changed_entities` (`id`,`changedEntityId`,`tableName`,`dateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangedEntities value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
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
        // The date-time goes through the shared converter, so it is stored as text in the
        // converter's format.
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
  public void updateNomenclatureInTransaction(final List<EventServicesMaterials> positions, final List<ChangedEntities> changedEntities) {
    // This is the outer transaction: the superclass body runs inside it, and nothing commits
    // unless that body returns without throwing. endTransaction in finally rolls back otherwise.
    __db.beginTransaction();
    try {
      super.updateNomenclatureInTransaction(positions, changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNomenclature(final List<EventServicesMaterials> positions) {
    // Room rejects this blocking call when the thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // All positions are updated in one transaction, so a failure on any item rolls back the
      // items before it.
      _total +=__updateAdapterOfEventServicesMaterials.handleMultiple(positions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveChangedEntities(final List<ChangedEntities> changedEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any row undoes the rows
      // already inserted.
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
      // This is the single-row form of saveChangedEntities, with the same replace-on-conflict
      // rule.
      __insertionAdapterOfChangedEntities_replace.insert(changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
