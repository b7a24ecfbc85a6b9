/*
 * Writes routes, their status history, cash-balance history and changed-entity records into a Room
 * database. Four insertion adapters each pair an INSERT OR REPLACE statement with a bind step that
 * copies entity fields into numbered statement parameters. Every UUID, date-time and BigDecimal
 * passes through the shared converter and is stored as text. Single-entity methods wrap one
 * adapter insert in their own transaction. The three composite methods open a transaction and run
 * the superclass logic inside it, so whatever that logic writes commits or rolls back as one unit.
 */
package com.landetro.express.database.dao.set;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landetro.express.database.converter.RoomConverters;
import com.landetro.express.database.entities.dbo.ChangedEntities;
import com.landetro.express.database.entities.documents.CashBalanceStatusHistory;
import com.landetro.express.database.entities.documents.Route;
import com.landetro.express.database.entities.documents.RouteStatusHistory;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RouteSetDao_Impl extends RouteSetDao {
  // The database handle is shared by the four adapters and opens, marks and ends every transaction
  // in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChangedEntities> __insertionAdapterOfChangedEntities;

  private final EntityInsertionAdapter<CashBalanceStatusHistory> __insertionAdapterOfCashBalanceStatusHistory;

  private final EntityInsertionAdapter<Route> __insertionAdapterOfRoute;

  private final EntityInsertionAdapter<RouteStatusHistory> __insertionAdapterOfRouteStatusHistory;

  // One converter instance serves every bind method; whenever it returns null for a field, that
  // parameter is bound as SQL NULL instead of a string.
  private final RoomConverters roomConverters = new RoomConverters();

  public RouteSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChangedEntities = new EntityInsertionAdapter<ChangedEntities>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match the bind indexes below: id is 1, changedEntityId 2,
        // tableName 3 and dateTime 4. Reordering either side silently stores values in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `changed_entities` (`id`,`changedEntityId`,`tableName`,`dateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangedEntities value) {
        // The id is the only numeric column in these adapters: a null id binds NULL, otherwise its
        // boxed value is bound as a long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp = roomConverters.uuidToString(value.getChangedEntityId());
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
        final String _tmp_1 = roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfCashBalanceStatusHistory = new EntityInsertionAdapter<CashBalanceStatusHistory>(__db) {
      @Override
      public String createQuery() {
        // Status is a UUID converted like the ids. cashAmount goes through bigDecimalToString and
        // is bound as a string, so the decimal is never bound as a floating-point number.
        return "INSERT OR REPLACE INTO `document_cash_balance_status_history` (`id`,`routeId`,`status`,`cashAmount`,`dateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashBalanceStatusHistory value) {
        final String _tmp = roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = roomConverters.uuidToString(value.getRouteId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = roomConverters.uuidToString(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = roomConverters.bigDecimalToString(value.getCashAmount());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final String _tmp_4 = roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfRoute = new EntityInsertionAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // Both date-times go through dateTimeToString, so a Route with no endDateTime yet is
        // stored with NULL in that column.
        return "INSERT OR REPLACE INTO `document_route` (`id`,`userId`,`startDateTime`,`endDateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Route value) {
        final String _tmp = roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = roomConverters.uuidToString(value.getUserId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = roomConverters.dateTimeToString(value.getStartDateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = roomConverters.dateTimeToString(value.getEndDateTime());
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
        // Like the other three tables, this one uses OR REPLACE. A row whose key already exists
        // replaces the old row instead of throwing.
        return "INSERT OR REPLACE INTO `document_route_status_history` (`id`,`routeId`,`status`,`dateTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteStatusHistory value) {
        // The layout matches the cash-balance history minus cashAmount: id, routeId and status as
        // UUID text, then dateTime.
        final String _tmp = roomConverters.uuidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = roomConverters.uuidToString(value.getRouteId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = roomConverters.uuidToString(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        final String _tmp_3 = roomConverters.dateTimeToString(value.getDateTime());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
      }
    };
  }

  @Override
  public void saveChangedEntity(final ChangedEntities changedEntities) {
    // Room checks that no suspending transaction is in progress on this call before opening a
    // blocking one. setTransactionSuccessful is reached only if the insert returns normally, and
    // endTransaction in finally then commits; if the insert throws, it rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChangedEntities.insert(changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is inserted in one transaction, so a failure on the third row also undoes the
  // first two rows from the same call. An empty list commits with no writes.
  @Override
  public void saveChangedEntities(final List<ChangedEntities> changedEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChangedEntities.insert(changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCashBalanceStatus(final CashBalanceStatusHistory addStatusHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCashBalanceStatusHistory.insert(addStatusHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRoute(final Route addRoute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR REPLACE, inserting a Route whose id already exists overwrites that stored
      // route rather than failing.
      __insertionAdapterOfRoute.insert(addRoute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRouteHistory(final RouteStatusHistory addRouteStatusHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRouteStatusHistory.insert(addRouteStatusHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveCashBalanceHistory(final CashBalanceStatusHistory addStatusHistory,
      final ChangedEntities changedEntities) {
    // This override adds only the transaction bracket around the superclass body. The cash-balance
    // history row and its changed-entity row therefore both persist, or neither does if either
    // write throws.
    __db.beginTransaction();
    try {
      super.saveCashBalanceHistory(addStatusHistory, changedEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRouteAndItsHistory(final Route addRoute,
      final RouteStatusHistory addRouteStatusHistory,
      final List<ChangedEntities> changedEntitiesList) {
    // Same all-or-nothing rule. If any step throws, the route, status history and changed-entity
    // rows roll back together.
    __db.beginTransaction();
    try {
      super.insertRouteAndItsHistory(addRoute, addRouteStatusHistory, changedEntitiesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRouteRouteStatusAndCashBalanceStatus(final Route addRoute,
      final RouteStatusHistory addRouteStatusHistory,
      final CashBalanceStatusHistory addStatusHistory,
      final List<ChangedEntities> changedEntitiesList) {
    // All four kinds of row (route, route status, cash-balance status and the changed-entity list)
    // are written by the superclass inside this one transaction. Any exception skips
    // setTransactionSuccessful, and endTransaction discards every write of the call.
    __db.beginTransaction();
    try {
      super.insertRouteRouteStatusAndCashBalanceStatus(addRoute, addRouteStatusHistory, addStatusHistory, changedEntitiesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
