/*
 * Drives the orders screen and the user's delivery route. The search text and status filter live
 * in LiveData, and their combined, debounced changes trigger `updateEvents`. That call cancels any
 * earlier run, takes one snapshot of orders from the use case, filters it and posts the result to
 * `events`. Separately, the route methods open or close a route on a background dispatcher, start
 * or stop location tracking, and return fresh `RouteInformation` for the UI.
 */
package com.landetro.express.ui.orders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.landetro.express.base.BaseCoroutineViewModel
import com.landetro.express.core.entities.document.Route
import com.landetro.express.core.entities.document.RouteStatusHistory
import com.landetro.express.core.entities.enums.RouteStatusEnum
import com.landetro.express.core.entities.order.EventInformation
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.core.entities.route.RouteInformation
import com.landetro.express.core.entities.util.roundValue
import com.landetro.express.gps.LocationWork
import com.landetro.express.usecases.gateways.EnumRepository
import com.landetro.express.usecases.gateways.RouteRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import com.landetro.express.usecases.interactor.order.GetOrdersUseCaseFlow
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.usecases.interactor.route.CloseRouteUseCaseLaunch
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync
import com.landetro.express.utils.asFlow
import com.landetro.express.utils.default

import java.math.BigDecimal
import java.util.UUID

import kotlin.coroutines.resume

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.take

import org.joda.time.DateTime

import timber.log.Timber

@ExperimentalCoroutinesApi
class OrdersViewModel(
    internal val ordersUseCaseFlow: GetOrdersUseCaseFlow,
    private val getUserUseCase: GetCurrentAuthorizedUserUseCaseAsync,

    private val userRepository: UserRepository,
    private val userCredentialRepository: UserCredentialRepository,
    private val routeRepository: RouteRepository,
    private val enumRepository: EnumRepository,
    internal val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync
) : BaseCoroutineViewModel() {

    val canUseBarCode = MutableLiveData<Boolean>()
    val searchString = MutableLiveData<String>()
    val selectedFilter: MutableLiveData<EventStatusGroup> = MutableLiveData<EventStatusGroup>().default(EventStatusGroup.Scheduled)
    val events = MutableLiveData<List<OrdersItem>>()
    /**
     * Holds the newest filtering run so `updateEvents` can cancel it; this keeps a slow earlier
     * search from posting over the results of a newer one.
     */
    var job: Deferred<Unit>? = null

    init {
        this.viewModelScope.launch {
            selectedFilter.postValue(EventStatusGroup.Scheduled)
            try {
                // If the role check throws, the error is only logged and `canUseBarCode` is left
                // unset; the search flow below still starts.
                canUseBarCode.postValue(getIsRoleEnableUseCaseAsync(Roles.USE_BARCODE_READER).await())
            } catch (e: Exception) {
                Timber.e(e)
            }
            // `combine` waits for a value from each flow before its first emission.
            // `debounce(200)` collapses quick typing into one reload after 200 ms without changes.
            // `distinctUntilChanged` skips a reload when the text and filter pair is unchanged.
            searchString.asFlow()
                .combine(selectedFilter.asFlow()) { a, b -> a to b }
                .debounce(200)
                .distinctUntilChanged()
                .collect { updateEvents() }
        }
    }

    suspend fun updateEvents() {
        job?.cancel()
        // Reads the current LiveData values rather than the combined pair, and runs in the
        // ViewModel's own scope so the work can be cancelled on the next call.
        job = async(Dispatchers.Main) { updateEvents(searchString.value, selectedFilter.value) }
    }

    internal suspend fun updateEvents(searchString: String?, filter: EventStatusGroup?) {
        events.postValue(searchEvents(searchString, filter).toOrderItem())
    }

    // Takes the orders emitted by the use case and resumes with those matching the search text and filter
    internal suspend fun searchEvents(searchString: String?, filter: EventStatusGroup?): List<EventInformation> {
        // Suspends until the use case emits its first list; `take(1)` makes this a one-time
        // snapshot rather than a live subscription.
        return suspendCancellableCoroutine {
            val collector = async {
                ordersUseCaseFlow(Unit).take(1).collectLatest { items ->
                    val result = items.filter {
                        // An empty or null search keeps every order. Otherwise the text is matched
                        // case-insensitively against the number, address or description.
                        if (searchString.isNullOrEmpty()) {
                            true
                        } else {
                            it.number.contains(searchString, true)
                                    || it.address.contains(searchString, true)
                                    || it.description.contains(searchString, true)
                        }
                    }.filter {
                        // A missing total counts as zero and passes the check below, so only
                        // orders with a negative total are dropped; for example, -5 is removed
                        // while null is kept.
                        val total = it.total ?: BigDecimal.ZERO.roundValue()
                        ((filter?.contains(it.getEventStatus())) ?: true)
                                && total >= BigDecimal.ZERO.roundValue()
                    }
                    it.resume(result)
                }
            }
            // Cancelling the waiting caller also stops the collection, so a cancelled search
            // leaves no running collector behind.
            it.invokeOnCancellation { collector.cancel() }
        }
    }

    fun clearFilters() {
        // Only the search text is cleared; the selected filter stays. The change reaches the
        // combined flow and reloads the list.
        this.searchString.value = ""
    }

    fun getRouteInformation(updateUI: ((RouteInformation) -> Unit)) {
        // Failures are only logged, so `updateUI` is not called when the lookup throws.
        launch(Dispatchers.Main) {
            try {
                val information = getRouteInformation()
                // Tracking is restarted whenever an open route is found, so location work resumes
                // after the screen reloads.
                if (information.isRouteOpen) {
                    LocationWork.startLocationTrackingWork()
                }
                updateUI.invoke(information)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private suspend fun getRouteInformation() = withContext(Dispatchers.Default) {
        // The user is resolved through the stored credential's user name rather than the
        // authorized-user use case that `startRoute` calls.
        val userId = userRepository
            .getUserByUserName(userCredentialRepository.getUserCredential().userName).id
        val routeOpen = routeRepository.getOpenRouteOrNull(userId)
        RouteInformation(routeRepository.isRouteEnable(), routeRepository.isRoutePayBackMoneyEnable(),
            routeOpen != null, routeOpen?.startDateTime)
    }

    @Throws(NoSuchElementException::class)
    suspend fun startRoute() = withContext(Dispatchers.Default) {
        // If no route status is named OPEN, `first` throws `NoSuchElementException` before
        // anything is saved.
        val statusId = enumRepository.getAllRouteStatuses().first { it.name == RouteStatusEnum.OPEN }.id
        val userId = getUserUseCase(Unit).await().id
        // A null end time marks the route as open; its first status history entry shares the
        // route's start time.
        val route = Route(UUID.randomUUID(), userId, DateTime.now(), null)
        val routeStatusHistory = RouteStatusHistory(UUID.randomUUID(), route.id, statusId, route.startDateTime)
        routeRepository.saveRouteAndRouteHistory(route, routeStatusHistory)
        LocationWork.startLocationTrackingWork()

        getRouteInformation()
    }

    @Throws(Exception::class)
    suspend fun closeRoute() = withContext(Dispatchers.Default) {
        // `join` waits for the close use case to finish before tracking stops, and the returned
        // information then reflects the closed route.
        CloseRouteUseCaseLaunch(
            routeRepository = routeRepository,
            enumRepository = enumRepository,
            credentialRepository = userCredentialRepository,
            userRepository = userRepository
        ).invoke(null).join()
        LocationWork.stopRouteTracking()
        getRouteInformation()
    }
}
