/*
 * Builds a sell-return fiscal receipt from an earlier cheque, its SKU positions and its payments.
 * getReceipt maps the SKUs and payments into a Receipt to print and caches it. receiptInformation
 * recomputes a summary of totals, positions and contact data on every read. getReceiptData takes
 * the properties returned after printing and produces the records to store: a copy of the original
 * cheque, positions and payments re-keyed to a new id, and a negative order payment. updateVat and
 * updateTaxSystem change the shared ReceiptSKU objects, so later reads see the change but a
 * receipt that is already cached does not.
 */
package com.landetro.express.usecases.helper

import com.landetro.express.core.entities.catalog.ClientData
import com.landetro.express.core.entities.document.Cheque
import com.landetro.express.core.entities.document.Order
import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.enums.OrderPaymentTypeEnum
import com.landetro.express.core.entities.enums.ReceiptTypeEnum
import com.landetro.express.core.entities.ffd.FiscalReceipt
import com.landetro.express.core.entities.ffd.ReceiptData
import com.landetro.express.core.entities.nomenclature.ReceiptPayment
import com.landetro.express.core.entities.nomenclature.ReceiptSKU
import com.landetro.express.core.entities.nomenclature.TaxationDescription
import com.landetro.express.core.entities.receipt.AdditionalPropertiesOfReceipt
import com.landetro.express.core.entities.receipt.FFDType
import com.landetro.express.core.entities.receipt.ObjectSing
import com.landetro.express.core.entities.receipt.PaymentAgent
import com.landetro.express.core.entities.receipt.Position
import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.core.entities.receipt.ReceiptInformation
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.core.entities.receipt.ReceiptProps
import com.landetro.express.core.entities.receipt.ReceiptType
import com.landetro.express.core.entities.util.roundValue
import com.landetro.express.core.entities.util.roundValueOrThrow

import java.math.BigDecimal
import java.util.UUID

import org.joda.time.DateTime

/**
 * clientAddress is a fallback in two places: when calculationPlace is empty, and when the original
 * cheque has no clientPlace. receiptType.first becomes the stored cheque type, and
 * orderPaymentsMap must hold DELIVERY_PAYMENT or getReceiptData throws.
 */
