/*
 * Describes a cheque photo record keyed by a UUID, with nullable timestamps and deletion flags.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import java.util.UUID

/**
 * Sets useInSync to false, unlike the other cheque entities, which keep the annotation's default.
 */
@SyncTableName("Document.Cheque_ChequePhoto", useInSync = false)
data class ChequeChequePhoto(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var deletionMark: Boolean? = false
)
