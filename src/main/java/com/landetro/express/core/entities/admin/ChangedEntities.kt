package com.landetro.express.core.entities.admin

import java.util.UUID
import org.joda.time.DateTime

/**
 * Данные об измененной сущности
 */
data class ChangedEntities(
    val id: Long? = null,
    val changedEntityId: UUID,
    val tableName: String,
    val dateTime: DateTime = DateTime.now()
)
