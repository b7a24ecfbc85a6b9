/*
 * Returns extra key-value entries derived from one log call's arguments.
 */
package com.landetro.express.logger

interface Enrich {
	fun enrich(
			tag: String, message: String, throwable: Throwable?, logLevel: LogLevel
	): List<Map.Entry<String, Any?>>
}
