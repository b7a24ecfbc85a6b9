/*
 * Drives a fiscal cash register through the IFptr driver: it configures and opens the connection,
 * prints X and Z reports, and prints sale and return receipts. Every driver return code goes
 * through checkForError, which turns it into a typed fiscal exception. A receipt goes from
 * onPrintCheque through a shift-state check into processPositions, which fills the driver step by
 * step and then reads back the last document's fiscal data. Driver calls follow one pattern: set
 * numbered parameters, call an operation, then read result parameters, so the calls inside each
 * helper must keep their order. The device serial, model name and fiscal storage serial sit in a
 * small concurrent cache that is filled after connecting and cleared on connect and disconnect.
 */
package com.landetro.express.fiscal.atol

import android.content.Context

import com.landetro.express.core.entities.catalog.ClientData
import com.landetro.express.core.entities.receipt.AdditionalPropertiesOfReceipt
import com.landetro.express.core.entities.receipt.AgentType
import com.landetro.express.core.entities.receipt.PaymentAgent
import com.landetro.express.core.entities.util.getProductCodeBytes
import com.landetro.express.core.entities.util.roundValue
import com.landetro.express.fiscal.BluetoothConnection
import com.landetro.express.fiscal.Cheque
import com.landetro.express.fiscal.ChequeType
import com.landetro.express.fiscal.Connection
import com.landetro.express.fiscal.FfdVersion
import com.landetro.express.fiscal.FiscalAtol
import com.landetro.express.fiscal.FiscalBusyException
import com.landetro.express.fiscal.FiscalClosedException
import com.landetro.express.fiscal.FiscalConnectionException
import com.landetro.express.fiscal.FiscalException
import com.landetro.express.fiscal.FiscalIllegalException
import com.landetro.express.fiscal.FiscalPortIsNotOpenException
import com.landetro.express.fiscal.FiscalPrinterBadDateException
import com.landetro.express.fiscal.FiscalPrinterBadException
import com.landetro.express.fiscal.FiscalPrinterBadItemAmountException
import com.landetro.express.fiscal.FiscalPrinterBadItemQuantityException
import com.landetro.express.fiscal.FiscalPrinterBadPaymentTypeException
import com.landetro.express.fiscal.FiscalPrinterBadPriceException
import com.landetro.express.fiscal.FiscalPrinterBadVatException
import com.landetro.express.fiscal.FiscalPrinterCoverOpenException
import com.landetro.express.fiscal.FiscalPrinterDayEndRequiredException
import com.landetro.express.fiscal.FiscalPrinterOutOfPaperException
import com.landetro.express.fiscal.GenericConnection
import com.landetro.express.fiscal.MethodCalculation
import com.landetro.express.fiscal.Model
import com.landetro.express.fiscal.Nomenclature
import com.landetro.express.fiscal.ObjectCalculation
import com.landetro.express.fiscal.OfdChannel
import com.landetro.express.fiscal.Payment
import com.landetro.express.fiscal.PaymentType
import com.landetro.express.fiscal.R
import com.landetro.express.fiscal.Receipt
import com.landetro.express.fiscal.TaxSystem
import com.landetro.express.fiscal.TcpipConnection
import com.landetro.express.fiscal.Vat
import com.landetro.express.fiscal.utils.DeviceType
import com.landetro.express.fiscal.utils.FiscalAbstract
import com.landetro.express.fiscal.utils.Queue

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

import org.joda.time.DateTime
import org.joda.time.LocalDateTime

import ru.atol.drivers10.fptr.Fptr
import ru.atol.drivers10.fptr.IFptr

import timber.log.Timber

/**
 * Wraps a single driver instance for its whole lifetime. All receipt, report and query helpers
 * work on that instance, and onDisconnect destroys it.
 */
class Atol(context: Context) : FiscalAbstract(Queue()), FiscalAtol {
    /**
     * The localized label is read once at construction and used as the prefix of the event-number
     * line that printCustomText adds to a receipt.
     */
    private val message = context.getString(R.string.event_number)
    /**
     * Receiver of every driver call in this class. The companion extensions take it as their
     * receiver, and the instance methods pass it explicitly.
     */
    private val device: IFptr = Fptr(context)
    /**
     * Keys are the companion's *_KEY constants and values are the strings returned by
     * getPersistenceData. Readers use getOrPut, so a missing entry is fetched from the device
     * again.
     */
    private val cache: ConcurrentMap<Int, String> = ConcurrentHashMap(CACHE_CAPACITY)

    /**
     * Mirrors the driver's shift status. EXPIRED blocks receipt printing in printFiscalReceipt and
     * makes onIsEndDay return true.
     */
    private enum class ShiftState {
        OPENED, CLOSED, EXPIRED
    }

