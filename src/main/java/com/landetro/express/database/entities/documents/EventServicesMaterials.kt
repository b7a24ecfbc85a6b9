/*
 * Models one services-or-materials line of an event document, with price, discount, planned and
 * actual amounts and sums, and customs data, for Gson serialization and sync.
 */
package com.landetro.express.database.entities.documents

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import com.landetro.express.database.entities.dbo.ChangedEntities
import java.math.BigDecimal
import java.util.UUID

/**
 * Gson renames only SKU, TS and IsDeleted, and IsDeleted also accepts the isDeleted and ISDeleted
 * keys. changedEntity is built from id at construction, stays outside equals, hashCode and the
 * copy parameters, and Gson skips it as a transient field.
 */
@SyncTableName("Document.Event_ServicesMaterials")
data class EventServicesMaterials(
        val id: UUID,

        var ref: UUID,

        @SerializedName("SKU")
        var sku: UUID?,

        val price: BigDecimal?,

        var discount: BigDecimal?,

        var amountPlan: BigDecimal?,

        var sumPlan: BigDecimal?,

        var amountFact: BigDecimal?,

        var sumFact: BigDecimal?,

        @SerializedName("TS")
        var ts: UUID?,

        val orderId: UUID? = null,

        val paidSum: BigDecimal? = null,

        var lineNumber: Int? = null,

        @SerializedName("IsDeleted", alternate = arrayOf("isDeleted", "ISDeleted"))
        var isDeleted: Boolean? = false,

        var changeReasonId: UUID? = null,

        var nomenclatureCode: String?,

        val customsDeclaration: String?,

        val countryCode: String?
)
{
    /** для очереди синхронизации **/
    @Transient
    @Suppress("unused")
    val changedEntity = ChangedEntities(
            changedEntityId = id,
            tableName = "document_eventServicesMaterials"
    )
}
