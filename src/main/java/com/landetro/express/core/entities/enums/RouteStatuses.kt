/*
 * Route status record whose name is a required RouteStatusEnum rather than free text. The
 * description is optional.
 */
package com.landetro.express.core.entities.enums

import java.util.UUID

data class RouteStatuses(
    val id: UUID,
    val name: RouteStatusEnum,
    val description: String? = null
    )
