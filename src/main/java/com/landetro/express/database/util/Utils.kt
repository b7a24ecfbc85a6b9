/*
 * Builds a ChangedEntities record from any value, using a caller-supplied id extractor and
 * table-name supplier.
 */
package com.landetro.express.database.util

import com.landetro.express.database.entities.dbo.ChangedEntities
import java.util.UUID

fun <T> T.getChangedEntity(
    idFunc: T.() -> UUID,
    tableNameAction: () -> String
): ChangedEntities {
    return ChangedEntities(
        changedEntityId = idFunc(this),
        tableName = tableNameAction()
    )
}
