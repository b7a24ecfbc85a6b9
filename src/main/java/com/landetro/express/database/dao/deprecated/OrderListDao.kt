/*
 * Adds a receipt-printed query to the inherited order-list reads.
 */
package com.landetro.express.database.dao.deprecated

import io.reactivex.Flowable

import java.util.UUID

abstract class OrderListDao: OrderListGetDao {

    abstract fun receiptPrinted(orderId: UUID): Flowable<Boolean>
}
