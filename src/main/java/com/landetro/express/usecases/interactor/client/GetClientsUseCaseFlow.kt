/*
 * Streams the client list of the signed-in user as a reactive chain: it reads the stored
 * credentials, resolves the user by user name, then switches to that user's clients Flowable.
 * Emissions come from the repository, and work runs on the given background scheduler.
 */
package com.landetro.express.usecases.interactor.client

import com.landetro.express.core.entities.client.ClientInformationShort
import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository

import io.reactivex.Flowable

import java.util.UUID

class GetClientsUseCaseFlow(
    backgroundExecutionScheduler: ExecutionScheduler,
    private val clientRepository: ClientRepository,
    private val userRepository: UserRepository,
    private val userCredentialRepository: UserCredentialRepository
) : UseCaseFlow<List<ClientInformationShort>, Unit>(backgroundExecutionScheduler) {

    override fun run(params: Unit): Flowable<List<ClientInformationShort>> {
        return userCredentialRepository.getUserCredentialSingle()
            .flatMap {
                // Empty credentials stop the chain here; RxJava turns the thrown exception into an
                // error signal for the subscriber instead of a crash.
                if (it.isEmpty) throw IllegalStateException("User Credentials is empty")
                userRepository.getUserByUserNameMaybe(it.userName)
            }.flatMapPublisher {
                // The id of the resolved user selects whose clients are streamed, so each list the
                // repository emits reaches the subscriber.
                clientRepository.getClientsFlowable(it.id)
            }
    }

    interface ClientRepository {
        fun getClientsFlowable(userId: UUID): Flowable<List<ClientInformationShort>>
    }
}
