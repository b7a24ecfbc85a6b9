/*
 * Drives the order-list screen for one event: it merges the stored goods or service lines of an
 * order with the live event description, saves edited quantities, sends the order to an external
 * receipt framework as a sell receipt, marks the event as in work and answers role-permission
 * questions. The two list streams use RxJava, while status changes, role lookups and marking
 * checks run as coroutines in this view model's own scope. The isGoods flag chooses whether
 * product or service roles are checked. Role answers are cached in the roles array and in the
 * cash-register fields, and onCleared cancels every coroutine still running in the scope.
 */
package com.landetro.express.ui.orders.old

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.SparseBooleanArray
import android.widget.Toast
import com.landetro.express.R
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.core.entities.catalog.ClientData
import com.landetro.express.core.entities.nomenclature.GoodsOrServicesDescription
import com.landetro.express.core.entities.order.EventDataInformation
import com.landetro.express.core.entities.receipt.VAT
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.database.dao.deprecated.EnumsDao
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.dao.deprecated.OrderDao
import com.landetro.express.database.dao.deprecated.OrderListDao
import com.landetro.express.database.dao.deprecated.UserDao
import com.landetro.express.database.dao.get.ClientGetDao
import com.landetro.express.database.dao.get.OrderGetDao
import com.landetro.express.database.model.OrderListItemModel
import com.landetro.express.ui.orders.OrderViewModel
import com.landetro.express.ui.receipt.old.ReceiptViewModel
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseFlow
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.utils.OrderUtils
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.reactive.asPublisher
import retrofit2.Retrofit
import ru.garvera.framework.core.IntegrationManagerFuture
import ru.garvera.framework.core.action.command.open_receipt_command.OpenSellReceiptCommand
import ru.garvera.framework.core.action.event.receipt.changes.position.PositionAdd
import ru.garvera.framework.core.action.event.receipt.changes.position.SetExtra
import ru.garvera.framework.navigation.NavigationApi
import ru.garvera.framework.receipt.Position
import ru.garvera.framework.receipt.TaxNumber
import timber.log.Timber

/**
 * Acts as its own CoroutineScope, so each bare launch below runs on the main dispatcher as a child
 * of job, and its UI callbacks are invoked on the main thread.
 */
