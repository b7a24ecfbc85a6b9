/*
 * Stores and reads document_eventServicesMaterials lines, logs rows in changed_entities, and reads
 * items from catalog_rim, all on top of a Room database. Each write method uses one of three
 * statement adapters built once in the constructor. These adapters bind entity fields by position,
 * passing UUIDs, decimals and date-times through one shared RoomConverters instance, and each
 * write runs in its own transaction. Each read takes a pooled RoomSQLiteQuery, binds its arguments
 * the same way, walks a cursor column by column, and then releases the statement. Blocking reads
 * return lists or a nullable object. The RxJava variants delay the query until subscription and
 * report an empty single-row result as an error.
 */
package com.landetro.express.database.dao.deprecated;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landetro.express.core.entities.nomenclature.EventServiceShortInformation;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.catalogs.GoodsAndServices;
import com.landetro.express.database.entities.dbo.ChangedEntities;
import com.landetro.express.database.entities.documents.EventServicesMaterials;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Final subclass that supplies every query and write the parent declares. It also wraps the
 * parent's own compound methods in transactions, so their several statements commit or roll back
 * as one unit. Apart from final fields set at construction, it keeps no state of its own between
 * calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventServicesMaterialsDao_Impl extends EventServicesMaterialsDao {
  // Database that every adapter, transaction and cursor query in this class goes through. It is
  // the same object handed to each adapter's constructor, so all of them share one connection pool
  // and one transaction context.
  private final RoomDatabase __db;

  // Prepared insert for change-log rows. It compiles its SQL once, reuses the statement on later
  // calls and binds four columns each time.
  private final EntityInsertionAdapter<ChangedEntities> __insertionAdapterOfChangedEntities;

  // Insert adapter for document lines that binds all eighteen columns on every call. When a row is
  // replaced, a field left null on the entity is written as NULL; the stored value is not kept.
  private final EntityInsertionAdapter<EventServicesMaterials> __insertionAdapterOfEventServicesMaterials;

  // Update adapter whose statement sets all eighteen columns and matches the row by id. As with
  // the insert, null fields are written as NULL rather than skipped, so a partly filled entity
  // clears the columns it lacks.
  private final EntityDeletionOrUpdateAdapter<EventServicesMaterials> __updateAdapterOfEventServicesMaterials;

  // One converter instance shared by the three adapters and every query, turning UUID, BigDecimal
  // and date-time values into stored text and back. Writes and reads must use matching
  // conversions, or a value written here would not parse back into the same object.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Builds the three write adapters against the given database before any method can use them.
  // Each anonymous adapter reads __roomConverters from this instance at bind time, so all
  // conversions go through the one shared converter.
  public EventServicesMaterialsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChangedEntities = new EntityInsertionAdapter<ChangedEntities>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when the new row collides with an existing one on a primary
        // or unique key, SQLite deletes the old row and inserts this one instead of failing. The
        // four placeholders are filled in order by bind below.
        return "INSERT OR REPLACE INTO `changed_entities` (`id`,`changedEntityId`,`tableName`,`dateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangedEntities value) {
        // A null id is bound as SQL NULL. Otherwise the boxed value is unboxed to a long for
        // position 1.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp;
        // The target UUID is stored as text. The converter's result decides between NULL and a
        // string, so whatever uuidToString returns for a given input ends up in column 2
        // unchanged.
        _tmp = __roomConverters.uuidToString(value.getChangedEntityId());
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
        final String _tmp_1;
        // The date-time goes through dateTimeToString and is bound as text at position 4, or as
        // NULL when the converter yields null. Any code reading this table must parse that same
        // text form.
        _tmp_1 = __roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfEventServicesMaterials = new EntityInsertionAdapter<EventServicesMaterials>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholder order must stay aligned with bind below: position 1 is
        // id, 2 is ref, and so on up to 18 for countryCode. A column added here without the
        // matching bind step, or bound out of order, would put values into the wrong columns
        // without any error.
        return "INSERT OR REPLACE INTO `document_eventServicesMaterials` (`id`,`ref`,`sku`,`price`,`discount`,`amountPlan`,`sumPlan`,`amountFact`,`sumFact`,`ts`,`orderId`,`paidSum`,`lineNumber`,`isDeleted`,`changeReasonId`,`nomenclatureCode`,`customsDeclaration`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventServicesMaterials value) {
        // Every UUID field is turned into text before binding, and a null converter result becomes
        // SQL NULL. The same pattern repeats for positions 1 to 3, 10, 11 and 15.
        final String _tmp;
        _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomConverters.uuidToString(value.getSku());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3;
        // Price, discount, amounts and sums are stored as text from bigDecimalToString rather than
        // as floating-point numbers, which keeps the decimal digits as given. It also means the
        // SQL filters in the receipt queries compare these columns as strings, not as numbers.
        _tmp_3 = __roomConverters.bigDecimalToString(value.getPrice());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __roomConverters.bigDecimalToString(value.getDiscount());
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __roomConverters.bigDecimalToString(value.getAmountPlan());
        if (_tmp_5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __roomConverters.bigDecimalToString(value.getSumPlan());
        if (_tmp_6 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __roomConverters.bigDecimalToString(value.getAmountFact());
        if (_tmp_7 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __roomConverters.bigDecimalToString(value.getSumFact());
        if (_tmp_8 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __roomConverters.uuidToString(value.getTs());
        if (_tmp_9 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __roomConverters.uuidToString(value.getOrderId());
        if (_tmp_10 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __roomConverters.bigDecimalToString(value.getPaidSum());
        if (_tmp_11 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_11);
        }
        // lineNumber is a nullable Integer. It is bound as a long when present and as NULL
        // otherwise.
        if (value.getLineNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLineNumber());
        }
        // The nullable Boolean isDeleted is stored as integer 1 or 0, with null kept as NULL, so
        // all three states survive a round trip. The readers below treat any nonzero stored value
        // as true.
        final Integer _tmp_12;
        if (value.isDeleted() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = __roomConverters.uuidToString(value.getChangeReasonId());
        if (_tmp_13 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_13);
        }
        // The last three fields are plain strings. They are bound directly, with null mapped to
        // SQL NULL.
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
      }
    };
    this.__updateAdapterOfEventServicesMaterials = new EntityDeletionOrUpdateAdapter<EventServicesMaterials>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE puts every column in SET and the id in WHERE. If the new values clash
        // with another row on a unique key, SQLite removes that other row instead of aborting.
        // Because id is both set and matched from the same getter, the statement can only change
        // the row the entity already names.
        return "UPDATE OR REPLACE `document_eventServicesMaterials` SET `id` = ?,`ref` = ?,`sku` = ?,`price` = ?,`discount` = ?,`amountPlan` = ?,`sumPlan` = ?,`amountFact` = ?,`sumFact` = ?,`ts` = ?,`orderId` = ?,`paidSum` = ?,`lineNumber` = ?,`isDeleted` = ?,`changeReasonId` = ?,`nomenclatureCode` = ?,`customsDeclaration` = ?,`countryCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventServicesMaterials value) {
        // Positions 1 to 18 mirror the insert binding step for step. Keep the two bind methods in
        // step whenever a column is added, renamed or reordered.
        final String _tmp;
        _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomConverters.uuidToString(value.getSku());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __roomConverters.bigDecimalToString(value.getPrice());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __roomConverters.bigDecimalToString(value.getDiscount());
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __roomConverters.bigDecimalToString(value.getAmountPlan());
        if (_tmp_5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __roomConverters.bigDecimalToString(value.getSumPlan());
        if (_tmp_6 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __roomConverters.bigDecimalToString(value.getAmountFact());
        if (_tmp_7 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __roomConverters.bigDecimalToString(value.getSumFact());
        if (_tmp_8 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __roomConverters.uuidToString(value.getTs());
        if (_tmp_9 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __roomConverters.uuidToString(value.getOrderId());
        if (_tmp_10 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __roomConverters.bigDecimalToString(value.getPaidSum());
        if (_tmp_11 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_11);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLineNumber());
        }
        final Integer _tmp_12;
        if (value.isDeleted() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = __roomConverters.uuidToString(value.getChangeReasonId());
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
        final String _tmp_14;
        // Position 19 fills the WHERE clause with the same id again. An entity whose id matches no
        // row changes nothing and raises no error.
        _tmp_14 = __roomConverters.uuidToString(value.getId());
        if (_tmp_14 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_14);
        }
      }
    };
  }

  // Inserts one change-log row in its own transaction. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back, so the method
  // either stores the row or propagates the failure.
  @Override
  public void addChangedEntity(final ChangedEntities changedEntity) {
    __db.assertNotSuspendingTransaction();
    // The order matters: begin, write, mark success, then end in finally. endTransaction always
    // runs so the connection is never left holding an open transaction, and it commits only when
    // the success mark was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChangedEntities.insert(changedEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every entry is stored or none is. An
  // empty list opens and commits a transaction without writing anything.
  @Override
  public void addListChangedEntities(final List<ChangedEntities> changedEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChangedEntities.insert(changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one document line with INSERT OR REPLACE inside a transaction. A line whose key already
  // exists is replaced with every column taken from the given object.
  @Override
  public void insert(final EventServicesMaterials eventServicesMaterials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventServicesMaterials.insert(eventServicesMaterials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update statement once per element inside this single transaction.
  // Elements whose id matches no row are skipped silently, and a failure on any element rolls back
  // the earlier ones too.
  @Override
  public void update(final List<EventServicesMaterials> listOfEventServices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventServicesMaterials.handleMultiple(listOfEventServices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one line matched by its id. handle returns an affected-row count, which is dropped
  // here, so callers cannot tell whether a row was found.
  @Override
  public void update(final EventServicesMaterials eventServicesAndMaterials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventServicesMaterials.handle(eventServicesAndMaterials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the parent's implementation in a transaction, so the reads and writes it makes through
  // this DAO commit together or roll back together when it throws. Writes made inside it, such as
  // the update methods above, nest in this transaction. On Android, a nested transaction that ends
  // without being marked successful makes the outer one roll back as well.
  @Override
  public void updateEventServicesMaterials(final List<EventServicesMaterials> list) {
    __db.beginTransaction();
    try {
      super.updateEventServicesMaterials(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity form of the method above, with the same transaction wrapping. Everything the
  // parent method does for currentOrderMaterials becomes visible only after the commit.
  @Override
  public void updateEventServicesMaterials(final EventServicesMaterials currentOrderMaterials) {
    __db.beginTransaction();
    try {
      super.updateEventServicesMaterials(currentOrderMaterials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent's logic for adding a position, given the document ref, item sku, change
  // reason, price and amount, inside one transaction. If any step throws, the document is left as
  // it was before the call.
  @Override
  public void addGoodsOrServiceToOrder(final UUID ref, final UUID sku, final UUID changeReasonId,
      final BigDecimal price, final BigDecimal amount) {
    __db.beginTransaction();
    try {
      super.addGoodsOrServiceToOrder(ref, sku, changeReasonId, price, amount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent's logic for removing a position from the document ref with the given change
  // reason, inside one transaction, so a partial removal is never committed.
  @Override
  public void deleteOrderPosition(final UUID ref, final UUID changeReasonId) {
    __db.beginTransaction();
    try {
      super.deleteOrderPosition(ref, changeReasonId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every line whose ref equals the given UUID. The query has no ORDER BY, so the order is
  // not guaranteed. No match gives an empty list, never null.
  @Override
  public List<EventServicesMaterials> getEventServicesAndMaterials(final UUID ref) {
    final String _sql = "SELECT *\nFROM document_eventServicesMaterials\nWHERE ref = ?";
    // acquire takes a statement from Room's shared pool sized for one argument. The release in the
    // finally block below hands it back, whether mapping succeeds or throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // If the converter turns ref into null, NULL is bound. Since ref = NULL is never true in SQL,
    // the result is then an empty list.
    _tmp = __roomConverters.uuidToString(ref);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is used as returned rather than copied, and null means no
    // cancellation signal. The cursor is read directly and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow throws
      // when a column is missing, so a table lacking any of these eighteen columns fails here
      // instead of producing partly filled objects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfAmountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPlan");
      final int _cursorIndexOfSumPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPlan");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "sumFact");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPaidSum = CursorUtil.getColumnIndexOrThrow(_cursor, "paidSum");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfChangeReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "changeReasonId");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfCustomsDeclaration = CursorUtil.getColumnIndexOrThrow(_cursor, "customsDeclaration");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      // getCount sizes the list in advance. The cursor is then walked forward once, building one
      // entity per row.
      final List<EventServicesMaterials> _result = new ArrayList<EventServicesMaterials>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterials _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpRef;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpSku;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSku);
        _tmpSku = __roomConverters.stringToUUID(_tmp_3);
        final BigDecimal _tmpPrice;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_4);
        final BigDecimal _tmpDiscount;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDiscount);
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpAmountPlan;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAmountPlan);
        _tmpAmountPlan = __roomConverters.stringToBigDecimal(_tmp_6);
        final BigDecimal _tmpSumPlan;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSumPlan);
        _tmpSumPlan = __roomConverters.stringToBigDecimal(_tmp_7);
        final BigDecimal _tmpAmountFact;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_8);
        final BigDecimal _tmpSumFact;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfSumFact);
        _tmpSumFact = __roomConverters.stringToBigDecimal(_tmp_9);
        final UUID _tmpTs;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTs);
        _tmpTs = __roomConverters.stringToUUID(_tmp_10);
        final UUID _tmpOrderId;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_11);
        final BigDecimal _tmpPaidSum;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfPaidSum);
        _tmpPaidSum = __roomConverters.stringToBigDecimal(_tmp_12);
        // isNull is checked first because getInt cannot express NULL. A NULL lineNumber therefore
        // stays null instead of turning into a number.
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        // Two-step boolean decode: NULL stays null, 0 becomes false, and any other integer, for
        // example 1 or 2, becomes true.
        final Boolean _tmpIsDeleted;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        if (_tmp_13 == null) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _tmp_13 != 0;
        }
        final UUID _tmpChangeReasonId;
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfChangeReasonId);
        _tmpChangeReasonId = __roomConverters.stringToUUID(_tmp_14);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpCustomsDeclaration;
        _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        // Constructor arguments follow the table's column order. Swapping two arguments of the
        // same type, such as sumPlan and sumFact, would still compile but would store the values
        // in the wrong fields.
        _item = new EventServicesMaterials(_tmpId,_tmpRef,_tmpSku,_tmpPrice,_tmpDiscount,_tmpAmountPlan,_tmpSumPlan,_tmpAmountFact,_tmpSumFact,_tmpTs,_tmpOrderId,_tmpPaidSum,_tmpLineNumber,_tmpIsDeleted,_tmpChangeReasonId,_tmpNomenclatureCode,_tmpCustomsDeclaration,_tmpCountryCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds receipt lines for one document by joining its lines to catalog_rim on sku. Each row
  // carries the catalog id, description, a label, the catalog unit, the line price, the actual
  // amount and the service flag. Because this is an inner join, lines whose sku has no catalog
  // entry are dropped.
  @Override
  public List<OrderReceipt> getOrderReceipt(final UUID documentId) {
    // The CASE picks the first fixed label when rim.service is 1 and the second for any other
    // value, NULL included. rim.unit is returned under the alias measurePrecision. desm and deSM
    // name the same table, since SQLite identifiers ignore case. The filter compares stored text,
    // so a line with price '150.00' and amountFact '0' is left out, while one with '150.00' and
    // '2' is kept.
    final String _sql = "SELECT\n  rim.id,\n  rim.description,\n  CASE WHEN rim.service = 1\n    THEN 'Услуга'\n  ELSE 'Товар' END AS measureName,\n  rim.unit         AS measurePrecision,\n  desm.price,\n  desm.amountFact,\n  rim.service\nFROM document_eventServicesMaterials AS deSM\n  JOIN\n  catalog_rim AS rim\n    ON deSM.sku = rim.id\n\nWHERE deSM.ref = ?\n      and deSM.price <> '0.00'\n      and deSM.price <> '0'\n      and deSM.amountFact <> '0.00'\n      and deSM.amountFact <> '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __roomConverters.uuidToString(documentId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMeasureName = CursorUtil.getColumnIndexOrThrow(_cursor, "measureName");
      final int _cursorIndexOfMeasurePrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "measurePrecision");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
      // The result list is sized from the row count. Each row becomes one OrderReceipt, in the
      // order SQLite returns them.
      final List<OrderReceipt> _result = new ArrayList<OrderReceipt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderReceipt _item;
        final UUID _tmpId;
        final String _tmp_1;
        // The id here is the catalog item's id from rim.id, not the document line's id.
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpMeasureName;
        _tmpMeasureName = _cursor.getString(_cursorIndexOfMeasureName);
        final String _tmpMeasurePrecision;
        // measurePrecision is read as a plain string, because it holds the catalog unit column
        // unchanged.
        _tmpMeasurePrecision = _cursor.getString(_cursorIndexOfMeasurePrecision);
        final BigDecimal _tmpPrice;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_2);
        final BigDecimal _tmpAmountFact;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_3);
        // service goes into a primitive boolean without a NULL check, unlike the nullable flags
        // elsewhere. A stored 1 reads as true and 0 as false.
        final boolean _tmpService;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfService);
        _tmpService = _tmp_4 != 0;
        _item = new OrderReceipt(_tmpId,_tmpDescription,_tmpMeasureName,_tmpMeasurePrecision,_tmpPrice,_tmpAmountFact,_tmpService);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query and mapping as getOrderReceipt, but deferred. The argument is bound now, and the
  // query runs each time the Single is subscribed to, on the subscribing thread unless a scheduler
  // is applied. An empty match emits an empty list rather than an error.
  @Override
  public Single<List<OrderReceipt>> getOrderReceiptSingle(final UUID documentId) {
    final String _sql = "SELECT\n  rim.id,\n  rim.description,\n  CASE WHEN rim.service = 1\n    THEN 'Услуга'\n  ELSE 'Товар' END AS measureName,\n  rim.unit         AS measurePrecision,\n  desm.price,\n  desm.amountFact,\n  rim.service\nFROM document_eventServicesMaterials AS deSM\n  JOIN\n  catalog_rim AS rim\n    ON deSM.sku = rim.id\n\nWHERE deSM.ref = ?\n      and deSM.price <> '0.00'\n      and deSM.price <> '0'\n      and deSM.amountFact <> '0.00'\n      and deSM.amountFact <> '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __roomConverters.uuidToString(documentId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The callable captures the bound statement and reuses it on every subscription. That is why
    // the statement is released only in finalize, not after each run.
    return RxRoom.createSingle(new Callable<List<OrderReceipt>>() {
      @Override
      public List<OrderReceipt> call() throws Exception {
        // Only the cursor is closed after each run. The statement stays bound so a later
        // subscription can run the same query again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMeasureName = CursorUtil.getColumnIndexOrThrow(_cursor, "measureName");
          final int _cursorIndexOfMeasurePrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "measurePrecision");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
          final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
          final List<OrderReceipt> _result = new ArrayList<OrderReceipt>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderReceipt _item;
            final UUID _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_1);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpMeasureName;
            _tmpMeasureName = _cursor.getString(_cursorIndexOfMeasureName);
            final String _tmpMeasurePrecision;
            _tmpMeasurePrecision = _cursor.getString(_cursorIndexOfMeasurePrecision);
            final BigDecimal _tmpPrice;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_2);
            final BigDecimal _tmpAmountFact;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAmountFact);
            _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_3);
            final boolean _tmpService;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfService);
            _tmpService = _tmp_4 != 0;
            _item = new OrderReceipt(_tmpId,_tmpDescription,_tmpMeasureName,_tmpMeasurePrecision,_tmpPrice,_tmpAmountFact,_tmpService);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to the pool once the callable can no longer be reached. Releasing it
      // after the first run would leave later subscriptions with a statement no longer held by
      // this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the lines of one document whose catalog item is a service when isService is true, or a
  // good when false. Items flagged deleted or marked for deletion are skipped. The join starts
  // from catalog_rim, so lines with no matching catalog entry are left out.
  @Override
  public List<EventServicesMaterials> getEventServicesOrMaterials(final UUID ref,
      final boolean isService) {
    // Only fourteen columns are selected, which is why the entity is built with null for the last
    // four fields. In SQL, NULL <> 1 yields NULL, so an item whose deletionMark or isDeleted is
    // NULL is excluded along with those set to 1.
    final String _sql = "SELECT ESM.id,\n       ESM.ref,\n       ESM.sku,\n       ESM.price,\n       ESM.discount,\n       ESM.amountPlan,\n       ESM.sumPlan,\n       ESM.amountFact,\n       ESM.sumFact,\n       ESM.ts,\n       ESM.orderId,\n       ESM.paidSum,\n       ESM.lineNumber,\n       ESM.isDeleted\nFROM catalog_rim AS rim\n            JOIN document_eventServicesMaterials AS ESM ON ESM.sku == rim.id\nWHERE rim.deletionMark <> 1\n  AND rim.isDeleted <> 1\n  AND ref = ?\n  AND rim.service = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __roomConverters.uuidToString(ref);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final int _tmp_1;
    // isService becomes 1 or 0 to match how the service flag is stored in catalog_rim.
    _tmp_1 = isService ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfAmountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPlan");
      final int _cursorIndexOfSumPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPlan");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "sumFact");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPaidSum = CursorUtil.getColumnIndexOrThrow(_cursor, "paidSum");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // Only the fourteen selected columns are looked up. Asking for changeReasonId here would
      // throw, because the result set does not contain it.
      final List<EventServicesMaterials> _result = new ArrayList<EventServicesMaterials>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterials _item;
        final UUID _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpRef;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_3);
        final UUID _tmpSku;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSku);
        _tmpSku = __roomConverters.stringToUUID(_tmp_4);
        final BigDecimal _tmpPrice;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpDiscount;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDiscount);
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_6);
        final BigDecimal _tmpAmountPlan;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAmountPlan);
        _tmpAmountPlan = __roomConverters.stringToBigDecimal(_tmp_7);
        final BigDecimal _tmpSumPlan;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSumPlan);
        _tmpSumPlan = __roomConverters.stringToBigDecimal(_tmp_8);
        final BigDecimal _tmpAmountFact;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_9);
        final BigDecimal _tmpSumFact;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfSumFact);
        _tmpSumFact = __roomConverters.stringToBigDecimal(_tmp_10);
        final UUID _tmpTs;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfTs);
        _tmpTs = __roomConverters.stringToUUID(_tmp_11);
        final UUID _tmpOrderId;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_12);
        final BigDecimal _tmpPaidSum;
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfPaidSum);
        _tmpPaidSum = __roomConverters.stringToBigDecimal(_tmp_13);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final Boolean _tmpIsDeleted;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        if (_tmp_14 == null) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _tmp_14 != 0;
        }
        // The last four arguments are null because those columns are not in the result. Writing
        // such an object back through update would set changeReasonId, nomenclatureCode,
        // customsDeclaration and countryCode to NULL, since the update binds every field.
        _item = new EventServicesMaterials(_tmpId,_tmpRef,_tmpSku,_tmpPrice,_tmpDiscount,_tmpAmountPlan,_tmpSumPlan,_tmpAmountFact,_tmpSumFact,_tmpTs,_tmpOrderId,_tmpPaidSum,_tmpLineNumber,_tmpIsDeleted,null,null,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one line by id. LIMIT 1 together with moveToFirst means at most one row is read. When
  // no row matches, the method returns null rather than throwing.
  @Override
  public EventServicesMaterials getEventServiceOrMaterial(final UUID id) {
    final String _sql = "\nSELECT *\nFROM document_eventServicesMaterials\nWHERE id = ?\n  LIMIT 1\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __roomConverters.uuidToString(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfAmountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPlan");
      final int _cursorIndexOfSumPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPlan");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "sumFact");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPaidSum = CursorUtil.getColumnIndexOrThrow(_cursor, "paidSum");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfChangeReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "changeReasonId");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfCustomsDeclaration = CursorUtil.getColumnIndexOrThrow(_cursor, "customsDeclaration");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final EventServicesMaterials _result;
      // moveToFirst returns false on an empty cursor, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpRef;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpSku;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSku);
        _tmpSku = __roomConverters.stringToUUID(_tmp_3);
        final BigDecimal _tmpPrice;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_4);
        final BigDecimal _tmpDiscount;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDiscount);
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpAmountPlan;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAmountPlan);
        _tmpAmountPlan = __roomConverters.stringToBigDecimal(_tmp_6);
        final BigDecimal _tmpSumPlan;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSumPlan);
        _tmpSumPlan = __roomConverters.stringToBigDecimal(_tmp_7);
        final BigDecimal _tmpAmountFact;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_8);
        final BigDecimal _tmpSumFact;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfSumFact);
        _tmpSumFact = __roomConverters.stringToBigDecimal(_tmp_9);
        final UUID _tmpTs;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTs);
        _tmpTs = __roomConverters.stringToUUID(_tmp_10);
        final UUID _tmpOrderId;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_11);
        final BigDecimal _tmpPaidSum;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfPaidSum);
        _tmpPaidSum = __roomConverters.stringToBigDecimal(_tmp_12);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final Boolean _tmpIsDeleted;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        if (_tmp_13 == null) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _tmp_13 != 0;
        }
        final UUID _tmpChangeReasonId;
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfChangeReasonId);
        _tmpChangeReasonId = __roomConverters.stringToUUID(_tmp_14);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpCustomsDeclaration;
        _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result = new EventServicesMaterials(_tmpId,_tmpRef,_tmpSku,_tmpPrice,_tmpDiscount,_tmpAmountPlan,_tmpSumPlan,_tmpAmountFact,_tmpSumFact,_tmpTs,_tmpOrderId,_tmpPaidSum,_tmpLineNumber,_tmpIsDeleted,_tmpChangeReasonId,_tmpNomenclatureCode,_tmpCustomsDeclaration,_tmpCountryCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every line of a document that refers to the given catalog item. Both ref and sku must
  // match, and the result is an empty list when nothing does.
  @Override
  public List<EventServicesMaterials> getEventServiceOrMaterial(final UUID ref, final UUID sku) {
    final String _sql = "\nselect *\nfrom document_eventServicesMaterials\nwhere ref = ?\n  and sku = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __roomConverters.uuidToString(ref);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The second placeholder takes the converted sku. If either converted value is null, the
    // matching comparison can never be true, and the list comes back empty.
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = __roomConverters.uuidToString(sku);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfAmountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPlan");
      final int _cursorIndexOfSumPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPlan");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "sumFact");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPaidSum = CursorUtil.getColumnIndexOrThrow(_cursor, "paidSum");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfChangeReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "changeReasonId");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfCustomsDeclaration = CursorUtil.getColumnIndexOrThrow(_cursor, "customsDeclaration");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      // The same eighteen-column mapping as getEventServicesAndMaterials, applied to each matching
      // row in cursor order.
      final List<EventServicesMaterials> _result = new ArrayList<EventServicesMaterials>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterials _item;
        final UUID _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpRef;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_3);
        final UUID _tmpSku;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSku);
        _tmpSku = __roomConverters.stringToUUID(_tmp_4);
        final BigDecimal _tmpPrice;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpDiscount;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDiscount);
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_6);
        final BigDecimal _tmpAmountPlan;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAmountPlan);
        _tmpAmountPlan = __roomConverters.stringToBigDecimal(_tmp_7);
        final BigDecimal _tmpSumPlan;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSumPlan);
        _tmpSumPlan = __roomConverters.stringToBigDecimal(_tmp_8);
        final BigDecimal _tmpAmountFact;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_9);
        final BigDecimal _tmpSumFact;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfSumFact);
        _tmpSumFact = __roomConverters.stringToBigDecimal(_tmp_10);
        final UUID _tmpTs;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfTs);
        _tmpTs = __roomConverters.stringToUUID(_tmp_11);
        final UUID _tmpOrderId;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_12);
        final BigDecimal _tmpPaidSum;
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfPaidSum);
        _tmpPaidSum = __roomConverters.stringToBigDecimal(_tmp_13);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final Boolean _tmpIsDeleted;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        if (_tmp_14 == null) {
          _tmpIsDeleted = null;
        } else {
          _tmpIsDeleted = _tmp_14 != 0;
        }
        final UUID _tmpChangeReasonId;
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfChangeReasonId);
        _tmpChangeReasonId = __roomConverters.stringToUUID(_tmp_15);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpCustomsDeclaration;
        _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item = new EventServicesMaterials(_tmpId,_tmpRef,_tmpSku,_tmpPrice,_tmpDiscount,_tmpAmountPlan,_tmpSumPlan,_tmpAmountFact,_tmpSumFact,_tmpTs,_tmpOrderId,_tmpPaidSum,_tmpLineNumber,_tmpIsDeleted,_tmpChangeReasonId,_tmpNomenclatureCode,_tmpCustomsDeclaration,_tmpCountryCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the list of active, priced catalog items of one kind. It emits again whenever Room
  // reports a change to catalog_rim, and each emission reruns the query with the same bound
  // argument.
  @Override
  public Flowable<List<GoodsOrServicesModel>> getAllRim(final boolean isService) {
    // substr takes the first character of the description, so 'Apple' gives 'A', returned as
    // firstLetter. The = 0 tests exclude rows whose isDeleted or deletionMark is 1 or NULL, and
    // rows with no price are dropped too.
    final String _sql = "\nSELECT rim.id                        AS itemId,\n       rim.description               AS itemDescription,\n       rim.price                     AS price,\n       rim.unit                      AS unitOfMeasure,\n       substr(rim.description, 1, 1) AS firstLetter\nFROM catalog_rim AS rim\nWHERE isDeleted = 0\n  AND deletionMark = 0\n  AND price IS NOT NULL\n  AND service = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isService ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Only catalog_rim is watched, and false means each rerun is not wrapped in a transaction.
    // Changes to document_eventServicesMaterials do not cause a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"catalog_rim"}, new Callable<List<GoodsOrServicesModel>>() {
      @Override
      public List<GoodsOrServicesModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "itemDescription");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unitOfMeasure");
          final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
          // Each run builds a fresh list, so earlier emissions are not changed by later ones.
          final List<GoodsOrServicesModel> _result = new ArrayList<GoodsOrServicesModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GoodsOrServicesModel _item;
            final UUID _tmpItemId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfItemId);
            _tmpItemId = __roomConverters.stringToUUID(_tmp_1);
            final String _tmpItemDescription;
            _tmpItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
            final BigDecimal _tmpPrice;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_2);
            final String _tmpUnitOfMeasure;
            _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
            final String _tmpFirstLetter;
            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
            _item = new GoodsOrServicesModel(_tmpItemId,_tmpItemDescription,_tmpPrice,_tmpUnitOfMeasure,_tmpFirstLetter);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The Flowable reruns the query after every table change, so the statement must outlive
        // each run. It is released only when the callable itself can no longer be reached.
        _statement.release();
      }
    });
  }

  // Fetches the line id, price, actual and planned amounts, discount and catalog description for
  // one sku within one document. Only the first row is used. With no ORDER BY, SQLite decides
  // which row comes first when several lines share the same ref and sku.
  @Override
  public Single<EventServiceShortInformation> getCurrentOrderEventServiceMaterials(final UUID ref,
      final UUID sku) {
    final String _sql = "SELECT\n  esm.id,\n  esm.price,\n  esm.amountFact,\n  esm.amountPlan,\n  rim.description,\n  esm.discount\nFROM document_eventServicesMaterials AS esm\n  JOIN\n  catalog_rim as rim\n  ON rim.id = esm.sku\nWHERE esm.ref = ? AND esm.sku = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __roomConverters.uuidToString(ref);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = __roomConverters.uuidToString(sku);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    return RxRoom.createSingle(new Callable<EventServiceShortInformation>() {
      @Override
      public EventServiceShortInformation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
          final int _cursorIndexOfAmountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPlan");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final EventServiceShortInformation _result;
          if(_cursor.moveToFirst()) {
            final UUID _tmpId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_2);
            final BigDecimal _tmpPrice;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_3);
            final BigDecimal _tmpAmountFact;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAmountFact);
            _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_4);
            final BigDecimal _tmpAmountPlan;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAmountPlan);
            _tmpAmountPlan = __roomConverters.stringToBigDecimal(_tmp_5);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final BigDecimal _tmpDiscount;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfDiscount);
            _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_6);
            // The seventh constructor argument is left null because the query has no column for
            // it.
            _result = new EventServiceShortInformation(_tmpId,_tmpPrice,_tmpAmountFact,_tmpAmountPlan,_tmpDescription,_tmpDiscount,null);
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException, which the Single delivers through
          // onError. An RxJava Single cannot emit null, so callers handle the no-row case in their
          // error path.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one catalog_rim row by id as a deferred Single. The row is mapped field by field, and an
  // unknown id arrives as an EmptyResultSetException error.
  @Override
  public Single<GoodsAndServices> getItemSingle(final UUID id) {
    final String _sql = "SELECT * \nFROM catalog_rim\nWHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __roomConverters.uuidToString(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createSingle(new Callable<GoodsAndServices>() {
      @Override
      public GoodsAndServices call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
          final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
          final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          // The stored column service maps to the isService field. The other column names match
          // their field names.
          final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
          final int _cursorIndexOfIsSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocial");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final GoodsAndServices _result;
          if(_cursor.moveToFirst()) {
            final UUID _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_1);
            // timestamp and keyFieldTimestamp are nullable Longs, so NULL is checked before
            // calling getLong.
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
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            // Each flag uses the same decode: NULL stays null, zero is false and any other integer
            // is true. The ternary form here gives the same result as the if and else used for
            // document lines.
            _tmpIsDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpDeletionMark;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeletionMark)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeletionMark);
            }
            _tmpDeletionMark = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpPredefined;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPredefined)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfPredefined);
            }
            _tmpPredefined = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpIsFolder;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsFolder)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsFolder);
            }
            _tmpIsFolder = _tmp_5 == null ? null : _tmp_5 != 0;
            final UUID _tmpParent;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfParent);
            _tmpParent = __roomConverters.stringToUUID(_tmp_6);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final BigDecimal _tmpPrice;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_7);
            final Boolean _tmpIsService;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsService)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsService);
            }
            _tmpIsService = _tmp_8 == null ? null : _tmp_8 != 0;
            final UUID _tmpSku;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfSku);
            _tmpSku = __roomConverters.stringToUUID(_tmp_9);
            final UUID _tmpProvider;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfProvider);
            _tmpProvider = __roomConverters.stringToUUID(_tmp_10);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final UUID _tmpVat;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfVat);
            _tmpVat = __roomConverters.stringToUUID(_tmp_11);
            final Boolean _tmpFavorites;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfFavorites)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfFavorites);
            }
            _tmpFavorites = _tmp_12 == null ? null : _tmp_12 != 0;
            final Boolean _tmpIsSocial;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfIsSocial)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsSocial);
            }
            _tmpIsSocial = _tmp_13 == null ? null : _tmp_13 != 0;
            final Boolean _tmpIsMarked;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsMarked)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsMarked);
            }
            _tmpIsMarked = _tmp_14 == null ? null : _tmp_14 != 0;
            // Nineteen values in table column order. Arguments of the same type, such as the UUIDs
            // parent, sku, provider and vat, must keep their positions, because a swap would still
            // compile.
            _result = new GoodsAndServices(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpIsFolder,_tmpParent,_tmpDescription,_tmpCode,_tmpPrice,_tmpIsService,_tmpSku,_tmpProvider,_tmpUnit,_tmpVat,_tmpFavorites,_tmpIsSocial,_tmpIsMarked);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getItemSingle with the same SQL and mapping. For an unknown id it
  // returns null instead of failing, so callers must check the result.
  @Override
  public GoodsAndServices getItem(final UUID id) {
    final String _sql = "SELECT * \nFROM catalog_rim\nWHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __roomConverters.uuidToString(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
      final int _cursorIndexOfIsSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocial");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
      final GoodsAndServices _result;
      // Only the first row is read. An id that matched no row leaves the result null.
      if(_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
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
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeletionMark;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeletionMark)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeletionMark);
        }
        _tmpDeletionMark = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpPredefined;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPredefined)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfPredefined);
        }
        _tmpPredefined = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpIsFolder;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsFolder)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsFolder);
        }
        _tmpIsFolder = _tmp_5 == null ? null : _tmp_5 != 0;
        final UUID _tmpParent;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfParent);
        _tmpParent = __roomConverters.stringToUUID(_tmp_6);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final BigDecimal _tmpPrice;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_7);
        final Boolean _tmpIsService;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsService)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsService);
        }
        _tmpIsService = _tmp_8 == null ? null : _tmp_8 != 0;
        final UUID _tmpSku;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfSku);
        _tmpSku = __roomConverters.stringToUUID(_tmp_9);
        final UUID _tmpProvider;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfProvider);
        _tmpProvider = __roomConverters.stringToUUID(_tmp_10);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final UUID _tmpVat;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfVat);
        _tmpVat = __roomConverters.stringToUUID(_tmp_11);
        final Boolean _tmpFavorites;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfFavorites)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfFavorites);
        }
        _tmpFavorites = _tmp_12 == null ? null : _tmp_12 != 0;
        final Boolean _tmpIsSocial;
        final Integer _tmp_13;
        if (_cursor.isNull(_cursorIndexOfIsSocial)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsSocial);
        }
        _tmpIsSocial = _tmp_13 == null ? null : _tmp_13 != 0;
        final Boolean _tmpIsMarked;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfIsMarked)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsMarked);
        }
        _tmpIsMarked = _tmp_14 == null ? null : _tmp_14 != 0;
        _result = new GoodsAndServices(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpIsFolder,_tmpParent,_tmpDescription,_tmpCode,_tmpPrice,_tmpIsService,_tmpSku,_tmpProvider,_tmpUnit,_tmpVat,_tmpFavorites,_tmpIsSocial,_tmpIsMarked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are both released in finally, so the pooled statement goes
      // back even when a converter call throws during mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
