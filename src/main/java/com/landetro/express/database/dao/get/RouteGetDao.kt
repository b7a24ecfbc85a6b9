package com.landetro.express.database.dao.get

import com.landetro.express.core.entities.document.CashBalanceStatusHistory
import com.landetro.express.core.entities.document.Route
import java.util.UUID

/**
 * Both results are nullable: a route may have no cash balance record, and a user may have no open
 * route.
 */
interface RouteGetDao {

    /**
     * Получение последней записи о кассовом балансе.
     *
     * @param routeId идентификатор маршрута
     */
    fun getLastCashBalanceRowOrNull(routeId: UUID): CashBalanceStatusHistory?

    /**
     * Получение открытого маршрута пользователя.
     *
     * @param userId идентификатор пользователя.
     */
    fun getOpenRouteForUserOrNull(userId: UUID): Route?
}
