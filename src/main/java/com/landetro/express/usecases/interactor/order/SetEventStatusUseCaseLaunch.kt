/*
 * Moves one event (order) to a requested status for the signed-in user and saves it together with
 * a history entry. run resolves the user from stored credentials, fills a shared name-to-id status
 * cache, and loads the event. It stops early when the event already has the target status.
 * Otherwise each branch copies the event with new dates and coordinates and hands it to saveEvent.
 * The IN_WORK branch can also open a new route and recompute planned material amounts from scanned
 * product markings.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.document.Event
import com.landetro.express.core.entities.document.EventHistory
import com.landetro.express.core.entities.document.Route
import com.landetro.express.core.entities.document.RouteStatusHistory
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.core.entities.enums.RouteStatusEnum
import com.landetro.express.core.entities.util.roundValue
import com.landetro.express.usecases.UseCaseLaunch
import com.landetro.express.usecases.gateways.EnumRepository
import com.landetro.express.usecases.gateways.NomenclatureRepository
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.gateways.RouteRepository
import com.landetro.express.usecases.gateways.SettingsRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository

import java.math.BigDecimal
import java.util.UUID

import org.joda.time.DateTime

@Suppress("DEPRECATION")
class SetEventStatusUseCaseLaunch(
    private val orderRepository: OrderRepository,
    private val enumRepository: EnumRepository,
    private val credentialRepository: UserCredentialRepository,
    private val userRepository: UserRepository,
    private val nomenclatureRepository: NomenclatureRepository,
    private val routeRepository: RouteRepository,
    private val settingsRepository: SettingsRepository
) : UseCaseLaunch<SetEventStatusUseCaseLaunch.InputModel>() {

    override fun run(params: InputModel) {

        val userName = credentialRepository.getUserCredential().userName
        val user = userRepository.getUserByUserName(userName)
        // Must run before any getStatusId call, so that most status lookups are answered from the
        // cache rather than the repository.
        initStatuses()
        val order = orderRepository.getEventById(params.eventId)

        when (params.eventStatus) {
            Status.ACCEPTED -> {
                val statusId = getStatusId(EventStatus.ACCEPTED.statusName)

                // Repeating a transition is a no-op: nothing is saved and no history entry is
                // written. The same check guards every branch.
                if (order.status == statusId) return

                saveEvent(
                    event = order.copy(status = statusId),
                    userId = user.id,
                    statusId = statusId
                )
            }
            Status.CANCEL -> {
                val statusId = getStatusId(EventStatus.CANCEL.statusName)

                if (order.status == statusId) return

                // The same timestamp serves as the end date and, for an event that was never
                // started, also as the start date.
                val currentDate = DateTime.now()

                saveEvent(
                    event = order.copy(
                        actualStartDate = order.actualStartDate ?: currentDate,
                        actualEndDate = currentDate,
                        status = statusId,
                        longitudeEnd = params.longitude,
                        latitudeEnd = params.latitude
                    ),
                    userId = user.id,
                    statusId = statusId
                )
            }
            Status.IN_WORK -> {
                val statusId = getStatusId(EventStatus.IN_WORK.statusName)

                if (order.status == statusId) return
                // Routes are only touched when this mobile setting is on; otherwise inputRoute and
                // inputRouteHistory stay null and saveEvent receives no route.
                val isRoutesEnable =
                    settingsRepository.getSettingLogicValue(MobileSettings.IS_ROUTE_ENABLE)
                var inputRoute: Route? = null
                var inputRouteHistory: RouteStatusHistory? = null

                // Open a new route when routes are enabled and none is open yet
                if (isRoutesEnable && routeRepository.getOpenRouteOrNull(user.id) == null) {
                    // first throws NoSuchElementException if the repository returns no status
                    // named OPEN.
                    val routeOpenStatus =
                        enumRepository.getAllRouteStatuses().first { it.name == RouteStatusEnum.OPEN }
                    inputRoute = Route(
                        id = UUID.randomUUID(),
                        userId = user.id,
                        startDateTime = DateTime.now(),
                        endDateTime = null
                    )

                    // The opening history entry reuses the route's start time, so both records
                    // carry the same instant.
                    inputRouteHistory = RouteStatusHistory(
                        id = UUID.randomUUID(),
                        routeId = inputRoute.id,
                        status = routeOpenStatus.id,
                        dateTime = inputRoute.startDateTime
                    )
                }

                // An event coming back from ON_REFUND keeps its material amounts; only other
                // previous statuses trigger the recalculation below.
                val isRefund = order.status == getStatusId(EventStatus.ON_REFUND.statusName)

                if (!isRefund) {
                    val updateMaterials = nomenclatureRepository
                        .getEventServicesMaterials(params.eventId)
                    val productMarking = orderRepository
                        .getProductMarkingByEventId(params.eventId)
                        .groupBy { it.servicesMaterialsId }

                    // Marked items take their planned amount from the scanned markings
                    nomenclatureRepository.saveRIMS(
                        updateMaterials.map { material ->
                            val markingCount = (productMarking[material.id]?.size ?: 0)
                            // A material counts as marked if its flag is set or at least one
                            // marking references it, even when the flag is false or null.
                            val isMarked =
                                if (material.rimIsMarked == true || markingCount > 0) true else false
                            val countScanned = (productMarking[material.id]?.filter {
                                it.isScanned ?: false
                            }?.size ?: 0)
                            // Example: three markings with two scanned and price 10.50 give
                            // amountPlan 2.00 and sumPlan 21.00; unmarked materials keep their
                            // stored plan values.
                            val amountPlan =
                                if (isMarked) BigDecimal.valueOf(countScanned.toLong())
                                    .roundValue(2) else material.amountPlan
                            // A null price yields a null sumPlan. The non-null assertion holds
                            // because amountPlan is always built from countScanned in this branch.
                            val sumPlan =
                                if (isMarked) material.price?.multiply(amountPlan!!)
                                    ?.roundValue(2) else material.sumPlan
                            material.copy(sumPlan = sumPlan, amountPlan = amountPlan)
                        })
                }
                // actualStartDate is reset to now on every entry into IN_WORK, including a return
                // from refund.
                saveEvent(
                    event = order.copy(
                        status = statusId,
                        longitudeStart = params.longitude,
                        latitudeStart = params.latitude,
                        actualStartDate = DateTime.now()
                    ),
                    userId = user.id,
                    statusId = statusId,
                    route = inputRoute,
                    routeHistory = inputRouteHistory
                )
            }
            Status.DONE -> {
                val statusId = getStatusId(EventStatus.DONE.statusName)

                if (order.status == statusId) return

                val currentDate = DateTime.now()

                // Unlike CANCEL, DONE leaves actualStartDate as it is, so it may stay null.
                saveEvent(
                    event = order.copy(
                        actualEndDate = currentDate,
                        status = statusId,
                        longitudeEnd = params.longitude,
                        latitudeEnd = params.latitude
                    ),
                    userId = user.id,
                    statusId = statusId
                )
            }
        }
    }

    /**
     * Builds one EventHistory that records the same user as both userMa and author. It then passes
     * the event, that history and the optional route records to the repository in a single
     * saveEvent call.
     */
    private fun saveEvent(
        event: Event,
        userId: UUID,
        statusId: UUID,
        route: Route? = null,
        routeHistory: RouteStatusHistory? = null
    ) {
        val history = EventHistory(
            status = statusId,
            event = event.id,
            userMa = userId,
            author = userId
        )
        orderRepository.saveEvent(event, history, route, routeHistory)
    }

    /**
     * Looks in the cache first; on a miss it asks the repository by name and stores the returned
     * id, so each name is fetched from the repository at most once per process.
     */
    private fun getStatusId(statusName: String): UUID {
        return statusCache[statusName]
            ?: enumRepository.getStatusByName(statusName).apply {
                statusCache[statusName] = id
            }.id
    }

    /**
     * Fills the cache only while it is empty. A status with a null name throws, but entries added
     * before it remain, so a later call sees a non-empty cache and skips loading.
     */
    private fun initStatuses() {
        if (statusCache.isNotEmpty()) return

        enumRepository.getEventStatuses().forEach { status ->
            statusCache[status.name
                ?: throw IllegalArgumentException(
                    "Event status name is null or empty " +
                            "StatusId: ${status.id}"
                )] = status.id
        }
    }

    /**
     * Coordinates are optional, but each branch that sets them copies them as given, so a null
     * here overwrites the stored value with null.
     */
    data class InputModel(
        val eventId: UUID,
        val eventStatus: Status,
        val latitude: BigDecimal? = null,
        val longitude: BigDecimal? = null
    )

    /**
     * The cache lives in the companion object, so every instance in the process shares one
     * HashMap, created with initial capacity 15.
     */
    private companion object {
        @Deprecated("")
        val statusCache = HashMap<String, UUID>(15)
    }

    /**
     * Each value is translated in run to the EventStatus of the same name; ON_REFUND has no entry
     * here and is only compared against.
     */
    enum class Status {
        ACCEPTED, CANCEL, IN_WORK, DONE
    }
}
