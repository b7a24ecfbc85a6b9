/*
 * Sorts payments by sum from largest to smallest; each element must be a Payment.
 */
package com.landetro.express.fiscal.atol

import com.landetro.express.fiscal.Payment

import kotlin.comparisons.compareValues

class PaymentsByDescendingSum<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as Payment).sum, (o1 as Payment).sum)
}
