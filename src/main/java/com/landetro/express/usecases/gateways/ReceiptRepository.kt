/*
 * Gateway for receipts: it reads positions, marking, payments and materials by receipt or event,
 * saves finished receipt data, and keeps one temporary Receipt per event and order pair. Most
 * calls are synchronous; two return RxJava Flowable streams of event data, and the
 * temporary-receipt calls are suspend functions that run inside coroutines. It also inherits the
 * receipt count use case contract.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.core.entities.document.Cheque
import com.landetro.express.core.entities.document.ChequeNomenclatureMarking
import com.landetro.express.core.entities.document.ChequePayment
import com.landetro.express.core.entities.document.EventServicesMaterials
import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.enums.PaymentTypeEnum
import com.landetro.express.core.entities.ffd.ReceiptData
import com.landetro.express.core.entities.nomenclature.ReceiptPayment
import com.landetro.express.core.entities.nomenclature.ReceiptSKU
import com.landetro.express.core.entities.receipt.AdditionalPropertiesOfReceipt
import com.landetro.express.core.entities.receipt.PrintedReceiptShortInfo
import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.usecases.interactor.receipt.GetReceiptCountUseCaseAsync
import io.reactivex.Flowable
import java.util.UUID

interface ReceiptRepository :
    GetReceiptCountUseCaseAsync.ReceiptRepository {

    fun getReceiptPositions(receiptId: UUID): List<ReceiptSKU>
    /**
     * Narrows the positions to one event; orderId is nullable, so callers may leave the order
     * unspecified.
     */
    fun getReceiptPositions(receiptId: UUID, eventId: UUID, orderId: UUID?): List<ReceiptSKU>
    fun getReceiptMarking(receiptId: UUID): List<ChequeNomenclatureMarking>
    fun getEventServiceMaterialsByReceiptId(receiptId: UUID): List<EventServicesMaterials>
    fun getReceiptPaymentsByReceiptId(receiptId: UUID): List<ReceiptPayment>
    fun getReceiptsByEventId(eventId: UUID): List<Cheque>
    fun getAllReceiptPaymentsByEventId(eventId: UUID): List<ChequePayment>
    /**
     * This read and the next are keyed by the id of an original receipt rather than by the receipt
     * being built.
     */
    fun getReceiptNomenclatureByOriginalReceipt(originalReceiptID: UUID): List<ReceiptSKU>
    fun getReceiptListOfPaymentsByOriginalSellReceipt(originalReceiptID: UUID): List<ReceiptPayment>
    fun saveReceipt(receiptData: ReceiptData)
    /**
     * Unlike the list reads above, these Flowable streams may emit more than one list over time.
     */
    fun getAllReceiptsByEventIdFlowable(eventId: UUID): Flowable<List<PrintedReceiptShortInfo>>
    fun getOrderPaymentsByEventId(eventId: UUID): Flowable<List<OrderPayment>>
    fun getPayments(): Map<UUID, PaymentTypeEnum>
    /**
     * Parses JSON text into receipt properties; null or malformed text gives null.
     */
    fun deserializeApplicationJustification(json: String?): AdditionalPropertiesOfReceipt?
    fun getApplicationJustificationOfEvent(eventId: UUID): String
    /**
     * Temporary receipts are keyed by eventId and orderId together; save, get and delete must use
     * the same pair to reach the same entry.
     */
    suspend fun saveTemporaryReceipt(eventId: UUID, orderId: UUID, receiptData: Receipt)
    /**
     * Returns null when nothing is stored for the pair, so callers must handle the absent case.
     */
    suspend fun getTemporaryReceiptOrNull(eventId: UUID, orderId: UUID): Receipt?
    suspend fun deleteTemporaryReceipt(eventId: UUID, orderId: UUID)
}
