/*
 * Persists receipts and the records around them into a Room-managed SQLite database: cheques with
 * their payment, nomenclature and marking lines, orders and order payments, service-material
 * lines, cash balance history, change-tracking rows and temporary receipt JSON. The constructor
 * builds one adapter per entity, and each adapter pairs an SQL statement with a bind method that
 * copies getter values into 1-based placeholders. It also builds two shared delete statements.
 * Every public method runs its write inside a database transaction that is marked successful only
 * after the write returns, so an exception skips that mark and endTransaction rolls the work back.
 * saveReceipt wraps the superclass's combined save in one outer transaction.
 */
package com.landetro.express.database.dao.set;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.dbo.ChangedEntities;
import com.landetro.express.database.entities.documents.CashBalanceStatusHistory;
import com.landetro.express.database.entities.documents.Cheque;
import com.landetro.express.database.entities.documents.ChequeNomenclature;
import com.landetro.express.database.entities.documents.ChequeNomenclatureMarking;
import com.landetro.express.database.entities.documents.ChequePayment;
import com.landetro.express.database.entities.documents.EventServicesMaterials;
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking;
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarkingScanned;
import com.landetro.express.database.entities.documents.Order;
import com.landetro.express.database.entities.documents.OrderPayment;
import com.landetro.express.database.entities.helper.TemporaryReceipt;

import java.util.List;
import java.util.UUID;

/**
 * Each override pairs a prepared adapter or statement from the constructor with transaction
 * handling on the same database handle.
 */
public final class ReceiptSetDao_Impl extends ReceiptSetDao {
  /**
   * Database handle passed to every adapter and statement; all begin, mark and end calls in this
   * class go through it.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance is used by every bind method and by both delete overloads to turn UUID,
   * BigDecimal and date-time values into strings. Whenever a converter call returns null, the
   * caller binds SQL NULL instead.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  /**
   * Writes change-tracking rows with INSERT OR REPLACE. A row that collides with an existing key
   * or unique value replaces the stored row instead of raising an error.
   */
  private final EntityInsertionAdapter<ChangedEntities> __insertionAdapterOfChangedEntities;

  /**
   * Payment lines use INSERT OR REPLACE, so re-saving a payment whose key already exists
   * overwrites the whole stored row.
   */
  private final EntityInsertionAdapter<ChequePayment> __insertionAdapterOfChequePayment;

  /**
   * Nomenclature lines use INSERT OR REPLACE. All 14 columns are rewritten on a conflict, not only
   * the ones that changed.
   */
  private final EntityInsertionAdapter<ChequeNomenclature> __insertionAdapterOfChequeNomenclature;

  /**
   * Cheque headers use INSERT OR REPLACE across 28 columns, so saving a cheque again with the same
   * id replaces every stored field.
   */
  private final EntityInsertionAdapter<Cheque> __insertionAdapterOfCheque;

  /**
   * Orders use INSERT OR REPLACE, so an order written again with the same id overwrites its
   * status, number, description and flags.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Order payments use INSERT OR FAIL, unlike most adapters here. A conflicting row raises a
   * constraint error instead of overwriting the stored one.
   */
  private final EntityInsertionAdapter<OrderPayment> __insertionAdapterOfOrderPayment;

  /**
   * Service-material lines use INSERT OR REPLACE, which makes the method that calls this adapter
   * an upsert rather than a pure update.
   */
  private final EntityInsertionAdapter<EventServicesMaterials> __insertionAdapterOfEventServicesMaterials;

  /**
   * Cash balance history uses INSERT OR FAIL, so a duplicate entry is rejected with an exception
   * instead of replacing history.
   */
  private final EntityInsertionAdapter<CashBalanceStatusHistory> __insertionAdapterOfCashBalanceStatusHistory;

  /**
   * Temporary receipts use INSERT OR ABORT, so a conflict throws and undoes the statement's
   * changes.
   */
  private final EntityInsertionAdapter<TemporaryReceipt> __insertionAdapterOfTemporaryReceipt;

  /**
   * Marking rows under a cheque nomenclature line use INSERT OR REPLACE.
   */
  private final EntityInsertionAdapter<ChequeNomenclatureMarking> __insertionAdapterOfChequeNomenclatureMarking;

  /**
   * Update adapter that writes only the id and isScanned columns of marking rows and leaves every
   * other column of the matched row untouched.
   */
  private final EntityDeletionOrUpdateAdapter<EventServicesMaterialsMarkingScanned> __updateAdapterOfEventServicesMaterialsMarkingScannedAsEventServicesMaterialsMarking;

