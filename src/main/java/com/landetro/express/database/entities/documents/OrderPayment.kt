/*
 * Holds one order payment row with its ref, payment type id, sum and line number, keeps a
 * ChangedEntities record for its id, and converts itself to the core-layer OrderPayment.
 */
package com.landetro.express.database.entities.documents

import com.landetro.express.database.annotations.SyncTableName
import com.landetro.express.database.entities.dbo.ChangedEntities
import java.math.BigDecimal
import java.util.UUID
import com.landetro.express.core.entities.document.OrderPayment as CoreOrderPayment

@SyncTableName(tableName = "Document.Order_OrderPayment")
data class OrderPayment(
    val id: UUID,
    val ref: UUID,
    val orderPaymentType: UUID,
    val sum: BigDecimal,
    val lineNumber: Int?,
    val isDeleted: Boolean? = false,
) {

    @Transient
    val changedEntity = ChangedEntities(
        changedEntityId = this.id,
        tableName = "document_orderPayment"
    )

    /**
     * Copies all six constructor fields one to one, so changedEntity stays out of the core model.
     */
    fun getCoreModel(): CoreOrderPayment = CoreOrderPayment(
        id = this.id,
        ref = this.ref,
        orderPaymentType = this.orderPaymentType,
        sum = this.sum,
        lineNumber = this.lineNumber,
        isDeleted = this.isDeleted
    )
}
