/*
 * Adds a by-name existence check to the current authorized user use case contract.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync

interface UserRepository : GetCurrentAuthorizedUserUseCaseAsync.UserRepository {

    fun isUserExists(userName: String): Boolean
}
