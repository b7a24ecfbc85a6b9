/*
 * Closes the signed-in courier's open route and does nothing when none is open. The courier is
 * found through the user name in the stored credential. The route's end time is set, and a CLOSED
 * status history row is built. When a cash balance status is passed and the route already has a
 * cash row, a cash balance row with that status is built too. All of these go to the repository in
 * a single closeRoute call, and one shared closingTime stamps the end time and both new rows.
 */
package com.landetro.express.usecases.interactor.route

import com.landetro.express.core.entities.document.RouteStatusHistory
import com.landetro.express.core.entities.enums.CashBalanceStatusEnum
import com.landetro.express.core.entities.enums.RouteStatusEnum
import com.landetro.express.usecases.UseCaseLaunch
import com.landetro.express.usecases.gateways.EnumRepository
import com.landetro.express.usecases.gateways.RouteRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository

import org.joda.time.DateTime

import java.util.UUID

class CloseRouteUseCaseLaunch(
    private val routeRepository: RouteRepository,
    private val enumRepository: EnumRepository,
    private val credentialRepository: UserCredentialRepository,
    private val userRepository: UserRepository
) : UseCaseLaunch<CashBalanceStatusEnum?>() {

    override fun run(params: CashBalanceStatusEnum?) {
        val userName = credentialRepository.getUserCredential().userName
        val courierId = userRepository.getUserByUserName(userName).id
        val closingTime = DateTime.now()

        val openRoute = routeRepository.getOpenRouteOrNull(courierId)
        openRoute?.let {
            val route = openRoute.copy(endDateTime = closingTime)

            // first throws NoSuchElementException if the repository returns no status named
            // CLOSED.
            val routeClosedStatusId = enumRepository.getAllRouteStatuses()
                .first { it.name == RouteStatusEnum.CLOSED }.id
            val newRouteStatusHistoryRow = RouteStatusHistory(
                id = UUID.randomUUID(),
                routeId = route.id,
                status = routeClosedStatusId,
                dateTime = closingTime
            )

            // If params is null, or the route has no earlier cash row, this is null and closeRoute
            // receives null for the cash row.
            val newCashBalanceHistoryRow = params?.let {
                val newCashBalanceStatusId = enumRepository.getAllCashBalanceStatuses()
                    .first { it.name == params }.id

                val lastCashBalanceHistoryRow = routeRepository.getLastCashBalanceHistoryRowOrNull(route.id)
                lastCashBalanceHistoryRow?.let {
                    // The copy keeps the previous row's route and cash amount, so the closing row
                    // records the last saved total under the new status with a fresh id.
                    lastCashBalanceHistoryRow.copy(
                        id = UUID.randomUUID(),
                        status = newCashBalanceStatusId,
                        dateTime = closingTime
                    )
                }
            }

            routeRepository.closeRoute(route, newRouteStatusHistoryRow, newCashBalanceHistoryRow)
        }
    }
}