    /**
     * The driver helpers are defined as IFptr extensions here, so they keep no state of their own.
     * Each one acts only on the receiver it is called on.
     */
    private companion object {
        const val TAG = "Atol"

        // Keys of the values cached from getPersistenceData()
        const val DEVICE_NAME_KEY = 84375
        const val SERIAL_KEY = 18364
        const val FISCAL_STORAGE_SERIAL_NUMBER_KEY = 7873447
        /**
         * This is the initial capacity passed to ConcurrentHashMap, sized for the three cached
         * entries.
         */
        const val CACHE_CAPACITY = 4

        /**
         * These values are sent as the per-position subject sign in registerPosition. Any
         * ObjectCalculation other than Service or Payment falls back to the product value.
         */
        const val PRODUCT_SUBJECT_SIGN = 1L
        const val SERVICE_SUBJECT_SIGN = 4L

        const val PAYMENT_SUBJECT_SIGN = 10L
        /**
         * These values are sent as the per-position calculation-method sign. The when in
         * registerPosition maps each MethodCalculation case to exactly one of them.
         */
        const val PREPAYMENT_100_CALCULATION_SIGN = 1L
        const val PREPAYENT_CALCULATION_SIGN = 2L
        const val ADVANCE_CALCULATION_SIGN = 3L
        const val FULL_PAYMENT_CALCULATION_SIGN = 4L
        const val PARTIAL_CALCULATION_AND_CREDIT_CALCULATION_SIGN = 5L
        const val CREDIT_TRANSFER_CALCULATION_SIGN = 6L
        const val LOAN_PAYMENT_CALCULATION_SIGN = 7L

        /**
         * Matches Unicode control characters. validateClientAddress uses it to strip them from the
         * client place before it is sent.
         */
        const val SPECIAL_CHARS_REGEX = "\\p{Cntrl}"
        const val MINIMUM_CUSTOM_DECLARATION_PARTS = 3
        const val MAXIMUM_CUSTOM_DECLARATION_PARTS = 4

        const val CUST_DECL_FIRST_PART_COUNT = 8
        const val CUST_DECL_SECOND_PART_COUNT = 6
        const val CUST_DECL_THIRD_PART_COUNT = 7

        /**
         * An empty cashier name throws before any parameter is set. An empty ITN is simply not
         * sent, which is how the single-argument onPrintZ logs in without one. operatorLogin must
         * run before a report or receipt so that they carry the cashier.
         */
        fun IFptr.setCashierNameAndITN(cashierName: String, itn: String) {
            if (cashierName.isEmpty()) {
                throw FiscalIllegalException("Имя кассира содержит пустую строку.")
            }
            setParam(1021, cashierName)
            if (itn.isNotEmpty()) {
                setParam(1203, itn)
            }
            operatorLogin().checkForError(this)
        }

        /**
         * Unlike the other queries, this one never throws. Any non-zero return from queryData is
         * reported as a dead connection.
         */
        fun IFptr.connectionIsAlive(): Boolean {
            setParam(65587, 41L)
            return queryData() == 0
        }

        /**
         * The raw status read after the query maps 0 to CLOSED, 1 to OPENED and 2 to EXPIRED. Any
         * other value throws a FiscalException, so callers never receive an unknown state.
         */
        fun IFptr.shiftState(): ShiftState {
            setParam(65587, 14L)
            queryData().checkForError(this)
            val data = getParamInt(65592)
            return when (data.toInt()) {
                0 -> ShiftState.CLOSED
                1 -> ShiftState.OPENED
                2 -> ShiftState.EXPIRED
                else -> throw FiscalException("Неизвестное состояние смены")
            }
        }

        /**
         * Reads the cash held in the drawer as a BigDecimal with two decimals.
         */
        fun IFptr.cashSumInMoneyBox() = run {
            setParam(65587, 1L)
            queryData().checkForError(this)
            val value = getParamDouble(65613)

            // The BigDecimal is built from the double's string form, so 0.1 becomes exactly 0.1
            // instead of its long binary expansion, and is then rounded half-even to two places.
            BigDecimal(value.toString()).bankingRounding()
        }

        /**
         * The amount is rounded half-even to two places before it is turned into a double, so
         * 20.005 is deposited as 20.00.
         */
        fun IFptr.cashIncomeToMoneyBox(sum: BigDecimal) {
            setParam(65613, sum.bankingRounding().toDouble())
            cashIncome().checkForError(this)
        }

        /**
         * After checkDocumentClosed, the document-closed and document-printed flags are read.
         * Either flag being false cancels the pending receipt, so both can trigger a cancel in one
         * call. Callers run this before reports and receipts, and after a failed print, so that a
         * half-built document cannot block the next one.
         */
        fun IFptr.checkReceiptClosedOrCancel() {
            checkDocumentClosed()
            if (!getParamBool(65644)) {
                Timber.tag(TAG).i("Есть незакрытый чек, аннулируем его (LIBFPTR_PARAM_DOCUMENT_CLOSED)")
                cancelReceipt()
            }
            if (!getParamBool(65709)) {
                Timber.tag(TAG).i("Есть незакрытый чек, аннулируем его (LIBFPTR_PARAM_DOCUMENT_PRINTED)")
                cancelReceipt()
            }
        }

        /**
         * Sets the receipt-level parameters and opens the receipt. The cashier login and the
         * additional properties must already be set by processPositions before this runs.
         */
        fun IFptr.openFiscalReceipt(
            receiptType: ChequeType,
            phoneOrEmail: String,
            clientPlace: String,
            paymentAgent: PaymentAgent,
            clientData: ClientData?,
            taxSystem: Int,
            ffdVersion: FfdVersion
        ) {
            // Only SELL gives type 1. Every other ChequeType, including SELL_RETURN, is sent as 2.
            val type = if (receiptType == ChequeType.SELL) 1L else 2L

            setParam(65545, type)

            if (phoneOrEmail.isNotEmpty()) {
                setParam(1008, phoneOrEmail)
            }

            if (clientPlace.isNotEmpty()) {
                // A place of 209 characters is kept whole. One of 210 or more is cut to its first
                // 208 characters, and control characters are then removed.
                val formattedAddress = if (clientPlace.length >= 210) clientPlace.substring(0, 208)
                else clientPlace

                setParam(1187, validateClientAddress(formattedAddress))
            }

            setParam(1055, taxSystem)
            if (clientData != null) setClientData(clientData)

            // The agent flag is written at receipt level only when the agent is enabled, its type
            // is known and the FFD version is not 1.2. PAYMENT_AGENT sends 64, and the remaining
            // known type sends 32.
            if (paymentAgent.isEnableAgent && paymentAgent.agentType != AgentType.UNKNOWN && ffdVersion != FfdVersion.FFD_1_2) {
                setParam(1057, if (paymentAgent.agentType == AgentType.PAYMENT_AGENT) 64L else 32L)
            }

            openReceipt().checkForError(this)
        }

        /**
         * Maps each supported VAT rate to the driver's rate number. Any other Vat value throws
         * FiscalPrinterBadVatException, and registerPosition lets that exception abort the
         * receipt.
         */
        fun Vat.toAtolVat() = when (this) {
            Vat.Percent18 -> 1
            Vat.Percent10 -> 2
            Vat.Vat18div118 -> 3
            Vat.Vat10div110 -> 4
            Vat.Percent20 -> 7
            Vat.Vat20div120 -> 8
            Vat.NotSubject -> 6
            Vat.Percent0 -> 5
            else -> throw FiscalPrinterBadVatException("Неизвестрый НДС $this")
        }.toLong()

        /**
         * Each position is registered either once with its own quantity or, if it has marking
         * codes, once per code with quantity one. The validation results stored on the marking
         * entries by runAllMarkingCodesValidation are copied into each code's info so that
         * registerPosition can send them.
         */
        fun IFptr.registerPositions(
            positions: List<Nomenclature>,
            paymentAgent: PaymentAgent,
            additionalProperties: AdditionalPropertiesOfReceipt?,
            ffdVersion: FfdVersion,
            isReturn: Boolean
        ) {
            positions.forEach {
                Timber.tag(TAG).i("Регистрируем позицию: $it")
                val markingCodes = it.marking?.size ?: 0

                if (markingCodes > 0) {
                    Timber.tag(TAG).i("'${it.description}', есть маркировка в количестве: $markingCodes")

                    val sum = it.sum
                    // The position sum is split evenly across its marked units with half-even
                    // rounding to two decimals. For example, 10.00 over three codes gives 3.33
                    // each.
                    var positionSum = sum.divide(BigDecimal.valueOf(markingCodes.toLong()), 2, RoundingMode.HALF_EVEN)

                    it.marking?.forEachIndexed { index, markingCode ->

                        val nomType = getMarkingType(markingCode.nomenclatureCode)
                        val codeInfo = NomenclatureCodeInfo(nomType, markingCode.gtin, markingCode.nomenclatureCode, markingCode.scanNomenclatureCode, markingCode.validationResult)

                        // The last marked unit takes the rounding remainder of the position sum
                        if (index == markingCodes - 1) {
                            // For the last unit the sum becomes the total minus the earlier units'
                            // share. With 10.00 and three codes that is 10.00 − 3.33 × 2 = 3.34,
                            // so the parts still add up to 10.00.
                            positionSum = it.sum.subtract(positionSum * BigDecimal.valueOf(index.toLong()).roundValue(2))
                        }

                        registerPosition(
                            it,
                            codeInfo,
                            BigDecimal.ONE,
                            positionSum,
                            paymentAgent,
                            additionalProperties,
                            ffdVersion,
                            isReturn
                        )
                    }
                } else {
                    // A position without marking entries but with a legacy nomenclature code is
                    // split into GTIN and serial by getCodeInfo. Its validationResult stays at the
                    // default 0.
                    val codeInfo = if (it.nomenclatureCode.isNullOrEmpty()) null
                    else getCodeInfo(it.nomenclatureCode!!)

                    registerPosition(
                        it,
                        codeInfo,
                        it.quantity,
                        it.sum,
                        paymentAgent,
                        additionalProperties,
                        ffdVersion,
                        isReturn
                    )
                }
            }
        }

        /**
         * Sets all per-position parameters and ends with registration(), which consumes them. The
         * agent TLV, the marking data and the item fields must therefore be set before that call.
         */
        private fun IFptr.registerPosition(
            nomenclature: Nomenclature,
            codeInfo: NomenclatureCodeInfo?,
            quantity: BigDecimal,
            sum: BigDecimal,
            paymentAgent: PaymentAgent,
            additionalProperties: AdditionalPropertiesOfReceipt?,
            ffdVersion: FfdVersion,
            isReturn: Boolean
        ) {
            with(nomenclature.provider) {
                // Agent data is sent per position only when agents are enabled and the item has a
                // provider. The FFD version is not checked here, unlike the receipt-level flag.
                if (paymentAgent.isEnableAgent && this != null) {
                    setParam(1171, this.phoneNumber)
                    setParam(1225, this.legalName)

                    // utilFormTlv packs the two values just set into a TLV block, which is read
                    // back as bytes and attached below together with the agent type and tin.
                    utilFormTlv()

                    val agentData = getParamByteArray(65624)

                    // An UNKNOWN agent type is sent as −1.
                    setParam(1222, when (paymentAgent.agentType) {
                        AgentType.PAYMENT_AGENT -> 64L
                        AgentType.COMMISSIONER_AGENT -> 32L
                        AgentType.UNKNOWN -> -1L
                    })

                    setParam(1226, this.tin)
                    setParam(1224, agentData)
                }
            }

            // Marking data is attached only for positions that have code info. Before FFD 1.2 it
            // is sent as raw product-code bytes; under 1.2 it is sent as the short marking string,
            // with a status that depends on return versus sale and with the validation result
            // gathered earlier.
            if (codeInfo != null) {
                if (ffdVersion != FfdVersion.FFD_1_2) {
                    setParam(
                        1162,
                        getProductCodeBytes(codeInfo.gtin, codeInfo.serialNumber)
                    )
                } else {
                    // This must be the same string that runMarkingCodeValidation checked for this
                    // code, so both places build it with getShortMarkingCode.
                    val markingString = getShortMarkingCode(codeInfo)
                    setParam(
                        65852,
                        0
                    )
                    setParam(65760, markingString)
                    if (isReturn) {
                        setParam(
                            65846,
                            3
                        )
                    } else {
                        setParam(
                            65846,
                            1
                        )
                    }
                    setParam(
                        65886,
                        codeInfo.validationResult
                    )
                }

                // When the receipt carries a non-blank sid, every marked position also gets the
                // "mdlp" value, matching the industry data that setAdditionalProperties adds at
                // receipt level.
                if (additionalProperties != null && !additionalProperties.sid.isNullOrBlank()) {
                    setParam(1191, "mdlp")
                }
            }

            setParam(65631, nomenclature.description)
            // Price and sum are rounded half-even to two places before the driver receives them as
            // doubles. Quantity is sent unrounded.
            setParam(65632, nomenclature.price.bankingRounding().toDouble())
            setParam(65633, quantity.toDouble())
            setParam(65569, nomenclature.vat.toAtolVat())
            setParam(65634, sum.bankingRounding().toDouble())
            setParam(65851, 0L)

            nomenclature.countryCode?.let {
                setParam(1230, it)
            }

            nomenclature.customsDeclaration?.let {
                setParam(1231, it)
            }

            // The when is exhaustive over the MethodCalculation cases shown, so every position
            // always carries exactly one calculation-method sign.
            setParam(1214, when (nomenclature.signMethodCalculation) {
                MethodCalculation.Prepayment100 -> PREPAYMENT_100_CALCULATION_SIGN
                MethodCalculation.Prepayment -> PREPAYENT_CALCULATION_SIGN
                MethodCalculation.Advance -> ADVANCE_CALCULATION_SIGN
                MethodCalculation.Full -> FULL_PAYMENT_CALCULATION_SIGN
                MethodCalculation.PartialCalcAndLoan -> PARTIAL_CALCULATION_AND_CREDIT_CALCULATION_SIGN
                MethodCalculation.TransferCredit -> CREDIT_TRANSFER_CALCULATION_SIGN
                MethodCalculation.LoanPayment -> LOAN_PAYMENT_CALCULATION_SIGN
            })

            setParam(1212, when (nomenclature.signObjectCalculation) {
                ObjectCalculation.Service -> SERVICE_SUBJECT_SIGN
                ObjectCalculation.Payment -> PAYMENT_SUBJECT_SIGN
                else -> PRODUCT_SUBJECT_SIGN
            })
            registration().checkForError(this)
        }

        /**
         * Concatenates the literal "01", the GTIN, the literal "21" and the serial. GTIN G and
         * serial S give "01G21S".
         */
        private fun getShortMarkingCode(code: NomenclatureCodeInfo) = "01${code.gtin}21${code.serialNumber}"

        /**
         * The first 14 characters become the GTIN and the rest the serial. A code shorter than 14
         * characters makes substring throw StringIndexOutOfBoundsException.
         */
        private fun getCodeInfo(code: String): NomenclatureCodeInfo {
            val gtin = code.substring(0, 14)
            val serialNumber = code.substring(14)
            val nomType = getMarkingType(serialNumber)
            return NomenclatureCodeInfo(nomType, gtin, serialNumber)
        }

        // Nomenclature type is derived from the serial number length
        private fun getMarkingType(serialNumber: String): Int? {
            // For example, a 13-character serial yields 3. Any length other than 13, 20 or 7
            // yields null.
            return when (serialNumber.length) {
                13 -> 3
                20 -> 0
                7 -> 2
                else -> null
            }
        }

        /**
         * Removes every control character, so an address with an embedded line break is sent as a
         * single line.
         */
        private fun validateClientAddress(address: String) = Regex(SPECIAL_CHARS_REGEX).replace(address, "")

        private fun validateCustomsNumber(customsNumber: String): Boolean {
            val tokens = customsNumber.split('/')
            if (tokens.size !in MINIMUM_CUSTOM_DECLARATION_PARTS..MAXIMUM_CUSTOM_DECLARATION_PARTS) {
                return false
            }

            var i = 0
            var firstPartIsValid = false
            var secondPartIsValid = false
            var thirdPartIsValid = false

            while (i < tokens.size) {
                val part = tokens[i]
                when (i) {
                    0 -> firstPartIsValid = (part.length == CUST_DECL_FIRST_PART_COUNT)
                    1 -> secondPartIsValid = (part.length == CUST_DECL_SECOND_PART_COUNT)
                    2 -> thirdPartIsValid = (part.length == CUST_DECL_THIRD_PART_COUNT)
                }
                ++i
            }

            return firstPartIsValid && secondPartIsValid && thirdPartIsValid
        }

        /**
         * A non-blank INN sends the name and the INN as separate values. Otherwise a non-blank
         * passport string is appended to the name as "name, passport". If neither is present, no
         * client data is sent.
         */
        fun IFptr.setClientData(clientData: ClientData) {
            if (!clientData.clientINN.isNullOrBlank()) {
                setParam(1227, clientData.clientName)
                setParam(1228, clientData.clientINN)
            } else if (!clientData.passportData.isNullOrBlank()) {
                setParam(1227, "${clientData.clientName}, ${clientData.passportData}")
            }
        }

        /**
         * Each payment's type and sum are set and then payment() consumes them. An unsupported
         * PaymentType throws before that payment is sent, and the payments already registered
         * before it remain.
         */
        fun IFptr.registerPayments(payments: List<Payment>) {
            // Larger payments go first, so a 500 electronic payment is registered before a 100
            // cash payment.
            payments.sortedByDescending { it.sum }.forEach {
                Timber.tag(TAG).i("Регестрируем оплату: $it")
                setParam(
                    65564, when (it.type) {
                        PaymentType.Cash -> 0
                        PaymentType.Electronic -> 1
                        PaymentType.Advance -> 2
                        PaymentType.Credit -> 3
                        else -> throw FiscalPrinterBadPaymentTypeException("Неверный тип оплаты ${it.type}")
                    }.toLong()
                )
                setParam(65565, it.sum.toDouble())
                payment().checkForError(this)
            }
        }

        /**
         * Returns the device serial, the model name and the fiscal storage serial under the cache
         * keys. A null from any read throws a FiscalException instead of caching an empty entry.
         */
        fun IFptr.getPersistenceData(): Map<Int, String> {
            setFullInformationQuery()
            val serial = getParamString(65559) ?: throw FiscalException("Не удалось получить серийный номер устройства")
            val model = getParamString(65603) ?: throw FiscalException("Не удалось получить имя модели")
            // The device serial must be read before this second query, because the fiscal storage
            // serial is read from the same parameter afterwards.
            setParam(65622, 2L)
            fnQueryData().checkForError(this)
            val fiscalStorageSerialNumber = getParamString(65559) ?: throw FiscalException("Не удалось получить серийный номер фискального накопителя")

            return mapOf(
                SERIAL_KEY to serial,
                DEVICE_NAME_KEY to model,
                FISCAL_STORAGE_SERIAL_NUMBER_KEY to fiscalStorageSerialNumber
            )
        }

        /**
         * Runs the general device query whose results the caller reads afterwards. A failure
         * throws via checkForError.
         */
        fun IFptr.setFullInformationQuery() {
            setParam(65587, 0L)
            queryData().checkForError(this)
        }

        /**
         * Both OFD readers call this before reading, so each call reflects the current state of
         * the fiscal storage.
         */
        fun IFptr.setOfdInformationQuery() {
            setParam(65622, 1L)
            fnQueryData().checkForError(this)
        }

        /**
         * Does nothing unless a non-blank sid is present. processPositions calls it before
         * openFiscalReceipt so the packed data belongs to the receipt being opened.
         */
        fun IFptr.setAdditionalProperties(additionalProperties: AdditionalPropertiesOfReceipt?) {
            if (additionalProperties != null && !additionalProperties.sid.isNullOrBlank()) {
                setParam(1085, "mdlp")
                // The sid is wrapped as "sid" + value + "&". Both values are then packed by
                // utilFormTlv and attached to the receipt as non-printable bytes.
                setParam(1086, "sid${additionalProperties.sid}&")

                utilFormTlv()

                val data = getParamByteArray(65624)
                setNonPrintableParam(1084, data)
            }
        }

        /**
         * Clears earlier validation results, then checks every marking code before the receipt is
         * opened. Each result from a multi-code position is written back to its marking entry, and
         * registerPositions later sends it with that code.
         */
        private fun IFptr.runAllMarkingCodesValidation(cheque: Cheque) {
            clearMarkingCodeValidationResult()
            cheque.nomenclature.forEach { nomenclature ->
                val markingCodes = nomenclature.marking?.size ?: 0
                if (markingCodes > 0) {
                    Timber.tag(TAG).i("'${nomenclature.description}', есть маркировка в количестве: $markingCodes")
                    nomenclature.marking?.forEach { marking ->
                        val nomType = getMarkingType(marking.nomenclatureCode)
                        val codeInfo = NomenclatureCodeInfo(nomType, marking.gtin, marking.nomenclatureCode, marking.scanNomenclatureCode)
                        val code = getShortMarkingCode(codeInfo)
                        // Every marked unit is validated with quantity one, matching the one-unit
                        // registrations in registerPositions.
                        marking.validationResult = runMarkingCodeValidation(cheque.type, code, BigDecimal.ONE)
                    }
                } else {
                    if (!nomenclature.nomenclatureCode.isNullOrEmpty()) {
                        Timber.tag(TAG).i("'${nomenclature.description}', есть маркировка в старом варианте: ${nomenclature.nomenclatureCode}")
                        val codeInfo = getCodeInfo(nomenclature.nomenclatureCode!!)
                        runMarkingCodeValidation(cheque.type, getShortMarkingCode(codeInfo), nomenclature.quantity)
                    }
                }
            }
        }

        /**
         * Starts validation of one marking code and polls until the driver reports it ready or the
         * time limit passes. It then accepts the code and returns the online validation result.
         */
        private fun IFptr.runMarkingCodeValidation(
            chequeType: ChequeType,
            markingCode: String,
            quantity: BigDecimal
        ): Long {
            Timber.tag(TAG).i("Запуск проверки КМ -> $markingCode")

            setParam(
                65826,
                256
            )
            setParam(65760, markingCode)

            // SELL_RETURN uses status 3 and every other cheque type uses 1, the same values that
            // registerPosition sends for returns and sales.
            if (chequeType == ChequeType.SELL_RETURN) {
                setParam(
                    65846,
                    3
                )
            } else {
                setParam(
                    65846,
                    1
                )
            }

            setParam(65845, false)
            setParam(
                65852,
                0
            )
            setParam(65633, quantity.toDouble())
            setParam(
                65851,
                0L
            )

            Timber.tag(TAG).i("Начинаем проверку КМ -> beginMarkingCodeValidation()")
            // The result and error read right after this call are only logged. The returned value
            // is read again after polling.
            beginMarkingCodeValidation()

            var validationResult = getParamInt(65847)
            val errorDescription = getParamString(65848)

            Timber.tag(TAG).i("Validation result = $validationResult; Offline validation error = $errorDescription")

            // Poll the validation status every 500 ms, give up after 3 seconds
            val now = DateTime().millis
            var skipCheck = true
            // The sleep comes before each status call, so the first check happens after 500 ms. On
            // timeout the validation is cancelled, but the method still goes on to read the result
            // and accept the code.
            while (skipCheck) {
                Thread.sleep(500)
                getMarkingCodeValidationStatus()

                val ready = getParamBool(65850)
                if (ready) {
                    Timber.tag(TAG).i("LIBFPTR_PARAM_MARKING_CODE_VALIDATION_READY = true")
                    skipCheck = false
                } else if (DateTime().millis - now > 3000) {
                    Timber.tag(TAG).w("Marking code check failed (markingCodeValidationStatus)!")
                    val onlineValidationError = getParamInt(65849)
                    val onlineValidationErrorDescription = getParamString(65887)
                    Timber.tag(TAG).w("Online validation error = $onlineValidationError; online validation error description = $onlineValidationErrorDescription")
                    Timber.tag(TAG).w("Cancel marking code validation -> cancelMarkingCodeValidation()")
                    cancelMarkingCodeValidation()
                    skipCheck = false
                }
            }
            // This read after polling, not the one taken at start, is the value returned and later
            // sent with the position.
            validationResult = getParamInt(65886)
            Timber.tag(TAG).i("Результат проверки сведений о товаре (LIBFPTR_PARAM_MARKING_CODE_ONLINE_VALIDATION_RESULT) = $validationResult")

            Timber.tag(TAG).i("Подтверждаем реализацию товара с указанным КМ -> acceptMarkingCode()")

            // The code is accepted whether the status became ready or the wait timed out.
            acceptMarkingCode()

            return validationResult.toLong()
        }

        /**
         * A return code of 0 means success and returns immediately. Otherwise the device's error
         * code picks the exception type, so a failed receipt step surfaces as a FiscalException
         * subtype that onPrintCheque catches.
         */
        fun Int.checkForError(device: IFptr) {
            if (this == 0) {
                return
            }
            // An error code of 0 also returns without throwing. Codes without a case of their own
            // fall to the else branch, whose message carries the driver's code and description.
            when (device.errorCode()) {
                0 -> return
                1 -> throw FiscalClosedException("Соединение не установлено")
                2 -> throw FiscalConnectionException("Нет связи")
                3 -> throw FiscalPortIsNotOpenException("Порт занят")
                4 -> throw FiscalPortIsNotOpenException("Порт недоступен")
                5 -> throw FiscalIllegalException("Некорректные данные от устройства")
                6 -> throw FiscalException("Внутренняя ошибка библиотеки")
                7 -> throw FiscalException("Неподдерживаемое преобразование типа параметра")
                8 -> throw FiscalPrinterBadException(" Не найден обязательный параметр")
                9 -> throw FiscalPrinterBadException("Некорректные настройки")
                10 -> throw FiscalPrinterBadException("Драйвер не настроен")
                11 -> throw FiscalPrinterBadException("Не поддерживается в данной версии (драйвера или ККТ)")
                12 -> throw FiscalPrinterBadException("Не поддерживается в данном режиме")
                13 -> throw FiscalException("Нeкорректное значение параметра")
                14 -> throw FiscalException("Не удалось загрузить библиотеку")
                15 -> throw FiscalException("Неизвестная ошибка")
                16 -> throw FiscalPrinterBadPriceException("Неверная цена (сумма)")
                17 -> throw FiscalPrinterBadItemQuantityException("Неверное количество")
                23 -> throw FiscalPrinterBadItemAmountException("Невозможно начислить скидку/надбавку")
                28 -> throw FiscalPrinterBadDateException("ККТ заблокирована в режиме ввода даты")
                29 -> throw FiscalPrinterBadDateException("Требуется подтверждение ввода даты")
                32 -> throw FiscalException("Отчет с гашением прерван. Вход в режим невозможен")
                35 -> throw FiscalPrinterBadDateException("Проверьте дату и время")
                36 -> throw FiscalPrinterBadDateException(" Дата и время в ККТ меньше чем в ФН")
                41 -> throw FiscalPrinterBadItemQuantityException("Недостаточное количество товара")
                42 -> throw FiscalPrinterBadItemQuantityException("Сторнируемое количество больше проданного")
                44 -> throw FiscalPrinterOutOfPaperException(" Нет бумаги")
                45 -> throw FiscalPrinterCoverOpenException("Открыта крышка")
                46 -> throw FiscalConnectionException("Нет связи с принтером чеков")
                52 -> throw FiscalException("Сумма не наличных платежей превышает сумму чека")
                53 -> throw FiscalException("Накопление меньше суммы возврата или аннулирования")
                55 -> throw FiscalBusyException("Предыдущая операция незавершена")
                57 -> throw FiscalPrinterBadItemAmountException("Неверная величина скидки / надбавки")
                60 -> throw FiscalPrinterBadPaymentTypeException("Неверный вид оплаты")
                61 -> throw FiscalException("Переполнение при умножении")
                66 -> throw FiscalException("Чек оплачен не полностью")
                68 -> throw FiscalPrinterDayEndRequiredException("Смена превысила 24 часа")
                80 -> throw FiscalException("В ККТ нет денег для выплаты")
                141 -> throw FiscalPrinterDayEndRequiredException("Продолжительность смены ФН более 24 часов")
                143 -> throw FiscalException("Некорректная СНО")
                144 -> throw FiscalPrinterBadVatException("Недопустимый номер ставки налога")
                else -> throw FiscalException("Код ошибки: ${device.errorCode()} Сообщение: ${device.errorDescription()}")
            }
        }

        /**
         * The connection-type settings are written first, then the passwords, model and OFD
         * channel. applySingleSettings must come last for the driver to use them. A connection
         * that is neither TCP/IP nor Bluetooth writes no address or port setting.
         */
        fun IFptr.setSettings(connection: GenericConnection) {
            val genericConnection = connection.connection
            var port = 0

            when (genericConnection) {
                is TcpipConnection -> {
                    port = 2
                    setSingleSetting("IPAddress", genericConnection.ip)
                    setSingleSetting("IPPort", genericConnection.port.toString())
                    setSingleSetting("Port", port.toString())
                }
                is BluetoothConnection -> {
                    port = 3
                    setSingleSetting("MACAddress", genericConnection.address)
                    setSingleSetting("Port", port.toString())
                }
                else -> Unit
            }

            setSingleSetting("AccessPassword", connection.accessPassword)
            setSingleSetting("UserPassword", connection.userPassword)

            // ATOL_15F and ATOL_11F have their own driver model numbers, and every other Model is
            // sent as 500.
            val model = when (connection.model) {
                Model.ATOL_15F -> 78
                Model.ATOL_11F -> 67
                else -> 500
            }

            val ofdChannel = when (connection.ofdChannel) {
                OfdChannel.EthernetOverTransport -> 2
                OfdChannel.NONE -> 0
            }

            setSingleSetting("Model", model.toString())
            setSingleSetting("OfdChannel", ofdChannel.toString())

            applySingleSettings()
        }

        fun IFptr.setMusicParams(freq: Long, duration: Long) {
            setParam(65550, freq)
            setParam(65551, duration)
            beep()
        }

        @Suppress("unused")
        fun IFptr.beepMarion() {
            setMusicParams(659, 150)
            setMusicParams(659, 150)
            Thread.sleep(150)
            setMusicParams(659, 150)
            Thread.sleep(150)
            setMusicParams(523, 150)
            setMusicParams(659, 150)
            Thread.sleep(150)
            setMusicParams(783, 150)
            Thread.sleep(450)
            setMusicParams(392, 150)
        }

        fun BigDecimal.bankingRounding() = this.setScale(2, RoundingMode.HALF_EVEN)
    }

