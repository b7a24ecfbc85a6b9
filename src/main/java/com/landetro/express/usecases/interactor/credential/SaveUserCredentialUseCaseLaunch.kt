/*
 * Saves a user credential through the repository after rejecting empty ones.
 */
package com.landetro.express.usecases.interactor.credential

import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.usecases.UseCaseLaunch

import javax.security.auth.login.CredentialNotFoundException

class SaveUserCredentialUseCaseLaunch(
        private val userCredentialRepository: UserCredentialRepository
): UseCaseLaunch<UserCredential>() {
    interface UserCredentialRepository {
        fun saveUserCredentials(userCredential: UserCredential)
    }

    override fun run(params: UserCredential) {
        // An empty credential, as its isEmpty property reports it, ends the save with
        // CredentialNotFoundException before the repository is reached, so nothing is stored for
        // it.
        if (params.isEmpty)
            throw CredentialNotFoundException("User credential is empty")

        userCredentialRepository.saveUserCredentials(params)
    }
}
