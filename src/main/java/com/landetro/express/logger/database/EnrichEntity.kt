/*
 * One enrichment key-value row; indexRef holds the owning LogIndex id, and id autoincrements.
 */
package com.landetro.express.logger.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EnrichEntity(
		val indexRef: String,
		val key: String,
		val value: String?,
		@PrimaryKey(autoGenerate = true) val id: Long? = null
)