    /**
     * Prints "<label> <eventNumber>" inside the open receipt. processPositions calls it after
     * payments and before closeReceipt. A null or empty event number prints nothing.
     */
    private fun IFptr.printCustomText(eventNumber: String?) {
        if (!eventNumber.isNullOrEmpty()) {
            device.setParam(65536, "$message $eventNumber")
            device.setParam(65538, 0L)
            device.setParam(65539, 2)
            device.setParam(65537, 2L)
            device.printText()
        }
    }

    /**
     * isOpened short-circuits, so a closed device is reported as disconnected without sending a
     * query.
     */
    override fun onConnected() = device.isOpened() && device.connectionIsAlive()

    override fun getDeviceType(): DeviceType = DeviceType.ATOL

    /**
     * Only EXPIRED counts as end of day. OPENED and CLOSED both return false.
     */
    override fun onIsEndDay(): Boolean = device.shiftState() == ShiftState.EXPIRED

    override fun onIsShiftEnded() = false

    /**
     * The serial stored on connect is returned from the cache. On a miss, the full persistence
     * query runs again and only the serial is kept.
     */
    override fun onSerial(): String {
        return cache.getOrPut(SERIAL_KEY) {
            device.getPersistenceData()[SERIAL_KEY]!!
        }
    }

    override fun onDeviceName(): String {
        return cache.getOrPut(DEVICE_NAME_KEY) {
            device.getPersistenceData()[DEVICE_NAME_KEY]!!
        }
    }

