/*
 * Describes one goods line of a cheque for Gson. Amounts use BigDecimal, and SerializedName
 * alternates accept several key spellings for RIM, VAT and TS. Each instance builds its own
 * ChangedEntities record from its id.
 */
package com.landetro.express.database.entities.documents

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import com.landetro.express.database.entities.dbo.ChangedEntities
import java.math.BigDecimal
import java.util.UUID

@SyncTableName(tableName = "Document.Cheque_Nomenclature")
data class ChequeNomenclature(
    val id: UUID,
    val ref: UUID,
    @SerializedName(value = "RIM", alternate = ["rim", "Rim"])
    val rim: UUID,
    var priceFact: BigDecimal,
    val amountFact: BigDecimal,
    val sumFact: BigDecimal,
    @SerializedName(value = "VAT", alternate = ["vat", "Vat"])
    val vat: UUID,
    val discountAmount: BigDecimal?,
    @SerializedName(value = "TS", alternate = ["Ts"])
    val ts: UUID?,
    val isDeleted: Boolean? = false,
    val lineNumber: Int? = null,
    val positionPaymentType: UUID? = null,
    val customsDeclaration: String? = null,
    val countryCode: String? = null
) {
    /**
     * Transient keeps Gson from reading or writing this field. Because it is declared in the body,
     * it is left out of equals, hashCode and toString.
     */
    @Transient
    val changedEntity = ChangedEntities(changedEntityId = id, tableName = "document_chequeNomenclature")
}
