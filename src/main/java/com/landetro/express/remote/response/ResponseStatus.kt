/*
 * Response statuses keyed by HTTP code.
 */
package com.landetro.express.remote.response

enum class ResponseStatus(val value: Int) {
    OK(200),
    NO_CONTENT(204),
    BAD_REQUEST(400),
    NOT_AUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    CONFLICT(409),
    GONE(410),
    UNEXPECTED(500),
    SERVICE_UNAVAILABLE(503);

    companion object {
        /**
         * Scans every entry for a matching code, so valueOf(404) gives NOT_FOUND, while an
         * unlisted code such as 302 throws NoSuchElementException.
         */
        fun valueOf(value: Int): ResponseStatus = ResponseStatus.values().first { it.value == value }
    }
}
