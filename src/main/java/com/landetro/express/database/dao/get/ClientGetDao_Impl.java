/*
 * Reads clients, their contacts and contact links from a Room-managed SQLite database and maps
 * each result row into core entity objects. Each method builds its SQL text, acquires a pooled
 * RoomSQLiteQuery sized to its number of placeholders, and binds every UUID argument as a string
 * produced by the shared RoomConverters, or as NULL when the converter returns null. Rows are read
 * by column alias through DBUtil.query and CursorUtil, turned into entities, and the cursor is
 * closed in a finally block. The synchronous methods also release their statement there. The one
 * reactive method instead returns a Flowable that reruns a kept statement whenever one of its
 * source tables changes.
 */
package com.landetro.express.database.dao.get;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.landetro.express.core.entities.catalog.ClientContacts;
import com.landetro.express.core.entities.catalog.ClientData;
import com.landetro.express.core.entities.catalog.Contacts;
import com.landetro.express.core.entities.client.ClientInformationShort;
import com.landetro.express.database.converter.RoomConverters;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Implements ClientGetDao over a single RoomDatabase. Every synchronous method runs on the calling
 * thread and first checks that it is not being called from inside a suspending transaction. Only
 * getClientsFlowable defers its work to a subscription.
 */
@SuppressWarnings("unchecked")
public final class ClientGetDao_Impl implements ClientGetDao {
  /**
   * Database handle used to run every query here. getClientsFlowable also passes it to RxRoom so
   * that changes to the observed tables are detected through it.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance shared by all methods. It turns UUID arguments into bound strings and
   * turns column text back into UUID and BigDecimal values.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  /**
   * Only stores the database. No query is prepared or run until a method is called.
   */
  public ClientGetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Emits the clients of the events assigned to the given user, sorted by description, and emits
   * again after writes to any of the four listed tables. The CTE keeps distinct event.client
   * values where userMa matches, DeletionMark and isDeleted are 0, and the status name is not
   * OnHarmonization. Because the status table is LEFT JOINed, an event with no matching status row
   * has a NULL name; the NOT comparisons then evaluate to NULL, so such an event is dropped. The
   * client row itself must exist, because of the INNER JOIN.
   */
  @Override
  public Flowable<List<ClientInformationShort>> getClientsFlowable(final UUID id) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("WITH clients_in_orders(client) AS (\n");
    _stringBuilder.append("    SELECT DISTINCT\n");
    _stringBuilder.append("            event.client\n");
    _stringBuilder.append("    FROM\n");
    _stringBuilder.append("      document_event AS event\n");
    _stringBuilder.append("    LEFT JOIN enum_statusImportance\n");
    _stringBuilder.append("        ON event.importance = enum_statusImportance.Id\n");
    _stringBuilder.append("    LEFT JOIN enum_statusyEvents\n");
    _stringBuilder.append("        ON event.status = enum_statusyEvents.id\n");
    _stringBuilder.append("    WHERE\n");
    _stringBuilder.append("      event.userMa = ?\n");
    _stringBuilder.append("      AND event.DeletionMark = 0\n");
    _stringBuilder.append("      AND event.isDeleted = 0\n");
    // Window rule: if today starts at 00:00, startDatePlan must lie between seven days before that
    // midnight and seven days after it, inclusive. SQLite's 'now' is UTC, so the day boundaries
    // are UTC midnights, and the comparisons are made on text.
    _stringBuilder.append("      AND NOT (enum_statusyEvents.name = 'OnHarmonization')\n");
    _stringBuilder.append("      AND (event.startDatePlan BETWEEN DATETIME('now', 'start of day', '-7 day') AND DATETIME('now', 'start of day',\n");
    _stringBuilder.append("                                                                                              '+7 day')\n");
    _stringBuilder.append("           AND (Datetime(event.actualEndDate)\n");
    // An event that passes the window is kept either if it actually ended today, or if its status
    // is not one of the six listed names. The upper bound is a date-only string, so with text
    // comparison an end of exactly tomorrow 00:00:00 sorts above it and falls outside.
    _stringBuilder.append("                BETWEEN datetime('now', 'start of day') AND date('now', 'start of day', '+1 day')\n");
    _stringBuilder.append("                OR NOT (enum_statusyEvents.name IN\n");
    _stringBuilder.append("                        ('Done', 'Cancel', 'DoneWithTrouble', 'Close', 'NotDone',\n");
    _stringBuilder.append("                         'OnTheApprovalOf'))))\n");
    _stringBuilder.append(")\n");
    _stringBuilder.append("SELECT\n");
    _stringBuilder.append("    client.id               AS id,\n");
    _stringBuilder.append("    client.description      AS description,\n");
    _stringBuilder.append("    client.address          AS address,\n");
    _stringBuilder.append("    client.latitude         AS latitude,\n");
    _stringBuilder.append("    client.longitude        AS longitude,\n");
    _stringBuilder.append("    clientINN               AS clientINN,\n");
    _stringBuilder.append("    client.passportData     AS passportData\n");
    _stringBuilder.append("FROM clients_in_orders AS clients_in_orders\n");
    _stringBuilder.append("INNER JOIN catalog_client AS client\n");
    _stringBuilder.append("    ON clients_in_orders.client = client.Id\n");
    _stringBuilder.append("ORDER BY\n");
    _stringBuilder.append("    description\n");
    _stringBuilder.append("");
    final String _sql = _stringBuilder.toString();
    // The argument count of 1 matches the single placeholder, which is userMa.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Since userMa = NULL is never true in SQL, the Flowable then
    // emits empty lists.
    final String _tmpId = __roomConverters.uuidToString(id);
    if (_tmpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpId);
    }
    // The second argument, false, means the query is not wrapped in a transaction. The callable
    // below runs once per subscription and again after each invalidation of document_event,
    // enum_statusImportance, enum_statusyEvents or catalog_client, and it reuses the same bound
    // statement on every run.
    return RxRoom.createFlowable(__db, false, new String[]{"document_event","enum_statusImportance","enum_statusyEvents","catalog_client"}, new Callable<List<ClientInformationShort>>() {
      @Override
      public List<ClientInformationShort> call() throws Exception {
        // Runs the statement bound once above. No cancellation signal is passed, so a run cannot
        // be interrupted midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by alias on each run. A missing alias throws, so the aliases in
          // the SELECT list and these names must stay in step.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfClientINN = CursorUtil.getColumnIndexOrThrow(_cursor, "clientINN");
          final int _cursorIndexOfPassportData = CursorUtil.getColumnIndexOrThrow(_cursor, "passportData");
          // Sized to the row count. When no client matches, an empty list is emitted, never null.
          final List<ClientInformationShort> _result = new ArrayList<>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClientInformationShort _item;
            final UUID _tmpId_1;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfId);
            // The id arrives as text and is parsed back into a UUID by the shared converter.
            _tmpId_1 = __roomConverters.stringToUUID(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final BigDecimal _tmpLatitude;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLatitude);
            // Latitude and longitude are read as text and converted to BigDecimal by the
            // converter, not read as floating-point numbers.
            _tmpLatitude = __roomConverters.stringToBigDecimal(_tmp_1);
            final BigDecimal _tmpLongitude;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLongitude);
            _tmpLongitude = __roomConverters.stringToBigDecimal(_tmp_2);
            final String _tmpClientINN;
            _tmpClientINN = _cursor.getString(_cursorIndexOfClientINN);
            final String _tmpPassportData;
            _tmpPassportData = _cursor.getString(_cursorIndexOfPassportData);
            // The arguments follow the order of the ClientInformationShort constructor: id,
            // description, address, latitude, longitude, clientINN, passportData.
            _item = new ClientInformationShort(_tmpId_1,_tmpDescription,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientINN,_tmpPassportData);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays acquired so that the
          // next emission can run it again.
          _cursor.close();
        }
      }

      // Releases the shared statement back to Room's pool once this callable object is finalized,
      // which is after the Flowable no longer references it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one client by id. Returns null when no catalog_client row has that id, or when the id
   * is null, since id = NULL never matches.
   */
  @Override
  public ClientInformationShort getClientByClientId(final UUID id) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("SELECT\n");
    _stringBuilder.append("    client.id               AS id,\n");
    _stringBuilder.append("    client.description      AS description,\n");
    _stringBuilder.append("    client.address          AS address,\n");
    _stringBuilder.append("    client.latitude         AS latitude,\n");
    _stringBuilder.append("    client.longitude        AS longitude,\n");
    _stringBuilder.append("    client.clientINN        AS clientINN,\n");
    _stringBuilder.append("    client.passportData     AS passportData\n");
    _stringBuilder.append("FROM catalog_client AS client\n");
    _stringBuilder.append("WHERE client.id = ?\n");
    _stringBuilder.append("");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmpId = __roomConverters.uuidToString(id);
    if (_tmpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpId);
    }
    // Throws if the call is made inside a suspending transaction, because this blocking query
    // would run on a different connection from that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every alias must be present in the result. CursorUtil throws if one is missing, even when
      // no row is returned.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfClientINN = CursorUtil.getColumnIndexOrThrow(_cursor, "clientINN");
      final int _cursorIndexOfPassportData = CursorUtil.getColumnIndexOrThrow(_cursor, "passportData");
      final ClientInformationShort _result;
      // Only the first row is mapped. If several rows shared the id, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        final UUID _tmpId_1;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId_1 = __roomConverters.stringToUUID(_tmp);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final BigDecimal _tmpLatitude;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLatitude);
        // The coordinates are text in the cursor and are converted to BigDecimal, as in the list
        // query.
        _tmpLatitude = __roomConverters.stringToBigDecimal(_tmp_1);
        final BigDecimal _tmpLongitude;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLongitude);
        _tmpLongitude = __roomConverters.stringToBigDecimal(_tmp_2);
        final String _tmpClientINN;
        _tmpClientINN = _cursor.getString(_cursorIndexOfClientINN);
        final String _tmpPassportData;
        _tmpPassportData = _cursor.getString(_cursorIndexOfPassportData);
        _result = new ClientInformationShort(_tmpId_1,_tmpDescription,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientINN,_tmpPassportData);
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
   * Returns the contacts linked to a client through catalog_clientContacts, where ref holds the
   * client id. Only link rows with isDeleted = 0 are kept, so a link whose isDeleted is NULL is
   * excluded as well. The contact rows are not filtered; their own isDeleted and deletionMark
   * values are returned for the caller to check. There is no ORDER BY, so the order of the list is
   * not fixed.
   */
  @Override
  public List<Contacts> getContactsByClientId(final UUID id) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("SELECT\n");
    _stringBuilder.append("    contacts.id                 AS id,\n");
    _stringBuilder.append("    contacts.timestamp          AS timestamp,\n");
    _stringBuilder.append("    contacts.keyFieldTimestamp  AS keyFieldTimestamp,\n");
    _stringBuilder.append("    contacts.isDeleted          AS isDeleted,\n");
    _stringBuilder.append("    contacts.deletionMark       AS deletionMark,\n");
    _stringBuilder.append("    contacts.predefined         AS predefined,\n");
    _stringBuilder.append("    contacts.Description        AS description,\n");
    _stringBuilder.append("    contacts.code               AS code,\n");
    _stringBuilder.append("    contacts.position           AS position,\n");
    _stringBuilder.append("    contacts.tel                AS tel,\n");
    _stringBuilder.append("    contacts.email              AS email\n");
    _stringBuilder.append("FROM\n");
    _stringBuilder.append("    catalog_clientContacts AS client_contacts\n");
    _stringBuilder.append("INNER JOIN\n");
    _stringBuilder.append("    catalog_contacts AS contacts\n");
    // The INNER JOIN drops links whose contact id has no catalog_contacts row.
    _stringBuilder.append("    ON client_contacts.contact = contacts.id\n");
    _stringBuilder.append("WHERE\n");
    _stringBuilder.append("    client_contacts.ref = ?\n");
    _stringBuilder.append("    AND client_contacts.isDeleted = 0\n");
    _stringBuilder.append("");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmpId = __roomConverters.uuidToString(id);
    if (_tmpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpId);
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
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      // Returns an empty list, not null, when the client has no live links or the id is null.
      final List<Contacts> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contacts _item;
        final UUID _tmpId_1;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId_1 = __roomConverters.stringToUUID(_tmp);
        final Long _tmpTimestamp;
        // isNull is checked before getLong so that a NULL timestamp stays null instead of being
        // read as 0.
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
        // Integer-to-Boolean mapping: NULL gives null, 0 gives false, and any other value, such as
        // 1 or 2, gives true.
        _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpDeletionMark;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletionMark)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDeletionMark);
        }
        _tmpDeletionMark = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpPredefined;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPredefined)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPredefined);
        }
        _tmpPredefined = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        // The arguments follow the order of the Contacts constructor. The three Booleans and two
        // Longs may each be null.
        _item = new Contacts(_tmpId_1,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpDescription,_tmpCode,_tmpPosition,_tmpTel,_tmpEmail);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one contact by its own id, with no check of its deletion flags. Returns null when no
   * row matches or the id is null.
   */
  @Override
  public Contacts getContactByContactId(final UUID id) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("SELECT\n");
    _stringBuilder.append("    contacts.id                 AS id,\n");
    _stringBuilder.append("    contacts.timestamp          AS timestamp,\n");
    _stringBuilder.append("    contacts.keyFieldTimestamp  AS keyFieldTimestamp,\n");
    _stringBuilder.append("    contacts.isDeleted          AS isDeleted,\n");
    _stringBuilder.append("    contacts.deletionMark       AS deletionMark,\n");
    _stringBuilder.append("    contacts.predefined         AS predefined,\n");
    _stringBuilder.append("    contacts.Description        AS description,\n");
    _stringBuilder.append("    contacts.code               AS code,\n");
    _stringBuilder.append("    contacts.position           AS position,\n");
    _stringBuilder.append("    contacts.tel                AS tel,\n");
    _stringBuilder.append("    contacts.email              AS email\n");
    _stringBuilder.append("FROM\n");
    _stringBuilder.append("    catalog_contacts AS contacts\n");
    _stringBuilder.append("WHERE\n");
    _stringBuilder.append("    contacts.id = ?\n");
    _stringBuilder.append("");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmpId = __roomConverters.uuidToString(id);
    if (_tmpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpId);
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
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final Contacts _result;
      // Only the first row is read. With an id that matches no row, moveToFirst is false and the
      // result is null.
      if(_cursor.moveToFirst()) {
        final UUID _tmpId_1;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId_1 = __roomConverters.stringToUUID(_tmp);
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
        // The same tri-state rule applies: a NULL column gives a null Boolean, otherwise a nonzero
        // value gives true.
        _tmpIsDeleted = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpDeletionMark;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeletionMark)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDeletionMark);
        }
        _tmpDeletionMark = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpPredefined;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPredefined)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPredefined);
        }
        _tmpPredefined = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result = new Contacts(_tmpId_1,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPredefined,_tmpDescription,_tmpCode,_tmpPosition,_tmpTel,_tmpEmail);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement is returned to the pool. Both happen even
      // if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every link row that ties this client to this contact. Deleted link rows are not
   * filtered out here, so the caller sees their isDeleted flag. The result is a list because the
   * query does not enforce a single link per pair. If either argument is null, that comparison
   * never matches and the list is empty.
   */
  @Override
  public List<ClientContacts> getClientContactsByClientIdContactId(final UUID clientId,
      final UUID contactId) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("SELECT\n");
    _stringBuilder.append("    client_contacts.id                  AS id,\n");
    _stringBuilder.append("    client_contacts.timestamp           AS timestamp,\n");
    _stringBuilder.append("    client_contacts.keyFieldTimestamp   AS keyFieldTimestamp,\n");
    _stringBuilder.append("    client_contacts.isDeleted           AS isDeleted,\n");
    _stringBuilder.append("    client_contacts.ref                 AS ref,\n");
    _stringBuilder.append("    client_contacts.lineNumber          AS lineNumber,\n");
    _stringBuilder.append("    client_contacts.contact             AS contact,\n");
    _stringBuilder.append("    client_contacts.actual              AS actual\n");
    _stringBuilder.append("FROM\n");
    _stringBuilder.append("    catalog_clientContacts AS client_contacts\n");
    _stringBuilder.append("WHERE\n");
    _stringBuilder.append("    client_contacts.ref = ?\n");
    _stringBuilder.append("    AND client_contacts.contact = ?\n");
    _stringBuilder.append("");
    final String _sql = _stringBuilder.toString();
    // Two placeholders are used: the first is ref, which is the client, and the second is contact.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmpId = __roomConverters.uuidToString(clientId);
    if (_tmpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpId);
    }
    // Resets the index so that contactId binds to the second placeholder. Swapping the two
    // bindings would match ref against the contact id.
    _argIndex = 2;
    final String _tmpId_1 = __roomConverters.uuidToString(contactId);
    if (_tmpId_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpId_1);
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
      final int _cursorIndexOfActual = CursorUtil.getColumnIndexOrThrow(_cursor, "actual");
      final List<ClientContacts> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClientContacts _item;
        final UUID _tmpId_2;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        _tmpId_2 = __roomConverters.stringToUUID(_tmp);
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
        final UUID _tmpRef;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRef);
        _tmpRef = __roomConverters.stringToUUID(_tmp_2);
        // lineNumber is nullable. isNull is checked first so that NULL is not read as 0.
        final Integer _tmpLineNumber;
        if (_cursor.isNull(_cursorIndexOfLineNumber)) {
          _tmpLineNumber = null;
        } else {
          _tmpLineNumber = _cursor.getInt(_cursorIndexOfLineNumber);
        }
        final UUID _tmpContact;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContact);
        _tmpContact = __roomConverters.stringToUUID(_tmp_3);
        final Boolean _tmpActual;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfActual)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfActual);
        }
        _tmpActual = _tmp_4 == null ? null : _tmp_4 != 0;
        // The arguments follow the order of the ClientContacts constructor. ref and contact are
        // UUIDs parsed from text.
        _item = new ClientContacts(_tmpId_2,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpRef,_tmpLineNumber,_tmpContact,_tmpActual);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the event's address as text. The event's additional address comes first; if it is
   * missing, the client's address is used; if that is missing too, an empty string is returned.
   * For example, with no additional-address row but a client address, the client address is
   * returned; with neither, the result is an empty string. null is returned only when no event has
   * this id.
   */
  @Override
  public String getClientAddressByOrderId(final UUID eventId) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("SELECT ifnull(additional_addresses.address, ifnull(client.address, '')) AS clientAddress\n");
    _stringBuilder.append("FROM document_event as event\n");
    _stringBuilder.append("       LEFT JOIN catalog_client as client on event.client = client.id\n");
    // Both joins are LEFT, so an event whose client or address reference points nowhere still
    // yields a row instead of being dropped.
    _stringBuilder.append("       LEFT JOIN catalog_clientAdditionalAddresses as additional_addresses on event.address = additional_addresses.id\n");
    _stringBuilder.append("WHERE event.id = ?\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmpId = __roomConverters.uuidToString(eventId);
    if (_tmpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The single selected column is read by position 0, not by its clientAddress alias.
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
   * Returns the name, clientINN and passportData of the client attached to an event. Because of
   * the INNER JOIN, null is returned both when the event is missing and when its client id has no
   * catalog_client row.
   */
  @Override
  public ClientData getClientDataByEventId(final UUID eventId) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("SELECT\n");
    _stringBuilder.append("    client.description AS clientName,\n");
    _stringBuilder.append("    client.clientINN AS clientINN,\n");
    _stringBuilder.append("    client.passportData AS passportData\n");
    _stringBuilder.append("FROM document_event as event\n");
    _stringBuilder.append("       INNER JOIN catalog_client as client on event.client = client.id\n");
    _stringBuilder.append("WHERE event.id = ?\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmpId = __roomConverters.uuidToString(eventId);
    if (_tmpId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The aliases clientName, clientINN and passportData must match the SELECT list. A mismatch
      // throws here before any row is read.
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfClientINN = CursorUtil.getColumnIndexOrThrow(_cursor, "clientINN");
      final int _cursorIndexOfPassportData = CursorUtil.getColumnIndexOrThrow(_cursor, "passportData");
      final ClientData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final String _tmpClientINN;
        _tmpClientINN = _cursor.getString(_cursorIndexOfClientINN);
        final String _tmpPassportData;
        _tmpPassportData = _cursor.getString(_cursorIndexOfPassportData);
        // The arguments follow the order of the ClientData constructor: name, then clientINN, then
        // passportData. Each one may be null if its column is NULL.
        _result = new ClientData(_tmpClientName,_tmpClientINN,_tmpPassportData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
