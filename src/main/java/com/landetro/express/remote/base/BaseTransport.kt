/*
 * Runs a Retrofit call and packs the body and a status mapped from the HTTP code into a
 * ResponseResult. For unsuccessful responses, the caller's getError callback supplies an error
 * text, which safeApiCall logs as SEVERE before returning it.
 */
package com.landetro.express.remote.base

import com.landetro.express.remote.model.ResponseResult
import com.landetro.express.remote.response.ResponseStatus

import java.util.logging.Level
import java.util.logging.Logger

import retrofit2.Response

open class BaseTransport {
    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>, getError: suspend (Response<T>) -> String): ResponseResult<T?> {
        val result = safeApiResult(call, getError)

        result.error?.let {
            Logger.getGlobal().log(Level.SEVERE, it)
        }

        return result
    }

    private suspend fun <T : Any> safeApiResult(call: suspend () -> Response<T>, getError: suspend (Response<T>) -> String): ResponseResult<T?> {
        // Exceptions thrown by call are not caught here and reach the caller of safeApiCall.
        val response = call.invoke()
        // Successful responses skip getError entirely.
        if (response.isSuccessful) return ResponseResult(response.body(), ResponseStatus.valueOf(response.code()))

        val error = getError(response)
        return ResponseResult(response.body(), ResponseStatus.valueOf(response.code()), error)
    }
}
