/*
 * Declares reactive reads of an event's order-list items and sums.
 */
package com.landetro.express.database.dao.deprecated

import com.landetro.express.database.model.OrderListItemModel

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.UUID

interface OrderListGetDao {

    /**
     * Callers that omit isService pass true.
     */
    fun getOrderListGoodsOrServices(eventId: UUID, isService: Boolean = true): Flowable<List<OrderListItemModel>>

    fun getOrderListSums(eventId: UUID): Flowable<OrderListSums>

    /**
     * Unlike getOrderListSums, returns a Single: it gives one value or an error, not a stream.
     */
    fun getTotalAmount(eventId: UUID): Single<OrderListSums>
}
