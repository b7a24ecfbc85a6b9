/*
 * Pairs the logger that records entries with the sender that pushes them.
 */
package com.landetro.express.logger

interface LoggerContext {
	val logger: Logger
	val logSender: SendLog
}
