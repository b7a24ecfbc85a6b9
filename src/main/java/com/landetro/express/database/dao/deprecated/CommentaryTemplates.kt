/*
 * Room entity for commentary_templates, with a UUID primary key id and a nullable value.
 */
package com.landetro.express.database.dao.deprecated

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.UUID

@Entity(tableName = "commentary_templates")
data class CommentaryTemplates(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: UUID,

    @ColumnInfo(name = "value")
    val value: String?
)
