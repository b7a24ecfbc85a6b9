/*
 * Converts between the app's receipt entities and fiscal service models. Receipt.toFiscalReceipt
 * builds a FiscalReceiptModel from a Receipt in several steps. It resolves the agent once, turns
 * each position into one or more nomenclature lines, and maps payments and the receipt type. It
 * then adds client and company data and totals the lines. FiscalModel holds a fiscal document
 * result read through Gson, and toProps turns it into ReceiptProps. The enum helpers at the end
 * are used while building lines and throw on values they do not map.
 */
package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName
import com.landetro.express.core.entities.receipt.AgentType
import com.landetro.express.core.entities.receipt.CalculationSign
import com.landetro.express.core.entities.receipt.ObjectSing
import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.core.entities.receipt.ReceiptProps
import com.landetro.express.core.entities.receipt.ReceiptType
import com.landetro.express.core.entities.receipt.VAT
import com.landetro.express.core.entities.util.getProductCodeBytes
import com.landetro.express.core.entities.util.roundValue
import com.landetro.express.core.entities.util.toStringInHexFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import org.joda.time.DateTime

/**
 * Gson fills these fields by their SerializedName keys. The nullable ones are given fallbacks when
 * copied into ReceiptProps by toProps.
 */
data class FiscalModel(
    @SerializedName("id")
    val id: UUID,

    @SerializedName("status")
    val status: FiscalStatus,

    @SerializedName("externalId")
    val externalId: UUID,

    @SerializedName("total")
    val total: Int,

    @SerializedName("sum")
    val sum: BigDecimal?,

    @SerializedName("fnsSite")
    val fnsSite: String?,

    @SerializedName("fnNumber")
    val fnNumber: String?,

    @SerializedName("shiftNumber")
    val shiftNumber: Int,

    @SerializedName("receiptDateTime")
    val receiptDateTime: DateTime?,

    @SerializedName("fiscalReceiptNumber")
    val fiscalReceiptNumber: Int,

    @SerializedName("ecrRegistrationNumber")
    val ecrRegistrationNumber: String?,

    @SerializedName("fiscalDocumentAttribute")
    val fiscalDocumentAttribute: Long,

    @SerializedName("fiscalDocumentNumber")
    val fiscalDocumentNumber: Long,

    @SerializedName("error")
    val error: String?
)

/**
 * Works from the receipt's own fields, with only the tax system passed in (default Osn). The
 * result's total is the sum of the built line sums, not a value read from the receipt.
 */
