/*
 * Streams the client list for the signed-in user: the stored credential is read once, its user
 * name is resolved to a user, and that user's id selects the client repository's flowable. Each
 * step needs the previous result, so the repositories are queried in that order.
 */
package com.landetro.express.usecases.interactor.client

import com.landetro.express.core.entities.catalog.User
import com.landetro.express.core.entities.client.ClientInformationShort
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.usecases.UseCaseChannel
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import io.reactivex.Flowable
import java.util.UUID

class GetClientsUseCaseChannel(
    backgroundExecutionScheduler: ExecutionScheduler,
    private val clientRepository: ClientRepository,
    private val userRepository: UserRepository,
    private val userCredentialRepository: UserCredentialRepository,
) : UseCaseChannel<List<ClientInformationShort>, Unit>(backgroundExecutionScheduler) {

    /**
     * Queried by user id, not by user name.
     */
    interface ClientRepository {
        fun getClientsFlowable(userId: UUID): Flowable<List<ClientInformationShort>>
    }

    override fun run(params: Unit): Flowable<List<ClientInformationShort>> {
        // An empty credential makes check throw inside the mapper, and RxJava delivers that as
        // onError, so neither later lookup runs.
        return userCredentialRepository.getUserCredentialSingle().flatMap { userCredential: UserCredential ->
            check(!userCredential.isEmpty()) { "User Credentials is empty" }

            userRepository.getUserByUserNameMaybe(userCredential.userName)

        }.flatMapPublisher { user: User ->
            return@flatMapPublisher clientRepository.getClientsFlowable(userId = user.id)
        }
    }
}
