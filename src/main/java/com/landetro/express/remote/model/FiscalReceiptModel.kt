/*
 * Holds one receipt's data: its type, an external UUID, item and payment lists, client, company,
 * cashier name and total.
 */
package com.landetro.express.remote.model

import java.util.UUID

/**
 * The last five fields default to null, so callers may leave them out when constructing a receipt.
 */
data class FiscalReceiptModel(
    val receiptType: FiscalReceiptType,
    val externalId: UUID,
    val nomenclatures: List<FiscalNomenclatureModel>,
    val payments: List<FiscalPayment>,
    val client: FiscalClientModel,
    val company: FiscalCompanyModel,
    val cashier: String,
    val total: Double,
    val vats: List<FiscalVatModel>? = null,
    val agent: FiscalAgentModel? = null,
    val supplier: FiscalSupplierModel? = null,
    val subdivisionId: UUID? = null,
    val applicationJustification: String? = null
)
