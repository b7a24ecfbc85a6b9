package com.landetro.express.core.entities.enums

import java.util.UUID

/**
 * Статус события
 */
data class StatusEvent (

    val id : UUID,

    val timestamp: Long? = null,

    val keyFieldTimestamp: Long? = null,

    val name: String? = null,

    val description: String? = null

)
