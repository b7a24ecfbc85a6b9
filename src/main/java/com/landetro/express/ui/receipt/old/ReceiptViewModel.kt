/*
 * Turns a completed fiscal Receipt into stored cheque records for an order: a Cheque header, one
 * ChequePayment per receipt payment and one ChequeNomenclature per service or material of the
 * order. saveReceipt reads the order's services, the payment types, the cheque types and the VAT
 * catalog through the DAOs. It maps each receipt value onto a catalog id by fiscal number or
 * description code, then passes all three sets to receiptDataAccess.createReceipt in one call. The
 * remaining public methods look up one catalog entry each, or hand prebuilt records to that same
 * store.
 */
package com.landetro.express.ui.receipt.old

import androidx.lifecycle.ViewModel
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.dao.deprecated.OrderDao
import com.landetro.express.database.dao.deprecated.ReceiptDataAccess
import com.landetro.express.database.entities.catalogs.ListOfPayments
import com.landetro.express.database.entities.documents.Cheque
import com.landetro.express.database.entities.documents.ChequeNomenclature
import com.landetro.express.database.entities.documents.ChequePayment
import com.landetro.express.database.entities.documents.Event
import com.landetro.express.database.entities.enums.ChequeType
import com.landetro.express.database.entities.enums.Vats
import com.landetro.express.database.util.getCurrentTimestamp
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import ru.garvera.framework.payment.PaymentType
import ru.garvera.framework.receipt.Receipt
import ru.garvera.framework.receipt.TaxNumber
import java.math.BigDecimal
import java.util.UUID

