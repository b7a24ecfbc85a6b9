package com.landetro.express.core.entities.receipt

import java.math.BigDecimal
import java.util.UUID

/**
 * Each position carries both vatId and the VAT rate; taxSystem is optional and defaults to null.
 */
data class ReceiptPosition constructor(
    // Информация по номенклатурным данным
    val nomenclatureId: UUID,
    val priceFact: BigDecimal,
    val amountFact: BigDecimal,
    val discount: BigDecimal,
    val description: String,
    val unitOfMeasure: String,
    val isService: Boolean,

    val vatId: UUID,

    // Устанавливаемая ставка НДС
    val vat: VAT,

    /** Обозначение системы налогообложения. */
    val taxSystem: String? = null  // Значение ТС
)
