/*
 * Single-method source of an RxJava Scheduler; being a fun interface, a lambda can implement it.
 */
package com.landetro.express.usecases.executor

import io.reactivex.Scheduler

fun interface ExecutionScheduler {
    fun getScheduler(): Scheduler
}
