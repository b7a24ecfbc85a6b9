/*
 * Models one marking code tied to a services-and-materials line through servicesMaterialsId, with
 * its GTIN, nomenclature code, optional scanned code and a scanned flag.
 */
package com.landetro.express.database.entities.documents

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import com.landetro.express.database.entities.dbo.ChangedEntities
import java.util.UUID

/**
 * Unlike the line entity, most keys get explicit capitalized Gson names, while isDeleted keeps its
 * field name with no alternates. changedEntity pairs id with the local marking table name.
 */
@SyncTableName("Document.Event_ServicesMaterials_Marking")
data class EventServicesMaterialsMarking(
        val id: UUID,

        @SerializedName("ServicesMaterialsId")
        val servicesMaterialsId: UUID,

        @SerializedName("GTIN")
        val gtin: String,

        @SerializedName("NomenclatureCode")
        val nomenclatureCode: String,

        @SerializedName("ScanNomenclatureCode")
        val scanNomenclatureCode: String?,

        val isDeleted: Boolean? = false,

        @SerializedName("IsScanned")
        val isScanned: Boolean? = false
)
{
    /** для очереди синхронизации **/
    @Transient
    @Suppress("unused")
    val changedEntity = ChangedEntities(
            changedEntityId = id,
            tableName = "document_eventServicesMaterials_marking"
    )
}
