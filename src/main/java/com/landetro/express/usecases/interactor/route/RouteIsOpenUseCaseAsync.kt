/*
 * Reports whether the signed-in courier, found by the user name in the stored credential, has an
 * open route.
 */
package com.landetro.express.usecases.interactor.route

import com.landetro.express.usecases.UseCaseAsync
import com.landetro.express.usecases.gateways.RouteRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository

import kotlin.Unit

class RouteIsOpenUseCaseAsync(
    private val routeRepository: RouteRepository,
    private val credentialRepository: UserCredentialRepository,
    private val userRepository: UserRepository
) : UseCaseAsync<Boolean, Unit>() {

    override suspend fun run(params: Unit): Boolean {
        val userName = credentialRepository.getUserCredential().userName
        val userId = userRepository.getUserByUserName(userName).id

        // Any non-null route gives true, with no check of its cash balance, unlike the isOpen flag
        // in the route summary.
        return routeRepository.getOpenRouteOrNull(userId) != null
    }
}
