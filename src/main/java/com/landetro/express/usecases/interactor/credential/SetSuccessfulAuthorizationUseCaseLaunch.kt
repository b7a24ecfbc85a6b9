/*
 * Records whether authorization succeeded by handing the Boolean parameter unchanged to the
 * repository; true and false both pass through without checks.
 */
package com.landetro.express.usecases.interactor.credential

import com.landetro.express.usecases.UseCaseLaunch

class SetSuccessfulAuthorizationUseCaseLaunch(
        private val userCredentialRepository: UserCredentialRepository
): UseCaseLaunch<Boolean>() {
    interface UserCredentialRepository {
        fun setSuccessfulAuthorization(isAuthorized: Boolean)
    }

    override fun run(params: Boolean) {
        userCredentialRepository.setSuccessfulAuthorization(params)
    }
}