class SellReturnReceipt(
    private val originalReceipt: Cheque,
    private val receiptSKU: List<ReceiptSKU>,
    private val receiptPayments: List<ReceiptPayment>,
    private val orderPaymentsMap: Map<OrderPaymentTypeEnum, UUID>,
    private val order: Order,
    private val receiptType: Pair<UUID, ReceiptTypeEnum>,
    private val clientAddress: String,
    private val paymentAgent: PaymentAgent,
    private val eventNumber: String?,
    private val subdivisionId: UUID?
) :
    FiscalReceipt {

    /**
     * Assigned on the first getReceipt call; the isInitialized check decides whether to build it.
     */
    private lateinit var builtReceipt: Receipt

    /**
     * Only passed through as the last argument of receiptInformation, so set it before reading
     * that property.
     */
    var isSimplifiedReturnMode: Boolean = false

    /**
     * A non-empty calculationPlace takes priority over the constructor's clientAddress as the
     * receipt's client address.
     */
    override fun getReceipt(
        cashierName: String,
        cashierITN: String,
        telephoneOrEmail: String,
        clientAddress: String,
        calculationPlace: String,
        clientData: ClientData?,
        applicationJustification: String?,
        additionalProperties: AdditionalPropertiesOfReceipt?
    ): Receipt {
        // The receipt is built only once. Later calls return the cached instance and ignore their
        // arguments, so id and dateOfCheckPrinting stay as set on the first call.
        if (::builtReceipt.isInitialized.not()) {
            // Each SKU gives one Position, with quantity rounded to 3 decimals and price and total
            // at roundValueOrThrow's default. objectSing is SERVICE only when sku.service is
            // exactly true, so null counts as a product.
            val receiptPositions: List<Position> = receiptSKU.map { sku ->
                with(sku) {
                    Position(
                        description = this.sku.description,
                        quantity = amountFact.roundValueOrThrow(3),
                        price = priceFact.roundValueOrThrow(),
                        positionTotal = sumFact.roundValueOrThrow(),
                        vat = taxation.vat,
                        objectSing = if (this.sku.service == true)
                            ObjectSing.SERVICE else ObjectSing.PRODUCT,
                        provider = getProvider(),
                        nomenclatureCode = this.nomenclatureCode,
                        customsDeclaration = this.customsDeclaration,
                        countryCode = this.countryCode,
                        marking = marking?.map { it.toProductMarking() }
                    )
                }
            }

            // The full name is needed because the imported ReceiptPayment is the nomenclature
            // type; this one keeps only amount, type, rrn and transactionId.
            val payments: List<com.landetro.express.core.entities.receipt.ReceiptPayment> =
                receiptPayments.map { payment ->
                    with(payment) {
                        com.landetro.express.core.entities.receipt.ReceiptPayment(
                            total = this.paymentAmount,
                            paymentType = this.payment.type,
                            rrn = this.rrn,
                            transactionId = this.transactionId
                        )
                    }
                }
            // receiptNumber is the original cheque's number within its shift, which ties the
            // return to the sale, while id is freshly random.
            builtReceipt = Receipt(
                receiptType = ReceiptType.RECEIPT_SELL_RETURN,
                positions = receiptPositions,
                payments = payments,
                cashierName = cashierName,
                emailOrPhone = telephoneOrEmail,
                paymentAgent = paymentAgent,
                cashierITN = cashierITN,
                clientAddress = if (calculationPlace.isNotEmpty()) calculationPlace
                else this.clientAddress,
                receiptNumber = originalReceipt.documentNumberWithinTheShift,
                dateOfCheckPrinting = DateTime.now(),
                eventNumber = eventNumber,
                clientData = clientData,
                id = UUID.randomUUID(),
                subdivisionId = subdivisionId,
                applicationJustification = applicationJustification,
                additionalProperties = additionalProperties
            )
        }
        return builtReceipt
    }

    /**
     * Passes empty cashier and contact values. If this is read before getReceipt, those empty
     * values are cached and returned by every later call.
     */
    override val receipt: Receipt
        get() = getReceipt(
            cashierName = "",
            cashierITN = "",
            telephoneOrEmail = ""
        )

    /**
     * Total is the sum of each SKU's rounded sumFact, passed as both of the first two arguments.
     * For example, sums of 100 and 50 give 150. The contact fields prefer the original cheque's
     * values, and the phone falls back to an empty string.
     */
    override val receiptInformation: ReceiptInformation get() {
        val receiptPositions = receiptSKU.map { it.toPositionReceiptDescription() }
        val payments = receiptPayments.map { it.toReceiptPayment() }

        var total = BigDecimal(0).roundValue()
        receiptSKU.forEach { skuPosition ->
            total = total.add(skuPosition.sumFact.roundValue())
        }

        return ReceiptInformation(
            total,
            total,
            receiptPositions,
            payments,
            FFDType.DEFAULT,
            originalReceipt.clientPlace ?: clientAddress,
            originalReceipt.phoneOrEmail ?: "",
            null,
            null,
            null,
            isSimplifiedReturnMode
        )
    }

    /**
     * receiptId is shared by the new cheque, its positions and its payments so they link together.
     */
    override fun getReceiptData(receiptProps: ReceiptProps): ReceiptData {
        val receiptId = UUID.randomUUID()

        // The amount is the negated total, so a 150 return records -150 against the order. A
        // missing DELIVERY_PAYMENT entry throws a bare Exception.
        val orderPayment = OrderPayment(
            UUID.randomUUID(),
            order.id,
            orderPaymentsMap[OrderPaymentTypeEnum.DELIVERY_PAYMENT] ?: throw Exception(),
            receiptInformation.totalToPay
                .roundValueOrThrow()
                .negate()
                .roundValueOrThrow(),
            null
        )

        // Every field not listed is kept from the original cheque. originalSalesCheck points back
        // to the original.
        val receipt = originalReceipt.copy(
            id = receiptId,
            chequeType = receiptType.first,
            isDeleted = false,
            originalSalesCheck = originalReceipt.id,
            documentNumberWithinTheShift = receiptProps.documentNumber.toInt(),
            shiftNumber = receiptProps.shiftNumber,
            dateOfCheckPrinting = receiptProps.printDate,
            fiscalSignOfTheDocument = receiptProps.documentSign.toBigDecimal(),
            fptrNumber = receiptProps.recorderSerialNumber,
            fiscalStorageNumber = receiptProps.fiscalStorageSerialNumber,
            totalAmount = receiptProps.total
        )

        val receiptSKUs = receiptSKU.map { skuPosition ->
            skuPosition.newReceiptPosition(receiptId)
        }

        // Only ELECTRON payments receive the rrn that the recorder returned in receiptProps; every
        // other type is copied without it.
        val paymentsReceipt = receiptPayments.map { payment ->
            if (payment.payment.type != ReceiptPaymentType.ELECTRON) {
                payment.newReceiptPayment(receiptId)
            } else {
                payment.newReceiptElectronPayment(receiptId, receiptProps.rrn)
            }
        }

        // eventServicesMaterials is empty because the return consists only of SKU positions.
        return ReceiptDataImpl(
            order = order,
            orderPayment = orderPayment,
            receipt = receipt,
            receiptPayments = paymentsReceipt,
            receiptPositions = receiptSKUs,
            eventServicesMaterials = emptyList(),
            paymentAgent = paymentAgent
        )
    }

    /**
     * Sets both the taxation object and the vat id, so Position.vat in getReceipt and the stored
     * vat come from the same taxation.
     */
    override fun updateVat(taxation: TaxationDescription) {
        receiptSKU.forEach {
            it.taxation = taxation
            it.vat = taxation.id
        }
    }

    /**
     * Gives every SKU the same tax system.
     */
    override fun updateTaxSystem(ts: UUID) {
        receiptSKU.forEach {
            it.ts = ts
        }
    }

    /**
     * Returns the ts of the first SKU that has one, or null when the list is empty or no SKU has
     * ts set.
     */
    override fun getTaxSystemFromEventServicesMaterials(): UUID? {
        val ts = receiptSKU.firstOrNull { it.ts != null }
        return ts?.ts
    }
}
