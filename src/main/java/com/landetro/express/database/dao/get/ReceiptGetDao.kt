package com.landetro.express.database.dao.get

import com.landetro.express.core.entities.catalog.ListOfPayments
import com.landetro.express.core.entities.document.Cheque
import com.landetro.express.core.entities.document.ChequePayment
import com.landetro.express.core.entities.document.EventServicesMaterials
import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.enums.ChequeType
import com.landetro.express.core.entities.receipt.PrintedReceiptShortInfo
import com.landetro.express.core.entities.receipt.ReceiptPosition
import com.landetro.express.database.entities.documents.ChequeNomenclatureMarking
import com.landetro.express.database.entities.helper.TemporaryReceipt
import com.landetro.express.database.entities.helper.position.ReceiptPayment
import com.landetro.express.database.entities.helper.position.ReceiptSKU
import com.landetro.express.database.model.receipt.PartialSellPayment
import com.landetro.express.database.model.receipt.PartialSellReturnNomenclature
import com.landetro.express.database.model.receipt.PartialSellReturnReceipt
import io.reactivex.Flowable
import java.util.UUID

/**
 * Queries for receipts, their positions, payments and marking, including sell-return receipts.
 * Sell-return receipts are linked to the sale through originalSaleReceiptId.
 * isReceiptPrintedFlowable is keyed by order, while most other queries are keyed by event or
 * receipt. getOriginalReceiptPositions and getTemporaryReceiptOrNull each have an overload that
 * adds event and order ids. Since every parameter is a UUID, argument order is not checked by the
 * compiler. getPaymentsByReceiptId returns at most one nullable PartialSellPayment, whereas
 * getOriginalReceiptPayments and getPaymentsByOriginalSaleReceipt return lists. getPaymentTypes
 * and getPayments both return List<ListOfPayments>. getApplicationJustificationOfEvent declares a
 * non-null String. getOriginalReceiptById, getLastReceipt and both getTemporaryReceiptOrNull
 * overloads are nullable, so an absent receipt surfaces as null.
 */
interface ReceiptGetDao {

    /**
     * Получение количества непробитых чеков.
     *
     * @param eventId идентификатор события.
     */
    fun getChequeCountForDelivery(eventId: UUID): Int

    /**
     * Проверка чека на статус "Кассовый чек напечатан".
     *
     * @param orderId идентификатор заявки.
     */
    fun isReceiptPrintedFlowable(orderId: UUID): Flowable<Boolean>

    /**
     * Получение всех чеков из события, у которых
     * заполнены dateIdentificator и номер ДТО.
     * Проверка на то, что кассовый чек был напечатан к этому моменту.
     *
     * @param eventId идентификатор события.
     */
    fun getAllReceiptsByEventIdFlowable(eventId: UUID): Flowable<List<PrintedReceiptShortInfo>>

    /**
     * Получение всех оплат чеков события.
     *
     * @param eventId идентификатор события.
     */
    fun getAllReceiptPaymentsByEventId(eventId: UUID): List<ChequePayment>

    /**
     * Получение содержимого позиции чека для отображения
     * на экране "Добавление позиции".
     *
     * @param receiptId идентификатор чека.
     */
    fun getReceiptNomenclatureByReceiptId(receiptId: UUID): List<ReceiptSKU>

    /**
     * Получение содержимого позиции чека на основе исходного чека.
     *
     * @param originalSaleReceiptId идентификатор исходного чека.
     */
    fun getReceiptNomenclatureByOriginalReceipt(originalSaleReceiptId: UUID): List<ReceiptSKU>

    /**
     * Получение оплаты по [receiptId]
     */
    fun getPaymentsByReceiptId(receiptId: UUID): PartialSellPayment?

    /**
     * Получение списка возможных типова оплаты.
     */
    fun getPaymentTypes(): List<ListOfPayments>

    /**
     * Получение информацию об исходном чеке на основе
     * его идентификатора.
     *
     * @param receiptId идентификатор чека.
     */
    fun getOriginalReceiptById(receiptId: UUID): PartialSellReturnReceipt?

    /**
     * Получение оплат исходного чека на основе
     * его идентификатора.
     *
     * @param receiptId идентификатор чека.
     */
    fun getOriginalReceiptPayments(receiptId: UUID): List<PartialSellPayment>

    /**
     * Получение позиций исходного чека на основе
     * его идентификатора.
     *
     * @param receiptId идентификатор чека.
     */
    fun getOriginalReceiptPositions(receiptId: UUID): List<PartialSellReturnNomenclature>

