/*
 * Base for fire-and-forget use cases: invoke launches the non-suspending run on the Default
 * dispatcher in GlobalScope and returns its Job.
 */
package com.landetro.express.usecases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class UseCaseLaunch<in Params>() {

    protected abstract fun run(params: Params)

    operator fun invoke(params: Params): Job =
        GlobalScope.launch(context = Dispatchers.Default) { run(params) }

}
