/*
 * A reason record whose id and description must be supplied; isDeleted and isCompletelyRemoved
 * default to false.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class ChangeProductOrServiceCountReasons(

    val id: UUID,
    val isDeleted: Boolean? = false,
    val description: String,
    val isCompletelyRemoved: Boolean = false // Признак полного снятия

)
