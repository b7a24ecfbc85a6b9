/*
 * Base for use cases whose suspending run is started on the Default dispatcher in GlobalScope,
 * returning a Deferred for the caller to await.
 */
package com.landetro.express.usecases

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

abstract class UseCaseAsync<Type, in Params> {

    protected abstract suspend fun run(params: Params): Type

    operator fun invoke(params: Params): Deferred<Type> =
        GlobalScope.async(context = Dispatchers.Default) { run(params) }

}
