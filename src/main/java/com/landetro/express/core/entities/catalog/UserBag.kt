package com.landetro.express.core.entities.catalog

import java.util.UUID

/**
 * Only id is required; equality covers timestamps and flags, not just id.
 */
data class UserBag(
    val id:UUID, // PK
    val timestamp:Long?=null,
    val keyFieldTimestamp:Long?=null, // (Служебный)
    val isDeleted:Boolean?=false, // В архиве
    val deletionMark:Boolean?=false, // Пометка на удаление
)