  /**
   * Reusable delete statement that matches on both event_id and order_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTemporaryReceipt;

  /**
   * Reusable delete statement for rows whose order_id is NULL, a case that an equality match on
   * order_id cannot reach.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTemporaryReceiptNullOrder;

  /**
   * Only builds adapter and statement objects bound to the given database; nothing here reads or
   * writes data.
   */
  public ReceiptSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChangedEntities = new EntityInsertionAdapter<ChangedEntities>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow the column list: id is 1, changedEntityId is 2, tableName
        // is 3 and dateTime is 4.
        return "INSERT OR REPLACE INTO `changed_entities` (`id`,`changedEntityId`,`tableName`,`dateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChangedEntities value) {
        // id is a boxed Long, so a missing id is stored as SQL NULL rather than causing an
        // unboxing failure.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        // The UUID is stored as text through the shared converter, and a null result goes to
        // column 2 as NULL.
        final String _tmp = __roomConverters.uuidToString(value.getChangedEntityId());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getTableName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTableName());
        }
        // The date-time value is stored as a converter-produced string.
        final String _tmp_1 = __roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfChequePayment = new EntityInsertionAdapter<ChequePayment>(__db) {
      @Override
      public String createQuery() {
        // Ten columns map to ten placeholders. Adding or moving a column means changing this list
        // and the bind indexes below together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `document_chequePayment` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`ref`,`lineNumber`,`paymentType`,`paymentAmount`,`rrn`,`transactionId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChequePayment value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (value.getTimestamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getTimestamp());
        }
        if (value.getKeyFieldTimestamp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getKeyFieldTimestamp());
        }
        // Nullable Boolean is stored three ways: true becomes 1, false becomes 0, and null stays
        // NULL. For example, Boolean.FALSE binds 0 at index 4.
        final Integer _tmp_1;
        if (value.isDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // ref is a UUID stored as text at index 5.
        final String _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (value.getLineNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getLineNumber());
        }
        // paymentType is a UUID stored as text, not a numeric code.
        final String _tmp_3 = __roomConverters.uuidToString(value.getPaymentType());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        // paymentAmount is stored as the converter's string form of the BigDecimal, so no
        // floating-point conversion happens on the way in.
        final String _tmp_4 = __roomConverters.bigDecimalToString(value.getPaymentAmount());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        // rrn and transactionId are plain strings bound directly at indexes 9 and 10.
        if (value.getRrn() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getRrn());
        }
        if (value.getTransactionId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getTransactionId());
        }
      }
    };
    this.__insertionAdapterOfChequeNomenclature = new EntityInsertionAdapter<ChequeNomenclature>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns are listed. The bind method must fill indexes 1 to 14 in this exact
        // order.
        return "INSERT OR REPLACE INTO `document_chequeNomenclature` (`id`,`ref`,`rim`,`priceFact`,`amountFact`,`sumFact`,`vat`,`discountAmount`,`ts`,`isDeleted`,`lineNumber`,`positionPaymentType`,`customsDeclaration`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChequeNomenclature value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        // rim, like ref and id, is a UUID stored as text.
        final String _tmp_2 = __roomConverters.uuidToString(value.getRim());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        // priceFact, amountFact, sumFact and discountAmount all pass through bigDecimalToString
        // and are stored as text.
        final String _tmp_3 = __roomConverters.bigDecimalToString(value.getPriceFact());
        if (_tmp_3 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.bigDecimalToString(value.getAmountFact());
        if (_tmp_4 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_4);
        }
        final String _tmp_5 = __roomConverters.bigDecimalToString(value.getSumFact());
        if (_tmp_5 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_5);
        }
        // vat is stored from a UUID, not from a decimal amount.
        final String _tmp_6 = __roomConverters.uuidToString(value.getVat());
        if (_tmp_6 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_6);
        }
        final String _tmp_7 = __roomConverters.bigDecimalToString(value.getDiscountAmount());
        if (_tmp_7 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_7);
        }
        final String _tmp_8 = __roomConverters.uuidToString(value.getTs());
        if (_tmp_8 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_8);
        }
        // Same three-way Boolean mapping as elsewhere, placed at index 10.
        final Integer _tmp_9;
        if (value.isDeleted() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_9);
        }
        if (value.getLineNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getLineNumber());
        }
        // positionPaymentType is a UUID stored as text at index 12.
        final String _tmp_10 = __roomConverters.uuidToString(value.getPositionPaymentType());
        if (_tmp_10 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_10);
        }
        if (value.getCustomsDeclaration() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCustomsDeclaration());
        }
        if (value.getCountryCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCountryCode());
        }
      }
    };
    this.__insertionAdapterOfCheque = new EntityInsertionAdapter<Cheque>(__db) {
      @Override
      public String createQuery() {
        // Twenty-eight columns are listed. For example, orderId is the last placeholder, so it
        // binds at index 28.
        return "INSERT OR REPLACE INTO `document_cheque` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`isFiscalCheque`,`chequeType`,`positionPaymentType`,`client`,`isMainCheque`,`originalSalesCheck`,`applicationForDelivery`,`dateOfCheckPrinting`,`shiftNumber`,`totalAmount`,`fptrNumber`,`fiscalStorageNumber`,`documentNumberWithinTheShift`,`fiscalSignOfTheDocument`,`latitude`,`longitude`,`gpsDateTIme`,`clientAddress`,`comment`,`phoneOrEmail`,`appliedTaxSystem`,`authorMA`,`clientPlace`,`orderId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Cheque value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (value.getTimestamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getTimestamp());
        }
        if (value.getKeyFieldTimestamp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getKeyFieldTimestamp());
        }
        final Integer _tmp_1;
        if (value.isDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // isFiscalCheque uses the same mapping: true is 1, false is 0, null is NULL.
        final Integer _tmp_2;
        if (value.isFiscalCheque() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isFiscalCheque() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        // chequeType, positionPaymentType and client are UUIDs stored as text at indexes 6 to 8.
        final String _tmp_3 = __roomConverters.uuidToString(value.getChequeType());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.uuidToString(value.getPositionPaymentType());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __roomConverters.uuidToString(value.getClient());
        if (_tmp_5 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_5);
        }
        // isMainCheque is stored the same three-way way at index 9.
        final Integer _tmp_6;
        if (value.isMainCheque() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isMainCheque() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_6);
        }
        // originalSalesCheck and applicationForDelivery hold UUIDs referring to other records,
        // stored as text.
        final String _tmp_7 = __roomConverters.uuidToString(value.getOriginalSalesCheck());
        if (_tmp_7 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_7);
        }
        final String _tmp_8 = __roomConverters.uuidToString(value.getApplicationForDelivery());
        if (_tmp_8 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_8);
        }
        // Printing time is stored through dateTimeToString at index 12.
        final String _tmp_9 = __roomConverters.dateTimeToString(value.getDateOfCheckPrinting());
        if (_tmp_9 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_9);
        }
        // shiftNumber and documentNumberWithinTheShift are bound as integers. A null getter result
        // goes in as NULL.
        if (value.getShiftNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getShiftNumber());
        }
        final String _tmp_10 = __roomConverters.bigDecimalToString(value.getTotalAmount());
        if (_tmp_10 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_10);
        }
        if (value.getFptrNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getFptrNumber());
        }
        if (value.getFiscalStorageNumber() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getFiscalStorageNumber());
        }
        if (value.getDocumentNumberWithinTheShift() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getDocumentNumberWithinTheShift());
        }
        // fiscalSignOfTheDocument is read as a BigDecimal and stored as its converter string.
        final String _tmp_11 = __roomConverters.bigDecimalToString(value.getFiscalSignOfTheDocument());
        if (_tmp_11 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_11);
        }
        // Latitude and longitude are stored as decimal strings at indexes 19 and 20.
        final String _tmp_12 = __roomConverters.bigDecimalToString(value.getLatitude());
        if (_tmp_12 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_12);
        }
        final String _tmp_13 = __roomConverters.bigDecimalToString(value.getLongitude());
        if (_tmp_13 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_13);
        }
        // gpsDateTIme is written through the date-time converter at index 21.
        final String _tmp_14 = __roomConverters.dateTimeToString(value.getGpsDateTIme());
        if (_tmp_14 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_14);
        }
        if (value.getClientAddress() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getClientAddress());
        }
        if (value.getComment() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getComment());
        }
        if (value.getPhoneOrEmail() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getPhoneOrEmail());
        }
        // appliedTaxSystem is a plain string bound directly.
        if (value.getAppliedTaxSystem() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getAppliedTaxSystem());
        }
        // authorMA is a UUID stored as text at index 26.
        final String _tmp_15 = __roomConverters.uuidToString(value.getAuthorMA());
        if (_tmp_15 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_15);
        }
        if (value.getClientPlace() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getClientPlace());
        }
        // orderId is bound last at index 28, matching the final column in the list.
        final String _tmp_16 = __roomConverters.uuidToString(value.getOrderId());
        if (_tmp_16 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_16);
        }
      }
    };
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Seven columns are listed. status is a UUID, while number and description are plain
        // strings.
        return "INSERT OR REPLACE INTO `document_order` (`id`,`status`,`number`,`description`,`isDeleted`,`deletionMark`,`isSocial`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Order value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        if (value.getNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNumber());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        final Integer _tmp_2;
        if (value.isDeleted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        // deletionMark is a separate flag from isDeleted. Both use the three-way 1, 0 or NULL
        // mapping, at indexes 6 and 5.
        if (value.getDeletionMark() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getDeletionMark() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_3);
        }
        // isSocial is stored at index 7 with the same mapping.
        final Integer _tmp_4;
        if (value.isSocial() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isSocial() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfOrderPayment = new EntityInsertionAdapter<OrderPayment>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR FAIL means a single conflicting payment throws out of insertOrderPayment.
        return "INSERT OR FAIL INTO `document_orderPayment` (`id`,`ref`,`orderPaymentType`,`sum`,`lineNumber`,`isDeleted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrderPayment value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        // orderPaymentType is a UUID stored as text.
        final String _tmp_2 = __roomConverters.uuidToString(value.getOrderPaymentType());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        // sum is the BigDecimal amount stored as a string.
        final String _tmp_3 = __roomConverters.bigDecimalToString(value.getSum());
        if (_tmp_3 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_3);
        }
        if (value.getLineNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getLineNumber());
        }
        final Integer _tmp_4;
        if (value.isDeleted() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfEventServicesMaterials = new EntityInsertionAdapter<EventServicesMaterials>(__db) {
      @Override
      public String createQuery() {
        // Eighteen columns are listed, and bind indexes run 1 to 18 in this order.
        return "INSERT OR REPLACE INTO `document_eventServicesMaterials` (`id`,`ref`,`sku`,`price`,`discount`,`amountPlan`,`sumPlan`,`amountFact`,`sumFact`,`ts`,`orderId`,`paidSum`,`lineNumber`,`isDeleted`,`changeReasonId`,`nomenclatureCode`,`customsDeclaration`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventServicesMaterials value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.uuidToString(value.getSku());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        // The price, discount, plan, fact and paid figures are all BigDecimals stored as text at
        // indexes 4 to 9 and 12.
        final String _tmp_3 = __roomConverters.bigDecimalToString(value.getPrice());
        if (_tmp_3 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_3);
        }
        final String _tmp_4 = __roomConverters.bigDecimalToString(value.getDiscount());
        if (_tmp_4 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_4);
        }
        final String _tmp_5 = __roomConverters.bigDecimalToString(value.getAmountPlan());
        if (_tmp_5 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_5);
        }
        final String _tmp_6 = __roomConverters.bigDecimalToString(value.getSumPlan());
        if (_tmp_6 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_6);
        }
        final String _tmp_7 = __roomConverters.bigDecimalToString(value.getAmountFact());
        if (_tmp_7 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_7);
        }
        final String _tmp_8 = __roomConverters.bigDecimalToString(value.getSumFact());
        if (_tmp_8 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_8);
        }
        // ts and orderId are UUIDs at indexes 10 and 11.
        final String _tmp_9 = __roomConverters.uuidToString(value.getTs());
        if (_tmp_9 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_9);
        }
        final String _tmp_10 = __roomConverters.uuidToString(value.getOrderId());
        if (_tmp_10 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_10);
        }
        final String _tmp_11 = __roomConverters.bigDecimalToString(value.getPaidSum());
        if (_tmp_11 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_11);
        }
        if (value.getLineNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getLineNumber());
        }
        // isDeleted uses the three-way mapping at index 14.
        final Integer _tmp_12;
        if (value.isDeleted() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_12);
        }
        // changeReasonId is a UUID stored as text at index 15.
        final String _tmp_13 = __roomConverters.uuidToString(value.getChangeReasonId());
        if (_tmp_13 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_13);
        }
        if (value.getNomenclatureCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getNomenclatureCode());
        }
        if (value.getCustomsDeclaration() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getCustomsDeclaration());
        }
        if (value.getCountryCode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCountryCode());
        }
      }
    };
    this.__insertionAdapterOfCashBalanceStatusHistory = new EntityInsertionAdapter<CashBalanceStatusHistory>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR FAIL makes a clashing history entry raise an error, leaving the stored row as
        // it was.
        return "INSERT OR FAIL INTO `document_cash_balance_status_history` (`id`,`routeId`,`status`,`cashAmount`,`dateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CashBalanceStatusHistory value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // routeId and status are UUIDs stored as text.
        final String _tmp_1 = __roomConverters.uuidToString(value.getRouteId());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.uuidToString(value.getStatus());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.bigDecimalToString(value.getCashAmount());
        if (_tmp_3 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_3);
        }
        // dateTime is stored through the date-time converter at index 5.
        final String _tmp_4 = __roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_4 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfTemporaryReceipt = new EntityInsertionAdapter<TemporaryReceipt>(__db) {
      @Override
      public String createQuery() {
        // Only three columns are listed. With OR ABORT, a duplicate throws and no partial row from
        // this statement remains.
        return "INSERT OR ABORT INTO `temporary_receipt` (`event_id`,`order_id`,`receiptJson`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TemporaryReceipt value) {
        final String _tmp = __roomConverters.uuidToString(value.getEventId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // A null orderId binds NULL. Those rows can later be removed only by the single-argument
        // delete overload.
        final String _tmp_1 = __roomConverters.uuidToString(value.getOrderId());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        if (value.getReceiptJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getReceiptJson());
        }
      }
    };
    this.__insertionAdapterOfChequeNomenclatureMarking = new EntityInsertionAdapter<ChequeNomenclatureMarking>(__db) {
      @Override
      public String createQuery() {
        // Six columns are listed. chequeNomenclatureId links each marking to a nomenclature line.
        return "INSERT OR REPLACE INTO `document_chequeNomenclature_marking` (`id`,`chequeNomenclatureId`,`gtin`,`nomenclatureCode`,`scanNomenclatureCode`,`isDeleted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChequeNomenclatureMarking value) {
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1 = __roomConverters.uuidToString(value.getChequeNomenclatureId());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
        // gtin, nomenclatureCode and scanNomenclatureCode are plain strings bound directly.
        if (value.getGtin() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGtin());
        }
        if (value.getNomenclatureCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNomenclatureCode());
        }
        if (value.getScanNomenclatureCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getScanNomenclatureCode());
        }
        // isDeleted uses the three-way mapping at index 6.
        final Integer _tmp_2;
        if (value.isDeleted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
    this.__updateAdapterOfEventServicesMaterialsMarkingScannedAsEventServicesMaterialsMarking = new EntityDeletionOrUpdateAdapter<EventServicesMaterialsMarkingScanned>(__db) {
      @Override
      public String createQuery() {
        // The id value in SET is the same one used in WHERE, so the key stays the same and only
        // isScanned actually changes. OR REPLACE takes effect only if that write hits a uniqueness
        // conflict.
        return "UPDATE OR REPLACE `document_eventServicesMaterials_marking` SET `id` = ?,`isScanned` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventServicesMaterialsMarkingScanned value) {
        // Index 1 feeds SET id. The same getId value is bound again at index 3 for the WHERE
        // clause.
        final String _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // isScanned uses the three-way mapping: true sets 1, false sets 0, null sets NULL.
        final Integer _tmp_1;
        if (value.isScanned() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isScanned() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp_1);
        }
        // The WHERE placeholder selects the row to change. An id with no stored row updates
        // nothing and raises no error.
        final String _tmp_2 = __roomConverters.uuidToString(value.getId());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteTemporaryReceipt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders must match for a row to be deleted.
        final String _query = "DELETE FROM temporary_receipt WHERE event_id = ? AND order_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTemporaryReceiptNullOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL equality against NULL is never true, so rows without an order need this IS NULL
        // form.
        final String _query = "DELETE FROM temporary_receipt WHERE event_id = ? AND order_id  IS NULL";
        return _query;
      }
    };
  }

  @Override
  public void saveChangedEntity(final ChangedEntities changedEntities) {
    // Room check that throws if this blocking call runs inside a suspending transaction on this
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes one row. A thrown exception skips setTransactionSuccessful, so endTransaction rolls
      // back.
      __insertionAdapterOfChangedEntities.insert(changedEntities);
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
      // The adapter binds and executes its statement once per list element. An empty list writes
      // nothing, but the transaction still commits.
      __insertionAdapterOfChangedEntities.insert(changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReceiptPayments(final List<ChequePayment> payments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All payments share one transaction, so an exception on any element undoes the rows already
      // written in this call.
      __insertionAdapterOfChequePayment.insert(payments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReceiptNomenclature(final List<ChequeNomenclature> nomenclature) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each nomenclature line is upserted. A conflicting key replaces the stored row rather than
      // failing the batch.
      __insertionAdapterOfChequeNomenclature.insert(nomenclature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReceipt(final Cheque receipt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, inserting a cheque whose id already exists overwrites the stored cheque.
      __insertionAdapterOfCheque.insert(receipt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplaceOrder(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Upserts the order.
      __insertionAdapterOfOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrderPayment(final OrderPayment orderPayment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR FAIL, a conflict throws here, and the transaction is then rolled back in the
      // finally block.
      __insertionAdapterOfOrderPayment.insert(orderPayment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEventServiceMaterials(final List<EventServicesMaterials> order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes through the insertion adapter, so each line is added if absent or replaced whole if
      // present.
      __insertionAdapterOfEventServicesMaterials.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCashBalanceStatus(final CashBalanceStatusHistory transaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate history row throws and rolls back this call's transaction.
      __insertionAdapterOfCashBalanceStatusHistory.insert(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTemporaryReceipt(final TemporaryReceipt temporaryReceipt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting temporary receipt throws under OR ABORT, and the exception propagates to the
      // caller.
      __insertionAdapterOfTemporaryReceipt.insert(temporaryReceipt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReceiptNomenclatureMarking(final List<ChequeNomenclatureMarking> markings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every marking in the list is upserted inside one transaction.
      __insertionAdapterOfChequeNomenclatureMarking.insert(markings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEventServicesMaterialsMarkingScanned(
      final List<EventServicesMaterialsMarkingScanned> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per element. The affected-row count it returns is discarded, so ids
      // with no matching row are silently ignored.
      __updateAdapterOfEventServicesMaterialsMarkingScannedAsEventServicesMaterialsMarking.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveReceipt(final Cheque cheque, final List<ChequePayment> chequePayments,
      final List<ChequeNomenclature> chequeNomenclatures, final Order order,
      final OrderPayment orderPayment, final List<ChangedEntities> changedEntities,
      final List<EventServicesMaterials> eventServicesMaterials,
      final CashBalanceStatusHistory cashBalanceStatusHistory,
      final List<ChequeNomenclatureMarking> chequeNomenclatureMarkings,
      final List<EventServicesMaterialsMarking> eventServicesMaterialsMarkings) {
    // Unlike the other methods, there is no assertNotSuspendingTransaction call before this
    // transaction begins.
    __db.beginTransaction();
    try {
      // Database work the superclass body does through this database on this thread joins this
      // outer transaction. On Android, an inner transaction that ends without success marks the
      // whole one as failed.
      super.saveReceipt(cheque,chequePayments,chequeNomenclatures,order,orderPayment,changedEntities,eventServicesMaterials,cashBalanceStatusHistory,chequeNomenclatureMarkings,eventServicesMaterialsMarkings);
      // Reached only if the superclass call returns normally. An exception leaves the transaction
      // unmarked, and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTemporaryReceipt(final UUID eventId, final UUID orderId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be released after use, which the finally block
    // does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTemporaryReceipt.acquire();
    int _argIndex = 1;
    // eventId goes to placeholder 1 as text. A null converter result binds NULL, which matches no
    // row.
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // orderId goes to placeholder 2. If orderId is null, the clause becomes order_id = NULL, which
    // deletes nothing. For example, a call with event E and a null order leaves E's order-less
    // receipt in place.
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    // Binding happens before the transaction opens. Only the execution runs inside it.
    __db.beginTransaction();
    try {
      // Deletes every matching row. The count is discarded, so zero matches is not treated as an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, even on failure, so the next acquire can
      // reuse it.
      __preparedStmtOfDeleteTemporaryReceipt.release(_stmt);
    }
  }

  @Override
  public void deleteTemporaryReceipt(final UUID eventId) {
    __db.assertNotSuspendingTransaction();
    // Uses the IS NULL statement, so only rows for this event with no order are removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTemporaryReceiptNullOrder.acquire();
    int _argIndex = 1;
    // A null eventId binds NULL, and event_id = NULL never matches, so nothing is deleted.
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      // Removes all order-less temporary receipts for the event. A count of zero is accepted
      // silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement for reuse whether or not the delete succeeded.
      __preparedStmtOfDeleteTemporaryReceiptNullOrder.release(_stmt);
    }
  }
}
