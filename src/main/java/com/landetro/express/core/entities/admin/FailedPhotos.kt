package com.landetro.express.core.entities.admin

import java.util.UUID

/**
 * Не синхронизированная фотография события
 */
data class FailedPhotos(val eventId: UUID, val photoId: UUID)