    /**
     * Получение позиций исходного чека по событию и заявке.
     *
     * @param receiptId идентификатор чека.
     * @param eventId   идентификатор события.
     * @param orderId   идентификатор заявки.
     */
    fun getOriginalReceiptPositions(receiptId: UUID, eventId: UUID, orderId: UUID): List<PartialSellReturnNomenclature>

    /**
     * Получение позиций возвратных чеков на основе исходного чека.
     *
     * @param originalSaleReceiptId   идентификатор исходного чека.
     */
    fun getReceiptsPositionsByOriginalSaleReceiptId(originalSaleReceiptId: UUID): List<PartialSellReturnNomenclature>

    /**
     * Получение возвратных чеков на основе исходного чека.
     *
     * @param originalSaleReceiptId   идентификатор исходного чека.
     */
    fun getSellReturnReceiptsByOriginalSaleReceipt(originalSaleReceiptId: UUID): List<PartialSellReturnReceipt>

    /**
     * Получение оплат на основе чека возврата.
     *
     * @param originalSaleReceiptId   идентификатор исходного чека.
     */
    fun getPaymentsByOriginalSaleReceipt(originalSaleReceiptId: UUID): List<PartialSellPayment>

    /**
     * Получение последнего чека по событию и заявке.
     *
     * @param eventId идентификатор события.
     * @param orderId идентификатор заявки.
     */
    fun getLastReceipt(eventId: UUID, orderId: UUID): PartialSellReturnReceipt?

    /**
     * Получение списка оплаты на основе исходного чека.
     *
     * @param originalSaleReceiptId   идентификатор исходного чека.
     */
    fun getListOfPaymentsByOriginalSaleReceipt(originalSaleReceiptId: UUID): List<ReceiptPayment>

    /**
     * Получение списка оплат заявки.
     *
     * @param eventId идентификатор события.
     */
    fun getOrderPaymentsByEventIdFlowable(eventId: UUID): Flowable<List<OrderPayment>>

    /**
     * Получение списка всех чеков на основе события.
     *
     * @param eventId идентификатор события.
     */
    fun getReceiptsByEventId(eventId: UUID): List<Cheque>

    /**
     * Получение типов чеков.
     */
    fun getReceiptTypes(): List<ChequeType>

    /**
     * Получение описания заявки на основе события.
     *
     * @param eventId идентификатор события.
     */
    fun getApplicationJustificationOfEvent(eventId: UUID): String

    /**
     * Получение всех типов оплат, которые могут быть использованы
     * в чеке.
     */
    fun getPayments(): List<ListOfPayments>

    /***
     * Получение списка услуг/материалов связанных с чеком.
     *
     * @param receiptId идентификатор чека.
     */
    fun getEventServiceMaterialsByReceiptId(receiptId: UUID): List<EventServicesMaterials>

    /**
     * Получение позиций чека вместе с кодом номенклатуры.
     *
     * @param receiptId идентификатор чека.
     * @param eventId   идентификатор события.
     * @param orderId   идентификатор заявки.
     */
    fun getReceiptNomenclatureWithNomenclatureCode(receiptId: UUID, eventId: UUID, orderId: UUID?): List<ReceiptSKU>

    /**
     * Получение позиций чека.
     *
     * @param receiptId идентификатор чека.
     */
    fun getReceiptNomenclature(receiptId: UUID): List<ReceiptPosition>

    /**
     * Получение кодов маркировки номенклатуры из чека.
     *
     * @param receiptId идентификатор чека.
     */
    fun getReceiptNomenclatureMarkingByReceiptId(receiptId: UUID): List<ChequeNomenclatureMarking>

    /**
     * Получение оплат для конкретного чека.
     *
     * @param receiptId   идентификатор чека.
     */
    fun getReceiptPaymentsByReceiptId(receiptId: UUID): List<ReceiptPayment>

    /**
     * Получение незавершенного чека по событию.
     *
     * @param eventId идентификатор события.
     */
    fun getTemporaryReceiptOrNull(eventId: UUID): TemporaryReceipt?

    /**
     * Получение незавершенного чека по заявке.
     *
     * @param eventId  идентификатор события.
     * @param orderId  идентификатор заявки.
     */
    fun getTemporaryReceiptOrNull(eventId: UUID, orderId: UUID): TemporaryReceipt?
}
