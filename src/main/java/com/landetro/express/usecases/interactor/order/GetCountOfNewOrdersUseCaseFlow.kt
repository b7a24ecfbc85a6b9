/*
 * Emits a live count of new orders for the currently signed-in user. It reads the stored
 * credential, looks up the user by that credential's user name, and then switches to the order
 * repository's count stream for that user's id. Each count the repository pushes is passed on
 * downstream.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import io.reactivex.Flowable
import java.util.UUID

class GetCountOfNewOrdersUseCaseFlow(
    backgroundScheduler: ExecutionScheduler,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val userCredentialRepository: UserCredentialRepository,
) : UseCaseFlow<Int, Unit>(backgroundScheduler) {

    override fun run(params: Unit): Flowable<Int> =
        userCredentialRepository
            .getUserCredentialSingle().flatMap { userCredential ->
                if (userCredential.isEmpty)
                    // error() throws IllegalStateException inside the operator, so RxJava ends the
                    // stream with an error instead of querying users.
                    error("User Credentials is empty")

                userRepository
                    .getUserByUserNameMaybe(userCredential.userName)
            }.flatMapPublisher { user ->
                orderRepository.getCountOfNewOrdersFlowable(user.id)
            }

    interface OrderRepository {
        fun getCountOfNewOrdersFlowable(userId: UUID) : Flowable<Int>
    }
}
