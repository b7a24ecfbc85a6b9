/*
 * Implements the order gateway on top of two DAOs: OrderGetDao serves every read, and OrderSetDao
 * serves every write. Reads return the DAO result as is, either as a plain list or value or as an
 * RxJava Flowable stream. The only exception is getOrdersWithStatusAndPaymentsByEventId, which
 * maps each row to a core model. Each write first converts core objects to database models. It
 * then builds ChangedEntities records naming the table and row id of everything touched, and hands
 * the data and those records to a single OrderSetDao call. The class keeps no state besides the
 * two DAOs.
 */
package com.landetro.express.database.repository

import com.landetro.express.core.entities.catalog.OrderCorrectionReasons
import com.landetro.express.core.entities.document.CorrectionOrderPhotos
import com.landetro.express.core.entities.document.Event
import com.landetro.express.core.entities.document.EventHistory
import com.landetro.express.core.entities.document.EventServicesMaterialsMarking
import com.landetro.express.core.entities.document.Order
import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.document.Route
import com.landetro.express.core.entities.document.RouteStatusHistory
import com.landetro.express.core.entities.enums.StatusEvent
import com.landetro.express.core.entities.order.ActionsValueList
import com.landetro.express.core.entities.order.EventDescription
import com.landetro.express.core.entities.order.EventInformationShort
import com.landetro.express.core.entities.order.GoodsAndServicesShortInformation
import com.landetro.express.core.entities.order.OrderChecklist
import com.landetro.express.core.entities.order.OrderChecklistWithValueList
import com.landetro.express.core.entities.order.OrderStatus
import com.landetro.express.core.entities.order.OrderWithStatusAndPayments
import com.landetro.express.core.entities.order.PositionDescription
import com.landetro.express.database.dao.get.OrderGetDao
import com.landetro.express.database.dao.set.OrderSetDao
import com.landetro.express.database.entities.dbo.ChangedEntities
import com.landetro.express.database.mapper.getDatabaseModel
import com.landetro.express.database.mapper.getDatabaseModelOrNull
import com.landetro.express.database.mapper.toDatabaseEvent
import com.landetro.express.database.mapper.toDatabaseEventChecklist
import com.landetro.express.database.mapper.toDbEventHistory

import io.reactivex.Flowable

import java.util.UUID

/**
 * Reads use orderDao and writes use orderSetDao; no method here calls the other DAO for the
 * opposite purpose.
 */