fun Receipt.toFiscalReceipt(taxSystemType: FiscalSnoType = FiscalSnoType.Osn): FiscalReceiptModel {
    /**
     * Built once per receipt and shared by every position that has a provider. PAYMENT_AGENT maps
     * to Another, and any other known agent type maps to ComissionAgent.
     */
    val outerAgent = if (paymentAgent.isEnableAgent && paymentAgent.agentType != AgentType.UNKNOWN) {
        FiscalAgentModel(
            when (paymentAgent.agentType) {
                AgentType.PAYMENT_AGENT -> FiscalAgentType.Another
                else -> FiscalAgentType.ComissionAgent
            }
        )
    } else null

    val positionsList = arrayListOf<FiscalNomenclatureModel>()
    positions.forEach {
        val provider = it.provider
        // The supplier is attached only when agent mode is on and the position has a provider. Its
        // phone is wrapped in a one-element list.
        val supplier =
            if (paymentAgent.isEnableAgent && provider != null) FiscalSupplierModel(
                arrayListOf(provider.phoneNumber),
                provider.legalName,
                provider.tin
            ) else null
        // Positions without a provider get no agent, even when agent mode is on.
        val agent = if (paymentAgent.isEnableAgent && provider != null) outerAgent else null

        // A null or empty marking list takes the else branch, which writes one unsplit line.
        // Otherwise each marked unit becomes its own line.
        it.marking?.size.let { size ->
            if (size != null && size > 0) {
                // The total is split evenly at two decimals. For example, 10.00 over 3 units gives
                // 3.33 for the first two, and the last gets 10.00 − 6.66 = 3.34, so the lines add
                // back to the position total.
                var positionPrice = it.positionTotal
                    .divide(
                        BigDecimal.valueOf(size.toLong()),
                        2,
                        RoundingMode.HALF_EVEN
                    )
                positionsList.addAll(
                    it.marking!!
                        .mapIndexed { idx, productMarking ->
                            val productCodeBytes =
                                getProductCodeBytes(
                                    productMarking.gtin,
                                    productMarking.nomenclatureCode
                                )
                            // the last marked unit takes the rounding remainder of the total
                            if (size - 1 == idx) {
                                positionPrice = it.positionTotal.subtract(
                                    positionPrice.multiply(
                                        BigDecimal.valueOf((size - 1).toLong())
                                            .roundValue(2)
                                    )
                                )
                            }
                            // Every marked line has quantity 1.0 and keeps the position's unit
                            // price. Only the line sum is the split share.
                            FiscalNomenclatureModel(
                                it.description,
                                it.price.toDouble(),
                                1.0,
                                positionPrice.toDouble(),
                                it.unitOfMeasure,
                                productCodeBytes.toStringInHexFormat(),
                                it.calculationSign.toFiscalPaymentType(),
                                it.objectSing.toFiscalNomenclatureType(),
                                FiscalVatModel(
                                    it.vat.toFiscalVat()
                                ),
                                agent,
                                supplier,
                                customsDeclaration = it.customsDeclaration,
                                countryCode = it.countryCode
                            )
                        }
                )
            } else {
                // A non-null nomenclatureCode must be at least 14 characters, or substring throws.
                // The first 14 characters and the remainder are passed separately to
                // getProductCodeBytes. A null code leaves the product code null.
                val codeHead = it.nomenclatureCode?.substring(0, 14)
                val codeTail = it.nomenclatureCode?.substring(14)
                val productCodeBytes: ByteArray? = if (codeHead != null && codeTail != null) {
                    getProductCodeBytes(codeHead, codeTail)
                } else {
                    null
                }
                // Unmarked positions keep their own quantity and total as one line.
                positionsList.add(
                    FiscalNomenclatureModel(
                        it.description,
                        it.price.toDouble(),
                        it.quantity.toDouble(),
                        it.positionTotal.toDouble(),
                        it.unitOfMeasure,
                        productCodeBytes?.toStringInHexFormat(),
                        it.calculationSign.toFiscalPaymentType(),
                        it.objectSing.toFiscalNomenclatureType(),
                        FiscalVatModel(
                            it.vat.toFiscalVat()
                        ),
                        agent,
                        supplier,
                        customsDeclaration = it.customsDeclaration,
                        countryCode = it.countryCode
                    )
                )
            }
        }
    }

    /**
     * One fiscal payment per receipt payment, with CREDIT sent as Prepayment.
     */
    val paymentsList = payments.map {
        FiscalPayment(
            it.total.toDouble(),
            when (it.paymentType) {
                ReceiptPaymentType.CASH -> FiscalPaymentType.Cash
                ReceiptPaymentType.ELECTRON -> FiscalPaymentType.Cashless
                ReceiptPaymentType.ADVANCE -> FiscalPaymentType.Advance
                ReceiptPaymentType.CREDIT -> FiscalPaymentType.Prepayment
            }
        )
    }

    /**
     * Any receipt type other than the four listed is sent as a sale.
     */
    val documentType = when (receiptType) {
        ReceiptType.RECEIPT_SELL -> FiscalReceiptType.Sell
        ReceiptType.RECEIPT_SELL_RETURN -> FiscalReceiptType.SellRefund
        ReceiptType.RECEIPT_BUY -> FiscalReceiptType.Buy
        ReceiptType.RECEIPT_BUY_RETURN -> FiscalReceiptType.BuyRefund
        else -> FiscalReceiptType.Sell
    }

    /**
     * A value containing "@" is treated as an email and anything else as a phone, so exactly one
     * of the two is set.
     */
    val email = if (emailOrPhone.contains("@")) emailOrPhone else null
    val phone = if (emailOrPhone.contains("@")) null else emailOrPhone

    val client = FiscalClientModel(
        clientData?.clientName,
        email,
        phone,
        clientData?.clientINN
    )

    val company = FiscalCompanyModel(
        "test@test.test",
        taxSystemType,
        calculationPlace
    )

    /**
     * A receipt without an id gets a fresh random UUID, so repeated calls on it produce different
     * ids.
     */
    return FiscalReceiptModel(
        documentType,
        id ?: UUID.randomUUID(),
        nomenclatures = positionsList,
        payments = paymentsList,
        client,
        company,
        cashierName,
        total = positionsList.sumOf { it.sum },
        subdivisionId = subdivisionId,
        applicationJustification = applicationJustification
    )
}

