/*
 * Holds a receipt's type, positions, payments, cashier, customer contact and payment agent, plus
 * optional fiscal, client and subdivision details that default to empty strings or null.
 */
package com.landetro.express.core.entities.receipt

import com.landetro.express.core.entities.catalog.ClientData
import java.util.UUID
import org.joda.time.DateTime

/**
 * As a data class, equality and copy cover every constructor field, and only the first six
 * parameters must be given by callers.
 */
data class Receipt(
    val receiptType: ReceiptType,
    val positions: List<Position>,
    val payments: List<ReceiptPayment>,
    val cashierName: String,
    val emailOrPhone: String,
    val paymentAgent: PaymentAgent,
    val cashierITN: String = "",
    val clientAddress: String = "",
    val calculationPlace: String = "",
    val receiptNumber: Int? = null,
    val dateOfCheckPrinting: DateTime? = null,
    val eventNumber: String? = null,
    val clientData: ClientData? = null,
    val id: UUID? = null,
    val subdivisionId: UUID? = null,
    val applicationJustification: String? = null,
    val additionalProperties: AdditionalPropertiesOfReceipt? = null
)