open class OrderListViewModel(
    private val orderListDao: OrderListDao,
    orderDao: OrderDao,
    val orderGetDao: OrderGetDao,
    enumsDao: EnumsDao,
    private val clientDao: ClientGetDao,
    userCredentialRepository: UserCredentialRepository,
    userDao: UserDao,
    eventServicesMaterialsDao: EventServicesMaterialsDao,
    deviceInfo: DeviceInformation,
    retrofit: Retrofit,
    receiptViewModel: ReceiptViewModel,
    val goodsUseCaseAsync: GetGoodsUseCaseAsync,
    val servicesUseCaseAsync: GetServicesUseCaseAsync,
    private val getEventDescriptionUseCaseFlow: GetEventDescriptionUseCaseFlow,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    private val setEventStatusUseCaseLaunch: SetEventStatusUseCaseLaunch
) : OrderViewModel(orderDao, enumsDao, userCredentialRepository, userDao, eventServicesMaterialsDao, deviceInfo, retrofit, receiptViewModel),
    CoroutineScope {

    /**
     * Gives subclasses access to orderListDao, which the constructor keeps private.
     */
    protected fun getOrderListDao(): OrderListDao {
        return orderListDao
    }

    /**
     * Parent of every coroutine launched here. onCleared cancels its children, which stops pending
     * role lookups and marking queries.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Chooses between product and service roles in canEditProductOrService. Call setIsGoods before
     * that method, because the cache keys are derived from this flag at the moment of each call.
     */
    private var isGoods = true

    fun setIsGoods(isGoods: Boolean) {
        this.isGoods = isGoods
    }

    /**
     * Both cash-register permissions start as true and are only replaced once canMakeReceipt has
     * finished its first lookup.
     */
    private var canMakeSellReturnReceipt = true
    private var canUseCashRegister = true

    // Cached role permissions keyed by the role's hash code
    private val roles = SparseBooleanArray(4)

    /**
     * Emits only after both sources have emitted once, then again whenever either one changes.
     * Lines are kept when their orderId equals the argument, so a null orderId keeps only lines
     * whose orderId is also null.
     */
    fun getOrderListGoods(eventId: UUID, orderId: UUID?): Flowable<Pair<EventDataInformation, List<OrderListItemModel>>> {
        val goods = orderListDao
            .getOrderListGoodsOrServices(eventId = eventId, isService = false)
            .map { data -> data.filter { it.orderId == orderId } }
        // The event-description flow is turned into a Reactive Streams publisher so that it can be
        // combined with the DAO's Flowable.
        val event = getEventDescriptionUseCaseFlow(eventId).asPublisher()
        return Flowable.combineLatest(goods, event, BiFunction<List<OrderListItemModel>, EventDataInformation, Pair<EventDataInformation, List<OrderListItemModel>>> { list, eventDescription ->
            val filteredOrderList = eventDescription.orders.filter {
                it.orderId == orderId
            }
            // State and status come from the first order that matches. If no order matches, the
            // state falls back to the event-level state and the status becomes null.
            val currentOrderState = filteredOrderList.firstOrNull()?.orderState
            val currentOrderStatus = filteredOrderList.firstOrNull()?.orderStatus
            // The emitted description holds only the matching orders. Its orderState already
            // contains the fallback, so the elvis on the items gives the same value.
            val information = eventDescription.copy(
                orderState = currentOrderState ?: eventDescription.orderState,
                orders = filteredOrderList
            )
            Pair(
                first = information,
                second = list.map { item ->
                    item.apply {
                        // apply changes each DAO item in place and map returns those same objects,
                        // so every emission rewrites the event status, order state and order
                        // status on the items.
                        eventStatus = information.eventDescription.statusName
                        orderState = currentOrderState ?: information.orderState
                        orderStatus = currentOrderStatus
                    }
                }
            )
        })
    }

    /**
     * Works like getOrderListGoods, except that it calls the DAO without isService and takes that
     * method's default value. The combining and field rewriting are the same.
     */
    fun getOrderListServices(eventId: UUID, orderId: UUID?): Flowable<Pair<EventDataInformation, List<OrderListItemModel>>> {
        val services = orderListDao
            .getOrderListGoodsOrServices(eventId = eventId)
            .map { data -> data.filter { it.orderId == orderId } }
        val event = getEventDescriptionUseCaseFlow(eventId).asPublisher()
        return Flowable.combineLatest(services, event, BiFunction<List<OrderListItemModel>, EventDataInformation, Pair<EventDataInformation, List<OrderListItemModel>>> { list, eventDescription ->
            val filteredOrderList = eventDescription.orders.filter {
                it.orderId == orderId
            }
            val currentOrderState = filteredOrderList.firstOrNull()?.orderState
            val currentOrderStatus = filteredOrderList.firstOrNull()?.orderStatus
            val information = eventDescription.copy(
                orderState = currentOrderState ?: eventDescription.orderState,
                orders = filteredOrderList
            )
            Pair(
                first = information,
                second = list.map { item ->
                    item.apply {
                        eventStatus = information.eventDescription.statusName
                        orderState = currentOrderState ?: information.orderState
                        orderStatus = currentOrderStatus
                    }
                }
            )
        })
    }

    /**
     * Runs only when subscribed, on the subscriber's thread. It loads the row, rounds the amount
     * and the discount to newScale, recomputes sumFact as price times the rounded amount and saves
     * the row. For example, price 12.50 and amount 3 give a sumFact of 37.50 before rounding. If
     * price is null, sumFact becomes null.
     */
    fun setAmountGoodsOrServices(
        id: UUID,
        amount: BigDecimal,
        orderId: UUID?,
        newScale: Int = 2,
        changeReasonId: UUID? = null,
        discount: BigDecimal
    ): Completable =
        Completable
            .fromAction {
                val goodsOrServices = eventServicesMaterialsDao.getEventServiceOrMaterial(id)
                goodsOrServices.amountFact = amount.roundValueOrThrow(newScale)
                goodsOrServices.sumFact = (goodsOrServices.price?.multiply(goodsOrServices.amountFact))?.roundValueOrThrow()
                goodsOrServices.discount = discount.roundValueOrThrow(newScale)
                // A null changeReasonId leaves the reason already stored on the row unchanged.
                changeReasonId?.run { goodsOrServices.changeReasonId = changeReasonId }
                eventServicesMaterialsDao.updateEventServicesMaterials(goodsOrServices)
            }

    /**
     * Builds sell positions for the order, opens a sell receipt in the external framework and
     * reacts to its result. The whole action is subscribed on the IO scheduler because runBlocking
     * blocks the thread it runs on.
     */
    fun printReceipt(orderId: UUID, context: Context): Completable =
        Completable.fromAction {
            val itemsPosition = runBlocking {
                // Both lookups are started before either is awaited. Goods come first in the union
                // and services after them, and union returns a set, which toList turns back into a
                // list.
                val goods = goodsUseCaseAsync(orderId)
                val service = servicesUseCaseAsync(orderId)
                goods.await().toListPositionAdd(false)
                    .union(
                        service.await().toListPositionAdd(true)
                    ).toList()
            }
            // The order id is attached to the receipt as extra data, so the receipt can be linked
            // back to this order.
            val extra = OrderUtils.orderIdToJson(orderId)
            val command = OpenSellReceiptCommand(itemsPosition, SetExtra(extra))
            // context must be an Activity, or the cast throws. On OK the payment screen opens. On
            // ERROR the message is logged and shown as a toast, and any other result type does
            // nothing.
            command.process(context as Activity) { result ->
                val res = result.result
                when (res.type) {
                    IntegrationManagerFuture.Result.Type.OK -> context.startActivity(NavigationApi.createIntentForSellReceiptPayment())
                    IntegrationManagerFuture.Result.Type.ERROR -> {
                        Timber.e("ChatMessage: ${res.error.message} Error code: ${res.error.code}")
                        val errorMessage = ("${context.getText(R.string.print_problem)}: ${res.error.message}")
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }.subscribeOn(Schedulers.io())

    /**
     * Starts the status change without waiting for it. A failure is logged with Timber.wtf, and
     * onComplete runs on the main thread after either success or failure, because the completion
     * handler may run on any thread.
     */
    fun setEventAsInWork(eventId: UUID, onComplete: () -> Unit = {}) {
        val input = SetEventStatusUseCaseLaunch.InputModel(eventId, SetEventStatusUseCaseLaunch.Status.IN_WORK)
        setEventStatusUseCaseLaunch(input).invokeOnCompletion {
            it?.run { Timber.wtf(this) }
            launch(Dispatchers.Main) {
                onComplete()
            }
        }
    }

    /**
     * Suspends, so the caller must supply a coroutine. The DAO call is not moved to another
     * dispatcher here.
     */
    suspend fun getClientDataByEventId(eventId: UUID): ClientData =
        clientDao.getClientDataByEventId(eventId)

    /**
     * Returns true when an installed activity can handle the receipt-payment intent, which is the
     * same intent printReceipt opens after a successful receipt.
     */
    fun isGarveraDevice(packageManager: PackageManager) =
        packageManager.resolveActivity(NavigationApi.createIntentForSellReceiptPayment(), PackageManager.MATCH_DEFAULT_ONLY) != null

    /**
     * Set only after both cash-register role lookups have finished. Until then, every call to
     * canMakeReceipt starts a new lookup.
     */
    private var isInitializeCashRegisterRoles = false

    /**
     * The two lookups run one after the other. Note that the callback receives canUseCashRegister
     * first and canMakeSellReturnReceipt second, which is the reverse of the order they are
     * fetched in.
     */
    fun canMakeReceipt(updateUI: (Boolean, Boolean) -> Unit) {
        if (!isInitializeCashRegisterRoles) {
            launch {
                canMakeSellReturnReceipt = getIsRoleEnableUseCaseAsync(Roles.MAKE_SELL_RETURN_RECEIPT).await()
                canUseCashRegister = getIsRoleEnableUseCaseAsync(Roles.FISCAL_REGISTER_ACCESS).await()
                updateUI(canUseCashRegister, canMakeSellReturnReceipt)
                // The flag is raised after updateUI, so calls that arrive while the first lookup
                // is still running launch lookups of their own.
                isInitializeCashRegisterRoles = true
            }
        } else updateUI(canUseCashRegister, canMakeSellReturnReceipt)
    }

    /**
     * This permission is not cached, so each call queries the role again.
     */
    fun isAdjustmentAllowed(updateUI: (Boolean) -> Unit) {
        launch {
            val isAdjustmentAllowed = getIsRoleEnableUseCaseAsync(Roles.MAKE_ORDER_CORRECTION).await()
            updateUI(isAdjustmentAllowed)
        }
    }

    /**
     * These lambdas read isGoods each time they are called, so the cache key follows the current
     * goods or services mode.
     */
    private val getEditRoleHashValue: () -> Int = {
        if (isGoods) EDIT_PRODUCT_HASH else EDIT_SERVICE_HASH
    }

    private val getRemoveRoleHashValue: () -> Int = {
        if (isGoods) REMOVE_PRODUCT_HASH else REMOVE_SERVICE_HASH
    }

    /**
     * A lookup happens if any of the three keys for the current mode is missing. For example,
     * after checking goods and then calling setIsGoods(false), the service edit and remove keys
     * are absent, so all three roles are fetched again, including the change-reason role that is
     * already cached.
     */
    fun canEditProductOrService(updateUI: (Boolean, Boolean, Boolean) -> Unit) {
        if (roles.indexOfKey(getEditRoleHashValue()) < 0 ||
            roles.indexOfKey(getRemoveRoleHashValue()) < 0 ||
            roles.indexOfKey(CHANGE_REASON_HASH) < 0
        ) {
            launch {
                val canEdit = getIsRoleEnableUseCaseAsync(if (isGoods) Roles.EDIT_PRODUCT_IN_ORDER else Roles.EDIT_SERVICE_IN_ORDER).await()
                val canRemove = getIsRoleEnableUseCaseAsync(if (isGoods) Roles.DELETE_PRODUCT_FROM_ORDER else Roles.DELETE_SERVICE_FROM_ORDER).await()
                val canSetReason = getIsRoleEnableUseCaseAsync(Roles.SET_COUNT_CHANGE_REASON).await()
                roles.put(getEditRoleHashValue(), canEdit)
                roles.put(getRemoveRoleHashValue(), canRemove)
                roles.put(CHANGE_REASON_HASH, canSetReason)
                updateUI(canEdit, canRemove, canSetReason)
            }
        } else updateUI(
            roles.get(getEditRoleHashValue()),
            roles.get(
                getRemoveRoleHashValue()
            ),
            roles.get(CHANGE_REASON_HASH)
        )
    }

    /**
     * With a null orderId the check covers every marking in the event. The query runs on IO and
     * the callbacks run on Main. An isScanned of null counts as not scanned, and an empty list
     * calls ifFalseBlock.
     */
    fun checkIfTheAreNotScannedItems(eventId: UUID, orderId: UUID?, ifTrueBlock: () -> Unit, ifFalseBlock: () -> Unit = {}) {
        launch(Dispatchers.Main) {
            val productMarking = withContext(Dispatchers.IO) {
                if (orderId == null) orderGetDao.getProductMarkingByEventId(eventId)
                else orderGetDao.getProductMarkingByEventIdAndOrderId(eventId, orderId)
            }
            if (productMarking.any { it.isScanned != true }) {
                ifTrueBlock.invoke()
            } else {
                ifFalseBlock.invoke()
            }
        }
    }

    /**
     * Cancels the children of job and leaves job itself active.
     */
    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancelChildren()
    }

    /**
     * The hash codes are computed once and used as Int keys in the roles SparseBooleanArray.
     */
    private companion object {

        val EDIT_PRODUCT_HASH = Roles.EDIT_PRODUCT_IN_ORDER.hashCode()
        val EDIT_SERVICE_HASH = Roles.EDIT_SERVICE_IN_ORDER.hashCode()

        val REMOVE_PRODUCT_HASH = Roles.DELETE_PRODUCT_FROM_ORDER.hashCode()
        val REMOVE_SERVICE_HASH = Roles.DELETE_SERVICE_FROM_ORDER.hashCode()

        val CHANGE_REASON_HASH = Roles.SET_COUNT_CHANGE_REASON.hashCode()

        /**
         * Each description becomes one PositionAdd with a fresh random UUID, its nomenclature id
         * as a string, its description, unit, price and amount. isService chooses whether the
         * builder marks the position as a service or as a normal item.
         */
        fun List<GoodsOrServicesDescription>.toListPositionAdd(isService: Boolean) =
            map {
                PositionAdd(
                    when (isService) {
                        true -> Position.Builder.newInstance(
                            UUID.randomUUID().toString(),
                            it.nomenclatureId.toString(),
                            it.description,
                            it.unitOfMeasure,
                            0,
                            it.price,
                            it.amount
                        )
                            .setTaxNumber(it.vat.toGarveraVat())
                            .toService()
                            .build()
                        else -> Position.Builder.newInstance(
                            UUID.randomUUID().toString(),
                            it.nomenclatureId.toString(),
                            it.description,
                            it.unitOfMeasure,
                            0,
                            it.price,
                            it.amount
                        ).setTaxNumber(it.vat.toGarveraVat())
                            .toNormal()
                            .build()
                    }
                )
            }

        /**
         * Converts a VAT value into the receipt framework's tax number. Any value without a branch
         * throws IllegalStateException, and inside printReceipt that error makes its Completable
         * fail.
         */
        fun VAT.toGarveraVat() =
            when (this) {
                VAT.TAX_NO -> TaxNumber.NO_VAT
                VAT.TAX_VAT_0 -> TaxNumber.VAT_0
                VAT.TAX_VAT_10 -> TaxNumber.VAT_10
                VAT.TAX_VAT_18 -> TaxNumber.VAT_18
                VAT.TAX_VAT_20 -> TaxNumber.VAT_18
                VAT.TAX_VAT_110 -> TaxNumber.VAT_10_110
                VAT.TAX_VAT_118 -> TaxNumber.VAT_18_118
                else -> error("Incorrect vat: $this")
            }
    }
}
