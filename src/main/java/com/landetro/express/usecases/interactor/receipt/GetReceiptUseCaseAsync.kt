/*
 * Builds the fiscal receipt for one order of an event, either a sale or a sale return, by pulling
 * data from the repositories and handing it to FiscalReceiptImpl or SellReturnReceipt. run chooses
 * the path from Params.isSellReturn. The sale path collects positions, scanned markings, client,
 * user and an optional cash-balance history row. The return path takes the latest receipt of the
 * order and builds a full return, a return trimmed to the current order total, or a partial return
 * of what is still unreturned. Lookup maps load lazily once per instance, and currentEvent is
 * shared state that each path sets before it is read.
 */
package com.landetro.express.usecases.interactor.receipt

import com.landetro.express.core.entities.document.CashBalanceStatusHistory
import com.landetro.express.core.entities.document.Event
import com.landetro.express.core.entities.enums.CashBalanceStatusEnum
import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.core.entities.enums.OrderPaymentTypeEnum
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.enums.PaymentTypeEnum
import com.landetro.express.core.entities.enums.PositionPaymentTypeEnum
import com.landetro.express.core.entities.enums.ReceiptTypeEnum
import com.landetro.express.core.entities.ffd.FiscalReceipt
import com.landetro.express.core.entities.order.OrderStatusModel
import com.landetro.express.core.entities.order.OrderWithStatusAndPayments
import com.landetro.express.core.entities.receipt.AgentType
import com.landetro.express.core.entities.receipt.PaymentAgent
import com.landetro.express.core.entities.receipt.ReceiptPayment
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.usecases.UseCaseAsync
import com.landetro.express.usecases.exception.ReceiptNotFoundException
import com.landetro.express.usecases.exception.SellReturnException
import com.landetro.express.usecases.gateways.ClientRepository
import com.landetro.express.usecases.gateways.EnumRepository
import com.landetro.express.usecases.gateways.NomenclatureRepository
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.gateways.ReceiptRepository
import com.landetro.express.usecases.gateways.RouteRepository
import com.landetro.express.usecases.gateways.SettingsRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import com.landetro.express.usecases.helper.FiscalReceiptImpl
import com.landetro.express.usecases.helper.ReceiptComparator
import com.landetro.express.usecases.helper.SellReturnReceipt

import java.math.BigDecimal
import java.util.UUID

import org.joda.time.DateTime

/**
 * Use case that returns a FiscalReceipt for the given Params. It holds lazily cached lookup maps
 * and the mutable currentEvent, so one instance carries state from one run into the next.
 */
