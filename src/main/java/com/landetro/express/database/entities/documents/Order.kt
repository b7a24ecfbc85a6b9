/*
 * Holds one order document synced under the annotated table name, and pairs its id with a local
 * table name in a ChangedEntities record.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import com.landetro.express.database.entities.dbo.ChangedEntities
import java.util.UUID

@SyncTableName(tableName = "Document.Order")
data class Order(
    val id: UUID,
    val status: UUID,
    val number: String? = null,
    val description: String? = null,
    val isDeleted: Boolean? = false,
    val deletionMark: Boolean? = false,
    val isSocial: Boolean? = false
) {

    /**
     * Marked transient so this JVM field is left out of serialization.
     */
    @Transient
    val changedEntity = ChangedEntities(
        changedEntityId = this.id,
        tableName = "document_order"
    )
}
