/*
 * Builds a sale fiscal receipt for an order and then turns the printed result into records to
 * store. The order's status selects a scenario in initScenario. For a DELIVERY order, the choice
 * also depends on how the user's payments compare with the sum of the positions. The scenario
 * drives the position signs, the added advance or credit payment lines, the position payment type
 * and the order payment record. getReceipt must run before getReceiptData, because it sets the
 * scenario and caches the built Receipt in lastReceipt; getReceiptData then copies that receipt's
 * payments, contact and addresses into the cheque, cheque payments, positions, updated order and
 * optional cash balance.
 */
package com.landetro.express.usecases.helper

import com.landetro.express.core.entities.catalog.Client
import com.landetro.express.core.entities.catalog.ClientData
import com.landetro.express.core.entities.document.CashBalanceStatusHistory
import com.landetro.express.core.entities.document.Cheque
import com.landetro.express.core.entities.document.ChequeNomenclature
import com.landetro.express.core.entities.document.ChequeNomenclatureMarking
import com.landetro.express.core.entities.document.ChequePayment
import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.enums.OrderPaymentTypeEnum
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.enums.PaymentTypeEnum
import com.landetro.express.core.entities.enums.PositionPaymentTypeEnum
import com.landetro.express.core.entities.enums.ReceiptTypeEnum
import com.landetro.express.core.entities.ffd.FiscalReceipt
import com.landetro.express.core.entities.ffd.ReceiptData
import com.landetro.express.core.entities.nomenclature.EventServiceMaterialsWithRim
import com.landetro.express.core.entities.nomenclature.PositionReceiptDescription
import com.landetro.express.core.entities.nomenclature.TaxationDescription
import com.landetro.express.core.entities.order.OrderWithStatusAndPayments
import com.landetro.express.core.entities.receipt.AdditionalPropertiesOfReceipt
import com.landetro.express.core.entities.receipt.CalculationSign
import com.landetro.express.core.entities.receipt.FFDType
import com.landetro.express.core.entities.receipt.ObjectSing
import com.landetro.express.core.entities.receipt.PaymentAgent
import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.core.entities.receipt.ReceiptInformation
import com.landetro.express.core.entities.receipt.ReceiptPayment
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.core.entities.receipt.ReceiptProps
import com.landetro.express.core.entities.receipt.ReceiptType
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.usecases.exception.IllegalUserPaymentException
import com.landetro.express.usecases.interactor.receipt.GetReceiptUseCaseAsync.ReceiptScenarioVariant
import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

/**
 * Holds the inputs for one receipt. Its mutable state is lastReceipt, scenario and the position
 * objects in eventServiceMaterialsWithRim, which updateVat and updateTaxSystem change in place.
 * Every map translates an enum value into an id, and a missing key ends in an
 * IllegalStateException from getValueOrThrow.
 */