class ReceiptViewModel(
    private val eventServicesMaterialsDao: EventServicesMaterialsDao,
    private val receiptDataAccess: ReceiptDataAccess,
    private val orderDao: OrderDao,
    private val deviceInformation: DeviceInformation
) : ViewModel() {

    /**
     * Nothing runs until the Completable is subscribed, and the work then runs on the io
     * scheduler. A single lookup below that finds no match, or several, throws, and that error
     * reaches the subscriber through onError.
     */
    fun saveReceipt(
        receipt: Receipt,
        shiftNumber: Long?,
        orderId: UUID,
        isSell: Boolean = true
    ) = Completable.fromAction {

        val servicesList = eventServicesMaterialsDao.getEventServicesAndMaterials(orderId)

        val paymentTypes = receiptDataAccess.getPaymentType()

        val order = orderDao.getEventById(orderId)

        // A SELL header picks the cheque type with description "1", and every other receipt type
        // picks "2".
        val receiptType = receiptDataAccess.getChequeTypes()
            .single { if (receipt.header.type == Receipt.Type.SELL) it.description.equals("1") else it.description.equals("2") }

        val vats = receiptDataAccess.getVats()

        val currentTime = getCurrentTimestamp()

        // The header is built first, so its id can link each payment and nomenclature row. A null
        // shiftNumber stays null.
        val newReceipt =
            createNewReceipt(currentTime, receiptType, order, receipt, shiftNumber?.toInt())

        var receiptPayments: List<ChequePayment> =
            receipt.payments.map { payment ->
                // Without a payment system the payment type with fiscal number 2 is used
                val currency = payment.paymentSystem?.let { paymentSystem ->
                    when (paymentSystem.paymentType) {
                        // CASH maps to frNumber 0, ELECTRON to 1, UNKNOWN to 2 and any other type
                        // to 3. An ELECTRON card payment therefore gets the id of the entry with
                        // frNumber 1.
                        PaymentType.CASH -> paymentTypes.single { it.frNumber == 0 }.id

                        PaymentType.ELECTRON -> paymentTypes.single { it.frNumber == 1 }.id

                        PaymentType.UNKNOWN -> paymentTypes.single { it.frNumber == 2 }.id

                        else -> paymentTypes.single { it.frNumber == 3 }.id
                    }
                } ?: paymentTypes.single { it.frNumber == 2 }.id

                // Each payment row gets a fresh id and uses the header's currentTime for both of
                // its timestamps.
                val id = UUID.randomUUID()

                ChequePayment(
                    id,
                    currentTime,
                    currentTime,
                    false,
                    newReceipt.id,
                    null,
                    currency,
                    payment.value,
                )
            }

        // Positions are keyed by product UUID. A position without one gets a random key, so it can
        // never match a service sku. With duplicate UUIDs, associateBy keeps the last position. A
        // malformed productUuid makes UUID.fromString throw.
        val listPositions = receipt.positions.associateBy { position ->
            val sku = UUID.fromString(position.productUuid ?: UUID.randomUUID().toString())
            sku
        }

        var chequeNomenclature: List<ChequeNomenclature> =
            servicesList.map {
                // Rows come from the order's services, not from the receipt positions. A receipt
                // position with no matching service produces no row, and a service with no
                // matching position gets a null position here.
                val position = listPositions[it.sku]

                // VAT_18 maps to code "3", VAT_10 to "2", VAT_0 to "1", and NO_VAT, any other tax
                // or a null position to "4".
                val vat = when (position?.taxNumber) {
                    TaxNumber.VAT_18 -> vats.single { vats -> vats.description.equals("3") }.id

                    TaxNumber.VAT_0 -> vats.single { vats -> vats.description.equals("1") }.id

                    TaxNumber.NO_VAT -> vats.single { vats -> vats.description.equals("4") }.id

                    TaxNumber.VAT_10 -> vats.single { vats -> vats.description.equals("2") }.id

                    else -> vats.single { vats -> vats.description.equals("4") }.id
                }
                val id = UUID.randomUUID()
                // Price, amount and sum are taken from the service record, not the receipt
                // position. Each cast throws if its value is null.
                ChequeNomenclature(
                    id,
                    newReceipt.id,
                    it.sku as UUID,
                    it.price as BigDecimal,
                    it.amountFact as BigDecimal,
                    it.sumFact as BigDecimal,
                    vat,
                    null,
                    null
                )
            }

        // The header, payments and nomenclature rows go to the store together in a single call.
        receiptDataAccess.createReceipt(newReceipt, receiptPayments, chequeNomenclature)
    }.subscribeOn(Schedulers.io())

    /**
     * Runs synchronously on the caller's thread, with no scheduler and no mapping.
     */
    fun createReceipt(
        receipt: Cheque,
        receiptPayments: List<ChequePayment>,
        chequeNomenclature: List<ChequeNomenclature>
    ) {
        receiptDataAccess.createReceipt(receipt, receiptPayments, chequeNomenclature)
    }

    private fun createNewReceipt(
        timestamp: Long,
        receiptType: ChequeType,
        order: Event,
        receipt: Receipt,
        shiftNumber: Int?
    ): Cheque {
        // totalAmount sums the payment values, so 100 and 50.50 give 150.50, and no payments gives
        // zero. The contact falls back to the client phone.
        return Cheque(
            id = UUID.randomUUID(),
            timestamp = timestamp,
            keyFieldTimestamp = timestamp,
            isDeleted = false,
            chequeType = receiptType.id,
            positionPaymentType = null,
            client = order.client,
            originalSalesCheck = null,
            applicationForDelivery = order.id,
            dateOfCheckPrinting = DateTime.now(),
            shiftNumber = shiftNumber,
            totalAmount = receipt.payments.map { it.value }.fold(BigDecimal.ZERO) { acc, bigDecimal -> acc.plus(bigDecimal) },
            fptrNumber = deviceInformation.getDeviceId(),
            fiscalStorageNumber = null,
            documentNumberWithinTheShift = receipt.header.number?.toInt(),
            fiscalSignOfTheDocument = null,
            latitude = null,
            longitude = null,
            gpsDateTIme = null,
            clientAddress = null,
            comment = null,
            phoneOrEmail = receipt.header.clientEmail ?: receipt.header.clientPhone,
            appliedTaxSystem = null,
            authorMA = order.userMa
        )
    }

    /**
     * True selects description "1" and false selects "2", the same codes saveReceipt uses for SELL
     * and other receipt types.
     */
    fun getReceiptType(isCash: Boolean): ChequeType {
        return receiptDataAccess.getChequeTypes()
            .single { if (isCash) it.description.equals("1") else it.description.equals("2") }
    }

    /**
     * The default "3" is the code saveReceipt assigns to VAT_18.
     */
    fun getVat(vatNumber: String = "3"): Vats {
        return receiptDataAccess.getVats().single { it.description.equals(vatNumber) }
    }

    /**
     * Only frNumber 0 or 1 can be returned, matching the CASH and ELECTRON branches of
     * saveReceipt.
     */
    fun getPayment(isCash: Boolean): ListOfPayments {
        return receiptDataAccess.getPaymentType()
            .single { if (isCash) it.frNumber == 0 else it.frNumber == 1 }
    }
}
