/*
 * Writes order-related records (events, event history, routes, route status history, correction
 * photos, marking rows, checklists) and change-log rows into a SQLite database through Room. The
 * constructor builds one insertion or update adapter per table. Each adapter pairs a fixed SQL
 * statement with a bind method that copies entity fields into positional parameters, using
 * RoomConverters for UUID, date-time and BigDecimal values. The single-purpose DAO methods each
 * run one adapter call inside a transaction on the shared database. The methods ending in
 * InTransaction wrap the superclass implementation in a transaction of their own, so the writes it
 * issues commit or roll back as one unit.
 */
package com.landetro.express.database.dao.set;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.dbo.ChangedEntities;
import com.landetro.express.database.entities.documents.CorrectionOrderPhotos;
import com.landetro.express.database.entities.documents.Event;
import com.landetro.express.database.entities.documents.EventCheckList;
import com.landetro.express.database.entities.documents.EventHistory;
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking;
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarkingScanned;
import com.landetro.express.database.entities.documents.Route;
import com.landetro.express.database.entities.documents.RouteStatusHistory;

import java.util.List;
import java.util.UUID;

/**
 * The abstract OrderSetDao supplies the method signatures and the bodies of the InTransaction
 * helpers; this class adds the SQL for the plain methods and the transaction around each helper.
 */
@SuppressWarnings("unchecked")
public final class OrderSetDao_Impl extends OrderSetDao {
  /**
   * Shared database handle. Every method begins and ends its transaction on it, and all nine
   * adapters are built with it, so their statements run against this same database.
   */
  private final RoomDatabase __db;

  /**
   * Change-log writer using INSERT OR REPLACE. The single-row and list save methods both use it,
   * so both follow the same conflict rule.
   */
  private final EntityInsertionAdapter<ChangedEntities> __insertionAdapterOfChangedEntities;

  /**
   * Used only by insertEventHistory. It replaces a row that has the same key instead of failing.
   */
  private final EntityInsertionAdapter<EventHistory> __insertionAdapterOfEventHistory;

  /**
   * Inserts routes with OR FAIL, so inserting a route twice with the same key raises an error
   * instead of overwriting the first.
   */
  private final EntityInsertionAdapter<Route> __insertionAdapterOfRoute;

  private final EntityInsertionAdapter<RouteStatusHistory> __insertionAdapterOfRouteStatusHistory;

  /**
   * Inserts correction photos with OR FAIL; insertCorrectionOrderPhoto feeds it a whole list at
   * once.
   */
  private final EntityInsertionAdapter<CorrectionOrderPhotos> __insertionAdapterOfCorrectionOrderPhotos;

  /**
   * The one adapter here with OR ABORT; its target table is also the one the marking update
   * adapter writes.
   */
  private final EntityInsertionAdapter<EventServicesMaterialsMarking> __insertionAdapterOfEventServicesMaterialsMarking;

  /**
   * Update adapters return the number of affected rows, but every caller in this class ignores
   * that count. An update whose id matches no row therefore passes silently.
   */
  private final EntityDeletionOrUpdateAdapter<Event> __updateAdapterOfEvent;

  private final EntityDeletionOrUpdateAdapter<EventServicesMaterialsMarkingScanned> __updateAdapterOfEventServicesMaterialsMarkingScanned;

  private final EntityDeletionOrUpdateAdapter<EventCheckList> __updateAdapterOfEventCheckList;

