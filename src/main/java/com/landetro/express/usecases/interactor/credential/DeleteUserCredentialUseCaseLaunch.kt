/*
 * Deletes the stored user credential by handing the call straight to the repository it is given;
 * the Unit parameter carries no data.
 */
package com.landetro.express.usecases.interactor.credential

import com.landetro.express.usecases.UseCaseLaunch

class DeleteUserCredentialUseCaseLaunch(
        private val userCredentialRepository: UserCredentialRepository
): UseCaseLaunch<Unit>() {
    interface UserCredentialRepository {
        fun deleteUserCredential()
    }

    override fun run(params: Unit) {
        userCredentialRepository.deleteUserCredential()
    }
}
