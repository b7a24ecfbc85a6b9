package com.landetro.express.logger

/**
 * Writes one log line per call at the named level: verbose, debug, info, warning, error, wtf.
 */
interface Logger {
	fun v(tag: String, message: String)
	fun v(tag: String, message: String, t: Throwable?)
	fun d(tag: String, message: String)
	fun d(tag: String, message: String, t: Throwable?)
	fun i(tag: String, message: String)
	fun i(tag: String, message: String, t: Throwable?)
	fun w(tag: String, message: String)
	fun w(tag: String, message: String, t: Throwable?)
	fun e(tag: String, message: String)
	fun e(tag: String, message: String, t: Throwable?)
	fun wtf(tag: String, message: String)
	fun wtf(tag: String, message: String, t: Throwable?)
}
