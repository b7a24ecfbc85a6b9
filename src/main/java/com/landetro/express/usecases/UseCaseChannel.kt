/*
 * Base for use cases that turn an RxJava Flowable into a coroutine ReceiveChannel, subscribing on
 * the injected background scheduler. It is deprecated at error level, so any reference to this
 * class fails to compile.
 */
package com.landetro.express.usecases

import com.landetro.express.usecases.executor.ExecutionScheduler
import io.reactivex.Flowable
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.reactive.openSubscription

@Deprecated(
    message = "Transforming publisher to channel openSubscription() is deprecated in Kotlin 1.4, use asFlow() instead",
    level = DeprecationLevel.ERROR
)
abstract class UseCaseChannel<Type, in Params>(
    private val backgroundScheduler: ExecutionScheduler
) {

    protected abstract fun run(params: Params): Flowable<Type>

    operator fun invoke(params: Params, request: Int = 0): ReceiveChannel<Type> =
        run(params)
            .subscribeOn(backgroundScheduler.scheduler)
            .openSubscription(request)

}
