/*
 * Pairs a UUID with a cash balance status and an optional description.
 */
package com.landetro.express.core.entities.enums

import java.util.UUID

data class CashBalanceStatuses(
    val id: UUID,
    val name: CashBalanceStatusEnum,
    val description: String? = null
)
