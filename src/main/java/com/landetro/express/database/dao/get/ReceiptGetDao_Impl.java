/*
 * Reads receipts (cheques) from the SQLite database through Room, along with their positions,
 * payments, markings, payment and cheque-type catalogs, and temporary receipts, and turns each row
 * into an entity or model object. Every method binds its UUID arguments as text through the shared
 * RoomConverters instance, runs one SQL statement, walks the cursor and converts the text columns
 * into UUID, BigDecimal, DateTime and enum values. Blocking methods close the cursor and release
 * the pooled statement in finally. The three Flowable methods keep their statement for re-runs
 * whenever their listed tables change, and release it only in finalize. Position queries that
 * carry markings read their cursor twice: first to collect position ids, then, after the markings
 * have been loaded into an ArrayMap, again to build items that point at those lists.
 */
package com.landetro.express.database.dao.get;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.landetro.express.core.entities.catalog.ListOfPayments;
import com.landetro.express.core.entities.document.Cheque;
import com.landetro.express.core.entities.document.ChequePayment;
import com.landetro.express.core.entities.document.EventServicesMaterials;
import com.landetro.express.core.entities.document.OrderPayment;
import com.landetro.express.core.entities.enums.ChequeType;
import com.landetro.express.core.entities.enums.PaymentTypeEnum;
import com.landetro.express.core.entities.enums.PositionPaymentTypeEnum;
import com.landetro.express.core.entities.receipt.PrintedReceiptShortInfo;
import com.landetro.express.core.entities.receipt.ReceiptPaymentType;
import com.landetro.express.core.entities.receipt.ReceiptPosition;
import com.landetro.express.core.entities.receipt.ReceiptType;
import com.landetro.express.core.entities.receipt.VAT;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.documents.ChequeNomenclatureMarking;
import com.landetro.express.database.entities.helper.TemporaryReceipt;
import com.landetro.express.database.entities.helper.position.Payment;
import com.landetro.express.database.entities.helper.position.Position;
import com.landetro.express.database.entities.helper.position.ReceiptPayment;
import com.landetro.express.database.entities.helper.position.ReceiptSKU;
import com.landetro.express.database.entities.helper.position.TaxationDescription;
import com.landetro.express.database.model.receipt.PartialSellPayment;
import com.landetro.express.database.model.receipt.PartialSellReturnNomenclature;
import com.landetro.express.database.model.receipt.PartialSellReturnReceipt;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Implements ReceiptGetDao on top of one RoomDatabase. Apart from the database and the converter
 * it keeps no state, so calls do not depend on each other and can be made in any order.
 */
