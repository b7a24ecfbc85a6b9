/*
 * Holds a nomenclature position as an immutable data class and, when constructed, builds the
 * matching core Position by passing each property to it in declaration order.
 */
package com.landetro.express.database.entities.helper.position

import java.math.BigDecimal
import java.util.UUID
import com.landetro.express.core.entities.nomenclature.Position as CorePosition

data class Position(
    val id: UUID,
    val description: String,
    val code: String? = null,
    val price: BigDecimal?,
    val service: Boolean?,
    val unit: String?,
    val providerName: String?,
    val providerLegalName: String?,
    val providerTin: String?,
    val providerPhoneNumber: String?,
    val isSocial: Boolean?
) {
    /**
     * Declared in the class body, so the data class's equals, hashCode, toString and copy ignore
     * it; copy() recomputes it from the new values.
     */
    val coreModel: CorePosition =
        CorePosition(
            id,
            description,
            code,
            price,
            service,
            unit,
            providerName,
            providerLegalName,
            providerTin,
            providerPhoneNumber,
            isSocial
        )
}
