package com.landetro.express.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.UiThread
import com.landetro.express.R
import com.landetro.express.abstractions.provider.ExternalDevicesProvider
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.business.models.OrdersHeaderItem
import com.landetro.express.business.models.OrdersItem
import com.landetro.express.business.models.OrdersPositionItem
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.catalog.User
import com.landetro.express.core.entities.order.EventInformation
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.listeners.permission.LocationMultiplePermissionListener
import com.landetro.express.model.filters.EventFilter
import com.landetro.express.model.filters.allEventStatuses
import com.landetro.express.model.filters.completedEventStatuses
import com.landetro.express.model.filters.defaultFilterList
import com.landetro.express.model.filters.plannedEventStatuses
import com.landetro.express.model.filters.rejectedEventStatuses
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import com.landetro.express.usecases.interactor.order.GetCountOfNewOrdersUseCaseChannel
import com.landetro.express.usecases.interactor.order.GetOrdersUseCaseChannel
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.usecases.interactor.route.RouteIsOpenUseCaseAsync
import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseChannel
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync
import com.landetro.express.utils.PermissionManager
import com.landetro.express.work.LocationWork
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.map
import org.joda.time.DateTime
import timber.log.Timber
import java.util.Collections
import java.util.UUID

class OrdersViewModel(
    backgroundScheduler: ExecutionScheduler,
    orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val userCredentialRepository: UserCredentialRepository,
    deviceInformation: DeviceInformation,
    externalDevicesProvider: ExternalDevicesProvider,
    context: Context,
    private val syncInfoUseCaseChannel: GetSyncInfoUseCaseChannel,
    private val countOfNewOrdersUseCaseChannel: GetCountOfNewOrdersUseCaseChannel,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    private val routeIsOpenUseCaseAsync: RouteIsOpenUseCaseAsync
) : ExternalDevicesBaseViewModel(externalDevicesProvider, context),
    CoroutineScope {

    /**
     * Evaluated on each launch, so the job declared below is already set; cancelling it in
     * onCleared stops every coroutine started from this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val job = Job()

    private val ordersUseCaseChannel by lazy {
        GetOrdersUseCaseChannel(backgroundScheduler, orderRepository, userRepository, userCredentialRepository)
    }

    private var ordersReceiveChannel: ReceiveChannel<List<EventInformation>>? = null

    /**
     * Cache of the latest order list; filter and search changes resend it, and barcode lookup
     * searches it.
     */
    private var orderPositionItemList =  Collections.synchronizedList(mutableListOf<EventInformation>())
    /**
     * Buffer of one: a send returns at once while the slot is free and suspends only when an
     * unconsumed list is already waiting.
     */
    private var filteredOrderChannel = Channel<List<EventInformation>>(1)

    private var syncInfoChannel: ReceiveChannel<DateTime>? = null

    private var countOfNewOrdersChannel: ReceiveChannel<Int>? = null

    private val getUserUseCase by lazy {
        GetCurrentAuthorizedUserUseCaseAsync(userRepository, userCredentialRepository)
    }

    private val validateBarcodeRegex by lazy {
        createValidateBarcodeRegex()
    }

    private val extractEventNumberRegex by lazy {
        createExtractEventNumberRegex()
    }

    private val permissionManager: PermissionManager by lazy {
        createPermissionManager(context)
    }

    // По умолчанию выбран тип 2 (запланированные события)
    private var filter = EventFilter(2, true)
    private val allEventStatusesList = allEventStatuses
    private val plannedEventStatusesList = plannedEventStatuses
    private val completedEventStatusesList = completedEventStatuses
    private val rejectedEventStatusList = rejectedEventStatuses
    private var searchString = ""

    private var filterChannel = Channel<List<EventFilter>>(1)

    private val lock = Object()

    private val isGarveraDevice = deviceInformation.isGarveraDevice()

    private val isAzurDevice = deviceInformation.isAzurDevice()

    fun isAzurDevice() = isAzurDevice

    fun isGarveraDevice() = isGarveraDevice

    fun isNotEmptySettings() = !isEmptySettings()

    /**
     * Метод создаёт список заказов user'у.
     * Получает данные из use case канала (заказы user'у) и отправляет их в filteredOrderChannel,
     * полученный результат трансформирует и формирует список заказов для представления.
     *
     * @param updateUI функция (доступна только по главному потоку)
     */
    @UiThread
    fun getUserOrders(
        updateUI: (orderItems: List<OrdersItem>) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        // Only one use case channel feeds the cache; the previous one is cancelled before a new
        // one is opened.
        this.ordersReceiveChannel?.cancel()
        this.ordersReceiveChannel = ordersUseCaseChannel.invoke(Unit)

        launch(Dispatchers.IO) {
            ordersReceiveChannel?.consumeEach { list ->
                sendDataToFilteredOrderChannel(list)
            }
        }

        // Each call cancels the old channel, which ends the previous consumer (its catch passes the
        // CancellationException to its onError), and a new one takes its place before subscribing,
        // so only the newest consumer receives the lists.
        filteredOrderChannel.cancel()
        filteredOrderChannel = Channel(1)

        launch(Dispatchers.Main) {
            try {
                // transformToOrderItems reads filter and searchString when each list arrives, so
                // resending the same cached list re-applies the current filter and search.
                filteredOrderChannel
                    .map { items -> transformToOrderItems(items) }
                    .consumeEach { value ->
                        updateUI(value)
                    }
            } catch (ex: Exception) {
                onError(ex)
            }
        }
    }

    /**
     * Запускает use case.
     * Получает данные о пользователе и передаёт полученное значение в функцию updateUI
     *
     * @param updateUI функция (доступна только по главному потоку)
     */
    @UiThread
    fun getCurrentUser(
        updateUI: (user: User) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        launch(Dispatchers.Main) {
            try {
                getUserUseCase.invoke(Unit).await().let {
                    updateUI(it)
                }
            } catch (e: Exception) {
                Timber.e(e)
                onError(e)
            }
        }
    }

    /**
     * Запускает канал use case.
     * Получает информацию о последней синхронизации и передаёт полученное значение в функцию updateIU
     *
     * @param updateIU функция (доступна только по главному потоку)
     */
    @UiThread
    fun getLastDateSyncInfo(
        updateIU: (dateTimeInfo: DateTime) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        // The new channel is created before the old one is cancelled, and only the newest is kept
        // for onCleared.
        val channel = syncInfoUseCaseChannel.invoke(Unit)

        syncInfoChannel?.cancel()

        syncInfoChannel = channel

        launch(Dispatchers.Main) {
            try {
                // Cancelling this channel, when a newer one replaces it or in onCleared, ends the
                // loop with a CancellationException, which the catch passes to onError.
                channel.consumeEach { value ->
                    updateIU(value)
                }
            } catch (ex: Exception) {
                onError(ex)
            }
        }

    }

    /**
     * Запускает канал use case.
     * Получает данные о кол-ве новых заказов и передаёт полученное значение в функцию updateIU
     *
     * @param updateIU функция (доступна только по главному потоку)
     */
    @UiThread
    fun getCountOfNewOrders(
        updateIU: (countOfNewOrders: Int) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        // Same replacement rule as getLastDateSyncInfo: only the newest channel is kept and
        // cancelled later.
        val channel = countOfNewOrdersUseCaseChannel.invoke(Unit)

        countOfNewOrdersChannel?.cancel()

        countOfNewOrdersChannel = channel

        launch(Dispatchers.Main) {
            try {
                channel.consumeEach { value ->
                    updateIU(value)
                }
            } catch (ex: Exception) {
                onError(ex)
            }
        }
    }

    /**
     * Возвращает список возможных фильтров, заполняет filterChannel данными по умолчанию
     *
     * @param updateUI функция (доступна только по главному потоку)
     */
    @UiThread
    fun getFilterList(updateUI: (filterList: List<EventFilter>) -> Unit) {
        // Both coroutines are queued on the main dispatcher in order; this one replaces
        // filterChannel and sends without suspending, so the consumer below subscribes to the new
        // channel.
        launch {
            sendDataToFilterChannel(defaultFilterList)
        }

        launch {
            filterChannel.consumeEach { value ->
                updateUI(value)
            }
        }
    }

    /**
     * Метод установки фильтра по Типу события
     * @param eventType
     */
    fun setSelectedEventFilter(eventType: Int) {
        launch(Dispatchers.Default) {
            // filter is written under the lock that setSearchString and clearFilters also hold.
            val changedFilterList = synchronized(lock) {
                filter = EventFilter(eventType, true)

                // copy gives new EventFilter objects, so defaultFilterList keeps its own selected
                // flags for clearFilters.
                defaultFilterList.map { eventFilter ->
                    eventFilter.copy(selected = (eventFilter.eventType == eventType))
                }
            }

            filterChannel.send(changedFilterList)
            // Resending the cache makes the order consumer rebuild the list with the new filter.
            filteredOrderChannel.send(orderPositionItemList)
        }
    }

    /**
     * Метод установки строки поиска
     * @param searchString
     */
    fun setSearchString(searchString: String?) {
        // Only a real change triggers a resend; null is stored as an empty string.
        val changedSearchString = synchronized(lock) {
            if (this.searchString.equals(searchString)) {
                return@synchronized false
            }
            this.searchString = searchString.orEmpty()
            return@synchronized true
        }
        if(changedSearchString) {
            launch(Dispatchers.Default) {
                filteredOrderChannel.send(orderPositionItemList)
            }
        }
    }

    /**
     * Метод, сбрасывающий все установленные фильтры
     */
    fun clearFilters() {
        synchronized(lock) {
            searchString = ""
            filter = EventFilter(2, true)
        }
        launch(Dispatchers.Default) {
            // send on a channel closed by onCleared would throw ClosedSendChannelException.
            if (!filterChannel.isClosedForSend) {
                filterChannel.send(defaultFilterList)
            }
        }
        launch(Dispatchers.Default) {
            if (!filteredOrderChannel.isClosedForSend) {
                filteredOrderChannel.send(orderPositionItemList)
            }
        }
    }

    fun isAzureDeviceSetAzurSettings() {
        // The settings are written only when the stored type differs, so repeated calls do no
        // extra write.
        if (isAzurDevice && externalDevicesProvider.getSettingsManager().getCashRegisterType() != CashRegisterType.AZUR) {
            externalDevicesProvider.getSettingsManager()
                .setCashRegisterType(CashRegisterType.AZUR)
                .writeSettings()
        }
    }

    /**
     * Метод проверяет можно ли работать с кассой
     * @param updateUI
     */
    @UiThread
    fun canWorkWithCashRegister(
        updateUI: (canWorkWithCashRegister: Boolean) -> Unit
    ) {
        launch(Dispatchers.Main) {
            try {
                getIsRoleEnableUseCaseAsync
                    .invoke(Roles.FISCAL_REGISTER_ACCESS)
                    .await().let {
                        updateUI(it)
                    }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Метод проверяет можно ли работать со сканером штрих-кодов
     * @param updateUI
     */
    @UiThread
    fun canUseBarcode(updateUI: (canUseBarcode: Boolean) -> Unit) {
        launch {
            try {
                getIsRoleEnableUseCaseAsync
                    .invoke(Roles.USE_BARCODE_READER)
                    .await()
                    .let {
                        updateUI(it)
                    }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Метод проверяет, открыт ли маршрут, и передаёт полученное значение в функцию updateUI
     *
     * @param updateUI функция (доступна только по главному потоку)
     */
    @UiThread
    fun routeIsOpen(updateUI: (routeIsOpen: Boolean) -> Unit) {
        launch(Dispatchers.Main) {
            routeIsOpenUseCaseAsync
                .invoke(Unit)
                .await()
                .let {
                    updateUI(it)
                }
        }
    }

    /**
     * Метод считывает штрих-код и из списка событий сверяет по номеру
     * @param barcodeData
     */
    fun getEventIdFromBarcodeEventNumber(barcodeData: String): BarcodeData {
        if (!validateBarcodeRegex.containsMatchIn(barcodeData)) {
            return BarcodeData(ValidationResult.INVALID_BARCODE_DATA, null)
        }

        // Built only if number extraction fails.
        val canNotExtractedNumberData by lazy {
            BarcodeData(ValidationResult.CAN_NOT_EXTRACT_EVENT_NUMBER, null)
        }

        // Only the first regex match is used as the event number.
        val eventNumber = extractEventNumberRegex.find(barcodeData)?.value ?: return canNotExtractedNumberData

        // Compared by exact equality with the cached events; before any orders arrive the cache is
        // empty and the result is EVENT_NOT_FOUND.
        val eventId = orderPositionItemList
            .firstOrNull { it.number == eventNumber }
            ?.orderId ?: return BarcodeData(ValidationResult.EVENT_NOT_FOUND, null)

        return BarcodeData(ValidationResult.EVENT_FOUND, eventId)
    }

    /**
     * Метод отмены регистрации устройства
     */
    fun unregisterDevice(onComplete: () -> Unit) {
        // onComplete is attached through invokeOnCompletion, so it also runs when the job fails or
        // is cancelled by onCleared.
        launch {
            unregisterDeviceSteps(this@OrdersViewModel)
        }.invokeOnCompletion { onComplete() }
    }

    /**
     * Преобразует список заказов (получено из репозитория) в список для отображения
     */
    private fun List<EventInformation>.toOrderItem(): List<OrdersItem> {
        // groupBy keeps keys in first-seen order. Example: A(day1), B(day2), C(day1) gives [header
        // day1, A, C, header day2, B].
        return this
            .filterBySelectedEventType()
            .filterBySearchString()
            .groupBy { x -> x.startDate }.let { x ->
                return@let x
                    .mapValues { y ->
                        y.value.map { el ->
                            OrdersPositionItem(el.orderId,
                                el.startDatePlan,
                                el.description,
                                el.address,
                                el.number,
                                el.statusName,
                                el.total,
                                el.typeDeparture
                            )
                        }
                    }
                    .flatMap { entry ->
                        val list = mutableListOf<OrdersItem>()
                        // Each group is emitted as one header followed by its positions.
                        list.add(OrdersHeaderItem(entry.key))
                        list.addAll(entry.value)
                        return@flatMap list
                    }
            }
    }

    /**
     * Метод установки итогового списка событий
     * Сохраняет полученный список событий
     * и помещает его в канал filteredOrderChannel
     */
    private suspend fun sendDataToFilteredOrderChannel(items: List<EventInformation>) {
      // The cache is replaced, not merged, so it always mirrors the most recent list from the use
      // case. A new list takes its place, so a cache already sent to the consumer is never changed
      // while it is read.
      if (items !== orderPositionItemList) {
          orderPositionItemList = Collections.synchronizedList(items.toMutableList())
      }

      // A closed channel would make send throw, so a fresh one is put in place first.
      if (filteredOrderChannel.isClosedForReceive || filteredOrderChannel.isClosedForSend) {
          filteredOrderChannel = Channel(1)
      }

      filteredOrderChannel.send(items)
    }

    /**
     * Пересоздаёт канал filterChannel и отправляет в него список фильтров
     */
    private suspend fun sendDataToFilterChannel(items: List<EventFilter>) {
        // Closing the old channel ends any consumeEach still reading it once its buffered item is
        // taken; an already closed one is cancelled instead.
        if (filterChannel.isClosedForSend || filterChannel.isClosedForReceive) {
            filterChannel.cancel()
            filterChannel = Channel(1)
        } else {
            filterChannel.close()
            filterChannel = Channel(1)
        }

        filterChannel.send(items)
    }

    /**
     * Метод трансформации
     * Трансформирует список событий в список элементов для отображения
     */
    private suspend fun transformToOrderItems(items: List<EventInformation>): List<OrdersItem> {
        return items.toOrderItem()
    }

    /**
     * Метод отфильтровывает список событий по заданным фильтрам (только по типу события)
     */
    private fun List<EventInformation>.filterBySelectedEventType(): Sequence<EventInformation> {
      // The sequence is lazy, so filter and searchString are read only when groupBy consumes it.
      return this.asSequence().filter {
        // 2 keeps planned, 3 completed, 4 rejected statuses; any other type keeps every status in
        // allEventStatuses.
        when(filter.eventType) {
          2 -> { plannedEventStatusesList.contains(it.eventStatus) }
          3 -> { completedEventStatusesList.contains(it.eventStatus) }
          4 -> { rejectedEventStatusList.contains(it.eventStatus) }
          else -> { allEventStatusesList.contains(it.eventStatus) }
        }
      }
    }

    /**
     * Метод отфильтровывает список событий по строке поиска (номер, адрес или описание)
     */
    private fun Sequence<EventInformation>.filterBySearchString(): Sequence<EventInformation> {
        // Case-insensitive substring match on number, address or description; an empty search
        // string keeps every event.
        return this
            .filter { order ->
                return@filter (searchString.isEmpty()
                        || order.number.contains(searchString, true)
                        || order.address.contains(searchString, true)
                        || order.description.contains(searchString, true))
            }
    }

    val locationPermissionRequested: Boolean
        get() = permissionManager.isRequestedLocationPermissions()

    fun requestLocationPermission(activity: Activity, view: View) {
        val snackBarOnAnyDeniedPermissionsListener = SnackbarOnAnyDeniedMultiplePermissionsListener
            .Builder
            .with(view, R.string.track_location_not_available)
            .withOpenSettingsButton(R.string.settings)
            .build()

        val locationMultiplePermissionListener = LocationMultiplePermissionListener(permissionManager)

        // The snackbar listener reacts to any denial, and the location listener passes the result
        // to permissionManager.
        val listeners = CompositeMultiplePermissionsListener(
            snackBarOnAnyDeniedPermissionsListener,
            locationMultiplePermissionListener
        )

        Dexter.withActivity(activity)
            .withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(listeners)
            .check()
    }


    fun checkLocationTracking() {
        // Starts both the periodic location work and the tracking work; clear stops tracking and
        // drops the permission state.
        LocationWork.startPeriodicLocationWork()
        LocationWork.startLocationTrackingWork()
    }

    fun clear() {
        permissionManager.drop()
        LocationWork.stopLocationTracking()
    }

    data class BarcodeData(val validationResult: ValidationResult, val eventId: UUID?)

    enum class ValidationResult {
        INVALID_BARCODE_DATA,
        CAN_NOT_EXTRACT_EVENT_NUMBER,
        EVENT_NOT_FOUND,
        EVENT_FOUND
    }

    override fun onCleared() {
        super.onCleared()

        Timber.d("Start cancel channel subscribes")
        // Upstream use case channels are cancelled first so no producer sends into the local
        // channels while they are being closed.
        ordersReceiveChannel?.cancel()
        syncInfoChannel?.cancel()
        countOfNewOrdersChannel?.cancel()
        Timber.d("Finish cancel channel subscribes")

        filteredOrderChannel.close()
        filterChannel.close()

        // Cancelled last; after this, launch on this scope starts nothing.
        job.cancel()
    }
}
