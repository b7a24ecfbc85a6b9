/*
 * Exposes the user credential as a StateFlow taken from the repository. Unlike the other use cases
 * here, it has no base class and is called through invoke().
 */
package com.landetro.express.usecases.interactor.credential

import com.landetro.express.core.entities.user.UserCredential

import kotlinx.coroutines.flow.StateFlow

class GetUserCredentialUseCaseFlow(
        private val userCredentialRepository: UserCredentialRepository
) {
    interface UserCredentialRepository {
        fun getUserCredentialFlow(): StateFlow<UserCredential>
    }

    operator fun invoke() =
            userCredentialRepository.getUserCredentialFlow()
}
