/*
 * Adds order-list behaviour to an order view model: reactive order lines for one order of an
 * event, quantity edits saved through the DAO, sending an order's goods and services to an
 * external sell-receipt screen, and role checks for the UI. The list streams pair the DAO's rows
 * with the event description and copy the order's state, status and event status name onto each
 * row. Role answers come from suspend use cases launched in this model's own coroutine scope on
 * the main dispatcher, and some are cached in fields so later calls can answer at once. The
 * `isGoods` flag chooses the goods or the services role set, so it should be set before asking for
 * edit rights.
 */
package com.landetro.express.viewmodel.old

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.SparseBooleanArray
import android.widget.Toast
import androidx.annotation.UiThread
import com.landetro.express.R
import com.landetro.express.abstractions.utils.DeviceInformation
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
import com.landetro.express.database.model.OrderListItemModel
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseChannel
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import ru.garvera.framework.core.IntegrationManagerCallback
import ru.garvera.framework.core.IntegrationManagerFuture
import ru.garvera.framework.core.action.command.open_receipt_command.OpenSellReceiptCommand
import ru.garvera.framework.core.action.event.receipt.changes.position.PositionAdd
import ru.garvera.framework.core.action.event.receipt.changes.position.SetExtra
import ru.garvera.framework.navigation.NavigationApi
import ru.garvera.framework.receipt.Position
import ru.garvera.framework.receipt.TaxNumber
import timber.log.Timber

/**
 * Extends `OrderViewModel` and is also a `CoroutineScope`, so every `launch` here runs as a child
 * of `job` on `Dispatchers.Main`, and the callbacks passed to it run on the main thread.
 */