class FiscalReceiptImpl(
    private val eventId: UUID,
    private val orderWithStatusAndPayments: OrderWithStatusAndPayments,
    private val eventServiceMaterialsWithRim: List<EventServiceMaterialsWithRim>,
    private val scenarioVariant: ReceiptScenarioVariant,
    private val userPayments: List<ReceiptPayment>,
    private val receiptType: Pair<UUID, ReceiptTypeEnum>,
    private val receiptPaymentTypesMap: Map<PaymentTypeEnum, UUID>,
    private val orderPaymentsMap: Map<OrderPaymentTypeEnum, UUID>,
    private val positionPaymentTypesMap: Map<PositionPaymentTypeEnum, UUID>,
    private val orderStatusesMap: Map<OrderStatusEnum, UUID>,
    private val clientAddress: String,
    private val client: Client,
    private val cashBalanceHistory: CashBalanceStatusHistory? = null,
    private val paymentAgent: PaymentAgent,
    private val eventNumber: String?,
    private val subdivisionId: UUID? = null
) : FiscalReceipt {

    /**
     * Receipt built by the last getReceipt call that did not return the cached one; getReceiptData
     * fails with "Receipt is not initialized" while this is still null.
     */
    private var lastReceipt: Receipt? = null
    /**
     * Set by initScenario, which getReceipt and getReceiptMainInformation call first; the scenario
     * helpers read it and would throw UninitializedPropertyAccessException if reached before
     * either of those runs.
     */
    private lateinit var scenario: Scenario

    /**
     * Sum of every position's fact line sum, computed once at construction, so later in-place
     * changes to the positions do not change it. Example: lines of 600.00 and 400.00 give 1000.00.
     */
    private val receiptTotal = eventServiceMaterialsWithRim.sumOf { it.getFactLineSum() }.roundValueOrThrow()

    /**
     * Sum of what the user pays now, as opposed to paymentTotal, which sums the order's earlier
     * payments; with no user payments it is a rounded zero.
     */
    private val userPaymentTotal = userPayments.sumOf {
        it.total
    }.roundValueOrThrow()


    /**
     * Builds or reuses a receipt with empty cashier name, ITN, contact, client address and
     * calculation place. The empty place makes getReceipt fall back to the constructor's
     * clientAddress. Because the contact is empty, a cached receipt is returned only if it was
     * also built with an empty contact.
     */
    override val receipt: Receipt
        get() = getReceipt("", "", "", "", "")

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
        // Must run first, because the position and payment helpers below read scenario.
        initScenario()
        // Only the contact is compared, so the cached receipt is returned even when the cashier,
        // address, place, client data or additional properties passed in this call differ.
        val receipt = this.lastReceipt
        // The built receipt is reused until the customer contact changes
        return if (receipt != null && receipt.emailOrPhone == telephoneOrEmail) {
            receipt
        } else {
            // A fresh id and the current time are taken each time the receipt is rebuilt. The
            // parameter clientAddress shadows the field, which is used here only as the fallback
            // calculation place.
            val currentReceipt = Receipt(
                receiptType = ReceiptType.RECEIPT_SELL,
                positions = eventServiceMaterialsWithRim.map {
                    // Each position gets its object sign from its own service flag and a payment
                    // sign that is shared by the whole scenario.
                    val objectSing = getObjectSingByScenario(it)
                    val paymentSign = getPaymentSignByScenario()
                    it.getReceiptPosition(objectSing, paymentSign)
                },
                payments = if (scenarioVariant == ReceiptScenarioVariant.LEGACY_WITHOUT_PAYMENT) {
                    // With LEGACY_WITHOUT_PAYMENT the receipt has no payment lines, so
                    // getCorePayments later stores none for it either.
                    emptyList()
                } else {
                    // The user's payments plus any ADVANCE or CREDIT line the scenario adds;
                    // getPaymentsByScenario covers each case.
                    getPaymentsByScenario()
                },
                cashierName = cashierName,
                emailOrPhone = telephoneOrEmail,
                paymentAgent = paymentAgent,
                cashierITN = cashierITN,
                clientAddress = clientAddress,
                calculationPlace = (calculationPlace.ifEmpty { this.clientAddress }),
                dateOfCheckPrinting = DateTime.now(),
                eventNumber = eventNumber,
                clientData = clientData,
                id = UUID.randomUUID(),
                subdivisionId = subdivisionId,
                applicationJustification = applicationJustification,
                additionalProperties = additionalProperties
            )
            // Cached for getReceiptData, which builds the stored cheque and cheque payments from
            // this object rather than recomputing them.
            this.lastReceipt = currentReceipt
            currentReceipt
        }
    }

    /**
     * Recomputed on each read, so the input check and scenario selection run again every time this
     * property is read.
     */
    override val receiptInformation: ReceiptInformation
        get() = getReceiptMainInformation()


    /**
     * Turns the cached receipt and the printer's props into records to store, and throws if
     * getReceipt has not run. The cheque id comes from receiptProps.id when it is set, and the
     * payment and position records are linked to that same id.
     */
    override fun getReceiptData(receiptProps: ReceiptProps): ReceiptData {
        val receipt = lastReceipt ?: error("Receipt is not initialized")

        val core = getCoreReceipt(receipt, receiptProps, receiptProps.userId)
        val paymentByScenario = getOrderPayment()
        // A copy of the order gets a new status. PREPAYMENT_AND_LOAN and TRANSFER_TO_LOAN set
        // CREDIT_PAYMENT, PREPAYMENT_100 and PARTLY_PREPAYMENT set DELIVERY, and FULL_PAYMENT and
        // LOAN_PAYMENT keep the current status.
        val order = when (scenario) {
            Scenario.PREPAYMENT_AND_LOAN, Scenario.TRANSFER_TO_LOAN -> orderWithStatusAndPayments.order.copy(
                status = orderStatusesMap.getValueOrThrow(OrderStatusEnum.CREDIT_PAYMENT)
            )

            Scenario.PREPAYMENT_100, Scenario.PARTLY_PREPAYMENT -> orderWithStatusAndPayments.order.copy(
                status = orderStatusesMap.getValueOrThrow(OrderStatusEnum.DELIVERY)
            )

            else -> orderWithStatusAndPayments.order
        }

        // Built from the cached receipt's payment lines; only an ELECTRON line receives the rrn
        // and transaction id from the props.
        val payments =
            getCorePayments(core.id, receipt, receiptProps.rrn, receiptProps.transactionId)
        val positions = getCoreReceiptPositions(core.id)
        val nomenclatureEventServiceList = eventServiceMaterialsWithRim.map {
            it.getPureEventServiceAndMaterial()
        }
        // Called for its change value. It also reruns the input check and scenario selection, so
        // an IllegalUserPaymentException can still be thrown here.
        val receiptInfo = getReceiptMainInformation()

        return if (cashBalanceHistory != null) {
            // Only the change is taken off the cash amount here. Example: 5000.00 with change
            // 150.00 becomes 4850.00; without change the amount stays the same.
            val change: BigDecimal = receiptInfo.change ?: BigDecimal.ZERO
            val cashBalance = cashBalanceHistory.copy(
                cashAmount = (cashBalanceHistory.cashAmount - change).roundValueOrThrow()
            )
            ReceiptDataImpl(
                order = order,
                orderPayment = paymentByScenario,
                receipt = core,
                receiptPayments = payments,
                receiptPositions = positions,
                eventServicesMaterials = nomenclatureEventServiceList,
                paymentAgent = paymentAgent,
                cashBalanceHistory = cashBalance
            )
        } else {
            ReceiptDataImpl(
                order = order,
                orderPayment = paymentByScenario,
                receipt = core,
                receiptPayments = payments,
                receiptPositions = positions,
                eventServicesMaterials = nomenclatureEventServiceList,
                paymentAgent = paymentAgent
            )
        }
    }

    /**
     * Returns the first tax system set on any position, or null when no position has one.
     */
    override fun getTaxSystemFromEventServicesMaterials(): UUID? {
        return eventServiceMaterialsWithRim.firstOrNull { it.ts != null }?.ts
    }

    /**
     * Sets the same taxation object on every position. getCoreReceiptPositions reads its id later,
     * but this call does not rebuild an already cached receipt.
     */
    override fun updateVat(taxation: TaxationDescription) {
        eventServiceMaterialsWithRim.forEach {
            it.taxation = taxation
        }
    }

    /**
     * Same in-place update for the tax system, which getCoreReceiptPositions copies into each
     * stored position and getTaxSystemFromEventServicesMaterials then returns.
     */
    override fun updateTaxSystem(ts: UUID) {
        eventServiceMaterialsWithRim.forEach {
            it.ts = ts
        }
    }

    /**
     * Checks the user payments, picks the scenario, then builds the information for the variant;
     * FFD_1_05 and LEGACY share the full calculation.
     */
    private fun getReceiptMainInformation(): ReceiptInformation {
        checkInputPaymentsOrThrown()
        initScenario()

        return when (scenarioVariant) {
            ReceiptScenarioVariant.FFD_1_05, ReceiptScenarioVariant.LEGACY -> calculateInfoGlobalScenario()
            ReceiptScenarioVariant.LEGACY_WITHOUT_PAYMENT -> calculateReceiptInfoWithoutPayment()
        }
    }

    /**
     * LOAN_PAYMENT marks every position as PAYMENT. The other scenarios use SERVICE when the SKU's
     * service flag is true, and PRODUCT when it is false or null.
     */
    private fun getObjectSingByScenario(position: EventServiceMaterialsWithRim): ObjectSing {
        return when (scenario) {
            Scenario.PREPAYMENT_100,
            Scenario.PARTLY_PREPAYMENT,
            Scenario.PREPAYMENT_AND_LOAN,
            Scenario.TRANSFER_TO_LOAN,
            Scenario.FULL_PAYMENT -> {
                if (position.sku.service == true) {
                    ObjectSing.SERVICE
                } else {
                    ObjectSing.PRODUCT
                }
            }

            Scenario.LOAN_PAYMENT -> {
                ObjectSing.PAYMENT
            }
        }
    }

    /**
     * Payment lines printed on the receipt. Worked case for PREPAYMENT_AND_LOAN: the receipt is
     * 1000.00, nothing was paid before and the user pays 400.00 cash. calculateSubTotals leaves
     * 600.00 unpaid, so the lines are CASH 400.00 and CREDIT 600.00.
     */
    private fun getPaymentsByScenario(): List<ReceiptPayment> {
        val receiptSubTotal = calculateSubTotals()
        return when (scenario) {
            // The order's earlier payments appear as an ADVANCE line next to what the user pays
            // now; when the prepayment is null, the line is zero at scale 2.
            Scenario.PARTLY_PREPAYMENT ->
                userPayments.toMutableList().apply {
                    add(
                        ReceiptPayment(
                            total = receiptSubTotal.prepayment ?: BigDecimal.ZERO.setScale(2),
                            paymentType = ReceiptPaymentType.ADVANCE
                        )
                    )
                }

            // The unpaid rest becomes a CREDIT line; if nothing remains unpaid, postPayment is
            // null and this throws IllegalStateException.
            Scenario.PREPAYMENT_AND_LOAN ->
                userPayments.toMutableList().apply {
                    add(
                        ReceiptPayment(
                            total = receiptSubTotal.postPayment
                                ?: error("Can't get post payment"),
                            paymentType = ReceiptPaymentType.CREDIT
                        )
                    )
                }

            Scenario.FULL_PAYMENT ->
                userPayments

            // The user's payments are dropped and the whole receipt total goes on credit as the
            // only line.
            Scenario.TRANSFER_TO_LOAN -> listOf(
                ReceiptPayment(
                    total = receiptTotal,
                    paymentType = ReceiptPaymentType.CREDIT
                )
            )

            // Only the ADVANCE line is printed. It holds the earlier payments, which
            // calculateSubTotals caps at the receipt total when they exceed it.
            Scenario.PREPAYMENT_100 -> listOf(
                ReceiptPayment(
                    total = receiptSubTotal.prepayment ?: BigDecimal.ZERO.setScale(2),
                    paymentType = ReceiptPaymentType.ADVANCE
                )
            )

            // Earlier payments and any still-unpaid rest are added as ADVANCE and CREDIT lines
            // after the user's payments; a null part adds no line.
            Scenario.LOAN_PAYMENT -> {
                val postPayment = receiptSubTotal.postPayment
                val prepayment = receiptSubTotal.prepayment
                userPayments.toMutableList().apply {
                    if (prepayment != null) {
                        add(
                            ReceiptPayment(
                                total = prepayment,
                                paymentType = ReceiptPaymentType.ADVANCE
                            )
                        )
                    }
                    if (postPayment != null) {
                        add(
                            ReceiptPayment(
                                total = postPayment,
                                paymentType = ReceiptPaymentType.CREDIT
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * PREPAYMENT_100, FULL_PAYMENT and PARTLY_PREPAYMENT all print FULL, while each credit-related
     * scenario has its own sign.
     */
    private fun getPaymentSignByScenario(): CalculationSign {
        return when (scenario) {
            Scenario.PREPAYMENT_100 -> CalculationSign.FULL
            Scenario.PREPAYMENT_AND_LOAN -> CalculationSign.PARTIAL_CALCULATION_AND_LOAD
            Scenario.TRANSFER_TO_LOAN -> CalculationSign.TRANSFER_TO_CREDIT
            Scenario.FULL_PAYMENT -> CalculationSign.FULL
            Scenario.LOAN_PAYMENT -> CalculationSign.LOAN_PAYMENT
            Scenario.PARTLY_PREPAYMENT -> CalculationSign.FULL
            else -> error("Not implemented scenario $scenario")
        }
    }

    /**
     * payments lists only the user-entered payments, not the advance or credit parts
     * added in getPaymentsByScenario.
     */
    private fun calculateInfoGlobalScenario(): ReceiptInformation {
        // totalToPay is what the user pays now, while prepayment, postPayment and change come from
        // calculateSubTotals; ffdType is FFD_1_05 for the LEGACY variant as well.
        val calculateSubTotals = calculateSubTotals()
        return ReceiptInformation(
            totalToPay = userPaymentTotal,
            receiptTotal = receiptTotal,
            position = getReceiptPositionDescriptionList(),
            payments = userPayments,
            ffdType = FFDType.FFD_1_05,
            clientAddress = clientAddress,
            change = calculateSubTotals.change,
            prepayment = calculateSubTotals.prepayment,
            postPayment = calculateSubTotals.postPayment
        )
    }

    /**
     * Used for LEGACY_WITHOUT_PAYMENT: nothing to pay and no payment lines, only the positions and
     * the receipt total, with no sub totals computed.
     */
    private fun calculateReceiptInfoWithoutPayment(): ReceiptInformation {
        return ReceiptInformation(
            totalToPay = roundedZero,
            receiptTotal = receiptTotal,
            position = getReceiptPositionDescriptionList(),
            payments = emptyList(),
            ffdType = FFDType.DEFAULT,
            clientAddress = clientAddress
        )
    }

    /**
     * Maps the order status to a scenario, and only DELIVERY looks at the amounts. Example: a
     * 1000.00 receipt in DELIVERY gives TRANSFER_TO_LOAN for no payment, FULL_PAYMENT for 1000.00
     * or more, and PREPAYMENT_AND_LOAN for 400.00. Any other status throws IllegalStateException
     * naming it.
     */
    private fun initScenario() {
        scenario = when (orderWithStatusAndPayments.status.status) {
            OrderStatusEnum.PAID -> Scenario.PREPAYMENT_100
            OrderStatusEnum.PART_PAID -> Scenario.PARTLY_PREPAYMENT
            OrderStatusEnum.TRANSFER_TO_CREDIT -> Scenario.TRANSFER_TO_LOAN
            OrderStatusEnum.CREDIT_PAYMENT -> Scenario.LOAN_PAYMENT
            OrderStatusEnum.DELIVERY -> {
                when {
                    // == uses BigDecimal.equals, which also compares scale, so it matches only a
                    // zero with the same scale as roundedZero; the next two tests use compareTo.
                    userPaymentTotal == roundedZero -> Scenario.TRANSFER_TO_LOAN
                    userPaymentTotal >= receiptTotal -> Scenario.FULL_PAYMENT
                    userPaymentTotal < receiptTotal -> Scenario.PREPAYMENT_AND_LOAN
                    else -> Scenario.FULL_PAYMENT
                }
            }

            else -> error("Order status is ${orderWithStatusAndPayments.status.status}")
        }
    }

    /**
     * Display rows for ReceiptInformation. Quantity goes through roundValueOrThrow(3) and price
     * through the default rounding. A null discount becomes zero, a null unit becomes an empty
     * string, and a null marking stays null.
     */
    private fun getReceiptPositionDescriptionList(): List<PositionReceiptDescription> {
        return eventServiceMaterialsWithRim.map {
            PositionReceiptDescription(
                description = it.sku.description,
                quantity = it.amountFact.roundValueOrThrow(3),
                price = it.price.roundValueOrThrow(),
                positionTotal = it.getFactLineSum(),
                unitOfMeasure = it.sku.unit.orEmpty(),
                discount = it.discount ?: BigDecimal.ZERO,
                marking = it.marking?.map { mark ->
                    mark.toProductMarking()
                }
            )
        }
    }

    /**
     * ADVANCE or CREDIT entered by the user is rejected only when it is the sole payment; an empty
     * list, or two or more payments of any type, pass.
     */
    private fun checkInputPaymentsOrThrown() {
        val isBadInput = userPayments.any {
            it.paymentType == ReceiptPaymentType.ADVANCE ||
                    it.paymentType == ReceiptPaymentType.CREDIT
        }

        if (isBadInput) {
            if (userPayments.size < 2) {
                throw IllegalUserPaymentException("User payment type contains Advance or Credit type")
            }
        }
    }

    /**
     * Splits the receipt total into earlier order payments (prepayment), what stays unpaid after
     * the user's payments (postPayment) and cash to return (change); each part that is zero comes
     * back as null.
     */
    private fun calculateSubTotals(): ReceiptSubTotal {
        val paymentTotal = orderWithStatusAndPayments.paymentTotal
        val paymentCompareResult = paymentTotal.compareTo(receiptTotal)
        return when {
            // Earlier payments cover less than the receipt, so the open amount is receipt total
            // minus paymentTotal, and the user's payments are applied to it.
            paymentCompareResult < 0 -> {
                val cashPayment =
                    userPayments.firstOrNull { it.paymentType == ReceiptPaymentType.CASH }
                // With exactly two user payments, one of them must be ELECTRON, or first throws
                // NoSuchElementException before any branch is chosen.
                val electronPayment: ReceiptPayment? = if (userPayments.size == 2) {
                    userPayments.first { it.paymentType == ReceiptPaymentType.ELECTRON }
                } else {
                    userPayments.firstOrNull { it.paymentType == ReceiptPaymentType.ELECTRON }
                }
                val postPayment =
                    receiptTotal.subtract(paymentTotal).roundValueOrThrow()
                var change = roundedZero
                var remainingPostPayment = roundedZero
                when {
                    // The electronic amount is taken first and may not exceed the open amount;
                    // cash then covers what is left, and any excess is change. Example: receipt
                    // 1000.00 with 200.00 paid before leaves 800.00 open; ELECTRON 500.00 leaves
                    // 300.00; CASH 400.00 gives -100.00, so change is 100.00.
                    userPayments.size == 2 -> {
                        //Electron Payment
                        val postPaymentOrChange = postPayment
                            .subtract(electronPayment?.total.roundValueOrThrow()).roundValueOrThrow()
                        if (postPaymentOrChange < roundedZero) {
                            throw IllegalStateException("Electron payment is more than all count")
                        } else {
                            val postPaymentOrAbsoluteChange = postPaymentOrChange
                                .subtract(cashPayment?.total.roundValueOrThrow())
                                .roundValueOrThrow()
                            if (postPaymentOrAbsoluteChange > roundedZero) {
                                remainingPostPayment = postPaymentOrAbsoluteChange
                            } else {
                                change =
                                    postPaymentOrAbsoluteChange.abs().roundValueOrThrow()
                            }
                        }
                    }

                    // With one payment or more than two, only the first CASH payment counts when
                    // there is one. Example: with 800.00 open, CASH 1000.00 gives change 200.00,
                    // while CASH 500.00 leaves 300.00 unpaid.
                    cashPayment != null -> {
                        val postPaymentOrAbsoluteChange = postPayment
                            .subtract(cashPayment.total).roundValueOrThrow()
                        if (postPaymentOrAbsoluteChange < roundedZero) {
                            change =
                                postPaymentOrAbsoluteChange.abs().roundValueOrThrow()
                        } else {
                            remainingPostPayment = postPaymentOrAbsoluteChange
                        }
                    }

                    // Without cash, the first ELECTRON payment is applied. An amount larger than
                    // the open amount throws IllegalStateException, because no change is computed
                    // for it.
                    electronPayment != null -> {
                        val postPaymentOrChange = postPayment
                            .subtract(electronPayment.total)
                            .roundValueOrThrow()
                        if (postPaymentOrChange < roundedZero) {
                            throw IllegalStateException("Electron payment more than receipt total")
                        } else {
                            remainingPostPayment = postPaymentOrChange
                        }
                    }
                }
                // If no case above matched, for example with no user payments,
                // remainingPostPayment stays zero, so postPayment is null.
                ReceiptSubTotal(
                    prepayment = paymentTotal.takeIf { it != roundedZero },
                    postPayment = remainingPostPayment.takeIf { it != roundedZero },
                    change = change.takeIf { it != roundedZero }
                )
            }

            else -> {
                // Earlier payments reach the receipt total, so exactly one order payment is
                // required, otherwise IllegalStateException. The prepayment is capped at the
                // receipt total, so 1100.00 paid on a 1000.00 receipt reports 1000.00.
                if (orderWithStatusAndPayments.payments.size == 1) {
                    ReceiptSubTotal(
                        prepayment = if (paymentTotal == receiptTotal) {
                            paymentTotal
                        } else {
                            receiptTotal
                        },
                        postPayment = null,
                        change = null
                    )
                } else {
                    error("Order Payments more than one!")
                }
            }
        }
    }

    /**
     * Position payment type id for the scenario, used for the cheque and every stored position;
     * the three fully paid scenarios share FULL_PAYMENT.
     */
    private fun getGetPositionPaymentTypeIdByScenario(): UUID {
        return when (scenario) {
            Scenario.PREPAYMENT_100 -> positionPaymentTypesMap.getValueOrThrow(
                PositionPaymentTypeEnum.FULL_PAYMENT
            )
            Scenario.PREPAYMENT_AND_LOAN -> positionPaymentTypesMap.getValueOrThrow(
                PositionPaymentTypeEnum.PARTIAL_CALCULATION_AND_CREDIT
            )
            Scenario.TRANSFER_TO_LOAN -> positionPaymentTypesMap.getValueOrThrow(
                PositionPaymentTypeEnum.CREDIT_TRANSFER
            )
            Scenario.FULL_PAYMENT -> positionPaymentTypesMap.getValueOrThrow(
                PositionPaymentTypeEnum.FULL_PAYMENT
            )
            Scenario.PARTLY_PREPAYMENT -> positionPaymentTypesMap.getValueOrThrow(
                PositionPaymentTypeEnum.FULL_PAYMENT
            )
            Scenario.LOAN_PAYMENT -> positionPaymentTypesMap.getValueOrThrow(
                PositionPaymentTypeEnum.LOAD_PAYMENT
            )
        }
    }

    /**
     * Record of the money taken now. Its type is PREPAYMENT for PREPAYMENT_100 and
     * PARTLY_PREPAYMENT, CREDIT_PAYMENT for LOAN_PAYMENT, and DELIVERY_PAYMENT for every other
     * scenario.
     */
    private fun getOrderPayment(): OrderPayment {
        val paymentTypeId = when (scenario) {
            Scenario.PREPAYMENT_100 ->
                orderPaymentsMap.getValueOrThrow(
                    OrderPaymentTypeEnum.PREPAYMENT
                )
            Scenario.LOAN_PAYMENT ->
                orderPaymentsMap.getValueOrThrow(
                    OrderPaymentTypeEnum.CREDIT_PAYMENT
                )
            Scenario.PARTLY_PREPAYMENT ->
                orderPaymentsMap.getValueOrThrow(
                    OrderPaymentTypeEnum.PREPAYMENT
                )
            else ->
                orderPaymentsMap.getValueOrThrow(OrderPaymentTypeEnum.DELIVERY_PAYMENT)
        }
        val receiptSubTotal = calculateSubTotals()
        return OrderPayment(
            UUID.randomUUID(),
            orderWithStatusAndPayments.id,
            paymentTypeId,
            when (scenario) {
                // TRANSFER_TO_LOAN records zero. Otherwise the amount is the user's total minus
                // the change, so 1000.00 paid with 100.00 change gives 900.00.
                Scenario.TRANSFER_TO_LOAN -> {
                    roundedZero
                }
                else ->
                    receiptSubTotal.change?.let {
                        userPaymentTotal.subtract(it)
                    } ?: userPaymentTotal
            },
            null
        )
    }

    /**
     * One stored row per position, each with a fresh id. Its marking rows point to that id, and
     * all rows share the scenario's position payment type.
     */
    private fun getCoreReceiptPositions(coreReceiptId: UUID): List<ChequeNomenclature> {
        val receiptPaymentTypeId: UUID = getGetPositionPaymentTypeIdByScenario()
        return eventServiceMaterialsWithRim.map {
            val nomenclatureId = UUID.randomUUID()
            val receiptNomenclatureId = nomenclatureId
            val marks = it.marking?.map { marking ->
                ChequeNomenclatureMarking(
                    id = UUID.randomUUID(),
                    chequeNomenclatureId = receiptNomenclatureId,
                    gtin = marking.gtin,
                    nomenclatureCode = marking.nomenclatureCode,
                    scanNomenclatureCode = marking.scanNomenclatureCode
                )
            }
            ChequeNomenclature(
                id = nomenclatureId,
                ref = coreReceiptId,
                rim = it.sku.id,
                priceFact = it.price.roundValueOrThrow(),
                amountFact = it.amountFact.roundValueOrThrow(3),
                sumFact = it.getFactLineSum(),
                vat = it.taxation.id,
                discountAmount = it.discount,
                ts = it.ts,
                positionPaymentType = receiptPaymentTypeId,
                customsDeclaration = it.customsDeclaration,
                countryCode = it.countryCode,
                marking = marks
            )
        }
    }

    /**
     * Stores each payment line of the cached receipt under the cheque id, including the added
     * ADVANCE and CREDIT lines; a receipt built without payments yields an empty list.
     */
    private fun getCorePayments(
        coreReceiptId: UUID,
        receipt: Receipt,
        rrn: String? = null,
        transactionId: String? = null
    ): List<ChequePayment> {
        val calculateSubTotals = calculateSubTotals()
        val change = calculateSubTotals.change ?: roundedZero
        val receiptPayments = receipt.payments
        // Each payment type is looked up in receiptPaymentTypesMap; ADVANCE maps to PREPAYMENT and
        // CREDIT maps to POST_PAY.
        return receiptPayments.map { receiptPayment ->
            val paymentTypeId = when (receiptPayment.paymentType) {
                ReceiptPaymentType.CASH -> receiptPaymentTypesMap.getValueOrThrow(PaymentTypeEnum.CASH)
                ReceiptPaymentType.ADVANCE -> receiptPaymentTypesMap.getValueOrThrow(PaymentTypeEnum.PREPAYMENT)
                ReceiptPaymentType.CREDIT -> receiptPaymentTypesMap.getValueOrThrow(PaymentTypeEnum.POST_PAY)
                ReceiptPaymentType.ELECTRON -> receiptPaymentTypesMap.getValueOrThrow(PaymentTypeEnum.ELECTRON)
            }
            if (receiptPayment.paymentType == ReceiptPaymentType.CASH) {
                // The change given back is not counted as a cash payment
                val total = if (change != roundedZero) {
                    // Example: CASH 1000.00 with change 100.00 is stored as 900.00.
                    receiptPayment.total.subtract(change).roundValueOrThrow()
                } else {
                    receiptPayment.total
                }
                return@map ChequePayment(
                    id = UUID.randomUUID(),
                    ref = coreReceiptId,
                    paymentType = paymentTypeId,
                    paymentAmount = total
                )
            }
            // Only the ELECTRON line carries the rrn and transaction id taken from the props.
            if (receiptPayment.paymentType == ReceiptPaymentType.ELECTRON) {
                return@map ChequePayment(
                    id = UUID.randomUUID(),
                    ref = coreReceiptId,
                    paymentType = paymentTypeId,
                    paymentAmount = receiptPayment.total,
                    rrn = rrn,
                    transactionId = transactionId
                )
            }
            ChequePayment(
                id = UUID.randomUUID(),
                ref = coreReceiptId,
                paymentType = paymentTypeId,
                paymentAmount = receiptPayment.total
            )
        }
    }

    /**
     * Header record. Its id comes from the props or is newly generated. Fiscal data comes from the
     * printer props, the total and position payment type from this object, and the contact,
     * address and place from the cached receipt. userId is stored as authorMA.
     */
    private fun getCoreReceipt(
        receipt: Receipt,
        receiptProps: ReceiptProps,
        userId: UUID?
    ): Cheque {
        return Cheque(
            id = receiptProps.id ?: UUID.randomUUID(),
            timestamp = null,
            keyFieldTimestamp = null,
            isDeleted = false,
            isFiscalCheque = true,
            chequeType = receiptType.first,
            positionPaymentType = getGetPositionPaymentTypeIdByScenario(),
            client = client.id,
            isMainCheque = true,
            originalSalesCheck = null,
            applicationForDelivery = eventId,
            dateOfCheckPrinting = receiptProps.printDate,
            shiftNumber = receiptProps.shiftNumber,
            totalAmount = receiptTotal,
            fptrNumber = receiptProps.recorderSerialNumber,
            fiscalStorageNumber = receiptProps.fiscalStorageSerialNumber,
            documentNumberWithinTheShift = receiptProps.documentNumber.toInt(),
            fiscalSignOfTheDocument = BigDecimal.valueOf(receiptProps.documentSign),
            latitude = null,
            longitude = null,
            gpsDateTIme = null,
            clientAddress = receipt.clientAddress,
            comment = null,
            phoneOrEmail = receipt.emailOrPhone,
            appliedTaxSystem = null,
            authorMA = userId,
            clientPlace = receipt.calculationPlace,
            orderId = orderWithStatusAndPayments.id
        )
    }

    /**
     * Map lookup that throws IllegalStateException with the missing key in the message instead of
     * returning null.
     */
    private inline fun <reified T> Map<T, UUID>.getValueOrThrow(key: T): UUID {
        return this[key] ?: error("Not Found Value for key: $key")
    }

    /**
     * What the order has already been paid, rounded like the receipt total.
     */
    private val OrderWithStatusAndPayments.paymentTotal: BigDecimal
        get() = payments.fold(BigDecimal.ZERO) { acc, payment -> acc + payment.sum }.roundValueOrThrow()

    /**
     * Zero passed through roundValueOrThrow, like the amounts it is compared with. == checks
     * against it use BigDecimal.equals, which also compares scale, while < and > use compareTo.
     */
    private companion object {
        @Deprecated("")
        val roundedZero: BigDecimal = BigDecimal.ZERO.roundValueOrThrow()
    }
}
