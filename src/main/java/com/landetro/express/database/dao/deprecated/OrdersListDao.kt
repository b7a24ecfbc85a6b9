/*
 * Supplies a user's order positions as an RxJava Flowable, which can emit more than one list.
 */
package com.landetro.express.database.dao.deprecated

import io.reactivex.Flowable
import java.util.UUID

interface OrdersListDao {
    fun getOrders(userId: UUID): Flowable<List<OrderPosition>>
}
