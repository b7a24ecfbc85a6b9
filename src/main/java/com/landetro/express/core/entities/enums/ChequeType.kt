/*
 * Holds a cheque type keyed by UUID, with the same nullable fields as CheckListStatus.
 */
package com.landetro.express.core.entities.enums

import java.util.UUID

data class ChequeType(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val name: String? = null,
    val description: String? = null
)