/**
 * Copies the fiscal result into ReceiptProps. Missing registration and FN numbers are replaced
 * with empty text, a missing sum falls back to total, and a missing receipt time falls back to the
 * current time.
 */
fun FiscalModel.toProps(userId: UUID): ReceiptProps {
    return ReceiptProps(
        shiftNumber,
        fiscalDocumentNumber,
        fiscalDocumentAttribute,
        ecrRegistrationNumber ?: "",
        fnNumber ?: "",
        sum ?: BigDecimal.valueOf(total.toLong()),
        receiptDateTime ?: DateTime.now(),
        userId = userId
    )
}

/**
 * Any ObjectSing outside the four listed throws IllegalArgumentException carrying the enum's name,
 * which aborts toFiscalReceipt.
 */
fun ObjectSing.toFiscalNomenclatureType() = when (this) {
    ObjectSing.PRODUCT -> FiscalNomenclatureType.Commodity
    ObjectSing.SERVICE -> FiscalNomenclatureType.Service
    ObjectSing.PAYMENT -> FiscalNomenclatureType.Payment
    ObjectSing.REWARD_AGENT -> FiscalNomenclatureType.AgentComission
    else -> throw IllegalArgumentException(toString())
}

/**
 * Unlisted calculation signs throw IllegalArgumentException, which stops the whole receipt
 * conversion.
 */
fun CalculationSign.toFiscalPaymentType() = when (this) {
    CalculationSign.ADVANCE -> FiscalNomenclaturePaymentType.Advance
    CalculationSign.PREPAYMENT_100 -> FiscalNomenclaturePaymentType.FullPrepayment
    CalculationSign.PREPAYMENT -> FiscalNomenclaturePaymentType.Prepayment
    CalculationSign.FULL -> FiscalNomenclaturePaymentType.FullPayment
    CalculationSign.PARTIAL_CALCULATION_AND_LOAD -> FiscalNomenclaturePaymentType.PartialPayment
    CalculationSign.TRANSFER_TO_CREDIT -> FiscalNomenclaturePaymentType.Credit
    CalculationSign.LOAN_PAYMENT -> FiscalNomenclaturePaymentType.CreditPayment
    else -> throw IllegalArgumentException(toString())
}

/**
 * Unlisted VAT values throw IllegalArgumentException, so a receipt with any such position cannot
 * be converted.
 */
fun VAT.toFiscalVat() = when (this) {
    VAT.TAX_NO -> FiscalVatType.None
    VAT.TAX_VAT_0 -> FiscalVatType.Vat0
    VAT.TAX_VAT_10 -> FiscalVatType.Vat10
    VAT.TAX_VAT_110 -> FiscalVatType.Vat110
    VAT.TAX_VAT_120 -> FiscalVatType.Vat120
    VAT.TAX_VAT_18 -> FiscalVatType.Vat20
    VAT.TAX_VAT_118 -> FiscalVatType.Vat118
    VAT.TAX_VAT_20 -> FiscalVatType.Vat20
    else -> throw IllegalArgumentException(toString())
}
