/*
 * Reads a change journal and fetches the full rows it points to, across many catalog and document
 * tables, through Room. getChangedEntities returns every row of changed_entities; each row carries
 * a table name and the UUID of a changed row. The list-taking lookups take such UUIDs, bind each
 * one as a string parameter of an IN (...) query on one table, and rebuild each matching row as
 * its entity object with RoomConverters. deleteChangedEntities removes journal rows by their
 * numeric id inside a single transaction. Besides the database handle, the delete adapter and the
 * converter instance, the class keeps no state between calls, so the methods can be called in any
 * order.
 */
package com.landetro.express.database.dao.deprecated;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.catalogs.Accounts;
import com.landetro.express.database.entities.catalogs.Actions;
import com.landetro.express.database.entities.catalogs.ActionsValueList;
import com.landetro.express.database.entities.catalogs.ChangeProductOrServiceCountReasons;
import com.landetro.express.database.entities.catalogs.Client;
import com.landetro.express.database.entities.catalogs.ClientAdditionalAddresses;
import com.landetro.express.database.entities.catalogs.ClientContacts;
import com.landetro.express.database.entities.catalogs.ClientOptionsListValues;
import com.landetro.express.database.entities.catalogs.ClientParameters;
import com.landetro.express.database.entities.catalogs.Contacts;
import com.landetro.express.database.entities.catalogs.EventOptions;
import com.landetro.express.database.entities.catalogs.EventOptionsListValues;
import com.landetro.express.database.entities.catalogs.GoodsAndServices;
import com.landetro.express.database.entities.catalogs.ListOfPayments;
import com.landetro.express.database.entities.catalogs.OrderCorrectionReasons;
import com.landetro.express.database.entities.catalogs.Positions;
import com.landetro.express.database.entities.catalogs.Provider;
import com.landetro.express.database.entities.catalogs.RoleWebactions;
import com.landetro.express.database.entities.catalogs.Roles;
import com.landetro.express.database.entities.catalogs.SKU;
import com.landetro.express.database.entities.catalogs.SettingMobileApplication;
import com.landetro.express.database.entities.catalogs.TypesDepartures;
import com.landetro.express.database.entities.catalogs.User;
import com.landetro.express.database.entities.dbo.ChangedEntities;
import com.landetro.express.database.entities.documents.CashBalanceStatusHistory;
import com.landetro.express.database.entities.documents.CheckList;
import com.landetro.express.database.entities.documents.CheckListActions;
import com.landetro.express.database.entities.documents.Cheque;
import com.landetro.express.database.entities.documents.ChequeNomenclature;
import com.landetro.express.database.entities.documents.ChequeNomenclatureMarking;
import com.landetro.express.database.entities.documents.ChequePayment;
import com.landetro.express.database.entities.documents.CorrectionOrderPhotos;
import com.landetro.express.database.entities.documents.Event;
import com.landetro.express.database.entities.documents.EventCheckList;
import com.landetro.express.database.entities.documents.EventHistory;
import com.landetro.express.database.entities.documents.EventParameters;
import com.landetro.express.database.entities.documents.EventServicesMaterials;
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking;
import com.landetro.express.database.entities.documents.EventTypeDepartures;
import com.landetro.express.database.entities.documents.Message;
import com.landetro.express.database.entities.documents.Order;
import com.landetro.express.database.entities.documents.OrderPayment;
import com.landetro.express.database.entities.documents.Route;
import com.landetro.express.database.entities.documents.RouteStatusHistory;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.joda.time.DateTime;

