/*
 * Immutable holder linking an event id to an order's social flags.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

data class OrderIsSocialInfo(
    val eventId: UUID,
    val orderId: UUID?,
    val isSocialOrder: Boolean?,
    val isAllRimIsSocial: Boolean
)
