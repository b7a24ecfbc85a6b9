/*
 * Coroutine dispatcher that forwards each block to a dispatcher wrapped around its own bounded
 * thread pool. A counting factory names the pool's threads, and when all ten are busy the
 * rejection handler hands the block to Dispatchers.IO.
 */
package com.landetro.express.utils.dispatchers

import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.asExecutor

import timber.log.Timber

object RemoteLoggingDispatcher: CoroutineDispatcher() {

    private val threadFactory = object : ThreadFactory {
        private val threadCount = AtomicInteger(0)
        // The counter starts at zero and is incremented before use, so the first thread is named
        // RemoteLoggingDispatcher-worker-1.
        private fun getNextThreadName() = "RemoteLoggingDispatcher-worker-${threadCount.incrementAndGet()}"

        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable, getNextThreadName())
        }
    }

    /**
     * A rejected block is logged at debug level and then run on Dispatchers.IO.
     */
    private val rejectedExecutionHandler = RejectedExecutionHandler { runnable, _ ->
        Timber.d("RemoteLoggingDispatcher. $runnable is Rejected")
        Dispatchers.IO.asExecutor().execute(runnable)
    }

    /**
     * A SynchronousQueue holds no tasks, so each block goes straight to an idle thread or a new
     * one; with ten busy it is rejected. Threads above the single core thread stop after 60 idle
     * seconds.
     */
    private val threadPool: ThreadPoolExecutor = ThreadPoolExecutor(
        1,
        10,
        60L,
        TimeUnit.SECONDS,
        SynchronousQueue(),
        threadFactory,
        rejectedExecutionHandler
    )

    private val dispatcher = threadPool.asCoroutineDispatcher()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatcher.dispatch(context, block)
    }

    /**
     * Returns this same object, so it can be written as Dispatchers.RemoteLogging where the
     * extension is in scope.
     */
    val Dispatchers.RemoteLogging
        get() = RemoteLoggingDispatcher
}
