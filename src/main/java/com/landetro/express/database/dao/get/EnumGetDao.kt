package com.landetro.express.database.dao.get

import com.landetro.express.core.entities.enums.CashBalanceStatuses
import com.landetro.express.core.entities.enums.ChequeType
import com.landetro.express.core.entities.enums.OrderPaymentType
import com.landetro.express.core.entities.enums.OrderStatus
import com.landetro.express.core.entities.enums.PositionPaymentType
import com.landetro.express.core.entities.enums.RouteStatuses
import com.landetro.express.core.entities.enums.StatusEvent
import com.landetro.express.core.entities.enums.Vats

/**
 * Each method reads the complete set of one enumeration. Only getStatusByStatusName is nullable,
 * so a name with no matching status yields null. getReceiptTypes has the same name and return type
 * as ReceiptGetDao.getReceiptTypes.
 */
interface EnumGetDao {

    /**
     * Получение возможных статусов событий.
     */
    fun getEventStatuses(): List<StatusEvent>

    /**
     * Получение возможных статусов заявок.
     */
    fun getOrderStatuses(): List<OrderStatus>

    /**
     * Получение возможных типов оплаты.
     */
    fun getOrderPaymentTypes(): List<OrderPaymentType>

    /**
     * Получение возможных ставок НДС.
     */
    fun getVats(): List<Vats>

    /**
     * Получение возможных типов оплаты для позиции.
     */
    fun getPositionPaymentTypes(): List<PositionPaymentType>

    /**
     * Получение статусов кассового баланса.
     */
    fun getCashBalanceStatuses(): List<CashBalanceStatuses>

    /**
     * Получение типов чеков.
     */
    fun getReceiptTypes(): List<ChequeType>

    /**
     * Получение статусов маршрута.
     */
    fun getRouteStatuses(): List<RouteStatuses>

    /**
     * Получение статуса по [statusName].
     */
    fun getStatusByStatusName(statusName: String): StatusEvent?
}
