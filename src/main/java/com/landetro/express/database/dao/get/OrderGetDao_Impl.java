/*
 * Reads orders, events, event checklists, order payments, nomenclature positions and product
 * marking codes from the local Room database, and maps the rows into domain and view objects.
 * Blocking methods run their query on the caller's thread and release the pooled statement in a
 * finally block. Flowable and Flow methods bind their arguments once and wrap the query in a
 * callable that Room re-runs whenever a listed table changes; that statement is released only when
 * the callable is finalized. Most queries treat a NULL isDeleted or deletionMark as not deleted.
 * Orders with payments need one extra query per order through the private payment helper.
 */
package com.landetro.express.database.dao.get;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.landetro.express.core.entities.catalog.Client;
import com.landetro.express.core.entities.catalog.OrderCorrectionReasons;
import com.landetro.express.core.entities.document.Event;
import com.landetro.express.core.entities.document.Order;
import com.landetro.express.core.entities.document.OrderPayment;
import com.landetro.express.core.entities.enums.ActionType;
import com.landetro.express.core.entities.enums.EventStatus;
import com.landetro.express.core.entities.enums.OrderStatusEnum;
import com.landetro.express.core.entities.enums.StatusEvent;
import com.landetro.express.core.entities.enums.StatusImportanceEnum;
import com.landetro.express.core.entities.order.ActionsValueList;
import com.landetro.express.core.entities.order.EventDescription;
import com.landetro.express.core.entities.order.EventInformationShort;
import com.landetro.express.core.entities.order.GoodsAndServicesShortInformation;
import com.landetro.express.core.entities.order.OrderChecklist;
import com.landetro.express.core.entities.order.OrderStatus;
import com.landetro.express.core.entities.order.PositionDescription;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking;
import com.landetro.express.database.entities.helper.order.OrderStatusModel;
import com.landetro.express.database.entities.helper.order.OrderWithStatusAndPayments;
import io.reactivex.Flowable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import org.joda.time.DateTime;

