/*
 * Drives the receipt screen, from preparing a fiscal receipt to printing it on the local register
 * or through a remote transport, and it also prints card slips and builds acquiring contexts.
 * setRequiredInfo must run first: it stores the event and order, starts loading the fiscal receipt
 * and the event description in the background, and keeps the paid sum. The print methods then
 * await those deferred results, print the receipt, mark the event DONE when its order was
 * transferred to credit, and save the receipt data. Acquiring methods build payment and reverse
 * contexts from the same prepared receipt.
 */
package com.landetro.express.viewmodel

import android.app.Activity
import android.content.Context
import com.landetro.express.abstractions.provider.ExternalDevicesProvider
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.ffd.FiscalReceipt
import com.landetro.express.core.entities.order.EventDataInformation
import com.landetro.express.core.entities.receipt.CalculationSign
import com.landetro.express.core.entities.receipt.ObjectSing
import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.core.entities.receipt.ReceiptInformation
import com.landetro.express.core.entities.receipt.ReceiptPayment
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.core.entities.receipt.ReceiptProps
import com.landetro.express.core.entities.receipt.ReceiptType
import com.landetro.express.core.entities.receipt.VAT
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.fiscal.Cheque
import com.landetro.express.fiscal.ChequeType
import com.landetro.express.fiscal.MethodCalculation
import com.landetro.express.fiscal.Nomenclature
import com.landetro.express.fiscal.ObjectCalculation
import com.landetro.express.fiscal.Payment
import com.landetro.express.fiscal.PaymentType
import com.landetro.express.fiscal.TaxSystem
import com.landetro.express.fiscal.Vat
import com.landetro.express.remote.model.toProps
import com.landetro.express.remote.model.toRemoteReceipt
import com.landetro.express.remote.transport.RemoteReceiptTransport
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseChannel
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch
import com.landetro.express.usecases.interactor.receipt.GetReceiptUseCaseAsync
import com.landetro.express.usecases.interactor.receipt.SaveReceiptUseCaseLaunch
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetLocalRoleUseCaseAsync
import com.landetro.express.usecases.interactor.route.SaveCashSumUseCaseLaunch
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync
import ibox.pro.sdk.external.PaymentContext
import ibox.pro.sdk.external.PaymentController
import ibox.pro.sdk.external.PaymentResultContext
import ibox.pro.sdk.external.ReversePaymentContext
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class ReceiptViewModel(
    externalDevicesProvider: ExternalDevicesProvider,
    context: Context,
    private val deviceInformation: DeviceInformation,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    private val getCurrentAuthorizedUserUseCaseAsync: GetCurrentAuthorizedUserUseCaseAsync,
    private val saveReceiptUseCaseLaunch: SaveReceiptUseCaseLaunch,
    private val getReceiptUseCaseAsync: GetReceiptUseCaseAsync,
    private val eventDescriptionUseCaseChannel: GetEventDescriptionUseCaseChannel,
    private val setEventStatusUseCaseLaunch: SetEventStatusUseCaseLaunch,
    private val remoteReceipt: RemoteReceiptTransport,
    private val userCredentialsRepository: UserCredentialRepository,
    private val getLocalRoleUseCaseAsync: GetLocalRoleUseCaseAsync,
    private val saveCashSumUseCaseLaunch: SaveCashSumUseCaseLaunch
) : ExternalDevicesBaseViewModel(externalDevicesProvider, context) {
    private companion object {
        /**
         * Accepts an optional 8 or +7 prefix with an optional dash or space, an optional
         * three-digit group that may be in parentheses, then 7 to 10 characters made of digits,
         * dashes or spaces.
         */
        private const val PHONE_REGEX = "^((8|\\+7)[\\- ]?)?(\\(?\\d{3}\\)?[\\- ]?)?[\\d\\- ]{7,10}$"

        /**
         * Converts a domain receipt into the device cheque by mapping each position to a
         * Nomenclature and each payment to a fiscal Payment; the tax system is always
         * TaxSystem.Default.
         */
        fun Receipt.toDeviceReceipt(): Cheque {
            val nomenclatures = positions.map {
                Nomenclature(
                    it.description,
                    it.quantity,
                    it.price,
                    it.positionTotal,
                    it.vat.toFiscalVat(),
                    it.calculationSign.toFiscal(),
                    it.objectSing.toFiscal(),
                    it.unitOfMeasure,
                    it.provider
                )
            }

            val payments = payments.map {
                Payment(it.total, it.paymentType.toFiscal())
            }

            // Only RECEIPT_SELL becomes SELL; every other receipt type is printed as SELL_RETURN.
            val chaqueType =
                if (receiptType == ReceiptType.RECEIPT_SELL) ChequeType.SELL else ChequeType.SELL_RETURN

            return Cheque(
                chaqueType, nomenclatures, payments, cashierName, emailOrPhone, TaxSystem.Default, paymentAgent,
                cashierITN, calculationPlace = calculationPlace, eventNumber = eventNumber
            )
        }

        /**
         * Any VAT value not listed here throws NotImplementedError, which aborts building the
         * cheque and therefore the print.
         */
        fun VAT.toFiscalVat() = when (this) {
            VAT.TAX_NO -> Vat.NotSubject
            VAT.TAX_VAT_0 -> Vat.Percent0
            VAT.TAX_VAT_10 -> Vat.Percent10
            VAT.TAX_VAT_18 -> Vat.Percent18
            VAT.TAX_VAT_20 -> Vat.Percent20
            VAT.TAX_VAT_110 -> Vat.Vat10div110
            VAT.TAX_VAT_118 -> Vat.Vat18div118
            else -> throw NotImplementedError()
        }

        /**
         * SERVICE and PAYMENT map directly; every other value falls back to Product.
         */
        fun ObjectSing.toFiscal() = when (this) {
            ObjectSing.SERVICE -> ObjectCalculation.Service
            ObjectSing.PAYMENT -> ObjectCalculation.Payment
            else -> ObjectCalculation.Product
        }

        /**
         * This is used as an expression with no else branch, so adding a constant to
         * CalculationSign stops compilation until a mapping is added here.
         */
        fun CalculationSign.toFiscal() = when (this) {

            CalculationSign.FULL -> MethodCalculation.Full
            CalculationSign.LOAN_PAYMENT -> MethodCalculation.LoanPayment
            CalculationSign.TRANSFER_TO_CREDIT -> MethodCalculation.TransferCredit
            CalculationSign.PARTIAL_CALCULATION_AND_LOAD -> MethodCalculation.PartialCalcAndLoan
            CalculationSign.ADVANCE -> MethodCalculation.Advance
            CalculationSign.PREPAYMENT -> MethodCalculation.Prepayment
            CalculationSign.PREPAYMENT_100 -> MethodCalculation.Prepayment100
        }

        /**
         * Like the calculation sign mapping, this has no else branch, so a new payment type must
         * be mapped here before the code compiles.
         */
        fun ReceiptPaymentType.toFiscal() = when (this) {
            ReceiptPaymentType.ELECTRON -> PaymentType.Electronic
            ReceiptPaymentType.CASH -> PaymentType.Cash
            ReceiptPaymentType.CREDIT -> PaymentType.Credit
            ReceiptPaymentType.ADVANCE -> PaymentType.Advance
        }
    }

    private var isCash = true

    /**
     * Compiled once, on first validation, and reused for every later phone check.
     */
    private val phoneValidator: Pattern by lazy { Pattern.compile(PHONE_REGEX) }
    private val emailValidator: Pattern by lazy(::createEmailValidator)

    /**
     * These lateinit deferreds are assigned only in setRequiredInfo; reading them before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fiscalReceiptDeferred: Deferred<FiscalReceipt>
    private lateinit var eventDescriptionDeferred: Deferred<EventDataInformation>
    private var orderId: UUID? = null
    private lateinit var eventId: UUID
    /**
     * Stays null until setRequiredInfo runs, so getPaymentContext before that call uses an amount
     * of 0.0.
     */
    private var paidSum: BigDecimal? = null

    val deviceInfo: DeviceInformation get() = deviceInformation

    fun validateEmail(email: String): Boolean = emailValidator.matcher(email).matches()

    fun validatePhone(phoneNumber: String): Boolean = phoneValidator.matcher(phoneNumber).matches()

    /**
     * Must be called before any print, reverse-context or receipt-information call, because those
     * await the deferreds assigned here. For example, paidSum 150 with isCash false yields one
     * ELECTRON payment of the rounded 150.
     */
    fun setRequiredInfo(
        eventId: UUID,
        orderId: UUID?,
        isReturn: Boolean = false,
        paidSum: BigDecimal? = null,
        isCash: Boolean = true
    ) {
        this.eventId = eventId
        this.orderId = orderId
        this.isCash = isCash

        // A null or zero sum gives no payments. Zero is compared by value, whatever its scale.
        // Otherwise there is one payment of the whole sum, cash or electronic depending on isCash.
        val payments = if (paidSum != null && paidSum.compareTo(BigDecimal.ZERO.roundValueOrThrow()) != 0) {
            if (isCash) listOf(ReceiptPayment(paidSum.roundValueOrThrow(), ReceiptPaymentType.CASH)) else
                listOf(ReceiptPayment(paidSum.roundValueOrThrow(), ReceiptPaymentType.ELECTRON))
        } else emptyList()

        val cashRegisterType = settingsManager.getCashRegisterType()
        // FFD_1_05 is chosen only when the device is neither Azur nor Garvera and the register is
        // not SHTRIH_NANO. An IllegalStateException from the device checks falls back to LEGACY.
        val variant = try {
            if (!deviceInformation.isAzurDevice() && !deviceInformation.isGarveraDevice()
                && cashRegisterType != CashRegisterType.SHTRIH_NANO
            ) {
                GetReceiptUseCaseAsync.ReceiptScenarioVariant.FFD_1_05
            } else {
                GetReceiptUseCaseAsync.ReceiptScenarioVariant.LEGACY
            }
        } catch (e: IllegalStateException) {
            GetReceiptUseCaseAsync.ReceiptScenarioVariant.LEGACY
        }

        // Stored as a rounded zero rather than null when no sum is given, so getPaymentContext
        // then sends an amount of 0.0.
        this.paidSum = paidSum ?: BigDecimal.ZERO.roundValueOrThrow()

        // The scenario variant chosen above and the payments built from the paid sum both go into
        // the receipt request; isReturn is passed through unchanged.
        fiscalReceiptDeferred = getReceiptUseCaseAsync(
            GetReceiptUseCaseAsync.Params(
                eventId = eventId,
                orderId = orderId,
                payments = payments,
                scenarioVariant = variant,
                isReturn = isReturn
            )
        )

        // Starts the event description load on the IO dispatcher so it runs alongside the receipt
        // request; it is awaited only after printing.
        eventDescriptionDeferred = async(Dispatchers.IO) {
            eventDescriptionUseCaseChannel(eventId).receive()
        }
    }

    /**
     * Prints on the local register through the base class and then persists the result; rrn and
     * transactionId are stored in the receipt props as given, so they stay null for cash payments.
     */
    suspend fun printReceipt(
        phoneOrEmail: String,
        calculationPlace: String,
        rrn: String? = null,
        transactionId: String? = null
    ) {
        val user = getCurrentAuthorizedUserUseCaseAsync(Unit).await()

        // A user without an INN is printed with an empty cashier INN.
        val receipt = fiscalReceiptDeferred.await().getReceipt(
            cashierName = user.description,
            cashierInn = user.inn ?: "",
            emailOrPhone = phoneOrEmail,
            calculationPlace = calculationPlace
        ).toDeviceReceipt()

        // The printer's answer supplies the shift, document number, fiscal sign, serials, sum and
        // print time that make up the saved receipt props.
        super.printReceipt(receipt).also {
            val props = ReceiptProps(
                shiftNumber = it.shiftNumber,
                docNumber = it.docNumber,
                docSign = it.docSign,
                serial = it.serial,
                sn = it.fsSerial,
                sum = it.sum,
                date = it.dateTimePrint.toDateTime(),
                userId = user.id,
                rrn = rrn,
                poid = transactionId
            )
            // Awaiting the same Deferred again returns the already completed receipt, so no second
            // request is made.
            val receiptData = fiscalReceiptDeferred.await().getReceiptData(props)

            // If no order in the event matches orderId, the result is null and the event status is
            // left unchanged.
            val eventDescription = eventDescriptionDeferred.await().orders.find {
                it.orderId == orderId
            }
            if (eventDescription?.orderStatus == OrderStatusEnum.TRANSFER_TO_CREDIT) {
                // Joined before saving, so the event is marked DONE before the receipt data is
                // written.
                setEventStatusUseCaseLaunch(
                    SetEventStatusUseCaseLaunch.InputModel(
                        eventId,
                        SetEventStatusUseCaseLaunch.Status.DONE
                    )
                ).join()
            }

            saveReceiptUseCaseLaunch(receiptData).join()
        }
    }

    /**
     * Sends the receipt to the remote transport instead of the local device; the transport calls
     * run in order: credentials, authentication, print, then reading the receipt info.
     */
    suspend fun printRemoteReceipt(phoneOrEmail: String, calculationPlace: String) {
        // Fetched outside the try block, so a failure here is not logged by the catch below.
        val credential = userCredentialsRepository.getUserCredential()
        val user = getCurrentAuthorizedUserUseCaseAsync(Unit).await()
        val receipt = fiscalReceiptDeferred.await().getReceipt(
            user.description,
            user.inn ?: "",
            phoneOrEmail,
            calculationPlace
        ).toRemoteReceipt()

        try {
            remoteReceipt.setCredentials(
                userName = user.userName,
                password = user.password,
                solutionName = credential.solutionName
            )
            remoteReceipt.authentication()
            remoteReceipt.printReceipt(receipt)
            val response = remoteReceipt.getReceiptInfo()
            // When the response has no receipt info, nothing is saved, the event status is
            // untouched, and the method returns normally.
            val props = response.receiptInfo?.toProps(user.id)
            props?.let {

                val receiptData = fiscalReceiptDeferred.await().getReceiptData(props = it)
                val eventDescription = eventDescriptionDeferred.await().orders.find { order ->
                    order.orderId == orderId
                }
                if (eventDescription?.orderStatus == OrderStatusEnum.TRANSFER_TO_CREDIT) {
                    setEventStatusUseCaseLaunch(
                        SetEventStatusUseCaseLaunch.InputModel(
                            eventId = eventId,
                            status = SetEventStatusUseCaseLaunch.Status.DONE
                        )
                    ).join()
                }

                saveReceiptUseCaseLaunch(receiptData).join()
            }
        } catch (e: Exception) {
            Timber.wtf(e)
            throw e
        }
    }

    /**
     * Blocks the calling thread with runBlocking while the user and the next receipt number are
     * fetched, so it should not run on the main thread.
     */
    fun getPaymentContext() = runBlocking {
        val user = getCurrentAuthorizedUserUseCaseAsync(Unit).await()
        val ern = getNextReceiptNumber(
            cashierName = user.description,
            cashierInn = user.inn ?: ""
        )

        PaymentContext().apply {
            amount = paidSum?.toDouble() ?: 0.0
            currency = PaymentController.Currency.RUB
            isNFC = true
            this.ern = ern
        }
    }

    /**
     * Returns the payment type together with a return context only when the receipt has exactly
     * one electronic payment and a receipt number; otherwise the context is null.
     */
    fun getAcquiringReverseContext(phoneOrEmail: String, calculationPlace: String)
            : Pair<ReceiptPaymentType, ReversePaymentContext?> = runBlocking {
        val user = getCurrentAuthorizedUserUseCaseAsync(Unit).await()
        val receipt = fiscalReceiptDeferred.await().getReceipt(
            cashierName = user.description,
            cashierInn = user.inn ?: "",
            emailOrPhone = phoneOrEmail,
            calculationPlace = calculationPlace
        )

        val electronicPayments = receipt.payments.filter { it.paymentType == ReceiptPaymentType.ELECTRON }
        // More than one electronic payment throws, because one reverse context can refund only a
        // single card transaction.
        if (electronicPayments.size > 1) throw Exception("По данному чеку было произведено несколько безналичных оплат")
        val payment = receipt.payments.find { it.paymentType == ReceiptPaymentType.ELECTRON }
        val transactionId = payment?.transactionId
        val receiptNumber = receipt.receiptNumber
        if (payment != null && payment.paymentType == ReceiptPaymentType.ELECTRON) {
            if (receiptNumber != null)
                // Refunds the whole electronic payment total, tied to the original transaction
                // through its transaction ID and the receipt number.
                ReceiptPaymentType.ELECTRON to ReversePaymentContext().apply {
                    action = PaymentController.ReverseAction.RETURN
                    returnAmount = payment.total.toDouble()
                    currency = PaymentController.Currency.RUB
                    ern = receiptNumber
                    transactionID = transactionId
                }
            else ReceiptPaymentType.ELECTRON to null
        } else receipt.payments.first().paymentType to null
    }

    suspend fun getReceiptInformation(): ReceiptInformation =
        fiscalReceiptDeferred.await().receiptInformation

    /**
     * Created on first use from the constructor's context, so slips share one formatter.
     */
    private val dateFormatter: SimpleDateFormat by lazy { createDateFormatter(context) }

    /**
     * Builds the card slip line by line and sends it to the device as plain text; isCopy adds a
     * copy header at the top.
     */
    suspend fun printSlip(paymentResultContext: PaymentResultContext, isCopy: Boolean = false) {
        val lines = mutableListOf<String>()
        val item = paymentResultContext.transactionItem
        val emvMap = item.emvData ?: emptyMap<String, String>()
        if (isCopy)
            lines.add("Копия 1")
        // Missing acquiring account details print as empty lines, so the slip layout keeps the
        // same number of header lines.
        lines.add(acquiringAccount?.bankName ?: "")
        lines.add(acquiringAccount?.clientName ?: "")
        lines.add(acquiringAccount?.clientLegalName ?: "")
        lines.add(acquiringAccount?.clientPhone ?: "")
        lines.add(acquiringAccount?.clientWeb ?: "")
        lines.add("Дата и время операции: ".plus(dateFormatter.format(item.date)))
        lines.add("Терминал: ".plus(item.terminalName))
        lines.add("Чек: ".plus(item.invoice))
        lines.add("Код подтверждения: ".plus(item.approvalCode))
        // The card line is added only when both the IIN and the masked PAN are present.
        if (item.card.iin.isNullOrEmpty().not() && item.card.panMasked.isNullOrEmpty().not()) {
            lines.add("Карта: ".plus(item.card.iin).plus(" ").plus(item.card.panMasked))
        }
        lines.add("RRN: ".plus(item.rrn))
        // Each EMV tag from the transaction adds one key: value line, and a transaction without
        // EMV data adds none.
        for (key in emvMap.keys) {
            lines.add("$key: ".plus(emvMap[key]))
        }
        lines.add("Операция: ".plus(item.operation))
        lines.add("Итого: ".plus(item.amount).plus(" р."))
        lines.add("Комиссия: ".plus("0.00").plus(" р."))
        lines.add("Статус: Успешно")
        // The slip ends with either a signature line or a PIN confirmation, depending on what the
        // payment result requires.
        if (paymentResultContext.isRequiresSignature) {
            lines.add("Подпись клиента: _____________")
        } else {
            lines.add("Подтверждено вводом PIN")
        }
        printText(lines.toTypedArray())
    }

    /**
     * Remote printing needs the REMOTE_PRINT role to be enabled and also granted locally; the
     * local role is queried only when the first check passes.
     */
    suspend fun isRemoteFiscal(): Boolean {
        val remotePrintIsEnable = getIsRoleEnableUseCaseAsync(Roles.REMOTE_PRINT).await()
        return if (!remotePrintIsEnable) false else getLocalRoleUseCaseAsync(Roles.REMOTE_PRINT).await()
    }

    suspend fun isEndDayRequired(): Boolean {
        // Connects to the device first, since the end-of-day check needs a live connection.
        checkConnectionOrTryConnect()
        return isEndDateRequired().await()
    }

    /**
     * Does nothing when already authorized; otherwise sets the reader type and runs acquiring
     * authorization, throwing when the state is anything but OK.
     */
    suspend fun authorizationCheck(activity: Activity) {
        if (!isAcquiringAuthorized) {
            PaymentController.getInstance()
                .setReaderType(activity, PaymentController.ReaderType.TTK, "127.0.0.1:43888")
            val state = acquiringAuthorization().await()
            if (state != AcquiringState.OK) {
                throw Exception("Problems dew acquiring authorization")
            }
        }
    }

    /**
     * A plain stored value, so it is computed once while the view model is built and reflects
     * acquiringAccount only at that moment.
     */
    val isAcquiringAuthorized: Boolean = acquiringAccount != null
}
