/*
 * One checklist row of an event document, linked to the parent by ref.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

/**
 * action and checkListRef lack defaults, so callers must pass them explicitly.
 */
data class EventCheckList(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val ref: UUID,
    val lineNumber: Int? = null,
    val action: UUID?,
    val checkListRef: UUID?,
    val result: String? = null,
    val actionType: UUID? = null,
    val require: Boolean? = false,
)