/**
 * Implements the order and event read interface. Every method only reads. The converter field is
 * shared by the blocking methods and by the reactive callables, which run on Room's query
 * executor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderGetDao_Impl implements OrderGetDao {
  // Database used both for the queries and for the table-invalidation tracking behind the Flowable
  // and Flow results.
  private final RoomDatabase __db;

  // Converter instance shared by every method and callable. It converts UUID, DateTime, BigDecimal
  // and enum values to and from the text read from or bound to the cursor and statements.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Keeps the database handle. No query runs until one of the interface methods is called.
  public OrderGetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Order> getOrdersByEventId(final UUID eventId) {
    // Orders reach an event only through its services-and-materials rows: an order is returned if
    // at least one row whose ref is the event id carries its orderId. An order linked by, say,
    // three material rows of the same event would appear three times after the join, and DISTINCT
    // collapses them into one.
    final String _sql = "SELECT DISTINCT o.* FROM document_order AS o JOIN document_eventServicesMaterials AS esm ON esm.orderId = o.id WHERE esm.ref = ?";
    // Reserves one argument slot in a statement taken from Room's shared pool. The finally block
    // below hands it back after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // If the converter yields null for the event id, NULL is bound. Because esm.ref = NULL never
    // matches, the result is then an empty list.
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // Room's check that this blocking read does not run while a coroutine transaction on the
    // database is suspended.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column names come from the order table through o.*, so a renamed or removed column throws
      // here before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfIsSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocial");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __roomConverters.stringToUUID(_tmp_2);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_3;
        // isDeleted, deletionMark and isSocial are nullable integers: NULL stays null, 0 becomes
        // false, and any other value becomes true. This query does not filter orders on these
        // flags.
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpDeletionMark;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeletionMark)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfDeletionMark);
        }
        _tmpDeletionMark = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpIsSocial;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsSocial)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsSocial);
        }
        _tmpIsSocial = _tmp_5 == null ? null : _tmp_5 != 0;
        // status stays the UUID of the order-status row. eventOrderStatuses and
        // getOrdersWithStatusAndPaymentsByEventId resolve it to a status name instead.
        _item = new Order(_tmpId,_tmpStatus,_tmpNumber,_tmpDescription,_tmpIsDeleted,_tmpDeletionMark,_tmpIsSocial);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderStatus> eventOrderStatuses(final UUID eventId) {
    // Uses the same order-to-event path as getOrdersByEventId but joins the status lookup, so each
    // order comes back with its status name instead of the status id. Because the join is an inner
    // join, an order whose status id has no lookup row is left out.
    final String _sql = "SELECT DISTINCT o.id AS id, os.name AS status FROM document_order AS o JOIN enum_orderStatus AS os ON os.id = o.status JOIN document_eventServicesMaterials AS esm ON esm.orderId = o.id WHERE esm.ref = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null converter result binds NULL, which makes the esm.ref condition false for every row.
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Each item holds only the order id and its status, so the list is a compact status summary
      // of the event's orders.
      final List<OrderStatus> _result = new ArrayList<OrderStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderStatus _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final OrderStatusEnum _tmpStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        // The status name text is turned into an OrderStatusEnum. The result depends on the stored
        // name matching the converter's mapping.
        _tmpStatus = __roomConverters.fromStringToOrderStatusEnum(_tmp_2);
        _item = new OrderStatus(_tmpId,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Event getEventByEventId(final UUID eventId) {
    // Fetches the whole event row by its id. LIMIT 1 stops after the first row.
    final String _sql = "SELECT * FROM document_event WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread. The event table's full column set is then resolved by name.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column of the event table is looked up by name, so a column missing from the schema
      // throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "posted");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfApplicationJustification = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationJustification");
      final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
      final int _cursorIndexOfDivisionSource = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionSource");
      final int _cursorIndexOfKindEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "kindEvent");
      final int _cursorIndexOfAnySale = CursorUtil.getColumnIndexOrThrow(_cursor, "anySale");
      final int _cursorIndexOfAnyProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "anyProblem");
      final int _cursorIndexOfStartDatePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "startDatePlan");
      final int _cursorIndexOfEndDatePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "endDatePlan");
      final int _cursorIndexOfActualStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actualStartDate");
      final int _cursorIndexOfActualEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actualEndDate");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfUserMa = CursorUtil.getColumnIndexOrThrow(_cursor, "userMa");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDetailedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "detailedDescription");
      final int _cursorIndexOfCommentContractor = CursorUtil.getColumnIndexOrThrow(_cursor, "commentContractor");
      final int _cursorIndexOfTargInteractions = CursorUtil.getColumnIndexOrThrow(_cursor, "targInteractions");
      final int _cursorIndexOfResultInteractions = CursorUtil.getColumnIndexOrThrow(_cursor, "resultInteractions");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitudeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeStart");
      final int _cursorIndexOfLongitudeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeStart");
      final int _cursorIndexOfLongitudeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeEnd");
      final int _cursorIndexOfLatitudeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeEnd");
      final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
      final int _cursorIndexOfContactVisiting = CursorUtil.getColumnIndexOrThrow(_cursor, "contactVisiting");
      final int _cursorIndexOfTypesDepartures = CursorUtil.getColumnIndexOrThrow(_cursor, "typesDepartures");
      final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfNumberOfExternalSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfExternalSystem");
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
      final int _cursorIndexOfSubdivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subdivisionId");
      final Event _result;
      // No row means the id is unknown, and the method returns null rather than throwing.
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
        // Each boolean flag of the event maps NULL to null, 0 to false and any other integer to
        // true, so a stored 2 also reads as true.
        _tmpIsDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpDeletionMark;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeletionMark)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeletionMark);
        }
        _tmpDeletionMark = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpPosted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPosted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfPosted);
        }
        _tmpPosted = _tmp_4 == null ? null : _tmp_4 != 0;
        final DateTime _tmpDate;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDate);
        // Date columns are read as text and parsed by the converter into Joda DateTime values. The
        // same path is used for the planned, actual and GPS times below.
        _tmpDate = __roomConverters.stringToDateTime(_tmp_5);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpApplicationJustification;
        _tmpApplicationJustification = _cursor.getString(_cursorIndexOfApplicationJustification);
        final UUID _tmpClient;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfClient);
        _tmpClient = __roomConverters.stringToUUID(_tmp_6);
        final String _tmpDivisionSource;
        _tmpDivisionSource = _cursor.getString(_cursorIndexOfDivisionSource);
        final UUID _tmpKindEvent;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfKindEvent);
        _tmpKindEvent = __roomConverters.stringToUUID(_tmp_7);
        final Boolean _tmpAnySale;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAnySale)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfAnySale);
        }
        _tmpAnySale = _tmp_8 == null ? null : _tmp_8 != 0;
        final Boolean _tmpAnyProblem;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfAnyProblem)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfAnyProblem);
        }
        _tmpAnyProblem = _tmp_9 == null ? null : _tmp_9 != 0;
        final DateTime _tmpStartDatePlan;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfStartDatePlan);
        _tmpStartDatePlan = __roomConverters.stringToDateTime(_tmp_10);
        final DateTime _tmpEndDatePlan;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfEndDatePlan);
        _tmpEndDatePlan = __roomConverters.stringToDateTime(_tmp_11);
        final DateTime _tmpActualStartDate;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfActualStartDate);
        _tmpActualStartDate = __roomConverters.stringToDateTime(_tmp_12);
        final DateTime _tmpActualEndDate;
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfActualEndDate);
        _tmpActualEndDate = __roomConverters.stringToDateTime(_tmp_13);
        final UUID _tmpAuthor;
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfAuthor);
        _tmpAuthor = __roomConverters.stringToUUID(_tmp_14);
        final UUID _tmpUserMa;
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfUserMa);
        _tmpUserMa = __roomConverters.stringToUUID(_tmp_15);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpDetailedDescription;
        _tmpDetailedDescription = _cursor.getString(_cursorIndexOfDetailedDescription);
        final String _tmpCommentContractor;
        _tmpCommentContractor = _cursor.getString(_cursorIndexOfCommentContractor);
        final String _tmpTargInteractions;
        _tmpTargInteractions = _cursor.getString(_cursorIndexOfTargInteractions);
        final String _tmpResultInteractions;
        _tmpResultInteractions = _cursor.getString(_cursorIndexOfResultInteractions);
        final UUID _tmpStatus;
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __roomConverters.stringToUUID(_tmp_16);
        final BigDecimal _tmpLatitudeStart;
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfLatitudeStart);
        // Coordinates are read as text and parsed into BigDecimal by the converter, rather than
        // read through getDouble. The reward further down takes the same path.
        _tmpLatitudeStart = __roomConverters.stringToBigDecimal(_tmp_17);
        final BigDecimal _tmpLongitudeStart;
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfLongitudeStart);
        _tmpLongitudeStart = __roomConverters.stringToBigDecimal(_tmp_18);
        final BigDecimal _tmpLongitudeEnd;
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfLongitudeEnd);
        _tmpLongitudeEnd = __roomConverters.stringToBigDecimal(_tmp_19);
        final BigDecimal _tmpLatitudeEnd;
        final String _tmp_20;
        _tmp_20 = _cursor.getString(_cursorIndexOfLatitudeEnd);
        _tmpLatitudeEnd = __roomConverters.stringToBigDecimal(_tmp_20);
        final DateTime _tmpGpsTime;
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfGpsTime);
        _tmpGpsTime = __roomConverters.stringToDateTime(_tmp_21);
        final UUID _tmpContactVisiting;
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfContactVisiting);
        _tmpContactVisiting = __roomConverters.stringToUUID(_tmp_22);
        final UUID _tmpTypesDepartures;
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfTypesDepartures);
        _tmpTypesDepartures = __roomConverters.stringToUUID(_tmp_23);
        final UUID _tmpImportance;
        final String _tmp_24;
        _tmp_24 = _cursor.getString(_cursorIndexOfImportance);
        _tmpImportance = __roomConverters.stringToUUID(_tmp_24);
        final UUID _tmpAddress;
        final String _tmp_25;
        _tmp_25 = _cursor.getString(_cursorIndexOfAddress);
        _tmpAddress = __roomConverters.stringToUUID(_tmp_25);
        final String _tmpNumberOfExternalSystem;
        _tmpNumberOfExternalSystem = _cursor.getString(_cursorIndexOfNumberOfExternalSystem);
        final BigDecimal _tmpReward;
        final String _tmp_26;
        _tmp_26 = _cursor.getString(_cursorIndexOfReward);
        _tmpReward = __roomConverters.stringToBigDecimal(_tmp_26);
        final UUID _tmpSubdivisionId;
        final String _tmp_27;
        _tmp_27 = _cursor.getString(_cursorIndexOfSubdivisionId);
        _tmpSubdivisionId = __roomConverters.stringToUUID(_tmp_27);
        // The Event constructor takes its arguments by position, so this list must follow its
        // parameter order exactly. Many neighbouring parameters share a type, such as the four
        // DateTime plan and actual dates or the four coordinates, and a swap would compile
        // silently.
        _result = new Event(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPosted,_tmpDate,_tmpNumber,_tmpApplicationJustification,_tmpClient,_tmpDivisionSource,_tmpKindEvent,_tmpAnySale,_tmpAnyProblem,_tmpStartDatePlan,_tmpEndDatePlan,_tmpActualStartDate,_tmpActualEndDate,_tmpAuthor,_tmpUserMa,_tmpComment,_tmpDetailedDescription,_tmpCommentContractor,_tmpTargInteractions,_tmpResultInteractions,_tmpStatus,_tmpLatitudeStart,_tmpLongitudeStart,_tmpLongitudeEnd,_tmpLatitudeEnd,_tmpGpsTime,_tmpContactVisiting,_tmpTypesDepartures,_tmpImportance,_tmpAddress,_tmpNumberOfExternalSystem,_tmpReward,_tmpSubdivisionId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing happens whether the event was found or not, so a null result still returns the
      // statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Client getClientByEventId(final UUID eventId) {
    // Follows the event's client reference to the client catalog row. The method returns null both
    // when the event does not exist and when its client id has no catalog row, because the inner
    // join drops the event in either case.
    final String _sql = "SELECT c.* FROM catalog_client AS c JOIN document_event AS e ON e.client = c.id WHERE e.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null converter result binds NULL, and e.id = NULL never matches, so the method returns
    // null.
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfContractor = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor");
      final Client _result;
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
        // The client's isDeleted, deletionMark and predefined flags follow the same NULL, zero and
        // non-zero mapping. No row is filtered on them here.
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
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final BigDecimal _tmpLatitude;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfLatitude);
        // Client latitude and longitude are read as text and parsed into BigDecimal by the
        // converter.
        _tmpLatitude = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpLongitude;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfLongitude);
        _tmpLongitude = __roomConverters.stringToBigDecimal(_tmp_6);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpContractor;
        _tmpContractor = _cursor.getString(_cursorIndexOfContractor);
        // The client's address and contractor stay raw text. Only the id, the flags and the
        // coordinates are converted.
        _result = new Client(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpDescription,_tmpCode,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpContractor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ActionsValueList> getActionValueListByActionId(final List<UUID> listOfActionId) {
    // The IN list is built at call time because its length depends on the argument. With three ids
    // the SQL ends in IN (?,?,?), and the ids bind to indexes 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id, ref AS actionRef, Val AS value FROM catalog_actionsValueList WHERE ref IN (");
    // Calling size() on the argument means a null list throws a NullPointerException before any
    // statement is acquired.
    final int _inputSize = listOfActionId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Results are sorted by lineNumber alone, so values of different actions are interleaved by
    // line number rather than grouped per action. Rows marked deleted are skipped, with NULL
    // counted as not deleted.
    _stringBuilder.append(") AND IFNULL(isDeleted, 0) = 0 ORDER BY lineNumber");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id. The 0 is the number of fixed placeholders in the rest of the SQL,
    // of which there are none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : listOfActionId) {
      final String _tmp = __roomConverters.uuidToString(_item);
      // An id that the converter turns into null binds NULL. ref IN (NULL) is never true, so that
      // id contributes no rows.
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRef");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<ActionsValueList> _result = new ArrayList<ActionsValueList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActionsValueList _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpActionRef;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfActionRef);
        _tmpActionRef = __roomConverters.stringToUUID(_tmp_2);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        // The Val column is read under the alias value and ref under actionRef, so the column
        // names match the fields given to ActionsValueList.
        _item = new ActionsValueList(_tmpId,_tmpActionRef,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<EventInformationShort>> getEventsFlowable(final UUID userId) {
    // Builds the event list for one user, keeping events that are neither deleted nor marked for
    // deletion; NULL counts as false for both flags. Left joins keep an event even when its
    // status, importance, client or additional-address row is missing. ORDER BY startDatePlan uses
    // the output alias, so events sort by planned start or, if that is missing, by document date.
    final String _sql = "SELECT e.id AS id, IFNULL(e.startDatePlan, e.date) AS startDatePlan, substr(IFNULL(e.startDatePlan, e.date), 1, 10) AS startDate, e.endDatePlan AS endDatePlan, IFNULL((SELECT td.description FROM document_eventTypeDepartures AS etd JOIN catalog_typesDepartures AS td ON td.id = etd.typeDeparture WHERE etd.ref = e.id AND etd.active = 1 ORDER BY etd.lineNumber LIMIT 1), '') AS typeDeparture, e.actualStartDate AS actualStartDate, IFNULL(imp.description, '') AS importance, IFNULL(imp.name, '') AS importanceName, c.description AS description, IFNULL(IFNULL(addr.address, c.address), '') AS address, IFNULL(st.name, '') AS statusName, IFNULL(st.description, '') AS statusDescription, e.reward AS reward, IFNULL(e.numberOfExternalSystem, IFNULL(e.number, '')) AS number, imp.name AS statusImportance FROM document_event AS e LEFT JOIN enum_statusyEvents AS st ON st.id = e.status LEFT JOIN enum_statusImportance AS imp ON imp.id = e.importance LEFT JOIN catalog_client AS c ON c.id = e.client LEFT JOIN catalog_clientAdditionalAddresses AS addr ON addr.id = e.address WHERE e.userMa = ? AND IFNULL(e.isDeleted, 0) = 0 AND IFNULL(e.deletionMark, 0) = 0 ORDER BY startDatePlan";
    // The statement is acquired now but released only in finalize below, because the Flowable
    // re-runs this same bound statement on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null converter result binds NULL. e.userMa = NULL never matches, so the Flowable then
    // emits empty lists.
    final String _tmp = __roomConverters.uuidToString(userId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // The Flowable emits once on subscription and again whenever a listed table is invalidated.
    // The list also names the tables of the departure-type subquery, so editing departure types
    // refreshes the event list too.
    return RxRoom.createFlowable(__db, false, new String[]{"document_eventTypeDepartures","catalog_typesDepartures","document_event","enum_statusyEvents","enum_statusImportance","catalog_client","catalog_clientAdditionalAddresses"}, new Callable<List<EventInformationShort>>() {
      @Override
      public List<EventInformationShort> call() throws Exception {
        // The callable runs on Room's query executor each time the Flowable re-queries, not on the
        // subscriber's thread, and opens a fresh cursor for each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartDatePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "startDatePlan");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDatePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "endDatePlan");
          final int _cursorIndexOfTypeDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDeparture");
          final int _cursorIndexOfActualStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actualStartDate");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final int _cursorIndexOfImportanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "importanceName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
          final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDescription");
          final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfStatusImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "statusImportance");
          final List<EventInformationShort> _result = new ArrayList<EventInformationShort>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventInformationShort _item;
            final UUID _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_1);
            final DateTime _tmpStartDatePlan;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfStartDatePlan);
            // startDatePlan here is the alias computed as IFNULL(e.startDatePlan, e.date), so an
            // event without a planned start shows its document date.
            _tmpStartDatePlan = __roomConverters.stringToDateTime(_tmp_2);
            final DateTime _tmpStartDate;
            final String _tmp_3;
            // startDate is the first 10 characters of that same fallback value. A 19-character
            // stored date-time keeps characters 1 to 10, and the result is parsed by the same
            // DateTime converter.
            _tmp_3 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __roomConverters.stringToDateTime(_tmp_3);
            final DateTime _tmpEndDatePlan;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfEndDatePlan);
            _tmpEndDatePlan = __roomConverters.stringToDateTime(_tmp_4);
            final String _tmpTypeDeparture;
            // typeDeparture is the description of the event's first active departure-type row by
            // lineNumber, or an empty string when no row is active.
            _tmpTypeDeparture = _cursor.getString(_cursorIndexOfTypeDeparture);
            final DateTime _tmpActualStartDate;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfActualStartDate);
            // The actual start has no fallback and is null when the event has not recorded one.
            _tmpActualStartDate = __roomConverters.stringToDateTime(_tmp_5);
            final String _tmpImportance;
            _tmpImportance = _cursor.getString(_cursorIndexOfImportance);
            final String _tmpImportanceName;
            // importance and importanceName come from the importance lookup's description and
            // name. Each is an empty string when the event has no matching importance row.
            _tmpImportanceName = _cursor.getString(_cursorIndexOfImportanceName);
            final String _tmpDescription;
            // The client description has no empty-string fallback, so it is null when the client
            // row is missing.
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAddress;
            // address prefers the event's additional address over the client's own address, and is
            // empty when neither exists. An additional address of NULL with a client address of
            // 'X' gives 'X'.
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpStatusName;
            // Status name and description fall back to empty strings when the status row is
            // missing.
            _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
            final String _tmpStatusDescription;
            _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
            final BigDecimal _tmpReward;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfReward);
            // The reward is read as text and parsed into BigDecimal. It has no fallback, so the
            // result may be null when the column is NULL.
            _tmpReward = __roomConverters.stringToBigDecimal(_tmp_6);
            final String _tmpNumber;
            // number prefers the external-system number, then the event's own number, then an
            // empty string. An external number of NULL with a number of '17' gives '17'.
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            final StatusImportanceEnum _tmpStatusImportance;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfStatusImportance);
            // statusImportance is imp.name without the empty-string fallback used for
            // importanceName, so it is null when no importance row matched. That null is passed to
            // the enum converter.
            _tmpStatusImportance = __roomConverters.fromStringToStatusImportanceEnum(_tmp_7);
            _item = new EventInformationShort(_tmpId,_tmpStartDatePlan,_tmpStartDate,_tmpEndDatePlan,_tmpTypeDeparture,_tmpActualStartDate,_tmpImportance,_tmpImportanceName,_tmpDescription,_tmpAddress,_tmpStatusName,_tmpStatusDescription,_tmpReward,_tmpNumber,_tmpStatusImportance);
            _result.add(_item);
          }
          // Each emission is a new list. A user with no matching events gets an empty list, which
          // the Flowable still emits.
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must stay bound for the next
          // re-query.
          _cursor.close();
        }
      }

      // Releasing the statement in finalize keeps it bound for every re-query during the
      // Flowable's lifetime. It goes back to the pool only after the callable has been
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<GoodsAndServicesShortInformation> getOrderNomenclatureShortInformationByEventId(final List<UUID> eventsId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // A position's amount depends on its event's status: for the listed in-progress and finished
    // statuses it is amountFact, otherwise amountPlan, and NULL becomes 0. Status 'Done' with
    // amountFact 3 and amountPlan 5 gives 3, and status 'New' gives 5. 'Done' with amountFact NULL
    // gives 0 rather than falling back to the plan.
    _stringBuilder.append("SELECT esm.ref AS id, esm.id AS positionId, IFNULL(CASE WHEN st.name IN ('InWork', 'Done', 'DoneWithTrouble', 'Close', 'OnRefund') THEN esm.amountFact ELSE esm.amountPlan END, 0) AS amount, esm.price AS price, IFNULL(esm.discount, 0) AS discount FROM document_eventServicesMaterials AS esm JOIN document_event AS e ON e.id = esm.ref JOIN enum_statusyEvents AS st ON st.id = e.status WHERE esm.ref IN (");
    // One placeholder per event id, rebuilt on every call: two ids produce IN (?,?).
    final int _inputSize = eventsId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Deleted positions and positions with a NULL price are excluded, and discount defaults to 0.
    // Every returned row therefore has non-NULL price and discount columns.
    _stringBuilder.append(") AND IFNULL(esm.isDeleted, 0) = 0 AND esm.price IS NOT NULL");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : eventsId) {
      // Ids are bound in list order at indexes 1 to n. A null converter result binds NULL and
      // matches nothing.
      final String _tmp = __roomConverters.uuidToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread after the blocking-transaction check above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final List<GoodsAndServicesShortInformation> _result = new ArrayList<GoodsAndServicesShortInformation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsAndServicesShortInformation _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpPositionId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPositionId);
        _tmpPositionId = __roomConverters.stringToUUID(_tmp_2);
        final BigDecimal _tmpAmount;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAmount);
        _tmpAmount = __roomConverters.stringToBigDecimal(_tmp_3);
        final BigDecimal _tmpPrice;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_4);
        final BigDecimal _tmpDiscount;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDiscount);
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_5);
        // id is the event id and positionId the id of the materials row, so several items can
        // share the same id when an event has several positions.
        _item = new GoodsAndServicesShortInformation(_tmpId,_tmpPositionId,_tmpAmount,_tmpPrice,_tmpDiscount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<GoodsAndServicesShortInformation>> getOrderNomenclatureShortInformationByEventIdFlowable(final List<UUID> eventsId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same SQL as the blocking variant. The Flowable re-runs it when materials, events or the
    // status lookup change, so a status change that switches from planned to actual amounts is
    // picked up without a new call.
    _stringBuilder.append("SELECT esm.ref AS id, esm.id AS positionId, IFNULL(CASE WHEN st.name IN ('InWork', 'Done', 'DoneWithTrouble', 'Close', 'OnRefund') THEN esm.amountFact ELSE esm.amountPlan END, 0) AS amount, esm.price AS price, IFNULL(esm.discount, 0) AS discount FROM document_eventServicesMaterials AS esm JOIN document_event AS e ON e.id = esm.ref JOIN enum_statusyEvents AS st ON st.id = e.status WHERE esm.ref IN (");
    final int _inputSize = eventsId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND IFNULL(esm.isDeleted, 0) = 0 AND esm.price IS NOT NULL");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding happens once, before the Flowable is created. Later changes to the eventsId list
    // change neither the SQL nor the bound values.
    for (UUID _item : eventsId) {
      final String _tmp = __roomConverters.uuidToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    // These table names decide which writes trigger a re-query. A table added to the SQL must also
    // be added here, or its changes will not refresh the result.
    return RxRoom.createFlowable(__db, false, new String[]{"document_eventServicesMaterials","document_event","enum_statusyEvents"}, new Callable<List<GoodsAndServicesShortInformation>>() {
      @Override
      public List<GoodsAndServicesShortInformation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final List<GoodsAndServicesShortInformation> _result = new ArrayList<GoodsAndServicesShortInformation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GoodsAndServicesShortInformation _item;
            final UUID _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_1);
            final UUID _tmpPositionId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPositionId);
            _tmpPositionId = __roomConverters.stringToUUID(_tmp_2);
            final BigDecimal _tmpAmount;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAmount);
            _tmpAmount = __roomConverters.stringToBigDecimal(_tmp_3);
            final BigDecimal _tmpPrice;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_4);
            final BigDecimal _tmpDiscount;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfDiscount);
            _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_5);
            _item = new GoodsAndServicesShortInformation(_tmpId,_tmpPositionId,_tmpAmount,_tmpPrice,_tmpDiscount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, since the bound statement is reused by the next
          // emission.
          _cursor.close();
        }
      }

      // The statement is released in finalize, as in the other reactive queries, once the
      // Flowable's callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<EventDescription> getOrderDescriptionByEventIdFlowable(final UUID eventId) {
    // Builds the description card for one event. The order number and the address use the same
    // fallbacks as the event list. The client latitude and longitude each fall back separately, so
    // an additional address with a NULL latitude shows the client's own latitude next to the
    // additional address text.
    final String _sql = "SELECT e.id AS id, IFNULL(e.numberOfExternalSystem, IFNULL(e.number, '')) AS orderNumber, e.client AS clientId, IFNULL(c.description, '') AS clientDescription, IFNULL(IFNULL(addr.address, c.address), '') AS clientAddress, IFNULL(addr.latitude, c.latitude) AS clientLatitude, IFNULL(addr.longitude, c.longitude) AS clientLongitude, e.contactVisiting AS contactId, IFNULL(imp.description, '') AS importance, e.detailedDescription AS detailedDescription, IFNULL(e.startDatePlan, e.date) AS startDatePlan, IFNULL((SELECT td.description FROM document_eventTypeDepartures AS etd JOIN catalog_typesDepartures AS td ON td.id = etd.typeDeparture WHERE etd.ref = e.id AND etd.active = 1 ORDER BY etd.lineNumber LIMIT 1), '') AS typeDeparture, st.name AS statusName, e.actualStartDate AS actualStartDate, (SELECT COUNT(*) FROM document_eventCheckList AS cl WHERE cl.ref = e.id AND IFNULL(cl.isDeleted, 0) = 0) AS totalActions, (SELECT COUNT(*) FROM document_eventCheckList AS cl WHERE cl.ref = e.id AND IFNULL(cl.isDeleted, 0) = 0 AND cl.require = 1) AS requiredActions, (SELECT COUNT(*) FROM document_eventCheckList AS cl WHERE cl.ref = e.id AND IFNULL(cl.isDeleted, 0) = 0 AND cl.require = 1 AND IFNULL(cl.result, '') <> '') AS requiredActionsAnswered FROM document_event AS e LEFT JOIN enum_statusyEvents AS st ON st.id = e.status LEFT JOIN enum_statusImportance AS imp ON imp.id = e.importance LEFT JOIN catalog_client AS c ON c.id = e.client LEFT JOIN catalog_clientAdditionalAddresses AS addr ON addr.id = e.address WHERE e.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null converter result binds NULL, e.id = NULL matches nothing, and the Flowable then emits
    // nothing.
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // document_eventCheckList is listed because the three action counts depend on it, so any
    // checklist edit re-emits the description.
    return RxRoom.createFlowable(__db, false, new String[]{"document_eventTypeDepartures","catalog_typesDepartures","document_eventCheckList","document_event","enum_statusyEvents","enum_statusImportance","catalog_client","catalog_clientAdditionalAddresses"}, new Callable<EventDescription>() {
      @Override
      public EventDescription call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfClientDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "clientDescription");
          final int _cursorIndexOfClientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "clientAddress");
          final int _cursorIndexOfClientLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "clientLatitude");
          final int _cursorIndexOfClientLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "clientLongitude");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final int _cursorIndexOfDetailedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "detailedDescription");
          final int _cursorIndexOfStartDatePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "startDatePlan");
          final int _cursorIndexOfTypeDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDeparture");
          final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
          final int _cursorIndexOfActualStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actualStartDate");
          final int _cursorIndexOfTotalActions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalActions");
          final int _cursorIndexOfRequiredActions = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredActions");
          final int _cursorIndexOfRequiredActionsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredActionsAnswered");
          final EventDescription _result;
          // When no event matches, the callable returns null, and Room's Flowable emits nothing
          // for that run instead of a null value.
          if(_cursor.moveToFirst()) {
            final UUID _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_1);
            final String _tmpOrderNumber;
            // orderNumber is never NULL because of its empty-string fallback, while clientId is
            // e.client as stored and may be null.
            _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            final UUID _tmpClientId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfClientId);
            _tmpClientId = __roomConverters.stringToUUID(_tmp_2);
            final String _tmpClientDescription;
            _tmpClientDescription = _cursor.getString(_cursorIndexOfClientDescription);
            final String _tmpClientAddress;
            _tmpClientAddress = _cursor.getString(_cursorIndexOfClientAddress);
            final BigDecimal _tmpClientLatitude;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfClientLatitude);
            // Client coordinates come from the IFNULL fallbacks and are parsed into BigDecimal.
            // Both are null when neither the additional address nor the client has a value.
            _tmpClientLatitude = __roomConverters.stringToBigDecimal(_tmp_3);
            final BigDecimal _tmpClientLongitude;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfClientLongitude);
            _tmpClientLongitude = __roomConverters.stringToBigDecimal(_tmp_4);
            final UUID _tmpContactId;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfContactId);
            _tmpContactId = __roomConverters.stringToUUID(_tmp_5);
            final String _tmpImportance;
            _tmpImportance = _cursor.getString(_cursorIndexOfImportance);
            final String _tmpDetailedDescription;
            _tmpDetailedDescription = _cursor.getString(_cursorIndexOfDetailedDescription);
            final DateTime _tmpStartDatePlan;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfStartDatePlan);
            // startDatePlan uses the same planned-start-or-document-date fallback as the event
            // list.
            _tmpStartDatePlan = __roomConverters.stringToDateTime(_tmp_6);
            final String _tmpTypeDeparture;
            _tmpTypeDeparture = _cursor.getString(_cursorIndexOfTypeDeparture);
            final EventStatus _tmpStatusName;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfStatusName);
            // st.name has no empty-string fallback here, unlike in the event list, so a missing
            // status row passes null to the converter.
            _tmpStatusName = __roomConverters.fromStringToOrderStatus(_tmp_7);
            final DateTime _tmpActualStartDate;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfActualStartDate);
            _tmpActualStartDate = __roomConverters.stringToDateTime(_tmp_8);
            final int _tmpTotalActions;
            // totalActions counts the event's undeleted checklist rows, requiredActions those with
            // require = 1, and requiredActionsAnswered those that also have a non-empty result;
            // NULL and '' both count as unanswered. Five rows, three required, two answered 'yes'
            // and one with '' give 5, 3 and 2. A COUNT subquery always yields a number, 0 when no
            // rows match, so a plain int with no null check is enough.
            _tmpTotalActions = _cursor.getInt(_cursorIndexOfTotalActions);
            final int _tmpRequiredActions;
            _tmpRequiredActions = _cursor.getInt(_cursorIndexOfRequiredActions);
            final int _tmpRequiredActionsAnswered;
            _tmpRequiredActionsAnswered = _cursor.getInt(_cursorIndexOfRequiredActionsAnswered);
            // Arguments are positional, and the three counts are adjacent ints that would swap
            // silently if reordered.
            _result = new EventDescription(_tmpId,_tmpOrderNumber,_tmpClientId,_tmpClientDescription,_tmpClientAddress,_tmpClientLatitude,_tmpClientLongitude,_tmpContactId,_tmpImportance,_tmpDetailedDescription,_tmpStartDatePlan,_tmpTypeDeparture,_tmpStatusName,_tmpActualStartDate,_tmpTotalActions,_tmpRequiredActions,_tmpRequiredActionsAnswered);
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

  @Override
  public List<OrderPayment> getOrderPaymentByOrderId(final UUID orderId) {
    // Returns the payments of one order, skipping deleted rows with NULL counted as not deleted,
    // in lineNumber order.
    final String _sql = "SELECT * FROM document_orderPayment WHERE ref = ? AND IFNULL(isDeleted, 0) = 0 ORDER BY lineNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(orderId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // Blocking read on the caller's thread, guarded by Room's suspending-transaction check.
    __db.assertNotSuspendingTransaction();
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
        // The sum is read as text and parsed into BigDecimal by the converter.
        _tmpSum = __roomConverters.stringToBigDecimal(_tmp_4);
        // lineNumber stays null for a NULL column instead of becoming 0.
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
        _tmpIsDeleted = _tmp_5 == null ? null : _tmp_5 != 0;
        // The query keeps only rows whose isDeleted is NULL or 0, so isDeleted on each returned
        // payment is null or false.
        _item = new OrderPayment(_tmpId,_tmpRef,_tmpOrderPaymentType,_tmpSum,_tmpLineNumber,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<OrderPayment>> getOrderPaymentByOrderIdFlowable(final UUID orderId) {
    // Reactive twin of getOrderPaymentByOrderId, with the same SQL, filter and ordering.
    final String _sql = "SELECT * FROM document_orderPayment WHERE ref = ? AND IFNULL(isDeleted, 0) = 0 ORDER BY lineNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(orderId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // Only the payment table is watched because the query reads no other table. Each payment
    // change emits the order's full payment list again.
    return RxRoom.createFlowable(__db, false, new String[]{"document_orderPayment"}, new Callable<List<OrderPayment>>() {
      @Override
      public List<OrderPayment> call() throws Exception {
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
            _tmpIsDeleted = _tmp_5 == null ? null : _tmp_5 != 0;
            _item = new OrderPayment(_tmpId,_tmpRef,_tmpOrderPaymentType,_tmpSum,_tmpLineNumber,_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement once the callable is finalized, keeping the order id bound for
        // every re-query before then.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> getCountOfNewEventsFlowable(final UUID userId) {
    // Counts the user's events whose status name is exactly 'New', skipping deleted or
    // deletion-marked events. Events without a status row are left out by the inner join.
    final String _sql = "SELECT COUNT(*) FROM document_event AS e JOIN enum_statusyEvents AS st ON st.id = e.status WHERE e.userMa = ? AND st.name = 'New' AND IFNULL(e.isDeleted, 0) = 0 AND IFNULL(e.deletionMark, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null converter result binds NULL, and the count is then always 0.
    final String _tmp = __roomConverters.uuidToString(userId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // Re-emits on any change to events or the status lookup, so the count updates when an event's
    // status moves away from 'New'.
    return RxRoom.createFlowable(__db, false, new String[]{"document_event","enum_statusyEvents"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY returns exactly one row, so each emission is the count
          // itself, 0 when the user has no new events.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  @Override
  public StatusEvent getEventStatus(final UUID eventId) {
    // Resolves the event's status through its status id. Returns null when the event does not
    // exist or when its status id has no lookup row.
    final String _sql = "SELECT st.* FROM enum_statusyEvents AS st JOIN document_event AS e ON e.status = st.id WHERE e.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // Blocking read on the caller's thread. Use getEventStatusFlow or the Flowable variant for
    // updates.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final StatusEvent _result;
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
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        // The StatusEvent is built in the same field order as in the lookup DAO, with both
        // timestamps kept nullable.
        _result = new StatusEvent(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpName,_tmpDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<EventStatus> getEventStatusByEventIdFlowable(final UUID eventId) {
    // Selects only the status name. It is read below by position 0 because it is the only column.
    final String _sql = "SELECT st.name FROM enum_statusyEvents AS st JOIN document_event AS e ON e.status = st.id WHERE e.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // Watches both the status lookup and the event table. Changing an event's status id or
    // renaming a status both re-emit.
    return RxRoom.createFlowable(__db, false, new String[]{"enum_statusyEvents","document_event"}, new Callable<EventStatus>() {
      @Override
      public EventStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EventStatus _result;
          if(_cursor.moveToFirst()) {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(0);
            // The name text is turned into an EventStatus by the converter. If no row matches, the
            // callable returns null and the Flowable skips that emission.
            _result = __roomConverters.fromStringToOrderStatus(_tmp_1);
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

  @Override
  public Flow<StatusEvent> getEventStatusFlow(final UUID eventId) {
    // Same query as getEventStatus, delivered as a Kotlin Flow that re-runs when statuses or
    // events change.
    final String _sql = "SELECT st.* FROM enum_statusyEvents AS st JOIN document_event AS e ON e.status = st.id WHERE e.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // Unlike the Flowable variants, a Flow can carry null, so a missing event or status is emitted
    // to the collector as null.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"enum_statusyEvents","document_event"}, new Callable<StatusEvent>() {
      @Override
      public StatusEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final StatusEvent _result;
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
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result = new StatusEvent(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpName,_tmpDescription);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, and the statement is kept for the next re-query
          // until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public boolean isEventExist(final UUID eventId) {
    // COUNT(*) > 0 evaluates to 1 or 0 in SQLite, so the single value read below converts directly
    // to true or false.
    final String _sql = "SELECT COUNT(*) > 0 FROM document_event WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null converter result binds NULL, and the count is then 0, giving false.
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(0);
        _result = _tmp_1 != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderChecklist> getEventChecklistByEventId(final UUID eventId) {
    // Returns the event's undeleted checklist rows, ordered by lineNumber. Left joins keep a row
    // whose action or action type is missing: its action text becomes '' while its actionType
    // becomes null.
    final String _sql = "SELECT cl.timestamp AS timestamp, cl.isDeleted AS isDeleted, cl.keyFieldTimestamp AS keyFieldTimestamp, cl.id AS id, cl.ref AS eventId, cl.lineNumber AS lineNumber, cl.action AS actionId, IFNULL(a.description, '') AS action, cl.checkListRef AS checkListRef, cl.result AS result, tdp.name AS actionType, cl.actionType AS actionTypeId, cl.require AS required FROM document_eventCheckList AS cl LEFT JOIN catalog_actions AS a ON a.id = cl.action LEFT JOIN enum_typesDataParameters AS tdp ON tdp.id = cl.actionType WHERE cl.ref = ? AND IFNULL(cl.isDeleted, 0) = 0 ORDER BY cl.lineNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread. The column names are the aliases defined in the SQL, not the
    // checklist table's own names.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCheckListRef = CursorUtil.getColumnIndexOrThrow(_cursor, "checkListRef");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfActionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTypeId");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final List<OrderChecklist> _result = new ArrayList<OrderChecklist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderChecklist _item;
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Boolean _tmpIsDeleted;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // Deleted rows are filtered out, so isDeleted on each item is null or false.
        _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpKeyFieldTimestamp;
        if (_cursor.isNull(_cursorIndexOfKeyFieldTimestamp)) {
          _tmpKeyFieldTimestamp = null;
        } else {
          _tmpKeyFieldTimestamp = _cursor.getLong(_cursorIndexOfKeyFieldTimestamp);
        }
        final UUID _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpEventId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfEventId);
        // eventId is the checklist row's ref under its alias, so every item carries the event id
        // that was passed in.
        _tmpEventId = __roomConverters.stringToUUID(_tmp_3);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final UUID _tmpActionId;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfActionId);
        _tmpActionId = __roomConverters.stringToUUID(_tmp_4);
        final String _tmpAction;
        _tmpAction = _cursor.getString(_cursorIndexOfAction);
        final UUID _tmpCheckListRef;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCheckListRef);
        _tmpCheckListRef = __roomConverters.stringToUUID(_tmp_5);
        final String _tmpResult;
        // result stays raw text. The required-and-answered count in
        // getOrderDescriptionByEventIdFlowable treats NULL and '' here as unanswered.
        _tmpResult = _cursor.getString(_cursorIndexOfResult);
        final ActionType _tmpActionType;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfActionType);
        // The action type name from the parameter-type lookup is converted to ActionType.
        // actionTypeId keeps the raw UUID alongside it, so the id survives even when the converted
        // value is null.
        _tmpActionType = __roomConverters.fromStringToActionType(_tmp_6);
        final UUID _tmpActionTypeId;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfActionTypeId);
        _tmpActionTypeId = __roomConverters.stringToUUID(_tmp_7);
        final Boolean _tmpRequired;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfRequired);
        }
        // required comes from the checklist's require flag under the NULL, zero and non-zero
        // mapping. NULL stays null rather than becoming false.
        _tmpRequired = _tmp_8 == null ? null : _tmp_8 != 0;
        _item = new OrderChecklist(_tmpTimestamp,_tmpIsDeleted,_tmpKeyFieldTimestamp,_tmpId,_tmpEventId,_tmpLineNumber,_tmpActionId,_tmpAction,_tmpCheckListRef,_tmpResult,_tmpActionType,_tmpActionTypeId,_tmpRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getCallCenterPhoneNumber() {
    // Reads one setting by its description key and returns null when the setting row is missing.
    // If several rows share the key, which one comes back is not fixed, since there is no ORDER
    // BY.
    final String _sql = "SELECT stringValue FROM catalog_settingMobileApplication WHERE description = 'CallCenterPhoneNumber' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // A row that exists but has a NULL stringValue also yields null, so a null result does not
        // tell the two cases apart.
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

  @Override
  public List<PositionDescription> getOrderNomenclatureByEventId(final UUID eventId) {
    // Returns the position list of one event with catalog details. The inner join to catalog_rim
    // drops positions whose sku has no catalog row. The left join to orders keeps positions
    // without an order, which then get a null isSocialOrder. Amount follows the same status rule
    // as the short-information query.
    final String _sql = "SELECT esm.ref AS id, esm.id AS positionId, IFNULL(CASE WHEN st.name IN ('InWork', 'Done', 'DoneWithTrouble', 'Close', 'OnRefund') THEN esm.amountFact ELSE esm.amountPlan END, 0) AS amount, esm.price AS price, IFNULL(esm.discount, 0) AS discount, IFNULL(rim.service, 0) AS isService, esm.orderId AS orderId, rim.isSocial AS isSocialRim, o.isSocial AS isSocialOrder, rim.isMarked AS isMarked FROM document_eventServicesMaterials AS esm JOIN document_event AS e ON e.id = esm.ref JOIN enum_statusyEvents AS st ON st.id = e.status JOIN catalog_rim AS rim ON rim.id = esm.sku LEFT JOIN document_order AS o ON o.id = esm.orderId WHERE esm.ref = ? AND IFNULL(esm.isDeleted, 0) = 0 AND esm.price IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    // Blocking read on the caller's thread, after Room's check for a suspended coroutine
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfIsSocialRim = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocialRim");
      final int _cursorIndexOfIsSocialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocialOrder");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
      final List<PositionDescription> _result = new ArrayList<PositionDescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PositionDescription _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpPositionId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPositionId);
        _tmpPositionId = __roomConverters.stringToUUID(_tmp_2);
        final BigDecimal _tmpAmount;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAmount);
        // Amount, price and discount are read as text and parsed into BigDecimal. Amount and
        // discount are never NULL because of their IFNULL defaults.
        _tmpAmount = __roomConverters.stringToBigDecimal(_tmp_3);
        final BigDecimal _tmpPrice;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_4);
        final BigDecimal _tmpDiscount;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDiscount);
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_5);
        // isService is IFNULL(rim.service, 0) and is never NULL, so it is read into a primitive
        // boolean. The other three flags can be NULL and stay nullable Booleans.
        final boolean _tmpIsService;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsService);
        _tmpIsService = _tmp_6 != 0;
        final UUID _tmpOrderId;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfOrderId);
        // orderId is null for positions that are not tied to an order.
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_7);
        final Boolean _tmpIsSocialRim;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsSocialRim)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsSocialRim);
        }
        _tmpIsSocialRim = _tmp_8 == null ? null : _tmp_8 != 0;
        final Boolean _tmpIsSocialOrder;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsSocialOrder)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsSocialOrder);
        }
        _tmpIsSocialOrder = _tmp_9 == null ? null : _tmp_9 != 0;
        final Boolean _tmpIsMarked;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsMarked)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsMarked);
        }
        _tmpIsMarked = _tmp_10 == null ? null : _tmp_10 != 0;
        // Positional constructor: the three nullable flags follow isService and orderId in this
        // exact order.
        _item = new PositionDescription(_tmpId,_tmpPositionId,_tmpAmount,_tmpPrice,_tmpDiscount,_tmpIsService,_tmpOrderId,_tmpIsSocialRim,_tmpIsSocialOrder,_tmpIsMarked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<PositionDescription>> getOrderNomenclatureByEventIdFlowable(final UUID eventId) {
    // Reactive version of the same position query.
    final String _sql = "SELECT esm.ref AS id, esm.id AS positionId, IFNULL(CASE WHEN st.name IN ('InWork', 'Done', 'DoneWithTrouble', 'Close', 'OnRefund') THEN esm.amountFact ELSE esm.amountPlan END, 0) AS amount, esm.price AS price, IFNULL(esm.discount, 0) AS discount, IFNULL(rim.service, 0) AS isService, esm.orderId AS orderId, rim.isSocial AS isSocialRim, o.isSocial AS isSocialOrder, rim.isMarked AS isMarked FROM document_eventServicesMaterials AS esm JOIN document_event AS e ON e.id = esm.ref JOIN enum_statusyEvents AS st ON st.id = e.status JOIN catalog_rim AS rim ON rim.id = esm.sku LEFT JOIN document_order AS o ON o.id = esm.orderId WHERE esm.ref = ? AND IFNULL(esm.isDeleted, 0) = 0 AND esm.price IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // Also watches catalog_rim and document_order, so catalog edits and order edits, such as a
    // change of an order's isSocial flag, re-emit the list.
    return RxRoom.createFlowable(__db, false, new String[]{"document_eventServicesMaterials","document_event","enum_statusyEvents","catalog_rim","document_order"}, new Callable<List<PositionDescription>>() {
      @Override
      public List<PositionDescription> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfIsSocialRim = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocialRim");
          final int _cursorIndexOfIsSocialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocialOrder");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final List<PositionDescription> _result = new ArrayList<PositionDescription>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PositionDescription _item;
            final UUID _tmpId;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_1);
            final UUID _tmpPositionId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPositionId);
            _tmpPositionId = __roomConverters.stringToUUID(_tmp_2);
            final BigDecimal _tmpAmount;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAmount);
            _tmpAmount = __roomConverters.stringToBigDecimal(_tmp_3);
            final BigDecimal _tmpPrice;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_4);
            final BigDecimal _tmpDiscount;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfDiscount);
            _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_5);
            final boolean _tmpIsService;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsService);
            _tmpIsService = _tmp_6 != 0;
            final UUID _tmpOrderId;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfOrderId);
            _tmpOrderId = __roomConverters.stringToUUID(_tmp_7);
            final Boolean _tmpIsSocialRim;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsSocialRim)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsSocialRim);
            }
            _tmpIsSocialRim = _tmp_8 == null ? null : _tmp_8 != 0;
            final Boolean _tmpIsSocialOrder;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsSocialOrder)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsSocialOrder);
            }
            _tmpIsSocialOrder = _tmp_9 == null ? null : _tmp_9 != 0;
            final Boolean _tmpIsMarked;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsMarked)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsMarked);
            }
            _tmpIsMarked = _tmp_10 == null ? null : _tmp_10 != 0;
            _item = new PositionDescription(_tmpId,_tmpPositionId,_tmpAmount,_tmpPrice,_tmpDiscount,_tmpIsService,_tmpOrderId,_tmpIsSocialRim,_tmpIsSocialOrder,_tmpIsMarked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, and the statement is held until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PositionDescription> getOrderNomenclatureByEventIdAndOrderId(final UUID eventId, final UUID orderId) {
    // Narrows the position list to one order. A null orderId binds NULL, and esm.orderId = NULL
    // matches no row, so positions without an order cannot be fetched through this method.
    final String _sql = "SELECT esm.ref AS id, esm.id AS positionId, IFNULL(CASE WHEN st.name IN ('InWork', 'Done', 'DoneWithTrouble', 'Close', 'OnRefund') THEN esm.amountFact ELSE esm.amountPlan END, 0) AS amount, esm.price AS price, IFNULL(esm.discount, 0) AS discount, IFNULL(rim.service, 0) AS isService, esm.orderId AS orderId, rim.isSocial AS isSocialRim, o.isSocial AS isSocialOrder, rim.isMarked AS isMarked FROM document_eventServicesMaterials AS esm JOIN document_event AS e ON e.id = esm.ref JOIN enum_statusyEvents AS st ON st.id = e.status JOIN catalog_rim AS rim ON rim.id = esm.sku LEFT JOIN document_order AS o ON o.id = esm.orderId WHERE esm.ref = ? AND IFNULL(esm.isDeleted, 0) = 0 AND esm.price IS NOT NULL AND esm.orderId = ?";
    // Two placeholders, bound in SQL order: the event id at index 1 and the order id at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // The second converter result is bound to the orderId placeholder at index 2 after the event
    // id was bound at index 1.
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfIsSocialRim = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocialRim");
      final int _cursorIndexOfIsSocialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocialOrder");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
      final List<PositionDescription> _result = new ArrayList<PositionDescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PositionDescription _item;
        final UUID _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpPositionId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPositionId);
        _tmpPositionId = __roomConverters.stringToUUID(_tmp_3);
        final BigDecimal _tmpAmount;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAmount);
        _tmpAmount = __roomConverters.stringToBigDecimal(_tmp_4);
        final BigDecimal _tmpPrice;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpDiscount;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfDiscount);
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_6);
        final boolean _tmpIsService;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsService);
        _tmpIsService = _tmp_7 != 0;
        final UUID _tmpOrderId;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_8);
        final Boolean _tmpIsSocialRim;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsSocialRim)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsSocialRim);
        }
        _tmpIsSocialRim = _tmp_9 == null ? null : _tmp_9 != 0;
        final Boolean _tmpIsSocialOrder;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsSocialOrder)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsSocialOrder);
        }
        _tmpIsSocialOrder = _tmp_10 == null ? null : _tmp_10 != 0;
        final Boolean _tmpIsMarked;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfIsMarked)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsMarked);
        }
        _tmpIsMarked = _tmp_11 == null ? null : _tmp_11 != 0;
        // The same positional mapping as the event-wide query. Only the extra order filter
        // differs.
        _item = new PositionDescription(_tmpId,_tmpPositionId,_tmpAmount,_tmpPrice,_tmpDiscount,_tmpIsService,_tmpOrderId,_tmpIsSocialRim,_tmpIsSocialOrder,_tmpIsMarked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<PositionDescription>> getOrderNomenclatureByEventIdAndOrderIdFlowable(final UUID eventId, final UUID orderId) {
    // Reactive variant of the per-order position list, with the same two bindings and the same
    // watched tables as the event-wide Flowable.
    final String _sql = "SELECT esm.ref AS id, esm.id AS positionId, IFNULL(CASE WHEN st.name IN ('InWork', 'Done', 'DoneWithTrouble', 'Close', 'OnRefund') THEN esm.amountFact ELSE esm.amountPlan END, 0) AS amount, esm.price AS price, IFNULL(esm.discount, 0) AS discount, IFNULL(rim.service, 0) AS isService, esm.orderId AS orderId, rim.isSocial AS isSocialRim, o.isSocial AS isSocialOrder, rim.isMarked AS isMarked FROM document_eventServicesMaterials AS esm JOIN document_event AS e ON e.id = esm.ref JOIN enum_statusyEvents AS st ON st.id = e.status JOIN catalog_rim AS rim ON rim.id = esm.sku LEFT JOIN document_order AS o ON o.id = esm.orderId WHERE esm.ref = ? AND IFNULL(esm.isDeleted, 0) = 0 AND esm.price IS NOT NULL AND esm.orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    // A change anywhere in the watched tables re-runs the query, even when it touches another
    // event or order, and the current list is emitted again.
    return RxRoom.createFlowable(__db, false, new String[]{"document_eventServicesMaterials","document_event","enum_statusyEvents","catalog_rim","document_order"}, new Callable<List<PositionDescription>>() {
      @Override
      public List<PositionDescription> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "isService");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfIsSocialRim = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocialRim");
          final int _cursorIndexOfIsSocialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocialOrder");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final List<PositionDescription> _result = new ArrayList<PositionDescription>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PositionDescription _item;
            final UUID _tmpId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_2);
            final UUID _tmpPositionId;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPositionId);
            _tmpPositionId = __roomConverters.stringToUUID(_tmp_3);
            final BigDecimal _tmpAmount;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAmount);
            _tmpAmount = __roomConverters.stringToBigDecimal(_tmp_4);
            final BigDecimal _tmpPrice;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfPrice);
            _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_5);
            final BigDecimal _tmpDiscount;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfDiscount);
            _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_6);
            final boolean _tmpIsService;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsService);
            _tmpIsService = _tmp_7 != 0;
            final UUID _tmpOrderId;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfOrderId);
            _tmpOrderId = __roomConverters.stringToUUID(_tmp_8);
            final Boolean _tmpIsSocialRim;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsSocialRim)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsSocialRim);
            }
            _tmpIsSocialRim = _tmp_9 == null ? null : _tmp_9 != 0;
            final Boolean _tmpIsSocialOrder;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsSocialOrder)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsSocialOrder);
            }
            _tmpIsSocialOrder = _tmp_10 == null ? null : _tmp_10 != 0;
            final Boolean _tmpIsMarked;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfIsMarked)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsMarked);
            }
            _tmpIsMarked = _tmp_11 == null ? null : _tmp_11 != 0;
            _item = new PositionDescription(_tmpId,_tmpPositionId,_tmpAmount,_tmpPrice,_tmpDiscount,_tmpIsService,_tmpOrderId,_tmpIsSocialRim,_tmpIsSocialOrder,_tmpIsMarked);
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

  @Override
  public List<OrderCorrectionReasons> getCorrectionOrderReasons() {
    // Returns the correction reasons sorted by description, skipping deleted ones. The isDeleted
    // column is still selected to fill the constructor, and its value on each item is null or
    // false.
    final String _sql = "SELECT id, description, isDeleted FROM catalog_order_correction_reasons WHERE IFNULL(isDeleted, 0) = 0 ORDER BY description";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<OrderCorrectionReasons> _result = new ArrayList<OrderCorrectionReasons>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderCorrectionReasons _item;
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
        _item = new OrderCorrectionReasons(_tmpId,_tmpDescription,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderWithStatusAndPayments> getOrdersWithStatusAndPaymentsByEventId(final UUID eventId) {
    // Returns the event's orders with their status resolved into an embedded model: the columns
    // prefixed status_ fill an OrderStatusModel of id and enum. DISTINCT collapses the duplicates
    // produced when an order has several materials rows in the event.
    final String _sql = "SELECT DISTINCT o.id AS id, o.status AS status_id, os.name AS status_status, o.number AS number, o.description AS description, o.isDeleted AS isDeleted, o.deletionMark AS deletionMark, o.isSocial AS isSocial FROM document_order AS o JOIN enum_orderStatus AS os ON os.id = o.status JOIN document_eventServicesMaterials AS esm ON esm.orderId = o.id WHERE esm.ref = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    // The order cursor stays open while the per-order payment queries below run on the same
    // thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus_id = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
      final int _cursorIndexOfStatus_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status_status");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfIsSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocial");
      final List<OrderWithStatusAndPayments> _result = new ArrayList<OrderWithStatusAndPayments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderWithStatusAndPayments _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpStatusId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus_id);
        _tmpStatusId = __roomConverters.stringToUUID(_tmp_2);
        final OrderStatusEnum _tmpStatusStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStatus_status);
        _tmpStatusStatus = __roomConverters.fromStringToOrderStatusEnum(_tmp_3);
        // The embedded status object is built first and passed to the order constructor as a
        // single argument.
        final OrderStatusModel _tmpStatus = new OrderStatusModel(_tmpStatusId,_tmpStatusStatus);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpDeletionMark;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeletionMark)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfDeletionMark);
        }
        _tmpDeletionMark = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpIsSocial;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsSocial)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsSocial);
        }
        _tmpIsSocial = _tmp_6 == null ? null : _tmp_6 != 0;
        _item = new OrderWithStatusAndPayments(_tmpId,_tmpStatus,_tmpNumber,_tmpDescription,_tmpIsDeleted,_tmpDeletionMark,_tmpIsSocial);
        // Payments are loaded by a separate query per order, which leaves a payments list on every
        // returned order, empty when it has none. An event with four orders therefore runs five
        // queries in all.
        _item.setPayments(__fetchOrderPayments(_tmpId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventServicesMaterialsMarking> getProductMarkingByEventId(final UUID eventId, final String barcode) {
    // Returns the marking codes of one event whose scanned code equals the barcode exactly. Both
    // the marking row and its materials row must be undeleted.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND m.scanNomenclatureCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // A null barcode binds NULL, and scanNomenclatureCode = NULL never matches, giving an empty
    // list.
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    // Blocking read on the caller's thread, like the other marking lookups that return plain
    // lists.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_2);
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
        // With m.isDeleted filtered to NULL or 0, each item's isDeleted is null or false.
        _tmpIsDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        // isScanned is not filtered here, so both scanned and unscanned codes with the matching
        // barcode are returned.
        _tmpIsScanned = _tmp_4 == null ? null : _tmp_4 != 0;
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventServicesMaterialsMarking> getCurrentProductMarkingByEventId(final UUID eventId, final UUID servicesMaterialsId) {
    // Returns the marking codes of one materials row within the event. The event condition also
    // excludes a materials row that belongs to another event.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND m.servicesMaterialsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // A null servicesMaterialsId binds NULL and leaves the result empty.
    final String _tmp_1 = __roomConverters.uuidToString(servicesMaterialsId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_3);
        final String _tmpGtin;
        _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpScanNomenclatureCode;
        _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_5 == null ? null : _tmp_5 != 0;
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventServicesMaterialsMarking> getCurrentProductMarkingByEventIdAndOrderId(final UUID eventId, final UUID orderId, final UUID servicesMaterialsId) {
    // Same as the per-row lookup, plus the condition that the materials row belongs to the given
    // order. Three placeholders are bound in SQL order.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND esm.orderId = ? AND m.servicesMaterialsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    final String _tmp_2 = __roomConverters.uuidToString(servicesMaterialsId);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_3);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_4);
        final String _tmpGtin;
        _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpScanNomenclatureCode;
        _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_6 == null ? null : _tmp_6 != 0;
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<EventServicesMaterialsMarking>> getProductMarkingByEventIdFlow(final UUID eventId, final UUID servicesMaterialsId) {
    // Flow variant of the per-row marking lookup. It re-emits when marking codes or materials rows
    // change, for example after a code's isScanned flag is updated.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND m.servicesMaterialsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    final String _tmp_1 = __roomConverters.uuidToString(servicesMaterialsId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    // Only the two joined tables are watched. The emitted list can be empty but is never null,
    // since the callable always returns a list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"document_eventServicesMaterials_marking","document_eventServicesMaterials"}, new Callable<List<EventServicesMaterialsMarking>>() {
      @Override
      public List<EventServicesMaterialsMarking> call() throws Exception {
        // Each re-query opens a new cursor against the same bound statement, so the event and row
        // ids stay fixed for the Flow's lifetime.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
          final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
          final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
          final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
          final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventServicesMaterialsMarking _item;
            final UUID _tmpId;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_2);
            final UUID _tmpServicesMaterialsId;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
            _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_3);
            final String _tmpGtin;
            _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
            final String _tmpNomenclatureCode;
            _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
            final String _tmpScanNomenclatureCode;
            _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
            final Boolean _tmpIsDeleted;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _tmpIsDeleted = _tmp_4 == null ? null : _tmp_4 != 0;
            final Boolean _tmpIsScanned;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsScanned)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsScanned);
            }
            _tmpIsScanned = _tmp_5 == null ? null : _tmp_5 != 0;
            _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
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

  @Override
  public Flow<List<EventServicesMaterialsMarking>> getProductMarkingByEventIdAndOrderIdFlow(final UUID eventId, final UUID orderId, final UUID servicesMaterialsId) {
    // Flow variant restricted to one order and one materials row of the event.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND esm.orderId = ? AND m.servicesMaterialsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    final String _tmp_2 = __roomConverters.uuidToString(servicesMaterialsId);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex ++;
    // Watches the same two tables as the unrestricted Flow, and each change re-emits the filtered
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"document_eventServicesMaterials_marking","document_eventServicesMaterials"}, new Callable<List<EventServicesMaterialsMarking>>() {
      @Override
      public List<EventServicesMaterialsMarking> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
          final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
          final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
          final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
          final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventServicesMaterialsMarking _item;
            final UUID _tmpId;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_3);
            final UUID _tmpServicesMaterialsId;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
            _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_4);
            final String _tmpGtin;
            _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
            final String _tmpNomenclatureCode;
            _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
            final String _tmpScanNomenclatureCode;
            _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
            final Boolean _tmpIsDeleted;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _tmpIsDeleted = _tmp_5 == null ? null : _tmp_5 != 0;
            final Boolean _tmpIsScanned;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsScanned)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsScanned);
            }
            _tmpIsScanned = _tmp_6 == null ? null : _tmp_6 != 0;
            _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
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

  @Override
  public List<com.landetro.express.core.entities.document.EventServicesMaterialsMarking> getProductMarkingByEventIdAndOrderId(final UUID eventId, final UUID orderId) {
    // Returns the core-layer marking class, a different type from the imported database entity
    // with the same simple name. Rows are restricted to one order of the event.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND esm.orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<com.landetro.express.core.entities.document.EventServicesMaterialsMarking> _result = new ArrayList<com.landetro.express.core.entities.document.EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final com.landetro.express.core.entities.document.EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_3);
        final String _tmpGtin;
        _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpScanNomenclatureCode;
        _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_5 == null ? null : _tmp_5 != 0;
        // Builds the core-layer object with the same seven fields in the same order as the
        // database entity.
        _item = new com.landetro.express.core.entities.document.EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all undeleted marking codes of the event as core-layer objects, with no order or row
  // filter.
  @Override
  public List<com.landetro.express.core.entities.document.EventServicesMaterialsMarking> getProductMarkingByEventId(final UUID eventId) {
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<com.landetro.express.core.entities.document.EventServicesMaterialsMarking> _result = new ArrayList<com.landetro.express.core.entities.document.EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final com.landetro.express.core.entities.document.EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_2);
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
        _tmpIsDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_4 == null ? null : _tmp_4 != 0;
        _item = new com.landetro.express.core.entities.document.EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventServicesMaterialsMarking> getProductMarkingByEventIdAndOrderId(final UUID eventId, final UUID orderId, final String barcode) {
    // Barcode lookup limited to one order: a marking row matches when its scanned code equals the
    // barcode.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND esm.orderId = ? AND m.scanNomenclatureCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    // A null barcode binds NULL at index 3 and makes the result empty.
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_3);
        final String _tmpGtin;
        _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpScanNomenclatureCode;
        _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_5 == null ? null : _tmp_5 != 0;
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventServicesMaterialsMarking> getProductMarkingByEventIdAndOrderId(final UUID eventId, final UUID orderId, final String gtin, final String nomenclatureCode) {
    // Matches marking rows by both gtin and nomenclature code within one order. A null for either
    // binds NULL and matches nothing.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND esm.orderId = ? AND m.gtin = ? AND m.nomenclatureCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    if (gtin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gtin);
    }
    _argIndex ++;
    if (nomenclatureCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nomenclatureCode);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_3);
        final String _tmpGtin;
        _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpScanNomenclatureCode;
        _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_5 == null ? null : _tmp_5 != 0;
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventServicesMaterialsMarking> getProductMarkingByEventIdAndOrderId(final UUID eventId, final UUID orderId, final UUID servicesMaterialsId, final String barcode) {
    // The narrowest barcode lookup: event, order, materials row and scanned code must all match.
    // Four placeholders are bound in that order.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND esm.orderId = ? AND m.servicesMaterialsId = ? AND m.scanNomenclatureCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    final String _tmp_2 = __roomConverters.uuidToString(servicesMaterialsId);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex ++;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_3);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_4);
        final String _tmpGtin;
        _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpScanNomenclatureCode;
        _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_6 == null ? null : _tmp_6 != 0;
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventServicesMaterialsMarking> getProductMarkingByEventIdAndOrderId(final UUID eventId, final UUID orderId, final UUID servicesMaterialsId, final String gtin, final String nomenclatureCode) {
    // The narrowest lookup by gtin and nomenclature code, also fixed to one order and one
    // materials row. Five placeholders are bound in SQL order.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND esm.orderId = ? AND m.servicesMaterialsId = ? AND m.gtin = ? AND m.nomenclatureCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    final String _tmp_2 = __roomConverters.uuidToString(servicesMaterialsId);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex ++;
    if (gtin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gtin);
    }
    _argIndex ++;
    if (nomenclatureCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nomenclatureCode);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_3);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_4);
        final String _tmpGtin;
        _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpScanNomenclatureCode;
        _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_6 == null ? null : _tmp_6 != 0;
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventServicesMaterialsMarking> getProductMarkingByEventId(final UUID eventId, final UUID servicesMaterialsId, final String gtin, final String nomenclatureCode) {
    // Lookup by materials row, gtin and nomenclature code with no order condition, so positions of
    // any order in the event, or of none, can match.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND m.servicesMaterialsId = ? AND m.gtin = ? AND m.nomenclatureCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    final String _tmp_1 = __roomConverters.uuidToString(servicesMaterialsId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    if (gtin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gtin);
    }
    _argIndex ++;
    if (nomenclatureCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nomenclatureCode);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_3);
        final String _tmpGtin;
        _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpScanNomenclatureCode;
        _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_5 == null ? null : _tmp_5 != 0;
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventServicesMaterialsMarking> getProductMarkingByEventId(final UUID eventId, final UUID servicesMaterialsId, final String barcode) {
    // Barcode lookup for one materials row of the event, with no order condition.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND m.servicesMaterialsId = ? AND m.scanNomenclatureCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    final String _tmp_1 = __roomConverters.uuidToString(servicesMaterialsId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_3);
        final String _tmpGtin;
        _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpScanNomenclatureCode;
        _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_5 == null ? null : _tmp_5 != 0;
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventServicesMaterialsMarking> getProductMarkingByEventId(final UUID eventId, final String gtin, final String nomenclatureCode) {
    // Lookup by gtin and nomenclature code across the whole event, regardless of order or
    // materials row.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND m.gtin = ? AND m.nomenclatureCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    if (gtin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gtin);
    }
    _argIndex ++;
    if (nomenclatureCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nomenclatureCode);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_2);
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
        _tmpIsDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_4 == null ? null : _tmp_4 != 0;
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventServicesMaterialsMarking> getScannedMarkingCodesByEventId(final UUID eventId) {
    // Only codes with isScanned exactly 1 are returned, so each item's isScanned is true. A NULL
    // or 0 flag excludes the row, and so does a stored 2, even though the mapping below would read
    // 2 as true.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND m.isScanned = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_2);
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
        _tmpIsDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_4 == null ? null : _tmp_4 != 0;
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventServicesMaterialsMarking> getScannedMarkingCodesByEventIdAndOrderId(final UUID eventId, final UUID orderId) {
    // Scanned codes restricted to one order of the event, using the same isScanned = 1 rule.
    final String _sql = "SELECT m.* FROM document_eventServicesMaterials_marking AS m JOIN document_eventServicesMaterials AS esm ON esm.id = m.servicesMaterialsId WHERE esm.ref = ? AND IFNULL(m.isDeleted, 0) = 0 AND IFNULL(esm.isDeleted, 0) = 0 AND esm.orderId = ? AND m.isScanned = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    final String _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServicesMaterialsId = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesMaterialsId");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclatureCode");
      final int _cursorIndexOfScanNomenclatureCode = CursorUtil.getColumnIndexOrThrow(_cursor, "scanNomenclatureCode");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsScanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isScanned");
      final List<EventServicesMaterialsMarking> _result = new ArrayList<EventServicesMaterialsMarking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventServicesMaterialsMarking _item;
        final UUID _tmpId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpServicesMaterialsId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfServicesMaterialsId);
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_3);
        final String _tmpGtin;
        _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpScanNomenclatureCode;
        _tmpScanNomenclatureCode = _cursor.getString(_cursorIndexOfScanNomenclatureCode);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_4 == null ? null : _tmp_4 != 0;
        final Boolean _tmpIsScanned;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsScanned)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsScanned);
        }
        _tmpIsScanned = _tmp_5 == null ? null : _tmp_5 != 0;
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the payments for getOrdersWithStatusAndPaymentsByEventId. It runs the same SQL as
  // getOrderPaymentByOrderId but maps into the database-layer OrderPayment entity that setPayments
  // receives.
  private List<com.landetro.express.database.entities.documents.OrderPayment> __fetchOrderPayments(final UUID orderId) {
    final String _sql = "SELECT * FROM document_orderPayment WHERE ref = ? AND IFNULL(isDeleted, 0) = 0 ORDER BY lineNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __roomConverters.uuidToString(orderId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex ++;
    // Called while the outer order cursor is still open on the same thread, so this check and
    // query run once per order.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfOrderPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPaymentType");
      final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<com.landetro.express.database.entities.documents.OrderPayment> _result = new ArrayList<com.landetro.express.database.entities.documents.OrderPayment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final com.landetro.express.database.entities.documents.OrderPayment _item;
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
        // The sum is parsed into BigDecimal from its text, as in the public payment queries.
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
        _tmpIsDeleted = _tmp_5 == null ? null : _tmp_5 != 0;
        _item = new com.landetro.express.database.entities.documents.OrderPayment(_tmpId,_tmpRef,_tmpOrderPaymentType,_tmpSum,_tmpLineNumber,_tmpIsDeleted);
        _result.add(_item);
      }
      // Returns an empty list, never null, when the order has no undeleted payments.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
