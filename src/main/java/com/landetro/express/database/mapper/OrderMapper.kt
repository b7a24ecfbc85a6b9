/*
 * Turns core document entities into database entities: events, checklists, event history, routes,
 * route and cash-balance status histories, and correction photos. Every field is copied
 * one-to-one. Most mappers pass arguments by position, which ties their order to each database
 * constructor; the two nullable route variants use named arguments instead. Those
 * nullable-receiver variants return null for a null input, while the getDatabaseModel overloads
 * need a present value.
 */
package com.landetro.express.database.mapper

import com.landetro.express.core.entities.document.CashBalanceStatusHistory as CoreCashBalanceStatusHistory
import com.landetro.express.core.entities.document.CorrectionOrderPhotos as CoreCorrectionOrderPhotos
import com.landetro.express.core.entities.document.Event as CoreEvent
import com.landetro.express.core.entities.document.EventHistory as CoreEventHistory
import com.landetro.express.core.entities.document.Route as CoreRoute
import com.landetro.express.core.entities.document.RouteStatusHistory as CoreRouteStatusHistory
import com.landetro.express.core.entities.order.OrderChecklistWithValueList
import com.landetro.express.database.entities.documents.CashBalanceStatusHistory
import com.landetro.express.database.entities.documents.CorrectionOrderPhotos
import com.landetro.express.database.entities.documents.Event
import com.landetro.express.database.entities.documents.EventCheckList
import com.landetro.express.database.entities.documents.EventHistory
import com.landetro.express.database.entities.documents.Route
import com.landetro.express.database.entities.documents.RouteStatusHistory

/**
 * Every event field is passed by position, so this list must follow the database Event constructor
 * parameter by parameter, including the order of the coordinate pairs.
 */
fun CoreEvent.toDatabaseEvent(): Event {

    return Event(
        id, timestamp, keyFieldTimestamp,
        isDeleted, deletionMark, posted,
        date, number, applicationJustification,
        client, divisionSource, kindEvent,
        anySale, anyProblem, startDatePlan,
        endDatePlan, actualStartDate, actualEndDate,
        author, userMa, comment,
        detailedDescription, commentContractor, targInteractions,
        resultInteractions, status, latitudeStart,
        longitudeStart, longitudeEnd, latitudeEnd, gpsTime,
        contactVisiting, typesDepartures, importance,
        address, numberOfExternalSystem, reward,
        subdivisionId
    )
}

/**
 * Maps element by element, so the result keeps the input's size and order; an empty list gives an
 * empty list. Line numbers and required flags carry over unchanged.
 */
fun List<OrderChecklistWithValueList>.toDatabaseEventChecklist(): List<EventCheckList> {
    return this.map { eventCheckList ->
        EventCheckList(
            eventCheckList.id, eventCheckList.timestamp, eventCheckList.keyFieldTimestamp,
            eventCheckList.isDeleted, eventCheckList.orderId, eventCheckList.lineNumber,
            eventCheckList.actionId, eventCheckList.checkListRef, eventCheckList.result,
            eventCheckList.actionTypeId, eventCheckList.required
        )
    }
}

/**
 * Event and author are passed through as stored references; no referenced record is looked up or
 * checked here.
 */
fun CoreEventHistory.toDbEventHistory():EventHistory{
    return EventHistory(
        this.id, this.timestamp, this.keyFieldTimestamp,
        this.isDeleted, this.deletionMark, this.date,
        this.status, this.event, this.author,
        this.userMa
    )
}

/**
 * The receiver is non-null. Use getDatabaseModelOrNull when the route may be absent.
 */
fun CoreRoute.getDatabaseModel() = Route(
        this.id,
        this.userId,
        this.startDateTime,
        this.endDateTime
    )

/**
 * Kotlin picks which getDatabaseModel runs from the receiver's static type, so this overload
 * applies only to route status history values.
 */
fun CoreRouteStatusHistory.getDatabaseModel() = RouteStatusHistory(
        this.id,
        this.routeId,
        this.status,
        this.dateTime
    )

/**
 * A null receiver yields null instead of throwing, so callers holding an optional route get an
 * optional database row. Named arguments keep this mapping independent of the constructor's
 * parameter order.
 */
fun CoreRoute?.getDatabaseModelOrNull() = this?.let {
        Route(
            id = it.id,
            userId = it.userId,
            startDateTime = it.startDateTime,
            endDateTime = it.endDateTime
        )
    }

/**
 * Same null handling as the route variant: null in gives null out, and otherwise all four fields
 * are copied by name.
 */
fun CoreRouteStatusHistory?.getDatabaseModelOrNull() = this?.let {
        RouteStatusHistory(
            id = it.id,
            routeId = it.routeId,
            status = it.status,
            dateTime = it.dateTime
        )
    }

/**
 * routeId and status must name existing route and cash-balance status rows, because the version 12
 * schema declares foreign keys on both columns.
 */
fun CoreCashBalanceStatusHistory.getDatabaseModel() = CashBalanceStatusHistory(
        this.id,
        this.routeId,
        this.status,
        this.cashAmount,
        this.dateTime
    )

/**
 * isDeleted is carried through unchanged, so a photo link marked deleted is still produced as a
 * row with the flag set.
 */
fun CoreCorrectionOrderPhotos.getDatabaseModel() = CorrectionOrderPhotos(
        this.id,
        this.orderId,
        this.photoId,
        this.correctionReasonId,
        this.isDeleted
    )
