/*
 * Holds one payment row of a cheque document: ref points at the parent document, lineNumber orders
 * the rows, and Gson maps rrn and transactionId to the JSON keys RRN and TransactionId.
 */
package com.landetro.express.database.entities.documents

import com.google.gson.annotations.SerializedName
import com.landetro.express.database.annotations.SyncTableName
import com.landetro.express.database.entities.dbo.ChangedEntities
import java.math.BigDecimal
import java.util.UUID

@SyncTableName(tableName = "Document.Cheque_Payment")
data class ChequePayment(
    val id: UUID,
    var timestamp: Long? = null,
    var keyFieldTimestamp: Long? = null,
    var isDeleted: Boolean? = false,
    var ref: UUID,
    var lineNumber: Int? = null,
    var paymentType: UUID,
    var paymentAmount: BigDecimal,
    @SerializedName("RRN") var rrn: String? = null,
    @SerializedName("TransactionId") var transactionId: String? = null,
){
    @Transient
    val changedEntity = ChangedEntities(changedEntityId = id, tableName = "document_chequePayment")
}
