/*
 * Turns a fiscal receipt into stored cheque records for an order. saveReceipt reads the order's
 * services and materials, payment types, cheque types and VAT rates through the DAOs. It then
 * builds one Cheque header with createNewReceipt, one ChequePayment per receipt payment and one
 * ChequeNomenclature per stored order line, and writes all three in one createReceipt call.
 * Lookups by description or register number use single, so each code must match exactly one
 * catalog row. The other public methods expose the same lookups and the write directly, on the
 * caller's thread.
 */
package com.landetro.express.viewmodel.old

import androidx.lifecycle.ViewModel
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.dao.deprecated.OrderDao
import com.landetro.express.database.dao.deprecated.ReceiptDataAccess
import com.landetro.express.database.entities.catalogs.ListOfPayments
import com.landetro.express.database.entities.documents.Cheque
import com.landetro.express.database.entities.documents.ChequeNomenclature
import com.landetro.express.database.entities.documents.ChequePayment
import com.landetro.express.database.entities.documents.Event
import com.landetro.express.database.entities.documents.EventServicesMaterials
import com.landetro.express.database.entities.enums.ChequeType
import com.landetro.express.database.entities.enums.Vats
import com.landetro.express.database.util.getCurrentTimestamp
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import ru.garvera.framework.payment.PaymentType
import ru.garvera.framework.receipt.Position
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
     * Returns a deferred Completable: nothing is read or written until it is subscribed, and then
     * the work runs on the io scheduler. An exception thrown inside, such as a single lookup
     * finding no row or several rows, reaches the subscriber as the Completable's error rather
     * than being thrown to the caller.
     */
    fun saveReceipt(
        receipt: Receipt,
        shiftNumber: Long?,
        orderId: UUID,
        isSell: Boolean = true
    ): Completable {
        val completable = Completable.fromAction {
            val eventServicesAndMaterials: List<EventServicesMaterials> =
                eventServicesMaterialsDao.getEventServicesAndMaterials(orderId)
            val listOfPayments: List<ListOfPayments> = receiptDataAccess.getPaymentType()
            // The event supplies the client, id and userMA that are copied into the cheque header.
            val event: Event = orderDao.getEventById(orderId)
            // Cheque type description: "1" for a sale, "2" otherwise
            val receiptType: ChequeType = receiptDataAccess.getChequeTypes()
                .single { type ->
                    if (receipt.header.type == Receipt.Type.SELL)
                        type.description == "1"
                    else
                        type.description == "2"
                }
            val vats: List<Vats> = receiptDataAccess.getVats()
            // One timestamp serves as created and updated for the cheque and for every payment
            // row, so they all record the same moment.
            val newReceiptTimestamp = getCurrentTimestamp()

            val newReceipt = createNewReceipt(
                timestamp = newReceiptTimestamp,
                receiptType = receiptType,
                order = event,
                receipt = receipt,
                shiftNumber = shiftNumber?.toInt()
            )

            // Payment type is chosen by fiscal register number: 0 cash, 1 card, 2 other
            val receiptPayments = receipt.payments.map { payment ->
                val id: UUID =
                    payment.system?.let { paymentType ->
                        when (paymentType.paymentType) {
                            PaymentType.CASH ->
                                listOfPayments.single { it.frNumber == 0 }.id
                            PaymentType.ELECTRON ->
                                listOfPayments.single { it.frNumber == 1 }.id
                            PaymentType.UNKNOWN ->
                                listOfPayments.single { it.frNumber == 2 }.id
                        }
                    } ?: listOfPayments.single { it.frNumber == 2 }.id

                // Each payment row links to the new cheque's id and stores the resolved catalog id
                // and the payment's amount. A payment with no system falls back to the same
                // catalog row as UNKNOWN.
                ChequePayment(
                    UUID.randomUUID(),
                    newReceiptTimestamp,
                    newReceiptTimestamp,
                    false,
                    newReceipt.id,
                    null,
                    id,
                    payment.value
                )
            }

            // Indexes receipt positions by product UUID so their tax numbers can be found by sku.
            // A position without a productUuid gets a random key that no sku will match. When two
            // positions share a UUID, the later one wins.
            val keyPositions: Map<UUID, Position> = receipt.positions.associateBy {
                UUID.fromString(
                    (if (it.productUuid == null) UUID.randomUUID().toString() else it.productUuid) as String
                )
            }

            // VAT description: "1" 0%, "2" 10%, "3" 18%, "4" without VAT
            val chequeNomenclature = eventServicesAndMaterials.map { position ->
                when (keyPositions[position.sku]?.taxNumber) {
                    // Rows come from the stored order lines, not from the receipt positions. A sku
                    // with no matching position takes the else branch and gets the same "4" entry
                    // as NO_VAT.
                    TaxNumber.NO_VAT ->
                        vats.single { it.description == "4" }
                    TaxNumber.VAT_0 ->
                        vats.single { it.description == "1" }
                    TaxNumber.VAT_10 ->
                        vats.single { it.description == "2" }
                    TaxNumber.VAT_18 ->
                        vats.single { it.description == "3" }
                    else ->
                        vats.single { it.description == "4" }
                }.let {
                    // The sku, price, amountFact and sumFact casts need non-null values of those
                    // types. Otherwise they throw and fail the save before anything is written.
                    ChequeNomenclature(
                        id = UUID.randomUUID(),
                        receipt = newReceipt.id,
                        product = position.sku as UUID,
                        price = position.price as BigDecimal,
                        count = position.amountFact as BigDecimal,
                        sum = position.sumFact as BigDecimal,
                        vat = it!!.id,
                        customer = null,
                        customerPercent = null
                    )
                }
            }
            // Header, payments and lines reach the DAO together, only after every lookup has
            // succeeded.
            receiptDataAccess.createReceipt(
                receipt = newReceipt,
                transactions = receiptPayments,
                nomenclature = chequeNomenclature
            )
        }.subscribeOn(Schedulers.io())
        return completable
    }

    /**
     * Writes records that are already built straight through the DAO, synchronously on the calling
     * thread.
     */
    fun createReceipt(
        receipt: Cheque,
        receiptPayments: List<ChequePayment>,
        chequeNomenclature: List<ChequeNomenclature>
    ) {
        return receiptDataAccess.createReceipt(
            receipt,
            receiptPayments,
            chequeNomenclature
        )
    }

    /**
     * Builds the header from the order and the receipt. The sum adds up payment values, not
     * position amounts: payments of 100.00 and 50.50 give 150.50, and no payments give zero. The
     * contact is the client email, or the phone when the email is null.
     */
    private fun createNewReceipt(
        timestamp: Long,
        receiptType: ChequeType,
        order: Event,
        receipt: Receipt,
        shiftNumber: Int?
    ): Cheque {
        return Cheque(
            id = UUID.randomUUID(),
            created = timestamp,
            updated = timestamp,
            deletionMark = false,
            isCheck = true,
            checkType = receiptType.id,
            operationType = null,
            client = order.client,
            posted = true,
            organization = null,
            event = order.id,
            date = DateTime.now(),
            shift = shiftNumber,
            sum = receipt.payments.fold(BigDecimal.ZERO) { acc, payment ->
                acc.plus(payment.value)
            },
            deviceInformation = deviceInformation.getDeviceId(),
            salePerson = null,
            checkNumber = receipt.header.number?.toInt(),
            checkSource = null,
            cardNumber = null,
            factoryNumber = null,
            tin = null,
            organizationName = null,
            checkId = receipt.header.uuid,
            checkContact = receipt.header.clientEmail ?: receipt.header.clientPhone,
            warehouse = null,
            userMA = order.userMA
        )
    }

    /**
     * When isCash is true, picks the same cheque type row that saveReceipt uses for a sale, and
     * the other row otherwise.
     */
    fun getReceiptType(isCash: Boolean): ChequeType =
        receiptDataAccess.getChequeTypes()
            .single { type ->
                if (isCash) type.description == "1"
                else type.description == "2"
            }

    /**
     * Called without an argument, returns the row described as "3". It throws unless exactly one
     * row has the given description.
     */
    fun getVat(vatNumber: String = "3"): Vats =
        receiptDataAccess.getVats().single { it.description == vatNumber }

    /**
     * Maps true to register number 0 and false to 1, so the row numbered 2 that is used for
     * unknown payments is never returned here.
     */
    fun getPayment(isCash: Boolean): ListOfPayments =
        receiptDataAccess.getPaymentType()
            .single { payments ->
                if (isCash) payments.frNumber == 0
                else payments.frNumber == 1
            }
}
