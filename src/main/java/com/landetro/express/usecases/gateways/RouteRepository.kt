/*
 * Gateway for routes and their status and cash balance history: it finds a user's open route,
 * saves or closes a route together with its history rows, and reports whether the route and
 * pay-back features are turned on.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.core.entities.document.CashBalanceStatusHistory
import com.landetro.express.core.entities.document.Route
import com.landetro.express.core.entities.document.RouteStatusHistory
import java.util.UUID

interface RouteRepository {

    fun getLastCashBalanceHistoryRowOrNull(routeId: UUID): CashBalanceStatusHistory?
    fun saveRouteAndRouteHistory(route: Route, routeStatusHistory: RouteStatusHistory)
    fun getOpenRouteOrNull(userId: UUID): Route?
    fun closeRoute(
        route: Route,
        routeStatusHistory: RouteStatusHistory,
        cashBalanceStatusHistory: CashBalanceStatusHistory?
    )

    fun isRouteEnable(): Boolean
    fun isRoutePayBackMoneyEnable(): Boolean
    fun saveCashBalanceHistory(cashBalanceStatusHistory: CashBalanceStatusHistory)
}
