/*
 * Serves the lookup tables of statuses, VAT rates, payment and receipt types to the use-case
 * layer, turning database rows into core types. Event statuses, order statuses, VAT rates, order
 * payment types, route statuses and cash balance statuses are kept in companion-object caches.
 * They are filled from EnumGetDao on the first call that finds them empty, and later calls return
 * the same collection. Nothing in this class clears them, so rows changed later in the database
 * are not seen until the process restarts. Receipt types, position payment types and single status
 * lookups query the DAO on every call.
 */
package com.landetro.express.database.repository

import com.landetro.express.core.entities.enums.CashBalanceStatuses
import com.landetro.express.core.entities.enums.OrderPaymentTypeEnum
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.enums.PositionPaymentTypeEnum
import com.landetro.express.core.entities.enums.ReceiptTypeEnum
import com.landetro.express.core.entities.enums.RouteStatuses
import com.landetro.express.core.entities.enums.StatusEvent
import com.landetro.express.core.entities.enums.toOrderPaymentTypeEnum
import com.landetro.express.core.entities.enums.toOrderStatusEnum
import com.landetro.express.core.entities.enums.toPositionPaymentTypeEnum
import com.landetro.express.core.entities.enums.toReceiptTypeEnum
import com.landetro.express.core.entities.receipt.toCoreVat
import com.landetro.express.core.entities.receipt.VAT
import com.landetro.express.database.dao.get.EnumGetDao

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class EnumRepository(
    private val enumGetDao: EnumGetDao
) : com.landetro.express.usecases.gateways.EnumRepository {

    /**
     * These caches live in the companion object, so every EnumRepository instance shares them.
     * Callers receive these collections themselves rather than copies, typed as read-only List or
     * Map.
     */
    private companion object {
        @Deprecated("")
        private val eventStatusesCache: MutableList<StatusEvent> = CopyOnWriteArrayList()
        @Deprecated("")
        private val orderStatusesCache: ConcurrentHashMap<UUID, OrderStatusEnum> = ConcurrentHashMap(8)
        @Deprecated("")
        private val vatCache: ConcurrentHashMap<UUID, VAT> = ConcurrentHashMap(8)
        @Deprecated("")
        private val orderPaymentTypeEnumCache: ConcurrentHashMap<UUID, OrderPaymentTypeEnum> = ConcurrentHashMap(2 * 3)
        @Deprecated("")
        private val routeStatusesCache: MutableList<RouteStatuses> = CopyOnWriteArrayList()
        @Deprecated("")
        private val cashBalanceCache: MutableList<CashBalanceStatuses> = CopyOnWriteArrayList()

    }

    /**
     * The emptiness check and the fill run under the list's own lock, so only one thread loads at
     * a time. If the DAO returns no rows, the cache stays empty and the next call queries again.
     */
    override fun getEventStatuses(): List<StatusEvent> {
        synchronized(eventStatusesCache) {
            if (eventStatusesCache.size == 0) {
                eventStatusesCache.addAll(enumGetDao.getEventStatuses())
            }
        }
        return eventStatusesCache
    }

    /**
     * Not cached. A name with no matching row makes checkNotNull throw IllegalStateException with
     * the name in its message.
     */
    override fun getStatusByName(statusName: String): StatusEvent {
        return checkNotNull(enumGetDao.getStatusByStatusName(statusName)) { "No event status $statusName" }
    }

    /**
     * The size check is made without a lock, so concurrent first calls may each query the DAO.
     * Each row's name goes through toOrderStatusEnum and is keyed by the row id.
     */
    override fun getOrderStatuses(): Map<UUID, OrderStatusEnum> {
        if (orderStatusesCache.size > 0) return orderStatusesCache
        val orderStatuses = enumGetDao.getOrderStatuses()
        orderStatusesCache.putAll(orderStatuses.map { it.id to it.name.toOrderStatusEnum() })
        return orderStatusesCache
    }

    /**
     * Same fill-once pattern as order statuses, with names converted by toCoreVat and keyed by row
     * id.
     */
    override fun getVats(): Map<UUID, VAT> {
        if (vatCache.size <= 0) {
            val vats = enumGetDao.getVats()
            vatCache.putAll(vats.map { it.id to it.name.toCoreVat() })
        }
        return vatCache
    }

    /**
     * Same fill-once pattern as order statuses, with names converted by toOrderPaymentTypeEnum and
     * keyed by row id.
     */
    override fun getOrderPaymentTypes(): Map<UUID, OrderPaymentTypeEnum> {
        if (orderPaymentTypeEnumCache.size <= 0) {
            val orderPaymentType = enumGetDao.getOrderPaymentTypes()
            orderPaymentTypeEnumCache.putAll(orderPaymentType.map { it.id to it.name.toOrderPaymentTypeEnum() })
        }
        return orderPaymentTypeEnumCache
    }

    /**
     * Not cached: each call queries the DAO and builds a new map. If two rows share an id, toMap
     * keeps the later one.
     */
    override fun getAllReceiptTypes(): Map<UUID, ReceiptTypeEnum> {
        val receiptTypes = enumGetDao.getReceiptTypes()
        return receiptTypes.map { it.id to it.name.toReceiptTypeEnum() }.toMap()
    }

    override fun getAllPositionPaymentTypes(): Map<UUID, PositionPaymentTypeEnum> {
        val positionPaymentTypes = enumGetDao.getPositionPaymentTypes()
        return positionPaymentTypes.map { it.id to it.name.toPositionPaymentTypeEnum() }.toMap()
    }

    /**
     * Unlike getEventStatuses, the early return happens inside the synchronized block. The lock is
     * still released when the method returns.
     */
    override fun getAllRouteStatuses(): List<RouteStatuses> {
        synchronized(routeStatusesCache) {
            if (routeStatusesCache.size > 0) return routeStatusesCache
            routeStatusesCache.addAll(enumGetDao.getRouteStatuses())
        }
        return routeStatusesCache
    }

    /**
     * Loaded once under the list's lock, like route statuses.
     */
    override fun getAllCashBalanceStatuses(): List<CashBalanceStatuses> {
        synchronized(cashBalanceCache) {
            if (cashBalanceCache.size > 0) return cashBalanceCache
            cashBalanceCache.addAll(enumGetDao.getCashBalanceStatuses())
        }
        return cashBalanceCache
    }
}