    /**
     * Any pending receipt is cancelled and the cashier logged in before the report.
     * checkDocumentClosed is then checked so a failure to close the report throws.
     */
    override fun onPrintZ(cashierName: String, userINN: String) {
        device.checkReceiptClosedOrCancel()
        device.setCashierNameAndITN(cashierName, userINN)
        device.setParam(65546, 0L)
        device.report().checkForError(device)
        device.checkDocumentClosed().checkForError(device)
    }

    /**
     * The empty INN means setCashierNameAndITN sends no ITN.
     */
    override fun onPrintZ(cashierName: String) {
        onPrintZ(cashierName, userINN = "")
    }

    /**
     * No cashier login or pending-receipt check happens here, unlike onPrintZ.
     */
    override fun onPrintX() {
        device.setParam(65546, 1L)
        device.report().checkForError(device)
    }

    /**
     * Under FFD 1.2 the driver setting for marking-code validation is applied before anything
     * else. The shift state is read first, outside the try, so a failure there causes no cancel
     * attempt.
     */
    override fun onPrintCheque(cheque: Cheque, ffdVersion: FfdVersion): Receipt {
        if (ffdVersion == FfdVersion.FFD_1_2) {
            Timber.tag(TAG).i(
                " Установка LIBFPTR_SETTING_VALIDATE_MARK_WITH_FNM_ONLY='1'" +
                    " (выполнять проверку КМ средствами драйвера)"
            )
            device.setSingleSetting(
                "ValidateMarksWithFnmOnly",
                "1"
            )
            device.applySingleSettings()
        }
        val state = device.shiftState()

        // A FiscalException during printing cancels the half-built receipt and is rethrown
        // unchanged. Other exception types pass through without the cancel.
        return try {
            printFiscalReceipt(state, cheque, ffdVersion)
        } catch (e: FiscalException) {
            device.checkReceiptClosedOrCancel()
            throw e
        }
    }

