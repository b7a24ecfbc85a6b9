package com.landetro.express.utils

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Suspend extension that suspends and waits on Retrofit response.
 *
 * To be used in coroutines in synchronous request or response mode.
 *
 * @throws NullPointerException if body is null.
 */
suspend fun <T> Call<T>.await() = suspendCancellableCoroutine<T> { continuation ->
    enqueue(object : Callback<T> {

        // A success with no body fails with NullPointerException; a non-2xx status fails with
        // HttpException carrying the response.
        override fun onResponse(call: Call<T>?, response: Response<T>) {
            continuation.resumeWith(runCatching {
                if (response.isSuccessful) {
                    response.body() ?: throw NullPointerException("Response body is null: $response")
                } else {
                    throw HttpException(response)
                }
            })
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // After cancellation the continuation is already resumed, so a failure from the
            // cancelled call is dropped.
            if (continuation.isCancelled) return
            continuation.resumeWithException(t)
        }
    })

    // Registered after enqueue, so cancelling the coroutine also cancels the in-flight request.
    registerOnCompletion(continuation)
}

/**
 * Extension that suspends and waits on Retrofit response and does not throw [HttpException].
 *
 * To be used in coroutines in synchronous request or response mode when only exceptions like
 * [java.net.UnknownHostException] need to be caught.
 */
suspend fun <T> Call<T>.awaitResponse() = suspendCancellableCoroutine<Response<T>> { continuation ->
    enqueue(object : Callback<T> {

        // Every HTTP status resumes normally; only transport errors throw.
        override fun onResponse(call: Call<T>?, response: Response<T>) {
            continuation.resume(response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (continuation.isCancelled) return
            continuation.resumeWithException(t)
        }
    })

    registerOnCompletion(continuation)
}

/**
 * Cancels the call when the continuation is cancelled.
 */
private fun Call<*>.registerOnCompletion(continuation: CancellableContinuation<*>) {
    // Errors from cancel are swallowed because the coroutine is already cancelled.
    continuation.invokeOnCancellation {
        try {
            cancel()
        } catch (_: Throwable) { // Ignored.
        }
    }
}
