/*
 * Holds one user location fix: coordinates, speed and altitude at a time given as text.
 */
package com.landetro.express.core.entities.admin

import java.util.UUID

/**
 * Данные о местоположении пользователя
 */
data class Location(
    val userId: UUID,
    val beginTime: String,
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
    val altitude: Double
) {
    /**
     * Copied from beginTime at construction, so each fix spans one instant; being outside the
     * constructor, it is left out of equals, hashCode, toString and copy.
     */
    val endTime = beginTime
}
