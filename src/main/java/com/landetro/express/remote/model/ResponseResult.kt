/*
 * Pairs a payload of any type with a status and optional error text.
 */
package com.landetro.express.remote.model

import com.landetro.express.remote.response.ResponseStatus

data class ResponseResult<T>(val data: T, val status: ResponseStatus, val error: String? = null)
