/*
 * Pushes logs either blocking or as a coroutine Deferred, each reporting a Boolean.
 */
package com.landetro.express.logger

import kotlinx.coroutines.Deferred

interface SendLog {
	fun pushLogs(): Boolean
	fun pushLogsAsync(): Deferred<Boolean>
}