  /**
   * A single converter instance serves every bind method. Whenever it returns null, the bind
   * method binds SQL NULL at that position.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  /**
   * The constructor only builds adapters; no SQL runs until a DAO method calls insert, handle or
   * handleMultiple.
   */
  public OrderSetDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChangedEntities = new EntityInsertionAdapter<ChangedEntities>(__db) {
      @Override
      public String createQuery() {
        // Four columns and four placeholders. bind must fill positions 1 to 4 in this order, so
        // adding a column means editing both the statement and bind. On a key conflict, the old
        // row is deleted and the new one is inserted.
        return "INSERT OR REPLACE INTO `changed_entities` (`id`,`changedEntityId`,`tableName`,`dateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangedEntities value) {
        // A null Long id is bound as SQL NULL; otherwise the id is unboxed and bound as a 64-bit
        // integer.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp;
        // The UUID becomes text through the converter, and position 2 gets that text or NULL.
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
        // The date-time is stored as the converter's string form, so the column holds text, not a
        // numeric timestamp.
        _tmp_1 = __roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfEventHistory = new EntityInsertionAdapter<EventHistory>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders, filled by bind in column order: id at 1 through userMa at 10.
        return "INSERT OR REPLACE INTO `document_eventHistory` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`date`,`status`,`event`,`author`,`userMa`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventHistory value) {
        final String _tmp;
        // The primary key is a UUID stored as text. The replace rule matches on that text, so two
        // entities with the same UUID end up as one row.
        _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Both timestamps are nullable Longs; a null one gives NULL, and any other value is bound
        // as an integer.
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
        final Integer _tmp_1;
        // Nullable Booleans map to three states: TRUE to 1, FALSE to 0 and null to SQL NULL. Most
        // Boolean columns in this file follow this pattern.
        if (value.isDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final int _tmp_2;
        // deletionMark has no null branch, unlike isDeleted above. It is always bound as 1 or 0,
        // so this adapter never writes NULL to column 5.
        _tmp_2 = value.getDeletionMark() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final String _tmp_3;
        _tmp_3 = __roomConverters.dateTimeToString(value.getDate());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __roomConverters.uuidToString(value.getStatus());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __roomConverters.uuidToString(value.getEvent());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __roomConverters.uuidToString(value.getAuthor());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __roomConverters.uuidToString(value.getUserMa());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
      }
    };
    this.__insertionAdapterOfRoute = new EntityInsertionAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // With OR FAIL, an existing id raises a constraint exception. That exception leaves
        // insert(Route) before setTransactionSuccessful, so endTransaction rolls the transaction
        // back.
        return "INSERT OR FAIL INTO `document_route` (`id`,`userId`,`startDateTime`,`endDateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Route value) {
        final String _tmp;
        // Route and user ids are both UUIDs converted to text, the same as in the other document
        // tables in this file.
        _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomConverters.uuidToString(value.getUserId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        // Start and end date-times are each converted separately, so a route with no end yet binds
        // NULL at position 4.
        _tmp_2 = __roomConverters.dateTimeToString(value.getStartDateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __roomConverters.dateTimeToString(value.getEndDateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfRouteStatusHistory = new EntityInsertionAdapter<RouteStatusHistory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE, as the DAO declares: a status history row with an existing id replaces the
        // old row instead of throwing.
        return "INSERT OR REPLACE INTO `document_route_status_history` (`id`,`routeId`,`status`,`dateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteStatusHistory value) {
        final String _tmp;
        // All four status-history fields go through converters: three UUIDs and one date-time.
        _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomConverters.uuidToString(value.getRouteId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomConverters.uuidToString(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfCorrectionOrderPhotos = new EntityInsertionAdapter<CorrectionOrderPhotos>(__db) {
      @Override
      public String createQuery() {
        // OR FAIL on a batch: if the third photo of a list collides on a unique key, the exception
        // ends the loop. Because the whole list runs in one transaction, the first two photos are
        // rolled back as well.
        return "INSERT OR FAIL INTO `document_correction_order_photos` (`id`,`orderId`,`photoId`,`correctionReasonId`,`isDeleted`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CorrectionOrderPhotos value) {
        final String _tmp;
        _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        // orderId, photoId and correctionReasonId are UUID references, each bound as text or NULL.
        _tmp_1 = __roomConverters.uuidToString(value.getOrderId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomConverters.uuidToString(value.getPhotoId());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __roomConverters.uuidToString(value.getCorrectionReasonId());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final Integer _tmp_4;
        // isDeleted follows the three-state Boolean mapping and lands at position 5, the last
        // placeholder.
        if (value.isDeleted() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfEventServicesMaterialsMarking = new EntityInsertionAdapter<EventServicesMaterialsMarking>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT undoes this statement's change on a constraint violation and throws. The
        // caller's transaction is then ended without being marked successful.
        return "INSERT OR ABORT INTO `document_eventServicesMaterials_marking` (`id`,`servicesMaterialsId`,`gtin`,`nomenclatureCode`,`scanNomenclatureCode`,`isDeleted`,`isScanned`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          EventServicesMaterialsMarking value) {
        final String _tmp;
        _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomConverters.uuidToString(value.getServicesMaterialsId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // gtin and both nomenclature codes are plain strings bound as given; no converter is
        // involved.
        if (value.getGtin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGtin());
        }
        if (value.getNomenclatureCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNomenclatureCode());
        }
        if (value.getScanNomenclatureCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScanNomenclatureCode());
        }
        final Integer _tmp_2;
        if (value.isDeleted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        // isScanned starts here as 1, 0 or NULL. The partial update adapter below later rewrites
        // only this column.
        if (value.isScanned() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isScanned() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
      }
    };
    this.__updateAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // The statement sets 38 columns, and the WHERE clause adds a 39th placeholder. The id is
        // bound at position 1 and again at 39, so the SET leaves the key unchanged.
        return "UPDATE OR REPLACE `document_event` SET `id` = ?,`timestamp` = ?,`keyFieldTimestamp` = ?,`isDeleted` = ?,`deletionMark` = ?,`posted` = ?,`date` = ?,`number` = ?,`applicationJustification` = ?,`client` = ?,`divisionSource` = ?,`kindEvent` = ?,`anySale` = ?,`anyProblem` = ?,`startDatePlan` = ?,`endDatePlan` = ?,`actualStartDate` = ?,`actualEndDate` = ?,`author` = ?,`userMa` = ?,`comment` = ?,`detailedDescription` = ?,`commentContractor` = ?,`targInteractions` = ?,`resultInteractions` = ?,`status` = ?,`latitudeStart` = ?,`longitudeStart` = ?,`longitudeEnd` = ?,`latitudeEnd` = ?,`gpsTime` = ?,`contactVisiting` = ?,`typesDepartures` = ?,`importance` = ?,`address` = ?,`numberOfExternalSystem` = ?,`reward` = ?,`subdivisionId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        final String _tmp;
        // Position 1 is the SET value for id; the same id is converted again for the WHERE clause
        // at the end of bind.
        _tmp = __roomConverters.uuidToString(value.getId());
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
        final Integer _tmp_1;
        if (value.isDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2;
        // For Event, deletionMark and posted take the nullable path, unlike deletionMark in
        // EventHistory.
        if (value.getDeletionMark() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getDeletionMark() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getPosted() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getPosted() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __roomConverters.dateTimeToString(value.getDate());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        // number and applicationJustification are free text; a null from the getter becomes NULL.
        if (value.getNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNumber());
        }
        if (value.getApplicationJustification() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getApplicationJustification());
        }
        final String _tmp_5;
        // Every reference field of Event (client, kindEvent, author, userMa, status and the rest)
        // is converted from UUID to text before binding.
        _tmp_5 = __roomConverters.uuidToString(value.getClient());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        if (value.getDivisionSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDivisionSource());
        }
        final String _tmp_6;
        _tmp_6 = __roomConverters.uuidToString(value.getKindEvent());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getAnySale() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getAnySale() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getAnyProblem() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getAnyProblem() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_8);
        }
        final String _tmp_9;
        // Four schedule date-times fill positions 15 to 18 in SQL order: planned start, planned
        // end, actual start, actual end.
        _tmp_9 = __roomConverters.dateTimeToString(value.getStartDatePlan());
        if (_tmp_9 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __roomConverters.dateTimeToString(value.getEndDatePlan());
        if (_tmp_10 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __roomConverters.dateTimeToString(value.getActualStartDate());
        if (_tmp_11 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __roomConverters.dateTimeToString(value.getActualEndDate());
        if (_tmp_12 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = __roomConverters.uuidToString(value.getAuthor());
        if (_tmp_13 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = __roomConverters.uuidToString(value.getUserMa());
        if (_tmp_14 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_14);
        }
        if (value.getComment() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getComment());
        }
        if (value.getDetailedDescription() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDetailedDescription());
        }
        if (value.getCommentContractor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCommentContractor());
        }
        if (value.getTargInteractions() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTargInteractions());
        }
        if (value.getResultInteractions() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getResultInteractions());
        }
        final String _tmp_15;
        _tmp_15 = __roomConverters.uuidToString(value.getStatus());
        if (_tmp_15 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_15);
        }
        final String _tmp_16;
        // Coordinates and reward are BigDecimal and go through bigDecimalToString, so they are
        // bound as text, not as REAL.
        _tmp_16 = __roomConverters.bigDecimalToString(value.getLatitudeStart());
        if (_tmp_16 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = __roomConverters.bigDecimalToString(value.getLongitudeStart());
        if (_tmp_17 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_17);
        }
        final String _tmp_18;
        // The SQL lists longitudeEnd before latitudeEnd, so positions 29 and 30 follow that order.
        // Swapping these two blocks would silently swap the stored values.
        _tmp_18 = __roomConverters.bigDecimalToString(value.getLongitudeEnd());
        if (_tmp_18 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_18);
        }
        final String _tmp_19;
        _tmp_19 = __roomConverters.bigDecimalToString(value.getLatitudeEnd());
        if (_tmp_19 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_19);
        }
        final String _tmp_20;
        // gpsTime is converted like the other date-times and occupies position 31.
        _tmp_20 = __roomConverters.dateTimeToString(value.getGpsTime());
        if (_tmp_20 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_20);
        }
        final String _tmp_21;
        _tmp_21 = __roomConverters.uuidToString(value.getContactVisiting());
        if (_tmp_21 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_21);
        }
        final String _tmp_22;
        _tmp_22 = __roomConverters.uuidToString(value.getTypesDepartures());
        if (_tmp_22 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_22);
        }
        final String _tmp_23;
        _tmp_23 = __roomConverters.uuidToString(value.getImportance());
        if (_tmp_23 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_23);
        }
        final String _tmp_24;
        _tmp_24 = __roomConverters.uuidToString(value.getAddress());
        if (_tmp_24 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_24);
        }
        // numberOfExternalSystem is a plain string; reward and subdivisionId follow at positions
        // 37 and 38.
        if (value.getNumberOfExternalSystem() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getNumberOfExternalSystem());
        }
        final String _tmp_25;
        _tmp_25 = __roomConverters.bigDecimalToString(value.getReward());
        if (_tmp_25 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_25);
        }
        final String _tmp_26;
        _tmp_26 = __roomConverters.uuidToString(value.getSubdivisionId());
        if (_tmp_26 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_26);
        }
        final String _tmp_27;
        // This is the WHERE key. If the id converts to null, the clause compares with NULL,
        // matches no row, and nothing is updated.
        _tmp_27 = __roomConverters.uuidToString(value.getId());
        if (_tmp_27 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_27);
        }
      }
    };
    this.__updateAdapterOfEventServicesMaterialsMarkingScanned = new EntityDeletionOrUpdateAdapter<EventServicesMaterialsMarkingScanned>(__db) {
      @Override
      public String createQuery() {
        // A partial update that changes only isScanned (and sets id to itself). gtin, the
        // nomenclature codes and isDeleted keep their inserted values. It uses three placeholders.
        return "UPDATE OR REPLACE `document_eventServicesMaterials_marking` SET `id` = ?,`isScanned` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          EventServicesMaterialsMarkingScanned value) {
        final String _tmp;
        // Position 1 is the SET id, and position 3 repeats the same id for the WHERE clause.
        _tmp = __roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final Integer _tmp_1;
        if (value.isScanned() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isScanned() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomConverters.uuidToString(value.getId());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
      }
    };
    this.__updateAdapterOfEventCheckList = new EntityDeletionOrUpdateAdapter<EventCheckList>(__db) {
      @Override
      public String createQuery() {
        // Eleven SET columns plus the WHERE id make twelve placeholders; bind converts the id
        // twice, at 1 and at 12.
        return "UPDATE OR REPLACE `document_eventCheckList` SET `id` = ?,`timestamp` = ?,`keyFieldTimestamp` = ?,`isDeleted` = ?,`ref` = ?,`lineNumber` = ?,`action` = ?,`checkListRef` = ?,`result` = ?,`actionType` = ?,`require` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventCheckList value) {
        final String _tmp;
        _tmp = __roomConverters.uuidToString(value.getId());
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
        final Integer _tmp_1;
        if (value.isDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final String _tmp_2;
        // ref, action, checkListRef and actionType are UUIDs bound as text; result is a plain
        // string.
        _tmp_2 = __roomConverters.uuidToString(value.getRef());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // lineNumber is a nullable number, bound as an integer or NULL.
        if (value.getLineNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLineNumber());
        }
        final String _tmp_3;
        _tmp_3 = __roomConverters.uuidToString(value.getAction());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __roomConverters.uuidToString(value.getCheckListRef());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        if (value.getResult() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResult());
        }
        final String _tmp_5;
        _tmp_5 = __roomConverters.uuidToString(value.getActionType());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final Integer _tmp_6;
        // require uses the three-state Boolean mapping at position 11, just before the WHERE id.
        if (value.getRequire() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getRequire() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __roomConverters.uuidToString(value.getId());
        if (_tmp_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_7);
        }
      }
    };
  }

  /**
   * All the single-adapter methods share this shape: check the transaction context, begin, run one
   * adapter call, mark success, and always end. An exception skips setTransactionSuccessful, so
   * endTransaction rolls back.
   */
  @Override
  public void saveChangedEntity(final ChangedEntities changedEntities) {
    // Room check that rejects this blocking call when it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChangedEntities.insert(changedEntities);
      // Marks the transaction successful only after the insert has returned. Without this line,
      // endTransaction would roll back even a successful insert.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw, so the transaction never stays open after this
      // method returns.
      __db.endTransaction();
    }
  }

  @Override
  public void saveChangedEntities(final List<ChangedEntities> changedEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted element by element inside one transaction. A failure on any element
      // undoes the earlier ones, and an empty list commits with no change.
      __insertionAdapterOfChangedEntities.insert(changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEventHistory(final EventHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventHistory.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overloaded with insert(RouteStatusHistory); Java picks the overload from the argument's static
   * type.
   */
  @Override
  public void insert(final Route route) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoute.insert(route);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RouteStatusHistory routeStatusHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRouteStatusHistory.insert(routeStatusHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCorrectionOrderPhoto(final List<CorrectionOrderPhotos> photos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCorrectionOrderPhotos.insert(photos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEventServicesMaterialsMarkingScanned(
      final EventServicesMaterialsMarking marking) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventServicesMaterialsMarking.insert(marking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrder(final Event event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEvent.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEventServicesMaterialsMarkingScanned(
      final EventServicesMaterialsMarkingScanned markingScanned) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventServicesMaterialsMarkingScanned.handle(markingScanned);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEventServicesMaterialsMarkingScanned(
      final List<EventServicesMaterialsMarkingScanned> markingScanned) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventServicesMaterialsMarkingScanned.handleMultiple(markingScanned);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrderChecklist(final List<EventCheckList> checkLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventCheckList.handleMultiple(checkLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The InTransaction wrappers skip the assertNotSuspendingTransaction check used by the
   * single-adapter methods. Whatever the superclass method writes runs inside this transaction.
   */
  @Override
  public void updateOrderInTransaction(final Event changedOrder,
      final ChangedEntities changedOrderChangedEntity) {
    __db.beginTransaction();
    try {
      // If the superclass body calls other DAO methods here, their begin and end calls nest inside
      // this transaction. An inner transaction that is not marked successful makes the outer one
      // roll back on Android's SQLite.
      super.updateOrderInTransaction(changedOrder, changedOrderChangedEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrderInTransaction(final Event changedOrder,
      final EventHistory changedEventHistory,
      final List<ChangedEntities> changedOrderPhotoEntities, final Route initialRoute,
      final RouteStatusHistory initialRouteStatusHistory) {
    __db.beginTransaction();
    try {
      // All five arguments are handed to the superclass unchanged. An exception from any write it
      // makes prevents the commit, so the order, history, change-log rows, route and status
      // history are kept or discarded together.
      super.updateOrderInTransaction(changedOrder, changedEventHistory, changedOrderPhotoEntities, initialRoute, initialRouteStatusHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEventInTransaction(final Event changedEvent,
      final EventHistory changedEventHistory,
      final List<CorrectionOrderPhotos> changedCorrectionOrderPhotos,
      final List<ChangedEntities> changedChangedEntities) {
    __db.beginTransaction();
    try {
      // The event, history, correction photos and change-log rows commit together. A photo
      // conflict under OR FAIL therefore also discards the event update.
      super.updateEventInTransaction(changedEvent, changedEventHistory, changedCorrectionOrderPhotos, changedChangedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrderChecklistInTransaction(final List<EventCheckList> checkList,
      final List<ChangedEntities> changedEntities) {
    __db.beginTransaction();
    try {
      // Checklist rows and their change-log entries either both persist or both roll back.
      super.updateOrderChecklistInTransaction(checkList, changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEventServicesMaterialsMarkingScannedInTransaction(final UUID id,
      final Boolean isScanned) {
    __db.beginTransaction();
    try {
      // The wrapper itself only opens the transaction; turning the id and flag into a write is
      // left to the superclass method.
      super.updateEventServicesMaterialsMarkingScannedInTransaction(id, isScanned);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEventServicesMaterialsMarkingScannedInTransaction(final List<UUID> ids) {
    __db.beginTransaction();
    try {
      // A list of ids is passed through as given; for an empty list, the transaction commits
      // whatever the superclass does with it.
      super.updateEventServicesMaterialsMarkingScannedInTransaction(ids);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEventServicesMaterialsMarkingScannedInTransaction(
      final EventServicesMaterialsMarking item) {
    __db.beginTransaction();
    try {
      // An OR ABORT failure from the marking insert, if the superclass performs one, rolls back
      // everything inside this transaction.
      super.insertEventServicesMaterialsMarkingScannedInTransaction(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
