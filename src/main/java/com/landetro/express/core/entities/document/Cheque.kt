/*
 * Holds one cheque record as an immutable value, combining payment, fiscal printing, location and
 * client details, with the money and coordinate fields kept as BigDecimal.
 */
package com.landetro.express.core.entities.document

import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

/**
 * Only id is non-nullable. Parameters with no default, such as chequeType or totalAmount, must
 * still be passed explicitly, even as null. isDeleted defaults to false, while isFiscalCheque and
 * isMainCheque default to true. Equality and copy cover every constructor property.
 */
data class Cheque(
    val id: UUID,
    val timestamp: Long? = null,
    val keyFieldTimestamp: Long? = null,
    val isDeleted: Boolean? = false,
    val isFiscalCheque: Boolean? = true,
    val chequeType: UUID?,
    val positionPaymentType: UUID?,
    val client: UUID?,
    val isMainCheque: Boolean? = true,
    val originalSalesCheck: UUID?,
    val applicationForDelivery: UUID?,
    val dateOfCheckPrinting: DateTime?,
    val shiftNumber: Int?,
    val totalAmount: BigDecimal?,
    val fptrNumber: String?,
    val fiscalStorageNumber: String?,
    val documentNumberWithinTheShift: Int?,
    val fiscalSignOfTheDocument: BigDecimal?,
    val latitude: BigDecimal?,
    val longitude: BigDecimal?,
    val gpsDateTIme: DateTime?,
    val clientAddress: String?,
    val comment: String?,
    val phoneOrEmail: String?,
    val appliedTaxSystem: String?,
    val authorMA: UUID?,
    val clientPlace: String? = null,
    val orderId: UUID? = null
)
