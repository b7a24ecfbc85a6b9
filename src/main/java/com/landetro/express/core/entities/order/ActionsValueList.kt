/*
 * Holds one string value linked to an action through its actionRef UUID.
 */
package com.landetro.express.core.entities.order

import java.util.UUID

data class ActionsValueList(
    val id: UUID,
    val actionRef: UUID,
    val value: String
)
