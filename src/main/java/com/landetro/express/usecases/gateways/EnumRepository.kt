/*
 * Gateway for fixed reference values: route, cash balance and event statuses come back as lists,
 * while receipt types, order and position payment types, order statuses and VAT rates come back as
 * maps keyed by UUID. It also takes on the contract that the order-status-by-name use case
 * declares.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.core.entities.enums.CashBalanceStatuses
import com.landetro.express.core.entities.enums.OrderPaymentTypeEnum
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.enums.PositionPaymentTypeEnum
import com.landetro.express.core.entities.enums.ReceiptTypeEnum
import com.landetro.express.core.entities.enums.RouteStatuses
import com.landetro.express.core.entities.enums.StatusEvent
import com.landetro.express.core.entities.receipt.VAT
import com.landetro.express.usecases.interactor.enums.GetOrderStatusByStatusNameUseCaseAsync
import java.util.UUID

interface EnumRepository :
    GetOrderStatusByStatusNameUseCaseAsync.EnumRepository {

    fun getAllRouteStatuses(): List<RouteStatuses>
    fun getAllCashBalanceStatuses(): List<CashBalanceStatuses>
    /**
     * The map form lets a caller turn a stored UUID into its enum value with one lookup instead of
     * scanning a list.
     */
    fun getAllReceiptTypes(): Map<UUID, ReceiptTypeEnum>
    fun getOrderPaymentTypes(): Map<UUID, OrderPaymentTypeEnum>
    fun getOrderStatuses(): Map<UUID, OrderStatusEnum>
    fun getAllPositionPaymentTypes(): Map<UUID, PositionPaymentTypeEnum>
    fun getEventStatuses(): List<StatusEvent>
    fun getVats(): Map<UUID, VAT>
}
