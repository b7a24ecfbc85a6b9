/*
 * Pairs an event id with a photo id; equal when both match.
 */
package com.landetro.express.database.entities.documents

import java.util.UUID

data class FailedPhotos(
        val eventId: UUID,
        val photoId: UUID
)
