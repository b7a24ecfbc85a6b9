/*
 * Holds one position fix for a user: coordinates, speed, altitude and accuracy at a time.
 */
package com.landetro.express.database.entities.dbo

import java.util.UUID

import org.joda.time.DateTime

data class Location(
    val userId: UUID,
    val dateTime: DateTime,
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
    val altitude: Double,
    val accuracy: Float,
    val id: Long? = null,
)
