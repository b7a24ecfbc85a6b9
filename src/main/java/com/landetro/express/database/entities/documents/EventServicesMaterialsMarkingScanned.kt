/*
 * Carries a marking id with an isScanned flag that defaults to true.
 */
package com.landetro.express.database.entities.documents

import java.util.UUID

class EventServicesMaterialsMarkingScanned (
    val id: UUID,

    val isScanned: Boolean? = true
)
