package com.landetro.express.core.entities.admin

import org.joda.time.DateTime

/**
 * Хранит данные о синхронизации
 * - время последней синхронизации
 * - успешность последней синхронизации
 */
data class SyncInfo(
    val id: String = "lastSync",
    val timestamp: Long,
    val isSuccess: Boolean,
    val date: DateTime = DateTime.now()
)
