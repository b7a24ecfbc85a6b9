/*
 * Immutable description of one receipt: sale or return type, line items, payments, cashier,
 * customer contact, taxation and payment agent.
 */
package com.landetro.express.fiscal

import com.landetro.express.core.entities.catalog.ClientData
import com.landetro.express.core.entities.receipt.AdditionalPropertiesOfReceipt
import com.landetro.express.core.entities.receipt.PaymentAgent

/**
 * Later fields default to empty strings or null, so callers must supply only the seven leading
 * values.
 */
data class Cheque(
	val type: ChequeType,
	val nomenclature: List<Nomenclature>,
	val payments: List<Payment>,
	val cashierName: String,
	val emailOrPhone: String,
	val taxSystem: TaxSystem.Taxation,
	val paymentAgent: PaymentAgent,
	val cashierINN: String = "",
	val senderEmail: String = "",
	val clientAddress: String = "",
	val clientPlace: String = "",
	val eventNumber: String? = null,
	val clientData: ClientData? = null,
	val additionalProperties: AdditionalPropertiesOfReceipt? = null
)
