/*
 * Holds an immutable catalog setting whose value sits in nullable logical, numeric or string slots
 * next to a dataType UUID; unset slots stay null.
 */
package com.landetro.express.core.entities.catalog

import java.util.UUID

data class SettingMobileApplication(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val predefined: Boolean? = false,
    val description: String,
    val code: String? = null,
    val dataType: UUID? = null,
    val logicValue: Boolean? = null,
    val numericValue: Int? = null,
    val stringValue: String? = null
)