    override fun onPrintText(strings: Array<String>): Boolean = TODO("not implemented")

    override fun onGetNextDocumentNumber(cashierName: String, cashierITN: String): Int =
        TODO("not implemented")

    /**
     * Reruns the OFD query on each call and returns the count the driver reports.
     */
    override fun onUnsentChequesCount(): Int {
        device.setOfdInformationQuery()
        return device.getParamInt(65625).toInt()
    }

    /**
     * Converts the driver's Date into a Joda LocalDateTime using its date fields.
     */
    override fun onUnsentFirstChequeDateTime(): LocalDateTime {
        device.setOfdInformationQuery()
        return LocalDateTime.fromDateFields(device.getParamDateTime(65590))
    }

    /**
     * Any exception becomes a generic FiscalException, with the original kept as its cause.
     */
    override fun onConvertException(e: Exception): FiscalException {
        return FiscalException("Unexpected error", e)
    }

    /**
     * Only GenericConnection is accepted. Other types throw before any setting is written or the
     * cache is touched.
     */
    override fun onConnect(connection: Connection) {
        when (connection) {
            is GenericConnection -> device.setSettings(connection)
            else -> throw IllegalArgumentException("Illegal connection type")
        }

        // Clearing before open means that a failed open leaves no values from a previous device in
        // the cache.
        cache.clear()

        device.open().checkForError(device)
        // Filled right after a successful open, so later onSerial and onDeviceName calls do not
        // query the device.
        cache.putAll(device.getPersistenceData())
    }

