/*
 * Gateway for orders and their events: it inherits ten order use case contracts for flow and async
 * reads plus checklist writes, and adds synchronous event-level lookups and saves. The lookups
 * take an event id and return that event's orders, statuses, payments or product marking rows. The
 * three saveEvent overloads differ in what is stored with the event: nothing, a history row with
 * optional route changes, or a history row with correction photos.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.core.entities.catalog.OrderCorrectionReasons
import com.landetro.express.core.entities.document.CorrectionOrderPhotos
import com.landetro.express.core.entities.document.Event
import com.landetro.express.core.entities.document.EventHistory
import com.landetro.express.core.entities.document.EventServicesMaterialsMarking
import com.landetro.express.core.entities.document.Order
import com.landetro.express.core.entities.document.Route
import com.landetro.express.core.entities.document.RouteStatusHistory
import com.landetro.express.core.entities.order.OrderStatus
import com.landetro.express.core.entities.order.OrderWithStatusAndPayments
import com.landetro.express.usecases.interactor.order.GetCountOfNewOrdersUseCaseFlow
import com.landetro.express.usecases.interactor.order.GetOrderChecklistUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderDescriptionUseCaseFlow
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseFlow
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseFlow
import com.landetro.express.usecases.interactor.order.GetOrdersUseCaseFlow
import com.landetro.express.usecases.interactor.order.SetOrderChecklistUseCaseLaunch
import java.util.UUID

interface OrderRepository :
    GetOrdersUseCaseFlow.OrderRepository,
    GetOrderTotalsUseCaseFlow.OrderRepository,
    GetOrderDescriptionUseCaseFlow.OrderRepository,
    GetOrderStatusUseCaseAsync.OrderRepository,
    GetCountOfNewOrdersUseCaseFlow.OrderRepository,
    GetOrderChecklistUseCaseAsync.OrderRepository,
    SetOrderChecklistUseCaseLaunch.OrderRepository,
    GetOrderPaymentUseCaseFlow.OrderRepository,
    GetOrderPaymentUseCaseAsync.OrderRepository,
    GetOrderTotalsUseCaseAsync.OrderRepository {

    /**
     * The return type is non-null, so an implementation has no null to hand back for an unknown
     * id.
     */
    fun getEventById(orderId: UUID): Event
    fun getOrderCorrectionReasons(): List<OrderCorrectionReasons>
    fun getProductMarkingByEventId(eventId: UUID): List<EventServicesMaterialsMarking>
    fun getOrdersByEventId(eventId: UUID): List<Order>
    fun getOrdersWithStatusAndPaymentsByEventId(eventId: UUID): List<OrderWithStatusAndPayments>
    fun eventOrderStatuses(eventId: UUID): List<OrderStatus>
    /**
     * Narrows getProductMarkingByEventId to the rows of one order within the event.
     */
    fun getProductMarkingByEventIdAndOrderId(
        eventId: UUID,
        orderId: UUID
    ): List<EventServicesMaterialsMarking>

    /**
     * route and routeStatusHistory default to null, so callers pass them only when the event
     * change also moves the route along with its status history.
     */
    fun saveEvent(
        event: Event,
        eventHistory: EventHistory,
        route: Route? = null,
        routeStatusHistory: RouteStatusHistory? = null
    )

    /**
     * Stores the event alone with no history row; a call with just an event resolves here, since
     * the other overloads need a history argument.
     */
    fun saveEvent(event: Event)

    /**
     * Pairs the history row with a list of correction photos instead of route data.
     */
    fun saveEvent(
        event: Event,
        eventHistory: EventHistory,
        correctionOrderPhotos: List<CorrectionOrderPhotos>
    )
}
