/*
 * Runs coroutine blocks one at a time: each async job puts a token into a one-slot channel,
 * suspending while another job holds it, and takes the token back once its block finishes.
 */
package com.landetro.express.fiscal.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel

class Queue : Synchronize {
    private val channel = Channel<Boolean>(1)

    override fun <T> run(
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> T

    ): Deferred<T> = GlobalScope.async(context, start) {
        channel.send(true)

        try {
            block()
        } catch (e: Throwable) {
            // The slot is freed on failure too, or later jobs would stay suspended forever.
            channel.receive()
            throw e
        }.also {
            channel.receive()
        }
    }
}
