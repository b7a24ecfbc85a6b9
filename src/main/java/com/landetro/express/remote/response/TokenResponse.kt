/*
 * Pairs a response status with a token that may be null.
 */
package com.landetro.express.remote.response

import com.landetro.express.remote.model.Token

class TokenResponse(val status: ResponseStatus, val token: Token?)
