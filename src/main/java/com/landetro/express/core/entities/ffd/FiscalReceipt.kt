/*
 * Declares the contract for a fiscal receipt: implementations expose a Receipt and its
 * information, build a Receipt from cashier and client details, and gather ReceiptData from
 * ReceiptProps. The tax system can be read from event service materials and replaced by UUID, and
 * VAT is set from a taxation description.
 */
package com.landetro.express.core.entities.ffd

import com.landetro.express.core.entities.catalog.ClientData
import com.landetro.express.core.entities.nomenclature.TaxationDescription
import com.landetro.express.core.entities.receipt.AdditionalPropertiesOfReceipt
import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.core.entities.receipt.ReceiptInformation
import com.landetro.express.core.entities.receipt.ReceiptProps
import java.util.UUID

interface FiscalReceipt {

    val receipt: Receipt

    /**
     * Client address and calculation place default to empty strings; client data, justification
     * and additional properties may be null.
     */
    fun getReceipt(
        cashierName: String,
        cashierITN: String,
        telephoneOrEmail: String,
        clientAddress: String = "",
        calculationPlace: String = "",
        clientData: ClientData? = null,
        applicationJustification: String? = null,
        additionalProperties: AdditionalPropertiesOfReceipt? = null,
    ): Receipt

    fun getReceiptData(receiptProps: ReceiptProps): ReceiptData

    val receiptInformation: ReceiptInformation

    fun getTaxSystemFromEventServicesMaterials(): UUID?

    fun updateTaxSystem(ts: UUID)

    fun updateVat(taxation: TaxationDescription)

}