    /**
     * Always returns true. A failed cancel of a pending receipt is only logged, and the finally
     * block still destroys the driver and clears the cache.
     */
    override fun onDisconnect(): Boolean =
        try {
            device.checkReceiptClosedOrCancel()
            true
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
            true
        } finally {
            device.destroy()
            cache.clear()
        }

    override fun onSupportedTaxSystem(): TaxSystem.Taxation {
        TODO("not implemented")
    }

    override fun onDefaultTaxSystem(): TaxSystem.Taxation {
        TODO("not implemented")
    }

    /**
     * EXPIRED always throws FiscalPrinterDayEndRequiredException. A return on a closed shift with
     * a cash payment first opens the shift, cancels any pending receipt and tops up the drawer.
     * Every other case goes straight to processPositions.
     */
    private fun printFiscalReceipt(state: ShiftState, cheque: Cheque, ffdVersion: FfdVersion): Receipt {
        return if (state == ShiftState.EXPIRED) {
            throw FiscalPrinterDayEndRequiredException("Смена превысила 24 часа")
        } else {
            if (state == ShiftState.CLOSED && cheque.type == ChequeType.SELL_RETURN) {
                if (cheque.payments.any { it.type == PaymentType.Cash }) {
                    device.openShift().checkForError(device)
                    device.checkReceiptClosedOrCancel()
                    checkMoneyBoxTotalOrAdd(cheque)

                    processPositions(cheque, ffdVersion)
                } else {
                    processPositions(cheque, ffdVersion)
                }
            } else {
                processPositions(cheque, ffdVersion)
            }
        }
    }

