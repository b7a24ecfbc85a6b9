/*
 * Reads order data for the Android app from its SQLite database through Room and hands it out as
 * RxJava streams: plan and fact money totals for an event, the event's goods or service lines with
 * their marking records, and whether a receipt row exists for an order. Each public method turns
 * its UUID argument into a string with the shared RoomConverters, binds it into a pooled
 * RoomSQLiteQuery and wraps the cursor-reading code in a Callable passed to RxRoom. The Flowable
 * methods re-run their query each time one of the tables they list changes, while getTotalAmount
 * runs once and fails when no row comes back. The line query reads its cursor twice: the first
 * pass gathers line ids into a map, fetchMarkingByServicesMaterialsId fills that map's lists in
 * place, and the second pass builds the models and attaches those lists.
 */
package com.landetro.express.database.dao.deprecated;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking;
import com.landetro.express.database.model.OrderListItemModel;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class OrderListDao_Impl extends OrderListDao {
  /**
   * Database every query runs against; RxRoom also uses it to observe table changes for the
   * Flowable results.
   */
  private final RoomDatabase db;

  /**
   * One converter instance shared by all queries for UUID-to-string, string-to-UUID and
   * string-to-BigDecimal conversion.
   */
  private final RoomConverters roomConverters = new RoomConverters();

  /**
   * Only stores the database; no query runs until a returned stream is subscribed.
   */
  public OrderListDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  /**
   * Emits plan and fact totals for one event, each split into goods (Service = 0) and services
   * (Service = 1), plus the event's status name. Each line contributes amount times (Price minus
   * Discount), with a NULL Discount counted as 0: AmountPlan 2, Price 100, no discount gives 200
   * to sumPlan; with Discount 10 it gives 180. SQLite TOTAL yields 0.0 rather than NULL when
   * nothing matches, and an aggregate without GROUP BY returns one row even for an event with no
   * lines.
   */
  @Override
  public Flowable<OrderListSums> getOrderListSums(UUID eventId) {
    final String _sql = "SELECT\n"
        + "  TOTAL(eventServiceMaterials.AmountPlan *\n"
        + "        (eventServiceMaterials.Price - ifnull(eventServiceMaterials.Discount, 0))) AS sumPlan,\n"
        + "  TOTAL(CASE WHEN Service = 0\n"
        + "    THEN (eventServiceMaterials.AmountPlan *\n"
        + "          (eventServiceMaterials.Price - ifnull(eventServiceMaterials.Discount, 0)))\n"
        + "        ELSE 0 END)                                                                AS goodsSumPlan,\n"
        + "  TOTAL(CASE WHEN Service = 1\n"
        + "    THEN (eventServiceMaterials.AmountPlan *\n"
        + "          (eventServiceMaterials.Price - ifnull(eventServiceMaterials.Discount, 0)))\n"
        + "        ELSE 0 END)\n"
        + "                                                                                   AS servicesSumPlan,\n"
        + "\n"
        + "  TOTAL(eventServiceMaterials.amountFact *\n"
        + "        (eventServiceMaterials.Price - ifnull(eventServiceMaterials.Discount,\n"
        + "                                              0)))                                 AS sumFact,\n"
        + "  TOTAL(CASE WHEN Service = 0\n"
        + "    THEN (eventServiceMaterials.amountFact *\n"
        + "          (eventServiceMaterials.Price - ifnull(eventServiceMaterials.Discount, 0)))\n"
        + "        ELSE 0 END)                                                                AS goodsSumFact,\n"
        + "  TOTAL(CASE WHEN Service = 1\n"
        + "    THEN (eventServiceMaterials.amountFact *\n"
        + "          (eventServiceMaterials.Price - ifnull(eventServiceMaterials.Discount, 0)))\n"
        + "        ELSE 0 END)                                                                AS servicesSumFact,\n"
        + "  ifnull(eventStatus.name, (\n"
        + "    SELECT enum_statusyEvents.name\n"
        + "    FROM\n"
        + "      document_event\n"
        + "      JOIN\n"
        + "      enum_statusyEvents\n"
        + "        ON document_event.status = enum_statusyEvents.id\n"
        + "           AND document_event.id = ?\n"
        + "    LIMIT 1\n"
        + "  ))                                                                               AS orderStatus\n"
        + "FROM\n"
        + "  document_eventServicesMaterials AS eventServiceMaterials\n"
        + "  JOIN catalog_rim\n"
        + "    ON eventServiceMaterials.SKU = catalog_rim.Id\n"
        + "  JOIN document_event AS event\n"
        + "    ON event.id == eventServiceMaterials.ref\n"
        + "  JOIN enum_statusyEvents AS eventStatus\n"
        + "    ON eventStatus.id == event.status\n"
        + "WHERE Ref = ?\n"
        + "LIMIT 1\n\n\n";
    // Two placeholders: the first sits in the status subquery, the second in the WHERE Ref filter;
    // both receive the same event id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    _tmp = roomConverters.uuidToString(eventId);
    // A null string binds SQL NULL, and a comparison with NULL matches no row, so the sums come
    // out 0 and the status NULL.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The second binding repeats the conversion because the same id must fill the placeholder in
    // the outer WHERE clause.
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = roomConverters.uuidToString(eventId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // The Flowable re-runs the callable whenever any of these four tables is invalidated; the
    // table list must include every table the SQL reads, or changes to the missing one will not
    // refresh the sums.
    return RxRoom.createFlowable(db, false, new String[]{"document_event","enum_statusyEvents","document_eventServicesMaterials","catalog_rim"}, new Callable<OrderListSums>() {
      @Override
      public OrderListSums call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails if an alias is missing, so these names must stay in step
          // with the AS aliases in the SQL above.
          final int _cursorIndexOfSumPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPlan");
          final int _cursorIndexOfGoodsSumPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsSumPlan");
          final int _cursorIndexOfServicesSumPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesSumPlan");
          final int _cursorIndexOfSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "sumFact");
          final int _cursorIndexOfGoodsSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsSumFact");
          final int _cursorIndexOfServicesSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesSumFact");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final OrderListSums _result;
          // The aggregate normally yields exactly one row; the null result covers a cursor with no
          // row.
          if(_cursor.moveToFirst()) {
            final BigDecimal _tmpSumPlan;
            final String _tmp;
            // TOTAL produces a real value; its string form is handed to stringToBigDecimal, so
            // money reaches callers as BigDecimal instead of double.
            _tmp = _cursor.getString(_cursorIndexOfSumPlan);
            _tmpSumPlan = roomConverters.stringToBigDecimal(_tmp);
            final BigDecimal _tmpGoodsSumPlan;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfGoodsSumPlan);
            _tmpGoodsSumPlan = roomConverters.stringToBigDecimal(_tmp_1);
            final BigDecimal _tmpServicesSumPlan;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfServicesSumPlan);
            _tmpServicesSumPlan = roomConverters.stringToBigDecimal(_tmp_2);
            final BigDecimal _tmpSumFact;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSumFact);
            _tmpSumFact = roomConverters.stringToBigDecimal(_tmp_3);
            final BigDecimal _tmpGoodsSumFact;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfGoodsSumFact);
            _tmpGoodsSumFact = roomConverters.stringToBigDecimal(_tmp_4);
            final BigDecimal _tmpServicesSumFact;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfServicesSumFact);
            _tmpServicesSumFact = roomConverters.stringToBigDecimal(_tmp_5);
            final String _tmpOrderStatus;
            // The status comes from the joined event when lines exist; when no line matches, the
            // ifnull falls back to the subquery that looks the event up by id, which is why the
            // first placeholder exists.
            _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            _result = new OrderListSums(_tmpSumPlan,_tmpGoodsSumPlan,_tmpServicesSumPlan,_tmpSumFact,_tmpGoodsSumFact,_tmpServicesSumFact,_tmpOrderStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every re-emission of the Flowable, so it cannot be released
      // after each call; it goes back to Room's pool only when the callable itself is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same totals query as getOrderListSums, but once per subscription instead of following
   * table changes.
   */
  @Override
  public Single<OrderListSums> getTotalAmount(UUID eventId) {
    final String _sql = "SELECT\n"
        + "  TOTAL(eventServiceMaterials.AmountPlan *\n"
        + "        (eventServiceMaterials.Price - ifnull(eventServiceMaterials.Discount, 0))) AS sumPlan,\n"
        + "  TOTAL(CASE WHEN Service = 0\n"
        + "    THEN (eventServiceMaterials.AmountPlan *\n"
        + "          (eventServiceMaterials.Price - ifnull(eventServiceMaterials.Discount, 0)))\n"
        + "        ELSE 0 END)                                                                AS goodsSumPlan,\n"
        + "  TOTAL(CASE WHEN Service = 1\n"
        + "    THEN (eventServiceMaterials.AmountPlan *\n"
        + "          (eventServiceMaterials.Price - ifnull(eventServiceMaterials.Discount, 0)))\n"
        + "        ELSE 0 END)\n"
        + "                                                                                   AS servicesSumPlan,\n"
        + "\n"
        + "  TOTAL(eventServiceMaterials.amountFact *\n"
        + "        (eventServiceMaterials.Price - ifnull(eventServiceMaterials.Discount,\n"
        + "                                              0)))                                 AS sumFact,\n"
        + "  TOTAL(CASE WHEN Service = 0\n"
        + "    THEN (eventServiceMaterials.amountFact *\n"
        + "          (eventServiceMaterials.Price - ifnull(eventServiceMaterials.Discount, 0)))\n"
        + "        ELSE 0 END)                                                                AS goodsSumFact,\n"
        + "  TOTAL(CASE WHEN Service = 1\n"
        + "    THEN (eventServiceMaterials.amountFact *\n"
        + "          (eventServiceMaterials.Price - ifnull(eventServiceMaterials.Discount, 0)))\n"
        + "        ELSE 0 END)                                                                AS servicesSumFact,\n"
        + "  ifnull(eventStatus.name, (\n"
        + "    SELECT enum_statusyEvents.name\n"
        + "    FROM\n"
        + "      document_event\n"
        + "      JOIN\n"
        + "      enum_statusyEvents\n"
        + "        ON document_event.status = enum_statusyEvents.id\n"
        + "           AND document_event.id = ?\n"
        + "    LIMIT 1\n"
        + "  ))                                                                               AS orderStatus\n"
        + "FROM\n"
        + "  document_eventServicesMaterials AS eventServiceMaterials\n"
        + "  JOIN catalog_rim\n"
        + "    ON eventServiceMaterials.SKU = catalog_rim.Id\n"
        + "  JOIN document_event AS event\n"
        + "    ON event.id == eventServiceMaterials.ref\n"
        + "  JOIN enum_statusyEvents AS eventStatus\n"
        + "    ON eventStatus.id == event.status\n"
        + "WHERE Ref = ?\n"
        + "LIMIT 1\n\n\n";
    // Both placeholders are bound with the same event id, in the same order as in
    // getOrderListSums.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    _tmp = roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = roomConverters.uuidToString(eventId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // createSingle runs the callable on subscription without watching any table, so later changes
    // are not emitted.
    return RxRoom.createSingle(new Callable<OrderListSums>() {
      @Override
      public OrderListSums call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfSumPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "sumPlan");
          final int _cursorIndexOfGoodsSumPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsSumPlan");
          final int _cursorIndexOfServicesSumPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesSumPlan");
          final int _cursorIndexOfSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "sumFact");
          final int _cursorIndexOfGoodsSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsSumFact");
          final int _cursorIndexOfServicesSumFact = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesSumFact");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final OrderListSums _result;
          if(_cursor.moveToFirst()) {
            final BigDecimal _tmpSumPlan;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSumPlan);
            _tmpSumPlan = roomConverters.stringToBigDecimal(_tmp);
            final BigDecimal _tmpGoodsSumPlan;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfGoodsSumPlan);
            _tmpGoodsSumPlan = roomConverters.stringToBigDecimal(_tmp_1);
            final BigDecimal _tmpServicesSumPlan;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfServicesSumPlan);
            _tmpServicesSumPlan = roomConverters.stringToBigDecimal(_tmp_2);
            final BigDecimal _tmpSumFact;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSumFact);
            _tmpSumFact = roomConverters.stringToBigDecimal(_tmp_3);
            final BigDecimal _tmpGoodsSumFact;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfGoodsSumFact);
            _tmpGoodsSumFact = roomConverters.stringToBigDecimal(_tmp_4);
            final BigDecimal _tmpServicesSumFact;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfServicesSumFact);
            _tmpServicesSumFact = roomConverters.stringToBigDecimal(_tmp_5);
            final String _tmpOrderStatus;
            _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            _result = new OrderListSums(_tmpSumPlan,_tmpGoodsSumPlan,_tmpServicesSumPlan,_tmpSumFact,_tmpGoodsSumFact,_tmpServicesSumFact,_tmpOrderStatus);
          } else {
            _result = null;
          }
          // An RxJava 2 Single may not emit null, so a missing row becomes an
          // EmptyResultSetException error carrying the SQL text.
          if(_result == null) {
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

  /**
   * Emits the event's lines of one kind, goods or services chosen by isService. The CTE counts
   * non-deleted marking rows per line of this event. quantity is amountFact when the status name
   * is InWork, Done, DoneWithTrouble, Close or OnRefund, otherwise amountPlan. Lines with deleted
   * items or lines, or a price not above 0, are dropped; the rest stay if quantity is above 0, or
   * if the status is one of those five and the item is marked or has markings. Example: status
   * InWork, amountFact 0, rim.isMarked 1 keeps the line with quantity 0; any other status with
   * amountPlan 0 drops it.
   */
  @Override
  public Flowable<List<OrderListItemModel>> getOrderListGoodsOrServices(UUID eventId,
      boolean isService) {
    final String _sql = "\n"
        + "    WITH ESM_MARKING (servicesMaterialsId, markingCount) AS (\n"
        + "        SELECT \n"
        + "            MARKING.servicesMaterialsId AS servicesMaterialsId,\n"
        + "            COUNT(MARKING.id) AS markingCount    \n"
        + "        FROM document_eventServicesMaterials_marking as MARKING\n"
        + "        JOIN document_eventServicesMaterials AS ESM\n"
        + "            ON MARKING.servicesMaterialsId = ESM.id    \n"
        + "        WHERE \n"
        + "            ESM.ref = ?\n"
        + "            AND ESM.isDeleted <> 1\n"
        + "            AND MARKING.isDeleted = 0\n"
        + "        GROUP BY\n"
        + "            MARKING.servicesMaterialsId \n"
        + "    )\n"
        + "    SELECT ESM.id,\n"
        + "       rim.description AS itemDescription,\n"
        + "       ESM.price       AS pricePerItem,\n"
        + "       rim.unit        AS unitOfMeasure,\n"
        + "       CASE\n"
        + "         WHEN status.name = 'InWork' OR status.name = 'Done' OR status.name = 'DoneWithTrouble' OR status.name = 'Close'\n"
        + "           OR status.name = 'OnRefund'\n"
        + "           THEN ESM.amountFact\n"
        + "\n"
        + "         ELSE ESM.amountPlan\n"
        + "         END           AS quantity,\n"
        + "       ESM.amountPlan  AS planQuantity,\n"
        + "       ESM.sku         AS itemId,\n"
        + "       ESM.orderId     AS orderId,\n"
        + "       IFNULL(ESM.discount, 0)   AS discount,\n"
        + "       rim.isMarked    AS isMarked\n"
        + "    FROM catalog_rim AS rim\n"
        + "    JOIN document_eventServicesMaterials AS ESM ON ESM.sku == rim.id\n"
        + "    JOIN document_event AS event ON event.id == esm.ref\n"
        + "    JOIN enum_statusyEvents AS status ON event.status = status.id\n"
        + "    LEFT JOIN ESM_MARKING AS ESM_MARKING ON ESM_MARKING.servicesMaterialsId = ESM.id\n"
        + "    WHERE rim.deletionMark <> 1\n"
        + "      AND rim.isDeleted <> 1\n"
        + "      AND ESM.isDeleted <> 1\n"
        + "      AND cast(ESM.price AS real) > 0\n"
        + "      AND ref = ?\n"
        + "      AND rim.service = ?\n"
        + "      AND ( \n"
        + "            cast(quantity AS real) > 0 OR ( \n"
        + "                status.name in ('InWork', 'Done', 'DoneWithTrouble', 'Close', 'OnRefund') \n"
        + "                AND (rim.isMarked OR ESM_MARKING.markingCount > 0) \n"
        + "            ) \n"
        + "        )\n"
        + "    ORDER BY ESM.lineNumber, rim.description, esm.amountFact";
    // Three placeholders: the event id in the CTE, the event id in the outer ref filter, and the
    // service flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp;
    _tmp = roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = roomConverters.uuidToString(eventId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final int _tmp_2;
    // rim.service is compared with an integer, so the boolean is bound as 1 for services and 0 for
    // goods.
    _tmp_2 = isService ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    // The marking table is in the observed list, so adding or deleting a marking re-emits the
    // whole list.
    return RxRoom.createFlowable(db, false, new String[]{"document_eventServicesMaterials_marking","document_eventServicesMaterials","catalog_rim","document_event","enum_statusyEvents"}, new Callable<List<OrderListItemModel>>() {
      @Override
      public List<OrderListItemModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "itemDescription");
          final int _cursorIndexOfPricePerItem = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerItem");
          final int _cursorIndexOfUnitOfMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unitOfMeasure");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPlanQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "planQuantity");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          // One list per distinct line id, keyed by the id string exactly as the cursor returns
          // it; the same keys are matched later against servicesMaterialsId.
          final ArrayMap<String, ArrayList<EventServicesMaterialsMarking>> _collectionMarking = new ArrayMap<String, ArrayList<EventServicesMaterialsMarking>>();
          // First pass only registers keys: a repeated id reuses its existing list instead of
          // replacing it.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<EventServicesMaterialsMarking> _tmpMarkingCollection = _collectionMarking.get(_tmpKey);
            if (_tmpMarkingCollection == null) {
              _tmpMarkingCollection = new ArrayList<EventServicesMaterialsMarking>();
              _collectionMarking.put(_tmpKey, _tmpMarkingCollection);
            }
          }
          // Rewinds to before the first row; without this the second loop would start past the end
          // and return an empty list.
          _cursor.moveToPosition(-1);
          // Fills the lists already stored in the map, in place, so the second pass can attach
          // them without another lookup query.
          fetchMarkingByServicesMaterialsId(_collectionMarking);
          // Capacity is the row count, since every cursor row becomes one model.
          final List<OrderListItemModel> _result = new ArrayList<OrderListItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderListItemModel _item;
            final UUID _tmpId;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfId);
            _tmpId = roomConverters.stringToUUID(_tmp);
            final String _tmpItemDescription;
            _tmpItemDescription = _cursor.getString(_cursorIndexOfItemDescription);
            final BigDecimal _tmpPricePerItem;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPricePerItem);
            _tmpPricePerItem = roomConverters.stringToBigDecimal(_tmp_1);
            final String _tmpUnitOfMeasure;
            _tmpUnitOfMeasure = _cursor.getString(_cursorIndexOfUnitOfMeasure);
            final BigDecimal _tmpQuantity;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfQuantity);
            _tmpQuantity = roomConverters.stringToBigDecimal(_tmp_2);
            final BigDecimal _tmpPlanQuantity;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPlanQuantity);
            _tmpPlanQuantity = roomConverters.stringToBigDecimal(_tmp_3);
            final UUID _tmpItemId;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfItemId);
            _tmpItemId = roomConverters.stringToUUID(_tmp_4);
            final UUID _tmpOrderId;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfOrderId);
            _tmpOrderId = roomConverters.stringToUUID(_tmp_5);
            final BigDecimal _tmpDiscount;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfDiscount);
            _tmpDiscount = roomConverters.stringToBigDecimal(_tmp_6);
            final Boolean _tmpIsMarked;
            final Integer _tmp_7;
            // A NULL isMarked stays null; 0 becomes false and any other integer true.
            if (_cursor.isNull(_cursorIndexOfIsMarked)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsMarked);
            }
            _tmpIsMarked = _tmp_7 == null ? null : _tmp_7 != 0;
            _item = new OrderListItemModel(_tmpId,_tmpItemDescription,_tmpPricePerItem,_tmpUnitOfMeasure,_tmpQuantity,_tmpPlanQuantity,_tmpItemId,_tmpDiscount,_tmpOrderId,_tmpIsMarked);
            // Looked up with the raw id string rather than the converted UUID so that the key
            // matches the first pass.
            final ArrayList<EventServicesMaterialsMarking> _tmpMarkingCollection_1 = _collectionMarking.get(_cursor.getString(_cursorIndexOfId));
            // Each item receives a non-null list, empty when the line has no marking rows.
            if (_tmpMarkingCollection_1 != null) {
              _item.setMarking(_tmpMarkingCollection_1);
            } else {
              _item.setMarking(new ArrayList<EventServicesMaterialsMarking>());
            }
            _result.add(_item);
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

  /**
   * Emits whether at least one document_cheque row refers to the order. COUNT(*) always gives one
   * row, mapped to 1 or 0: three matching cheques give 1 and so true, none gives 0 and so false.
   */
  @Override
  public Flowable<Boolean> receiptPrinted(UUID orderId) {
    final String _sql = "SELECT CASE\n"
        + "       WHEN COUNT(*) > 0\n"
        + "         THEN 1\n"
        + "       ELSE 0\n"
        + "       END \n"
        + "FROM\n"
        + "  document_cheque\n"
        + "WHERE applicationForDelivery = ?";
    // A single placeholder, filled with the order id compared against applicationForDelivery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = roomConverters.uuidToString(orderId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Only document_cheque is observed, so adding or removing a cheque re-emits the flag.
    return RxRoom.createFlowable(db, false, new String[]{"document_cheque"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // SQL NULL in the column maps to a null Boolean instead of false.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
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

  /**
   * Loads marking rows for every key in the map and appends each one to the list stored under its
   * servicesMaterialsId. It does not filter on isDeleted, so deleted markings come back too, with
   * their flag set in the entity. An empty map returns at once without querying.
   */
  private void fetchMarkingByServicesMaterialsId(
      final ArrayMap<String, ArrayList<EventServicesMaterialsMarking>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // SQLite caps bind parameters at MAX_BIND_PARAMETER_CNT (999), so larger maps are split: 2500
    // keys run as batches of 999, 999 and 502. Each batch holds the same list objects as the
    // original map, so filling a batch fills the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively fetch batches of 999
      ArrayMap<String, ArrayList<EventServicesMaterialsMarking>> __batch = new ArrayMap<String, ArrayList<EventServicesMaterialsMarking>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      for (int i = 0, _mapSize = _map.size(); i < _mapSize; i++) {
        __batch.put(_map.keyAt(i), _map.valueAt(i));
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // process batch
          fetchMarkingByServicesMaterialsId(__batch);
          // A fresh map is needed for the next batch; the processed one has already written into
          // the shared lists.
          __batch = new ArrayMap<String, ArrayList<EventServicesMaterialsMarking>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // process the remaining batch
      if (__tmpIndex > 0) {
        // Handles the leftover keys, 502 in the 2500-key example; when the size is an exact
        // multiple of the limit nothing is left and this is skipped.
        fetchMarkingByServicesMaterialsId(__batch);
      }
      // Returning here keeps the oversized map from also going through the single-query path
      // below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`servicesMaterialsId`,`gtin`,`nomenclatureCode`,`scanNomenclatureCode`,`isDeleted`,`isScanned` FROM `document_eventServicesMaterials_marking` WHERE `servicesMaterialsId` IN (");
    final int _inputSize = __mapKeys.size();
    // Appends one placeholder per key, for example "?,?,?" for three keys, inside the IN list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and no others, matching the placeholder count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keySet iteration order, one per placeholder; order does not matter for an
    // IN test.
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // -1 if column not found.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "servicesMaterialsId");
      // Without the key column no row can be matched to a list, so the lists are left as they
      // were.
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex returns -1 for a missing column, and each field below is then set to null
      // instead of failing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndex(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndex(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndex(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndex(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndex(_cursor, "isScanned");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose key is not in this map, for instance one differing only in text form, is
        // skipped.
        final ArrayList<EventServicesMaterialsMarking> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final EventServicesMaterialsMarking _item_1;
          final UUID _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfId);
            _tmpId = roomConverters.stringToUUID(_tmp);
          }
          final UUID _tmpServicesMaterialsId;
          if (_cursorIndexOfServicesMaterialsId == -1) {
            _tmpServicesMaterialsId = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
            _tmpServicesMaterialsId = roomConverters.stringToUUID(_tmp_1);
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
          if (_cursorIndexOfIsDeleted == -1) {
            _tmpIsDeleted = null;
          } else {
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            // A NULL isDeleted stays null; 0 gives false, other values true; isScanned below
            // follows the same rule.
            _tmpIsDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
          }
          final Boolean _tmpIsScanned;
          if (_cursorIndexOfIsScanned == -1) {
            _tmpIsScanned = null;
          } else {
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsScanned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsScanned);
            }
            _tmpIsScanned = _tmp_3 == null ? null : _tmp_3 != 0;
          }
          _item_1 = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
          // Appending to the shared list makes the marking visible through the caller's map and so
          // on the matching line model.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when conversion throws partway through the rows.
      _cursor.close();
    }
  }
}
