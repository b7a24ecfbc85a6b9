/*
 * Combines six credential use case contracts into one gateway. They cover reading, saving and
 * deleting user credentials, reading and setting the successful authorization state, and observing
 * credentials as a flow, so one store backs them all.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.usecases.interactor.credential.DeleteUserCredentialUseCaseLaunch
import com.landetro.express.usecases.interactor.credential.GetSuccessfulAuthorizationUseCaseAsync
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUseCaseFlow
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync
import com.landetro.express.usecases.interactor.credential.SaveUserCredentialUseCaseLaunch
import com.landetro.express.usecases.interactor.credential.SetSuccessfulAuthorizationUseCaseLaunch

interface UserCredentialRepository :
    GetUserCredentialUserCaseAsync.UserCredentialRepository,
    SaveUserCredentialUseCaseLaunch.UserCredentialRepository,
    DeleteUserCredentialUseCaseLaunch.UserCredentialRepository,
    GetSuccessfulAuthorizationUseCaseAsync.UserCredentialRepository,
    SetSuccessfulAuthorizationUseCaseLaunch.UserCredentialRepository,
    GetUserCredentialUseCaseFlow.UserCredentialRepository {
    /**
     * A plain non-suspending call, so it can be used outside a coroutine.
     */
    fun isLogged(): Boolean
}