    /**
     * Runs one receipt in a fixed order: cancel leftovers, top up cash for returns, validate marks
     * (FFD 1.2), log in, set additional properties, open, add positions, add payments, print the
     * event text, close, and read back the fiscal data.
     */
    private fun processPositions(cheque: Cheque, ffdVersion: FfdVersion): Receipt {
        device.checkReceiptClosedOrCancel()

        // A return needs enough cash in the drawer for its cash payments, so the shortfall is
        // deposited before the receipt opens.
        if (cheque.type == ChequeType.SELL_RETURN) {
            Timber.tag(TAG).i("Возврат чека, проверяем требуемую сумму в ДЯ")

            checkMoneyBoxTotalOrAdd(cheque)
        }

        // Validation must finish before openFiscalReceipt, because registerPositions sends the
        // results stored on each marking entry.
        if (ffdVersion == FfdVersion.FFD_1_2) {
            Timber.tag(TAG).i("Запускаем проверку кодов маркировки на ФФД 1.2")

            device.runAllMarkingCodesValidation(cheque)
        }

        Timber.tag(TAG).i("Устанавливаем информацию о пользователе")
        device.setCashierNameAndITN(cheque.cashierName, cheque.cashierINN)

        // Must precede openFiscalReceipt so that the packed sid data becomes part of this receipt.
        device.setAdditionalProperties(cheque.additionalProperties)

        Timber.tag(TAG).i("Открываем чек")
        device.openFiscalReceipt(
            cheque.type,
            cheque.emailOrPhone,
            cheque.clientPlace,
            cheque.paymentAgent,
            cheque.clientData,
            cheque.taxSystem.value,
            ffdVersion
        )

        device.registerPositions(
            cheque.nomenclature,
            cheque.paymentAgent,
            cheque.additionalProperties,
            ffdVersion,
            cheque.type == ChequeType.SELL_RETURN
        )

        device.registerPayments(cheque.payments)
        device.printCustomText(cheque.eventNumber)

        Timber.tag(TAG).i("Закрываем чек")
        device.closeReceipt().checkForError(device)

        // Reads back the fiscal data only after closeReceipt succeeded, so the returned Receipt
        // describes the document just closed.
        return getLastReceiptInformation()
    }

