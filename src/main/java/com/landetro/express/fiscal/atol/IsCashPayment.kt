/*
 * Predicate that is true only for payments whose type is cash.
 */
package com.landetro.express.fiscal.atol

import com.landetro.express.fiscal.Payment
import com.landetro.express.fiscal.PaymentType

internal object IsCashPayment : Function1<Payment, Boolean> {
    override fun invoke(it: Payment): Boolean = it.type == PaymentType.Cash
}
