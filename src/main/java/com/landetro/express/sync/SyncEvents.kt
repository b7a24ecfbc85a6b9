/*
 * Outcomes reported by synchronization: credential and solution errors, network and server
 * failures, progress, and success.
 */
package com.landetro.express.sync

enum class SyncEvents {
    INCORRECT_USERNAME_OR_PASSWORD,
    INCORRECT_SOLUTION_NAME,
    NETWORK_UNAVAILABLE,
    NETWORK_PROBLEM,
    UNEXPECTED_EXCEPTION,

    SYNC_IN_PROGRESS,
    SYNC_SUCCESS,

    NO_LICENSE_FOUND,
    SERVICE_UNAVAILABLE,
    INTERNAL_SERVER_ERROR,
    BAD_REQUEST,
}
