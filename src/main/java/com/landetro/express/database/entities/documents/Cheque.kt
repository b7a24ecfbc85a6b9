/*
 * Cheque holds one cheque document as a data class whose fields are mostly nullable and mutable,
 * and the annotation ties it to the sync table "Document.Cheque". At construction each instance
 * also builds a ChangedEntities record keyed by its id, which getChangedEntity hands out.
 */
package com.landetro.express.database.entities.documents

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import com.landetro.express.database.entities.dbo.ChangedEntities
import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

@SyncTableName(tableName = "Document.Cheque")
data class Cheque(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var isFiscalCheque: Boolean? = true,
    var chequeType: UUID?,
    var positionPaymentType: UUID?,
    var client: UUID?,
    var isMainCheque: Boolean? = true,
    var originalSalesCheck: UUID?,
    var applicationForDelivery: UUID?,
    var dateOfCheckPrinting: DateTime?,
    var shiftNumber: Int?,
    var totalAmount: BigDecimal?,
    var fptrNumber: String?,
    var fiscalStorageNumber: String?,
    var documentNumberWithinTheShift: Int?,
    var fiscalSignOfTheDocument: BigDecimal?,
    var latitude: BigDecimal?,
    var longitude: BigDecimal?,
    var gpsDateTIme: DateTime?,
    var clientAddress: String?,
    var comment: String?,
    var phoneOrEmail: String?,
    var appliedTaxSystem: String?,
    var authorMA: UUID?,
    @SerializedName("ClientPlace", alternate = ["clientPlace"])
    val clientPlace: String? = null,
    val orderId: UUID? = null
) {
    /**
     * Built from id when the object is constructed, so copy() gives the copy its own record. As a
     * body property it is left out of equals, hashCode and toString, and Gson skips transient
     * fields by default.
     */
    @Transient
    private val changedEntity = ChangedEntities(
        tableName = "document_cheque",
        changedEntityId = id
    )

    /**
     * Returns the same instance on every call, so any change made through it is seen by later
     * callers of this cheque.
     */
    fun getChangedEntity(): ChangedEntities {
        return changedEntity
    }
}
