/*
 * Shared helpers that wrap a string in JSON quotes after escaping its backslashes and double
 * quotes.
 */
package com.landetro.express.remote.model

internal fun makeValueInQuotes(string: String) = "\"" + escapeJsonString(string) + "\""

internal fun makePropertyInQuotes(string: String) = "\"" + escapeJsonString(string) + "\":"

private fun escapeJsonString(string: String) =
    string.replace("\\", "\\\\").replace("\"", "\\\"")
