/*
 * Describes a correction receipt: its direction, correction details, payments, VAT entries,
 * company and cashier, identified by an external UUID, with an optional subdivision.
 */
package com.landetro.express.remote.model

import java.util.UUID

data class FiscalReceiptCorrectionModel(
	val receiptType: FiscalReceiptCorrectionType,
	val correctionInfo: FiscalCorrectionInfo,
	val externalId: UUID,
	val payments: List<FiscalPayment>,
	val vats: List<FiscalVatModel>,
	val company: FiscalCompanyModel,
	val cashier: String,
	val subdivisionId: UUID? = null
)