class GetReceiptUseCaseAsync(
    private val nomenclatureRepository: NomenclatureRepository,
    private val receiptRepository: ReceiptRepository,
    private val enumRepository: EnumRepository,
    private val clientRepository: ClientRepository,
    private val orderRepository: OrderRepository,
    private val routeRepository: RouteRepository,
    private val userCredentialRepository: UserCredentialRepository,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
) : UseCaseAsync<FiscalReceipt, GetReceiptUseCaseAsync.Params>() {

    /**
     * Список возможных вариантов скенариев формирования чека
     */
    enum class ReceiptScenarioVariant { FFD_1_05, LEGACY, LEGACY_WITHOUT_PAYMENT }

    /**
     * Input of the use case. The sale path accepts a null orderId and then matches positions whose
     * orderId is also null. The full-return path applies !! to orderId, so there it must be
     * non-null.
     */
    class Params(
        val eventId: UUID,
        val orderId: UUID?,
        val payments: List<ReceiptPayment> = emptyList(),
        val receiptScenarioVariant: ReceiptScenarioVariant = ReceiptScenarioVariant.FFD_1_05,
        val isSellReturn: Boolean = false,
    )

    /**
     * Assigned at the start of both makeSellReceipt and makeSellReturnReceipt.
     * createPartialReturnReceipt only reads it, so it works only after makeSellReturnReceipt has
     * run in the same call. Reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentEvent: Event

    /**
     * Each lazy map is fetched on first access and then kept for the lifetime of the instance, so
     * later repository changes are not seen by that instance.
     */
    private val receiptTypesMap: Map<UUID, ReceiptTypeEnum> by lazy {
        enumRepository.getAllReceiptTypes()
    }
    private val positionPaymentTypesMap: Map<UUID, PositionPaymentTypeEnum> by lazy {
        enumRepository.getAllPositionPaymentTypes()
    }
    private val paymentTypesMap: Map<UUID, PaymentTypeEnum> by lazy {
        receiptRepository.getPayments()
    }
    private val orderStatusesMap: Map<UUID, OrderStatusEnum> by lazy {
        enumRepository.getOrderStatuses()
    }
    /**
     * Reversed from id→enum to enum→id. If two ids carry the same enum value, associateBy keeps
     * the last one.
     */
    private val orderPaymentsMap: Map<OrderPaymentTypeEnum, UUID> by lazy {
        val vals = enumRepository.getOrderPaymentTypes().entries
        vals.associateBy({ it.value }) { it.key }
    }

    /**
     * Dispatches on isSellReturn alone. The other Params fields are interpreted inside each path.
     */
    override suspend fun run(params: Params): FiscalReceipt {
        return if (params.isSellReturn) {
            makeSellReturnReceipt(params)
        } else {
            makeSellReceipt(params)
        }
    }

    /**
     * Returns a sale receipt built from the first receipt type that maps to RECEIPT_SELL. It also
     * overwrites currentEvent.
     */
    private fun makeSellReceipt(params: Params): FiscalReceipt {
        // Runs before currentEvent is set; getReceiptPaymentAgent loads the event by itself.
        val receiptPaymentAgent = getReceiptPaymentAgent(params.eventId)
        currentEvent = orderRepository.getEventById(params.eventId)
        val numberOfExternalSystem = currentEvent.numberOfExternalSystem

        // Kotlin == on the nullable orderId means a null params.orderId selects the positions that
        // have no order.
        val positions = nomenclatureRepository.getEventServiceMaterialsWithRimByEventId(params.eventId)
            .filter { it.orderId == params.orderId }

        var orderModel = orderRepository.getOrdersWithStatusAndPaymentsByEventId(params.eventId)
            .firstOrNull { it.id == params.orderId }

        var postPositions = positions

        // Without an existing order the positions are bound to a newly created default order
        if (orderModel == null) {
            // The default order gets a random id and DELIVERY status, and every position is
            // re-pointed at that id so that positions and order agree.
            val defaultOrder = newDefaultOrderInstance()
            orderModel = defaultOrder
            postPositions = positions.map { it.copy(orderId = defaultOrder.id) }
        }

        // With no orderId, markings for the whole event are loaded; otherwise only those of that
        // order.
        val scanResultList = if (params.orderId == null) {
            orderRepository.getProductMarkingByEventId(params.eventId)
        } else {
            orderRepository.getProductMarkingByEventIdAndOrderId(params.eventId, params.orderId)
        }
        // Only marks with isScanned == true count; null counts as not scanned. Positions without
        // marks get a null marking.
        val positionsRimWithCode = scanResultList
            .filter { it.isScanned == true }
            .groupBy { it.servicesMaterialsId }

        // Markings are joined by position id, so a position keeps only marks whose
        // servicesMaterialsId equals its own id.
        val postPositionsWithCode = postPositions.map {
            it.copy(marking = positionsRimWithCode[it.id])
        }

        // Walks the receipt-type map in its iteration order and returns on the first entry whose
        // value is RECEIPT_SELL. If no entry matches, the loop ends and the throw below runs.
        for (pair in receiptTypesMap.toList()) {
            when (pair.second) {
                ReceiptTypeEnum.RECEIPT_SELL -> {
                    // FiscalReceiptImpl takes the type maps as enum→id, so both maps are reversed
                    // here on every call.
                    val positionPaymentTypeMapReversed = positionPaymentTypesMap
                        .entries.associateBy({ it.value }) { it.key }
                    val paymentTypeMapReversed = paymentTypesMap
                        .entries.associateBy({ it.value }) { it.key }
                    val client = clientRepository.getClientByOrderId(params.eventId)
                    val clientAddress = clientRepository.getClientAddressByOrderId(params.eventId)

                    val user = userRepository.getUserByUserName(userCredentialRepository.getUserCredential().userName)

                    // A history row is produced only when route payback is enabled, the user has
                    // an open route, a MONEY_IN_TRANSIT status exists and at least one CASH
                    // payment was passed. In every other case the row is null.
                    val cashBalanceStatusHistoryRow =
                        if (routeRepository.isRoutePayBackMoneyEnable()) {
                            val route = routeRepository.getOpenRouteOrNull(user.id)
                            val status = enumRepository.getAllCashBalanceStatuses().firstOrNull { it.name == CashBalanceStatusEnum.MONEY_IN_TRANSIT }

                            if (route == null || status == null)
                                null
                            else {
                                // This is a count of cash payments, used only to decide whether to
                                // build a row.
                                val paymentsTotal = params.payments
                                    .filter { it.paymentType == ReceiptPaymentType.CASH }
                                    .count()

                                if (paymentsTotal > 0) {
                                    // Only CASH payments are summed; other payment types never
                                    // change the cash balance.
                                    val paymentSum = params.payments
                                        .filter { it.paymentType == ReceiptPaymentType.CASH }
                                        .fold(BigDecimal.ZERO) { acc, payment -> acc + payment.total }

                                    val historyRow = routeRepository.getLastCashBalanceHistoryRowOrNull(route.id)

                                    // Adds the new cash to the last recorded amount of the route.
                                    // For example, a last row of 1000 and cash payments of 300 and
                                    // 200 give 1500. With no previous row the amount is just 500.
                                    val sum = historyRow?.run {
                                        cashAmount + paymentSum
                                    } ?: paymentSum

                                    CashBalanceStatusHistory(
                                        id = UUID.randomUUID(),
                                        routeId = route.id,
                                        status = status.id,
                                        cashAmount = sum,
                                        dateTime = DateTime.now()
                                    )
                                } else null
                            }
                        } else null

                    // orderPaymentsMap is already enum→id, and orderStatusesMap is reversed
                    // inline, so every map passed here is keyed by enum.
                    return FiscalReceiptImpl(
                        eventId = params.eventId,
                        orderWithStatusAndPayments = orderModel,
                        eventServiceMaterialsWithRim = postPositionsWithCode,
                        scenarioVariant = params.receiptScenarioVariant,
                        userPayments = params.payments,
                        receiptType = pair,
                        receiptPaymentTypesMap = paymentTypeMapReversed,
                        orderPaymentsMap = orderPaymentsMap,
                        positionPaymentTypesMap = positionPaymentTypeMapReversed,
                        orderStatusesMap = orderStatusesMap.entries.associateBy({ it.value }) { it.key },
                        clientAddress = clientAddress,
                        client = client,
                        cashBalanceHistory = cashBalanceStatusHistoryRow,
                        paymentAgent = receiptPaymentAgent,
                        eventNumber = numberOfExternalSystem,
                        subdivisionId = currentEvent.subdivisionId
                    )
                }
                else -> continue
            }
        }

        // Reached only when no receipt type maps to RECEIPT_SELL.
        throw NoSuchElementException("Collection contains no element matching the predicate.")

    }

    /**
     * Builds a return for the latest receipt of the order. A full return is trimmed to the order's
     * current total when that total is lower. If the latest receipt is itself a return, the work
     * is delegated to createPartialReturnReceipt.
     */
    private fun makeSellReturnReceipt(params: Params): FiscalReceipt {
        currentEvent = orderRepository.getEventById(params.eventId)
        val numberOfExternalSystem = currentEvent.numberOfExternalSystem

        val receiptPaymentAgent = getReceiptPaymentAgent(params.eventId)
        val orderModel = orderRepository.getOrdersWithStatusAndPaymentsByEventId(params.eventId)
            .firstOrNull { it.id == params.orderId }

        // Reversed so that createPartialReturnReceipt can look up the RECEIPT_SELL type id.
        val receiptTypeMap = receiptTypesMap.entries.associateBy({ it.value }) { it.key }

        if (orderModel != null)
            // The lazy-message lambda of check throws SellReturnException itself, so a status
            // other than DELIVERY or CREDIT_PAYMENT raises that exception and not
            // IllegalStateException. A missing order skips the check.
            check(orderModel.status.status in listOf(OrderStatusEnum.DELIVERY, OrderStatusEnum.CREDIT_PAYMENT)) { throw SellReturnException("Incorrect order status") }

        // Picks the most recent receipt of any type for this order, as ordered by
        // ReceiptComparator.dateTimeReceiptInstance. An empty list makes maxWithOrNull return
        // null, which becomes ReceiptNotFoundException.
        var receipt = receiptRepository
            .getReceiptsByEventId(params.eventId)
            .filter { it.orderId == params.orderId }
            .maxWithOrNull(ReceiptComparator.dateTimeReceiptInstance)
            ?: throw ReceiptNotFoundException("Can not find receipts for EventId: ${params.eventId} and OrderId: ${params.orderId}")

        val receiptType = receiptTypesMap[receipt.chequeType] ?: error("Can not find receipt type")
        // A latest receipt that is already a return means part of the sale was returned before, so
        // the remainder is computed from the last sale receipt instead.
        if (receiptType == ReceiptTypeEnum.RECEIPT_SELL_RETURN) return createPartialReturnReceipt(params, orderModel, receiptTypeMap)

        // The ENABLED_CODE setting decides whether positions are loaded by receipt alone or also
        // by event and order.
        var receiptPositions = if (!settingsRepository.getSettingLogicValue(MobileSettings.ENABLED_CODE)) receiptRepository.getReceiptPositions(receipt.id)
        else receiptRepository.getReceiptPositions(receipt.id, params.eventId, params.orderId)

        var receiptPayments = receiptRepository.getReceiptPaymentsByReceiptId(receipt.id)

        for (pair in receiptTypesMap.toList()) {
            when (pair.second) {
                ReceiptTypeEnum.RECEIPT_SELL_RETURN -> {
                    val orderNomenclature = orderRepository.getOrderNomenclatureByEventIdAndOrderId(params.eventId, params.orderId!!)

                    // Each step adds amount × price and then subtracts that line's discount;
                    // rounding to 2 happens once at the end. For example, lines (2 × 100, discount
                    // 10) and (1 × 50, discount 0) give 190 + 50 = 240.00.
                    val orderTotal = orderNomenclature
                        .fold(BigDecimal.ZERO) { acc, description ->
                            (acc + (description.amount * description.price)).minus(description.discount)
                        }.roundValueOrThrow(2)

                    val positionsTotal = receiptPositions
                        .fold(BigDecimal.ZERO) { acc, sku -> acc + sku.sumFact }

                    // The order total is smaller than the original receipt: return only what the order still holds
                    if (orderTotal < positionsTotal) {
                        // In trimmed mode a single payment remains: the first original payment,
                        // with its amount set to the order total. first() throws
                        // NoSuchElementException when the receipt has no payments.
                        receiptPayments = listOf(
                            receiptPayments
                                .first()
                                .copy(paymentAmount = orderTotal)
                        )

                        receipt = receipt.copy(
                            totalAmount = orderTotal
                        )

                        // Each receipt position is matched to an order line by SKU id and by price
                        // equal to priceFact; positions with no match are dropped. Kotlin == on
                        // BigDecimal uses equals, which also compares scale. New sumFact = amount
                        // × priceFact − discount, rounded to 2; for example, 1 × 100 − 5 gives
                        // 95.00.
                        receiptPositions = receiptPositions.mapNotNull { sku ->
                            orderNomenclature
                                .filter { it.positionId == sku.sku.id }
                                .firstOrNull { it.price == sku.priceFact }
                                ?.let { description ->
                                    sku.copy(
                                        amountFact = description.amount,
                                        sumFact = (
                                                (description.amount * sku.priceFact) - description.discount
                                                ).roundValueOrThrow(2),
                                        discountAmount = description.discount
                                    )
                                }
                        }
                    }

                    // With no order model, a fresh default order with DELIVERY status fills the
                    // order field.
                    return SellReturnReceipt(
                        originalReceipt = receipt,
                        receiptSKU = receiptPositions,
                        receiptPayments = receiptPayments,
                        orderPaymentsMap = orderPaymentsMap,
                        order = orderModel?.order ?: newDefaultOrderInstance().order,
                        receiptType = pair,
                        clientAddress = clientRepository.getClientAddressByOrderId(params.eventId),
                        paymentAgent = receiptPaymentAgent,
                        eventNumber = numberOfExternalSystem,
                        subdivisionId = currentEvent.subdivisionId
                    ).apply {
                        // True only when the positions and payments were trimmed to the order
                        // total above.
                        isSimplifiedReturnMode = orderTotal < positionsTotal
                    }
                }
                else -> continue
            }
        }

        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Builds a return of what remains unreturned from the latest sale receipt of the order.
     * Positions and payments come from calculateRemaining against the rows already returned. It
     * reads currentEvent, so it depends on makeSellReturnReceipt having set it.
     */
    private fun createPartialReturnReceipt(
        params: Params,
        orderModel: OrderWithStatusAndPayments?,
        receiptTypeMap: Map<ReceiptTypeEnum, UUID>
    ): SellReturnReceipt {
        // Restricted to receipts whose chequeType is the RECEIPT_SELL id, so earlier return
        // receipts are skipped here.
        val receipt = receiptRepository
            .getReceiptsByEventId(params.eventId)
            .filter { it.orderId == params.orderId && it.chequeType == receiptTypeMap[ReceiptTypeEnum.RECEIPT_SELL] }
            .maxWithOrNull(ReceiptComparator.dateTimeReceiptInstance)
            ?: throw ReceiptNotFoundException("Can not find receipts for EventId: ${params.eventId} and OrderId: ${params.orderId}")

        // Keyed by SKU id; if two positions share a SKU, associateBy keeps the last one.
        val receiptPositions = (if (!settingsRepository.getSettingLogicValue(MobileSettings.ENABLED_CODE))
            receiptRepository.getReceiptPositions(receipt.id)
        else receiptRepository.getReceiptPositions(receipt.id, params.eventId, params.orderId))
            .associateBy { it.sku.id }

        // Returned rows are grouped per SKU. A SKU that was never returned gets null from the
        // lookup below.
        val returnedReceiptPositions = receiptRepository.getReceiptNomenclatureByOriginalReceipt(receipt.id)
            .groupBy { it.sku.id }

        // BigDecimal equality also compares scale, so only a remaining amount equal to 0.000 at
        // scale 3 is dropped.
        val positions = receiptPositions.entries.map { it.value.calculateRemaining(returnedReceiptPositions[it.key]) }
            .filter { it.amountFact != BigDecimal.ZERO.setScale(3) }

        // Keyed by payment type, one original payment per type, with the last one winning on
        // duplicates. Already-returned payments are grouped the same way and filtered at scale 2
        // below.
        val receiptPayments = receiptRepository.getReceiptPaymentsByReceiptId(receipt.id)
            .associateBy { it.payment.type }

        val returnedReceiptPayments = receiptRepository.getReceiptListOfPaymentsByOriginalSellReceipt(receipt.id)
            .groupBy { it.payment.type }

        val payments = receiptPayments.entries.map { it.value.calculateRemaining(returnedReceiptPayments[it.key]) }
            .filter { it.paymentAmount != BigDecimal.ZERO.setScale(2) }

        for (pair in receiptTypesMap.toList()) {
            when (pair.second) {
                ReceiptTypeEnum.RECEIPT_SELL_RETURN -> {
                    val receiptPaymentAgent = getReceiptPaymentAgent(params.eventId)

                    return SellReturnReceipt(
                        originalReceipt = receipt,
                        receiptSKU = positions,
                        receiptPayments = payments,
                        orderPaymentsMap = orderPaymentsMap,
                        order = orderModel?.order ?: newDefaultOrderInstance().order,
                        receiptType = pair,
                        clientAddress = clientRepository.getClientAddressByOrderId(params.eventId),
                        paymentAgent = receiptPaymentAgent,
                        eventNumber = currentEvent.numberOfExternalSystem,
                        subdivisionId = currentEvent.subdivisionId
                    )
                }
                else -> continue
            }
        }

        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Creates an in-memory order with a random id, DELIVERY status and no payments. It throws
     * IllegalStateException when no status id maps to DELIVERY.
     */
    private fun newDefaultOrderInstance(): OrderWithStatusAndPayments {
        val orderStatusesMapRev = orderStatusesMap.entries.associateBy({ it.value }) { it.key }
        val orderStatusId = orderStatusesMapRev[OrderStatusEnum.DELIVERY] ?: error("Can not get Order status id")

        val orderModel = OrderStatusModel(
            id = orderStatusId,
            status = OrderStatusEnum.DELIVERY,
        )

        return OrderWithStatusAndPayments(
            id = UUID.randomUUID(),
            status = orderModel,
            payments = emptyList(),
        )
    }

    /**
     * Returns a disabled agent unless AGENT_SCHEMA_IS_ENABLE is set. Otherwise the type follows
     * the two flags: payment only gives PAYMENT_AGENT, commission only gives COMMISSIONER_AGENT,
     * and both or neither give UNKNOWN. The reward is taken from the event, which is loaded again
     * here.
     */
    private fun getReceiptPaymentAgent(eventId: UUID): PaymentAgent {

        if (!settingsRepository.getSettingLogicValue(MobileSettings.AGENT_SCHEMA_IS_ENABLE)) {
            return PaymentAgent(isEnableAgent = false)
        }

        val rewardBankAgent = orderRepository.getEventById(eventId).reward

        val isPaymentAgent = settingsRepository.getSettingLogicValue(MobileSettings.IS_PAYMENT_AGENT)
        val isCommissionAgent = settingsRepository.getSettingLogicValue(MobileSettings.IS_COMMISSION_AGENT)

        val agentType = if (isPaymentAgent && isCommissionAgent) {
            AgentType.UNKNOWN
        } else if (isPaymentAgent) {
            AgentType.PAYMENT_AGENT
        } else if (isCommissionAgent){
            AgentType.COMMISSIONER_AGENT
        }  else {
            AgentType.UNKNOWN
        }

        return PaymentAgent(
            isEnableAgent = true,
            agentType = agentType,
            reward = rewardBankAgent,
        )
    }
}
