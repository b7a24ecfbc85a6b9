/*
 * Base for use cases that turn an RxJava Flowable into a Kotlin Flow, with subscribeOn moving the
 * upstream subscription to the injected scheduler. Type is non-null because a Flowable cannot emit
 * null.
 */
package com.landetro.express.usecases

import com.landetro.express.usecases.executor.ExecutionScheduler
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

abstract class UseCaseFlow<Type : Any, in Params>(
    private val backgroundScheduler: ExecutionScheduler
) {

    protected abstract fun run(params: Params): Flowable<Type>

    operator fun invoke(params: Params): Flow<Type> =
        run(params)
            .subscribeOn(backgroundScheduler.getScheduler())
            .asFlow()

}
