/*
 * Prints a sell-return receipt for the model's current order and saves the result to the local
 * repository. It builds one Receipt from the positions whose quantity is not zero, keeps only
 * scanned markings, and adds a single payment that carries the whole return sum. For fiscal types
 * other than KKT, it either reuses a matching stored temporary receipt or stores a new one and
 * sends it to the remote print service, then polls loadReceiptProps for the fiscal props. For KKT,
 * it prints on the device and converts the device result. Either way, the props feed the cheque,
 * payment and nomenclature rows built by the model, which are saved together before the temporary
 * receipt is deleted.
 */
package com.landetro.express.ui.sellreturn

import com.landetro.express.core.entities.catalog.ClientData
import com.landetro.express.core.entities.document.Cheque
import com.landetro.express.core.entities.document.ChequePayment
import com.landetro.express.core.entities.document.Order
import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.enums.FiscalType
import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.core.entities.receipt.ReceiptPayment
import com.landetro.express.core.entities.receipt.ReceiptProps
import com.landetro.express.core.entities.receipt.ReceiptType
import com.landetro.express.fiscal.toProps
import com.landetro.express.remote.abstractions.RemoteReceiptTransport
import com.landetro.express.remote.response.ResponseStatus
import com.landetro.express.usecases.helper.ReceiptDataImpl
import com.landetro.express.utils.toDeviceReceipt

import java.math.BigDecimal
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import timber.log.Timber

