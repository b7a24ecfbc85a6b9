package com.landetro.express.core.entities.enums

import java.util.UUID

/**
 * Тип события
 */
data class TypesEvents (

    val id : UUID,

    val timestamp: Long? = null,

    val keyFieldTimestamp: Long? = null,

    val name: String? = null,

    val description: String? = null

)
