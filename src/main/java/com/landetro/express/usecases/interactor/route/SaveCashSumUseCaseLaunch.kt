/*
 * Adds a cash amount to the signed-in courier's open route by appending a new MONEY_IN_TRANSIT
 * cash balance row. Its amount is the previous row's amount plus the given value. Earlier rows are
 * left unchanged and each call appends one row, so the latest row carries the running total. When
 * no route is open, nothing is saved.
 */
package com.landetro.express.usecases.interactor.route

import com.landetro.express.core.entities.document.CashBalanceStatusHistory
import com.landetro.express.core.entities.enums.CashBalanceStatusEnum
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.usecases.UseCaseLaunch
import com.landetro.express.usecases.gateways.EnumRepository
import com.landetro.express.usecases.gateways.RouteRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository

import org.joda.time.DateTime

import java.math.BigDecimal
import java.util.UUID

class SaveCashSumUseCaseLaunch(
    private val routeRepository: RouteRepository,
    private val enumRepository: EnumRepository,
    private val credentialRepository: UserCredentialRepository,
    private val userRepository: UserRepository
) : UseCaseLaunch<BigDecimal>() {

    override fun run(params: BigDecimal) {
        val userName = credentialRepository.getUserCredential().userName
        val courierId = userRepository.getUserByUserName(userName).id

        val openRoute = routeRepository.getOpenRouteOrNull(courierId)
        openRoute?.let {
            val cashBalanceStatusId = enumRepository.getAllCashBalanceStatuses()
                .first { it.name == CashBalanceStatusEnum.MONEY_IN_TRANSIT }.id

            val lastCashBalanceHistoryRow = routeRepository.getLastCashBalanceHistoryRowOrNull(openRoute.id)
            // For example, a last row of 120.50 plus params 30 gives 150.50. With no earlier row
            // the total is params alone, and a negative params lowers the total.
            val cashAmount = lastCashBalanceHistoryRow
                ?.let { lastCashBalanceHistoryRow.cashAmount.add(params) } ?: params

            val newCashBalanceHistoryRow = CashBalanceStatusHistory(
                id = UUID.randomUUID(),
                routeId = openRoute.id,
                status = cashBalanceStatusId,
                cashAmount = cashAmount.roundValueOrThrow(),
                dateTime = DateTime.now()
            )

            routeRepository.saveCashBalanceHistory(newCashBalanceHistoryRow)
        }
    }
}
