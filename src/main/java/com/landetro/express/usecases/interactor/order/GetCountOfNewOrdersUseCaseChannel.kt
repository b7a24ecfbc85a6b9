/*
 * Streams the count of new orders for the signed-in user, following the same chain as the client
 * channel: read the stored credential once, resolve its user name to a user, then subscribe to the
 * order repository's count flowable for that user's id.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.catalog.User
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.usecases.UseCaseChannel
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import io.reactivex.Flowable
import java.util.UUID

class GetCountOfNewOrdersUseCaseChannel(
    backgroundScheduler: ExecutionScheduler,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val userCredentialRepository: UserCredentialRepository,
) : UseCaseChannel<Int, Unit>(backgroundScheduler) {

    interface OrderRepository {
        fun getCountOfNewOrdersFlowable(userId: UUID): Flowable<Int>
    }

    override fun run(params: Unit): Flowable<Int> {
        // An empty credential fails the chain through check before any repository beyond the
        // credential store is queried.
        return userCredentialRepository.getUserCredentialSingle().flatMap { userCredential: UserCredential ->
            check(!userCredential.isEmpty()) { "User Credentials is empty" }

            userRepository.getUserByUserNameMaybe(userCredential.userName)

        }.flatMapPublisher { user: User ->
            return@flatMapPublisher orderRepository.getCountOfNewOrdersFlowable(userId = user.id)
        }
    }
}