open class OrderListViewModel(
    protected val orderListDao: OrderListDao,
    orderDao: OrderDao,
    enumsDao: EnumsDao,
    userCredentialRepository: UserCredentialRepository,
    userDao: UserDao,
    eventServicesMaterialsDao: EventServicesMaterialsDao,
    deviceInfo: DeviceInformation,
    retrofit: Retrofit,
    receiptViewModel: ReceiptViewModel,
    internal val goodsUseCaseAsync: GetGoodsUseCaseAsync,
    internal val servicesUseCaseAsync: GetServicesUseCaseAsync,
    private val getEventDescriptionUseCaseChannel: GetEventDescriptionUseCaseChannel,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    private val setEventStatusUseCaseLaunch: SetEventStatusUseCaseLaunch
) : OrderViewModel(
    orderDao,
    enumsDao,
    userCredentialRepository,
    userDao,
    eventServicesMaterialsDao,
    deviceInfo,
    retrofit,
    receiptViewModel
),
    CoroutineScope {
    /**
     * Set only after both cash-register roles have been fetched once; until then `canMakeReceipt`
     * returns the defaults of true for neither and asks the use cases instead.
     */
    private var isInitializeCashRegisterRoles: Boolean = false
    /**
     * A getter, so each read builds a fresh context from `job` and the main dispatcher; `job` is
     * declared after it but is only read when the getter is called.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val job = Job()
    /**
     * Decides which role set (product or service) and which cache keys the edit and remove checks
     * use.
     */
    private var isGoods = true
    private var canMakeSellReturnReceipt = true
    private var canUseCashRegister = true
    /**
     * Caches role answers keyed by role hash codes; `indexOfKey` tells a missing entry apart from
     * a stored false.
     */
    @Suppress("UseSparseArrays")
    private val roles = SparseBooleanArray(4)

    fun setIsGoods(isGoods: Boolean) {
        this.isGoods = isGoods
    }

    /**
     * Rows from `getOrderListGoodsOrServices(eventId, false)` are combined with the event
     * description; nothing is emitted until both sources have emitted, and after that each new
     * emission from either one emits a new pair.
     */
    fun getOrderListGoods(eventId: UUID, orderId: UUID?):
            Flowable<Pair<EventDataInformation, List<OrderListItemModel>>> =
        Flowable.combineLatest(
            orderListDao.getOrderListGoodsOrServices(eventId, false)
                .map { list ->
                    list.filter {
                        // With a null `orderId` only rows whose own `orderId` is null pass.
                        it.orderId == orderId
                    }
                },
            getEventDescriptionUseCaseChannel(eventId).asPublisher(),
            BiFunction<List<OrderListItemModel>, EventDataInformation, Pair<EventDataInformation, List<OrderListItemModel>>> { t1, t2 ->
                with(t2.orders.filter {
                    // Narrows the event's orders to the requested one, and the returned
                    // `EventDataInformation` keeps only that order in `orders`.
                    it.orderId == orderId
                }) {
                    // If the order is not in the event, both values are null: the state falls back
                    // to the event's state and the rows get a null status.
                    val orderState = this.firstOrNull()?.orderState
                    val orderStatus = this.firstOrNull()?.orderStatus
                    val information = t2.copy(
                        orderState = orderState ?: t2.orderState,
                        orders = this
                    )
                    // The rows are changed in place and the same objects are returned, so earlier
                    // emitted lists see the new values as well.
                    Pair(information, t1.map {
                        it.eventStatus = information.eventDescription.statusName
                        it.orderState = orderState ?: information.orderState
                        it.orderStatus = orderStatus
                        it
                    })
                }
            }
        )


    /**
     * Works like `getOrderListGoods` step for step, but calls the DAO query with its default
     * second argument instead of false.
     */
    fun getOrderListServices(eventId: UUID, orderId: UUID?):
            Flowable<Pair<EventDataInformation, List<OrderListItemModel>>> =
        Flowable.combineLatest(
            orderListDao.getOrderListGoodsOrServices(eventId)
                .map { list ->
                    list.filter {
                        it.orderId == orderId
                    }
                },
            getEventDescriptionUseCaseChannel(eventId).asPublisher(),
            BiFunction<List<OrderListItemModel>, EventDataInformation, Pair<EventDataInformation, List<OrderListItemModel>>> { t1, t2 ->
                with(t2.orders.filter {
                    it.orderId == orderId
                }) {
                    val orderState = this.firstOrNull()?.orderState
                    val orderStatus = this.firstOrNull()?.orderStatus
                    val information = t2.copy(
                        orderState = orderState ?: t2.orderState,
                        orders = this
                    )
                    Pair(information, t1.map {
                        it.eventStatus = information.eventDescription.statusName
                        it.orderState = orderState ?: information.orderState
                        it.orderStatus = orderStatus
                        it
                    })
                }
            }
        )


    /**
     * Saves a new quantity and discount for one event line as a `Completable`; nothing is read or
     * written until it is subscribed to.
     */
    fun setAmountGoodsOrServices(
        id: UUID, amount: BigDecimal, orderId: UUID?, newScale: Int = 2,
        changeReasonId: UUID? = null, discount: BigDecimal
    ): Completable =
        Completable.fromAction {
            val eventServices = eventServicesMaterialsDao.getEventServiceOrMaterial(id)
                .apply {
                    // The fact amount is rounded to `newScale` first, so the sum below is worked
                    // out from the rounded value: for example 1.005 at scale 2 is rounded first
                    // and then multiplied by the price.
                    amountFact = amount.roundValueOrThrow(newScale)
                    // With no price the sum becomes null, and the sum uses `roundValueOrThrow`
                    // with its default scale, not `newScale`.
                    sumFact = price?.multiply(amountFact)?.roundValueOrThrow()
                    this.discount = discount.roundValueOrThrow(newScale)
                    // A null reason keeps the reason already stored on the line.
                    changeReasonId?.let {
                        this.changeReasonId = it
                    }
                }
            eventServicesMaterialsDao.updateEventServicesMaterials(eventServices)
        }

    /**
     * Builds receipt positions from the order's goods and services, then opens a sell receipt with
     * the order id attached as extra data; the work is subscribed on the IO scheduler.
     */
    fun printReceipt(orderId: UUID, context: Context): Completable = Completable
        .fromAction {
            // `runBlocking` holds the IO thread until both lists have arrived.
            runBlocking {
                // Both deferred results are obtained before either is awaited, so the goods and
                // services lookups can overlap.
                val goodsDeferred = goodsUseCaseAsync(orderId)
                val servicesDeferred = servicesUseCaseAsync(orderId)
                val goodsPositions = goodsDeferred.await().toListPositionAdd(isService = false)
                val servicesPositions = servicesDeferred.await().toListPositionAdd(isService = true)
                // `union` returns an ordered set, so goods stay ahead of services and positions
                // equal by `equals` collapse to one.
                goodsPositions.union(servicesPositions).toList()
            }.also {
                // The cast throws `ClassCastException` if `context` is not an `Activity`; the
                // command needs one to process.
                OpenSellReceiptCommand(
                    it,
                    OrderUtils.orderIdToJson(orderId)
                        .let { json -> SetExtra(json) }
                ).process(
                    context as Activity,
                    IntegrationManagerCallback { result ->
                        when (result.result.type) {
                            // On success the payment screen for the open sell receipt is started
                            // from the same context.
                            IntegrationManagerFuture.Result.Type.OK -> {
                                context.startActivity(NavigationApi.createIntentForSellReceiptPayment())
                            }
                            // Failures are logged and shown as a long toast with the error
                            // message; other result types are ignored.
                            IntegrationManagerFuture.Result.Type.ERROR -> {
                                Timber.e("Message: ${result.result.error.message} Error code: ${result.result.error.code}")
                                Toast.makeText(
                                    context,
                                    "${context.getText(R.string.print_problem)}: ${result.result.error.message}",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            else -> {
                            }
                        }
                    }
                )
            }
        }.subscribeOn(Schedulers.io())

    /**
     * True when some installed activity can handle the sell-receipt payment intent, which is the
     * intent `printReceipt` starts on success.
     */
    fun isGarveraDevice(packageManager: PackageManager): Boolean {
        return packageManager.resolveActivity(
            NavigationApi.createIntentForSellReceiptPayment(),
            PackageManager.MATCH_DEFAULT_ONLY
        ) != null
    }

    @UiThread
    fun canEditProductOrService(updateUI: (Boolean, Boolean, Boolean) -> Unit) {
        // Uses the cache only when all three answers for the current `isGoods` value are stored;
        // switching between goods and services reads different edit and remove keys, while the
        // change-reason key is shared.
        if (roles.indexOfKey(getEditRoleHashValue()) >= 0 &&
            roles.indexOfKey(getRemoveRoleHashValue()) >= 0 &&
            roles.indexOfKey(CHANGE_REASON_HASH) >= 0
        ) {
            updateUI(
                roles[getEditRoleHashValue()],
                roles[getRemoveRoleHashValue()],
                roles[CHANGE_REASON_HASH]
            )
        } else {
            // The three role checks run one after another on the main dispatcher, each awaited
            // before the next starts.
            launch {
                val role = if (isGoods) Roles.EDIT_PRODUCT_IN_ORDER else Roles.EDIT_SERVICE_IN_ORDER
                val canEditProduct = getIsRoleEnableUseCaseAsync(role).await()
                val removeRole = if (isGoods) Roles.DELETE_PRODUCT_FROM_ORDER else Roles.DELETE_SERVICE_FROM_ORDER
                val canRemoveProduct = getIsRoleEnableUseCaseAsync(removeRole).await()
                val canChangeReason = getIsRoleEnableUseCaseAsync(Roles.SET_COUNT_CHANGE_REASON).await()
                // Stores the answers under the keys for the `isGoods` value read when they are
                // stored, so they are found on the next call with the same flag.
                roles.put(getEditRoleHashValue(), canEditProduct)
                roles.put(getRemoveRoleHashValue(), canRemoveProduct)
                roles.put(CHANGE_REASON_HASH, canChangeReason)
                updateUI(canEditProduct, canRemoveProduct, canChangeReason)
            }
        }
    }

    /**
     * Picks the cache key that pairs with the remove role used in `canEditProductOrService`.
     */
    private fun getRemoveRoleHashValue(): Int = if (isGoods) REMOVE_PRODUCT_HASH else REMOVE_SERVICE_HASH

    private fun getEditRoleHashValue(): Int = if (isGoods) EDIT_PRODUCT_HASH else EDIT_SERVICE_HASH

    /**
     * Answers from the cached fields after the first complete fetch, otherwise fetches both roles
     * and then caches them.
     */
    @UiThread
    fun canMakeReceipt(updateUI: (canUseCashRegister: Boolean, canMakeSellReturnReceipt: Boolean) -> Unit) {
        if (isInitializeCashRegisterRoles) {
            updateUI(canUseCashRegister, canMakeSellReturnReceipt)
        } else {
            launch {
                canMakeSellReturnReceipt =
                    getIsRoleEnableUseCaseAsync(Roles.MAKE_SELL_RETURN_RECEIPT).await()
                canUseCashRegister =
                    getIsRoleEnableUseCaseAsync(Roles.FISCAL_REGISTER_ACCESS).await()
                updateUI(canUseCashRegister, canMakeSellReturnReceipt)
                // Set after `updateUI`, so if the callback throws the flag stays false and the
                // next call fetches again.
                isInitializeCashRegisterRoles = true
            }
        }
    }

    /**
     * Never cached: each call asks the use case again.
     */
    @UiThread
    fun isAdjustmentAllowed(updateUI: (Boolean) -> Unit) {
        launch {
            val canMakeOrderCorrection =
                getIsRoleEnableUseCaseAsync(Roles.MAKE_ORDER_CORRECTION).await()
            updateUI(canMakeOrderCorrection)
        }
    }

    /**
     * Starts the status change to in work and calls `onComplete` when the job ends either way; a
     * failure is only logged with `Timber.wtf`.
     */
    fun setEventAsInWork(eventId: UUID, @UiThread onComplete: () -> Unit = {}) {
        setEventStatusUseCaseLaunch(
            SetEventStatusUseCaseLaunch.InputModel(
                eventId,
                SetEventStatusUseCaseLaunch.Status.IN_WORK
            )
        ).invokeOnCompletion {
            if (it != null) {
                Timber.wtf(it)
            }
            // The completion handler can run on any thread, so `onComplete` is moved onto the main
            // dispatcher.
            launch(Dispatchers.Main) {
                onComplete()
            }
        }
    }

    /**
     * Cancels pending role checks and other coroutines started in this scope so their UI callbacks
     * do not run after the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // Only the children are cancelled; `job` itself stays active.
        coroutineContext.cancelChildren()
    }

    /**
     * Role hash codes used as `SparseBooleanArray` keys, plus mapping helpers for receipt
     * positions.
     */
    private companion object {
        val EDIT_PRODUCT_HASH = Roles.EDIT_PRODUCT_IN_ORDER.hashCode()
        val EDIT_SERVICE_HASH = Roles.EDIT_SERVICE_IN_ORDER.hashCode()
        val REMOVE_PRODUCT_HASH = Roles.DELETE_PRODUCT_FROM_ORDER.hashCode()
        val REMOVE_SERVICE_HASH = Roles.DELETE_SERVICE_FROM_ORDER.hashCode()
        val CHANGE_REASON_HASH = Roles.SET_COUNT_CHANGE_REASON.hashCode()

        /**
         * Each description becomes one `PositionAdd` with a new random UUID, the nomenclature id
         * as a string, description, unit, price and amount, and the tax number from
         * `toGarveraVat`.
         */
        fun List<GoodsOrServicesDescription>.toListPositionAdd(isService: Boolean): List<PositionAdd> {
            return map { goods ->
                Position.Builder.newInstance(
                    UUID.randomUUID().toString(),
                    goods.nomenclatureId.toString(),
                    goods.description, goods.unitOfMeasure,
                    0, goods.price, goods.amount
                ).setTaxNumber(goods.vat.toGarveraVat()).apply {
                    // Decides whether the built position is marked as a service or a normal item.
                    if (isService) {
                        toService()
                    } else {
                        toNormal()
                    }
                }.build().let {
                    PositionAdd(it)
                }
            }
        }

        /**
         * Maps the app's VAT values to the receipt library's tax numbers; any value not listed
         * throws `IllegalStateException`, which fails the `printReceipt` Completable.
         */
        fun VAT.toGarveraVat(): TaxNumber {
            return when (this) {
                VAT.TAX_NO -> TaxNumber.NO_VAT
                VAT.TAX_VAT_0 -> TaxNumber.VAT_0
                VAT.TAX_VAT_10 -> TaxNumber.VAT_10
                VAT.TAX_VAT_18 -> TaxNumber.VAT_18
                VAT.TAX_VAT_20 -> TaxNumber.VAT_18
                VAT.TAX_VAT_110 -> TaxNumber.VAT_10_110
                VAT.TAX_VAT_118 -> TaxNumber.VAT_18_118
                else -> throw IllegalStateException("Incorrect vat: $this")
            }
        }
    }
}
