/*
 * Stores receipts (Cheque), their payment lines, their item lines and change records. It also
 * reads the lists of VAT rates, receipt types and payment types. Writes go through four insertion
 * adapters built in the constructor. Each adapter pairs an INSERT OR REPLACE statement with a bind
 * method that maps an entity's getters to numbered parameters. Every public insert method wraps
 * one adapter call in its own transaction. Reads borrow a pooled query, walk the cursor and build
 * one object per row. createReceipt instead opens a transaction around the inherited
 * implementation, so what that implementation writes commits or rolls back as a unit. UUID,
 * BigDecimal and date-time values pass through one shared RoomConverters instance and are stored
 * as text.
 */
package com.landetro.express.database.dao.deprecated;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.catalogs.ListOfPayments;
import com.landetro.express.database.entities.dbo.ChangedEntities;
import com.landetro.express.database.entities.documents.Cheque;
import com.landetro.express.database.entities.documents.ChequeNomenclature;
import com.landetro.express.database.entities.documents.ChequePayment;
import com.landetro.express.database.entities.enums.ChequeType;
import com.landetro.express.database.entities.enums.Vats;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptDataAccess_Impl extends ReceiptDataAccess {
  // Database given to the constructor; adapters, queries and transactions all run on it.
  private final RoomDatabase __db;

  // Each adapter is built once in the constructor and reused for every insert; the _replace suffix
  // matches the INSERT OR REPLACE in its query.
  private final EntityInsertionAdapter<Cheque> __insertionAdapterOfCheque_replace;

  private final EntityInsertionAdapter<ChequePayment> __insertionAdapterOfChequePayment_replace;

  private final EntityInsertionAdapter<ChequeNomenclature> __insertionAdapterOfChequeNomenclature_replace;

  private final EntityInsertionAdapter<ChangedEntities> __insertionAdapterOfChangedEntities_replace;

  // Single converter used by every bind method and every read in this object.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Builds all four adapters up front. Each anonymous adapter uses __roomConverters, which is set
  // at its declaration before this body runs, so bind can rely on it.
  public ReceiptDataAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps a Cheque onto 28 parameters. The column list in createQuery and the parameter numbers
    // in bind must stay in step: orderId is the 28th column and is bound at 28. Adding or moving a
    // column means changing both.
    this.__insertionAdapterOfCheque_replace = new EntityInsertionAdapter<Cheque>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing one on a unique or primary
        // key deletes the old row and inserts the new one, so saving a receipt with a clashing key
        // overwrites instead of failing.
        return "INSERT OR REPLACE INTO `document_cheque` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`isFiscalCheque`,`chequeType`,`positionPaymentType`,`client`,`isMainCheque`,`originalSalesCheck`,`applicationForDelivery`,`dateOfCheckPrinting`,`shiftNumber`,`totalAmount`,`fptrNumber`,`fiscalStorageNumber`,`documentNumberWithinTheShift`,`fiscalSignOfTheDocument`,`latitude`,`longitude`,`gpsDateTIme`,`clientAddress`,`comment`,`phoneOrEmail`,`appliedTaxSystem`,`authorMA`,`clientPlace`,`orderId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cheque value) {
        // The pattern repeats for every column: convert if needed, bind NULL when the value or its
        // converted form is null, otherwise bind the value.
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(2);
        } else {
          // getTimestamp returns a boxed Long; the null check before bindLong avoids an unboxing
          // NullPointerException.
          stmt.bindLong(2, value.getTimestamp());
        }
        if (value.getKeyFieldTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getKeyFieldTimestamp());
        }
        // A nullable Boolean becomes an integer: null binds NULL, true binds 1, false binds 0.
        final Integer _tmp_1 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2 = value.isFiscalCheque() == null ? null : (value.isFiscalCheque() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // chequeType goes through uuidToString, so the column holds a UUID in text form, not a
        // name.
        final String _tmp_3 = __roomConverters.uuidToString(value.getChequeType());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.uuidToString(value.getPositionPaymentType());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __roomConverters.uuidToString(value.getClient());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final Integer _tmp_6 = value.isMainCheque() == null ? null : (value.isMainCheque() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_6);
        }
        final String _tmp_7 = __roomConverters.uuidToString(value.getOriginalSalesCheck());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final String _tmp_8 = __roomConverters.uuidToString(value.getApplicationForDelivery());
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_8);
        }
        // Date-times are stored as whatever text dateTimeToString yields, so reading them back
        // needs the matching converter.
        final String _tmp_9 = __roomConverters.dateTimeToString(value.getDateOfCheckPrinting());
        if (_tmp_9 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_9);
        }
        if (value.getShiftNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getShiftNumber());
        }
        // BigDecimal values (amount, fiscal sign, latitude, longitude) are all bound as strings
        // from bigDecimalToString, not as numeric types.
        final String _tmp_10 = __roomConverters.bigDecimalToString(value.getTotalAmount());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        // Plain strings need no converter and are bound directly; an empty string is stored as
        // empty text, not NULL.
        if (value.getFptrNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFptrNumber());
        }
        if (value.getFiscalStorageNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFiscalStorageNumber());
        }
        if (value.getDocumentNumberWithinTheShift() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDocumentNumberWithinTheShift());
        }
        final String _tmp_11 = __roomConverters.bigDecimalToString(value.getFiscalSignOfTheDocument());
        if (_tmp_11 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_11);
        }
        final String _tmp_12 = __roomConverters.bigDecimalToString(value.getLatitude());
        if (_tmp_12 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_12);
        }
        final String _tmp_13 = __roomConverters.bigDecimalToString(value.getLongitude());
        if (_tmp_13 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_13);
        }
        final String _tmp_14 = __roomConverters.dateTimeToString(value.getGpsDateTIme());
        if (_tmp_14 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_14);
        }
        if (value.getClientAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getClientAddress());
        }
        if (value.getComment() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getComment());
        }
        if (value.getPhoneOrEmail() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPhoneOrEmail());
        }
        if (value.getAppliedTaxSystem() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAppliedTaxSystem());
        }
        // authorMA goes through uuidToString like the other reference columns.
        final String _tmp_15 = __roomConverters.uuidToString(value.getAuthorMA());
        if (_tmp_15 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_15);
        }
        if (value.getClientPlace() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getClientPlace());
        }
        final String _tmp_16 = __roomConverters.uuidToString(value.getOrderId());
        if (_tmp_16 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_16);
        }
      }
    };
    // Maps a ChequePayment onto 10 parameters in its query's column order, with the same null
    // handling as the receipt adapter.
    this.__insertionAdapterOfChequePayment_replace = new EntityInsertionAdapter<ChequePayment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_chequePayment` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`paymentType`,`paymentAmount`,`rrn`,`transactionId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChequePayment value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTimestamp());
        }
        if (value.getKeyFieldTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getKeyFieldTimestamp());
        }
        final Integer _tmp_1 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // ref is converted with uuidToString, the same way as id, so both columns hold UUID text.
        final String _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        final String _tmp_3 = __roomConverters.uuidToString(value.getPaymentType());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.bigDecimalToString(value.getPaymentAmount());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        if (value.getRrn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRrn());
        }
        if (value.getTransactionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTransactionId());
        }
      }
    };
    // ChequeNomenclature rows have no timestamp columns and put isDeleted tenth, so its parameter
    // numbers do not line up with the other adapters; bind code copied between them needs
    // renumbering.
    this.__insertionAdapterOfChequeNomenclature_replace = new EntityInsertionAdapter<ChequeNomenclature>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_chequeNomenclature` (`id`,`ref`,`rim`,`priceFact`,`amountFact`,`sumFact`,`vat`,`discountAmount`,`ts`,`isDeleted`,`lineNumber`,`positionPaymentType`,`customsDeclaration`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChequeNomenclature value) {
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
        final String _tmp_2 = __roomConverters.uuidToString(value.getRim());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.bigDecimalToString(value.getPriceFact());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.bigDecimalToString(value.getAmountFact());
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_4);
        }
        final String _tmp_5 = __roomConverters.bigDecimalToString(value.getSumFact());
        if (_tmp_5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_5);
        }
        final String _tmp_6 = __roomConverters.uuidToString(value.getVat());
        if (_tmp_6 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_6);
        }
        final String _tmp_7 = __roomConverters.bigDecimalToString(value.getDiscountAmount());
        if (_tmp_7 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_7);
        }
        final String _tmp_8 = __roomConverters.uuidToString(value.getTs());
        if (_tmp_8 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_8);
        }
        // Same Boolean-to-integer mapping as the receipt adapter, bound at 10 to match isDeleted's
        // place in this column list.
        final Integer _tmp_9 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_9 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_9);
        }
        if (value.getLineNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLineNumber());
        }
        final String _tmp_10 = __roomConverters.uuidToString(value.getPositionPaymentType());
        if (_tmp_10 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_10);
        }
        if (value.getCustomsDeclaration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustomsDeclaration());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountryCode());
        }
      }
    };
    // Unlike the other adapters, the first column id here is a Long bound with bindLong, not a
    // converted UUID.
    this.__insertionAdapterOfChangedEntities_replace = new EntityInsertionAdapter<ChangedEntities>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `changed_entities` (`id`,`changedEntityId`,`tableName`,`dateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangedEntities value) {
        // A null id binds NULL rather than failing on unboxing.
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
        final String _tmp_1 = __roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
  }

  // Reads every row of enum_vats into a list; an empty table gives an empty list, never null.
  @Override
  public List<Vats> getVats() {
    final String _sql = "SELECT * FROM enum_vats";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Room throws IllegalStateException here if the calling thread is tied to a suspending
    // transaction, so this blocking read does not run there.
    __db.assertNotSuspendingTransaction();
    // The cursor is returned uncopied and must be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // The list is presized from the row count so it does not grow while filling.
      final List<Vats> _result = new ArrayList<Vats>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in the order
      // the cursor returns them.
      while(_cursor.moveToNext()) {
        final Vats _item;
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp);
        final Long _tmpTimestamp;
        // Timestamps keep null through the isNull check; getLong alone would turn NULL into 0.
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
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item = new Vats(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, so the cursor is closed and the pooled statement handed back even if a
      // row fails to convert.
      _cursor.close();
      _statement.release();
    }
  }

  // Same read as getVats, against enum_chequeType with the same five columns.
  @Override
  public List<ChequeType> getChequeTypes() {
    final String _sql = "SELECT * FROM enum_chequeType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<ChequeType> _result = new ArrayList<ChequeType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChequeType _item;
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
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item = new ChequeType(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads all of catalog_listOfPayments, including rows with isDeleted set, since the query has no
  // filter.
  @Override
  public List<ListOfPayments> getPaymentType() {
    final String _sql = "SELECT * FROM catalog_listOfPayments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // Payment types carry isDeleted and frNumber in addition to the shared columns, so two more
      // indexes are resolved here.
      final int _cursorIndexOfFrNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "frNumber");
      final List<ListOfPayments> _result = new ArrayList<ListOfPayments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListOfPayments _item;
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
        // The stored integer goes back to Boolean: NULL gives null, 0 gives false, and any other
        // value, such as 1 or 2, gives true.
        _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpFrNumber;
        // frNumber goes into a primitive int with no isNull check, so a NULL in that column reads
        // as 0.
        _tmpFrNumber = _cursor.getInt(_cursorIndexOfFrNumber);
        _item = new ListOfPayments(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDescription,_tmpFrNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Opens a transaction around the inherited createReceipt and marks it successful only if that
  // call returns normally; if it throws, endTransaction rolls back everything it wrote and the
  // exception propagates.
  @Override
  public void createReceipt(final Cheque receipt, final List<ChequePayment> receiptPayments, final List<ChequeNomenclature> receiptPositions) {
    __db.beginTransaction();
    try {
      super.createReceipt(receipt, receiptPayments, receiptPositions);
      // Without this call, endTransaction would roll back even after a normal return.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each insert method below has one shape: check for a suspending transaction, begin, insert
  // through the adapter, mark success, and end in finally so a failed insert rolls back.
  @Override
  public void insertReceipt(final Cheque receipt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once for this entity.
      __insertionAdapterOfCheque_replace.insert(receipt);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran, otherwise rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrderPayment(final ChequePayment receiptPayment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A payment whose key clashes with a stored one replaces it, following the adapter's INSERT
      // OR REPLACE.
      __insertionAdapterOfChequePayment_replace.insert(receiptPayment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrderPayments(final List<ChequePayment> receiptPayments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list form reuses one prepared statement for every element inside this single
      // transaction. Either all payments are written or, on an exception, none are; an empty list
      // writes nothing.
      __insertionAdapterOfChequePayment_replace.insert(receiptPayments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReceiptPosition(final ChequeNomenclature receiptPosition) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChequeNomenclature_replace.insert(receiptPosition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReceiptPositions(final List<ChequeNomenclature> receiptPositions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with payments, a failure partway through the list rolls back the positions already
      // inserted in this call.
      __insertionAdapterOfChequeNomenclature_replace.insert(receiptPositions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addListChangedEntities(final List<ChangedEntities> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All change records in the list commit together under this one transaction.
      __insertionAdapterOfChangedEntities_replace.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addChangedEntity(final ChangedEntities entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-record form, using the same adapter and replace rule as the list form.
      __insertionAdapterOfChangedEntities_replace.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
