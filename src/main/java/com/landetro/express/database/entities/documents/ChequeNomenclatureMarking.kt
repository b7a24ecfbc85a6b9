/*
 * Describes a marking code attached to a cheque goods line. It accepts PascalCase JSON keys and
 * builds two derived objects at construction: a ChangedEntities record and a core-layer
 * ChequeNomenclatureMarking.
 */
package com.landetro.express.database.entities.documents

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import com.landetro.express.database.entities.dbo.ChangedEntities
import java.util.UUID

@SyncTableName(tableName = "Document.Cheque_Nomenclature_Marking")
data class ChequeNomenclatureMarking(
    val id: UUID,
    @SerializedName("ChequeNomenclatureId")
    val chequeNomenclatureId: UUID,
    @SerializedName("GTIN")
    val gtin: String,
    @SerializedName("NomenclatureCode")
    val nomenclatureCode: String,
    @SerializedName("ScanNomenclatureCode")
    val scanNomenclatureCode: String?,
    var isDeleted: Boolean? = false
) {
    /**
     * Built once from the immutable id with the table name document_chequeNomenclature_marking.
     */
    @Transient
    val changedEntity = ChangedEntities(changedEntityId = id, tableName = "document_chequeNomenclature_marking")

    /**
     * Copies every field as it is at construction. A later assignment to the mutable isDeleted is
     * not reflected here, so the object must be rebuilt, for example with copy, to update it.
     */
    @Transient
    val coreModel = com.landetro.express.core.entities.document.ChequeNomenclatureMarking(
        id = id,
        chequeNomenclatureId = chequeNomenclatureId,
        gtin = gtin,
        nomenclatureCode = nomenclatureCode,
        scanNomenclatureCode = scanNomenclatureCode,
        isDeleted = isDeleted
    )
}
