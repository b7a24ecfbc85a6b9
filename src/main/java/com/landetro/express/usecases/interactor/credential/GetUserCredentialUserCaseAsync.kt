/*
 * Fetches the user credential inside a suspend run by returning the result of the repository's
 * non-suspending getUserCredential(). The repository contract also requires an RxJava Single
 * variant.
 */
package com.landetro.express.usecases.interactor.credential

import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.usecases.UseCaseAsync

import io.reactivex.Single

class GetUserCredentialUserCaseAsync(
        private val userCredentialRepository: UserCredentialRepository
) : UseCaseAsync<UserCredential, Unit>() {
    interface UserCredentialRepository {
        fun getUserCredential(): UserCredential
        fun getUserCredentialSingle(): Single<UserCredential>
    }

    override suspend fun run(params: Unit): UserCredential =
            userCredentialRepository.getUserCredential()
}
