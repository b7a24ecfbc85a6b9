/*
 * Holds one user catalog record, tied to its sync table and mapped to JSON through Gson; as a data
 * class, its equality covers every constructor field, timestamps included.
 */
package com.landetro.express.database.entities.catalogs

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Gson accepts EMail, eMail or email and INN or inn when reading, but writes only EMail and INN.
 */
@SyncTableName(tableName = "Catalog.User")
data class User(
    val id: UUID,

    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false,
    var predefined: Boolean? = false,
    var description: String,
    var code: String? = null,

    var userName: String,
    var password: String,
    var userDb: String? = null,
    @SerializedName(value = "EMail", alternate = ["eMail", "email"])
    var email: String? = null,

    var userId: UUID? = null,
    var phone: String? = null,
    var role: UUID,
    var language: String? = null,
    var aspNetUserId: String? = null,
    var position: UUID? = null,
    @SerializedName(alternate = ["inn"], value = "INN")
    val inn: String? = null,
)
