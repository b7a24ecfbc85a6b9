/*
 * Builds a fiscal receipt for an event's order and prints it either on the connected local device
 * or through the remote fiscal service, then stores the resulting receipt data locally.
 * setRequiredInfo must run first: it records the event and order ids, turns the payment map into
 * receipt payments, and starts loading the receipt and the event description as deferred values
 * that the later methods await. printReceipt and printRemoteReceipt then gather cashier, client
 * and justification data, settle the tax system and VAT, and produce the receipt. The remote path
 * also keeps a temporary receipt, polls for the fiscal result and deletes the temporary copy after
 * the data is saved. On both paths an order transferred to credit marks the event done with the
 * last known location, and a returnable order has its marked materials reset in the saved data.
 */
package com.landetro.express.ui.receipt

import android.content.Context
import android.text.format.DateFormat
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.abstractions.ExternalDevicesProvider
import com.landetro.express.abstractions.Preference
import com.landetro.express.base.BaseExternalDevicesViewModel
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.core.entities.enums.FiscalType
import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.enums.PaymentTypeEnum
import com.landetro.express.core.entities.enums.PaymentVariants
import com.landetro.express.core.entities.ffd.FiscalReceipt
import com.landetro.express.core.entities.ffd.ReceiptData
import com.landetro.express.core.entities.nomenclature.TaxationDescription
import com.landetro.express.core.entities.order.EventDataInformation
import com.landetro.express.core.entities.order.OrderShortDescription
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.core.entities.receipt.ReceiptInformation
import com.landetro.express.core.entities.receipt.ReceiptPayment
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.core.entities.receipt.ReceiptProps
import com.landetro.express.core.entities.receipt.VAT
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.database.dao.get.ClientGetDao
import com.landetro.express.database.dao.get.NomenclatureGetDao
import com.landetro.express.database.dao.get.OrderGetDao
import com.landetro.express.database.dao.get.SettingsGetDao
import com.landetro.express.enums.ContactInfoType
import com.landetro.express.fiscal.toProps
import com.landetro.express.remote.abstractions.RemoteReceiptTransport
import com.landetro.express.remote.model.FiscalSnoType
import com.landetro.express.remote.model.ResponseResult
import com.landetro.express.remote.response.ResponseStatus
import com.landetro.express.usecases.gateways.EnumRepository
import com.landetro.express.usecases.gateways.ReceiptRepository
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseFlow
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch
import com.landetro.express.usecases.interactor.receipt.GetReceiptUseCaseAsync
import com.landetro.express.usecases.interactor.receipt.SaveReceiptUseCaseLaunch
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetLocalRoleUseCaseAsync
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync
import com.landetro.express.utils.toDeviceReceipt
import com.landetro.express.wrappers.LocationManagerWrapper
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Обработчик UI компонентов и логика работы окна для фискализации (создание копии чека онлайн через АТОЛ-Онлайн)
 *
 * @constructor Создает обработчик UI компонентов и логику работы окна фискализации (создание копии чека онлайн через АТОЛ-Онлайн)
 */