internal class OrderRepository(
    private val orderDao: OrderGetDao,
    private val orderSetDao: OrderSetDao,
) : com.landetro.express.usecases.gateways.OrderRepository {

    /**
     * Saves an event together with one history entry and, optionally, a route and its status
     * history, all in one DAO call.
     */
    override fun saveEvent(
        event: Event,
        eventHistory: EventHistory,
        route: Route?,
        routeStatusHistory: RouteStatusHistory?,
    ) {
        // Подготва списък с променените данни
        val changedEntities = mutableListOf<ChangedEntities>()
        // Преобразуване към модели на базата данни
        val dataToSaveInDatabase = event.toDatabaseEvent()
        // The change records for the event and its history take their ids from these converted
        // models, while the route records further down take ids from the core objects.
        val eventHistoryData = eventHistory.toDbEventHistory()
        // Ако има маршрут и история на статуса му, те също се отбелязват като променени
        if (route != null && routeStatusHistory != null) {
            changedEntities.add(ChangedEntities(tableName = "document_route", changedEntityId = route.id))
            changedEntities.add(ChangedEntities(tableName = "document_route_status_history", changedEntityId = routeStatusHistory.id))
        }
        // Route records go first in the list. With a route present the list holds 4 entries
        // (route, route status history, event, event history); without one it holds 2.
        changedEntities.addAll(
            listOf(
                // Добавяне в списък с променени данни - информация по събитие и изпълнение на събитие
                ChangedEntities(tableName = "document_event", changedEntityId = dataToSaveInDatabase.id),
                ChangedEntities(tableName = "document_eventHistory", changedEntityId = eventHistoryData.id),
            )
        )
        // Актуализиране на данните
        orderSetDao.updateOrderInTransaction(
            order = dataToSaveInDatabase,
            eventHistory = eventHistoryData,
            changedEntitiesList = changedEntities,
            route = route.getDatabaseModelOrNull(),
            routeStatusHistory = routeStatusHistory.getDatabaseModelOrNull(),
        )
    }

    /**
     * The order id is passed to the DAO as an event id, so callers must supply the event's id
     * here.
     */
    override fun getOrderStatus(orderId: UUID): StatusEvent {
        return orderDao.getEventStatus(eventId = orderId)
    }

    /**
     * As with getOrderStatus, orderId is used directly as the event id for the lookup.
     */
    override fun getEventById(orderId: UUID): Event {
        return orderDao.getEventByEventId(eventId = orderId)
    }

    /**
     * Saves the event alone, with a single change record instead of a list, through the overload
     * of updateOrderInTransaction that takes one changed entity.
     */
    override fun saveEvent(event: Event) {
        // Преобразуване към модел на базата данни
        val dataToSaveInDatabase = event.toDatabaseEvent()
        // Добавяне в списък с променени данни - информация по събитие
        val changedEntities = ChangedEntities(tableName = "document_event", changedEntityId = dataToSaveInDatabase.id)
        // Актуализиране на данните
        orderSetDao.updateOrderInTransaction(order = dataToSaveInDatabase, changedEntity = changedEntities)
    }

    /**
     * Saves an event, its history entry and any correction photos. Unlike the route variant, it
     * goes through updateEventInTransaction, which also receives the photo rows.
     */
    override fun saveEvent(
        event: Event,
        eventHistory: EventHistory,
        correctionOrderPhotos: List<CorrectionOrderPhotos>,
    ) {
        // Подготва списък с променените данни
        val changedEntities = mutableListOf<ChangedEntities>()
        // Преобразуване към модели на базата данни
        val dataToSaveInDatabase = event.toDatabaseEvent()
        val eventHistoryData = eventHistory.toDbEventHistory()
        // Преобразуване на снимките към модели на базата данни
        val correctionOrderPhotosList = correctionOrderPhotos.map { it.getDatabaseModel() }
        changedEntities.addAll(
            listOf(
                // Добавяне в списък с променени данни - информация по събитие и изпълнение на събитие
                ChangedEntities(tableName = "document_event", changedEntityId = dataToSaveInDatabase.id),
                ChangedEntities(tableName = "document_eventHistory", changedEntityId = eventHistoryData.id),
            )
        )
        // Всяка снимка се добавя в списъка с променени данни
        correctionOrderPhotosList.forEach { photos ->
            changedEntities.add(
                ChangedEntities(tableName = "document_correction_order_photos", changedEntityId = photos.id),
            )
        }
        // Актуализиране на данните
        orderSetDao.updateEventInTransaction(
            event = dataToSaveInDatabase,
            eventHistory = eventHistoryData,
            correctionOrderPhoto = correctionOrderPhotosList,
            changedEntitiesList = changedEntities
        )
    }

    override fun getOrderNomenclatureByEventId(eventId: UUID): List<PositionDescription> {
        return orderDao.getOrderNomenclatureByEventId(eventId)
    }

    /**
     * Streams the short event list for the given user as a Flowable rather than a one-off list.
     */
    override fun getUserOrdersFlowable(userId: UUID): Flowable<List<EventInformationShort>> {
        return orderDao.getEventsFlowable(userId)
    }

    /**
     * All requested ids are passed to the DAO in one call instead of being queried one by one.
     */
    override fun getOrdersPositionShortInformation(ordersIds: List<UUID>): List<GoodsAndServicesShortInformation> {
        return orderDao.getOrderNomenclatureShortInformationByEventId(ordersIds)
    }

    override fun getOrderNomenclatureByEventIdFlowable(eventId: UUID): Flowable<List<PositionDescription>> {
        return orderDao.getOrderNomenclatureByEventIdFlowable(eventId)
    }

    override fun getOrderDescriptionFlowable(orderId: UUID): Flowable<EventDescription> {
        return orderDao.getOrderDescriptionByEventIdFlowable(eventId = orderId)
    }

    override fun getOrdersPositionShortInformationFlowable(ordersIds: List<UUID>): Flowable<List<GoodsAndServicesShortInformation>> {
        return orderDao.getOrderNomenclatureShortInformationByEventIdFlowable(ordersIds)
    }

    /**
     * Streams the number of new events for the user as a Flowable of Int.
     */
    override fun getCountOfNewOrdersFlowable(userId: UUID): Flowable<Int> {
        return orderDao.getCountOfNewEventsFlowable(userId)
    }

    override fun getOrderChecklist(orderId: UUID): List<OrderChecklist> {
        return orderDao.getEventChecklistByEventId(orderId)
    }

    override fun getActionValueList(listOfActionId: List<UUID>): List<ActionsValueList> {
        return orderDao.getActionValueListByActionId(listOfActionId)
    }

    /**
     * Returns the status rows of the orders that belong to the given event.
     */
    override fun eventOrderStatuses(eventId: UUID): List<OrderStatus> {
        return orderDao.eventOrderStatuses(eventId)
    }

    /**
     * Converts the whole checklist list at once and then derives one document_eventCheckList
     * change record per converted row. An empty input yields empty data and change lists for the
     * DAO.
     */
    override fun saveEventCheckList(listOfEventChecklist: List<OrderChecklistWithValueList>) {
        val listToSaveInDatabase = listOfEventChecklist.toDatabaseEventChecklist()
        val changedEntityList = listToSaveInDatabase.map { ChangedEntities(
            tableName = "document_eventCheckList",
            changedEntityId = it.id) }
        orderSetDao.updateOrderChecklistInTransaction(listToSaveInDatabase, changedEntityList)
    }

    /**
     * Same nomenclature query as the event-only variant, narrowed to one order within the event
     * and delivered as a stream.
     */
    override fun getOrderNomenclatureByEventIdAndOrderIdFlowable(
        eventId: UUID,
        orderId: UUID,
    ): Flowable<List<PositionDescription>> {
        return orderDao.getOrderNomenclatureByEventIdAndOrderIdFlowable(eventId, orderId)
    }

    /**
     * One-off version of the event-and-order nomenclature query.
     */
    override fun getOrderNomenclatureByEventIdAndOrderId(
        eventId: UUID,
        orderId: UUID,
    ): List<PositionDescription> {
        return orderDao.getOrderNomenclatureByEventIdAndOrderId(eventId, orderId)
    }

    /**
     * Returns every payment recorded for the order as a plain list.
     */
    override fun getOrderPaymentByOrderId(orderId: UUID): List<OrderPayment> {
        return orderDao.getOrderPaymentByOrderId(orderId)
    }

    /**
     * Stream form of getOrderPaymentByOrderId.
     */
    override fun getOrderPaymentByOrderIdFlowable(orderId: UUID): Flowable<List<OrderPayment>> {
        return orderDao.getOrderPaymentByOrderIdFlowable(orderId)
    }

    override fun getOrdersByEventId(eventId: UUID): List<Order> {
        return orderDao.getOrdersByEventId(eventId)
    }

    override fun getOrdersWithStatusAndPaymentsByEventId(eventId: UUID): List<OrderWithStatusAndPayments> {
        // The only read that does not return the DAO result directly: each row is converted with
        // getCoreModel before it is returned.
        return orderDao.getOrdersWithStatusAndPaymentsByEventId(eventId).map { it.getCoreModel() }
    }

    /**
     * Takes no filter and returns the whole list of correction reasons.
     */
    override fun getOrderCorrectionReasons(): List<OrderCorrectionReasons> {
        return orderDao.getCorrectionOrderReasons()
    }

    /**
     * Returns the marking rows for all orders of the event.
     */
    override fun getProductMarkingByEventId(eventId: UUID): List<EventServicesMaterialsMarking> {
        return orderDao.getProductMarkingByEventId(eventId)
    }

    /**
     * Narrows the marking rows to a single order inside the event.
     */
    override fun getProductMarkingByEventIdAndOrderId(
        eventId: UUID,
        orderId: UUID,
    ): List<EventServicesMaterialsMarking> {
        return orderDao.getProductMarkingByEventIdAndOrderId(eventId, orderId)
    }
}
