/*
 * Supplies RxJava's shared io() scheduler, fetched once at construction and returned unchanged on
 * every call.
 */
package com.landetro.express.usecases.executor

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class IOExecutionScheduler : ExecutionScheduler {

    private val scheduler: Scheduler = Schedulers.io()

    override fun getScheduler(): Scheduler = scheduler
}
