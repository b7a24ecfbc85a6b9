/*
 * Looks up the user record for the currently stored credential and returns it through the
 * UseCaseAsync base.
 */
package com.landetro.express.usecases.interactor.user

import com.landetro.express.core.entities.catalog.User
import com.landetro.express.usecases.UseCaseAsync
import com.landetro.express.usecases.gateways.UserCredentialRepository

import io.reactivex.Single

class GetCurrentAuthorizedUserUseCaseAsync(
    private val userRepository: UserRepository,
    private val userCredentialRepository: UserCredentialRepository
) : UseCaseAsync<User, Unit>() {

    /**
     * Both repository calls are plain blocking calls inside this suspend function: the credential
     * is read first, and its userName then drives getUserByUserName.
     */
    override suspend fun run(params: Unit) = userRepository.getUserByUserName(
        userCredentialRepository.getUserCredential().userName
    )

    interface UserRepository {

        fun getUserByUserNameMaybe(userName: String): Single<User>

        fun getUserByUserName(userName: String): User
    }
}