public final class ReceiptGetDao_Impl implements ReceiptGetDao {
  /**
   * Database that every query runs against. Blocking methods use it on the calling thread. The
   * Flowable methods hand it to RxRoom, which also uses it to watch the observed tables.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance is shared by every method, both for binding UUID arguments and for
   * parsing columns. A change to how it formats UUIDs, decimals or dates therefore affects every
   * query here at once.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  /**
   * Takes the database and nothing else. The converter is built by its field initializer, so it is
   * ready before any query method can run.
   */
  public ReceiptGetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Emits whether any document_cheque row has applicationForDelivery equal to eventId. RxRoom runs
   * the query again and emits a fresh value each time document_cheque is written.
   */
  @Override
  public Flowable<Boolean> isReceiptPrintedFlowable(final UUID eventId) {
    // COUNT(*) with no GROUP BY always returns exactly one row, even when nothing matches, so the
    // CASE collapses the count into 1 or 0. For example, 3 matching cheques give 1, read below as
    // true, and no matching cheques give 0, read as false.
    final String __sql = "SELECT CASE\n"
        + "       WHEN COUNT(*) > 0\n"
        + "         THEN 1\n"
        + "       ELSE 0\n"
        + "       END\n"
        + "FROM\n"
        + "  document_cheque\n"
        + "WHERE applicationForDelivery = ?";
    // Takes a statement from Room's pool sized for the single ? placeholder. This one is not
    // released in a finally block because the Flowable needs it for every later emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 1);
    int _argIndex = 1;
    // The UUID is bound as text so it can be compared with the text column. A null eventId binds
    // SQL NULL, and since "= NULL" never matches, the count is 0 and the Flowable emits false.
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The false argument means the query runs outside a transaction. The table array is the whole
    // set RxRoom watches, so writes to other tables never cause a re-emission, even if they would
    // change the answer.
    return RxRoom.createFlowable(__db, false, new String[]{"document_cheque"}, new Callable<Boolean>() {
      @Override
      @SuppressWarnings("unchecked")
      public Boolean call() throws Exception {
        // Runs on every emission with the same bound statement. Each run opens its own cursor and
        // closes it in the finally below. The null signal means the query cannot be cancelled
        // partway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // With COUNT(*) a row is always present, but an empty cursor would still map to null
          // rather than false. Callers see null only in that case.
          if(_cursor.moveToFirst()) {
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            final Integer _tmp_2 = _tmp_1;
            // Turns the 0/1 column into a Boolean: SQL NULL stays null, 0 becomes false, and any
            // other integer becomes true.
            _result = _tmp_2 == null ? null : _tmp_2 != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is handed back only when this callable is garbage-collected.
      // Releasing it after the first call() would break every later re-query of the same Flowable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row of catalog_listOfPayments, including rows flagged isDeleted, in whatever
   * order SQLite yields them, since the query has no WHERE or ORDER BY.
   */
  @Override
  public List<ListOfPayments> getPaymentTypes() {
    final String _sql = "SELECT\n"
            + "  *\n"
            + "FROM\n"
            + "  catalog_listOfPayments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking query inside a suspending (coroutine)
    // transaction. It throws instead of letting the query run on the wrong connection.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is used as SQLite returns it, without copying. That is
    // enough here because the rows are walked once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // fast if a column was renamed or dropped, instead of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFrNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "frNumber");
      // Presizes the list with the row count so appending every row never has to grow it.
      final List<ListOfPayments> _result = new ArrayList<ListOfPayments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp);
        final Long _tmpTimestamp;
        // The isNull check keeps a missing timestamp as null. Reading it with getLong alone would
        // give a Long with no way to tell it apart from a stored value.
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
        // Tri-state flag: NULL gives null, 0 gives false, and any other value gives true. Callers
        // must handle the null case when checking deletion.
        _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpFrNumber;
        // frNumber goes into a primitive int, so unlike the nullable columns above it has no null
        // case.
        _tmpFrNumber = _cursor.getInt(_cursorIndexOfFrNumber);
        _result.add(new ListOfPayments(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDescription,_tmpFrNumber));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the statement to Room's
      // pool even if a column lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every enum_chequeType row as a ChequeType with its raw name and description. The name
   * is left as text here, unlike getAllReceiptsByEventIdFlowable, which turns it into a
   * ReceiptType.
   */
  @Override
  public List<ChequeType> getReceiptTypes() {
    final String _sql = "SELECT\n"
            + "  *\n"
            + "FROM\n"
            + "  enum_chequeType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This table is read without an isDeleted column. The ChequeType constructor takes only id,
      // two timestamps, name and description.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<ChequeType> _result = new ArrayList<ChequeType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // name is copied as stored. Any mapping to an enum happens outside this method.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.add(new ChequeType(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpName,_tmpDescription));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the positions of one receipt (document_chequeNomenclature.ref equal to eventId) together
   * with product, VAT and tax-system details, flattened into ReceiptPosition objects.
   */
  @Override
  public List<ReceiptPosition> getReceiptNomenclature(final UUID eventId) {
    // The INNER JOINs drop any position whose product (catalog_rim) or VAT row is missing. The
    // LEFT JOIN keeps positions without a settings row and leaves taxSystem NULL for them. IFNULL
    // turns a missing description or unit into an empty string. The aliases must match the names
    // looked up below, or getColumnIndexOrThrow fails.
    final String _sql = "SELECT\n"
            + "  Nomenclature.id                      AS nomenclatureId,\n"
            + "  ReceiptNomenclature.priceFact        AS priceFact,\n"
            + "  ReceiptNomenclature.amountFact       AS amountFact,\n"
            + "  ReceiptNomenclature.discountAmount   AS discount,\n"
            + "  IFNULL(Nomenclature.description, '') AS description,\n"
            + "  IFNULL(Nomenclature.unit, '')        AS unitOfMeasure,\n"
            + "  Nomenclature.service                 AS isService,\n"
            + "  VAT.id                               AS vatId,\n"
            + "  VAT.name                             AS vat,\n"
            + "  ApplicationSettings.description      AS taxSystem\n"
            + "FROM\n"
            + "  document_chequeNomenclature AS ReceiptNomenclature\n"
            + "  INNER JOIN\n"
            + "  catalog_rim AS Nomenclature\n"
            + "    ON Nomenclature.id = ReceiptNomenclature.rim\n"
            + "  INNER JOIN\n"
            + "  enum_vats AS VAT\n"
            + "    ON ReceiptNomenclature.vat = VAT.id\n"
            + "  LEFT JOIN\n"
            + "  catalog_settingMobileApplication AS ApplicationSettings\n"
            + "    ON ReceiptNomenclature.ts = ApplicationSettings.id\n"
            + "WHERE\n"
            + "  ReceiptNomenclature.ref = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is compared with the position's ref column, so despite its name it is the
    // receipt id that the positions point to.
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every name here is an alias from the SELECT list rather than a table column. Renaming an
      // alias in the SQL without renaming it here makes the query throw.
      final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureId");
      final int _cursorIndexOfPriceFact = CursorUtil.getColumnIndexOrThrow(_cursor, "priceFact");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unitOfMeasure");
      final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "vatId");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfTaxSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "taxSystem");
      final List<ReceiptPosition> _result = new ArrayList<ReceiptPosition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReceiptPosition _item;
        final UUID _tmpNomenclatureId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfNomenclatureId);
        _tmpNomenclatureId = __roomConverters.stringToUUID(_tmp_1);
        final BigDecimal _tmpPriceFact;
        final String _tmp_2;
        // Money and quantity columns are stored as text and parsed into BigDecimal through the
        // converter, which keeps the decimal digits exactly as stored.
        _tmp_2 = _cursor.getString(_cursorIndexOfPriceFact);
        _tmpPriceFact = __roomConverters.stringToBigDecimal(_tmp_2);
        final BigDecimal _tmpAmountFact;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_3);
        final BigDecimal _tmpDiscount;
        final String _tmp_4;
        // Reads the discountAmount column through its alias discount. Unlike description and unit,
        // the SQL gives it no IFNULL fallback.
        _tmp_4 = _cursor.getString(_cursorIndexOfDiscount);
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_4);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        final boolean _tmpIsService;
        final int _tmp_5;
        // isService is read into a primitive boolean: 0 is false and any other integer is true.
        // There is no separate null case as there is for the Boolean flags elsewhere.
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsService);
        _tmpIsService = _tmp_5 != 0;
        final UUID _tmpVatId;
        final String _tmp_6;
        // VAT is carried two ways: its row id as a UUID here, and its name converted to the VAT
        // enum just below.
        _tmp_6 = _cursor.getString(_cursorIndexOfVatId);
        _tmpVatId = __roomConverters.stringToUUID(_tmp_6);
        final VAT _tmpVat;
        final String _tmp_7;
        // The VAT name text is turned into the VAT enum. The result therefore depends on the
        // stored names matching what the converter recognises.
        _tmp_7 = _cursor.getString(_cursorIndexOfVat);
        _tmpVat = __roomConverters.fromStringToVatEnum(_tmp_7);
        final String _tmpTaxSystem;
        // Null whenever the LEFT JOIN found no settings row for the position's ts value.
        _tmpTaxSystem = _cursor.getString(_cursorIndexOfTaxSystem);
        // Arguments are positional, so their order must follow the ReceiptPosition constructor
        // exactly. Swapping two BigDecimal arguments would still compile but would mix up price,
        // amount and discount.
        _item = new ReceiptPosition(_tmpNomenclatureId,_tmpPriceFact,_tmpAmountFact,_tmpDiscount,_tmpDescription,_tmpUnitOfMeasure,_tmpIsService,_tmpVatId,_tmpVat,_tmpTaxSystem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the full Cheque entity for every receipt tied to the given event, newest printing date
   * first.
   */
  @Override
  public List<Cheque> getReceiptsByEventId(final UUID eventId) {
    // The INNER JOIN to document_event means receipts whose event row is missing are left out,
    // unlike the count queries that filter document_cheque alone. Rows with the same printing date
    // are ordered by orderId ascending. Both orderings compare the stored column values.
    final String _sql = "\n"
            + "select receipt.id,\n"
            + "       receipt.timestamp,\n"
            + "       receipt.keyFieldTimestamp,\n"
            + "       receipt.isDeleted,\n"
            + "       receipt.isFiscalCheque,\n"
            + "       receipt.chequeType,\n"
            + "       receipt.positionPaymentType,\n"
            + "       receipt.client,\n"
            + "       receipt.isMainCheque,\n"
            + "       receipt.originalSalesCheck,\n"
            + "       receipt.applicationForDelivery,\n"
            + "       receipt.dateOfCheckPrinting,\n"
            + "       receipt.shiftNumber,\n"
            + "       receipt.totalAmount,\n"
            + "       receipt.fptrNumber,\n"
            + "       receipt.fiscalStorageNumber,\n"
            + "       receipt.documentNumberWithinTheShift,\n"
            + "       receipt.fiscalSignOfTheDocument,\n"
            + "       receipt.latitude,\n"
            + "       receipt.longitude,\n"
            + "       receipt.gpsDateTIme,\n"
            + "       receipt.clientAddress,\n"
            + "       receipt.comment,\n"
            + "       receipt.phoneOrEmail,\n"
            + "       receipt.appliedTaxSystem,\n"
            + "       receipt.authorMA,\n"
            + "       receipt.clientPlace,\n"
            + "       receipt.orderId\n"
            + "from document_cheque as receipt\n"
            + "       inner join document_event on receipt.ApplicationForDelivery = document_event.id\n"
            + "where document_event.id = ?\n"
            + "order by receipt.dateOfCheckPrinting desc, receipt.orderId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventId binds NULL, which matches no event id, so the result is an empty list.
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One index per selected column, resolved by name. The SELECT list and this block must stay
      // in step, column for column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsFiscalCheque = CursorUtil.getColumnIndexOrThrow(_cursor, "isFiscalCheque");
      final int _cursorIndexOfChequeType = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeType");
      final int _cursorIndexOfPositionPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "positionPaymentType");
      final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
      final int _cursorIndexOfIsMainCheque = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainCheque");
      final int _cursorIndexOfOriginalSalesCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSalesCheck");
      final int _cursorIndexOfApplicationForDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationForDelivery");
      final int _cursorIndexOfDateOfCheckPrinting = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfCheckPrinting");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
      final int _cursorIndexOfFptrNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fptrNumber");
      final int _cursorIndexOfFiscalStorageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalStorageNumber");
      final int _cursorIndexOfDocumentNumberWithinTheShift = CursorUtil.getColumnIndexOrThrow(_cursor, "documentNumberWithinTheShift");
      final int _cursorIndexOfFiscalSignOfTheDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalSignOfTheDocument");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfGpsDateTIme = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsDateTIme");
      final int _cursorIndexOfClientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "clientAddress");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPhoneOrEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneOrEmail");
      final int _cursorIndexOfAppliedTaxSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedTaxSystem");
      final int _cursorIndexOfAuthorMA = CursorUtil.getColumnIndexOrThrow(_cursor, "authorMA");
      final int _cursorIndexOfClientPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPlace");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final List<Cheque> _result = new ArrayList<Cheque>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cheque _item;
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
        final Boolean _tmpIsFiscalCheque;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsFiscalCheque)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFiscalCheque);
        }
        // isFiscalCheque keeps the same NULL/0/nonzero to null/false/true mapping as isDeleted.
        _tmpIsFiscalCheque = _tmp_3 == null ? null : _tmp_3 != 0;
        final UUID _tmpChequeType;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfChequeType);
        // chequeType is read as the type's UUID only. Its name is not joined in here;
        // getAllReceiptsByEventIdFlowable joins enum_chequeType to get it.
        _tmpChequeType = __roomConverters.stringToUUID(_tmp_4);
        final UUID _tmpPositionPaymentType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPositionPaymentType);
        _tmpPositionPaymentType = __roomConverters.stringToUUID(_tmp_5);
        final UUID _tmpClient;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfClient);
        _tmpClient = __roomConverters.stringToUUID(_tmp_6);
        final Boolean _tmpIsMainCheque;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsMainCheque)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsMainCheque);
        }
        _tmpIsMainCheque = _tmp_7 == null ? null : _tmp_7 != 0;
        final UUID _tmpOriginalSalesCheck;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfOriginalSalesCheck);
        // originalSalesCheck holds the UUID of another cheque. The original-sale queries further
        // down filter on this column to find receipts derived from a sale.
        _tmpOriginalSalesCheck = __roomConverters.stringToUUID(_tmp_8);
        final UUID _tmpApplicationForDelivery;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfApplicationForDelivery);
        _tmpApplicationForDelivery = __roomConverters.stringToUUID(_tmp_9);
        final DateTime _tmpDateOfCheckPrinting;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfDateOfCheckPrinting);
        // The printing date is stored as text and parsed into a Joda DateTime through the
        // converter.
        _tmpDateOfCheckPrinting = __roomConverters.stringToDateTime(_tmp_10);
        final Integer _tmpShiftNumber;
        // shiftNumber is a nullable Integer here, while the PartialSellReturnReceipt queries read
        // the same column into a primitive int.
        if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
          _tmpShiftNumber = null;
        } else {
          _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        }
        final BigDecimal _tmpTotalAmount;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfTotalAmount);
        _tmpTotalAmount = __roomConverters.stringToBigDecimal(_tmp_11);
        final String _tmpFptrNumber;
        _tmpFptrNumber = _cursor.getString(_cursorIndexOfFptrNumber);
        final String _tmpFiscalStorageNumber;
        _tmpFiscalStorageNumber = _cursor.getString(_cursorIndexOfFiscalStorageNumber);
        final Integer _tmpDocumentNumberWithinTheShift;
        if (_cursor.isNull(_cursorIndexOfDocumentNumberWithinTheShift)) {
          _tmpDocumentNumberWithinTheShift = null;
        } else {
          _tmpDocumentNumberWithinTheShift = _cursor.getInt(_cursorIndexOfDocumentNumberWithinTheShift);
        }
        final BigDecimal _tmpFiscalSignOfTheDocument;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfFiscalSignOfTheDocument);
        // The fiscal sign column is parsed as a BigDecimal, not an integer, so values of any
        // length are read without overflow.
        _tmpFiscalSignOfTheDocument = __roomConverters.stringToBigDecimal(_tmp_12);
        final BigDecimal _tmpLatitude;
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfLatitude);
        // Latitude and longitude are stored as text and parsed into BigDecimal like the money
        // columns, which keeps their stored precision.
        _tmpLatitude = __roomConverters.stringToBigDecimal(_tmp_13);
        final BigDecimal _tmpLongitude;
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfLongitude);
        _tmpLongitude = __roomConverters.stringToBigDecimal(_tmp_14);
        final DateTime _tmpGpsDateTIme;
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfGpsDateTIme);
        _tmpGpsDateTIme = __roomConverters.stringToDateTime(_tmp_15);
        final String _tmpClientAddress;
        _tmpClientAddress = _cursor.getString(_cursorIndexOfClientAddress);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpPhoneOrEmail;
        _tmpPhoneOrEmail = _cursor.getString(_cursorIndexOfPhoneOrEmail);
        final String _tmpAppliedTaxSystem;
        _tmpAppliedTaxSystem = _cursor.getString(_cursorIndexOfAppliedTaxSystem);
        final UUID _tmpAuthorMA;
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfAuthorMA);
        _tmpAuthorMA = __roomConverters.stringToUUID(_tmp_16);
        final String _tmpClientPlace;
        _tmpClientPlace = _cursor.getString(_cursorIndexOfClientPlace);
        final UUID _tmpOrderId;
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_17);
        // The constructor takes all 28 values positionally in SELECT order. Adding a column means
        // updating the SQL, the index block, the read block and this call together.
        _item = new Cheque(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpIsFiscalCheque,_tmpChequeType,_tmpPositionPaymentType,_tmpClient,_tmpIsMainCheque,_tmpOriginalSalesCheck,_tmpApplicationForDelivery,_tmpDateOfCheckPrinting,_tmpShiftNumber,_tmpTotalAmount,_tmpFptrNumber,_tmpFiscalStorageNumber,_tmpDocumentNumberWithinTheShift,_tmpFiscalSignOfTheDocument,_tmpLatitude,_tmpLongitude,_tmpGpsDateTIme,_tmpClientAddress,_tmpComment,_tmpPhoneOrEmail,_tmpAppliedTaxSystem,_tmpAuthorMA,_tmpClientPlace,_tmpOrderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same rows and mapping as getPaymentTypes: every catalog_listOfPayments row, including deleted
   * ones, with no ordering.
   */
  @Override
  public List<ListOfPayments> getPayments() {
    final String _sql = "select * from catalog_listOfPayments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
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
        _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpFrNumber;
        _tmpFrNumber = _cursor.getInt(_cursorIndexOfFrNumber);
        // Builds the item before adding it. The resulting objects are the same as those built by
        // getPaymentTypes.
        _item = new ListOfPayments(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDescription,_tmpFrNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Collects the payment lines of every cheque issued for the event, across all of its receipts,
   * as ChequePayment entities.
   */
  @Override
  public List<ChequePayment> getAllReceiptPaymentsByEventId(final UUID eventId) {
    // The event is reached through two INNER JOINs, so cheques with no event row, or events with
    // no payments, contribute nothing. Nothing is filtered by isDeleted, so deleted payments and
    // cheques are included.
    final String _sql = "\n"
            + "select receiptPayment.id,\n"
            + "       receiptPayment.timestamp,\n"
            + "       receiptPayment.keyFieldTimestamp,\n"
            + "       receiptPayment.isDeleted,\n"
            + "       receiptPayment.ref,\n"
            + "       receiptPayment.lineNumber,\n"
            + "       receiptPayment.paymentType,\n"
            + "       receiptPayment.paymentAmount\n"
            + "from document_cheque as receipt\n"
            + "       inner join document_event as event on receipt.applicationForDelivery = event.id\n"
            + "       inner join document_chequePayment as receiptPayment on receipt.id = receiptPayment.ref\n"
            + "where event.id = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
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
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAmount");
      final List<ChequePayment> _result = new ArrayList<ChequePayment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChequePayment _item;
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
        final UUID _tmpRef;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_3);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final UUID _tmpPaymentType;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPaymentType);
        _tmpPaymentType = __roomConverters.stringToUUID(_tmp_4);
        final BigDecimal _tmpPaymentAmount;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPaymentAmount);
        _tmpPaymentAmount = __roomConverters.stringToBigDecimal(_tmp_5);
        // The last two constructor arguments are passed null because this query selects no columns
        // for them. getReceiptPaymentsByReceiptId also reads rrn and transactionId.
        _item = new ChequePayment(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpPaymentType,_tmpPaymentAmount,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the non-deleted order payments of every order reached through the event's service and
   * material lines, and emits again when any of the three joined tables changes.
   */
  @Override
  public Flowable<List<OrderPayment>> getOrderPaymentsByEventIdFlowable(final UUID eventId) {
    // An order shared by several service and material lines joins once per line, so each payment
    // would repeat. DISTINCT collapses those copies: two lines with the same orderId and one
    // payment yield 2 joined rows but 1 result.
    final String _sql = "\n"
            + "select distinct order_payment.id,\n"
            + "                order_payment.ref,\n"
            + "                order_payment.orderPaymentType,\n"
            + "                order_payment.sum,\n"
            + "                order_payment.lineNumber,\n"
            + "                order_payment.isDeleted\n"
            + "from document_eventServicesMaterials as deSM\n"
            + "       inner join document_order as order_tab on deSM.orderId = order_tab.id\n"
            + "       inner join document_orderPayment as order_payment on order_payment.ref = order_tab.id\n"
            + "where deSM.ref = ?\n"
            + "  and order_payment.isDeleted = 0\n"
            + "\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // All three joined tables are observed. A write to document_order alone, such as adding an
    // order payment, also re-runs the query.
    return RxRoom.createFlowable(__db, false, new String[]{"document_eventServicesMaterials","document_order","document_orderPayment"}, new Callable<List<OrderPayment>>() {
      @Override
      public List<OrderPayment> call() throws Exception {
        // Runs again on each change with the statement bound once above, so eventId is fixed for
        // the life of this Flowable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
          final int _cursorIndexOfOrderPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPaymentType");
          final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
          final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final List<OrderPayment> _result = new ArrayList<OrderPayment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderPayment _item;
            final UUID _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_1);
            final UUID _tmpRef;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRef);
            _tmpRef = __roomConverters.stringToUUID(_tmp_2);
            final UUID _tmpOrderPaymentType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfOrderPaymentType);
            _tmpOrderPaymentType = __roomConverters.stringToUUID(_tmp_3);
            final BigDecimal _tmpSum;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSum);
            _tmpSum = __roomConverters.stringToBigDecimal(_tmp_4);
            final Integer _tmpLineNumber;
            if (_cursor.isNull(_cursorIndexOfLineNumber)) {
              _tmpLineNumber = null;
            } else {
              _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
            }
            final Boolean _tmpIsDeleted;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            // Only rows with isDeleted = 0 pass the WHERE, so this is expected to be false. The
            // mapping still keeps the general tri-state form.
            _tmpIsDeleted = _tmp_5 == null ? null : _tmp_5 != 0;
            // Six values are passed positionally into OrderPayment in the same order as the SELECT
            // list.
            _item = new OrderPayment(_tmpId,_tmpRef,_tmpOrderPaymentType,_tmpSum,_tmpLineNumber,_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable is collected, because every
      // re-emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits a short summary (id, print date, total, order, type) for each receipt of the event, and
   * re-emits when cheques or cheque types change.
   */
  @Override
  public Flowable<List<PrintedReceiptShortInfo>> getAllReceiptsByEventIdFlowable(final UUID eventId) {
    // The INNER JOIN to enum_chequeType drops any receipt whose type id has no row. printDate and
    // receiptType are aliases read by name below.
    final String _sql = "\n"
            + "select receipt.id,\n"
            + "       receipt.dateOfCheckPrinting as printDate,\n"
            + "       receipt.totalAmount,\n"
            + "       receipt.orderId,\n"
            + "       type.name as receiptType\n"
            + "from document_cheque as receipt\n"
            + "inner join enum_chequeType as type on receipt.chequeType = type.id\n"
            + "where receipt.applicationForDelivery = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // enum_chequeType is observed too, so editing a type name also causes a fresh emission.
    return RxRoom.createFlowable(__db, false, new String[]{"document_cheque","enum_chequeType"}, new Callable<List<PrintedReceiptShortInfo>>() {
      @Override
      public List<PrintedReceiptShortInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrintDate = CursorUtil.getColumnIndexOrThrow(_cursor, "printDate");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfReceiptType = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptType");
          final List<PrintedReceiptShortInfo> _result = new ArrayList<PrintedReceiptShortInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrintedReceiptShortInfo _item;
            final UUID _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_1);
            final DateTime _tmpPrintDate;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPrintDate);
            // printDate is the alias for dateOfCheckPrinting, parsed from text into DateTime.
            _tmpPrintDate = __roomConverters.stringToDateTime(_tmp_2);
            final BigDecimal _tmpTotalAmount;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTotalAmount);
            _tmpTotalAmount = __roomConverters.stringToBigDecimal(_tmp_3);
            final UUID _tmpOrderId;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfOrderId);
            _tmpOrderId = __roomConverters.stringToUUID(_tmp_4);
            final ReceiptType _tmpReceiptType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfReceiptType);
            // The type's name text, not its id, is turned into a ReceiptType enum. An unrecognised
            // name gives whatever the converter returns for it.
            _tmpReceiptType = __roomConverters.fromStringToReceiptType(_tmp_5);
            _item = new PrintedReceiptShortInfo(_tmpId,_tmpPrintDate,_tmpTotalAmount,_tmpOrderId,_tmpReceiptType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Statement release is tied to collection of the callable, for the same reason as the other
      // Flowables.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns event service and material lines tied to the given receipt's positions, skipping rows
   * that are deleted or whose product is deleted or marked for deletion.
   */
  @Override
  public List<EventServicesMaterials> getEventServiceMaterialsByReceiptId(final UUID receiptId) {
    // Four separate flags must all be 0: the line's, the product's isDeleted and deletionMark, and
    // the receipt position's. The WHERE matches receipt_positions.ref against the receipt id.
    final String _sql = "\n"
            + "select deSM.id,\n"
            + "       deSM.ref,\n"
            + "       deSM.sku,\n"
            + "       deSM.price,\n"
            + "       deSM.discount,\n"
            + "       deSM.amountPlan,\n"
            + "       deSM.sumPlan,\n"
            + "       deSM.amountFact,\n"
            + "       deSM.sumFact,\n"
            + "       deSM.ts,\n"
            + "       deSM.orderId,\n"
            + "       deSM.paidSum,\n"
            + "       deSM.lineNumber,\n"
            + "       deSM.isDeleted\n"
            + "from document_eventServicesMaterials as deSM\n"
            + "       inner join catalog_rim as position on deSM.sku = position.id\n"
            + "       inner join document_chequeNomenclature as receipt_positions on deSM.id = receipt_positions.rim\n"
            + "where receipt_positions.ref = ?\n"
            + "  and deSM.isDeleted = 0\n"
            + "  and position.isDeleted = 0\n"
            + "  and position.deletionMark = 0\n"
            + "  and receipt_positions.isDeleted = 0\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(receiptId);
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
        _tmpIsDeleted = _tmp_13 == null ? null : _tmp_13 != 0;
        // The five trailing constructor arguments are null because the SELECT provides nothing for
        // them. Callers must not expect those fields to be filled.
        _item = new EventServicesMaterials(_tmpId,_tmpRef,_tmpSku,_tmpPrice,_tmpDiscount,_tmpAmountPlan,_tmpSumPlan,_tmpAmountFact,_tmpSumFact,_tmpTs,_tmpOrderId,_tmpPaidSum,_tmpLineNumber,_tmpIsDeleted,null,null,null,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads a receipt's positions as ReceiptSKU objects with product, provider, VAT and marking
   * lists. Deleted positions are included, since the WHERE filters only on ref.
   */
  @Override
  public List<ReceiptSKU> getReceiptNomenclatureByReceiptId(final UUID receiptId) {
    // The VAT join goes through the product (rim.vat), while receiptPosition.vat is read
    // separately as a UUID. The two can differ. The provider is LEFT JOINed, so its fields are
    // NULL when a product has none. The sku_ and vat_ prefixes keep these columns apart from
    // same-named position columns.
    final String _sql = "\n"
            + "SELECT receiptPosition.id,\n"
            + "       receiptPosition.ref,\n"
            + "       receiptPosition.priceFact,\n"
            + "       receiptPosition.amountFact,\n"
            + "       receiptPosition.sumFact,\n"
            + "       receiptPosition.vat,\n"
            + "       receiptPosition.discountAmount,\n"
            + "       receiptPosition.ts,\n"
            + "       receiptPosition.isDeleted,\n"
            + "       receiptPosition.lineNumber,\n"
            + "       receiptPosition.positionPaymentType,\n"
            + "       receiptPosition.customsDeclaration,\n"
            + "       receiptPosition.countryCode,\n"
            + "       rim.id               AS sku_id,\n"
            + "       rim.description      AS sku_description,\n"
            + "       rim.code             AS sku_code,\n"
            + "       rim.price            AS sku_price,\n"
            + "       rim.service          AS sku_service,\n"
            + "       rim.unit             AS sku_unit,\n"
            + "       provider.name        AS sku_providerName,\n"
            + "       provider.legalName   AS sku_providerLegalName,\n"
            + "       provider.tin         AS sku_providerTin,\n"
            + "       provider.phoneNumber AS sku_providerPhoneNumber,\n"
            + "       vat.id               AS vat_id,\n"
            + "       vat.name             AS vat_vat\n"
            + "FROM document_chequeNomenclature AS receiptPosition\n"
            + "       INNER JOIN catalog_rim AS rim ON receiptPosition.rim = rim.id\n"
            + "       INNER JOIN enum_vats AS vat ON rim.vat = vat.id\n"
            + "       LEFT JOIN catalog_provider AS provider ON rim.provider = provider.id\n"
            + "WHERE receiptPosition.ref = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(receiptId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // The true flag lets DBUtil copy the cursor into memory when needed. The rows are walked twice
    // below, with a rewind between the passes.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfPriceFact = CursorUtil.getColumnIndexOrThrow(_cursor, "priceFact");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "sumFact");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfPositionPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "positionPaymentType");
      final int _cursorIndexOfCustomsDeclaration = CursorUtil.getColumnIndexOrThrow(_cursor, "customsDeclaration");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_code");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_price");
      final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_service");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_unit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_providerName");
      final int _cursorIndexOfLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_providerLegalName");
      final int _cursorIndexOfTin = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_providerTin");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_providerPhoneNumber");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_id");
      final int _cursorIndexOfVat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_vat");
      // Maps each position id to the list its markings will be added to. The same list objects are
      // later attached to the returned items.
      final ArrayMap<String, ArrayList<ChequeNomenclatureMarking>> _collectionMarking = new ArrayMap<String, ArrayList<ChequeNomenclatureMarking>>();
      String _tmpKey;
      // First pass: registers an empty list for every distinct position id. A repeated id reuses
      // the list already stored, so each key appears once.
      while(_cursor.moveToNext()) {
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<ChequeNomenclatureMarking> _tmpRelation = _collectionMarking.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ChequeNomenclatureMarking>();
          _collectionMarking.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds to before the first row so the next moveToNext lands on row 0 again for the second
      // pass.
      _cursor.moveToPosition(-1);
      // Fills the lists in place by looking up markings for all collected ids. It must run before
      // the second pass, whose items share these lists.
      __fetchRelationshipdocumentChequeNomenclatureMarkingAscomLandetroExpressDatabaseEntitiesDocumentsChequeNomenclatureMarking(_collectionMarking);
      final List<ReceiptSKU> _result = new ArrayList<ReceiptSKU>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReceiptSKU _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpRef;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_2);
        final BigDecimal _tmpPriceFact;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPriceFact);
        _tmpPriceFact = __roomConverters.stringToBigDecimal(_tmp_3);
        final BigDecimal _tmpAmountFact;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_4);
        final BigDecimal _tmpSumFact;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfSumFact);
        _tmpSumFact = __roomConverters.stringToBigDecimal(_tmp_5);
        final UUID _tmpVat;
        final String _tmp_6;
        // This is the position's own VAT id. The TaxationDescription below comes from the
        // product's VAT through the join.
        _tmp_6 = _cursor.getString(_cursorIndexOfVat);
        _tmpVat = __roomConverters.stringToUUID(_tmp_6);
        final BigDecimal _tmpDiscountAmount;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfDiscountAmount);
        _tmpDiscountAmount = __roomConverters.stringToBigDecimal(_tmp_7);
        final UUID _tmpTs;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfTs);
        _tmpTs = __roomConverters.stringToUUID(_tmp_8);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_9 == null ? null : _tmp_9 != 0;
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final UUID _tmpPositionPaymentType;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfPositionPaymentType);
        _tmpPositionPaymentType = __roomConverters.stringToUUID(_tmp_10);
        final String _tmpCustomsDeclaration;
        _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        final Position _tmpPosition;
        // The Position is built unless all ten product and provider columns are NULL. Because rim
        // is INNER JOINed, sku_id is normally present, so in practice the Position is null only
        // when the product row itself has nulls in all of them.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfService) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLegalName) && _cursor.isNull(_cursorIndexOfTin) && _cursor.isNull(_cursorIndexOfPhoneNumber))) {
          final UUID _tmpId_1;
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfId_1);
          _tmpId_1 = __roomConverters.stringToUUID(_tmp_11);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final BigDecimal _tmpPrice;
          final String _tmp_12;
          _tmp_12 = _cursor.getString(_cursorIndexOfPrice);
          _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_12);
          final Boolean _tmpService;
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfService)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfService);
          }
          // The product's service flag stays nullable here, unlike the primitive isService in
          // getReceiptNomenclature.
          _tmpService = _tmp_13 == null ? null : _tmp_13 != 0;
          final String _tmpUnit;
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpLegalName;
          _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
          final String _tmpTin;
          _tmpTin = _cursor.getString(_cursorIndexOfTin);
          final String _tmpPhoneNumber;
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          // The last Position argument is passed null because this query selects nothing for it.
          _tmpPosition = new Position(_tmpId_1,_tmpDescription,_tmpCode,_tmpPrice,_tmpService,_tmpUnit,_tmpName,_tmpLegalName,_tmpTin,_tmpPhoneNumber,null);
        }  else  {
          _tmpPosition = null;
        }
        final TaxationDescription _tmpTaxationDescription;
        // The TaxationDescription is left null only when both the VAT id and the VAT name are
        // NULL.
        if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfVat_1))) {
          final UUID _tmpId_2;
          final String _tmp_14;
          _tmp_14 = _cursor.getString(_cursorIndexOfId_2);
          _tmpId_2 = __roomConverters.stringToUUID(_tmp_14);
          final VAT _tmpVat_1;
          final String _tmp_15;
          _tmp_15 = _cursor.getString(_cursorIndexOfVat_1);
          _tmpVat_1 = __roomConverters.fromStringToVatEnum(_tmp_15);
          _tmpTaxationDescription = new TaxationDescription(_tmpId_2,_tmpVat_1);
        }  else  {
          _tmpTaxationDescription = null;
        }
        final ArrayList<ChequeNomenclatureMarking> _tmpMarkingCollection;
        final String _tmpKey_1;
        // The marking key is read again from the position id column, the same column used to build
        // the map in the first pass.
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<ChequeNomenclatureMarking> _tmpMarking_1 = _collectionMarking.get(_tmpKey_1);
        // Every id was added in the first pass, so a lookup normally succeeds. The fresh empty
        // list keeps the marking field non-null if it ever misses.
        if (_tmpMarking_1 == null) {
          _tmpMarkingCollection = new ArrayList<ChequeNomenclatureMarking>();
        } else {
          _tmpMarkingCollection = _tmpMarking_1;
        }
        // The 14th argument is null here. getReceiptNomenclatureWithNomenclatureCode fills that
        // slot with the nomenclature code from its extra query.
        _item = new ReceiptSKU(_tmpId,_tmpRef,_tmpPosition,_tmpPriceFact,_tmpAmountFact,_tmpSumFact,_tmpVat,_tmpDiscountAmount,_tmpTs,_tmpTaxationDescription,_tmpIsDeleted,_tmpLineNumber,_tmpPositionPaymentType,null,_tmpCustomsDeclaration,_tmpCountryCode,_tmpMarkingCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a receipt's payment lines, each with its catalog payment type converted to a
   * ReceiptPaymentType, plus its rrn and transactionId.
   */
  @Override
  public List<ReceiptPayment> getReceiptPaymentsByReceiptId(final UUID receiptId) {
    // The INNER JOIN drops payment lines whose paymentType has no catalog row. The catalog's
    // frNumber is exposed as payment_type_type and decides the enum value.
    final String _sql = "\n"
            + "select receiptPayment.id,\n"
            + "       receiptPayment.timestamp,\n"
            + "       receiptPayment.keyFieldTimestamp,\n"
            + "       receiptPayment.isDeleted,\n"
            + "       receiptPayment.ref,\n"
            + "       receiptPayment.lineNumber,\n"
            + "       receiptPayment.paymentType,\n"
            + "       receiptPayment.paymentAmount,\n"
            + "       receiptPayment.rrn,\n"
            + "       receiptPayment.transactionId,\n"
            + "       payment.id       as payment_type_id,\n"
            + "       payment.frNumber as payment_type_type\n"
            + "from document_chequePayment as receiptPayment\n"
            + "       inner join catalog_listOfPayments as payment\n"
            + "                  on receiptPayment.paymentType = payment.id\n"
            + "where receiptPayment.ref = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(receiptId);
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
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAmount");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type_type");
      final List<ReceiptPayment> _result = new ArrayList<ReceiptPayment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReceiptPayment _item;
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
        final UUID _tmpRef;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_3);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final BigDecimal _tmpPaymentAmount;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPaymentAmount);
        _tmpPaymentAmount = __roomConverters.stringToBigDecimal(_tmp_4);
        final String _tmpRrn;
        _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        final String _tmpTransactionId;
        _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        final Payment _tmpPayment;
        // The nested Payment is built unless both joined columns are NULL. With the INNER JOIN,
        // payment.id is present, so the Payment is normally non-null.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType))) {
          final UUID _tmpId_1;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfId_1);
          _tmpId_1 = __roomConverters.stringToUUID(_tmp_5);
          final ReceiptPaymentType _tmpType;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfType);
          }
          // frNumber, read as a nullable Integer, is turned into a ReceiptPaymentType by the
          // converter.
          _tmpType = __roomConverters.fromIntToPaymentType(_tmp_6);
          _tmpPayment = new Payment(_tmpId_1,_tmpType);
        }  else  {
          _tmpPayment = null;
        }
        // The payment amount is parsed from text into BigDecimal. rrn and transactionId are passed
        // through as raw strings.
        _item = new ReceiptPayment(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpPayment,_tmpPaymentAmount,_tmpRrn,_tmpTransactionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all document_cheque rows for the delivery, deleted and non-fiscal ones included.
   */
  @Override
  public int getChequeCountForDelivery(final UUID eventId) {
    final String _sql = "\n"
            + "select count(*)\n"
            + "from document_cheque\n"
            + "where applicationForDelivery = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row, so the 0 fallback only applies to an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the newest non-deleted fiscal receipt for one delivery and order, or returns null when
   * there is none.
   */
  @Override
  public PartialSellReturnReceipt getLastReceipt(final UUID applicationForDelivery,
      final UUID orderId) {
    // Both filters must match, and isDeleted = 0 and isFiscalCheque = 1 exclude drafts and deleted
    // cheques. LIMIT 1 after sorting by printing date descending keeps only the latest. Receipts
    // whose cheque type has no enum_chequeType row are dropped by the INNER JOIN.
    final String _sql = "\n"
            + "SELECT receipt.id,\n"
            + "       receipt.client,\n"
            + "       receipt.originalSalesCheck,\n"
            + "       receipt.applicationForDelivery,\n"
            + "       receipt.dateOfCheckPrinting,\n"
            + "       receipt.shiftNumber,\n"
            + "       receipt.totalAmount,\n"
            + "       receipt.clientAddress,\n"
            + "       receipt.phoneOrEmail,\n"
            + "       receipt.clientPlace,\n"
            + "       receipt.orderId\n"
            + "FROM document_cheque AS receipt\n"
            + "       INNER JOIN enum_chequeType AS receipt_type\n"
            + "                  ON receipt.chequeType = receipt_type.id\n"
            + "WHERE receipt.applicationForDelivery = ?\n"
            + "  AND receipt.orderId = ?\n"
            + "  AND receipt.isDeleted = 0\n"
            + "  AND receipt.isFiscalCheque = 1\n"
            + "ORDER BY receipt.dateOfCheckPrinting DESC, receipt.orderId ASC\n"
            + "LIMIT 1\n    ";
    // Two placeholders, bound in order: the delivery id, then the order id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(applicationForDelivery);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // A null orderId binds NULL, which never equals a stored orderId, so that call returns null.
    _argIndex = 2;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
      final int _cursorIndexOfOriginalSalesCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSalesCheck");
      final int _cursorIndexOfApplicationForDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationForDelivery");
      final int _cursorIndexOfDateOfCheckPrinting = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfCheckPrinting");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
      final int _cursorIndexOfClientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "clientAddress");
      final int _cursorIndexOfPhoneOrEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneOrEmail");
      final int _cursorIndexOfClientPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPlace");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final PartialSellReturnReceipt _result;
      // With LIMIT 1, moveToFirst either finds the single row or reports that none matched.
      if(_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpClient;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfClient);
        _tmpClient = __roomConverters.stringToUUID(_tmp_3);
        final UUID _tmpOriginalSalesCheck;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfOriginalSalesCheck);
        _tmpOriginalSalesCheck = __roomConverters.stringToUUID(_tmp_4);
        final UUID _tmpApplicationForDelivery;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfApplicationForDelivery);
        _tmpApplicationForDelivery = __roomConverters.stringToUUID(_tmp_5);
        final DateTime _tmpDateOfCheckPrinting;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDateOfCheckPrinting);
        _tmpDateOfCheckPrinting = __roomConverters.stringToDateTime(_tmp_6);
        final int _tmpShiftNumber;
        // shiftNumber goes into a primitive int here, so there is no null case for it.
        _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        final BigDecimal _tmpTotalAmount;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfTotalAmount);
        _tmpTotalAmount = __roomConverters.stringToBigDecimal(_tmp_7);
        final String _tmpClientAddress;
        _tmpClientAddress = _cursor.getString(_cursorIndexOfClientAddress);
        final String _tmpPhoneOrEmail;
        _tmpPhoneOrEmail = _cursor.getString(_cursorIndexOfPhoneOrEmail);
        final String _tmpClientPlace;
        _tmpClientPlace = _cursor.getString(_cursorIndexOfClientPlace);
        final UUID _tmpOrderId;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_8);
        _result = new PartialSellReturnReceipt(_tmpId,_tmpClient,_tmpOriginalSalesCheck,_tmpApplicationForDelivery,_tmpDateOfCheckPrinting,_tmpShiftNumber,_tmpTotalAmount,_tmpClientAddress,_tmpPhoneOrEmail,_tmpClientPlace,_tmpOrderId);
      } else {
        // Returns null when no receipt matched. Callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one receipt by id in the PartialSellReturnReceipt shape. Unlike getLastReceipt, it
   * applies no deleted or fiscal filter.
   */
  @Override
  public PartialSellReturnReceipt getOriginalReceiptById(final UUID receiptId) {
    // The only extra condition is the INNER JOIN to enum_chequeType: a receipt whose type id has
    // no row there comes back as null even if it exists.
    final String _sql = "\n"
            + "SELECT receipt.id,\n"
            + "       receipt.client,\n"
            + "       receipt.originalSalesCheck,\n"
            + "       receipt.applicationForDelivery,\n"
            + "       receipt.dateOfCheckPrinting,\n"
            + "       receipt.shiftNumber,\n"
            + "       receipt.totalAmount,\n"
            + "       receipt.clientAddress,\n"
            + "       receipt.phoneOrEmail,\n"
            + "       receipt.clientPlace,\n"
            + "       receipt.orderId\n"
            + "FROM document_cheque AS receipt\n"
            + "       INNER JOIN enum_chequeType AS receipt_type\n"
            + "                  ON receipt.chequeType = receipt_type.id\n"
            + "WHERE receipt.id = ?\n"
            + "LIMIT 1\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(receiptId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
      final int _cursorIndexOfOriginalSalesCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSalesCheck");
      final int _cursorIndexOfApplicationForDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationForDelivery");
      final int _cursorIndexOfDateOfCheckPrinting = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfCheckPrinting");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
      final int _cursorIndexOfClientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "clientAddress");
      final int _cursorIndexOfPhoneOrEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneOrEmail");
      final int _cursorIndexOfClientPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPlace");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final PartialSellReturnReceipt _result;
      // At most one row can come back, so the first row is the whole result.
      if(_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpClient;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfClient);
        _tmpClient = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpOriginalSalesCheck;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOriginalSalesCheck);
        _tmpOriginalSalesCheck = __roomConverters.stringToUUID(_tmp_3);
        final UUID _tmpApplicationForDelivery;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfApplicationForDelivery);
        _tmpApplicationForDelivery = __roomConverters.stringToUUID(_tmp_4);
        final DateTime _tmpDateOfCheckPrinting;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDateOfCheckPrinting);
        _tmpDateOfCheckPrinting = __roomConverters.stringToDateTime(_tmp_5);
        final int _tmpShiftNumber;
        // Same primitive shiftNumber read as in getLastReceipt.
        _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        final BigDecimal _tmpTotalAmount;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfTotalAmount);
        _tmpTotalAmount = __roomConverters.stringToBigDecimal(_tmp_6);
        final String _tmpClientAddress;
        _tmpClientAddress = _cursor.getString(_cursorIndexOfClientAddress);
        final String _tmpPhoneOrEmail;
        _tmpPhoneOrEmail = _cursor.getString(_cursorIndexOfPhoneOrEmail);
        final String _tmpClientPlace;
        _tmpClientPlace = _cursor.getString(_cursorIndexOfClientPlace);
        final UUID _tmpOrderId;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_7);
        _result = new PartialSellReturnReceipt(_tmpId,_tmpClient,_tmpOriginalSalesCheck,_tmpApplicationForDelivery,_tmpDateOfCheckPrinting,_tmpShiftNumber,_tmpTotalAmount,_tmpClientAddress,_tmpPhoneOrEmail,_tmpClientPlace,_tmpOrderId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a single payment of the receipt in PartialSellPayment form, or null if it has none
   * that is not deleted.
   */
  @Override
  public PartialSellPayment getPaymentsByReceiptId(final UUID receiptId) {
    // The receipt and the payment must both be non-deleted. Without an ORDER BY, LIMIT 1 returns
    // whichever matching payment SQLite yields first, so for a receipt with two payments either
    // one can be the result.
    final String _sql = "\n"
            + "SELECT payment.id,\n"
            + "       payment.ref           AS receiptId,\n"
            + "       paymentTypes.frNumber AS paymentType,\n"
            + "       payment.paymentAmount AS amount,\n"
            + "       payment.rrn,\n"
            + "       payment.transactionId\n"
            + "FROM document_chequePayment AS payment\n"
            + "       INNER JOIN document_cheque AS receipt\n"
            + "                  ON receipt.id = payment.ref\n"
            + "       INNER JOIN catalog_listOfPayments AS paymentTypes\n"
            + "                  ON paymentTypes.id = payment.paymentType\n"
            + "WHERE receipt.id = ?\n"
            + "  AND receipt.isDeleted = 0\n"
            + "  AND payment.isDeleted = 0\n"
            + "LIMIT 1\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(receiptId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final PartialSellPayment _result;
      if(_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpReceiptId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfReceiptId);
        _tmpReceiptId = __roomConverters.stringToUUID(_tmp_2);
        final PaymentTypeEnum _tmpPaymentType;
        final Integer _tmp_3;
        // paymentType is the catalog frNumber alias. It is read as a nullable Integer before being
        // mapped to the enum.
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPaymentType);
        }
        // Uses the PaymentTypeEnum converter, a different target type from the ReceiptPaymentType
        // produced in getReceiptPaymentsByReceiptId.
        _tmpPaymentType = __roomConverters.fromIntToPaymentTypeEnum(_tmp_3);
        final BigDecimal _tmpAmount;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAmount);
        _tmpAmount = __roomConverters.stringToBigDecimal(_tmp_4);
        final String _tmpRrn;
        _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        final String _tmpTransactionId;
        _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        _result = new PartialSellPayment(_tmpId,_tmpReceiptId,_tmpPaymentType,_tmpAmount,_tmpRrn,_tmpTransactionId);
      } else {
        // Null when the receipt or its payments are missing or deleted.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the non-deleted fiscal receipts whose originalSalesCheck points at the given sale
   * receipt, newest first.
   */
  @Override
  public List<PartialSellReturnReceipt> getSellReturnReceiptsByOriginalSaleReceipt(
      final UUID originalSaleReceiptId) {
    // Filtering on originalSalesCheck finds receipts derived from the given sale, not the sale
    // receipt itself.
    final String _sql = "\n"
            + "SELECT receipt.id,\n"
            + "       receipt.client,\n"
            + "       receipt.originalSalesCheck,\n"
            + "       receipt.applicationForDelivery,\n"
            + "       receipt.dateOfCheckPrinting,\n"
            + "       receipt.shiftNumber,\n"
            + "       receipt.totalAmount,\n"
            + "       receipt.clientAddress,\n"
            + "       receipt.phoneOrEmail,\n"
            + "       receipt.clientPlace,\n"
            + "       receipt.orderId\n"
            + "FROM document_cheque AS receipt\n"
            + "       INNER JOIN enum_chequeType AS receipt_type\n"
            + "                  ON receipt.chequeType = receipt_type.id\n"
            + "WHERE receipt.originalSalesCheck = ?\n"
            + "  AND receipt.isDeleted = 0\n"
            + "  AND receipt.isFiscalCheque = 1\n"
            + "ORDER BY receipt.dateOfCheckPrinting DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(originalSaleReceiptId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
      final int _cursorIndexOfOriginalSalesCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSalesCheck");
      final int _cursorIndexOfApplicationForDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationForDelivery");
      final int _cursorIndexOfDateOfCheckPrinting = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfCheckPrinting");
      final int _cursorIndexOfShiftNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNumber");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
      final int _cursorIndexOfClientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "clientAddress");
      final int _cursorIndexOfPhoneOrEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneOrEmail");
      final int _cursorIndexOfClientPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPlace");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final List<PartialSellReturnReceipt> _result = new ArrayList<PartialSellReturnReceipt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartialSellReturnReceipt _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpClient;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfClient);
        _tmpClient = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpOriginalSalesCheck;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOriginalSalesCheck);
        _tmpOriginalSalesCheck = __roomConverters.stringToUUID(_tmp_3);
        final UUID _tmpApplicationForDelivery;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfApplicationForDelivery);
        _tmpApplicationForDelivery = __roomConverters.stringToUUID(_tmp_4);
        final DateTime _tmpDateOfCheckPrinting;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDateOfCheckPrinting);
        _tmpDateOfCheckPrinting = __roomConverters.stringToDateTime(_tmp_5);
        final int _tmpShiftNumber;
        // Primitive int read of shiftNumber, as in the other PartialSellReturnReceipt queries.
        _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        final BigDecimal _tmpTotalAmount;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfTotalAmount);
        _tmpTotalAmount = __roomConverters.stringToBigDecimal(_tmp_6);
        final String _tmpClientAddress;
        _tmpClientAddress = _cursor.getString(_cursorIndexOfClientAddress);
        final String _tmpPhoneOrEmail;
        _tmpPhoneOrEmail = _cursor.getString(_cursorIndexOfPhoneOrEmail);
        final String _tmpClientPlace;
        _tmpClientPlace = _cursor.getString(_cursorIndexOfClientPlace);
        final UUID _tmpOrderId;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_7);
        // Built in the same field order as getLastReceipt and getOriginalReceiptById, so all three
        // return the same shape.
        _item = new PartialSellReturnReceipt(_tmpId,_tmpClient,_tmpOriginalSalesCheck,_tmpApplicationForDelivery,_tmpDateOfCheckPrinting,_tmpShiftNumber,_tmpTotalAmount,_tmpClientAddress,_tmpPhoneOrEmail,_tmpClientPlace,_tmpOrderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Collects the non-deleted payments of every non-deleted receipt derived from the given sale
   * receipt.
   */
  @Override
  public List<PartialSellPayment> getPaymentsByOriginalSaleReceipt(final UUID originalSaleReceiptId) {
    // Same columns and joins as getPaymentsByReceiptId, but the filter is
    // receipt.originalSalesCheck and there is no LIMIT, so every matching payment is returned.
    final String _sql = "\n"
            + "SELECT payment.id,\n"
            + "       payment.ref           AS receiptId,\n"
            + "       paymentTypes.frNumber AS paymentType,\n"
            + "       payment.paymentAmount AS amount,\n"
            + "       payment.rrn,\n"
            + "       payment.transactionId\n"
            + "FROM document_chequePayment AS payment\n"
            + "       INNER JOIN document_cheque AS receipt\n"
            + "                  ON receipt.id = payment.ref\n"
            + "       INNER JOIN catalog_listOfPayments AS paymentTypes\n"
            + "                  ON paymentTypes.id = payment.paymentType\n"
            + "WHERE receipt.originalSalesCheck = ?\n"
            + "  AND receipt.isDeleted = 0\n"
            + "  AND payment.isDeleted = 0\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(originalSaleReceiptId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final List<PartialSellPayment> _result = new ArrayList<PartialSellPayment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartialSellPayment _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpReceiptId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfReceiptId);
        _tmpReceiptId = __roomConverters.stringToUUID(_tmp_2);
        final PaymentTypeEnum _tmpPaymentType;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPaymentType);
        }
        // The frNumber is mapped to PaymentTypeEnum the same way as the other PartialSellPayment
        // queries.
        _tmpPaymentType = __roomConverters.fromIntToPaymentTypeEnum(_tmp_3);
        final BigDecimal _tmpAmount;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAmount);
        _tmpAmount = __roomConverters.stringToBigDecimal(_tmp_4);
        final String _tmpRrn;
        _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        final String _tmpTransactionId;
        _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        _item = new PartialSellPayment(_tmpId,_tmpReceiptId,_tmpPaymentType,_tmpAmount,_tmpRrn,_tmpTransactionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the payment lines of receipts derived from the given sale receipt, in the richer
   * ReceiptPayment shape with the nested Payment type.
   */
  @Override
  public List<ReceiptPayment> getListOfPaymentsByOriginalSaleReceipt(
      final UUID originalSaleReceiptId) {
    // Filters on receipt.isDeleted and on payment.isDeleted. Here payment is the
    // catalog_listOfPayments alias, so the line's own isDeleted is only read, not filtered.
    final String _sql = "\n"
            + "select receiptPayment.id,\n"
            + "       receiptPayment.timestamp,\n"
            + "       receiptPayment.keyFieldTimestamp,\n"
            + "       receiptPayment.isDeleted,\n"
            + "       receiptPayment.ref,\n"
            + "       receiptPayment.lineNumber,\n"
            + "       receiptPayment.paymentType,\n"
            + "       receiptPayment.paymentAmount,\n"
            + "       receiptPayment.rrn,\n"
            + "       receiptPayment.transactionId,\n"
            + "       payment.id       as payment_type_id,\n"
            + "       payment.frNumber as payment_type_type\n"
            + "FROM document_chequePayment AS receiptPayment\n"
            + "       INNER JOIN document_cheque AS receipt\n"
            + "                  ON receipt.id = receiptPayment.ref\n"
            + "       INNER JOIN catalog_listOfPayments AS payment\n"
            + "                  ON payment.id = receiptPayment.paymentType\n"
            + "WHERE receipt.originalSalesCheck = ?\n"
            + "  AND receipt.isDeleted = 0\n"
            + "  AND payment.isDeleted = 0\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(originalSaleReceiptId);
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
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAmount");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type_type");
      final List<ReceiptPayment> _result = new ArrayList<ReceiptPayment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReceiptPayment _item;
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
        final UUID _tmpRef;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_3);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final BigDecimal _tmpPaymentAmount;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPaymentAmount);
        _tmpPaymentAmount = __roomConverters.stringToBigDecimal(_tmp_4);
        final String _tmpRrn;
        _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        final String _tmpTransactionId;
        _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        final Payment _tmpPayment;
        // The joined catalog row is always present because of the INNER JOIN, so the Payment is
        // normally built.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType))) {
          final UUID _tmpId_1;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfId_1);
          _tmpId_1 = __roomConverters.stringToUUID(_tmp_5);
          final ReceiptPaymentType _tmpType;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfType);
          }
          _tmpType = __roomConverters.fromIntToPaymentType(_tmp_6);
          _tmpPayment = new Payment(_tmpId_1,_tmpType);
        }  else  {
          _tmpPayment = null;
        }
        // The constructor order is the same as in getReceiptPaymentsByReceiptId, so both methods
        // produce the same shape.
        _item = new ReceiptPayment(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpPayment,_tmpPaymentAmount,_tmpRrn,_tmpTransactionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the non-deleted positions of the original receipt, flattened with product, VAT and
   * position payment type names, plus their marking lists.
   */
  @Override
  public List<PartialSellReturnNomenclature> getOriginalReceiptPositions(
      final UUID originalReceiptId) {
    // The alias id holds positions.rim (the product id), while the position's own id is aliased
    // chequeNomenclatureId. IFNULL turns a missing discount into 0. The positionPaymentType join
    // adds a fourth required match: positions without a known payment type are dropped.
    final String _sql = "SELECT \n"
            + "       positions.id                                 AS chequeNomenclatureId,\n"
            + "       positions.rim                                AS id,\n"
            + "       positions.priceFact                          AS priceFact,\n"
            + "       positions.amountFact                         AS amountFact,\n"
            + "       positions.sumFact                            AS sumFact,\n"
            + "       vat.name                                     AS vat,\n"
            + "       ifnull(positions.discountAmount, 0)          AS discount,\n"
            + "       position_type.name                AS positionPaymentType,\n"
            + "       ifnull(position_description.description, '') AS description,\n"
            + "       ifnull(position_description.unit, '')        AS unitOfMeasure,\n"
            + "       position_description.service                 AS isService,\n"
            + "       positions.customsDeclaration                 AS customsDeclaration,\n"
            + "       positions.countryCode                        AS countryCode,\n"
            + "       positions.ts                                 AS ts\n"
            + "\n"
            + "FROM document_chequeNomenclature AS positions\n"
            + "       INNER JOIN catalog_rim AS position_description\n"
            + "                  ON positions.rim = position_description.id\n"
            + "       INNER JOIN enum_vats AS vat\n"
            + "                  ON positions.vat = vat.id\n"
            + "       INNER JOIN enum_positionPaymentType AS position_type\n"
            + "                  ON positions.positionPaymentType = position_type.id\n"
            + "\n"
            + "WHERE ref = ?\n"
            + "  AND positions.isDeleted = 0\n"
            + "  AND position_description.isDeleted = 0\n"
            + "  AND position_description.deletionMark = 0\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(originalReceiptId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // A copyable cursor is requested because the rows are read in two passes around the marking
    // lookup.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfChequeNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeNomenclatureId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPriceFact = CursorUtil.getColumnIndexOrThrow(_cursor, "priceFact");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "sumFact");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfPositionPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "positionPaymentType");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unitOfMeasure");
      final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
      final int _cursorIndexOfCustomsDeclaration = CursorUtil.getColumnIndexOrThrow(_cursor, "customsDeclaration");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      // Keys are position ids taken from chequeNomenclatureId. The column aliased id here is the
      // product id, so keying by it would attach markings to the wrong rows.
      final ArrayMap<String, ArrayList<ChequeNomenclatureMarking>> _collectionMarking = new ArrayMap<String, ArrayList<ChequeNomenclatureMarking>>();
      String _tmpKey;
      while(_cursor.moveToNext()) {
        _tmpKey = _cursor.getString(_cursorIndexOfChequeNomenclatureId);
        ArrayList<ChequeNomenclatureMarking> _tmpRelation = _collectionMarking.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ChequeNomenclatureMarking>();
          _collectionMarking.put(_tmpKey, _tmpRelation);
        }
      }
      // Resets the cursor so the build loop below starts again at row 0.
      _cursor.moveToPosition(-1);
      // Loads markings for all collected position ids in one batched lookup before any item is
      // built.
      __fetchRelationshipdocumentChequeNomenclatureMarkingAscomLandetroExpressDatabaseEntitiesDocumentsChequeNomenclatureMarking(_collectionMarking);
      final List<PartialSellReturnNomenclature> _result = new ArrayList<PartialSellReturnNomenclature>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartialSellReturnNomenclature _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfChequeNomenclatureId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpRim;
        final String _tmp_2;
        // The id alias holds the product UUID, which becomes the rim field of the item.
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpRim = __roomConverters.stringToUUID(_tmp_2);
        final BigDecimal _tmpPriceFact;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPriceFact);
        _tmpPriceFact = __roomConverters.stringToBigDecimal(_tmp_3);
        final BigDecimal _tmpAmountFact;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_4);
        final BigDecimal _tmpSumFact;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfSumFact);
        _tmpSumFact = __roomConverters.stringToBigDecimal(_tmp_5);
        final VAT _tmpVatPosition;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfVat);
        _tmpVatPosition = __roomConverters.fromStringToVatEnum(_tmp_6);
        final BigDecimal _tmpDiscount;
        final String _tmp_7;
        // A missing discount reaches the converter as the text "0" through the IFNULL, never as
        // null.
        _tmp_7 = _cursor.getString(_cursorIndexOfDiscount);
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_7);
        final PositionPaymentTypeEnum _tmpPositionPaymentTypeEnum;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPositionPaymentType);
        // The payment type name text, from enum_positionPaymentType, is turned into a
        // PositionPaymentTypeEnum.
        _tmpPositionPaymentTypeEnum = __roomConverters.fromStringToPositionPaymentTypeEnum(_tmp_8);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        final boolean _tmpIsService;
        final int _tmp_9;
        // The product's service flag is read as a primitive: 0 is false and anything else is true.
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsService);
        _tmpIsService = _tmp_9 != 0;
        final String _tmpCustomsDeclaration;
        _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        final UUID _tmpTs;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTs);
        _tmpTs = __roomConverters.stringToUUID(_tmp_10);
        final ArrayList<ChequeNomenclatureMarking> _tmpMarkingCollection;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfChequeNomenclatureId);
        final ArrayList<ChequeNomenclatureMarking> _tmpMarking_1 = _collectionMarking.get(_tmpKey_1);
        if (_tmpMarking_1 == null) {
          _tmpMarkingCollection = new ArrayList<ChequeNomenclatureMarking>();
        } else {
          _tmpMarkingCollection = _tmpMarking_1;
        }
        // The 12th argument, filled with the nomenclature code by the three-argument overload, is
        // null here because this query does not compute one.
        _item = new PartialSellReturnNomenclature(_tmpId,_tmpRim,_tmpPriceFact,_tmpAmountFact,_tmpSumFact,_tmpVatPosition,_tmpDiscount,_tmpPositionPaymentTypeEnum,_tmpDescription,_tmpUnitOfMeasure,_tmpIsService,null,_tmpCustomsDeclaration,_tmpCountryCode,_tmpTs);
        // Markings are attached with a setter after construction. The list is the same object
        // filled by the relationship fetch.
        _item.setMarking(_tmpMarkingCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every non-deleted payment of the given receipt, provided the receipt itself is not
   * deleted. It is the list form of getPaymentsByReceiptId.
   */
  @Override
  public List<PartialSellPayment> getOriginalReceiptPayments(final UUID originalReceiptId) {
    // Same SQL as getPaymentsByReceiptId without LIMIT 1. A receipt paid in two ways yields two
    // rows here.
    final String _sql = "\n"
            + "SELECT payment.id,\n"
            + "       payment.ref           AS receiptId,\n"
            + "       paymentTypes.frNumber AS paymentType,\n"
            + "       payment.paymentAmount AS amount,\n"
            + "       payment.rrn,\n"
            + "       payment.transactionId\n"
            + "FROM document_chequePayment AS payment\n"
            + "       INNER JOIN document_cheque AS receipt\n"
            + "                  ON receipt.id = payment.ref\n"
            + "       INNER JOIN catalog_listOfPayments AS paymentTypes\n"
            + "                  ON paymentTypes.id = payment.paymentType\n"
            + "WHERE receipt.id = ?\n"
            + "  AND receipt.isDeleted = 0\n"
            + "  AND payment.isDeleted = 0\n"
            + "\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(originalReceiptId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      // One PartialSellPayment per payment line, in the order SQLite returns them, since there is
      // no ORDER BY.
      final List<PartialSellPayment> _result = new ArrayList<PartialSellPayment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartialSellPayment _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpReceiptId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfReceiptId);
        _tmpReceiptId = __roomConverters.stringToUUID(_tmp_2);
        final PaymentTypeEnum _tmpPaymentType;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPaymentType);
        }
        _tmpPaymentType = __roomConverters.fromIntToPaymentTypeEnum(_tmp_3);
        final BigDecimal _tmpAmount;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAmount);
        _tmpAmount = __roomConverters.stringToBigDecimal(_tmp_4);
        final String _tmpRrn;
        _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        final String _tmpTransactionId;
        _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        _item = new PartialSellPayment(_tmpId,_tmpReceiptId,_tmpPaymentType,_tmpAmount,_tmpRrn,_tmpTransactionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Gathers positions from every receipt that names the given sale as its original, so returns
   * already made against a sale can be read as one list.
   */
  @Override
  public List<PartialSellReturnNomenclature> getReceiptsPositionsByOriginalSaleReceiptId(
      final UUID originalSaleReceiptId) {
    // The IN subquery selects child receipts by originalSalesCheck without checking their
    // isDeleted flag. Only the positions and products are filtered for deletion.
    final String _sql = "SELECT \n"
            + "       positions.id                                 AS chequeNomenclatureId,\n"
            + "       positions.rim                                AS id,\n"
            + "       positions.priceFact                          AS priceFact,\n"
            + "       positions.amountFact                         AS amountFact,\n"
            + "       positions.sumFact                            AS sumFact,\n"
            + "       vat.name                                     AS vat,\n"
            + "       ifnull(positions.discountAmount, 0)          AS discount,\n"
            + "       position_type.name                           AS positionPaymentType,\n"
            + "       ifnull(position_description.description, '') AS description,\n"
            + "       ifnull(position_description.unit, '')        AS unitOfMeasure,\n"
            + "       position_description.service                 AS isService,\n"
            + "       positions.customsDeclaration                 AS customsDeclaration,\n"
            + "       positions.countryCode                        AS countryCode\n"
            + "\n"
            + "FROM document_chequeNomenclature AS positions\n"
            + "       INNER JOIN catalog_rim AS position_description\n"
            + "                  ON positions.rim = position_description.id\n"
            + "       INNER JOIN enum_vats AS vat\n"
            + "                  ON positions.vat = vat.id\n"
            + "       INNER JOIN enum_positionPaymentType AS position_type\n"
            + "                  ON positions.positionPaymentType = position_type.id\n"
            + "\n"
            + "WHERE positions.ref IN (SELECT id FROM document_cheque WHERE originalSalesCheck = ?)\n"
            + "  AND positions.isDeleted = 0\n"
            + "  AND position_description.isDeleted = 0\n"
            + "  AND position_description.deletionMark = 0\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(originalSaleReceiptId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfChequeNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeNomenclatureId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPriceFact = CursorUtil.getColumnIndexOrThrow(_cursor, "priceFact");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "sumFact");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfPositionPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "positionPaymentType");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unitOfMeasure");
      final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
      final int _cursorIndexOfCustomsDeclaration = CursorUtil.getColumnIndexOrThrow(_cursor, "customsDeclaration");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      // Keyed by chequeNomenclatureId for the same reason as in getOriginalReceiptPositions: the
      // column aliased id is the product, not the position.
      final ArrayMap<String, ArrayList<ChequeNomenclatureMarking>> _collectionMarking = new ArrayMap<String, ArrayList<ChequeNomenclatureMarking>>();
      String _tmpKey;
      while(_cursor.moveToNext()) {
        _tmpKey = _cursor.getString(_cursorIndexOfChequeNomenclatureId);
        ArrayList<ChequeNomenclatureMarking> _tmpRelation = _collectionMarking.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ChequeNomenclatureMarking>();
          _collectionMarking.put(_tmpKey, _tmpRelation);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipdocumentChequeNomenclatureMarkingAscomLandetroExpressDatabaseEntitiesDocumentsChequeNomenclatureMarking(_collectionMarking);
      final List<PartialSellReturnNomenclature> _result = new ArrayList<PartialSellReturnNomenclature>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartialSellReturnNomenclature _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfChequeNomenclatureId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpRim;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpRim = __roomConverters.stringToUUID(_tmp_2);
        final BigDecimal _tmpPriceFact;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPriceFact);
        _tmpPriceFact = __roomConverters.stringToBigDecimal(_tmp_3);
        final BigDecimal _tmpAmountFact;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_4);
        final BigDecimal _tmpSumFact;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfSumFact);
        _tmpSumFact = __roomConverters.stringToBigDecimal(_tmp_5);
        final VAT _tmpVatPosition;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfVat);
        _tmpVatPosition = __roomConverters.fromStringToVatEnum(_tmp_6);
        final BigDecimal _tmpDiscount;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfDiscount);
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_7);
        final PositionPaymentTypeEnum _tmpPositionPaymentTypeEnum;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPositionPaymentType);
        _tmpPositionPaymentTypeEnum = __roomConverters.fromStringToPositionPaymentTypeEnum(_tmp_8);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        final boolean _tmpIsService;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsService);
        _tmpIsService = _tmp_9 != 0;
        final String _tmpCustomsDeclaration;
        _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        final ArrayList<ChequeNomenclatureMarking> _tmpMarkingCollection;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfChequeNomenclatureId);
        final ArrayList<ChequeNomenclatureMarking> _tmpMarking_1 = _collectionMarking.get(_tmpKey_1);
        if (_tmpMarking_1 == null) {
          _tmpMarkingCollection = new ArrayList<ChequeNomenclatureMarking>();
        } else {
          _tmpMarkingCollection = _tmpMarking_1;
        }
        // ts is passed as null because this SELECT does not include positions.ts, unlike
        // getOriginalReceiptPositions.
        _item = new PartialSellReturnNomenclature(_tmpId,_tmpRim,_tmpPriceFact,_tmpAmountFact,_tmpSumFact,_tmpVatPosition,_tmpDiscount,_tmpPositionPaymentTypeEnum,_tmpDescription,_tmpUnitOfMeasure,_tmpIsService,null,_tmpCustomsDeclaration,_tmpCountryCode,null);
        _item.setMarking(_tmpMarkingCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads ReceiptSKU objects for every position of receipts derived from the given original,
   * skipping deleted positions and deleted or deletion-marked products.
   */
  @Override
  public List<ReceiptSKU> getReceiptNomenclatureByOriginalReceipt(final UUID originalReceiptId) {
    // Same joins as getReceiptNomenclatureByReceiptId, but customsDeclaration and countryCode are
    // not selected, and three deletion filters apply.
    final String _sql = "\n"
            + "SELECT receiptPosition.id,\n"
            + "       receiptPosition.ref,\n"
            + "       receiptPosition.priceFact,\n"
            + "       receiptPosition.amountFact,\n"
            + "       receiptPosition.sumFact,\n"
            + "       receiptPosition.vat,\n"
            + "       receiptPosition.discountAmount,\n"
            + "       receiptPosition.ts,\n"
            + "       receiptPosition.isDeleted,\n"
            + "       receiptPosition.lineNumber,\n"
            + "       receiptPosition.positionPaymentType,\n"
            + "       rim.id               AS sku_id,\n"
            + "       rim.description      AS sku_description,\n"
            + "       rim.code             AS sku_code,\n"
            + "       rim.price            AS sku_price,\n"
            + "       rim.service          AS sku_service,\n"
            + "       rim.unit             AS sku_unit,\n"
            + "       provider.name        AS sku_providerName,\n"
            + "       provider.legalName   AS sku_providerLegalName,\n"
            + "       provider.tin         AS sku_providerTin,\n"
            + "       provider.phoneNumber AS sku_providerPhoneNumber,\n"
            + "       vat.id               AS vat_id,\n"
            + "       vat.name             AS vat_vat\n"
            + "FROM document_chequeNomenclature AS receiptPosition\n"
            + "       INNER JOIN catalog_rim AS rim ON receiptPosition.rim = rim.id\n"
            + "       INNER JOIN enum_vats AS vat ON rim.vat = vat.id\n"
            + "       LEFT JOIN catalog_provider AS provider ON rim.provider = provider.id\n"
            + "WHERE receiptPosition.ref IN (SELECT id FROM document_cheque WHERE originalSalesCheck = ?)\n"
            + "  AND receiptPosition.isDeleted = 0\n"
            + "  AND rim.isDeleted = 0\n"
            + "  AND rim.deletionMark = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(originalReceiptId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfPriceFact = CursorUtil.getColumnIndexOrThrow(_cursor, "priceFact");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "sumFact");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfPositionPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "positionPaymentType");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_code");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_price");
      final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_service");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_unit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_providerName");
      final int _cursorIndexOfLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_providerLegalName");
      final int _cursorIndexOfTin = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_providerTin");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_providerPhoneNumber");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_id");
      final int _cursorIndexOfVat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_vat");
      final ArrayMap<String, ArrayList<ChequeNomenclatureMarking>> _collectionMarking = new ArrayMap<String, ArrayList<ChequeNomenclatureMarking>>();
      String _tmpKey;
      while(_cursor.moveToNext()) {
        // Here the position id is the plain id column, since the product id has the sku_id alias,
        // so the marking key is read from id.
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<ChequeNomenclatureMarking> _tmpRelation = _collectionMarking.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ChequeNomenclatureMarking>();
          _collectionMarking.put(_tmpKey, _tmpRelation);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipdocumentChequeNomenclatureMarkingAscomLandetroExpressDatabaseEntitiesDocumentsChequeNomenclatureMarking(_collectionMarking);
      final List<ReceiptSKU> _result = new ArrayList<ReceiptSKU>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReceiptSKU _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpRef;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_2);
        final BigDecimal _tmpPriceFact;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPriceFact);
        _tmpPriceFact = __roomConverters.stringToBigDecimal(_tmp_3);
        final BigDecimal _tmpAmountFact;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_4);
        final BigDecimal _tmpSumFact;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfSumFact);
        _tmpSumFact = __roomConverters.stringToBigDecimal(_tmp_5);
        final UUID _tmpVat;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfVat);
        _tmpVat = __roomConverters.stringToUUID(_tmp_6);
        final BigDecimal _tmpDiscountAmount;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfDiscountAmount);
        _tmpDiscountAmount = __roomConverters.stringToBigDecimal(_tmp_7);
        final UUID _tmpTs;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfTs);
        _tmpTs = __roomConverters.stringToUUID(_tmp_8);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_9 == null ? null : _tmp_9 != 0;
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final UUID _tmpPositionPaymentType;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfPositionPaymentType);
        _tmpPositionPaymentType = __roomConverters.stringToUUID(_tmp_10);
        final Position _tmpPosition;
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfService) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLegalName) && _cursor.isNull(_cursorIndexOfTin) && _cursor.isNull(_cursorIndexOfPhoneNumber))) {
          final UUID _tmpId_1;
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfId_1);
          _tmpId_1 = __roomConverters.stringToUUID(_tmp_11);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final BigDecimal _tmpPrice;
          final String _tmp_12;
          _tmp_12 = _cursor.getString(_cursorIndexOfPrice);
          _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_12);
          final Boolean _tmpService;
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfService)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfService);
          }
          _tmpService = _tmp_13 == null ? null : _tmp_13 != 0;
          final String _tmpUnit;
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpLegalName;
          _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
          final String _tmpTin;
          _tmpTin = _cursor.getString(_cursorIndexOfTin);
          final String _tmpPhoneNumber;
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          _tmpPosition = new Position(_tmpId_1,_tmpDescription,_tmpCode,_tmpPrice,_tmpService,_tmpUnit,_tmpName,_tmpLegalName,_tmpTin,_tmpPhoneNumber,null);
        }  else  {
          _tmpPosition = null;
        }
        final TaxationDescription _tmpTaxationDescription;
        if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfVat_1))) {
          final UUID _tmpId_2;
          final String _tmp_14;
          _tmp_14 = _cursor.getString(_cursorIndexOfId_2);
          _tmpId_2 = __roomConverters.stringToUUID(_tmp_14);
          final VAT _tmpVat_1;
          final String _tmp_15;
          _tmp_15 = _cursor.getString(_cursorIndexOfVat_1);
          _tmpVat_1 = __roomConverters.fromStringToVatEnum(_tmp_15);
          _tmpTaxationDescription = new TaxationDescription(_tmpId_2,_tmpVat_1);
        }  else  {
          _tmpTaxationDescription = null;
        }
        final ArrayList<ChequeNomenclatureMarking> _tmpMarkingCollection;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<ChequeNomenclatureMarking> _tmpMarking_1 = _collectionMarking.get(_tmpKey_1);
        if (_tmpMarking_1 == null) {
          _tmpMarkingCollection = new ArrayList<ChequeNomenclatureMarking>();
        } else {
          _tmpMarkingCollection = _tmpMarking_1;
        }
        // The nomenclature code, customs declaration and country code slots are null because this
        // query selects none of them.
        _item = new ReceiptSKU(_tmpId,_tmpRef,_tmpPosition,_tmpPriceFact,_tmpAmountFact,_tmpSumFact,_tmpVat,_tmpDiscountAmount,_tmpTs,_tmpTaxationDescription,_tmpIsDeleted,_tmpLineNumber,_tmpPositionPaymentType,null,null,null,_tmpMarkingCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stored temporary receipt for one event and order, or null if none exists.
   */
  @Override
  public TemporaryReceipt getTemporaryReceiptOrNull(final UUID eventId, final UUID orderId) {
    // Both columns are compared with =, so a null orderId binds NULL and matches nothing. The
    // one-argument overload handles receipts with no order.
    final String _sql = "SELECT * FROM temporary_receipt WHERE event_id = ? and order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfReceiptJson = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptJson");
      final TemporaryReceipt _result;
      // Only the first matching row is used. Any further rows for the same pair are ignored.
      if(_cursor.moveToFirst()) {
        final UUID _tmpEventId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEventId);
        _tmpEventId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpOrderId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_3);
        final String _tmpReceiptJson;
        // The receipt body is returned as raw JSON text. Parsing happens wherever the
        // TemporaryReceipt is used.
        _tmpReceiptJson = _cursor.getString(_cursorIndexOfReceiptJson);
        _result = new TemporaryReceipt(_tmpEventId,_tmpOrderId,_tmpReceiptJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the temporary receipt stored for an event without an order, or null if none exists.
   */
  @Override
  public TemporaryReceipt getTemporaryReceiptOrNull(final UUID eventId) {
    // IS NULL is required because order_id = NULL is never true in SQL. This query finds exactly
    // the rows the two-argument overload cannot reach.
    final String _sql = "SELECT * FROM temporary_receipt WHERE event_id = ? and order_id IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfReceiptJson = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptJson");
      final TemporaryReceipt _result;
      if(_cursor.moveToFirst()) {
        final UUID _tmpEventId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEventId);
        _tmpEventId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpOrderId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfOrderId);
        // order_id is NULL for every row this query returns, so the order UUID comes from
        // converting a null string.
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_2);
        final String _tmpReceiptJson;
        _tmpReceiptJson = _cursor.getString(_cursorIndexOfReceiptJson);
        _result = new TemporaryReceipt(_tmpEventId,_tmpOrderId,_tmpReceiptJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the non-deleted markings of a receipt's non-deleted positions, sorted by scanned code,
   * as one flat list.
   */
  @Override
  public List<ChequeNomenclatureMarking> getReceiptNomenclatureMarkingByReceiptId(
      final UUID receiptId) {
    // The deletion filters on both the position and the marking set this list apart from the
    // per-position marking fetch, which does not filter isDeleted. The ORDER BY sorts on the text
    // of scanNomenclatureCode.
    final String _sql = "\n"
            + "        SELECT MARKING.*\n"
            + "        FROM document_chequeNomenclature AS CN\n"
            + "        INNER JOIN document_chequeNomenclature_marking AS MARKING\n"
            + "            ON CN.id = MARKING.chequeNomenclatureId\n"
            + "        WHERE\n"
            + "            CN.ref = ?\n"
            + "            AND CN.isDeleted = 0\n"
            + "            AND MARKING.isDeleted = 0\n"
            + "        ORDER BY scanNomenclatureCode\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(receiptId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChequeNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeNomenclatureId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<ChequeNomenclatureMarking> _result = new ArrayList<ChequeNomenclatureMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChequeNomenclatureMarking _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpChequeNomenclatureId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfChequeNomenclatureId);
        _tmpChequeNomenclatureId = __roomConverters.stringToUUID(_tmp_2);
        final String _tmpGtin;
        _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpScanNomenclatureCode;
        _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // Because the WHERE requires MARKING.isDeleted = 0, this value is expected to be false for
        // every row returned.
        _tmpIsDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        _item = new ChequeNomenclatureMarking(_tmpId,_tmpChequeNomenclatureId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the event's applicationJustification text, or null when no event has that id.
   */
  @Override
  public String getApplicationJustificationOfEvent(final UUID eventId) {
    final String _sql = "SELECT applicationJustification FROM document_event WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Column 0 is the only selected column. Without a row, the method returns null rather than
      // an empty string.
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

  /**
   * Like getReceiptNomenclatureByReceiptId, but each position also carries a nomenclature code
   * taken from the event's service and material lines for the given order.
   */
  @Override
  public List<ReceiptSKU> getReceiptNomenclatureWithNomenclatureCode(final UUID receiptId,
      final UUID eventId, final UUID orderId) {
    // The CTE picks, per product, the largest nomenclatureCode among lines of this event and order
    // that are not deleted and have a positive amount. amountFact is cast to real because it is
    // stored as text: "0.5" passes and "0" fails. MAX compares text, so between "A1" and "B0" it
    // keeps "B0". NULL isDeleted rows also fail the <> 1 test. The LEFT JOIN gives NULL codes to
    // products with no lines.
    final String _sql = "\n"
            + "        WITH ESM_NOMENCLATURE_CODE (rim, nomenclatureCode) AS (\n"
            + "            SELECT \n"
            + "                ESM.sku AS rim,\n"
            + "                MAX(ESM.nomenclatureCode) AS nomenclatureCode\n"
            + "            FROM document_eventServicesMaterials AS ESM\n"
            + "            WHERE ESM.ref = ?\n"
            + "                AND ESM.orderId = ?\n"
            + "                AND ESM.isDeleted <> 1\n"
            + "                AND cast(ESM.amountFact AS real) > 0\n"
            + "            GROUP BY ESM.sku\n"
            + "        )\n"
            + "        SELECT receiptPosition.id,\n"
            + "               receiptPosition.ref,\n"
            + "               receiptPosition.priceFact,\n"
            + "               receiptPosition.amountFact,\n"
            + "               receiptPosition.sumFact,\n"
            + "               receiptPosition.vat,\n"
            + "               receiptPosition.discountAmount,\n"
            + "               receiptPosition.ts,\n"
            + "               receiptPosition.isDeleted,\n"
            + "               receiptPosition.lineNumber,\n"
            + "               receiptPosition.positionPaymentType,\n"
            + "               receiptPosition.customsDeclaration,\n"
            + "               receiptPosition.countryCode,\n"
            + "               rim.id               AS sku_id,\n"
            + "               rim.description      AS sku_description,\n"
            + "               rim.code             AS sku_code,\n"
            + "               rim.price            AS sku_price,\n"
            + "               rim.service          AS sku_service,\n"
            + "               rim.unit             AS sku_unit,\n"
            + "               provider.name        AS sku_providerName,\n"
            + "               provider.legalName   AS sku_providerLegalName,\n"
            + "               provider.tin         AS sku_providerTin,\n"
            + "               provider.phoneNumber AS sku_providerPhoneNumber,\n"
            + "               vat.id               AS vat_id,\n"
            + "               vat.name             AS vat_vat,\n"
            + "               ESM_NOMENCLATURE_CODE.nomenclatureCode AS nomenclatureCode\n"
            + "        FROM document_chequeNomenclature AS receiptPosition\n"
            + "               INNER JOIN catalog_rim AS rim ON receiptPosition.rim = rim.id\n"
            + "               INNER JOIN enum_vats AS vat ON rim.vat = vat.id\n"
            + "               LEFT JOIN catalog_provider AS provider ON rim.provider = provider.id\n"
            + "               LEFT JOIN ESM_NOMENCLATURE_CODE AS ESM_NOMENCLATURE_CODE ON receiptPosition.rim = ESM_NOMENCLATURE_CODE.rim\n"
            + "        WHERE receiptPosition.ref = ?";
    // Three placeholders. The two inside the CTE come first in the SQL text, before the receipt
    // filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding order follows placeholder position, not the parameter list: eventId fills the first
    // ? (ESM.ref), then orderId, then receiptId last. Reordering the method's parameters must not
    // change this order.
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // receiptId binds the third placeholder, the receiptPosition.ref filter at the end of the
    // query.
    _argIndex = 3;
    final String _tmp_2 = __roomConverters.uuidToString(receiptId);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor may be copied because the marking collection and the item build each walk the
    // rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfPriceFact = CursorUtil.getColumnIndexOrThrow(_cursor, "priceFact");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "sumFact");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfPositionPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "positionPaymentType");
      final int _cursorIndexOfCustomsDeclaration = CursorUtil.getColumnIndexOrThrow(_cursor, "customsDeclaration");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_code");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_price");
      final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_service");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_unit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_providerName");
      final int _cursorIndexOfLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_providerLegalName");
      final int _cursorIndexOfTin = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_providerTin");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_providerPhoneNumber");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_id");
      final int _cursorIndexOfVat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_vat");
      // The code comes from the CTE alias and is NULL for positions with no matching service and
      // material line.
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final ArrayMap<String, ArrayList<ChequeNomenclatureMarking>> _collectionMarking = new ArrayMap<String, ArrayList<ChequeNomenclatureMarking>>();
      String _tmpKey;
      while(_cursor.moveToNext()) {
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<ChequeNomenclatureMarking> _tmpRelation = _collectionMarking.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ChequeNomenclatureMarking>();
          _collectionMarking.put(_tmpKey, _tmpRelation);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipdocumentChequeNomenclatureMarkingAscomLandetroExpressDatabaseEntitiesDocumentsChequeNomenclatureMarking(_collectionMarking);
      final List<ReceiptSKU> _result = new ArrayList<ReceiptSKU>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReceiptSKU _item;
        final UUID _tmpId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_3);
        final UUID _tmpRef;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_4);
        final BigDecimal _tmpPriceFact;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPriceFact);
        _tmpPriceFact = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpAmountFact;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_6);
        final BigDecimal _tmpSumFact;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSumFact);
        _tmpSumFact = __roomConverters.stringToBigDecimal(_tmp_7);
        final UUID _tmpVat;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfVat);
        _tmpVat = __roomConverters.stringToUUID(_tmp_8);
        final BigDecimal _tmpDiscountAmount;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDiscountAmount);
        _tmpDiscountAmount = __roomConverters.stringToBigDecimal(_tmp_9);
        final UUID _tmpTs;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTs);
        _tmpTs = __roomConverters.stringToUUID(_tmp_10);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_11 == null ? null : _tmp_11 != 0;
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final UUID _tmpPositionPaymentType;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfPositionPaymentType);
        _tmpPositionPaymentType = __roomConverters.stringToUUID(_tmp_12);
        final String _tmpCustomsDeclaration;
        _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        final Position _tmpPosition;
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfService) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLegalName) && _cursor.isNull(_cursorIndexOfTin) && _cursor.isNull(_cursorIndexOfPhoneNumber))) {
          final UUID _tmpId_1;
          final String _tmp_13;
          _tmp_13 = _cursor.getString(_cursorIndexOfId_1);
          _tmpId_1 = __roomConverters.stringToUUID(_tmp_13);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final BigDecimal _tmpPrice;
          final String _tmp_14;
          _tmp_14 = _cursor.getString(_cursorIndexOfPrice);
          _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_14);
          final Boolean _tmpService;
          final Integer _tmp_15;
          if (_cursor.isNull(_cursorIndexOfService)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfService);
          }
          _tmpService = _tmp_15 == null ? null : _tmp_15 != 0;
          final String _tmpUnit;
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpLegalName;
          _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
          final String _tmpTin;
          _tmpTin = _cursor.getString(_cursorIndexOfTin);
          final String _tmpPhoneNumber;
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          _tmpPosition = new Position(_tmpId_1,_tmpDescription,_tmpCode,_tmpPrice,_tmpService,_tmpUnit,_tmpName,_tmpLegalName,_tmpTin,_tmpPhoneNumber,null);
        }  else  {
          _tmpPosition = null;
        }
        final TaxationDescription _tmpTaxationDescription;
        if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfVat_1))) {
          final UUID _tmpId_2;
          final String _tmp_16;
          _tmp_16 = _cursor.getString(_cursorIndexOfId_2);
          _tmpId_2 = __roomConverters.stringToUUID(_tmp_16);
          final VAT _tmpVat_1;
          final String _tmp_17;
          _tmp_17 = _cursor.getString(_cursorIndexOfVat_1);
          _tmpVat_1 = __roomConverters.fromStringToVatEnum(_tmp_17);
          _tmpTaxationDescription = new TaxationDescription(_tmpId_2,_tmpVat_1);
        }  else  {
          _tmpTaxationDescription = null;
        }
        final ArrayList<ChequeNomenclatureMarking> _tmpMarkingCollection;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<ChequeNomenclatureMarking> _tmpMarking_1 = _collectionMarking.get(_tmpKey_1);
        if (_tmpMarking_1 == null) {
          _tmpMarkingCollection = new ArrayList<ChequeNomenclatureMarking>();
        } else {
          _tmpMarkingCollection = _tmpMarking_1;
        }
        final String _tmpNomenclatureCode;
        // Read as a nullable string. Positions of products not found in the CTE keep a null code.
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        // The code fills the 14th constructor slot, which the other ReceiptSKU queries leave null.
        _item = new ReceiptSKU(_tmpId,_tmpRef,_tmpPosition,_tmpPriceFact,_tmpAmountFact,_tmpSumFact,_tmpVat,_tmpDiscountAmount,_tmpTs,_tmpTaxationDescription,_tmpIsDeleted,_tmpLineNumber,_tmpPositionPaymentType,_tmpNomenclatureCode,_tmpCustomsDeclaration,_tmpCountryCode,_tmpMarkingCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Overload of getOriginalReceiptPositions that also attaches each position's nomenclature code
   * from the event's service and material lines for the order.
   */
  @Override
  public List<PartialSellReturnNomenclature> getOriginalReceiptPositions(final UUID originalReceiptId,
      final UUID eventId, final UUID orderId) {
    // The same CTE as getReceiptNomenclatureWithNomenclatureCode picks the largest code per
    // product among non-deleted lines with a positive amount. It is LEFT JOINed on the product so
    // positions without a code stay in the result. The rest mirrors the one-argument overload,
    // including the aliases and the deletion filters.
    final String _sql = "\n"
            + "        WITH ESM_NOMENCLATURE_CODE (rim, nomenclatureCode) AS (\n"
            + "            SELECT \n"
            + "                ESM.sku AS rim,\n"
            + "                MAX(ESM.nomenclatureCode) AS nomenclatureCode\n"
            + "            FROM document_eventServicesMaterials AS ESM\n"
            + "            WHERE ESM.ref = ?\n"
            + "                AND ESM.orderId = ?\n"
            + "                AND ESM.isDeleted <> 1\n"
            + "                AND cast(ESM.amountFact AS real) > 0\n"
            + "            GROUP BY ESM.sku\n"
            + "        ) \n"
            + "        SELECT \n"
            + "               positions.id                                 AS chequeNomenclatureId,\n"
            + "               positions.rim                                AS id,\n"
            + "               positions.priceFact                          AS priceFact,\n"
            + "               positions.amountFact                         AS amountFact,\n"
            + "               positions.sumFact                            AS sumFact,\n"
            + "               vat.name                                     AS vat,\n"
            + "               ifnull(positions.discountAmount, 0)          AS discount,\n"
            + "               position_type.name                AS positionPaymentType,\n"
            + "               ifnull(position_description.description, '') AS description,\n"
            + "               ifnull(position_description.unit, '')        AS unitOfMeasure,\n"
            + "               position_description.service                 AS isService,\n"
            + "               positions.customsDeclaration                 AS customsDeclaration,\n"
            + "               positions.countryCode                        AS countryCode,\n"
            + "               positions.ts                                 AS ts,\n"
            + "               ESM_NOMENCLATURE_CODE.nomenclatureCode       AS nomenclatureCode\n"
            + "        FROM document_chequeNomenclature AS positions\n"
            + "               INNER JOIN catalog_rim AS position_description\n"
            + "                          ON positions.rim = position_description.id\n"
            + "               INNER JOIN enum_vats AS vat\n"
            + "                          ON positions.vat = vat.id\n"
            + "               INNER JOIN enum_positionPaymentType AS position_type\n"
            + "                          ON positions.positionPaymentType = position_type.id\n"
            + "                LEFT JOIN ESM_NOMENCLATURE_CODE AS ESM_NOMENCLATURE_CODE ON positions.rim = ESM_NOMENCLATURE_CODE.rim\n"
            + "        WHERE ref = ?\n"
            + "          AND positions.isDeleted = 0\n"
            + "          AND position_description.isDeleted = 0\n"
            + "          AND position_description.deletionMark = 0\n    ";
    // Three placeholders, two in the CTE and one in the outer WHERE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // originalReceiptId is bound last because its placeholder (WHERE ref = ?) comes after both CTE
    // placeholders in the SQL text.
    _argIndex = 3;
    final String _tmp_2 = __roomConverters.uuidToString(originalReceiptId);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfChequeNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeNomenclatureId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPriceFact = CursorUtil.getColumnIndexOrThrow(_cursor, "priceFact");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "sumFact");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfPositionPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "positionPaymentType");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unitOfMeasure");
      final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
      final int _cursorIndexOfCustomsDeclaration = CursorUtil.getColumnIndexOrThrow(_cursor, "customsDeclaration");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final ArrayMap<String, ArrayList<ChequeNomenclatureMarking>> _collectionMarking = new ArrayMap<String, ArrayList<ChequeNomenclatureMarking>>();
      String _tmpKey;
      while(_cursor.moveToNext()) {
        _tmpKey = _cursor.getString(_cursorIndexOfChequeNomenclatureId);
        ArrayList<ChequeNomenclatureMarking> _tmpRelation = _collectionMarking.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ChequeNomenclatureMarking>();
          _collectionMarking.put(_tmpKey, _tmpRelation);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipdocumentChequeNomenclatureMarkingAscomLandetroExpressDatabaseEntitiesDocumentsChequeNomenclatureMarking(_collectionMarking);
      final List<PartialSellReturnNomenclature> _result = new ArrayList<PartialSellReturnNomenclature>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartialSellReturnNomenclature _item;
        final UUID _tmpId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfChequeNomenclatureId);
        _tmpId = __roomConverters.stringToUUID(_tmp_3);
        final UUID _tmpRim;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfId);
        _tmpRim = __roomConverters.stringToUUID(_tmp_4);
        final BigDecimal _tmpPriceFact;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPriceFact);
        _tmpPriceFact = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpAmountFact;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_6);
        final BigDecimal _tmpSumFact;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSumFact);
        _tmpSumFact = __roomConverters.stringToBigDecimal(_tmp_7);
        final VAT _tmpVatPosition;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfVat);
        _tmpVatPosition = __roomConverters.fromStringToVatEnum(_tmp_8);
        final BigDecimal _tmpDiscount;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDiscount);
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_9);
        final PositionPaymentTypeEnum _tmpPositionPaymentTypeEnum;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfPositionPaymentType);
        _tmpPositionPaymentTypeEnum = __roomConverters.fromStringToPositionPaymentTypeEnum(_tmp_10);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpUnitOfMeasure;
        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
        final boolean _tmpIsService;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsService);
        _tmpIsService = _tmp_11 != 0;
        final String _tmpCustomsDeclaration;
        _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        final UUID _tmpTs;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfTs);
        _tmpTs = __roomConverters.stringToUUID(_tmp_12);
        final String _tmpNomenclatureCode;
        // NULL when the CTE has no row for this product. Otherwise it is the lexically largest
        // code for it.
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final ArrayList<ChequeNomenclatureMarking> _tmpMarkingCollection;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfChequeNomenclatureId);
        final ArrayList<ChequeNomenclatureMarking> _tmpMarking_1 = _collectionMarking.get(_tmpKey_1);
        if (_tmpMarking_1 == null) {
          _tmpMarkingCollection = new ArrayList<ChequeNomenclatureMarking>();
        } else {
          _tmpMarkingCollection = _tmpMarking_1;
        }
        // Unlike the one-argument overload, the 12th slot now gets the code, and ts is still
        // filled from positions.ts.
        _item = new PartialSellReturnNomenclature(_tmpId,_tmpRim,_tmpPriceFact,_tmpAmountFact,_tmpSumFact,_tmpVatPosition,_tmpDiscount,_tmpPositionPaymentTypeEnum,_tmpDescription,_tmpUnitOfMeasure,_tmpIsService,_tmpNomenclatureCode,_tmpCustomsDeclaration,_tmpCountryCode,_tmpTs);
        _item.setMarking(_tmpMarkingCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads document_chequeNomenclature_marking rows for every key in _map and appends each one to
   * the list stored under its chequeNomenclatureId. The lists are filled in place, and nothing is
   * returned.
   */
  private void __fetchRelationshipdocumentChequeNomenclatureMarkingAscomLandetroExpressDatabaseEntitiesDocumentsChequeNomenclatureMarking(
      final ArrayMap<String, ArrayList<ChequeNomenclatureMarking>> _map) {
    // The key set is used both for the size check and for binding, so the order of bound keys
    // follows ArrayMap's key order.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up. Returning early also avoids building an "IN ()"
    // clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits the number of bind parameters, so maps larger than Room's cap are split into
    // batches. Each batch calls this method again and fits under the cap.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively fetch batches of 999
      ArrayMap<String, ArrayList<ChequeNomenclatureMarking>> __mapAsTmpVarArg = new ArrayMap<String, ArrayList<ChequeNomenclatureMarking>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      // Counts keys in the current batch. The batch map holds the original list objects, so
      // filling a batch fills the caller's lists.
      int __tmpIndex = 0;
      final int __limit = _map.size();
      for (int i = 0 ; i < __limit; i++) {
        __mapAsTmpVarArg.put(_map.keyAt(i), _map.valueAt(i));
        __tmpIndex++;
        // For example, 2100 keys give two full batches of 999, fetched as they fill, and a
        // remaining batch of 102 handled after the loop.
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdocumentChequeNomenclatureMarkingAscomLandetroExpressDatabaseEntitiesDocumentsChequeNomenclatureMarking(__mapAsTmpVarArg);
          // Reset the tmpIndex and the tmp map
          __tmpIndex = 0;
          // A new map starts each batch. Clearing the old one instead would be unsafe only if a
          // recursive call kept a reference to it, and it does not.
          __mapAsTmpVarArg = new ArrayMap<String, ArrayList<ChequeNomenclatureMarking>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
        }
      }
      // Fetches the last partial batch. When the size is an exact multiple of the cap, the index
      // is 0 and this is skipped.
      if(__tmpIndex > 0) {
        __fetchRelationshipdocumentChequeNomenclatureMarkingAscomLandetroExpressDatabaseEntitiesDocumentsChequeNomenclatureMarking(__mapAsTmpVarArg);
      }
      // All batches are done, so the single-query path below must not run for the oversized map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The query selects all marking columns but does not filter on isDeleted, so deleted markings
    // are attached too.
    _stringBuilder.append("SELECT `id`,`chequeNomenclatureId`,`gtin`,`nomenclatureCode`,`scanNomenclatureCode`,`isDeleted` FROM `document_chequeNomenclature_marking` WHERE `chequeNomenclatureId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? per key, separated by commas. For 3 keys the clause reads IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key and no others, so the statement is acquired with exactly that
    // many.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in iteration order starting at index 1. A null key is bound as NULL, which no IN
    // comparison will match.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Not copied, since this cursor is walked once. It is closed in the finally below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Uses getColumnIndex, which returns -1 instead of throwing, so a missing column is handled
      // explicitly rather than by an exception.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chequeNomenclatureId");
      // Without the key column no row can be matched to a list, so every list stays as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each field index may be -1. The reads below put null into any field whose column is
      // absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfChequeNomenclatureId = CursorUtil.getColumnIndex(_cursor, "chequeNomenclatureId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndex(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndex(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndex(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Finds the list for this marking's position. The map is the one passed in, so a batch
        // call uses the same list objects as the caller's map.
        final ArrayList<ChequeNomenclatureMarking> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key has no list are skipped. Every row matched one of the bound keys, so this
        // normally finds a list.
        if (_tmpRelation != null) {
          final ChequeNomenclatureMarking _item_1;
          final UUID _tmpId;
          // The same -1 check guards every field. For a column that exists, the value is read and
          // converted as in the other methods.
          if (_cursorIndexOfId == -1) {
            _tmpId = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp);
          }
          final UUID _tmpChequeNomenclatureId;
          if (_cursorIndexOfChequeNomenclatureId == -1) {
            _tmpChequeNomenclatureId = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfChequeNomenclatureId);
            _tmpChequeNomenclatureId = __roomConverters.stringToUUID(_tmp_1);
          }
          final String _tmpGtin;
          if (_cursorIndexOfGtin == -1) {
            _tmpGtin = null;
          } else {
            _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
          }
          final String _tmpNomenclatureCode;
          if (_cursorIndexOfNomenclatureCode == -1) {
            _tmpNomenclatureCode = null;
          } else {
            _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
          }
          final String _tmpScanNomenclatureCode;
          if (_cursorIndexOfScanNomenclatureCode == -1) {
            _tmpScanNomenclatureCode = null;
          } else {
            _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
          }
          final Boolean _tmpIsDeleted;
          // isDeleted keeps the nullable mapping: an absent column or a NULL value gives null, and
          // otherwise nonzero means true.
          if (_cursorIndexOfIsDeleted == -1) {
            _tmpIsDeleted = null;
          } else {
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _tmpIsDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
          }
          _item_1 = new ChequeNomenclatureMarking(_tmpId,_tmpChequeNomenclatureId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted);
          // Appends in cursor order. With no ORDER BY in this query, markings for a position
          // appear in whatever order SQLite returns them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here. The position queries that call this method close and
      // release their own statements.
      _cursor.close();
    }
  }
}
