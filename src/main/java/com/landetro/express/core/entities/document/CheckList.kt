/*
 * Dated document record where only id and date are required, flags default to false and other
 * fields to null.
 */
package com.landetro.express.core.entities.document

import java.util.UUID

import org.joda.time.DateTime

data class CheckList(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val posted: Boolean? = false,
    val date: DateTime,
    val number: String? = null,
    val project: String? = null,
    val status: UUID? = null)
