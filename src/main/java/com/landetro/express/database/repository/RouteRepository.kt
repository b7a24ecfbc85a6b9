/*
 * Stores routes and their status and cash balance histories through the route DAOs, pairing every
 * write with ChangedEntities records that name each row id and its table. Reads go straight to the
 * get DAO. The two route feature flags are read from settings only on first use per instance and
 * then kept.
 */
package com.landetro.express.database.repository

import com.landetro.express.core.entities.document.CashBalanceStatusHistory
import com.landetro.express.core.entities.document.Route
import com.landetro.express.core.entities.document.RouteStatusHistory
import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.database.dao.get.RouteGetDao
import com.landetro.express.database.dao.get.SettingsGetDao
import com.landetro.express.database.dao.set.RouteSetDao
import com.landetro.express.database.entities.dbo.ChangedEntities
import com.landetro.express.database.mapper.getDatabaseModel
import java.util.UUID

internal class RouteRepository(
    private val routeGetDao: RouteGetDao,
    private val routeSetDao: RouteSetDao,
    settingsGetDao: SettingsGetDao
) : com.landetro.express.usecases.gateways.RouteRepository {

    private val isRouteEnableDelegate =
        lazy { settingsGetDao.getSettingLogicValue(MobileSettings.IS_ROUTE_ENABLE) }

    /**
     * Because && short-circuits, the payback setting is read only when routes are enabled;
     * otherwise the flag is false without a second settings lookup.
     */
    private val isRoutePayBackMoneyEnableDelegate =
        lazy {
            isRouteEnable()
                    &&
                    settingsGetDao.getSettingLogicValue(MobileSettings.IS_ROUTE_PAYBACK_MONEY_ENABLE)
        }

    override fun getOpenRouteOrNull(userId: UUID): Route? = routeGetDao.getOpenRouteForUserOrNull(userId)

    override fun getLastCashBalanceHistoryRowOrNull(routeId: UUID) =
        routeGetDao.getLastCashBalanceRowOrNull(routeId)

    /**
     * Writes the history row together with one change record whose id is taken from the core
     * entity.
     */
    override fun saveCashBalanceHistory(cashBalanceStatusHistory: CashBalanceStatusHistory) {
        routeSetDao.saveCashBalanceHistory(
            cashBalanceStatusHistory.getDatabaseModel(),
            ChangedEntities(
                changedEntityId = cashBalanceStatusHistory.id,
                tableName = "document_cash_balance_status_history"
            )
        )
    }

    override fun closeRoute(
        route: Route,
        routeStatusHistory: RouteStatusHistory,
        cashBalanceStatusHistory: CashBalanceStatusHistory?
    ) {
        // Each model is built once, so the ids in the change set come from the same objects handed
        // to the DAO.
        val routeDatabaseModel = route.getDatabaseModel()
        val routeStatusHistoryDatabaseModel = routeStatusHistory.getDatabaseModel()
        val cashBalanceStatusHistoryDatabaseModel = cashBalanceStatusHistory?.getDatabaseModel()

        // Route and route status rows are always listed, and the cash balance row is added below
        // only when one was passed, so the list holds two or three entries.
        val rowsChangeSet: MutableList<ChangedEntities> = mutableListOf(
            ChangedEntities(changedEntityId = routeDatabaseModel.id, tableName = "document_route"),
            ChangedEntities(
                changedEntityId = routeStatusHistoryDatabaseModel.id,
                tableName = "document_route_status_history"
            )
        )

        cashBalanceStatusHistoryDatabaseModel
            ?.let {
                rowsChangeSet.add(
                    ChangedEntities(changedEntityId = it.id, tableName = "document_cash_balance_status_history")
                )
            }

        // A null cash balance model is passed through as is; all rows and change records go to the
        // DAO in one call.
        routeSetDao.insertRouteRouteStatusAndCashBalanceStatus(
            routeDatabaseModel,
            routeStatusHistoryDatabaseModel,
            cashBalanceStatusHistoryDatabaseModel,
            rowsChangeSet
        )
    }

    override fun saveRouteAndRouteHistory(route: Route, routeStatusHistory: RouteStatusHistory) {
        val rowsChanged: List<ChangedEntities> = listOf(
            ChangedEntities(changedEntityId = route.id, tableName = "document_route"),
            ChangedEntities(changedEntityId = routeStatusHistory.id, tableName = "document_route_status_history")
        )

        // Here the change record ids are read from the core entities rather than from the database
        // models.
        routeSetDao.insertRouteAndItsHistory(
            route.getDatabaseModel(),
            routeStatusHistory.getDatabaseModel(),
            changedEntities = rowsChanged
        )
    }

    /**
     * Both flags stay fixed for the life of this instance even if the setting changes later.
     */
    override fun isRouteEnable(): Boolean = isRouteEnableDelegate.value

    override fun isRoutePayBackMoneyEnable(): Boolean = isRoutePayBackMoneyEnableDelegate.value
}
