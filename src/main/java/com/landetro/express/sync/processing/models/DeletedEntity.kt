/*
 * Holds a deleted row's table name and id, serialized as "Tablename" and "Id".
 */
package com.landetro.express.sync.processing.models

import com.google.gson.annotations.SerializedName

data class DeletedEntity(

    @SerializedName("Tablename")
    val tableName: String,

    @SerializedName("Id")
    val id: String
)