/**
 * Every read method first calls assertNotSuspendingTransaction and then runs its query with no
 * cancellation signal. In its finally block it closes the cursor and releases the pooled
 * statement, even when a column lookup or a row conversion throws inside the try.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChangeSetDao_Impl implements ChangeSetDao {
  // Every query and transaction in this class runs against this database. The caller supplies it
  // and it is never replaced.
  private final RoomDatabase __db;

  // Prepared once in the constructor and reused by deleteChangedEntities for each row it deletes.
  private final EntityDeletionOrUpdateAdapter<ChangedEntities> __deletionAdapterOfChangedEntities;

  // One converter instance is shared by all methods. It turns UUID, DateTime and BigDecimal values
  // to and from the text the columns hold.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Only wires up the delete adapter. No query runs until one of the methods is called.
  public ChangeSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfChangedEntities = new EntityDeletionOrUpdateAdapter<ChangedEntities>(__db) {
      @Override
      public String createQuery() {
        // Deletes by the journal's own numeric id, not by changedEntityId, so only the exact
        // journal rows passed in are removed and other entries for the same entity stay.
        return "DELETE FROM `changed_entities` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangedEntities value) {
        // A null id binds NULL. Because id = NULL is never true in SQL, such a ChangedEntities
        // object deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  // Returns the whole journal. The query has no ORDER BY, so rows come in whatever order SQLite
  // scans them. An empty table gives an empty list, never null.
  @Override
  public List<ChangedEntities> getChangedEntities() {
    final String _sql = "SELECT * FROM changed_entities";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // runs before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, by name, before the loop. A missing column throws here
      // instead of silently reading a wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChangedEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "changedEntityId");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      // Presized to the row count so the list does not grow while it fills.
      final List<ChangedEntities> _result = new ArrayList<ChangedEntities>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChangedEntities _item;
        final Long _tmpId;
        // The journal id is a nullable Long, so an SQL NULL stays null rather than becoming 0.
        // That null then makes the delete adapter match nothing for this entry.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final UUID _tmpChangedEntityId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfChangedEntityId);
        // The stored text is turned into a UUID, the same type the lookup methods below take in
        // their id lists.
        _tmpChangedEntityId = __roomConverters.stringToUUID(_tmp);
        final String _tmpTableName;
        // tableName is passed through as stored. Nothing here checks it against the table names
        // used by the lookup queries.
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        final DateTime _tmpDateTime;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDateTime);
        _tmpDateTime = __roomConverters.stringToDateTime(_tmp_1);
        _item = new ChangedEntities(_tmpId,_tmpChangedEntityId,_tmpTableName,_tmpDateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first; then the statement goes back to Room's pool so later queries
      // can reuse it.
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches the document_event rows whose id is in the given list. The result follows SQLite's
  // scan order, not the input order, and ids with no row are skipped: for input A, B, C where B
  // does not exist, the list holds two events. A UUID repeated in the input still yields its row
  // once, because IN only tests membership.
  @Override
  public List<Event> getChangedEvent(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // SQLite matches column names without regard to case, so Id here is the same column the cursor
    // reads as id below.
    _stringBuilder.append("SELECT * FROM document_event WHERE Id in (");
    // An empty list appends no placeholders, so the query becomes IN (). SQLite accepts that, it
    // matches nothing, and the method returns an empty list. A list longer than SQLite's limit on
    // bound parameters makes the statement fail when it is compiled.
    final int _inputSize = changedEntitiesId.size();
    // The SQL is rebuilt on each call because the number of placeholders depends on the list size.
    // Three ids give "... WHERE Id in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL has no fixed arguments, so the count is one per id. With three ids, the statement
    // gets three slots.
    final int _argCount = 0 + _inputSize;
    // Room hands out a pooled statement sized for _argCount. It must be released again, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at 1, SQLite's first parameter index, and advances once per id, so the n-th
    // id fills the n-th placeholder.
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
      // If the converter yields null for an id, NULL is bound. Id IN (NULL) matches no row, so
      // that id contributes nothing to the result.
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
      // Every column Event needs is located by name once. A schema without one of them throws
      // before any row is read.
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
      // longitudeEnd is looked up before latitudeEnd. Lookup order does not matter, since each
      // lookup is by name; only the constructor argument order below does.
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
      // Presizing to the cursor's row count avoids regrowing the list while it fills.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Event _item;
        final UUID _tmpId;
        final String _tmp_1;
        // The primary key is stored as text and parsed into a UUID. The converter decides what an
        // unparsable or NULL value becomes.
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final Long _tmpTimestamp;
        // Both timestamps are nullable Longs, so a NULL stays null instead of being read as 0 by
        // getLong.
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
        // Flags are read into an Integer first so that NULL can survive. NULL gives null, 0 gives
        // false, and any other value, such as 1 or 2, gives true.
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
        // Dates are stored as text and parsed by the shared converter. The plan, actual and GPS
        // times below go through the same conversion.
        _tmp_5 = _cursor.getString(_cursorIndexOfDate);
        _tmpDate = __roomConverters.stringToDateTime(_tmp_5);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpApplicationJustification;
        _tmpApplicationJustification = _cursor.getString(_cursorIndexOfApplicationJustification);
        final UUID _tmpClient;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfClient);
        // Reference columns such as client and kindEvent hold UUIDs as text, while divisionSource
        // is kept as a plain String without conversion.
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
        // author and userMa are separate UUID columns, each parsed on its own, so either can be
        // null while the other is set.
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
        // Coordinates are read as text and converted to BigDecimal, not read with getDouble. The
        // same holds for reward further down.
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
        // Arguments must follow Event's constructor order exactly. Many neighbours share a type,
        // such as the four coordinate BigDecimals passed as latitudeStart, longitudeStart,
        // longitudeEnd, latitudeEnd, so a swap would compile yet mix up values.
        _item = new Event(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPosted,_tmpDate,_tmpNumber,_tmpApplicationJustification,_tmpClient,_tmpDivisionSource,_tmpKindEvent,_tmpAnySale,_tmpAnyProblem,_tmpStartDatePlan,_tmpEndDatePlan,_tmpActualStartDate,_tmpActualEndDate,_tmpAuthor,_tmpUserMa,_tmpComment,_tmpDetailedDescription,_tmpCommentContractor,_tmpTargInteractions,_tmpResultInteractions,_tmpStatus,_tmpLatitudeStart,_tmpLongitudeStart,_tmpLongitudeEnd,_tmpLatitudeEnd,_tmpGpsTime,_tmpContactVisiting,_tmpTypesDepartures,_tmpImportance,_tmpAddress,_tmpNumberOfExternalSystem,_tmpReward,_tmpSubdivisionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path out of the try, so the cursor and the pooled statement are freed even
      // if a conversion throws mid-row.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up document_eventParameters rows by id with the same placeholder scheme as
  // getChangedEvent. Ids that match nothing are simply absent, so this list alone cannot tell a
  // deleted row from an unknown id.
  @Override
  public List<EventParameters> getChangedEventParameters(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM document_eventParameters WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two ids give an argument count of 2 and SQL ending in "in (?,?)". The pooled statement is
    // sized to exactly that.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      // The converter turns each UUID into text, and SQLite then compares that text with the
      // stored id.
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Positions are resolved once outside the loop, so the per-row work is only reads and
      // conversions.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter");
      final int _cursorIndexOfVal = CursorUtil.getColumnIndexOrThrow(_cursor, "Val");
      final List<EventParameters> _result = new ArrayList<EventParameters>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventParameters _item;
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
        // ref is a UUID read from text, and it is parsed with the same converter as the primary
        // key.
        _tmpRef = __roomConverters.stringToUUID(_tmp_3);
        final Integer _tmpLineNumber;
        // lineNumber is a nullable Integer, so a NULL line number stays null rather than turning
        // into 0.
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final UUID _tmpParameter;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfParameter);
        _tmpParameter = __roomConverters.stringToUUID(_tmp_4);
        final String _tmpVal;
        // Val is kept as raw text. This method does not interpret it according to the parameter it
        // belongs to.
        _tmpVal = _cursor.getString(_cursorIndexOfVal);
        // Arguments follow the order id, two timestamps, isDeleted, ref, lineNumber, parameter,
        // Val. Swapping same-typed pairs such as the two timestamps, or ref and parameter, would
        // still compile.
        _item = new EventParameters(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpParameter,_tmpVal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches catalog_eventOptions rows for the given ids. Besides the shared id, timestamp and
  // isDeleted fields, each row carries catalog flags (deletionMark, predefined), a description, a
  // code, a data-type reference and two more flags.
  @Override
  public List<EventOptions> getChangedEventOptions(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM catalog_eventOptions WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot per id, e.g. four ids need a four-slot statement with indices 1 to 4.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
      // A null converter result binds NULL, which never equals any stored id, so that element is
      // effectively ignored.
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
      // Any column missing from catalog_eventOptions makes CursorUtil throw here, before the
      // result list is created.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfDataTypeParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTypeParameter");
      final int _cursorIndexOfDisplayingBma = CursorUtil.getColumnIndexOrThrow(_cursor, "displayingBma");
      final int _cursorIndexOfEditingBma = CursorUtil.getColumnIndexOrThrow(_cursor, "editingBma");
      final List<EventOptions> _result = new ArrayList<EventOptions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventOptions _item;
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
        // deletionMark is a nullable flag here, so a row may report null, false or true.
        _tmpDeletionMark = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpPredefined;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPredefined)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfPredefined);
        }
        // predefined follows the same three-way mapping: NULL becomes null, 0 false, anything else
        // true.
        _tmpPredefined = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final UUID _tmpDataTypeParameter;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDataTypeParameter);
        // dataTypeParameter is a UUID reference stored as text, parsed by the shared converter.
        _tmpDataTypeParameter = __roomConverters.stringToUUID(_tmp_5);
        final Boolean _tmpDisplayingBma;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDisplayingBma)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfDisplayingBma);
        }
        // displayingBma and editingBma are independent nullable flags, each with its own NULL
        // check.
        _tmpDisplayingBma = _tmp_6 == null ? null : _tmp_6 != 0;
        final Boolean _tmpEditingBma;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfEditingBma)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfEditingBma);
        }
        _tmpEditingBma = _tmp_7 == null ? null : _tmp_7 != 0;
        // Eleven arguments in column order. Five of them are Booleans next to each other, so their
        // order must match the constructor exactly.
        _item = new EventOptions(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpDescription,_tmpCode,_tmpDataTypeParameter,_tmpDisplayingBma,_tmpEditingBma);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns catalog_roleWebactions rows for the given ids. Each row links a role UUID to a
  // webAction UUID, next to the common timestamp and isDeleted fields.
  @Override
  public List<RoleWebactions> getChangedRoleWebactions(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Built fresh on each call, because the placeholder count follows the list size.
    _stringBuilder.append("SELECT * FROM catalog_roleWebactions WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // With one id the SQL ends in "in (?)" and needs a single bound argument.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        // The n-th UUID fills the n-th placeholder, since _argIndex starts at 1 and steps once per
        // element.
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // role and webAction are both resolved here. If either column is missing, the call fails
      // before reading rows.
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfWebAction = CursorUtil.getColumnIndexOrThrow(_cursor, "webAction");
      final List<RoleWebactions> _result = new ArrayList<RoleWebactions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoleWebactions _item;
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
        final UUID _tmpRole;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfRole);
        // role is parsed from text into a UUID, the same way as the primary key.
        _tmpRole = __roomConverters.stringToUUID(_tmp_3);
        final UUID _tmpWebAction;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfWebAction);
        // webAction is parsed the same way. Both references are passed on without checking that
        // the referenced rows exist.
        _tmpWebAction = __roomConverters.stringToUUID(_tmp_4);
        // role and webAction are both UUIDs and sit next to each other, so their order must match
        // the constructor.
        _item = new RoleWebactions(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRole,_tmpWebAction);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup happens here whether the loop completes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads document_chequePayment rows for the given ids. Each is a payment line of a cheque: a ref
  // UUID, a line number, a payment-type UUID, an amount and two text identifiers.
  @Override
  public List<ChequePayment> getChangedChequePayment(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column is written Id here, but SQLite resolves it to the same id column the cursor
    // reads.
    _stringBuilder.append("SELECT * FROM document_chequePayment WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the list size. An empty list yields "in ()" and an empty result.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // ref and lineNumber are resolved here along with the payment-specific columns that follow.
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAmount");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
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
          // A NULL lineNumber stays null, because isNull is checked before getInt.
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final UUID _tmpPaymentType;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPaymentType);
        // paymentType is a UUID stored as text.
        _tmpPaymentType = __roomConverters.stringToUUID(_tmp_4);
        final BigDecimal _tmpPaymentAmount;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPaymentAmount);
        // paymentAmount is read as text and converted to BigDecimal, not read with getDouble.
        _tmpPaymentAmount = __roomConverters.stringToBigDecimal(_tmp_5);
        final String _tmpRrn;
        // rrn and transactionId are plain strings and need no conversion.
        _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        final String _tmpTransactionId;
        _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        // Ten arguments in column order. ref and paymentType are both UUIDs and must not be
        // swapped.
        _item = new ChequePayment(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpPaymentType,_tmpPaymentAmount,_tmpRrn,_tmpTransactionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and returns the statement to the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches document_cheque rows by id. This is the widest cheque record here, mixing flags,
  // several UUID references, amounts, fiscal identifiers, GPS data and free text.
  @Override
  public List<Cheque> getChangedCheque(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built from placeholders only; ids are bound, never pasted into the SQL text.
    _stringBuilder.append("SELECT * FROM document_cheque WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Three ids give _argCount 3 and "in (?,?,?)", matching the three bind calls in the loop.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // Every cheque column is resolved by name once. One that is missing throws before the list
      // is created.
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
      // gpsDateTIme is used with exactly this spelling. The lookup is by name, so it must match
      // the column as declared.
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
        // isFiscalCheque is a nullable flag: NULL stays null, 0 is false, any other integer is
        // true.
        _tmpIsFiscalCheque = _tmp_3 == null ? null : _tmp_3 != 0;
        final UUID _tmpChequeType;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfChequeType);
        _tmpChequeType = __roomConverters.stringToUUID(_tmp_4);
        final UUID _tmpPositionPaymentType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPositionPaymentType);
        _tmpPositionPaymentType = __roomConverters.stringToUUID(_tmp_5);
        final UUID _tmpClient;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfClient);
        // chequeType, positionPaymentType and client are each parsed from text into UUIDs with the
        // shared converter.
        _tmpClient = __roomConverters.stringToUUID(_tmp_6);
        final Boolean _tmpIsMainCheque;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsMainCheque)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsMainCheque);
        }
        // isMainCheque uses the same nullable mapping as isFiscalCheque.
        _tmpIsMainCheque = _tmp_7 == null ? null : _tmp_7 != 0;
        final UUID _tmpOriginalSalesCheck;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfOriginalSalesCheck);
        _tmpOriginalSalesCheck = __roomConverters.stringToUUID(_tmp_8);
        final UUID _tmpApplicationForDelivery;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfApplicationForDelivery);
        // originalSalesCheck and applicationForDelivery are UUID references, parsed like the
        // others.
        _tmpApplicationForDelivery = __roomConverters.stringToUUID(_tmp_9);
        final DateTime _tmpDateOfCheckPrinting;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfDateOfCheckPrinting);
        // The printing date is stored as text and parsed into a DateTime.
        _tmpDateOfCheckPrinting = __roomConverters.stringToDateTime(_tmp_10);
        final Integer _tmpShiftNumber;
        if (_cursor.isNull(_cursorIndexOfShiftNumber)) {
          _tmpShiftNumber = null;
        } else {
          // shiftNumber and documentNumberWithinTheShift are nullable Integers. A NULL stays null
          // rather than becoming 0.
          _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        }
        final BigDecimal _tmpTotalAmount;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfTotalAmount);
        // totalAmount goes through the BigDecimal converter rather than a floating-point read.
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
        // fiscalSignOfTheDocument is also read as text and converted to BigDecimal, like the
        // amounts and coordinates.
        _tmpFiscalSignOfTheDocument = __roomConverters.stringToBigDecimal(_tmp_12);
        final BigDecimal _tmpLatitude;
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfLatitude);
        _tmpLatitude = __roomConverters.stringToBigDecimal(_tmp_13);
        final BigDecimal _tmpLongitude;
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfLongitude);
        _tmpLongitude = __roomConverters.stringToBigDecimal(_tmp_14);
        final DateTime _tmpGpsDateTIme;
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfGpsDateTIme);
        // The GPS time is parsed into a DateTime like the printing date.
        _tmpGpsDateTIme = __roomConverters.stringToDateTime(_tmp_15);
        final String _tmpClientAddress;
        _tmpClientAddress = _cursor.getString(_cursorIndexOfClientAddress);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpPhoneOrEmail;
        _tmpPhoneOrEmail = _cursor.getString(_cursorIndexOfPhoneOrEmail);
        final String _tmpAppliedTaxSystem;
        // clientAddress, comment, phoneOrEmail and appliedTaxSystem are passed through as plain
        // strings.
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
        // orderId is the last UUID reference, parsed like the others.
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_17);
        // Arguments follow column order. Many adjacent arguments share a type, such as the UUID
        // references and the BigDecimal values, so a swap would compile yet mislabel data.
        _item = new Cheque(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpIsFiscalCheque,_tmpChequeType,_tmpPositionPaymentType,_tmpClient,_tmpIsMainCheque,_tmpOriginalSalesCheck,_tmpApplicationForDelivery,_tmpDateOfCheckPrinting,_tmpShiftNumber,_tmpTotalAmount,_tmpFptrNumber,_tmpFiscalStorageNumber,_tmpDocumentNumberWithinTheShift,_tmpFiscalSignOfTheDocument,_tmpLatitude,_tmpLongitude,_tmpGpsDateTIme,_tmpClientAddress,_tmpComment,_tmpPhoneOrEmail,_tmpAppliedTaxSystem,_tmpAuthorMA,_tmpClientPlace,_tmpOrderId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the statement are released even if a conversion in the loop throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads catalog_client_parameters rows by id. The row layout is the same as
  // getChangedEventParameters (ref, lineNumber, parameter, Val), but the table is the client one.
  @Override
  public List<ClientParameters> getChangedClientParameters(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the table name differs from the event parameter lookup. The placeholder and binding
    // scheme are identical.
    _stringBuilder.append("SELECT * FROM catalog_client_parameters WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each UUID is converted to text before binding, because the id column is compared as text.
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "parameter");
      // Val is resolved with a capital V, exactly as the column is named.
      final int _cursorIndexOfVal = CursorUtil.getColumnIndexOrThrow(_cursor, "Val");
      final List<ClientParameters> _result = new ArrayList<ClientParameters>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClientParameters _item;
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
        // ref is the owning record's UUID, parsed from text.
        _tmpRef = __roomConverters.stringToUUID(_tmp_3);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          // A NULL line number stays null thanks to the isNull check.
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final UUID _tmpParameter;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfParameter);
        _tmpParameter = __roomConverters.stringToUUID(_tmp_4);
        final String _tmpVal;
        // The value is returned as stored text, without type interpretation.
        _tmpVal = _cursor.getString(_cursorIndexOfVal);
        // Arguments must stay in the constructor's order. Here ref and parameter are adjacent
        // UUIDs.
        _item = new ClientParameters(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpParameter,_tmpVal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches catalog_clientContacts rows for the given ids. Each links a ref UUID and a contact
  // UUID, with a line number and a nullable actual flag.
  @Override
  public List<ClientContacts> getChangedClientContacts(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows come back in SQLite's order, not the order of the ids passed in.
    _stringBuilder.append("SELECT * FROM catalog_clientContacts WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // With two ids, indices 1 and 2 are bound and the SQL ends in "in (?,?)".
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfContact = CursorUtil.getColumnIndexOrThrow(_cursor, "contact");
      // contact and actual are resolved together with the shared columns. A missing one throws
      // here.
      final int _cursorIndexOfActual = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
      final List<ClientContacts> _result = new ArrayList<ClientContacts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClientContacts _item;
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
        final UUID _tmpContact;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfContact);
        // contact is a UUID reference read from text.
        _tmpContact = __roomConverters.stringToUUID(_tmp_4);
        final Boolean _tmpActual;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfActual)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfActual);
        }
        // actual is a nullable flag: NULL gives null, 0 false, any other integer true.
        _tmpActual = _tmp_5 == null ? null : _tmp_5 != 0;
        // Eight arguments in column order. ref and contact are both UUIDs and must keep their
        // positions.
        _item = new ClientContacts(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpContact,_tmpActual);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads catalog_clientAdditionalAddresses rows by id. Unlike most tables here, it has no
  // keyFieldTimestamp column, so only one timestamp is read.
  @Override
  public List<ClientAdditionalAddresses> getChangedClientAdditionalAddresses(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Ids are bound as parameters; an empty list gives "in ()" and therefore no rows.
    _stringBuilder.append("SELECT * FROM catalog_clientAdditionalAddresses WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the list size, since the SQL has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // The lookups skip keyFieldTimestamp. If that column were requested on this table,
      // CursorUtil would throw.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final List<ClientAdditionalAddresses> _result = new ArrayList<ClientAdditionalAddresses>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClientAdditionalAddresses _item;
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
        // deletionMark is a nullable flag, mapped like isDeleted.
        _tmpDeletionMark = _tmp_3 == null ? null : _tmp_3 != 0;
        final UUID _tmpRef;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_4);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          // lineNumber stays null when the column is NULL.
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final BigDecimal _tmpLatitude;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfLatitude);
        // latitude and longitude are read as text and turned into BigDecimal by the converter.
        _tmpLatitude = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpLongitude;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfLongitude);
        _tmpLongitude = __roomConverters.stringToBigDecimal(_tmp_6);
        final String _tmpAddress;
        // address is kept as free text here, unlike the UUID address reference in getChangedEvent.
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        // The constructor takes no keyFieldTimestamp, matching the columns read above.
        _item = new ClientAdditionalAddresses(_tmpId,_tmpTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpRef,_tmpLineNumber,_tmpDescription,_tmpLatitude,_tmpLongitude,_tmpAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches catalog_typesDepartures rows by id. Each row is a small catalog entry with flags, a
  // description and a code.
  @Override
  public List<TypesDepartures> getChangedTypesDepartures(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same bound IN-list pattern: one placeholder per id and no literal values in the SQL.
    _stringBuilder.append("SELECT * FROM catalog_typesDepartures WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Five ids give a five-slot statement with indices 1 to 5.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      // description and code are located by name together with the shared catalog columns.
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final List<TypesDepartures> _result = new ArrayList<TypesDepartures>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TypesDepartures _item;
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
        // deletionMark follows the NULL-aware mapping used for every nullable flag here.
        _tmpDeletionMark = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpPredefined;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPredefined)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfPredefined);
        }
        // predefined uses the same mapping, so three states are possible per row.
        _tmpPredefined = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        // code is a String, not a number, so any leading zeros are kept as stored.
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        // Eight arguments; the three adjacent Booleans must follow the constructor's order.
        _item = new TypesDepartures(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpDescription,_tmpCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads catalog_settingMobileApplication rows by id. Each setting has a data-type UUID and three
  // value columns of different types, all of which are read whatever the data type says.
  @Override
  public List<SettingMobileApplication> getChangedSettingMobileApplication(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The table and column names are fixed in the SQL; only the id values are bound.
    _stringBuilder.append("SELECT * FROM catalog_settingMobileApplication WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count grows with the list, e.g. 10 ids need 10 placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      // dataType and the three value columns are resolved along with the usual catalog columns.
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfLogicValue = CursorUtil.getColumnIndexOrThrow(_cursor, "logicValue");
      final int _cursorIndexOfNumericValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numericValue");
      final int _cursorIndexOfStringValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stringValue");
      final List<SettingMobileApplication> _result = new ArrayList<SettingMobileApplication>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettingMobileApplication _item;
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
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final UUID _tmpDataType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDataType);
        // dataType is a UUID reference read from text. This method does not use it to choose which
        // value column to read.
        _tmpDataType = __roomConverters.stringToUUID(_tmp_5);
        final Boolean _tmpLogicValue;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLogicValue)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfLogicValue);
        }
        // logicValue is a nullable flag, so an unset boolean setting stays null.
        _tmpLogicValue = _tmp_6 == null ? null : _tmp_6 != 0;
        final Integer _tmpNumericValue;
        if (_cursor.isNull(_cursorIndexOfNumericValue)) {
          _tmpNumericValue = null;
        } else {
          // numericValue is a nullable Integer read with getInt, so NULL stays null rather than 0.
          _tmpNumericValue = _cursor.getInt(_cursorIndexOfNumericValue);
        }
        final String _tmpStringValue;
        // stringValue is passed through as stored.
        _tmpStringValue = _cursor.getString(_cursorIndexOfStringValue);
        // Twelve arguments in column order; the three value fields come last.
        _item = new SettingMobileApplication(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpDescription,_tmpCode,_tmpDataType,_tmpLogicValue,_tmpNumericValue,_tmpStringValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are freed whether or not the loop finishes.
      _statement.release();
    }
  }

  // Fetches document_route_status_history rows for the given ids. The table has no timestamp or
  // deletion columns, only id, routeId, status and dateTime.
  @Override
  public List<RouteStatusHistory> getRouteStatusHistoryChanges(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The list of ids is matched with one bound placeholder per element.
    _stringBuilder.append("SELECT * FROM document_route_status_history WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Arguments equal the number of ids; none are fixed in the SQL.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Only four columns are resolved, matching the short row layout of this table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final List<RouteStatusHistory> _result = new ArrayList<RouteStatusHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteStatusHistory _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpRouteId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRouteId);
        // routeId is read from text into a UUID, linking the history row to its route.
        _tmpRouteId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        // status is also a UUID reference, not an enum or code string.
        _tmpStatus = __roomConverters.stringToUUID(_tmp_3);
        final DateTime _tmpDateTime;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfDateTime);
        // The status time is parsed from text by the shared converter.
        _tmpDateTime = __roomConverters.stringToDateTime(_tmp_4);
        // id, routeId and status are all UUIDs, so their order in the constructor must be kept.
        _item = new RouteStatusHistory(_tmpId,_tmpRouteId,_tmpStatus,_tmpDateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads document_route rows by id. Each route holds a user UUID and start and end times.
  @Override
  public List<Route> getRouteChanges(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // An id with no route row is simply missing from the result list.
    _stringBuilder.append("SELECT * FROM document_route WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Arguments equal the list size; the statement gets that many slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // The four route columns are located by name once, before iteration.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
      final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
      final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Route _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpUserId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUserId);
        // userId is a UUID reference stored as text.
        _tmpUserId = __roomConverters.stringToUUID(_tmp_2);
        final DateTime _tmpStartDateTime;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStartDateTime);
        _tmpStartDateTime = __roomConverters.stringToDateTime(_tmp_3);
        final DateTime _tmpEndDateTime;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfEndDateTime);
        // startDateTime and endDateTime are both parsed from text. This method does not check that
        // end follows start.
        _tmpEndDateTime = __roomConverters.stringToDateTime(_tmp_4);
        // The two DateTime arguments sit next to each other, so start and end must not be swapped.
        _item = new Route(_tmpId,_tmpUserId,_tmpStartDateTime,_tmpEndDateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches catalog_roles rows by id. Besides the usual fields, each role has a name, an ident, a
  // description and two flags read as plain booleans.
  @Override
  public List<Roles> getChangedRoles(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Built per call with as many placeholders as ids.
    _stringBuilder.append("SELECT * FROM catalog_roles WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For three role ids, three arguments are bound at indices 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // canManageSelf and root are located here with the name and text columns.
      final int _cursorIndexOfCanManageSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "canManageSelf");
      final int _cursorIndexOfRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "root");
      final List<Roles> _result = new ArrayList<Roles>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Roles _item;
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
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpIdent;
        _tmpIdent = _cursor.getString(_cursorIndexOfIdent);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpCanManageSelf;
        final int _tmp_4;
        // canManageSelf is read into a primitive int and then a primitive boolean, with no isNull
        // check. Only 0 maps to false; any other stored value is true.
        _tmp_4 = _cursor.getInt(_cursorIndexOfCanManageSelf);
        _tmpCanManageSelf = _tmp_4 != 0;
        final boolean _tmpRoot;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRoot);
        // root is mapped the same way as canManageSelf, so it is never null in the resulting
        // Roles.
        _tmpRoot = _tmp_5 != 0;
        // Ten arguments; name, ident and description are adjacent Strings, and the two primitive
        // flags close the list.
        _item = new Roles(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpName,_tmpIdent,_tmpDescription,_tmpCanManageSelf,_tmpRoot);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads catalog_positions rows for the given ids. It has the shortest catalog shape here: the
  // shared fields plus a name and a description.
  @Override
  public List<Positions> getChangedPositions(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The ids fill the IN list by placeholders only.
    _stringBuilder.append("SELECT * FROM catalog_positions WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // An empty list gives zero arguments and "in ()", which returns nothing.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Seven columns are resolved once, before iteration.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<Positions> _result = new ArrayList<Positions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Positions _item;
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
        // deletionMark is nullable, mapped through an Integer like the other flags.
        _tmpDeletionMark = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        // name and description are both Strings and must stay in constructor order.
        _item = new Positions(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches catalog_provider rows by id. Each provider has a name, tin, legalName and phoneNumber,
  // all read as text.
  @Override
  public List<Provider> getChangedProvider(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL text varies only in how many placeholders it holds.
    _stringBuilder.append("SELECT * FROM catalog_provider WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id and none fixed in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The four provider text columns are resolved here together with the shared catalog columns.
      final int _cursorIndexOfTin = CursorUtil.getColumnIndexOrThrow(_cursor, "tin");
      final int _cursorIndexOfLegalName = CursorUtil.getColumnIndexOrThrow(_cursor, "legalName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final List<Provider> _result = new ArrayList<Provider>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Provider _item;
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
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTin;
        // tin is kept as a String, so its digits are returned exactly as stored.
        _tmpTin = _cursor.getString(_cursorIndexOfTin);
        final String _tmpLegalName;
        _tmpLegalName = _cursor.getString(_cursorIndexOfLegalName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        // Four trailing Strings in a row, so their order must match the constructor exactly.
        _item = new Provider(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpName,_tmpTin,_tmpLegalName,_tmpPhoneNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup of cursor and pooled statement on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads document_chequeNomenclature rows by id. Each is a cheque line with a goods reference,
  // fact price, amount and sum, a VAT reference and a discount. It has no timestamp columns.
  @Override
  public List<ChequeNomenclature> getChangedChequeNomenclature(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Ids are bound as text; the query returns only rows whose id matches one of them.
    _stringBuilder.append("SELECT * FROM document_chequeNomenclature WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two ids give "in (?,?)" and an argument count of 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // The column order differs from most tables: ref follows id directly, and isDeleted comes
      // later. The lookups are by name, so that order does not matter here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfRim = CursorUtil.getColumnIndexOrThrow(_cursor, "rim");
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
      final List<ChequeNomenclature> _result = new ArrayList<ChequeNomenclature>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChequeNomenclature _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpRef;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpRim;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfRim);
        // rim is a UUID reference parsed from text.
        _tmpRim = __roomConverters.stringToUUID(_tmp_3);
        final BigDecimal _tmpPriceFact;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPriceFact);
        _tmpPriceFact = __roomConverters.stringToBigDecimal(_tmp_4);
        final BigDecimal _tmpAmountFact;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAmountFact);
        _tmpAmountFact = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpSumFact;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfSumFact);
        // priceFact, amountFact and sumFact are each converted to BigDecimal. The stored sum is
        // read, not computed from price times amount.
        _tmpSumFact = __roomConverters.stringToBigDecimal(_tmp_6);
        final UUID _tmpVat;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfVat);
        // vat is a UUID reference, not a rate number.
        _tmpVat = __roomConverters.stringToUUID(_tmp_7);
        final BigDecimal _tmpDiscountAmount;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDiscountAmount);
        _tmpDiscountAmount = __roomConverters.stringToBigDecimal(_tmp_8);
        final UUID _tmpTs;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfTs);
        // ts is read as a UUID here, not as a numeric timestamp.
        _tmpTs = __roomConverters.stringToUUID(_tmp_9);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // isDeleted is mapped after ts, following this table's own column layout.
        _tmpIsDeleted = _tmp_10 == null ? null : _tmp_10 != 0;
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final UUID _tmpPositionPaymentType;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPositionPaymentType);
        // positionPaymentType is parsed like the other UUID references.
        _tmpPositionPaymentType = __roomConverters.stringToUUID(_tmp_11);
        final String _tmpCustomsDeclaration;
        _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        // Fourteen arguments. The BigDecimal run and the UUID references must keep this order to
        // match the constructor.
        _item = new ChequeNomenclature(_tmpId,_tmpRef,_tmpRim,_tmpPriceFact,_tmpAmountFact,_tmpSumFact,_tmpVat,_tmpDiscountAmount,_tmpTs,_tmpIsDeleted,_tmpLineNumber,_tmpPositionPaymentType,_tmpCustomsDeclaration,_tmpCountryCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches document_eventHistory rows by id. Each records a status UUID for an event UUID at a
  // date, with author and userMa references.
  @Override
  public List<EventHistory> getChangedEventHistory(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same bound IN-list as the other lookups; no ids are written into the SQL.
    _stringBuilder.append("SELECT * FROM document_eventHistory WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids given.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // deletionMark is looked up like elsewhere but is read differently in the loop below.
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfUserMa = CursorUtil.getColumnIndexOrThrow(_cursor, "userMa");
      final List<EventHistory> _result = new ArrayList<EventHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventHistory _item;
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
        // Unlike most tables here, deletionMark is read as a primitive with no isNull check, so
        // the resulting EventHistory always has true or false; only 0 gives false.
        final boolean _tmpDeletionMark;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeletionMark);
        _tmpDeletionMark = _tmp_3 != 0;
        final DateTime _tmpDate;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfDate);
        // The history date is parsed from text into a DateTime.
        _tmpDate = __roomConverters.stringToDateTime(_tmp_4);
        final UUID _tmpStatus;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __roomConverters.stringToUUID(_tmp_5);
        final UUID _tmpEvent;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfEvent);
        // event is the UUID of the event this history row belongs to.
        _tmpEvent = __roomConverters.stringToUUID(_tmp_6);
        final UUID _tmpAuthor;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAuthor);
        _tmpAuthor = __roomConverters.stringToUUID(_tmp_7);
        final UUID _tmpUserMa;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfUserMa);
        // author and userMa are separate UUID references, each parsed on its own.
        _tmpUserMa = __roomConverters.stringToUUID(_tmp_8);
        // Ten arguments; status, event, author and userMa are four UUIDs in a row, so their order
        // is significant.
        _item = new EventHistory(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpDate,_tmpStatus,_tmpEvent,_tmpAuthor,_tmpUserMa);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads catalog_user rows by id. It has the most columns of the catalog tables here, mixing text
  // fields with three UUID references.
  @Override
  public List<User> getChangedUser(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholders are appended per id, and each id is bound in the loop below.
    _stringBuilder.append("SELECT * FROM catalog_user WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is sized to the list length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      // Every user column is resolved by name once. A missing one throws before the result list is
      // made.
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfUserDb = CursorUtil.getColumnIndexOrThrow(_cursor, "userDb");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfAspNetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aspNetUserId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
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
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpUserDb;
        // userName, password, userDb and email are passed through as stored strings, with no
        // conversion.
        _tmpUserDb = _cursor.getString(_cursorIndexOfUserDb);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final UUID _tmpUserId;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfUserId);
        // userId is parsed into a UUID, while aspNetUserId further down stays a plain String.
        _tmpUserId = __roomConverters.stringToUUID(_tmp_5);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final UUID _tmpRole;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfRole);
        // role is a UUID reference, the kind of id getChangedRoles accepts.
        _tmpRole = __roomConverters.stringToUUID(_tmp_6);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        final String _tmpAspNetUserId;
        _tmpAspNetUserId = _cursor.getString(_cursorIndexOfAspNetUserId);
        final UUID _tmpPosition;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfPosition);
        // position is a UUID here, whereas catalog_contacts keeps its position as text.
        _tmpPosition = __roomConverters.stringToUUID(_tmp_7);
        final String _tmpInn;
        _tmpInn = _cursor.getString(_cursorIndexOfInn);
        // Nineteen arguments. Long runs of Strings make the order easy to break without a compile
        // error.
        _item = new User(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpDescription,_tmpCode,_tmpUserName,_tmpPassword,_tmpUserDb,_tmpEmail,_tmpUserId,_tmpPhone,_tmpRole,_tmpLanguage,_tmpAspNetUserId,_tmpPosition,_tmpInn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Resources are released in every case, including a failed conversion.
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches catalog_actions rows by id. Each is a catalog entry with an actionType kept as text.
  @Override
  public List<Actions> getChangedActions(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per id; the rows come back in table order.
    _stringBuilder.append("SELECT * FROM catalog_actions WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is simply the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      // actionType is resolved along with the shared catalog columns.
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final List<Actions> _result = new ArrayList<Actions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Actions _item;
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
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpActionType;
        // actionType is a plain String here, while the document_eventCheckList lookup reads its
        // actionType as a UUID.
        _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
        // Nine arguments; description, code and actionType are three adjacent Strings.
        _item = new Actions(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpDescription,_tmpCode,_tmpActionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads catalog_actionsValueList rows by id: value lines with a ref, a line number and a Val
  // text.
  @Override
  public List<ActionsValueList> getChangedActionsValueList(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matching uses bound ids only; an empty list returns an empty result.
    _stringBuilder.append("SELECT * FROM catalog_actionsValueList WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Each id adds one argument.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // Seven columns; there are no deletionMark or predefined flags in this table.
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfVal = CursorUtil.getColumnIndexOrThrow(_cursor, "Val");
      final List<ActionsValueList> _result = new ArrayList<ActionsValueList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActionsValueList _item;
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
        final String _tmpRef;
        // ref is kept as a raw String here, unlike the other line tables, which parse ref into a
        // UUID.
        _tmpRef = _cursor.getString(_cursorIndexOfRef);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          // lineNumber stays null when NULL is stored.
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final String _tmpVal;
        _tmpVal = _cursor.getString(_cursorIndexOfVal);
        // ref, lineNumber and Val follow the shared fields in constructor order.
        _item = new ActionsValueList(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpVal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches catalog_accounts rows by id. The rows form a hierarchy through isFolder and parent.
  @Override
  public List<Accounts> getChangedAccounts(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The ids are bound one per placeholder.
    _stringBuilder.append("SELECT * FROM catalog_accounts WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Four ids give four arguments and "in (?,?,?,?)".
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      // isFolder and parent are resolved with the usual catalog columns.
      final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final List<Accounts> _result = new ArrayList<Accounts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Accounts _item;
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
        // isFolder is a nullable flag: NULL stays null, 0 false, anything else true.
        _tmpIsFolder = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmpParent;
        // parent is kept as a String, unlike catalog_rim and catalog_sku, where parent is parsed
        // into a UUID.
        _tmpParent = _cursor.getString(_cursorIndexOfParent);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        // Ten arguments; the four Booleans run together before parent.
        _item = new Accounts(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpIsFolder,_tmpParent,_tmpDescription,_tmpCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads catalog_change_product_or_service_count_reasons rows by id. The table holds only id,
  // isDeleted, description and isCompletelyRemoved, with no timestamps.
  @Override
  public List<ChangeProductOrServiceCountReasons> getChangedChangeReasons(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Built per call with one placeholder per id.
    _stringBuilder.append("SELECT * FROM catalog_change_product_or_service_count_reasons WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the number of ids supplied.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Only four columns are resolved for this compact table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsCompletelyRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompletelyRemoved");
      final List<ChangeProductOrServiceCountReasons> _result = new ArrayList<ChangeProductOrServiceCountReasons>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChangeProductOrServiceCountReasons _item;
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
        // isDeleted is nullable, mapped through an Integer.
        _tmpIsDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpIsCompletelyRemoved;
        final int _tmp_3;
        // isCompletelyRemoved is read without a NULL check into a primitive boolean, so it is
        // always true or false, with 0 meaning false.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCompletelyRemoved);
        _tmpIsCompletelyRemoved = _tmp_3 != 0;
        // The constructor takes the nullable isDeleted and the primitive isCompletelyRemoved in
        // this order.
        _item = new ChangeProductOrServiceCountReasons(_tmpId,_tmpIsDeleted,_tmpDescription,_tmpIsCompletelyRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches document_checkList rows by id. Each holds document flags, a date and number, a project
  // text and a status UUID.
  @Override
  public List<CheckList> getChangedCheckList(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // No literal ids appear in the SQL; each is a bound parameter.
    _stringBuilder.append("SELECT * FROM document_checkList WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement has as many slots as there are ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      // posted, date, number, project and status are located along with the shared fields.
      final int _cursorIndexOfPosted = CursorUtil.getColumnIndexOrThrow(_cursor, "posted");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "project");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<CheckList> _result = new ArrayList<CheckList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckList _item;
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
        final Boolean _tmpPosted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPosted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfPosted);
        }
        // posted is a nullable flag, mapped the same way as deletionMark.
        _tmpPosted = _tmp_4 == null ? null : _tmp_4 != 0;
        final DateTime _tmpDate;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDate);
        // The document date is parsed from text.
        _tmpDate = __roomConverters.stringToDateTime(_tmp_5);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpProject;
        // project is plain text, not a UUID reference.
        _tmpProject = _cursor.getString(_cursorIndexOfProject);
        final UUID _tmpStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        // status is a UUID parsed from text.
        _tmpStatus = __roomConverters.stringToUUID(_tmp_6);
        // Ten arguments in column order; number and project are adjacent Strings.
        _item = new CheckList(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPosted,_tmpDate,_tmpNumber,_tmpProject,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads catalog_clientOptions_listValues rows by id. The row shape (ref, lineNumber, Val)
  // matches getChangedEventOptionsListValues, but on the client table.
  @Override
  public List<ClientOptionsListValues> getChangedClientOptionsListValues(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The table name contains an underscore and mixed case, and it must match the schema exactly.
    _stringBuilder.append("SELECT * FROM catalog_clientOptions_listValues WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // ref, lineNumber and Val are resolved here.
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfVal = CursorUtil.getColumnIndexOrThrow(_cursor, "Val");
      final List<ClientOptionsListValues> _result = new ArrayList<ClientOptionsListValues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClientOptionsListValues _item;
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
        // ref is parsed into a UUID, unlike the String ref in getChangedActionsValueList.
        _tmpRef = __roomConverters.stringToUUID(_tmp_3);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final String _tmpVal;
        _tmpVal = _cursor.getString(_cursorIndexOfVal);
        // Seven arguments in column order.
        _item = new ClientOptionsListValues(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpVal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches catalog_eventOptionsListValues rows by id. These are list values attached to event
  // options, with the same layout as the client list values.
  @Override
  public List<EventOptionsListValues> getChangedEventOptionsListValues(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholders are appended once per id.
    _stringBuilder.append("SELECT * FROM catalog_eventOptionsListValues WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Arguments equal the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // The three line columns are located once, before reading rows.
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfVal = CursorUtil.getColumnIndexOrThrow(_cursor, "Val");
      final List<EventOptionsListValues> _result = new ArrayList<EventOptionsListValues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventOptionsListValues _item;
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
        // ref is read as a UUID reference.
        _tmpRef = __roomConverters.stringToUUID(_tmp_3);
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          // A NULL line number stays null.
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final String _tmpVal;
        _tmpVal = _cursor.getString(_cursorIndexOfVal);
        // Val is passed last, after the line fields.
        _item = new EventOptionsListValues(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpVal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads document_eventServicesMaterials rows by id. Each is a goods or service line of an event,
  // with planned and actual amounts and sums, pricing and marking-related codes.
  @Override
  public List<EventServicesMaterials> getChangedEventServicesMaterials(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the bound ids select rows; everything else in the SQL is fixed.
    _stringBuilder.append("SELECT * FROM document_eventServicesMaterials WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement gets one slot per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Eighteen columns are resolved. Note that ts and the amount columns come before lineNumber
      // and isDeleted in this table.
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
        // sku is the UUID of the goods or service item.
        _tmpSku = __roomConverters.stringToUUID(_tmp_3);
        final BigDecimal _tmpPrice;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_4);
        final BigDecimal _tmpDiscount;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDiscount);
        // price and discount are converted from text to BigDecimal, not read as floating point.
        _tmpDiscount = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpAmountPlan;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAmountPlan);
        _tmpAmountPlan = __roomConverters.stringToBigDecimal(_tmp_6);
        final BigDecimal _tmpSumPlan;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSumPlan);
        // amountPlan and sumPlan are read separately from the fact values. The stored sums are
        // taken as they are, not derived here.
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
        // ts is a UUID reference here, as in the cheque nomenclature table.
        _tmpTs = __roomConverters.stringToUUID(_tmp_10);
        final UUID _tmpOrderId;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfOrderId);
        // orderId is parsed from text into a UUID.
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_11);
        final BigDecimal _tmpPaidSum;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfPaidSum);
        // paidSum is another BigDecimal read from text.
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
        // isDeleted is a nullable flag for this table, read late in the row because of the column
        // order.
        _tmpIsDeleted = _tmp_13 == null ? null : _tmp_13 != 0;
        final UUID _tmpChangeReasonId;
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfChangeReasonId);
        // changeReasonId is a UUID, the kind of id getChangedChangeReasons takes.
        _tmpChangeReasonId = __roomConverters.stringToUUID(_tmp_14);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpCustomsDeclaration;
        _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);
        final String _tmpCountryCode;
        // nomenclatureCode, customsDeclaration and countryCode are plain strings.
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        // Eighteen arguments; long runs of BigDecimals and UUIDs make the order critical.
        _item = new EventServicesMaterials(_tmpId,_tmpRef,_tmpSku,_tmpPrice,_tmpDiscount,_tmpAmountPlan,_tmpSumPlan,_tmpAmountFact,_tmpSumFact,_tmpTs,_tmpOrderId,_tmpPaidSum,_tmpLineNumber,_tmpIsDeleted,_tmpChangeReasonId,_tmpNomenclatureCode,_tmpCustomsDeclaration,_tmpCountryCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches document_eventTypeDepartures rows by id. Each links an event line to a typeDeparture
  // UUID with an active flag.
  @Override
  public List<EventTypeDepartures> getChangedEventTypeDepartures(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each id is bound, never concatenated into the query.
    _stringBuilder.append("SELECT * FROM document_eventTypeDepartures WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      // typeDeparture and active are resolved with the line fields.
      final int _cursorIndexOfTypeDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDeparture");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final List<EventTypeDepartures> _result = new ArrayList<EventTypeDepartures>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventTypeDepartures _item;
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
        final UUID _tmpTypeDeparture;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfTypeDeparture);
        // typeDeparture is a UUID reference read from text.
        _tmpTypeDeparture = __roomConverters.stringToUUID(_tmp_4);
        final Boolean _tmpActive;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
        }
        // active is a nullable flag: NULL stays null, 0 false, any other integer true.
        _tmpActive = _tmp_5 == null ? null : _tmp_5 != 0;
        // Eight arguments in column order.
        _item = new EventTypeDepartures(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpTypeDeparture,_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads goods and services by id from catalog_rim, not from a table named after the entity. The
  // rows carry pricing, VAT, provider and several flags.
  @Override
  public List<GoodsAndServices> getChangedGoodsAndServices(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The table queried is catalog_rim, the same name used for the rim reference in the cheque
    // nomenclature lookup.
    _stringBuilder.append("SELECT * FROM catalog_rim WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // All nineteen columns are resolved once; a missing one throws.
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
      final int _cursorIndexOfIsSocial = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocial");
      final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
      final List<GoodsAndServices> _result = new ArrayList<GoodsAndServices>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsAndServices _item;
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
        // parent is parsed into a UUID here, unlike catalog_accounts, where it is kept as a
        // String.
        _tmpParent = __roomConverters.stringToUUID(_tmp_6);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final BigDecimal _tmpPrice;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfPrice);
        // price is a BigDecimal converted from text.
        _tmpPrice = __roomConverters.stringToBigDecimal(_tmp_7);
        final Boolean _tmpService;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfService)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfService);
        }
        // service is a nullable flag, read with the same three-way mapping.
        _tmpService = _tmp_8 == null ? null : _tmp_8 != 0;
        final UUID _tmpSku;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfSku);
        _tmpSku = __roomConverters.stringToUUID(_tmp_9);
        final UUID _tmpProvider;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfProvider);
        // sku and provider are UUID references, parsed one after the other.
        _tmpProvider = __roomConverters.stringToUUID(_tmp_10);
        final String _tmpUnit;
        // unit stays plain text.
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final UUID _tmpVat;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfVat);
        // vat is a UUID reference.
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
        // favorites, isSocial and isMarked are independent nullable flags.
        _tmpIsMarked = _tmp_14 == null ? null : _tmp_14 != 0;
        // Nineteen arguments; the Booleans and UUIDs cluster, so the order must match the
        // constructor.
        _item = new GoodsAndServices(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpIsFolder,_tmpParent,_tmpDescription,_tmpCode,_tmpPrice,_tmpService,_tmpSku,_tmpProvider,_tmpUnit,_tmpVat,_tmpFavorites,_tmpIsSocial,_tmpIsMarked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches catalog_listOfPayments rows by id. Each has a description and an frNumber.
  @Override
  public List<ListOfPayments> getChangedListOfPayments(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same placeholder-per-id pattern.
    _stringBuilder.append("SELECT * FROM catalog_listOfPayments WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // An empty list gives no arguments and no rows.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // description and frNumber are resolved with the shared fields.
      final int _cursorIndexOfFrNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "frNumber");
      final List<ListOfPayments> _result = new ArrayList<ListOfPayments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ListOfPayments _item;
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
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpFrNumber;
        // frNumber is a primitive int read without an isNull check, so the entity always gets a
        // number.
        _tmpFrNumber = _cursor.getInt(_cursorIndexOfFrNumber);
        // Six arguments, ending with the primitive frNumber.
        _item = new ListOfPayments(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDescription,_tmpFrNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads document_orderPayment rows by id. Each row is a payment line of an order: a ref UUID, a
  // payment type, a sum, a line number and an isDeleted flag, with no timestamps.
  @Override
  public List<OrderPayment> getChangedOrderPayment(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The ids are bound one per placeholder.
    _stringBuilder.append("SELECT * FROM document_orderPayment WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Six columns, in this table's own order, with isDeleted last.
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
        // orderPaymentType is a UUID reference read from text.
        _tmpOrderPaymentType = __roomConverters.stringToUUID(_tmp_3);
        final BigDecimal _tmpSum;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSum);
        // sum is converted to BigDecimal from text.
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
        // Six arguments; ref and orderPaymentType are adjacent UUIDs.
        _item = new OrderPayment(_tmpId,_tmpRef,_tmpOrderPaymentType,_tmpSum,_tmpLineNumber,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches catalog_sku rows by id. It is a hierarchical catalog with isFolder and a UUID parent.
  @Override
  public List<SKU> getChangedSku(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The query selects by bound ids only.
    _stringBuilder.append("SELECT * FROM catalog_sku WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot per id in the pooled statement.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Ten columns are located by name.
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
      final List<SKU> _result = new ArrayList<SKU>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SKU _item;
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
        // isFolder is a nullable flag.
        _tmpIsFolder = _tmp_5 == null ? null : _tmp_5 != 0;
        final UUID _tmpParent;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfParent);
        // parent is a UUID reference to another SKU row, parsed from text.
        _tmpParent = __roomConverters.stringToUUID(_tmp_6);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        // Ten arguments; the four Booleans come before parent.
        _item = new SKU(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpIsFolder,_tmpParent,_tmpDescription,_tmpCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads document_message rows by id. A message holds an isSms flag and its text.
  @Override
  public List<Message> getChangedMessage(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This query writes the column as lowercase id. SQLite treats that the same as the Id used in
    // the other lookups.
    _stringBuilder.append("SELECT * FROM document_message WHERE id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Arguments equal the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // isSms and text are resolved with the shared fields.
      final int _cursorIndexOfIsSms = CursorUtil.getColumnIndexOrThrow(_cursor, "isSms");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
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
        final boolean _tmpIsSms;
        final int _tmp_3;
        // isSms is read as a primitive without a NULL check, so it is always true or false; 0
        // means false.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSms);
        _tmpIsSms = _tmp_3 != 0;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        // Six arguments, ending with the primitive flag and the text.
        _item = new Message(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpIsSms,_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches document_checkListActions rows by id. Each is a check-list line naming an action UUID
  // and a required flag.
  @Override
  public List<CheckListActions> getChangedCheckListActions(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Bound placeholders, one per id.
    _stringBuilder.append("SELECT * FROM document_checkListActions WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // An input of n ids produces n arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      // action and required are resolved here.
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "required");
      final List<CheckListActions> _result = new ArrayList<CheckListActions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckListActions _item;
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
        final UUID _tmpAction;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAction);
        // action is a UUID reference, the kind of id getChangedActions takes.
        _tmpAction = __roomConverters.stringToUUID(_tmp_4);
        final Boolean _tmpRequired;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfRequired);
        }
        // required is a nullable flag, so it can be unknown as well as true or false.
        _tmpRequired = _tmp_5 == null ? null : _tmp_5 != 0;
        // Eight arguments in column order.
        _item = new CheckListActions(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpAction,_tmpRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads document_order rows by id. The row is short: status, number, description and three
  // flags, with no timestamps.
  @Override
  public List<Order> getChangedOrder(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The ids are bound as text parameters.
    _stringBuilder.append("SELECT * FROM document_order WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Seven columns; status comes straight after id in this table.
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
        // status is a UUID reference parsed from text.
        _tmpStatus = __roomConverters.stringToUUID(_tmp_2);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_3;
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
        // isSocial is a nullable flag, mapped like isDeleted and deletionMark.
        _tmpIsSocial = _tmp_5 == null ? null : _tmp_5 != 0;
        // Seven arguments; the three Booleans close the list in this order.
        _item = new Order(_tmpId,_tmpStatus,_tmpNumber,_tmpDescription,_tmpIsDeleted,_tmpDeletionMark,_tmpIsSocial);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches document_eventCheckList rows by id. Each line ties an event to a check-list action,
  // with a result text, an action type and a require flag.
  @Override
  public List<EventCheckList> getChangedEventCheckList(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholders are appended per id.
    _stringBuilder.append("SELECT * FROM document_eventCheckList WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineNumber");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      // checkListRef, result, actionType and require are resolved with the line fields.
      final int _cursorIndexOfCheckListRef = CursorUtil.getColumnIndexOrThrow(_cursor, "checkListRef");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfRequire = CursorUtil.getColumnIndexOrThrow(_cursor, "require");
      final List<EventCheckList> _result = new ArrayList<EventCheckList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventCheckList _item;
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
        final UUID _tmpAction;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAction);
        // action is parsed into a UUID.
        _tmpAction = __roomConverters.stringToUUID(_tmp_4);
        final UUID _tmpCheckListRef;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCheckListRef);
        // checkListRef is a separate UUID, read and passed on its own.
        _tmpCheckListRef = __roomConverters.stringToUUID(_tmp_5);
        final String _tmpResult;
        // result is free text stored on the line.
        _tmpResult = _cursor.getString(_cursorIndexOfResult);
        final UUID _tmpActionType;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfActionType);
        // actionType is a UUID here, while getChangedActions reads actionType as a String.
        _tmpActionType = __roomConverters.stringToUUID(_tmp_6);
        final Boolean _tmpRequire;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRequire)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfRequire);
        }
        // require is a nullable flag.
        _tmpRequire = _tmp_7 == null ? null : _tmp_7 != 0;
        // Eleven arguments; action, checkListRef and actionType are UUIDs, with result in between.
        _item = new EventCheckList(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpAction,_tmpCheckListRef,_tmpResult,_tmpActionType,_tmpRequire);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads document_eventServicesMaterials_marking rows by id. Each marking belongs to a
  // services-materials line and holds codes and two flags.
  @Override
  public List<EventServicesMaterialsMarking> getEventServicesMaterialsMarking(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each id fills one placeholder.
    _stringBuilder.append("SELECT * FROM document_eventServicesMaterials_marking WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count is the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Seven columns, with no timestamps in this table.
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
        // servicesMaterialsId is the UUID of the owning line.
        _tmpServicesMaterialsId = __roomConverters.stringToUUID(_tmp_2);
        final String _tmpGtin;
        _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        final String _tmpNomenclatureCode;
        _tmpNomenclatureCode = _cursor.getString(_cursorIndexOfNomenclatureCode);
        final String _tmpScanNomenclatureCode;
        // gtin, nomenclatureCode and scanNomenclatureCode are plain strings, passed through
        // unchanged.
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
        // isScanned is a nullable flag, read separately from isDeleted.
        _tmpIsScanned = _tmp_4 == null ? null : _tmp_4 != 0;
        // Seven arguments; the three Strings are adjacent and must stay in order.
        _item = new EventServicesMaterialsMarking(_tmpId,_tmpServicesMaterialsId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted,_tmpIsScanned);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches document_correction_order_photos rows by id. Each links an order, a photo and a
  // correction reason by UUID.
  @Override
  public List<CorrectionOrderPhotos> getCorrectionOrderPhotos(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The ids are bound, never inlined.
    _stringBuilder.append("SELECT * FROM document_correction_order_photos WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Five columns, resolved once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfCorrectionReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "correctionReasonId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<CorrectionOrderPhotos> _result = new ArrayList<CorrectionOrderPhotos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CorrectionOrderPhotos _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpOrderId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfOrderId);
        _tmpOrderId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpPhotoId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPhotoId);
        // photoId is a UUID read from text.
        _tmpPhotoId = __roomConverters.stringToUUID(_tmp_3);
        final UUID _tmpCorrectionReasonId;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCorrectionReasonId);
        // correctionReasonId is the kind of id getOrderCorrectionReasons takes.
        _tmpCorrectionReasonId = __roomConverters.stringToUUID(_tmp_4);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_5 == null ? null : _tmp_5 != 0;
        // orderId, photoId and correctionReasonId are three UUIDs in a row, so their order is
        // significant.
        _item = new CorrectionOrderPhotos(_tmpId,_tmpOrderId,_tmpPhotoId,_tmpCorrectionReasonId,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads document_chequeNomenclature_marking rows by id. Each marking belongs to a cheque line
  // and holds codes and an isDeleted flag.
  @Override
  public List<ChequeNomenclatureMarking> getChequeNomenclatureMarking(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same bound IN list as the other lookups.
    _stringBuilder.append("SELECT * FROM document_chequeNomenclature_marking WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Six columns are located by name.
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
        // chequeNomenclatureId is the UUID of the owning cheque line.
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
        // isDeleted is the only flag here, and it is nullable.
        _tmpIsDeleted = _tmp_3 == null ? null : _tmp_3 != 0;
        // Six arguments; gtin and the two code Strings are adjacent.
        _item = new ChequeNomenclatureMarking(_tmpId,_tmpChequeNomenclatureId,_tmpGtin,_tmpNomenclatureCode,_tmpScanNomenclatureCode,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches catalog_order_correction_reasons rows by id: just id, description and isDeleted.
  @Override
  public List<OrderCorrectionReasons> getOrderCorrectionReasons(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The ids are bound as parameters.
    _stringBuilder.append("SELECT * FROM catalog_order_correction_reasons WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // An empty list yields zero arguments and an empty result.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Three columns, resolved once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<OrderCorrectionReasons> _result = new ArrayList<OrderCorrectionReasons>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderCorrectionReasons _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final String _tmpDescription;
        // description is passed through as text.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Boolean _tmpIsDeleted;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_2 == null ? null : _tmp_2 != 0;
        // Three arguments in column order.
        _item = new OrderCorrectionReasons(_tmpId,_tmpDescription,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes the given journal rows, matching each by its numeric id. Rows whose id is null or no
  // longer present change nothing, and an empty list runs an empty transaction.
  @Override
  public void deleteChangedEntities(final List<ChangedEntities> changedEntities) {
    // The suspending-transaction check runs before the transaction starts.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    // All deletes share one transaction, so either every listed row is removed or, if one fails,
    // none are.
    __db.beginTransaction();
    try {
      // The adapter binds and runs its DELETE once per element.
      _total +=__deletionAdapterOfChangedEntities.handleMultiple(changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful, which is skipped on an exception, this rolls back every
      // delete in the batch.
      __db.endTransaction();
    }
  }

  // Reads document_cash_balance_status_history rows by id. Each records a route's status and cash
  // amount at a time.
  @Override
  public List<CashBalanceStatusHistory> getCashBalanceHistoryChanges(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per id in the IN list.
    _stringBuilder.append("SELECT * FROM document_cash_balance_status_history WHERE Id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Five columns, with no timestamps or flags.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCashAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashAmount");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final List<CashBalanceStatusHistory> _result = new ArrayList<CashBalanceStatusHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashBalanceStatusHistory _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final UUID _tmpRouteId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRouteId);
        _tmpRouteId = __roomConverters.stringToUUID(_tmp_2);
        final UUID _tmpStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        // routeId and status are UUID references, parsed one after the other.
        _tmpStatus = __roomConverters.stringToUUID(_tmp_3);
        final BigDecimal _tmpCashAmount;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCashAmount);
        // cashAmount is converted from text to BigDecimal.
        _tmpCashAmount = __roomConverters.stringToBigDecimal(_tmp_4);
        final DateTime _tmpDateTime;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDateTime);
        // dateTime is parsed from text into a DateTime.
        _tmpDateTime = __roomConverters.stringToDateTime(_tmp_5);
        // Five arguments; routeId and status are adjacent UUIDs.
        _item = new CashBalanceStatusHistory(_tmpId,_tmpRouteId,_tmpStatus,_tmpCashAmount,_tmpDateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches catalog_client rows by id. A client has coordinates, an address, a contractor, an INN
  // and passport data, next to the catalog fields.
  @Override
  public List<Client> getChangedClients(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column is written lowercase here; SQLite resolves it to the same column as Id.
    _stringBuilder.append("SELECT * FROM catalog_client WHERE id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Fourteen columns are resolved once.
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
      final int _cursorIndexOfClientINN = CursorUtil.getColumnIndexOrThrow(_cursor, "clientINN");
      final int _cursorIndexOfPassportData = CursorUtil.getColumnIndexOrThrow(_cursor, "passportData");
      final List<Client> _result = new ArrayList<Client>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Client _item;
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
        // predefined is a nullable flag like deletionMark.
        _tmpPredefined = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final BigDecimal _tmpLatitude;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfLatitude);
        // latitude and longitude go through the BigDecimal converter.
        _tmpLatitude = __roomConverters.stringToBigDecimal(_tmp_5);
        final BigDecimal _tmpLongitude;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfLongitude);
        _tmpLongitude = __roomConverters.stringToBigDecimal(_tmp_6);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpContractor;
        // contractor, clientINN and passportData are stored and returned as text.
        _tmpContractor = _cursor.getString(_cursorIndexOfContractor);
        final String _tmpClientINN;
        _tmpClientINN = _cursor.getString(_cursorIndexOfClientINN);
        final String _tmpPassportData;
        _tmpPassportData = _cursor.getString(_cursorIndexOfPassportData);
        // Fourteen arguments; there is a long run of Strings after the coordinates.
        _item = new Client(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpDescription,_tmpCode,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpContractor,_tmpClientINN,_tmpPassportData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads catalog_contacts rows by id. A contact holds a position, a phone and an email, all as
  // text.
  @Override
  public List<Contacts> getChangedContacts(final List<UUID> changedEntitiesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The ids fill the lowercase id IN list by binding.
    _stringBuilder.append("SELECT * FROM catalog_contacts WHERE id in (");
    final int _inputSize = changedEntitiesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (UUID _item : changedEntitiesId) {
      final String _tmp = __roomConverters.uuidToString(_item);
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
      // Eleven columns are located once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfKeyFieldTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "keyFieldTimestamp");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDeletionMark = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionMark");
      final int _cursorIndexOfPredefined = CursorUtil.getColumnIndexOrThrow(_cursor, "predefined");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final List<Contacts> _result = new ArrayList<Contacts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contacts _item;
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
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpPosition;
        // position is a String here, while catalog_user stores position as a UUID.
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        // Eleven arguments; position, tel and email close the list and must keep this order.
        _item = new Contacts(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpDescription,_tmpCode,_tmpPosition,_tmpTel,_tmpEmail);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
