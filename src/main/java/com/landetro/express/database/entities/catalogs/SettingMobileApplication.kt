/*
 * Holds one row of the Catalog.SettingMobileApplication catalog as a plain data class, with
 * bookkeeping fields plus a boolean, integer and string value slot.
 */
package com.landetro.express.database.entities.catalogs

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Only id and description must be given; the three flags default to false and every other field
 * defaults to null.
 */
@SyncTableName(tableName = "Catalog.SettingMobileApplication")
data class SettingMobileApplication(

    val id: UUID,

    var timestamp: Long? = null,

    var keyFieldTimestamp: Long? = null,

    var isDeleted: Boolean? = false,

    var deletionMark: Boolean? = false,

    var predefined: Boolean? = false,

    var description: String,

    var code: String? = null,

    var dataType: UUID? = null,

    var logicValue: Boolean? = null,

    var numericValue: Int? = null,

    val stringValue: String? = null
)