    /**
     * Tops up the drawer when its balance is below the sum of cash payments. For example, with
     * 150.00 in the drawer and cash payments of 120.00 and 50.00, it deposits 20.00. Non-cash
     * payments are ignored.
     */
    private fun checkMoneyBoxTotalOrAdd(cheque: Cheque) {
        val inMoneyBox = device.cashSumInMoneyBox()
        val requiredCashSum = cheque.payments
            .asSequence()
            .filter { it.type == PaymentType.Cash }
            .fold(BigDecimal.ZERO) { sum, payment -> sum + payment.sum }
            .bankingRounding()

        // An equal or larger balance deposits nothing. An empty payment list sums to zero, so no
        // deposit is made.
        if (inMoneyBox < requiredCashSum) {
            val moneyRequired = (requiredCashSum - inMoneyBox).bankingRounding()
            Timber.tag(TAG).i("Суммы в денежном ящике недостаточно. Вносим недостающую сумму: $moneyRequired")
            device.cashIncomeToMoneyBox(moneyRequired)
        }
    }

    /**
     * Runs two fiscal-storage queries in turn. The sign, total, number and date are read after the
     * first and must be read before the second query, whose single value goes into shiftNumber.
     */
    private fun getLastReceiptInformation(): Receipt {
        device.setParam(65622, 4L)
        device.fnQueryData().checkForError(device)
        val fiscalDocAttributeDocumentSign = device.getParamInt(65598)
        val fiscalDocAttributeTotalSum =
            BigDecimal(device.getParamDouble(65600).toString()).bankingRounding()
        // A string that is not numeric gives −1 instead of throwing.
        val fiscalDocAttributeFiscalNumber = device.getParamString(65626).toLongOrNull() ?: -1
        val fiscalDocAttributeDateTime = LocalDateTime.fromDateFields(device.getParamDateTime(65590))

        device.setParam(65622, 6L)
        device.fnQueryData().checkForError(device)
        val fiscalDocAttributeDocNumber = device.getParamInt(65599).toInt()

        return Receipt(
                shiftNumber = fiscalDocAttributeDocNumber,
                docSign = fiscalDocAttributeDocumentSign,
                docNumber = fiscalDocAttributeFiscalNumber,
                serial = cache.getOrPut(SERIAL_KEY) { onSerial() },
                fsSerial = cache.getOrPut(FISCAL_STORAGE_SERIAL_NUMBER_KEY) {
                    device.getPersistenceData()[FISCAL_STORAGE_SERIAL_NUMBER_KEY]!!
                },
                sum = fiscalDocAttributeTotalSum,
                dateTimePrint = fiscalDocAttributeDateTime
            )
    }

    /**
     * Queried on every access with no caching. Raw 100, 105, 110 and 120 map to the known FFD
     * versions, and any other value gives FFD_UNKNOWN instead of throwing.
     */
    override val ffdVersion: FfdVersion get() {
        device.setParam(65622, 7L)
        device.fnQueryData().checkForError(device)
        val ffd = device.getParamInt(65627)
        return when (ffd.toInt()) {
            100 -> FfdVersion.FFD_1_0
            105 -> FfdVersion.FFD_1_0_5
            110 -> FfdVersion.FFD_1_1
            120 -> FfdVersion.FFD_1_2
            else -> FfdVersion.FFD_UNKNOWN
        }
    }

    /**
     * Holds one code split into GTIN and serial, with the type derived from the serial length.
     * validationResult defaults to 0 for codes that were never validated, such as legacy
     * nomenclature codes.
     */
    private data class NomenclatureCodeInfo(
        val nomType: Int?,
        val gtin: String,
        val serialNumber: String,
        val scanNomenclatureCode: String? = null,
        val validationResult: Long = 0
    )
}
