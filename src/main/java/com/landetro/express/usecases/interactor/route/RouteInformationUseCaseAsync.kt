/*
 * Builds the route summary for the signed-in courier. It holds whether a route counts as open, the
 * amount of the route's latest cash balance row, and the cash balance statuses that can be chosen,
 * which exclude MONEY_IN_TRANSIT. The lookups run in sequence through the credential, user, enum
 * and route repositories.
 */
package com.landetro.express.usecases.interactor.route

import com.landetro.express.core.entities.enums.CashBalanceStatusEnum
import com.landetro.express.core.entities.enums.CashBalanceStatuses
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.usecases.UseCaseAsync
import com.landetro.express.usecases.gateways.EnumRepository
import com.landetro.express.usecases.gateways.RouteRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository

import java.math.BigDecimal

import kotlin.Unit

class RouteInformationUseCaseAsync(
    private val routeRepository: RouteRepository,
    private val enumRepository: EnumRepository,
    private val credentialRepository: UserCredentialRepository,
    private val userRepository: UserRepository
) : UseCaseAsync<RouteInformationUseCaseAsync.RouteInformation, Unit>() {

    override suspend fun run(params: Unit): RouteInformation {
        val userName = credentialRepository.getUserCredential().userName
        val userId = userRepository.getUserByUserName(userName).id
        val cashBalanceStatuses = enumRepository.getAllCashBalanceStatuses()
            .filter { it.name != CashBalanceStatusEnum.MONEY_IN_TRANSIT }
        val openRoute = routeRepository.getOpenRouteOrNull(userId)

        // Both a missing open route and a route with no cash row give BigDecimal.ZERO, so cashSum
        // is never null.
        val cashSum = openRoute?.let {
            val lastCashBalanceHistoryRow = routeRepository.getLastCashBalanceHistoryRowOrNull(openRoute.id)
            lastCashBalanceHistoryRow?.let { lastCashBalanceHistoryRow.cashAmount } ?: BigDecimal.ZERO
        } ?: BigDecimal.ZERO

        return RouteInformation(
            isOpen = openRoute != null && cashSum.roundValueOrThrow() >= BigDecimal.ZERO.roundValueOrThrow(),
            cashSum = cashSum,
            cashBalanceStatuses = cashBalanceStatuses
        )
    }

    data class RouteInformation(
        val isOpen: Boolean,
        val cashSum: BigDecimal,
        val cashBalanceStatuses: List<CashBalanceStatuses>
    )
}
