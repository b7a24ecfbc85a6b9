/*
 * Order arithmetic and channel helpers. A line total is amount times price minus an absolute
 * discount, rounded to two places. totals splits positions into goods and services, sums each
 * group at scale 2 and adds the two sums. Each channel extension takes one value in a GlobalScope
 * coroutine, cancels the channel and returns its result as a Deferred.
 */
package com.landetro.express.usecases

import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.order.PositionDescription
import com.landetro.express.core.entities.order.Totals
import com.landetro.express.core.entities.util.roundValueOrThrow
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel

fun countFinalItemTotal(
    amount: BigDecimal,
    price: BigDecimal,
    discount: BigDecimal
): BigDecimal {
    val total = amount.times(price).minus(discount)
    return total.roundValueOrThrow(2)
}

fun List<PositionDescription>.totals():
        Totals {

    // Grouping by isService means a group with no positions is simply absent from the map, which
    // countTotals treats as zero.
    val positions = this.groupBy { it.isService }.toMap()

    val productsTotal = positions.countTotals(isService = false)
    val servicesTotal = positions.countTotals(isService = true)
    val amount = productsTotal.plus(servicesTotal)
    // A null isMarked counts as unmarked.
    val isTotalMarked = this.any { it.isMarked == true }

    return Totals(
        amount = amount,
        goodsTotal = productsTotal,
        servicesTotal = servicesTotal,
        hasMarking = isTotalMarked
    )
}

/**
 * Sums the rounded line totals of one group, and an absent group yields 0.00. For example,
 * products only, with 2 × 5.00 − 1.00, give goods 9.00, services 0.00 and amount 9.00.
 */
private fun Map<Boolean, List<PositionDescription>>.countTotals(isService: Boolean): BigDecimal {
    val totals: BigDecimal = this[isService]?.map {
        countFinalItemTotal(
            it.amount,
            it.price,
            it.discount
        )
    }?.fold(BigDecimal.ZERO) { accumulator, element ->
        accumulator + element
    }?.setScale(2, RoundingMode.HALF_EVEN) ?: BigDecimal.ZERO.setScale(2, RoundingMode.HALF_EVEN)

    return totals
}

fun ReceiveChannel<com.landetro.express.core.entities.order.Totals>.getOrderTotalsDeferred(): Deferred<BigDecimal> = GlobalScope.async {
    // Suspends until the first value arrives; if the channel closes empty, receive throws and
    // awaiting the Deferred rethrows that exception.
    val totals: com.landetro.express.core.entities.order.Totals = this@getOrderTotalsDeferred.receive()
    // Cancels the channel after the one value, so any later elements are discarded.
    this@getOrderTotalsDeferred.cancel()
    totals.amount
}

fun ReceiveChannel<List<OrderPayment>>.getOrderPaymentSumDeferred(): Deferred<BigDecimal> = GlobalScope.async {
    val orderPayments = this@getOrderPaymentSumDeferred.receive()
    this@getOrderPaymentSumDeferred.cancel()
    // An empty payment list sums to zero.
    orderPayments.fold(BigDecimal.ZERO) { acc, orderPayment -> acc.plus(orderPayment.sum) }
}

fun ReceiveChannel<List<OrderPayment>>.getOrderPaymentsDeferred(): Deferred<List<OrderPayment>> = GlobalScope.async {
    val orderPayments = this@getOrderPaymentsDeferred.receive()
    this@getOrderPaymentsDeferred.cancel()
    orderPayments
}
