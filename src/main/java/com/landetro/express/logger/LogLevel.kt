/*
 * Log severities, each paired with the lowercase name kept in logTypeName.
 */
package com.landetro.express.logger

enum class LogLevel(val logTypeName: String) {
	VERBOSE("verbose"),
	DEBUG("debug"),
	INFO("info"),
	WARNING("warning"),
	EXCEPTION("exception"),
	WTF("wtf")
}
