/*
 * Immutable payment record with a type id, a BigDecimal sum and an optional line number; isDeleted
 * defaults to false.
 */
package com.landetro.express.core.entities.document

import java.math.BigDecimal
import java.util.UUID

data class OrderPayment(
    val id: UUID,
    val ref: UUID,
    val orderPaymentType: UUID,
    val sum: BigDecimal,
    val lineNumber: Int?,
    val isDeleted: Boolean? = false,
)
