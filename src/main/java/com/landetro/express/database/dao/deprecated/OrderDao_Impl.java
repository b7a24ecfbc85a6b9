/*
 * Stores and queries event documents in a Room database. The constructor builds three statement
 * adapters that turn ChangedEntities, EventHistory and Event objects into bound INSERT OR REPLACE
 * and UPDATE OR REPLACE statements, and each write method runs its adapter call in its own
 * transaction. getEventById and getCommentaryTemplates query at once on the calling thread.
 * getOrderDescription, getOrderSums and getEventStatus return Flowables that re-run their query
 * whenever a listed table is invalidated. Every UUID, DateTime, BigDecimal and template type
 * crosses the database as text through one shared RoomConverters instance.
 */
package com.landetro.express.database.dao.deprecated;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landetro.express.core.entities.enums.TemplateTypeEnum;
import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.dbo.ChangedEntities;
import com.landetro.express.database.entities.documents.Event;
import com.landetro.express.database.entities.documents.EventHistory;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.joda.time.DateTime;

/**
 * OrderDao bound to one RoomDatabase; the suppressed warnings cover the unchecked and deprecated
 * Room API calls used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl extends OrderDao {
  // Database every method runs against; it also supplies the transactions and the table
  // invalidation that the Flowables listen to.
  private final RoomDatabase __db;

  // Reused writer for changed_entities rows; because its statement is INSERT OR REPLACE, a row
  // whose key already exists is overwritten instead of raising a constraint error.
  private final EntityInsertionAdapter<ChangedEntities> __insertionAdapterOfChangedEntities;

  // Reused writer for document_eventHistory rows, binding ten columns in the order listed in its
  // SQL.
  private final EntityInsertionAdapter<EventHistory> __insertionAdapterOfEventHistory;

  // Reused updater for document_event; it matches the row by id and rewrites every column,
  // including id itself.
  private final EntityDeletionOrUpdateAdapter<Event> __updateAdapterOfEvent;

  // One converter instance shared by all bind and read code, so UUIDs, dates, decimals and
  // template types are written and parsed in the same text form.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Builds the three adapters up front; each keeps one prepared statement that Room reuses, and
  // only the bind step runs for each entity.
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter whose createQuery and bind must agree on the four columns and their 1-based
    // positions.
    this.__insertionAdapterOfChangedEntities = new EntityInsertionAdapter<ChangedEntities>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders, filled by bind below in the same 1 to 4 order.
        return "INSERT OR REPLACE INTO `changed_entities` (`id`,`changedEntityId`,`tableName`,`dateTime`) VALUES (?,?,?,?)";
      }

      // Called once per entity before the statement executes; every index left unbound would keep
      // the previous entity's value, so each branch binds either a value or NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChangedEntities value) {
        // Nullable id: a null id is bound as SQL NULL rather than being unboxed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp;
        // The UUID is stored as text; whenever the converter returns null the column gets SQL
        // NULL.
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
        // The date-time is stored as the converter's text, with a null result mapped to SQL NULL.
        _tmp_1 = __roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    // Insert adapter for history entries; ten placeholders, each bound by position in bind below.
    this.__insertionAdapterOfEventHistory = new EntityInsertionAdapter<EventHistory>(__db) {
      @Override
      public String createQuery() {
        // Columns are bound positionally, so changing this column list means renumbering every
        // bind index that follows it.
        return "INSERT OR REPLACE INTO `document_eventHistory` (`id`,`timestamp`,`keyFieldTimestamp`,`isDeleted`,`deletionMark`,`date`,`status`,`event`,`author`,`userMa`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one history entry; UUID references go through uuidToString, numbers through
      // bindLong, flags as 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, EventHistory value) {
        final String _tmp;
        // The history row's own id travels as UUID text in column 1.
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
        // isDeleted is a tri-state Boolean: null stays NULL, true becomes 1 and false becomes 0.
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
        // deletionMark is bound straight as 1 or 0 with no NULL branch, unlike isDeleted just
        // above.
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
        // Status, event, author and userMa references are all UUIDs converted to text, each
        // falling back to NULL when the converter yields null.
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
    // Update adapter for events; its handle call executes the UPDATE once per entity and reports
    // how many rows changed.
    this.__updateAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // 38 SET placeholders plus a 39th for WHERE id; OR REPLACE makes a unique-constraint clash
        // replace the conflicting row instead of aborting the update.
        return "UPDATE OR REPLACE `document_event` SET `id` = ?,`timestamp` = ?,`keyFieldTimestamp` = ?,`isDeleted` = ?,`deletionMark` = ?,`posted` = ?,`date` = ?,`number` = ?,`applicationJustification` = ?,`client` = ?,`divisionSource` = ?,`kindEvent` = ?,`anySale` = ?,`anyProblem` = ?,`startDatePlan` = ?,`endDatePlan` = ?,`actualStartDate` = ?,`actualEndDate` = ?,`author` = ?,`userMa` = ?,`comment` = ?,`detailedDescription` = ?,`commentContractor` = ?,`targInteractions` = ?,`resultInteractions` = ?,`status` = ?,`latitudeStart` = ?,`longitudeStart` = ?,`longitudeEnd` = ?,`latitudeEnd` = ?,`gpsTime` = ?,`contactVisiting` = ?,`typesDepartures` = ?,`importance` = ?,`address` = ?,`numberOfExternalSystem` = ?,`reward` = ?,`subdivisionId` = ? WHERE `id` = ?";
      }

      // Binds all 38 SET values in column order and then the id again for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        final String _tmp;
        // Index 1 writes the id into the SET list; the same id is bound again at index 39 for the
        // WHERE clause, so the row keeps its key.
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
        // Each nullable Boolean flag (isDeleted, deletionMark, posted, anySale, anyProblem) maps
        // null to NULL and true or false to 1 or 0, so a null flag on the entity clears the stored
        // value.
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
        // Date fields go through dateTimeToString; a null DateTime clears the column.
        _tmp_4 = __roomConverters.dateTimeToString(value.getDate());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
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
        // Coordinates and reward are BigDecimal values stored as the converter's text rather than
        // as REAL numbers.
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
        // WHERE key: the same UUID text as index 1; if the converter yields null, the WHERE
        // compares with NULL, which is never true, and no row is updated.
        _tmp_27 = __roomConverters.uuidToString(value.getId());
        if (_tmp_27 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_27);
        }
      }
    };
  }

  // Inserts one row in its own transaction, after asserting that the calling thread is not inside
  // a suspending transaction.
  @Override
  public void addChangedEntity(ChangedEntities entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the write back.
      __insertionAdapterOfChangedEntities.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in under one transaction: a failure on any element rolls back the whole list, and
  // an empty list commits with no rows written.
  @Override
  public void addListChangedEntities(List<ChangedEntities> changedEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload of insert binds and executes the shared statement once per element.
      __insertionAdapterOfChangedEntities.insert(changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one history row; a history id that is already present is overwritten because of the
  // adapter's OR REPLACE.
  @Override
  public void writeEventHistory(EventHistory eventHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same commit-or-roll-back pattern as the other writers: only a completed insert reaches
      // setTransactionSuccessful.
      __insertionAdapterOfEventHistory.insert(eventHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the document_event row that has the event's id; if no row has that id, nothing changes
  // and no error is raised, since the row count returned by handle is discarded.
  @Override
  public void updateEventEntity(Event event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the event and executes the UPDATE once.
      __updateAdapterOfEvent.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the inherited updateEvent inside one transaction, so all database work it does with the
  // given event, history entry and callback commits together or, if it throws, rolls back
  // together.
  @Override
  public void updateEvent(Event event, EventHistory eventHistory,
      Function0<Unit> updateEvent) {
    __db.beginTransaction();
    try {
      // The superclass body decides what is written; this override only adds the transaction
      // boundary around it.
      super.updateEvent(event, eventHistory, updateEvent);
      // Reached only when the superclass call returns normally; an exception skips it and
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Flowable of the OrderDescription for one event, re-querying whenever any of the
  // twelve joined or sub-queried tables is invalidated.
  @Override
  public Flowable<OrderDescription> getOrderDescription(UUID orderId) {
    // One row for the event whose id equals the last placeholder. Each subquery is filtered by the
    // same id and grouped by Ref, so each LEFT JOINs at most one row, and a missing client,
    // address, checklist or line set leaves its columns NULL. eventNumber prefers
    // numberOfExternalSystem, then number, then ''; for example NULL and '000123' give '000123'.
    // The type departure shown is the one with the lowest active lineNumber.
    final String _sql = "SELECT\n"
            + "  event.id                                                       AS id,\n"
            + "  --гуид события\n"
            + "  event.Reward                                                   AS reward,\n"
            + "  --вознаграждения\n"
            + "  event.StartDatePlan                                            AS startDatePlan,\n"
            + "  --плановая дата начала\n"
            + "  Date(event.StartDatePlan)                                      AS startDate,\n"
            + "  Time(event.StartDatePlan)                                      AS startTime,\n"
            + "  TypeDeparturesTable.description                                AS typeDeparture,\n"
            + "  --вид работ - выбирается одна из табличной части\n"
            + "  event.ActualStartDate                                          AS actualStartDate,\n"
            + "  --фактическая дата начала\n"
            + "  event.ActualEndDate                                            AS actualEndDate,\n"
            + "  --фактическая дата конца\n"
            + "  Enum_StatusImportance.Description                              AS importance,\n"
            + "  --важность\n"
            + "  Enum_StatusImportance.Name                                     AS importanceName,\n"
            + "  --важность\n"
            + "  event.Comment                                                  AS comment,\n"
            + "  ifnull(event.numberOfExternalSystem, ifnull(event.number, '')) AS eventNumber,\n"
            + "  docSUm.sumFact AS factSum,\n"
            + "  docSUm.sumMaterials                                            AS materialsSum,\n"
            + "  docSUm.sumServices                                             AS serviceSum,\n"
            + "  docCheckList.Total                                             AS checkListTotal,\n"
            + "  --общее количество вопросов в чеклисте\n"
            + "  docCheckList.Answered                                          AS checkListAnswered,\n"
            + "  --//количество отвеченных вопросов в чеклисте\n"
            + "  client.id                                                      AS clientId,\n"
            + "  client.Description                                             AS clientDescription,\n"
            + "  --//имя клиента\n"
            + "  ifnull(additionalAddres.Address, client.Address)               AS clientAddress,\n"
            + "  --адрес клиента\n"
            + "  docCheckList.Required                                          AS checkListRequired,\n"
            + "  --// количество обязательных вопросов в чеклистах\n"
            + "  docCheckList.RequiredAnswered                                  AS checkListRequiredAnswered,\n"
            + "  --//количество отвеченных обязательных вопросов в чеклистах\n"
            + "  CASE\n"
            + "  WHEN ifnull(docCheckList.Required, 0) = ifnull(docCheckList.RequiredAnswered, 0)\n"
            + "    THEN 1\n"
            + "  ELSE 0\n"
            + "  END                                                            AS checkListAllRequiredIsAnswered,\n"
            + "  --//признак, что все обязательные вопросы в чеклистах отвечены\n"
            + "  Enum_StatusyEvents.Name                                        AS statusName,\n"
            + "  --//наименование статуса (служебное имя)\n"
            + "  Enum_StatusyEvents.Description                                 AS statusDescription,\n"
            + "  --//представление статуса +\n"
            + "  event.DetailedDescription                                      AS detailedDescription,\n"
            + "  --//описание события\n"
            + "  Catalog_Contacts.Description                                   AS contactVisitingDescription,\n"
            + "  Catalog_Contacts.Id                                            AS contactId,\n"
            + "  CatalogUser.Id                                                 AS userId\n"
            + "\n"
            + "FROM\n"
            + "  Document_Event AS event\n"
            + "  LEFT JOIN Catalog_Client AS client\n"
            + "    ON event.id = ? AND event.client = client.Id\n"
            + "  LEFT JOIN catalog_clientAdditionalAddresses AS additionalAddres\n"
            + "    ON event.Address = additionalAddres.Id\n"
            + "\n"
            + "  LEFT JOIN\n"
            + "  (SELECT\n"
            + "     t1.Ref,\n"
            + "     Catalog_TypesDepartures.description\n"
            + "   FROM\n"
            + "     (SELECT\n"
            + "        ref,\n"
            + "        min(lineNumber) AS lineNumber\n"
            + "      FROM\n"
            + "        document_eventTypeDepartures\n"
            + "      WHERE\n"
            + "        ref = ?\n"
            + "        AND active = 1\n"
            + "      GROUP BY\n"
            + "        ref) AS t1\n"
            + "\n"
            + "     LEFT JOIN document_eventTypeDepartures\n"
            + "       ON t1.ref = document_eventTypeDepartures.ref\n"
            + "          AND t1.lineNumber = document_eventTypeDepartures.lineNumber\n"
            + "     LEFT JOIN Catalog_TypesDepartures\n"
            + "       ON document_eventTypeDepartures.typeDeparture = Catalog_TypesDepartures.id) AS TypeDeparturesTable\n"
            + "    ON event.id = TypeDeparturesTable.Ref\n"
            + "\n"
            + "  LEFT JOIN Enum_StatusImportance\n"
            + "    ON event.Importance = Enum_StatusImportance.Id\n"
            + "\n"
            + "  LEFT JOIN (SELECT\n"
            + "               document_eventServicesMaterials.Ref,\n"
            + "               TOTAL(SumFact)    AS sumFact,\n"
            + "               TOTAL(CASE WHEN (SELECT Catalog_RIM.Service\n"
            + "                                FROM Catalog_RIM\n"
            + "                                WHERE document_eventServicesMaterials.SKU = Catalog_RIM.Id) = 1\n"
            + "                 THEN SumFact\n"
            + "                     ELSE 0 END) AS sumServices,\n"
            + "               TOTAL(CASE WHEN (SELECT Catalog_RIM.Service\n"
            + "                                FROM Catalog_RIM\n"
            + "                                WHERE document_eventServicesMaterials.SKU = Catalog_RIM.Id) = 0\n"
            + "                 THEN SumFact\n"
            + "                     ELSE 0 END) AS sumMaterials\n"
            + "             FROM document_eventServicesMaterials\n"
            + "             WHERE document_eventServicesMaterials.Ref = ?\n"
            + "             GROUP BY document_eventServicesMaterials.Ref) AS docSum\n"
            + "    ON event.id = docSUm.ref\n"
            + "\n"
            + "  LEFT JOIN (SELECT\n"
            + "               document_eventCheckList.Ref,\n"
            + "               count(document_eventCheckList.Ref) AS Total,\n"
            + "               TOTAL(CASE WHEN result IS NULL OR result = ''\n"
            + "                 THEN 0\n"
            + "                     ELSE 1 END)                  AS Answered,\n"
            + "               TOTAL(CASE WHEN require = 1\n"
            + "                 THEN 1\n"
            + "                     ELSE 0 END)                  AS Required,\n"
            + "               TOTAL(CASE WHEN require = 1 AND result <> ''\n"
            + "                 THEN 1\n"
            + "                     ELSE 0 END)                  AS RequiredAnswered\n"
            + "             FROM\n"
            + "               document_eventCheckList\n"
            + "             WHERE\n"
            + "               document_eventCheckList.Ref = ?\n"
            + "             GROUP BY document_eventCheckList.Ref) AS docCheckList\n"
            + "    ON event.id = docCheckList.ref\n"
            + "\n"
            + "  LEFT JOIN catalog_contacts\n"
            + "    ON event.ContactVisiting = Catalog_Contacts.Id\n"
            + "\n"
            + "  LEFT JOIN enum_statusyEvents\n"
            + "    ON event.status = enum_statusyEvents.Id\n"
            + "  LEFT JOIN Catalog_User AS CatalogUser\n"
            + "    ON CatalogUser.Id = event.UserMA\n"
            + "WHERE\n"
            + "  event.id = ?\n"
            + "LIMIT 1";
    // Five placeholders, and all five receive the same orderId text in the order they appear: the
    // client join, the type-departure subquery, the services subquery, the checklist subquery and
    // the final WHERE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    final String _tmp;
    // Converted separately for each placeholder; if the converter returns null, every filter
    // compares with NULL and no event row is found.
    _tmp = __roomConverters.uuidToString(orderId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = __roomConverters.uuidToString(orderId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final String _tmp_2;
    _tmp_2 = __roomConverters.uuidToString(orderId);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 4;
    final String _tmp_3;
    _tmp_3 = __roomConverters.uuidToString(orderId);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_3);
    }
    _argIndex = 5;
    final String _tmp_4;
    _tmp_4 = __roomConverters.uuidToString(orderId);
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_4);
    }
    // false means the query is not run inside a transaction; the table names decide which
    // invalidations trigger a re-run, and the statement stays acquired for as long as the Flowable
    // may re-query.
    return RxRoom.createFlowable(__db, false, new String[] {"Document_Event",
              "Catalog_Client",
              "catalog_clientAdditionalAddresses",
              "document_eventTypeDepartures",
              "Catalog_TypesDepartures",
              "Enum_StatusImportance",
              "Catalog_RIM",
              "document_eventServicesMaterials",
              "document_eventCheckList",
              "catalog_contacts",
              "enum_statusyEvents",
              "Catalog_User"}, new Callable<OrderDescription>() {
      @Override
      public OrderDescription call() throws Exception {
        // Runs once per emission; the cursor is closed after every run, while the statement is
        // kept for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by alias, so the aliases in the SQL must stay in step
          // with these names; a missing alias throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
          final int _cursorIndexOfStartDatePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "startDatePlan");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfTypeDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDeparture");
          final int _cursorIndexOfActualStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actualStartDate");
          final int _cursorIndexOfActualEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "actualEndDate");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final int _cursorIndexOfImportanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "importanceName");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfEventNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "eventNumber");
          final int _cursorIndexOfFactSum = CursorUtil.getColumnIndexOrThrow(_cursor, "factSum");
          final int _cursorIndexOfMaterialsSum = CursorUtil.getColumnIndexOrThrow(_cursor, "materialsSum");
          final int _cursorIndexOfServiceSum = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceSum");
          final int _cursorIndexOfCheckListTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "checkListTotal");
          final int _cursorIndexOfCheckListAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "checkListAnswered");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfClientDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "clientDescription");
          final int _cursorIndexOfClientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "clientAddress");
          final int _cursorIndexOfCheckListRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "checkListRequired");
          final int _cursorIndexOfCheckListRequiredAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "checkListRequiredAnswered");
          final int _cursorIndexOfCheckListAllRequiredIsAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "checkListAllRequiredIsAnswered");
          final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
          final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDescription");
          final int _cursorIndexOfDetailedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "detailedDescription");
          final int _cursorIndexOfContactVisitingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "contactVisitingDescription");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final OrderDescription _result;
          // LIMIT 1 gives at most one row; for an unknown id the callable returns null, and RxRoom
          // then emits nothing for that run instead of passing null downstream.
          if(_cursor.moveToFirst()) {
            final UUID _tmpId;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfId);
            _tmpId = __roomConverters.stringToUUID(_tmp_5);
            final BigDecimal _tmpReward;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfReward);
            _tmpReward = __roomConverters.stringToBigDecimal(_tmp_6);
            final DateTime _tmpStartDatePlan;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfStartDatePlan);
            _tmpStartDatePlan = __roomConverters.stringToDateTime(_tmp_7);
            final DateTime _tmpStartDate;
            final String _tmp_8;
            // startDate holds SQLite's Date() output (date only) and is parsed with the same
            // DateTime converter as full timestamps.
            _tmp_8 = _cursor.getString(_cursorIndexOfStartDate);
            _tmpStartDate = __roomConverters.stringToDateTime(_tmp_8);
            final String _tmpStartTime;
            // startTime is SQLite's Time() of the planned start and stays a plain string; Date()
            // and Time() give NULL when the stored text is not in a form SQLite recognizes.
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpTypeDeparture;
            _tmpTypeDeparture = _cursor.getString(_cursorIndexOfTypeDeparture);
            final DateTime _tmpActualStartDate;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfActualStartDate);
            _tmpActualStartDate = __roomConverters.stringToDateTime(_tmp_9);
            final DateTime _tmpActualEndDate;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfActualEndDate);
            _tmpActualEndDate = __roomConverters.stringToDateTime(_tmp_10);
            final String _tmpImportance;
            _tmpImportance = _cursor.getString(_cursorIndexOfImportance);
            final String _tmpImportanceName;
            _tmpImportanceName = _cursor.getString(_cursorIndexOfImportanceName);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final String _tmpEventNumber;
            _tmpEventNumber = _cursor.getString(_cursorIndexOfEventNumber);
            // factSum, materialsSum and serviceSum are TOTAL() results, which SQLite returns as
            // floating-point values; they are read as text and parsed by the converter. A line
            // whose SKU has Service = 1 counts as a service and one with Service = 0 as a
            // material, while factSum adds every line. With no lines, no docSum row joins and all
            // three are NULL.
            final BigDecimal _tmpFactSum;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfFactSum);
            _tmpFactSum = __roomConverters.stringToBigDecimal(_tmp_11);
            final BigDecimal _tmpMaterialsSum;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfMaterialsSum);
            _tmpMaterialsSum = __roomConverters.stringToBigDecimal(_tmp_12);
            final BigDecimal _tmpServiceSum;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfServiceSum);
            _tmpServiceSum = __roomConverters.stringToBigDecimal(_tmp_13);
            final Integer _tmpCheckListTotal;
            // count() gives an integer, while Answered, Required and RequiredAnswered are
            // floating-point TOTAL() values; getInt truncates them, which loses nothing because
            // each TOTAL adds only 0s and 1s. NULL, from a missing checklist row, maps to null.
            if (_cursor.isNull(_cursorIndexOfCheckListTotal)) {
              _tmpCheckListTotal = null;
            } else {
              _tmpCheckListTotal = _cursor.getInt(_cursorIndexOfCheckListTotal);
            }
            final Integer _tmpCheckListAnswered;
            if (_cursor.isNull(_cursorIndexOfCheckListAnswered)) {
              _tmpCheckListAnswered = null;
            } else {
              _tmpCheckListAnswered = _cursor.getInt(_cursorIndexOfCheckListAnswered);
            }
            final UUID _tmpClientId;
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfClientId);
            // clientId comes from the Catalog_Client join, whose ON clause also requires event.id
            // to equal the bound id.
            _tmpClientId = __roomConverters.stringToUUID(_tmp_14);
            final String _tmpClientDescription;
            _tmpClientDescription = _cursor.getString(_cursorIndexOfClientDescription);
            final String _tmpClientAddress;
            // The address text comes from the additional address when the event points at one, and
            // otherwise from the client record.
            _tmpClientAddress = _cursor.getString(_cursorIndexOfClientAddress);
            final Integer _tmpCheckListRequired;
            if (_cursor.isNull(_cursorIndexOfCheckListRequired)) {
              _tmpCheckListRequired = null;
            } else {
              _tmpCheckListRequired = _cursor.getInt(_cursorIndexOfCheckListRequired);
            }
            final Integer _tmpCheckListRequiredAnswered;
            if (_cursor.isNull(_cursorIndexOfCheckListRequiredAnswered)) {
              _tmpCheckListRequiredAnswered = null;
            } else {
              _tmpCheckListRequiredAnswered = _cursor.getInt(_cursorIndexOfCheckListRequiredAnswered);
            }
            // The SQL CASE always yields 0 or 1, so a primitive int suffices. Example: four
            // checklist lines with results 'yes', '', NULL and 'no', where the first and third are
            // required, give Total 4, Answered 2, Required 2 and RequiredAnswered 1 (NULL <> '' is
            // not true), so the flag is 0. An event with no checklist lines has both counts NULL,
            // ifnull turns them into 0 = 0, and the flag is 1.
            final int _tmpCheckListAllRequiredIsAnswered;
            _tmpCheckListAllRequiredIsAnswered = _cursor.getInt(_cursorIndexOfCheckListAllRequiredIsAnswered);
            final String _tmpStatusName;
            _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
            final String _tmpStatusDescription;
            _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
            final String _tmpDetailedDescription;
            _tmpDetailedDescription = _cursor.getString(_cursorIndexOfDetailedDescription);
            final String _tmpContactVisitingDescription;
            _tmpContactVisitingDescription = _cursor.getString(_cursorIndexOfContactVisitingDescription);
            final UUID _tmpContactId;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfContactId);
            _tmpContactId = __roomConverters.stringToUUID(_tmp_15);
            final UUID _tmpUserId;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfUserId);
            _tmpUserId = __roomConverters.stringToUUID(_tmp_16);
            // Arguments are positional and must follow OrderDescription's constructor order
            // exactly.
            _result = new OrderDescription(_tmpId,_tmpReward,_tmpStartDatePlan,_tmpStartDate,_tmpStartTime,_tmpTypeDeparture,_tmpActualStartDate,_tmpActualEndDate,_tmpImportance,_tmpImportanceName,_tmpComment,_tmpEventNumber,_tmpFactSum,_tmpMaterialsSum,_tmpServiceSum,_tmpCheckListTotal,_tmpCheckListAnswered,_tmpClientId,_tmpClientDescription,_tmpClientAddress,_tmpCheckListRequired,_tmpCheckListRequiredAnswered,_tmpCheckListAllRequiredIsAnswered,_tmpStatusName,_tmpStatusDescription,_tmpDetailedDescription,_tmpContactVisitingDescription,_tmpContactId,_tmpUserId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable itself is garbage-collected, because
      // every re-run of the Flowable reuses _statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flowable of the order's money totals, recomputed whenever the lines, the catalog items, the
  // event or the status table is invalidated.
  @Override
  public Flowable<OrderSums> getOrderSums(UUID orderId) {
    // Each line adds quantity times (Price minus Discount, with a missing discount counted as 0).
    // Quantity is amountFact when the status name is InWork, Done, DoneWithTrouble, Close or
    // OnRefund, and AmountPlan otherwise. Example: with status Done, a goods line with amountFact
    // 3, Price 100 and Discount 10 adds 270 to goodsSum, a service line with amountFact 1, Price
    // 50 and no discount adds 50 to servicesSum, and totalAmount is 320. The inner JOINs leave out
    // lines lacking a catalog item, event or status.
    final String _sql = "SELECT\n"
            + "  TOTAL(\n"
            + "      CASE WHEN\n"
            + "        status.name = 'InWork' OR status.name = 'Done' OR status.name = 'DoneWithTrouble' OR status.name = 'Close' OR\n"
            + "        status.name = 'OnRefund'\n"
            + "        THEN DEMS.amountFact\n"
            + "      ELSE DEMS.AmountPlan\n"
            + "      END\n"
            + "      * (DEMS.Price - ifnull(DEMS.Discount, 0))) AS totalAmount,\n"
            + "  TOTAL(CASE WHEN Service = 0\n"
            + "    THEN (CASE WHEN\n"
            + "      status.name = 'InWork' OR status.name = 'Done' OR status.name = 'DoneWithTrouble' OR status.name = 'Close' OR\n"
            + "      status.name = 'OnRefund'\n"
            + "      THEN DEMS.amountFact\n"
            + "          ELSE DEMS.AmountPlan\n"
            + "          END * (DEMS.Price - ifnull(DEMS.Discount, 0)))\n"
            + "        ELSE 0 END)                   AS goodsSum,\n"
            + "  TOTAL(CASE WHEN Service = 1\n"
            + "    THEN (CASE WHEN\n"
            + "        status.name = 'InWork' OR status.name = 'Done' OR status.name = 'DoneWithTrouble' OR status.name = 'Close' OR\n"
            + "        status.name = 'OnRefund'\n"
            + "        THEN DEMS.amountFact\n"
            + "      ELSE DEMS.AmountPlan\n"
            + "      END * (DEMS.Price - ifnull(DEMS.Discount, 0)))\n"
            + "        ELSE 0 END)                   AS servicesSum\n"
            + "FROM\n"
            + "  document_eventServicesMaterials DEMS\n"
            + "  JOIN Catalog_RIM\n"
            + "    ON dems.SKU = Catalog_RIM.Id\n"
            + "  JOIN document_event AS event\n"
            + "    ON event.id = DEMS.ref\n"
            + "  JOIN enum_statusyEvents AS status\n"
            + "    ON event.status = status.id\n"
            + "WHERE Ref = ?\n"
            + "LIMIT 1";
    // One placeholder: the order id, matched against the lines' Ref.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __roomConverters.uuidToString(orderId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Invalidation of any of the four queried tables re-runs the sums.
    return RxRoom.createFlowable(__db, false, new String[] {"document_eventServicesMaterials",
              "Catalog_RIM",
              "document_event",
              "enum_statusyEvents"}, new Callable<OrderSums>() {
      @Override
      public OrderSums call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfGoodsSum = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsSum");
          final int _cursorIndexOfServicesSum = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesSum");
          final OrderSums _result;
          // An aggregate with no GROUP BY always returns exactly one row, and TOTAL() yields 0.0
          // rather than NULL on empty input, so an order with no lines still gets three zero sums.
          if(_cursor.moveToFirst()) {
            final BigDecimal _tmpTotalAmount;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTotalAmount);
            // TOTAL() gives a floating-point value; it is fetched as text (for example "320.0")
            // and handed to the converter for the BigDecimal.
            _tmpTotalAmount = __roomConverters.stringToBigDecimal(_tmp_1);
            final BigDecimal _tmpGoodsSum;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfGoodsSum);
            _tmpGoodsSum = __roomConverters.stringToBigDecimal(_tmp_2);
            final BigDecimal _tmpServicesSum;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfServicesSum);
            _tmpServicesSum = __roomConverters.stringToBigDecimal(_tmp_3);
            _result = new OrderSums(_tmpTotalAmount,_tmpGoodsSum,_tmpServicesSum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as getOrderDescription: the statement is returned to the pool only when
      // the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous lookup of one full Event row on the calling thread; returns null when no row has
  // that id.
  @Override
  public Event getEventById(UUID eventId) {
    final String _sql = "SELECT *\n"
            + "FROM document_event\n"
            + "WHERE id == ?\n"
            + "LIMIT 1";
    // Acquired from Room's shared pool and returned in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Checks that the calling thread is not inside a suspending transaction before the database is
    // touched.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The SELECT * columns are located by name, so a column missing from document_event makes
      // this throw rather than read the wrong field.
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
        // Integer flags become tri-state Booleans again: NULL to null, 0 to false and any other
        // value to true, the reverse of the 1 or 0 written by the update adapter.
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
        // Decimals come back as text and are parsed by the converter, the reverse of
        // bigDecimalToString in the update adapter.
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
        // The argument order follows Event's constructor, which is the same order as the columns
        // in the update statement.
        _result = new Event(_tmpId,_tmpTimestamp,_tmpKeyFieldTimestamp,_tmpIsDeleted,_tmpDeletionMark,_tmpPosted,_tmpDate,_tmpNumber,_tmpApplicationJustification,_tmpClient,_tmpDivisionSource,_tmpKindEvent,_tmpAnySale,_tmpAnyProblem,_tmpStartDatePlan,_tmpEndDatePlan,_tmpActualStartDate,_tmpActualEndDate,_tmpAuthor,_tmpUserMa,_tmpComment,_tmpDetailedDescription,_tmpCommentContractor,_tmpTargInteractions,_tmpResultInteractions,_tmpStatus,_tmpLatitudeStart,_tmpLongitudeStart,_tmpLongitudeEnd,_tmpLatitudeEnd,_tmpGpsTime,_tmpContactVisiting,_tmpTypesDepartures,_tmpImportance,_tmpAddress,_tmpNumberOfExternalSystem,_tmpReward,_tmpSubdivisionId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are both released even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Flowable of the service name of an event's status; re-queried when document_event or
  // enum_statusyEvents is invalidated.
  @Override
  public Flowable<String> getEventStatus(UUID eventId) {
    // An inner join: an event with no status, or with a status id missing from enum_statusyEvents,
    // yields no row at all.
    final String _sql = "SELECT\n"
            + "status.name AS statusName\n"
            + "FROM\n"
            + "  document_event AS event\n"
            + "  JOIN\n"
            + "  enum_statusyEvents AS status\n"
            + "    ON event.status = status.id\n"
            + "WHERE event.id == ?\n"
            + "LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __roomConverters.uuidToString(eventId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Only these two tables trigger a re-run; a change elsewhere does not refresh the status.
    return RxRoom.createFlowable(__db, false, new String[] {"document_event", "enum_statusyEvents"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // The query selects a single column, so it is read by position 0 instead of by name.
            _result = _cursor.getString(0);
          } else {
            // No matching row gives null here, and RxRoom emits nothing for that run.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept until the callable is collected, as with the other Flowables.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous list of message templates (id and text) of one template type, leaving out deleted
  // ones.
  @Override
  public List<CommentaryTemplates> getCommentaryTemplates(TemplateTypeEnum templateType) {
    // The type is matched by enum name through a subquery, so every enum row with that name is
    // accepted. The isDeleted != 1 test also drops rows whose isDeleted is NULL, since NULL != 1
    // is not true in SQL.
    final String _sql = "SELECT\n"
            + "  templates.id,\n"
            + "  templates.value\n"
            + "  FROM catalog_messageTemplates as templates\n"
            + "  WHERE templates.templateType in (SELECT id FROM enum_messageTemplateType where name = ?) AND templates.isDeleted != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The enum is sent as the converter's string, which must equal enum_messageTemplateType.name
    // for any template to match.
    _tmp = __roomConverters.fromTemplateTypeEnumToString(templateType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; the cursor is read completely before the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Sized from the row count up front; no matching rows give an empty list, never null.
      final List<CommentaryTemplates> _result = new ArrayList<CommentaryTemplates>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommentaryTemplates _item;
        final UUID _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __roomConverters.stringToUUID(_tmp_1);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        // Each row becomes one CommentaryTemplates, with the id parsed back from UUID text.
        _item = new CommentaryTemplates(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled statement are both released on every path, including when a read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
