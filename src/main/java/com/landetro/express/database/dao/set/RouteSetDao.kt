/*
 * Saves route state changes: a route with its status history, a cash balance history entry, or
 * both, each bundled with the ChangedEntities rows that record them. Every open method is a Room
 * transaction that runs REPLACE inserts and saves the change records last, so a failing step
 * undoes the others.
 */
package com.landetro.express.database.dao.set

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import com.landetro.express.database.entities.dbo.ChangedEntities
import com.landetro.express.database.entities.documents.CashBalanceStatusHistory
import com.landetro.express.database.entities.documents.Route
import com.landetro.express.database.entities.documents.RouteStatusHistory

@Dao
abstract class RouteSetDao : ChangeEntitySetDao {

    /**
     * Writes one cash balance entry and one change record as a pair.
     */
    @Transaction
    open fun saveCashBalanceHistory(
        cashBalanceStatus: CashBalanceStatusHistory,
        changedEntity: ChangedEntities
    ) {
        insertCashBalanceStatus(cashBalanceStatus = cashBalanceStatus)
        saveChangedEntity(changedEntities = changedEntity)
    }

    @Transaction
    open fun insertRouteAndItsHistory(
        route: Route,
        routeStatusHistory: RouteStatusHistory,
        changedEntities: List<ChangedEntities>
    ) {
        insertRoute(route = route)
        insertRouteHistory(routeStatusHistory = routeStatusHistory)
        saveChangedEntities(
            changedEntities = changedEntities
        )
    }

    /**
     * Combines the route insert with an optional cash balance entry, which is written only when
     * one is passed.
     */
    @Transaction
    open fun insertRouteRouteStatusAndCashBalanceStatus(
        route: Route,
        routeStatusHistory: RouteStatusHistory,
        cashBalanceStatusHistory: CashBalanceStatusHistory?,
        changedEntities: List<ChangedEntities>
    ) {
        insertRoute(route = route)
        insertRouteHistory(routeStatusHistory = routeStatusHistory)
        // A null cash balance entry still lets the route, its history and the change records be
        // saved.
        if (cashBalanceStatusHistory != null)
            insertCashBalanceStatus(cashBalanceStatus = cashBalanceStatusHistory)
        saveChangedEntities(
            changedEntities = changedEntities
        )
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRoute(route: Route)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRouteHistory(routeStatusHistory: RouteStatusHistory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCashBalanceStatus(cashBalanceStatus: CashBalanceStatusHistory)
}
