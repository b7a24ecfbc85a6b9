/*
 * Reads whether a successful authorization was recorded. The suspend run returns the repository's
 * Boolean unchanged, with no caching or checks of its own.
 */
package com.landetro.express.usecases.interactor.credential

import com.landetro.express.usecases.UseCaseAsync

class GetSuccessfulAuthorizationUseCaseAsync(
        private val userCredentialRepository: UserCredentialRepository
) : UseCaseAsync<Boolean, Unit>() {
    interface UserCredentialRepository {
        fun getSuccessfulAuthorization(): Boolean
    }

    override suspend fun run(params: Unit): Boolean =
            userCredentialRepository.getSuccessfulAuthorization()
}
