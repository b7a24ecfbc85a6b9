package com.landetro.express.fiscal

import java.math.BigDecimal

/**
 * Pairs an amount with the payment type used for it.
 */
data class Payment(
    val sum: BigDecimal,
    val type: PaymentType
)