class ReceiptViewModel(
    externalDevicesProvider: ExternalDevicesProvider,
    context: Context,
    preference: Preference,
    private val deviceInformation: DeviceInformation,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    private val getCurrentAuthorizedUserUseCaseAsync: GetCurrentAuthorizedUserUseCaseAsync,
    private val saveReceiptUseCaseLaunch: SaveReceiptUseCaseLaunch,
    private val getReceiptUseCaseAsync: GetReceiptUseCaseAsync,
    private val eventDescriptionUseCaseFlow: GetEventDescriptionUseCaseFlow,
    private val setEventStatusUseCaseLaunch: SetEventStatusUseCaseLaunch,
    private val remoteReceipt: RemoteReceiptTransport,
    private val getLocalRoleUseCaseAsync: GetLocalRoleUseCaseAsync,
    private val settingsGetDao: SettingsGetDao,
    private val clientGetDao: ClientGetDao,
    private val getContactByContactIdUseCaseAsync: GetContactByContactIdUseCaseAsync,
    private val locationManagerWrapper: LocationManagerWrapper,
    private val receiptRepository: ReceiptRepository,
    private val nomenclatureGetDao: NomenclatureGetDao,
    private val orderGetDao: OrderGetDao,
    private val enumRepository: EnumRepository
) : BaseExternalDevicesViewModel(externalDevicesProvider, context, preference) {

    /** Валидатор электронной почты */
    private val emailValidator: Pattern by lazy { Patterns.EMAIL_ADDRESS }

    /** Валидатор номера телефона */
    private val phoneValidator: Pattern by lazy { Pattern.compile(PHONE_REGEX) }

    /** Форматтер даты */
    private val dateFormatter: SimpleDateFormat by lazy { DateFormat.getDateFormat(context) as SimpleDateFormat }

    /** Контактные данные клиента */
    val contacts = MutableLiveData<Contacts>()

    /** Зафикисрованная ошибка */
    val error = MutableLiveData<String>()

    /** Инфомация об устройстве */
    val deviceInfo
        get() = deviceInformation

    /** Отложенный чек */
    private lateinit var fiscalReceiptDeferred: Deferred<FiscalReceipt>

    /** Отложенные данные о мероприятии */
    private lateinit var eventDescriptionDeferred: Deferred<EventDataInformation>

    /** Общая сумма оплаты */
    private var paidSum: BigDecimal? = null

    /**
     * Set only by setRequiredInfo; because it is lateinit, calling either print method or the
     * remote lookup before setRequiredInfo throws UninitializedPropertyAccessException.
     */
    private lateinit var eventId: UUID

    /**
     * May stay null after setRequiredInfo, but printRemoteReceipt and
     * processResponseWithReceiptInfo use it with !!, so remote printing requires an order id.
     */
    private var orderId: UUID? = null

    /** Вариант оплаты */
    private var paymentVariant = PaymentVariants.CASH

    /**
     * Метод валидации email
     *
     * @param email - Электронная почта
     * @return Результат валидации
     */
    fun validateEmail(email: String): Boolean = emailValidator.matcher(email).matches()

    /**
     * Метод валидации номера телефона
     *
     * @param phoneNumber - Номер телефона
     * @return Результат валидации
     */
    fun validatePhone(phoneNumber: String): Boolean = phoneValidator.matcher(phoneNumber).matches()

    /**
     * Метод загрузки данных об юридическом или физическом лице
     *
     * @param eventId - Идентификатор мероприятия
     */
    fun initContacts(eventId: UUID) {
        // Runs in viewModelScope, so the lookup is cancelled with the view model; the DAO read is
        // moved to the IO dispatcher and the LiveData is set back on the launching context.
        viewModelScope.launch {
            // The contact person of the visit is the event's contactVisiting.
            val contactId = withContext(Dispatchers.IO) { orderGetDao.getEventByEventId(eventId).contactVisiting }
            // When the event has no contactVisiting, contacts is set to null instead of keeping
            // its previous value.
            contacts.value = contactId?.let { getContactByContactIdUseCaseAsync(it).await() }
        }
    }

    /**
     * Read afresh from the ENABLED_CODE setting on every printReceipt call; when false, every
     * nomenclature code of the device receipt is cleared before printing.
     */
    private var enabledCodes = false

    /**
     * Метод для начальной конфигурации окна печати локальной копии чека. Сохраняет идентификаторы, получает данные о мероприятии, составляет чек
     *
     * @param eventId - Идентификатор мероприятия
     * @param orderId - Идентификатор заказа
     * @param isReturn - Чек на возврат?
     * @param payments - Дополнительно - данные об оплате
     * @param paymentVariant - Дополнительно - вариант оплаты
     */
    fun setRequiredInfo(
        eventId: UUID,
        orderId: UUID?,
        isReturn: Boolean = false,
        payments: HashMap<PaymentTypeEnum, BigDecimal> = HashMap(),
        paymentVariant: PaymentVariants = PaymentVariants.CASH
    ) {
        // The ids and variant are stored for the print methods, which take no ids of their own.
        this.eventId = eventId
        this.orderId = orderId
        this.paymentVariant = paymentVariant

        // Both sums start with scale 2 because the MIXED branch compares them with == against
        // ZERO.setScale(2), and BigDecimal equality counts scale: 0.00 matches, 0.000 does not.
        // Example: {CASH=100.00, CARD=50.00} gives cashSum 100.00 and electronSum 50.00.
        var cashSum = BigDecimal.ZERO.setScale(2)
        var electronSum = BigDecimal.ZERO.setScale(2)
        // Only PaymentTypeEnum.CASH goes to the cash sum; every other payment type is added to the
        // electronic sum.
        payments.forEach { (type, sum) ->
            if (type == PaymentTypeEnum.CASH) cashSum += sum else electronSum += sum
        }

        // An empty map gives no receipt payments at all. CASH and CARD each take a single sum and
        // ignore the other. MIXED drops a zero side: cash 0.00 and electronic 250.00 give one
        // ELECTRON payment of 250.00, while 100.00 and 50.00 give two payments. Any other variant
        // gives an empty list.
        val receiptPayments = if (payments.isEmpty()) listOf() else when (paymentVariant) {
            PaymentVariants.CASH -> listOf(ReceiptPayment(cashSum, ReceiptPaymentType.CASH))
            PaymentVariants.CARD -> listOf(ReceiptPayment(electronSum, ReceiptPaymentType.ELECTRON))
            PaymentVariants.MIXED -> when {
                // Если сумма по наличным равна нулю
                cashSum == BigDecimal.ZERO.setScale(2) -> listOf(ReceiptPayment(electronSum, ReceiptPaymentType.ELECTRON))
                // Если сумма по электронным оплатам равна нулю
                electronSum == BigDecimal.ZERO.setScale(2) -> listOf(ReceiptPayment(cashSum, ReceiptPaymentType.CASH))
                // Обе суммы не равны нулю
                else -> listOf(
                    ReceiptPayment(cashSum, ReceiptPaymentType.CASH),
                    ReceiptPayment(electronSum, ReceiptPaymentType.ELECTRON)
                )
            }
            else -> listOf()
        }

        // settingsManager comes from the base view model; reading the register type or the device
        // checks can throw IllegalStateException, which the catch below turns into the LEGACY
        // scenario.
        val cashRegisterType = settingsManager.cashRegisterType
        // Azur and Garvera devices and the SHTRIH_NANO register use the LEGACY receipt scenario;
        // all other registers use FFD_1_05.
        val receiptScenarioVariant = try {
            when {
                deviceInformation.isAzurDevice || deviceInformation.isGarveraDevice || cashRegisterType == CashRegisterType.SHTRIH_NANO ->
                    GetReceiptUseCaseAsync.ReceiptScenarioVariant.LEGACY
                else -> GetReceiptUseCaseAsync.ReceiptScenarioVariant.FFD_1_05
            }
        } catch (e: IllegalStateException) {
            GetReceiptUseCaseAsync.ReceiptScenarioVariant.LEGACY
        }

        // Total paid for the chosen variant. Example: cash 100.00 and electronic 50.00 give 100.00
        // for CASH, 50.00 for CARD, and 150.00 for MIXED or any other variant.
        paidSum = when (paymentVariant) {
            PaymentVariants.CASH -> cashSum
            PaymentVariants.CARD -> electronSum
            PaymentVariants.MIXED -> cashSum + electronSum
            else -> cashSum + electronSum
        }

        // The receipt is only requested here. The deferred is awaited later by the print methods
        // and getReceiptInformation, so a failed load surfaces there rather than in this call.
        fiscalReceiptDeferred = getReceiptUseCaseAsync(
            GetReceiptUseCaseAsync.Params(eventId, orderId, payments = receiptPayments, receiptScenarioVariant = receiptScenarioVariant, isSellReturn = isReturn)
        )

        // The deferred is assigned inside the launched coroutine. The async child runs in
        // viewModelScope and keeps only the first value the description flow emits.
        viewModelScope.launch {
            eventDescriptionDeferred = async { eventDescriptionUseCaseFlow(eventId).first() }
        }
    }

    /**
     * Метод для печати локальной копии чека на устройстве. Сохраняет чек с данными напечатанного документа
     * @param phoneOrEmail - Телефон или email покупателя
     * @param calculationPlace - Место расчетов
     */
    suspend fun printReceipt(
        phoneOrEmail: String,
        calculationPlace: String,
        rrn: String? = null,
        transactionId: String? = null
    ) {
        // Prefix added to every log line of this method, so its entries can be found among the
        // other TAG entries.
        val tag = "ReceiptViewModel. printReceipt."
        Timber.tag(TAG).i("$tag Begin.")

        // withContext with the current coroutineContext keeps the read on the caller's dispatcher.
        enabledCodes = withContext(coroutineContext) {
            settingsGetDao.getSettingLogicValue(MobileSettings.ENABLED_CODE)
        }
        Timber.tag(TAG).i("$tag MobileSettings EnableCodePrint = $enabledCodes")

        // The authorized user supplies the cashier name, the cashier ITN (an empty string when inn
        // is null) and the id used for logs and receipt props.
        val user = getCurrentAuthorizedUserUseCaseAsync(Unit).await()

        // Client data and the event's application justification are read on the IO dispatcher; the
        // justification is also deserialized into additional receipt properties.
        val clientInfo = withContext(Dispatchers.IO) { getClientInfo(eventId) }
        var applicationJustification =
            withContext(Dispatchers.IO) { orderGetDao.getEventByEventId(eventId).applicationJustification }
        val additionalProperties =
            receiptRepository.deserializeApplicationJustification(applicationJustification)

        Timber.tag(TAG).i("$tag ApplicationJustification = $applicationJustification")
        Timber.tag(TAG).i("$tag Additional properties of receipt = $additionalProperties")

        // Waits for the receipt started by setRequiredInfo; if that load failed, its exception is
        // rethrown here.
        val currentReceipt: FiscalReceipt = fiscalReceiptDeferred.await()

        // Must run before getReceipt, because it may change the VAT and the tax system stored in
        // currentReceipt, and it returns the tax system type that the device conversion needs.
        val taxSystemType = getTaxSystemTypeAndUpdateVatAndTaxSystemIfNeeded(currentReceipt)
        // The cashier, contact, place, client and justification data are merged into the receipt,
        // which is then converted into the device format with the chosen tax system.
        val receipt = currentReceipt.getReceipt(
            cashierName = user.description,
            cashierITN = user.inn ?: "",
            telephoneOrEmail = phoneOrEmail,
            calculationPlace = calculationPlace,
            clientData = clientInfo,
            applicationJustification = applicationJustification,
            additionalProperties = additionalProperties
        ).toDeviceReceipt(fiscalSnoType = taxSystemType)

        // With code printing off, the codes are removed from the device receipt only; the
        // FiscalReceipt itself keeps them.
        if (!enabledCodes) {
            receipt.nomenclature.forEach { it.nomenclatureCode = null }
        }

        Timber.tag(TAG)
            .i("$tag eventId = $eventId, orderId = $orderId, Receipt = $receipt")
        Timber.tag(TAG)
            .i("$tag Begin ${receipt.type} receipt printing! UserMA: ${user.id}")

        // Printing is done by the base view model; the returned document carries the shift number,
        // document sign and print time used below.
        val printedReceipt = super.printReceipt(receipt)

        Timber.tag(TAG)
            .i(
                "$tag Receipt was successfully printed. Receipt number: ${printedReceipt.shiftNumber}, receipt sign: ${printedReceipt.docSign}, time of printing: ${printedReceipt.dateTimePrint}"
            )

        // The printed document is turned into receipt props together with the user id and the
        // optional rrn and transaction id from card payment.
        val receiptProps = printedReceipt.toProps(
            userId = user.id,
            rrn = rrn,
            transactionId = transactionId
        )
        // The same deferred is awaited again; it is already complete, so this returns the same
        // FiscalReceipt, now combined with the props of the printed document.
        val localReceipt = fiscalReceiptDeferred.await().getReceiptData(receiptProps)

        // Если статус заказа "Передано в Кредит"
        val orderDescription = eventDescriptionDeferred.await().orders.firstOrNull { it.orderId == orderId }
        // Finding no matching order in the event description skips both the status change and the
        // marking update.
        if (orderDescription?.orderStatus == OrderStatusEnum.TRANSFER_TO_CREDIT) {
            val lastKnownLocation = locationManagerWrapper.getLastLocation()
            // getLastLocation may return null, and the task may yield no location; either way lat
            // and lng stay null and the event is still marked done.
            val location = lastKnownLocation?.await()
            // Going through toString keeps the short decimal form of the double. new
            // BigDecimal(0.1) would hold
            // 0.1000000000000000055511151231257827021181583404541015625, while BigDecimal("0.1")
            // holds 0.1.
            val lat = location?.latitude?.let { BigDecimal(it.toString()) }
            val lng = location?.longitude?.let { BigDecimal(it.toString()) }
            // Установить статус мероприятия "Выполнено"
            setEventStatusUseCaseLaunch(
                SetEventStatusUseCaseLaunch.InputModel(
                    eventId = eventId,
                    eventStatus = SetEventStatusUseCaseLaunch.Status.DONE,
                    latitude = lat,
                    longitude = lng
                )
            ).join()
        }

        // For an order that can still be returned, the marked materials in the data to be saved
        // are reset before saving.
        if (orderDescription?.orderState == OrderState.CAN_RETURN) {
            updateEventServicesMaterialsWithMarkingInReceiptData(localReceipt, orderDescription)
        }

        // join waits until the receipt is stored, so the method returns only after the local save
        // has finished.
        saveReceiptUseCaseLaunch(localReceipt).join()

        Timber.tag(TAG).i("$tag End.")
    }

    /**
     * Метод для печати удаленной копии чека на сайте АТОЛ-Онлайн
     *
     * @param phoneOrEmail - Телефон или email покупателя
     * @param calculationPlace - Место расчетов
     * @param fiscalType - Тип фискальной кассы
     */
    suspend fun printRemoteReceipt(
        phoneOrEmail: String,
        calculationPlace: String,
        fiscalType: FiscalType
    ) {
        // Prefix added to every log line of this method.
        val tag = "ReceiptViewModel. printRemoteReceipt."
        Timber.tag(TAG).i("$tag Begin.")

        val user = getCurrentAuthorizedUserUseCaseAsync(Unit).await()

        val clientInfo = withContext(Dispatchers.IO) { getClientInfo(eventId) }
        var applicationJustification =
            withContext(Dispatchers.IO) { orderGetDao.getEventByEventId(eventId).applicationJustification }
        val additionalProperties =
            receiptRepository.deserializeApplicationJustification(applicationJustification)

        Timber.tag(TAG).i("$tag ApplicationJustification = $applicationJustification")
        Timber.tag(TAG).i("$tag Additional properties of receipt = $additionalProperties")

        // Everything up to this point matches printReceipt, except that the receipt is not
        // converted to the device format: the remote transport takes the FiscalReceipt form
        // together with the tax system type.
        val currentReceipt: FiscalReceipt = fiscalReceiptDeferred.await()

        val taxSystemType = getTaxSystemTypeAndUpdateVatAndTaxSystemIfNeeded(currentReceipt)
        val receipt = currentReceipt.getReceipt(
            cashierName = user.description,
            cashierITN = user.inn ?: "",
            telephoneOrEmail = phoneOrEmail,
            calculationPlace = calculationPlace,
            clientData = clientInfo,
            applicationJustification = applicationJustification,
            additionalProperties = additionalProperties
        )

        // Looks up a receipt already sent for this event and order but not yet saved as final, so
        // a repeated attempt can poll its status instead of sending a second document.
        val temporaryReceipt =
            receiptRepository.getTemporaryReceiptOrNull(eventId = eventId, orderId = orderId!!)
        Timber.tag(TAG).i("$tag getTemporaryReceiptOrNull = $temporaryReceipt")

        try {
            var response: ResponseResult<ReceiptProps?>
            // Receipt id that the polling loop uses; it is switched to the temporary receipt's id
            // when that receipt is reused.
            var statusReceiptId = receipt.id

            // Only the first CREDIT payment of each receipt takes part in the comparison below.
            val temporaryReceiptPaymentCredit = temporaryReceipt?.payments?.firstOrNull {
                it.paymentType == ReceiptPaymentType.CREDIT
            }
            val currentReceiptPaymentCredit = receipt.payments.firstOrNull {
                it.paymentType == ReceiptPaymentType.CREDIT
            }

            // The stored receipt is reused only when its receipt type matches and its credit total
            // equals the current one; two receipts without credit payments also match, since null
            // equals null. Example: stored sell with credit 500.00 and current sell with credit
            // 500.00 reuse; a current credit of 300.00 sends a new receipt.
            if (temporaryReceipt?.receiptType == receipt.receiptType &&
                temporaryReceiptPaymentCredit?.total == currentReceiptPaymentCredit?.total
            ) {
                // Чек уже сохранен на сервере Атол Онлайн. Запрашивается статус текущего
                // этапа работы над фискальным документом
                Timber.tag(TAG)
                    .i("$tag eventId = $eventId, orderId = $orderId. Using temporaryReceipt = $temporaryReceipt")
                // Polling must follow the stored receipt's id, because that is the document the
                // server already has.
                statusReceiptId = temporaryReceipt.id
                response = remoteReceipt.getReceiptInfo(fiscalType, temporaryReceipt.id!!, user.id)

            } else {
                Timber.tag(TAG)
                    .i("$tag eventId = $eventId, orderId = $orderId, New Receipt currentReceipt = $receipt")
                // Удаление предыдущего сохраненного чека
                if (temporaryReceipt != null) {
                    Timber.tag(TAG).i("$tag If temporaryReceipt not null -> deleteTemporaryReceipt")
                    // The old temporary receipt is removed before the new one is saved under the
                    // same event and order ids.
                    receiptRepository.deleteTemporaryReceipt(eventId = eventId, orderId = orderId!!)
                }

                // Чек сохраняется в базу данных мобильного устройства и отправляется на сервер Атол Онлайн
                receiptRepository.saveTemporaryReceipt(eventId, orderId!!, receipt)

                // If sending fails, the temporary receipt is deleted and the exception rethrown,
                // so the next attempt does not reuse a receipt the server may never have received.
                runCatching {
                    remoteReceipt.printReceipt(fiscalType, receipt, taxSystemType)
                }.fold(
                    onSuccess = {
                        Timber.tag(TAG).i("$tag Print remote receipt was success!")
                    },
                    onFailure = {
                        Timber.tag(TAG)
                            .wtf(it, "$tag Error when trying to print remote receipt! Deleting temporary receipt.")
                        receiptRepository.deleteTemporaryReceipt(eventId = eventId, orderId = orderId!!)
                        throw it
                    }
                )

                // Запрашивается статус текущего этапа работы над фискальным документом
                response = remoteReceipt.getReceiptInfo(fiscalType, receipt.id!!, user.id)
            }

            Timber.tag(TAG).i("$tag Response from server: $response")

            // While the server answers NO_CONTENT, the status is requested up to
            // NUMBER_OF_REPEAT_REQUEST (5) more times, 1.5 seconds apart, so the wait adds at
            // least 7.5 seconds before giving up.
            var numberOfRequest = 0
            while (response.status == ResponseStatus.NO_CONTENT && numberOfRequest < NUMBER_OF_REPEAT_REQUEST) {
                delay(1500)
                numberOfRequest++
                response = remoteReceipt.getReceiptInfo(fiscalType, statusReceiptId!!, user.id)
                Timber.tag(TAG).i("$tag Repeated request $numberOfRequest. Response from server: $response")
            }

            // Still NO_CONTENT after the retries means a timeout, and a response without data is
            // an error; both throw with a message for the user, and the temporary receipt stays so
            // the next attempt can poll the same document.
            if (response.status == ResponseStatus.NO_CONTENT) {
                throw Exception("Таймаут связи с Атол Онлайн. Повторите печать чека!")
            } else if (response.data == null) {
                throw Exception("Не удалось получить информацию из Атол Онлайн. Повторите печать чека!")
            } else {
                processResponseWithReceiptInfo(response)
            }
        } catch (throwable: Exception) {
            // Exceptions are only logged here and rethrown unchanged to the caller.
            Timber.tag(TAG).wtf(throwable, "$tag error in catch block!")
            throw throwable
        }
        Timber.tag(TAG).i("$tag End.")
    }

    /**
     * Saves the receipt data built from the server's props, applies the credit and return
     * handling, and deletes the temporary receipt last.
     */
    private suspend fun processResponseWithReceiptInfo(
        response: ResponseResult<ReceiptProps?>
    ) {
        val tag = "ReceiptViewModel. processResponseWithReceipt."
        // A response without data ends the method without saving; printRemoteReceipt checks this
        // already before calling.
        val receiptProps = response.data ?: return
        val currentReceipt = fiscalReceiptDeferred.await()
        val localReceipt = currentReceipt.getReceiptData(receiptProps)

        // Если статус заказа "Передано в Кредит"
        val orderDescription = eventDescriptionDeferred.await().orders.firstOrNull { it.orderId == orderId }
        if (orderDescription?.orderStatus == OrderStatusEnum.TRANSFER_TO_CREDIT) {
            val lastKnownLocation = locationManagerWrapper.getLastLocation()
            val location = lastKnownLocation?.await()
            val lat = location?.latitude?.let { BigDecimal(it.toString()) }
            val lng = location?.longitude?.let { BigDecimal(it.toString()) }
            // Установить статус мероприятия "Выполнено"
            setEventStatusUseCaseLaunch(
                SetEventStatusUseCaseLaunch.InputModel(
                    eventId = eventId,
                    eventStatus = SetEventStatusUseCaseLaunch.Status.DONE,
                    latitude = lat,
                    longitude = lng
                )
            ).join()
        }

        Timber.tag(TAG).i("$tag Receipt data: $localReceipt")
        if (orderDescription?.orderState == OrderState.CAN_RETURN) {
            updateEventServicesMaterialsWithMarkingInReceiptData(localReceipt, orderDescription)
        }

        saveReceiptUseCaseLaunch(localReceipt).join()

        // Deleted only after the save has joined, so a failure before this point leaves the
        // temporary receipt and a retry polls the same server document.
        receiptRepository.deleteTemporaryReceipt(eventId = eventId, orderId = orderId!!)
        Timber.tag(TAG).i("$tag Deleting temporary receipt after saving in database (eventId=$eventId, orderId=$orderId).")
    }

    /**
     * Меняет количество изненных маркированных товаров в EventServicesMaterials в Entity которые будут сохранены в локальную БД
     */
    private suspend fun updateEventServicesMaterialsWithMarkingInReceiptData(
        receiptData: ReceiptData,
        orderDescription: OrderShortDescription
    ) {
        // All product markings of the event are loaded on the IO dispatcher; they are not filtered
        // by order.
        val productMarkingList = withContext(Dispatchers.IO) {
            orderGetDao.getProductMarkingByEventId(eventId = eventId)
        }
        // The material ids referenced by the markings, with duplicates removed, so each material
        // is matched once.
        val productMarkingId = productMarkingList.map { it.servicesMaterialsId }.distinct()

        // Return count, return sum and actual amount of each marked material are set to zero in
        // the copies written into receiptData.
        // A marking points at its material by the material's id. The material keeps no return
        // count or sum of its own, so only its actual amount is zeroed.
        val updatedEventServicesMaterialsWithMarking = withContext(Dispatchers.IO) {
            // Only materials of the current order whose id appears among the markings are kept,
            // and each is copied with amountFact set to zero.
            nomenclatureGetDao.getEventServiceMaterials(eventId)
        }.asSequence()
            .filter { it.orderId == orderId }
            .filter { it.id in productMarkingId }
            .toList()
            .map { eventServicesMaterials ->
                eventServicesMaterials.copy(
                    amountFact = BigDecimal.ZERO
                )
            }

        // The actual amount is counted from the scanned markings, so the returned ones are no
        // longer scanned.
        val updatedEventServicesMaterialsMarkingList = productMarkingList.map { item ->
            item.copy(isScanned = false)
        }

        // Both lists replace the fields of receiptData, so the later saveReceiptUseCaseLaunch call
        // stores these copies.
        receiptData.eventServicesMaterials = updatedEventServicesMaterialsWithMarking
        receiptData.eventServicesMaterialsMarking = updatedEventServicesMaterialsMarkingList
    }

    /**
     * Suspends until the receipt requested in setRequiredInfo is ready.
     */
    suspend fun getReceiptInformation(): ReceiptInformation =
        fiscalReceiptDeferred.await().receiptInformation

    /**
     * ATOL_ONLINE_PRINT is checked first. With REMOTE_PRINT enabled, the local REMOTE_PRINT role
     * chooses RemoteKKT, otherwise KKT; KKT is also the result when neither role is enabled.
     */
    suspend fun getFiscalType(): FiscalType {
        return when {
            getIsRoleEnableUseCaseAsync(Roles.ATOL_ONLINE_PRINT).await() -> FiscalType.AtolOnline
            getIsRoleEnableUseCaseAsync(Roles.REMOTE_PRINT).await() -> {
                if (getLocalRoleUseCaseAsync(Roles.REMOTE_PRINT).await()) {
                    FiscalType.RemoteKKT
                } else {
                    FiscalType.KKT
                }
            }
            else -> FiscalType.KKT
        }
    }

    /**
     * The setting is read on the calling thread, without switching dispatcher.
     */
    fun isAcquiringDisabled(): Boolean {
        return settingsGetDao.getSettingLogicValue(
            MobileSettings.ACQUIRING_DISABLED
        )
    }

    /**
     * The device connection is checked or opened first, because the end-of-day check asks the
     * device.
     */
    suspend fun isEndDayRequired(): Boolean {
        checkConnectionOrTryConnect()
        return isEndDateRequired().await()
    }

    /**
     * Определяет тип данных о контактном лице - телефон или email
     *
     * @param clientPhoneOrAddress - Телефон или email
     * @return Тип данных о контактном лице - email или телефон
     */
    private fun formContactData(clientPhoneOrAddress: String): Pair<ContactInfoType, String> =
        when (clientPhoneOrAddress.contains('@')) {
            // Any value containing '@' counts as an email; everything else is taken as a
            // telephone, without validation.
            true -> ContactInfoType.EMAIL to clientPhoneOrAddress
            else -> ContactInfoType.TELEPHONE to clientPhoneOrAddress
        }

    /**
     * Возвращает клиента из базы данных
     *
     * @param eventId - Идентфикатор мероприятия
     * @return Клиент
     */
    private fun getClientInfo(eventId: UUID) =
        clientGetDao.getClientDataByEventId(eventId = eventId)

    /**
     * @param currentReceipt - текущий чек
     * @return Тип системы налогообложения
     */
    private suspend fun getTaxSystemTypeAndUpdateVatAndTaxSystemIfNeeded(
        currentReceipt: FiscalReceipt
    ): FiscalSnoType = withContext(Dispatchers.IO) {
        // With several tax systems enabled, the tax system comes from the receipt's materials and
        // is looked up by its setting name; when the materials give none, Osn is used.
        val taxSystemType = if (isMultipleTaxSystem(settingsGetDao)) {
            val fromEventServices = currentReceipt.getTaxSystemFromEventServicesMaterials()
            fromEventServices?.let { id ->
                val name = settingsGetDao.getSettingNameById(id)
                getTaxSystemTypeByName(name)
            } ?: FiscalSnoType.Osn
        } else {
            getTaxSystemType(settingsGetDao)
        }

        // For any tax system other than Osn, the receipt's VAT becomes the TAX_NO entry of the VAT
        // enum, if the repository has one.
        if (taxSystemType != FiscalSnoType.Osn) {
            enumRepository.getVats()
                .toList()
                .firstOrNull { it.second == VAT.TAX_NO }
                ?.also {
                    currentReceipt.updateVat(TaxationDescription(it.first, it.second))
                }
        }

        // The chosen tax system is written back to the receipt by its settings id, so the receipt
        // and the returned type agree.
        val currentTaxSystem = getTaxSystemNameByType(taxSystemType)
        val taxSystemId = settingsGetDao.getSettingIdByName(currentTaxSystem)
        currentReceipt.updateTaxSystem(taxSystemId)

        taxSystemType
    }

    /**
     * Holds the log tag, the number of status retries used by printRemoteReceipt, and the phone
     * pattern used by validatePhone.
     */
    companion object {
        /**
         * Тег
         */
        private const val TAG = "ReceiptViewModel"

        /**
         * Колличество повторных запросов отчета об обработке чека на сервере Атол Онлайн
         */
        private const val NUMBER_OF_REPEAT_REQUEST = 5

        /**
         * Регулярное выражение для номера телефона
         */
        private const val PHONE_REGEX = "^((8|\\+7)[\\- ]?)?(\\(?\\d{3}\\)?[\\- ]?)?[\\d\\- ]{7,10}\$"
    }
}
