/*
 * Reads event-document positions (document_eventServicesMaterials rows) and catalog_rim items from
 * the database and maps each cursor row into a domain object. Each method acquires a pooled
 * RoomSQLiteQuery, binds UUID or flag parameters through the shared RoomConverters, reads columns
 * by their SQL aliases and turns stored text back into UUID, BigDecimal or VAT values. Blocking
 * methods close the cursor and release the statement before returning. Flowable methods hand a
 * Callable to RxRoom, which reruns it whenever a listed table changes. Several queries count the
 * fact amount for a fixed set of status names and the plan amount otherwise, and drop rows with a
 * zero price or a zero counted amount.
 */
package com.landetro.express.database.dao.get;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.landetro.express.core.entities.catalog.GoodsAndServices;
import com.landetro.express.core.entities.document.EventServicesMaterials;
import com.landetro.express.core.entities.nomenclature.EventServiceShortInformation;
import com.landetro.express.core.entities.nomenclature.GoodsOrServicesDescription;
import com.landetro.express.core.entities.receipt.VAT;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.helper.position.EventServiceMaterialsWithRim;
import com.landetro.express.database.entities.helper.position.Position;
import com.landetro.express.database.entities.helper.position.TaxationDescription;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Implements NomenclatureGetDao against one RoomDatabase using only SELECT queries. Apart from
 * that database and the converter instance it keeps no state, so its methods can be called in any
 * order. The annotation silences unchecked and deprecation warnings, such as those for the
 * deprecated finalize overrides in the Flowable methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureGetDao_Impl implements NomenclatureGetDao {
  // Every query runs against this database. The Flowable methods also pass it to RxRoom so that
  // the returned streams can watch its tables for changes.
  private final RoomDatabase __db;

  // One converter instance is shared by every method and used in both directions. UUID parameters
  // are turned into strings before binding, and text columns are turned back into UUID, BigDecimal
  // or VAT values while rows are read.
  private final RoomConverters __roomConverters = new RoomConverters();

  // The database is the only dependency. The converter is created with the instance, so a caller
  // cannot supply a different one.
  public NomenclatureGetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }


    // Returns the priced positions of one event, restricted to services when serviceType is true
    // or to goods when it is false, each with its catalog description, unit and VAT. A row comes
    // back only if the position is not deleted, the event and the catalog item are neither deleted
    // nor deletion-marked, price and amountPlan are non-null, the price cast to REAL is non-zero
    // and the counted amount is non-zero. Inner joins drop positions whose catalog item, status or
    // VAT row is missing. There is no ORDER BY, so callers should not rely on row order.
    @Override
    public List<GoodsOrServicesDescription> getOrderNomenclatureByType(UUID eventId,
            boolean serviceType) {
        // The amount is chosen per row from the event status name: amountFact for 'InWork',
        // 'Done', 'DoneWithTrouble', 'Close' or 'OnRefund', and amountPlan otherwise. For example,
        // status 'Done' with amountPlan 2 and amountFact 1.5 gives 1.5, and any other status gives
        // 2. The WHERE clause repeats this choice. CAST(NULL AS REAL) != 0 is NULL rather than
        // true, so a row with one of those statuses and a NULL amountFact is dropped. A price of
        // '0' or '0.00' is dropped the same way. A NULL description or unit becomes an empty
        // string, and a NULL discount becomes 0.
        final String _sql = "SELECT\n"
                + "  Event.id                             AS orderId,\n"
                + "  GoodsAndServices.id                  AS positionId,\n"
                + "  Nomenclature.id                      AS nomenclatureId,\n"
                + "  IFNULL(Nomenclature.description, '') AS description,\n"
                + "  IFNULL(Nomenclature.unit, '')        AS unitOfMeasure,\n"
                + "  CASE WHEN\n"
                + "    Statuses.name IN ('InWork', 'Done', 'DoneWithTrouble',\n"
                + "                      'Close', 'OnRefund')\n"
                + "    THEN IFNULL(GoodsAndServices.amountFact, 0)\n"
                + "  ELSE GoodsAndServices.amountPlan\n"
                + "  END                                  AS amount,\n"
                + "  GoodsAndServices.price               AS price,\n"
                + "  ifnull(GoodsAndServices.discount, 0)            AS discount,\n"
                + "  Nomenclature.service                 AS isService,\n"
                + "  Vat.name                             AS vat,\n"
                + "  Vat.id                               AS vatId\n"
                + "FROM\n"
                + "  document_eventServicesMaterials AS GoodsAndServices\n"
                + "  INNER JOIN\n"
                + "  document_event AS Event\n"
                + "    ON GoodsAndServices.ref = Event.id\n"
                + "\n"
                + "  INNER JOIN\n"
                + "  catalog_rim AS Nomenclature\n"
                + "    ON GoodsAndServices.sku = Nomenclature.id\n"
                + "  JOIN\n"
                + "  enum_statusyEvents AS Statuses\n"
                + "    ON Event.status = Statuses.id\n"
                + "  INNER JOIN\n"
                + "  enum_vats AS Vat\n"
                + "    ON Nomenclature.vat = Vat.id\n"
                + "WHERE\n"
                + "  Event.id = ? AND\n"
                + "  Nomenclature.service = ? AND\n"
                + "  Event.isDeleted = 0 AND\n"
                + "  Event.deletionMark = 0 AND\n"
                + "  GoodsAndServices.price NOTNULL AND\n"
                + "  GoodsAndServices.amountPlan NOTNULL AND\n"
                + "  GoodsAndServices.isDeleted = 0 AND\n"
                + "  Nomenclature.isDeleted = 0 AND\n"
                + "  Nomenclature.deletionMark = 0 AND\n"
                + "  CAST(GoodsAndServices.price AS REAL) != 0 AND\n"
                + "  CASE WHEN\n"
                + "    Statuses.name IN ('InWork', 'Done', 'DoneWithTrouble',\n"
                + "                      'Close', 'OnRefund')\n"
                + "    THEN CAST(GoodsAndServices.amountFact AS REAL) != 0\n"
                + "  ELSE CAST(GoodsAndServices.amountPlan AS REAL) != 0\n"
                + "  END";
        // The second argument is the number of ? placeholders in the SQL and must be kept equal to
        // them if the query changes. The statement comes from a shared pool and must be released
        // after use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Placeholders are 1-based. If the converter yields null, the parameter is bound as SQL
        // NULL. Event.id = NULL is never true, so the method then returns an empty list instead of
        // failing.
        final String _tmp = __roomConverters.uuidToString(eventId);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // SQLite has no boolean type, so the flag is bound as 1 or 0 and compared with
        // Nomenclature.service. A value of true selects rows whose service column equals 1.
        final int _tmp_1 = serviceType ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        // Room's guard that throws if this blocking query is called inside a suspending
        // transaction. The Flowable variant below does not call it.
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor into memory (false) and without a cancellation
        // signal (null). The cursor therefore stays backed by the database until it is closed in
        // the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, by alias, before the loop. Each name must match
            // an AS alias in the SQL exactly, or this call throws instead of returning -1.
            // Renaming an alias on only one side therefore breaks the method at run time, not at
            // compile time.
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
            final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureId");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unitOfMeasure");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
            final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
            final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "vatId");
            // The list is sized from the row count. An empty result produces an empty list, never
            // null.
            final List<GoodsOrServicesDescription> _result = new ArrayList<GoodsOrServicesDescription>(_cursor.getCount());
            // One object is built per row, in the order SQLite returns the rows. Each field is
            // read by the index found above and converted in the order the constructor expects.
            while(_cursor.moveToNext()) {
                final GoodsOrServicesDescription _item;
                final UUID _tmpOrderId;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfOrderId);
                // Ids are stored as text and turned back into UUID through the shared converter.
                // The same pattern is used for positionId, nomenclatureId and vatId.
                _tmpOrderId = __roomConverters.stringToUUID(_tmp_2);
                final UUID _tmpPositionId;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPositionId);
                _tmpPositionId = __roomConverters.stringToUUID(_tmp_3);
                final UUID _tmpNomenclatureId;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfNomenclatureId);
                _tmpNomenclatureId = __roomConverters.stringToUUID(_tmp_4);
                final String _tmpDescription;
                // The SQL wraps description and unit in IFNULL(..., ''), so an item without them
                // arrives as an empty string.
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpUnitOfMeasure;
                _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
                final BigDecimal _tmpAmount;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfAmount);
                // The amount carries the status-based choice made in the SQL. It is read as text
                // and converted to BigDecimal in the same way as price and discount.
                _tmpAmount = __roomConverters.stringToBigDecimal(_tmp_5);
                final BigDecimal _tmpPrice;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfPrice);
                _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_6);
                final BigDecimal _tmpDiscount;
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfDiscount);
                // The discount is read after IFNULL(..., 0), so a position without a discount
                // arrives as the text '0'.
                _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_7);
                final boolean _tmpIsService;
                final int _tmp_8;
                // Read as a primitive int with no isNull check. The WHERE clause compares service
                // with the bound 1 or 0, so a NULL service never reaches this line, and any
                // non-zero value becomes true.
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsService);
                _tmpIsService = _tmp_8 != 0;
                final VAT _tmpVat;
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfVat);
                // The VAT enum is built from the enum_vats name, while vatId keeps that row's
                // UUID. vatId is never null here because enum_vats is inner-joined on its id.
                _tmpVat = __roomConverters.fromStringToVatEnum(_tmp_9);
                final UUID _tmpVatId;
                final String _tmp_10;
                _tmp_10 = _cursor.getString(_cursorIndexOfVatId);
                _tmpVatId = __roomConverters.stringToUUID(_tmp_10);
                // The arguments are positional and must follow the GoodsOrServicesDescription
                // constructor. Swapping two values of the same type, such as price and discount,
                // would still compile but would mix up the data.
                _item = new GoodsOrServicesDescription(_tmpOrderId,_tmpPositionId,_tmpNomenclatureId,_tmpDescription,_tmpUnitOfMeasure,_tmpAmount,_tmpPrice,_tmpDiscount,_tmpIsService,_tmpVat,_tmpVatId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when a conversion
            // throws, so neither one is left open by a bad row.
            _cursor.close();
            _statement.release();
        }
    }

    // Same query and mapping as getOrderNomenclatureByType, but returned as a Flowable. It emits a
    // fresh list on subscription and again after every change to any of the five joined tables.
    // The parameters are bound once, when this method is called, so a different eventId or
    // serviceType needs a new call.
    @Override
    public Flowable<List<GoodsOrServicesDescription>> getOrderNomenclatureByTypeFlowable(
            UUID eventId, boolean serviceType) {
        final String _sql = "SELECT\n"
                + "  Event.id                             AS orderId,\n"
                + "  GoodsAndServices.id                  AS positionId,\n"
                + "  Nomenclature.id                      AS nomenclatureId,\n"
                + "  IFNULL(Nomenclature.description, '') AS description,\n"
                + "  IFNULL(Nomenclature.unit, '')        AS unitOfMeasure,\n"
                + "  CASE WHEN\n"
                + "    Statuses.name IN ('InWork', 'Done', 'DoneWithTrouble',\n"
                + "                      'Close', 'OnRefund')\n"
                + "    THEN IFNULL(GoodsAndServices.amountFact, 0)\n"
                + "  ELSE GoodsAndServices.amountPlan\n"
                + "  END                                  AS amount,\n"
                + "  GoodsAndServices.price               AS price,\n"
                + "  ifnull(GoodsAndServices.discount, 0)            AS discount,\n"
                + "  Nomenclature.service                 AS isService,\n"
                + "  Vat.name                             AS vat,\n"
                + "  Vat.id                               AS vatId\n"
                + "FROM\n"
                + "  document_eventServicesMaterials AS GoodsAndServices\n"
                + "  INNER JOIN\n"
                + "  document_event AS Event\n"
                + "    ON GoodsAndServices.ref = Event.id\n"
                + "\n"
                + "  INNER JOIN\n"
                + "  catalog_rim AS Nomenclature\n"
                + "    ON GoodsAndServices.sku = Nomenclature.id\n"
                + "  JOIN\n"
                + "  enum_statusyEvents AS Statuses\n"
                + "    ON Event.status = Statuses.id\n"
                + "  INNER JOIN\n"
                + "  enum_vats AS Vat\n"
                + "    ON Nomenclature.vat = Vat.id\n"
                + "WHERE\n"
                + "  Event.id = ? AND\n"
                + "  Nomenclature.service = ? AND\n"
                + "  Event.isDeleted = 0 AND\n"
                + "  Event.deletionMark = 0 AND\n"
                + "  GoodsAndServices.price NOTNULL AND\n"
                + "  GoodsAndServices.amountPlan NOTNULL AND\n"
                + "  GoodsAndServices.isDeleted = 0 AND\n"
                + "  Nomenclature.isDeleted = 0 AND\n"
                + "  Nomenclature.deletionMark = 0 AND\n"
                + "  CAST(GoodsAndServices.price AS REAL) != 0 AND\n"
                + "  CASE WHEN\n"
                + "    Statuses.name IN ('InWork', 'Done', 'DoneWithTrouble',\n"
                + "                      'Close', 'OnRefund')\n"
                + "    THEN CAST(GoodsAndServices.amountFact AS REAL) != 0\n"
                + "  ELSE CAST(GoodsAndServices.amountPlan AS REAL) != 0\n"
                + "  END";
        // The statement is acquired and bound here, outside the Callable, because every rerun of
        // the Callable reuses it. For the same reason it is not released in the Callable's finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp = __roomConverters.uuidToString(eventId);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final int _tmp_1 = serviceType ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        // The table names tell RxRoom which invalidations trigger a new query. A table joined in
        // the SQL but missing from this array would leave the stream stale when only that table
        // changes. The false flag means the query is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"document_eventServicesMaterials","document_event","catalog_rim","enum_statusyEvents","enum_vats"}, new Callable<List<GoodsOrServicesDescription>>() {
            @Override
            public List<GoodsOrServicesDescription> call() throws Exception {
                // Runs on each subscription and each invalidation. Unlike the blocking variant,
                // there is no assertNotSuspendingTransaction call here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
                    final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
                    final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureId");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unitOfMeasure");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
                    final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
                    final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "vatId");
                    // A new list is built on each run, so each emission is independent of earlier
                    // ones. An empty result is emitted as an empty list.
                    final List<GoodsOrServicesDescription> _result = new ArrayList<GoodsOrServicesDescription>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GoodsOrServicesDescription _item;
                        final UUID _tmpOrderId;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfOrderId);
                        _tmpOrderId = __roomConverters.stringToUUID(_tmp_2);
                        final UUID _tmpPositionId;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfPositionId);
                        _tmpPositionId = __roomConverters.stringToUUID(_tmp_3);
                        final UUID _tmpNomenclatureId;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfNomenclatureId);
                        _tmpNomenclatureId = __roomConverters.stringToUUID(_tmp_4);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpUnitOfMeasure;
                        _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
                        final BigDecimal _tmpAmount;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfAmount);
                        _tmpAmount = __roomConverters.stringToBigDecimal(_tmp_5);
                        final BigDecimal _tmpPrice;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfPrice);
                        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_6);
                        final BigDecimal _tmpDiscount;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfDiscount);
                        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_7);
                        final boolean _tmpIsService;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsService);
                        _tmpIsService = _tmp_8 != 0;
                        final VAT _tmpVat;
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfVat);
                        _tmpVat = __roomConverters.fromStringToVatEnum(_tmp_9);
                        final UUID _tmpVatId;
                        final String _tmp_10;
                        _tmp_10 = _cursor.getString(_cursorIndexOfVatId);
                        _tmpVatId = __roomConverters.stringToUUID(_tmp_10);
                        _item = new GoodsOrServicesDescription(_tmpOrderId,_tmpPositionId,_tmpNomenclatureId,_tmpDescription,_tmpUnitOfMeasure,_tmpAmount,_tmpPrice,_tmpDiscount,_tmpIsService,_tmpVat,_tmpVatId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run, because the statement must stay
                    // acquired for the next rerun.
                    _cursor.close();
                }
            }

            // Releases the pooled statement only when the garbage collector reclaims this
            // Callable. The statement therefore stays valid for as long as the Flowable can still
            // run the query, and the exact release time cannot be predicted.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

  // Получить все материалы по id заказ-наряда
  @Override
  public List<EventServicesMaterials> getEventServiceMaterials(UUID orderId) {
    // Returns the stored positions of one event as EventServicesMaterials, each with the isMarked
    // flag of its catalog item, sorted by orderId (SQLite sorts NULL orderIds first). A position
    // is kept if it is not deleted, its price is non-zero, its catalog item is neither deleted nor
    // deletion-marked, and its counted amount is non-zero. The counted amount is amountFact for
    // 'InWork', 'Done', 'DoneWithTrouble', 'Close' or 'OnRefund', and amountPlan for any other
    // status. Unlike the ByType queries, this one does not check the event's own deletion flags or
    // join the VAT table.
    final String _sql = "\n"
        + "select rim.id         as id,\n"
        + "       rim.ref        as ref,\n"
        + "       rim.sku        as sku,\n"
        + "       rim.price      as price,\n"
        + "       rim.discount   as discount,\n"
        + "       rim.amountPlan as amountPlan,\n"
        + "       rim.sumPlan    as sumPlan,\n"
        + "       rim.amountFact as amountFact,\n"
        + "       rim.sumFact    as sumFact,\n"
        + "       rim.ts         as ts,\n"
        + "       rim.orderId    as orderId,\n"
        + "       rim.paidSum    as paidSum,\n"
        + "       rim.lineNumber as lineNumber,\n"
        + "       rim.isDeleted  as isDeleted,\n"
        + "       rim.nomenclatureCode as nomenclatureCode,\n"
        + "       rim.customsDeclaration as customsDeclaration,\n"
        + "       rim.countryCode as countryCode,\n"
        + "       nomenclature.isMarked as rimIsMarked\n"
        + "from document_eventServicesMaterials as rim\n"
        + "       inner join document_event as event on rim.ref = event.id\n"
        + "       inner join catalog_rim as nomenclature on rim.sku = nomenclature.id\n"
        + "       inner join enum_statusyEvents as eventStatuses on event.status = eventStatuses.id\n"
        + "where ref = ?\n"
        + "  and rim.isDeleted = 0\n"
        + "  and cast(rim.price as real) != 0\n"
        + "  and nomenclature.isDeleted = 0\n"
        + "  and nomenclature.deletionMark = 0\n"
        + "  and case\n"
        + "        when eventStatuses.name IN ('InWork', 'Done', 'DoneWithTrouble', 'Close', 'OnRefund')\n"
        + "                then cast(rim.amountFact as real) != 0\n"
        + "        else cast(rim.amountPlan as real) != 0\n"
        + "          end\n"
        + "order by rim.orderId\n"
        + "";
    // One placeholder, for the event id compared with ref. If the converter returns null, SQL NULL
    // is bound, which matches no row, so an empty list comes back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(orderId);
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
        final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
        final int _cursorIndexOfCustomsDeclaration = CursorUtil.getColumnIndexOrThrow(_cursor, "customsDeclaration");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
        // rimIsMarked is the only column taken from catalog_rim rather than from the position row
        // itself.
        final int _cursorIndexOfRimIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "rimIsMarked");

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
        // lineNumber is read into an Integer only after an isNull check, so a NULL column stays
        // null instead of becoming 0.
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
          // isDeleted goes through a nullable Integer, so NULL stays null and any non-zero value
          // becomes true. The WHERE clause keeps only rows with rim.isDeleted = 0, so every row
          // returned here maps to false.
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_13 = null;
          } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted);
          }
          final Boolean _tmpIsDeleted;
          if(_tmp_13 == null) {
              _tmpIsDeleted = null;
          } else {
              _tmpIsDeleted = _tmp_13 != 0;
          }

          // nomenclatureCode, customsDeclaration and countryCode are copied as text with no
          // conversion.
          final String _tmpNomenclatureCode;
          _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);

          final String _tmpCustomsDeclaration;
          _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);

          final String _tmpCountryCode;
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);

          // The marked flag uses the same nullable mapping: NULL stays null, 0 becomes false, and
          // any other value, such as 1, becomes true.
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfRimIsMarked)) {
              _tmp_14 = null;
          } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfRimIsMarked);
          }
          final Boolean _tmpRimIsMarked;
          if(_tmp_14 == null) {
              _tmpRimIsMarked = null;
          } else {
              _tmpRimIsMarked = _tmp_14 != 0;
          }

          // The arguments are positional and follow the EventServicesMaterials constructor. The
          // fifteenth is passed as null because this query selects no value for it, so callers get
          // that field unset.
          _item = new EventServicesMaterials(_tmpId,_tmpRef,_tmpSku,_tmpPrice,_tmpDiscount,_tmpAmountPlan,_tmpSumPlan,_tmpAmountFact,_tmpSumFact,_tmpTs,_tmpOrderId,_tmpPaidSum,_tmpLineNumber,_tmpIsDeleted,null,_tmpNomenclatureCode,_tmpCustomsDeclaration,_tmpCountryCode,_tmpRimIsMarked);

        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Получить сведения о сервисном материале в заказ-наряде по sku и id заказ-наряда
  @Override
  public EventServiceShortInformation getCurrentOrderEventServiceMaterialsByEventId(UUID orderId,
      UUID skuId) {
    // Finds the position for one event (ref) and one catalog item (sku) and returns its price,
    // amounts, discount and catalog description, or null when there is no such position. Unlike
    // the list queries, it applies no deletion, price or amount filter, so a deleted position or
    // one with a zero amount is still found. The discount is not IFNULL'd here, unlike the
    // id-based lookups below.
    final String _sql = "\n"
        + "SELECT\n"
        + "    eventServicesMaterials.id,\n"
        + "    eventServicesMaterials.price,\n"
        + "    eventServicesMaterials.amountFact,\n"
        + "    eventServicesMaterials.amountPlan,\n"
        + "    rim.description,\n"
        + "    eventServicesMaterials.discount\n"
        + "FROM document_eventServicesMaterials AS eventServicesMaterials\n"
        + "JOIN catalog_rim as rim\n"
        + "    ON rim.id = eventServicesMaterials.sku\n"
        + "WHERE\n"
        + "    eventServicesMaterials.ref = ?\n"
        + "    AND eventServicesMaterials.sku = ?\n";
    // Two placeholders: the event id first, then the catalog item id. If either converts to null,
    // SQL NULL is bound, no row matches, and the method returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(orderId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __roomConverters.uuidToString(skuId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfAmountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPlan");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final EventServiceShortInformation _result;
      // moveToFirst is false for an empty result. There is no ORDER BY or LIMIT, so if the same
      // sku appears on several positions of the event, only the first row SQLite returns is used.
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
        // The last argument is null here. The id-based lookups below fill that slot with the
        // position's orderId, which this query does not select.
        _result = new EventServiceShortInformation(_tmpId,_tmpPrice,_tmpAmountFact,_tmpAmountPlan,_tmpDescription,_tmpDiscount,null);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Получить сервисный материал по его id
    @Override
    public Flowable<EventServiceShortInformation> getSkuFromEventServiceMaterialsByEventIdFlowable(
            UUID eventServicesMaterialsId) {
        // Watches a single position by its own id, not by an event id, and emits its price,
        // amounts, catalog description, orderId and discount. It queries again whenever
        // document_eventServicesMaterials or catalog_rim changes. A NULL discount becomes 0, and
        // LIMIT 1 restricts the read to one row. There is no deletion filter, so a deleted
        // position is still emitted.
        final String _sql = "\n"
                + "SELECT\n"
                + "    eventServicesMaterials.id           AS id,\n"
                + "    eventServicesMaterials.price        AS price,\n"
                + "    eventServicesMaterials.amountFact   AS amountFact,\n"
                + "    eventServicesMaterials.amountPlan   AS amountPlan,\n"
                + "    rim.description                     AS description,\n"
                + "    eventServicesMaterials.orderId      AS orderId,\n"
                + "    IFNULL(eventServicesMaterials.discount, 0)     AS discount\n"
                + "FROM document_eventServicesMaterials AS eventServicesMaterials\n"
                + "JOIN catalog_rim as rim\n"
                + "    ON rim.id = eventServicesMaterials.sku\n"
                + "WHERE eventServicesMaterials.id  = ?\n"
                + " LIMIT 1\n";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp = __roomConverters.uuidToString(eventServicesMaterialsId);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // Only the two tables the SQL reads are registered, so changes to any other table do not
        // trigger a new query.
        return RxRoom.createFlowable(__db, false, new String[]{"document_eventServicesMaterials","catalog_rim"}, new Callable<EventServiceShortInformation>() {
            @Override
            public EventServiceShortInformation call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
                    final int _cursorIndexOfAmountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPlan");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final EventServiceShortInformation _result;
                    // When no row matches, the Callable returns null. RxRoom treats a null result
                    // as no value, so the Flowable emits nothing for that run instead of failing.
                    if(_cursor.moveToFirst()) {
                        final UUID _tmpId;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfId);
                        _tmpId = __roomConverters.stringToUUID(_tmp_1);
                        final BigDecimal _tmpPrice;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfPrice);
                        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_2);
                        final BigDecimal _tmpAmountFact;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfAmountFact);
                        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_3);
                        final BigDecimal _tmpAmountPlan;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfAmountPlan);
                        _tmpAmountPlan = __roomConverters.stringToBigDecimal(_tmp_4);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final UUID _tmpOrderId;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfOrderId);
                        _tmpOrderId = __roomConverters.stringToUUID(_tmp_5);
                        final BigDecimal _tmpDiscount;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfDiscount);
                        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_6);
                        // Unlike the sku-based lookup, orderId is read here and passed as the last
                        // argument.
                        _result = new EventServiceShortInformation(_tmpId,_tmpPrice,_tmpAmountFact,_tmpAmountPlan,_tmpDescription,_tmpDiscount,_tmpOrderId);
                    } else {
                        _result = null;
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

  // Получить сервисный материал по его id
  @Override
  public EventServiceShortInformation getSkuFromEventServiceMaterialsByEventId(
      UUID eventServicesMaterialsId) {
    // Blocking form of the Flowable above, with the same SQL and mapping. It returns the position
    // found by its own id, or null when none exists, for callers that need the value once.
    final String _sql = "\n"
        + "SELECT\n"
        + "    eventServicesMaterials.id           AS id,\n"
        + "    eventServicesMaterials.price        AS price,\n"
        + "    eventServicesMaterials.amountFact   AS amountFact,\n"
        + "    eventServicesMaterials.amountPlan   AS amountPlan,\n"
        + "    rim.description                     AS description,\n"
        + "    eventServicesMaterials.orderId      AS orderId,\n"
        + "    IFNULL(eventServicesMaterials.discount, 0)     AS discount\n"
        + "FROM document_eventServicesMaterials AS eventServicesMaterials\n"
        + "JOIN catalog_rim as rim\n"
        + "    ON rim.id = eventServicesMaterials.sku\n"
        + "WHERE eventServicesMaterials.id  = ?\n"
        + " LIMIT 1\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventServicesMaterialsId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfAmountFact = CursorUtil.getColumnIndexOrThrow(_cursor, "amountFact");
      final int _cursorIndexOfAmountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPlan");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final EventServiceShortInformation _result;
      if(_cursor.moveToFirst()) {
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final BigDecimal _tmpPrice;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_2);
        final BigDecimal _tmpAmountFact;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_3);
        final BigDecimal _tmpAmountPlan;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAmountPlan);
        _tmpAmountPlan = __roomConverters.stringToBigDecimal(_tmp_4);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final UUID _tmpOrderId;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_5);
        final BigDecimal _tmpDiscount;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfDiscount);
            _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_6);
        _result = new EventServiceShortInformation(_tmpId,_tmpPrice,_tmpAmountFact,_tmpAmountPlan,_tmpDescription,_tmpDiscount,_tmpOrderId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Watches one catalog_rim item by id and maps the nine selected columns into GoodsAndServices.
  // It does not filter on isDeleted or deletionMark, so a deleted item is still emitted with those
  // flags set. When the id matches nothing, the run yields null, which the Flowable does not emit.
  @Override
  public Flowable<GoodsAndServices> getRimFlowable(UUID rimId) {
    final String _sql = "\n"
        + "SELECT\n"
        + "    RIM.id              AS id,\n"
        + "    RIM.isDeleted       AS isDeleted,\n"
        + "    RIM.deletionMark    AS deletionMark,\n"
        + "    RIM.description     AS description,\n"
        + "    RIM.price           AS price,\n"
        + "    RIM.service         AS service,\n"
        + "    RIM.unit            AS unit,\n"
        + "    RIM.vat             AS vat,\n"
        + "    RIM.favorites       AS favorites\n"
        + "FROM\n"
        + "    catalog_rim as RIM\n"
        + "WHERE\n"
        + "    RIM.id = ?\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(rimId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Only catalog_rim is registered, matching the single table in the SQL.
    return RxRoom.createFlowable(__db, false, new String[]{"catalog_rim"}, new Callable<GoodsAndServices>() {
      @Override
      public GoodsAndServices call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
          final GoodsAndServices _result;
          if(_cursor.moveToFirst()) {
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
            // Nullable boolean pattern: the int is read only after an isNull check. NULL stays
            // null, 0 becomes false, and any other value, such as 1, becomes true. The same
            // mapping is used below for deletionMark, service and favorites.
            _tmpIsDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpDeletionMark;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeletionMark)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDeletionMark);
            }
            _tmpDeletionMark = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final BigDecimal _tmpPrice;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_4);
            final Boolean _tmpService;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfService)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfService);
            }
            _tmpService = _tmp_5 == null ? null : _tmp_5 != 0;
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final UUID _tmpVat;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfVat);
            // Here vat is the catalog column itself, converted to a UUID. It is not the VAT enum
            // that the joined queries build from enum_vats.name.
            _tmpVat = __roomConverters.stringToUUID(_tmp_6);
            final Boolean _tmpFavorites;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFavorites)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfFavorites);
            }
            _tmpFavorites = _tmp_7 == null ? null : _tmp_7 != 0;
            // Compared with the full constructor call in getEventSKUS, the nulls stand for
            // timestamp, keyFieldTimestamp, predefined, isFolder, parent, code, sku and provider.
            // This query does not select those columns, so those fields stay null on the emitted
            // object.
            _result = new GoodsAndServices(_tmpId,null,null,_tmpIsDeleted,_tmpDeletionMark,null,null,null,_tmpDescription,null,_tmpPrice,_tmpService,null,null,_tmpUnit,_tmpVat,_tmpFavorites);
          } else {
            _result = null;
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

  // Returns the full catalog_rim rows for every non-deleted position of an event, skipping items
  // that are deleted or deletion-marked. Because the join goes through the positions, an item that
  // appears on two positions of the event is returned twice. No price, amount or status filter
  // applies, and the event's own deletion flags are not checked. Rows are ordered by the
  // position's orderId, then by the service flag (0 before 1), then by description.
  @Override
  public List<GoodsAndServices> getEventSKUS(UUID eventId) {
    final String _sql = "\n"
        + "select sku.id,\n"
        + "       sku.timestamp,\n"
        + "       sku.keyFieldTimestamp,\n"
        + "       sku.isDeleted,\n"
        + "       sku.deletionMark,\n"
        + "       sku.predefined,\n"
        + "       sku.isFolder,\n"
        + "       sku.parent,\n"
        + "       sku.description,\n"
        + "       sku.code,\n"
        + "       sku.price,\n"
        + "       sku.service,\n"
        + "       sku.sku,\n"
        + "       sku.provider,\n"
        + "       sku.unit,\n"
        + "       sku.vat,\n"
        + "       sku.favorites\n"
        + "from catalog_rim as sku\n"
        + "       inner join document_eventServicesMaterials as rim on rim.sku = sku.id\n"
        + "       inner join document_event as event on rim.ref = event.id\n"
        + "where event.id = ?\n"
        + "  and rim.isDeleted = 0\n"
        + "  and sku.isDeleted = 0\n"
        + "  and sku.deletionMark = 0\n"
        + "order by rim.orderId, sku.service, sku.description";
    // One placeholder, for event.id. If the converter returns null, SQL NULL is bound and the
    // method returns an empty list.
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
      // The SQL selects these columns without aliases. The lookups therefore depend on the cursor
      // reporting sku.id, sku.timestamp and the rest under their plain column names.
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
      final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites");
      final List<GoodsAndServices> _result = new ArrayList<GoodsAndServices>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsAndServices _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        // timestamp and keyFieldTimestamp are read as nullable Long, so a NULL stays null instead
        // of becoming 0.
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
        // parent, sku, provider and vat are text ids converted to UUID, in the same way as id.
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
        final Boolean _tmpService;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfService)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfService);
        }
        _tmpService = _tmp_8 == null ? null : _tmp_8 != 0;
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
        // All seventeen selected columns fill the constructor in its positional order.
        // getRimFlowable, by contrast, selects nine columns and passes null for the rest.
        _item = new GoodsAndServices(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpIsFolder,_tmpParent,_tmpDescription,_tmpCode,_tmpPrice,_tmpService,_tmpSku,_tmpProvider,_tmpUnit,_tmpVat,_tmpFavorites);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Получить список запчастей по id заказа
  @Override
  public List<EventServiceMaterialsWithRim> getEventServiceMaterialsWithRimByEventId(
      UUID eventId) {
    // Builds the fullest view of an event's positions: the position fields, an embedded Position
    // from catalog_rim with its provider, a TaxationDescription from enum_vats, and the isSocial
    // flag of the linked document_order. Provider and order are LEFT JOINs, so their columns may
    // be NULL. The other joins are inner and drop positions that lack a catalog item, status or
    // VAT row. The filters are the same as in getEventServiceMaterials. Rows sort by orderId, then
    // lineNumber, then catalog description, then amountFact.
    final String _sql = "\n"
        + "SELECT desm.id                  AS id,\n"
        + "       desm.ref                 AS ref,\n"
        + "       desm.price               AS price,\n"
        + "       desm.discount            AS discount,\n"
        + "       desm.amountPlan          AS amountPlan,\n"
        + "       desm.sumPlan             AS sumPlan,\n"
        + "       desm.amountFact          AS amountFact,\n"
        + "       desm.sumFact             AS sumFact,\n"
        + "       desm.ts                  AS ts,\n"
        + "       desm.orderId             AS orderId,\n"
        + "       desm.paidSum             AS paidSum,\n"
        + "       desm.lineNumber          AS lineNumber,\n"
        + "       desm.isDeleted           AS isDeleted,\n"
        + "       desm.nomenclatureCode    AS nomenclatureCode,\n"
        + "       desm.customsDeclaration  AS customsDeclaration,\n"
        + "       desm.countryCode         AS countryCode,\n"
        + "       nomenclature.id          AS rim_id,\n"
        + "       nomenclature.description AS rim_description,\n"
        + "       nomenclature.code        AS rim_code,\n"
        + "       nomenclature.price       AS rim_price,\n"
        + "       nomenclature.service     AS rim_service,\n"
        + "       nomenclature.unit        AS rim_unit,\n"
        + "       nomenclature.isSocial    AS rim_isSocial,\n"
        + "       provider.name            AS rim_providerName,\n"
        + "       provider.legalName       AS rim_providerLegalName,\n"
        + "       provider.tin             AS rim_providerTin,\n"
        + "       provider.phoneNumber     AS rim_providerPhoneNumber,\n"
        + "       vat.id                   AS vat_id,\n"
        + "       vat.name                 AS vat_vat,\n"
        + "       DocumentOrder.isSocial   AS isSocialOrder\n"
        + "\n"
        + "FROM document_eventServicesMaterials AS desm\n"
        + "       INNER JOIN document_event AS event ON desm.ref = event.id\n"
        + "       INNER JOIN catalog_rim AS nomenclature ON desm.sku = nomenclature.id\n"
        + "       INNER JOIN enum_statusyEvents AS eventStatuses ON event.status = eventStatuses.id\n"
        + "       INNER JOIN enum_vats AS vat ON nomenclature.vat = vat.id\n"
        + "       LEFT JOIN catalog_provider AS provider ON nomenclature.provider = provider.id\n"
        + "       LEFT JOIN document_order AS DocumentOrder ON desm.orderId = DocumentOrder.id\n"
        + "WHERE ref = ?\n"
        + "  AND desm.isDeleted = 0\n"
        + "  AND cast(desm.price AS real) != 0\n"
        + "  AND nomenclature.isDeleted = 0\n"
        + "  AND nomenclature.deletionMark = 0\n"
        + "  AND CASE\n"
        + "        WHEN eventStatuses.name IN ('InWork', 'Done', 'DoneWithTrouble', 'Close', 'OnRefund')\n"
        + "          THEN cast(desm.amountFact AS real) != 0\n"
        + "        ELSE cast(desm.amountPlan AS real) != 0\n"
        + "  END\n"
        + "ORDER BY desm.orderId, desm.lineNumber, nomenclature.description, desm.amountFact";
    // One placeholder, for the event id compared with ref. If the converter returns null, SQL NULL
    // is bound and an empty list comes back.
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
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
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
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfCustomsDeclaration = CursorUtil.getColumnIndexOrThrow(_cursor, "customsDeclaration");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      // The rim_ and vat_ prefixes keep the catalog and VAT columns apart from the position's own
      // id, price and other fields, which have the same names. Each prefixed alias here must match
      // the SQL exactly.
      final int _cursorIndexOfRimId = CursorUtil.getColumnIndexOrThrow(_cursor, "rim_id");
      final int _cursorIndexOfRimDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "rim_description");
      final int _cursorIndexOfRimCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rim_code");
      final int _cursorIndexOfRimPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "rim_price");
      final int _cursorIndexOfRimService = CursorUtil.getColumnIndexOrThrow(_cursor, "rim_service");
      final int _cursorIndexOfRimUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "rim_unit");
      final int _cursorIndexOfRimIsSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "rim_isSocial");
      final int _cursorIndexOfRimProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "rim_providerName");
      final int _cursorIndexOfRimProviderLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "rim_providerLegalName");
      final int _cursorIndexOfRimProviderTin = CursorUtil.getColumnIndexOrThrow(_cursor, "rim_providerTin");
      final int _cursorIndexOfRimProviderPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rim_providerPhoneNumber");
      final int _cursorIndexOfVatId = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_id");
      final int _cursorIndexOfVatVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_vat");
      final int _cursorIndexOfIsSocialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocialOrder");
      final List<EventServiceMaterialsWithRim> _result = new ArrayList<EventServiceMaterialsWithRim>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServiceMaterialsWithRim _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpRef;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_2);
        final BigDecimal _tmpPrice;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_3);
        final BigDecimal _tmpDiscount;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfDiscount);
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_4);
        final BigDecimal _tmpAmountPlan;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAmountPlan);
        _tmpAmountPlan = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpSumPlan;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSumPlan);
        _tmpSumPlan = __roomConverters.stringToBigDecimal(_tmp_6);
        final BigDecimal _tmpAmountFact;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_7);
        final BigDecimal _tmpSumFact;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSumFact);
        _tmpSumFact = __roomConverters.stringToBigDecimal(_tmp_8);
        final UUID _tmpTs;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfTs);
        _tmpTs = __roomConverters.stringToUUID(_tmp_9);
        final UUID _tmpOrderId;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_10);
          final BigDecimal _tmpPaidSum;
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfPaidSum);
          _tmpPaidSum = __roomConverters.stringToBigDecimal(_tmp_11);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_12 = null;
          } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeleted);
          }
          final Boolean _tmpIsDeleted;
          if(_tmp_12 == null) {
              _tmpIsDeleted = null;
          } else {
              _tmpIsDeleted = _tmp_12 != 0;
          }
          final String _tmpNomenclatureCode;
          _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
          final String _tmpCustomsDeclaration;
          _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);
          final String _tmpCountryCode;
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
          // isSocialOrder comes from the LEFT JOIN on document_order, so it is null when the
          // position has no orderId or no matching order row. Otherwise 0 maps to false and any
          // other value maps to true.
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfIsSocialOrder)) {
              _tmp_13 = null;
          } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsSocialOrder);
          }
          final Boolean _tmpIsSocialOrder;
          if(_tmp_13 == null) {
              _tmpIsSocialOrder = null;
          } else {
              _tmpIsSocialOrder = _tmp_13 != 0;
          }
        final Position _tmpPosition;
        // A Position is built unless all eleven rim_ columns are NULL. catalog_rim is inner-joined
        // on its id, so rim_id is never NULL in these rows and every row gets a Position. Its
        // provider fields are null when no provider matches.
        if (! (_cursor.isNull(_cursorIndexOfRimId) && _cursor.isNull(_cursorIndexOfRimDescription) && _cursor.isNull(_cursorIndexOfRimCode) && _cursor.isNull(_cursorIndexOfRimPrice) && _cursor.isNull(_cursorIndexOfRimService) && _cursor.isNull(_cursorIndexOfRimUnit) && _cursor.isNull(_cursorIndexOfRimIsSocial) && _cursor.isNull(_cursorIndexOfRimProviderName) && _cursor.isNull(_cursorIndexOfRimProviderLegalName) && _cursor.isNull(_cursorIndexOfRimProviderTin) && _cursor.isNull(_cursorIndexOfRimProviderPhoneNumber))) {
          final UUID _tmpId_1;
          final String _tmp_14;
          _tmp_14 = _cursor.getString(_cursorIndexOfRimId);
          _tmpId_1 = __roomConverters.stringToUUID(_tmp_14);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfRimDescription);
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfRimCode);
          final BigDecimal _tmpPrice_1;
          final String _tmp_15;
          _tmp_15 = _cursor.getString(_cursorIndexOfRimPrice);
          _tmpPrice_1 = __roomConverters.stringToBigDecimal(_tmp_15);
          final Boolean _tmpService;
          final Integer _tmp_16;
          if (_cursor.isNull(_cursorIndexOfRimService)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getInt(_cursorIndexOfRimService);
          }
          _tmpService = _tmp_16 == null ? null : _tmp_16 != 0;
          final String _tmpUnit;
          _tmpUnit = _cursor.getString(_cursorIndexOfRimUnit);
          final Boolean _tmpIsSocial;
          final Integer _tmp_17;
          if (_cursor.isNull(_cursorIndexOfRimIsSocial)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfRimIsSocial);
          }
          _tmpIsSocial = _tmp_17 == null ? null : _tmp_17 != 0;
          final String _tmpProviderName;
          _tmpProviderName = _cursor.getString(_cursorIndexOfRimProviderName);
          final String _tmpProviderLegalName;
          _tmpProviderLegalName = _cursor.getString(_cursorIndexOfRimProviderLegalName);
          final String _tmpProviderTin;
          _tmpProviderTin = _cursor.getString(_cursorIndexOfRimProviderTin);
          final String _tmpProviderPhoneNumber;
          _tmpProviderPhoneNumber = _cursor.getString(_cursorIndexOfRimProviderPhoneNumber);
          // The Position arguments are positional: catalog id, description, code, catalog price
          // (not the position's own price), service, unit, four provider fields, and isSocial
          // last.
          _tmpPosition = new Position(_tmpId_1,_tmpDescription,_tmpCode,_tmpPrice_1,_tmpService,_tmpUnit,_tmpProviderName,_tmpProviderLegalName,_tmpProviderTin,_tmpProviderPhoneNumber,_tmpIsSocial);
        } else {
          _tmpPosition = null;
        }
        final TaxationDescription _tmpTaxationDescription;
        // enum_vats is also inner-joined, so vat_id is never NULL and every row gets a
        // TaxationDescription that pairs the VAT id with the enum built from its name.
        if (! (_cursor.isNull(_cursorIndexOfVatId) && _cursor.isNull(_cursorIndexOfVatVat))) {
          final UUID _tmpId_2;
          final String _tmp_18;
          _tmp_18 = _cursor.getString(_cursorIndexOfVatId);
          _tmpId_2 = __roomConverters.stringToUUID(_tmp_18);
          final VAT _tmpVat;
          final String _tmp_19;
          _tmp_19 = _cursor.getString(_cursorIndexOfVatVat);
          _tmpVat = __roomConverters.fromStringToVatEnum(_tmp_19);
          _tmpTaxationDescription = new TaxationDescription(_tmpId_2,_tmpVat);
        } else {
          _tmpTaxationDescription = null;
        }
        // The position's own price, amounts and sums are passed alongside the embedded Position
        // and TaxationDescription. The constructor order puts isSocialOrder before
        // customsDeclaration and countryCode, unlike the order in which they are read above.
        _item = new EventServiceMaterialsWithRim(_tmpId,_tmpRef,_tmpPosition,_tmpTaxationDescription,_tmpPrice,_tmpDiscount,_tmpAmountPlan,_tmpSumPlan,_tmpAmountFact,_tmpSumFact,_tmpTs,_tmpOrderId,_tmpPaidSum,_tmpLineNumber,_tmpIsDeleted,_tmpNomenclatureCode,_tmpIsSocialOrder,_tmpCustomsDeclaration,_tmpCountryCode);

        _result.add(_item);
      }
      // If no rows pass the filters, an empty list is returned. Either way, the finally block
      // closes the cursor and releases the statement.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