@Suppress("LongMethod")
internal class PrintSellReturnReceiptAction(
    private val model: SellReturnViewModel
) {
    @Throws(Exception::class)
    suspend operator fun invoke() {
        @Suppress("MaxLineLength")
        val LOG_PREFIX = "SellReturnViewModel. printSellReturnReceipt."
        Timber.tag("SellReturnViewModel").i("$LOG_PREFIX Begin.")

        // currentUser is reassigned from the stored credential. Later steps use it for the
        // operator description, the customer INN and the user id in props lookups, so this must
        // run first.
        model.currentUser = model.userRepository.getUserByUserName(
            model.userCredentialRepository.getUserCredential().userName
        )
        // checkNotNull throws IllegalStateException when no event is set, before anything is
        // printed or stored.
        val eventId = checkNotNull(model.eventId)

        // получим данные клиента
        val clientInfo: ClientData = withContext(Dispatchers.IO) {
            ClientDataUtil.GetClientData(model.clientRepository, model.clientId, eventId)
        }
        // получим информацию о конкретном заказе
        val event = model.orderRepository.getEventById(eventId)
        val taxSystemType = model.getTaxSystemTypeAndUpdateVatAndTaxSystemIfNeeded()

        // код номенклатуры будет передаваться при условии, что в настройках включена данное печать
        val receiptNomenclatureList = SellReturnViewModel.toCoreReceiptNomenclature(model.currentPositions)
            // отфильтруем элементы, не имеющие нулевые количество
            .filter { it.quantity.setScale(3) != BigDecimal.ZERO.setScale(3) }

        // проверяем включен ли в настройках признак того, что нужно передавать код номенклатуры в чеке
        // если в настройках выключено, то очистим поле nomenclature_code во всех позициях чека
        val mobileSettingsEnableCodePrint = withContext(Dispatchers.IO) {
            model.mobileSettingsRepository.isEnabledCodePrint()
        }

        Timber.tag("SellReturnViewModel")
            .i("$LOG_PREFIX MobileSettings EnableCodePrint = $mobileSettingsEnableCodePrint")

        if (!mobileSettingsEnableCodePrint) {
            for (it in receiptNomenclatureList)
                it.nomenclatureCode = null
        }
        // оставим только отсканированные марки
        for (item in receiptNomenclatureList) {
            // The isScanned == true check means a null flag counts as not scanned. A position
            // whose marking list is null keeps null.
            item.marking = item.marking?.filter { item2 -> item2.isScanned == true }
        }
        // если не выбрано ни одной позиции
        if (receiptNomenclatureList.isEmpty()) {
            // The check runs after the zero-quantity filter, so a return where every position has
            // quantity 0.000 fails here, before any print request.
            throw IllegalStateException("Не выбрано ни одной позиции!")
        }

        // оплаты для чека возврата
        // One payment carries the whole return sum, with the sale's first payment type, as in
        // SellReturnViewModel; one per sale payment would count the sum once for each.
        val receiptPayments = model.sellReceiptPayments.take(1).map {
            // take(1) yields an empty list when there are no sale payments. The receipt then has
            // no payments, and newReceiptSumm below becomes null.
            ReceiptPayment(
                total = model.totalSumValue.returnSum,
                paymentType = SellReturnViewModel.toReceiptPaymentType(it.paymentType)
            )
        }

        // A missing reward is passed to getAgentSchema as zero.
        val reward = event.reward ?: BigDecimal.ZERO
        val paymentAgent = model.getAgentSchema(reward)
        val applicationJustification = event.applicationJustification
        val additionalProperties = model.receiptRepository
            .deserializeApplicationJustification(applicationJustification)
        Timber.tag("SellReturnViewModel").i("$LOG_PREFIX ApplicationJustification = ${event.applicationJustification}")
        Timber.tag("SellReturnViewModel").i("$LOG_PREFIX Additional properties of receipt = $additionalProperties")

        // Declared var because the stored temporary receipt may replace it. Missing customer
        // contact, INN and addresses become empty strings. Each call creates a new random id,
        // which is why reusing the temporary receipt keeps the id the print service already knows.
        var receiptData = Receipt(
            receiptType = ReceiptType.RECEIPT_SELL_RETURN,
            nomenclature = receiptNomenclatureList,
            payments = receiptPayments,
            operatorData = model.currentUser.description,
            customerData = model.emailOrPhone ?: "",
            paymentAgentSchema = paymentAgent,
            customerInn = model.currentUser.inn ?: "",
            retailAddress = model.sellReceipt?.clientAddress ?: "",
            retailPlace = model.deliveryAddress ?: "",
            eventNumber = event.number,
            customerInfo = clientInfo,
            id = UUID.randomUUID(),
            receiptPurpose = event.applicationJustification,
            additionalProperties = additionalProperties
        )

        // если режим не KKT, отправим в сервис печати чека
        var tempReceipt: Receipt? = null
        var receiptProps: ReceiptProps
        val fiscalType = model.getFiscalType()
        Timber.tag("SellReturnViewModel").i("$LOG_PREFIX fiscalType = $fiscalType!")
        // Every fiscal type except KKT goes through the remote transport and the temporary-receipt
        // store.
        if (fiscalType != FiscalType.KKT) {
            tempReceipt = model.receiptRepository.getTemporaryReceiptOrNull(eventId, model.orderId)
            Timber.tag("SellReturnViewModel").i("$LOG_PREFIX getTemporaryReceiptOrNull = $tempReceipt")
            try {
                // Only the first payment totals are compared, using BigDecimal equality, which
                // includes scale. For example, 150.00 against 150.00 reuses the stored receipt,
                // but 150.0 against 150.00 counts as a mismatch and a new receipt is printed.
                val tempReceiptSumm = tempReceipt?.payments?.firstOrNull()?.total
                val newReceiptSumm = receiptData.payments.firstOrNull()?.total
                // если в tempReceipt данные соответсвуют новым, то используем старый
                if (tempReceipt?.receiptType == receiptData.receiptType &&
                    tempReceiptSumm == newReceiptSumm
                ) {
                    Timber.tag("SellReturnViewModel")
                        .i("$LOG_PREFIX eventId = $eventId, orderId = ${model.orderId}. " +
                            "Using temporaryReceipt = $tempReceipt")
                    // On a match, the receipt is not printed again. Only the props are requested
                    // under the stored id, which covers a retry after an earlier print succeeded
                    // but the props lookup failed.
                    receiptData = tempReceipt!!

                    receiptProps = loadReceiptProps(
                        LOG_PREFIX,
                        model.remoteReceipt,
                        fiscalType,
                        receiptData.id!!,
                        model.currentUser.id
                    )
                } else {
                    if (tempReceipt != null) {
                        Timber.tag("SellReturnViewModel")
                            .i("$LOG_PREFIX If temporaryReceipt not null -> deleteTemporaryReceipt")
                        // A stale temporary receipt with a different type or sum is removed before
                        // the new one is stored.
                        model.receiptRepository.deleteTemporaryReceipt(eventId, model.orderId)
                    }

                    // сохраним новый чек как временный
                    Timber.tag("SellReturnViewModel").i("$LOG_PREFIX eventId = $eventId, orderId = ${model.orderId}" +
                        ", New Receipt currentReceipt = $receiptData")
                    // The receipt is stored before printing. A print failure deletes it below, so
                    // it survives only when printing succeeded, letting a later retry take the
                    // reuse branch.
                    model.receiptRepository.saveTemporaryReceipt(eventId, model.orderId, receiptData)
                    tempReceipt = receiptData

                    // отправим в сервис печати чека
                    try {
                        model.remoteReceipt.printReceipt(fiscalType, receiptData, taxSystemType)
                        Timber.tag("SellReturnViewModel").i("$LOG_PREFIX Print receipt was success!")
                    } catch (e: Throwable) {
                        Timber.tag("SellReturnViewModel")
                            .wtf(e, "$LOG_PREFIX Error when trying to print receipt!")
                        model.receiptRepository.deleteTemporaryReceipt(eventId, model.orderId)
                        // The error is rethrown, and the outer catch logs it a second time before
                        // rethrowing again.
                        throw e
                    }

                    receiptProps = loadReceiptProps(
                        LOG_PREFIX,
                        model.remoteReceipt,
                        fiscalType,
                        receiptData.id!!,
                        model.currentUser.id
                    )
                }
            } catch (e: Exception) {
                // Errors from either branch, including the props timeout, are logged and passed to
                // the caller without recovery. The temporary receipt is still stored in the
                // props-timeout case.
                Timber.tag("SellReturnViewModel").wtf(e)
                throw e
            }
        } else {
            // отправим на печать ккт
            val receiptFr = receiptData.toDeviceReceipt(taxSystemType)
            // On the KKT path tempReceipt stays null, so the final deletion is skipped.
            val receipt = model.printReceipt(receiptFr)
            receiptProps = receipt.toProps(model.currentUser.id)
        }

        // This conversion passes no tax system type. Its result is used only to look up the order
        // payment and the cheque payments below.
        val receiptCl = receiptData.toDeviceReceipt()
        val currentOrder: Order = model.getCurrentOrder()

        val cheque: Cheque = model.makeCoreReceipt(receiptProps)

        val payment: OrderPayment = model.getCurrentPayment(currentOrder, receiptCl)

        // получим оплаты по кассовому чеку
        val receiptPaymentList: List<ChequePayment> =
            model.getReceiptPayments(receiptCl, receiptProps, cheque.id)

        // получим все номенклатуры заданного кассового чека
        val allReceiptNomenclaturesList =
            model.getReceiptNomenclature(cheque.id)

        // Sums every sale payment, starting from 0.00.
        val sellReceiptAllPaymentAmount = model.sellReceiptPayments
            .fold(BigDecimal.ZERO.setScale(2)) { total, item ->
                total.add(item.amount)
            }

        // получим общую сумму по оплатам
        val allPaymentAmount = model.allSellReturnPayments
            .fold(BigDecimal.ZERO.setScale(2)) { total, item ->
                total.add(item.amount)
            }
            .add(receiptPaymentList.fold(BigDecimal.ZERO.setScale(2)) { total, item ->
                total.add(item.paymentAmount)
            })

        // материалы заказа обновляются, только когда возвращена вся сумма продажи
        val eventServicesMaterials = if (sellReceiptAllPaymentAmount == allPaymentAmount)
            model.getUpdatedEventServicesMaterials()
        else
            listOf()

        // The markings come from the materials list chosen above and are empty when only part of
        // the sale has been returned.
        val productMarking = if (sellReceiptAllPaymentAmount == allPaymentAmount)
            model.getUpdatedEventServicesMaterialsMarking(eventServicesMaterials)
        else
            listOf()

        val updatedReceipt = ReceiptDataImpl(
            order = currentOrder,
            orderPayment = payment,
            receipt = cheque,
            receiptPaymentsList = receiptPaymentList,
            receiptNomenclature = allReceiptNomenclaturesList,
            orderMaterials = eventServicesMaterials,
            paymentAgentSchema = paymentAgent,
            orderMaterialsMarking = productMarking
        )

        Timber.tag("SellReturnViewModel").i(
            "$LOG_PREFIX Receipt data: $updatedReceipt"
        )

        // Сохраним новый чек в базу.
        model.receiptRepository.saveReceipt(updatedReceipt)
        // Deletion happens only after saveReceipt returns. If saving throws, the temporary receipt
        // stays stored.
        if (tempReceipt != null) {
            model.receiptRepository.deleteTemporaryReceipt(eventId, model.orderId)
        }

        Timber.tag("SellReturnViewModel").i("$LOG_PREFIX End.")
    }

    /**
     * Requests fiscal props for the printed receipt id and retries while the server answers
     * NO_CONTENT.
     */
    private suspend fun loadReceiptProps(
        logPrefix: String,
        remoteReceipt: RemoteReceiptTransport,
        fiscalType: FiscalType,
        receiptId: UUID,
        currentUserId: UUID
    ): ReceiptProps {
        var response = remoteReceipt.getReceiptInfo(fiscalType, receiptId, currentUserId)
        // Повторно запрашиваем информацию о чеке, если код ответа 204
        if (response.status == ResponseStatus.NO_CONTENT) {
            // Counts repeated requests only. With the initial call, at most six requests are made.
            var repeatedQueryCount = 0

            do {
                // Each retry waits 1.5 s, so the loop waits at most about 7.5 s over five retries.
                delay(1500)

                repeatedQueryCount += 1

                response = remoteReceipt.getReceiptInfo(fiscalType, receiptId, currentUserId)

                Timber
                    .tag("SellReturnViewModel")
                    .i("$logPrefix Repeated request $repeatedQueryCount. Response from server: $response")
            } while ((response.status == ResponseStatus.NO_CONTENT) && (repeatedQueryCount < 5))

            // If the fifth repeat still returns no content, an exception asks the user to print
            // again. Because the temporary receipt is kept, that retry reuses it instead of
            // printing twice.
            if (response.status == ResponseStatus.NO_CONTENT) {
                throw Exception("Таймаут связи с Атол Онлайн. Повторите печать чека!")
            }
        }

        // Any status other than NO_CONTENT reaches this point. Null data throws
        // NullPointerException, and data of another type throws ClassCastException.
        val boxedResult = response.data

        @Suppress("UNCHECKED_CAST")
        return boxedResult!! as ReceiptProps
    }
}
