/*
 * Builds a property map into a single JSON object line by hand. It drops blank keys, writes each
 * value according to its type, turns control characters into spaces and ends the object with a
 * line separator.
 */
package com.landetro.express.remote.model

import java.util.regex.Pattern

data class ELKIndexData(
    val properties: Map<String, Any?>
) {
    override fun toString(): String {
        val sb = StringBuilder(128)
        sb.apply {
            append("{")
            var isFirst = true
            for ((key, value) in properties) {
                // Blank keys are skipped before the isFirst flag changes, so they leave no stray
                // comma.
                if (key.isBlank()) continue
                if (isFirst) {
                    append(makePropertyInQuotes(key))
                    isFirst = false
                } else {
                    append(',').append(makePropertyInQuotes(key))
                }
                // Numbers are written bare, while Booleans and other objects are quoted, so {n=2,
                // ok=true} becomes {"n":2,"ok":"true"}.
                when (value) {
                    null -> append(NULL_VALUE)
                    is String -> append(makeValueInQuotes(value.toString()))
                    is Number -> append(value)
                    is Boolean -> append(makeValueInQuotes(value.toString()))
                    else -> append(makeValueInQuotes(value.toString()))
                }
            }
            // Control characters would break the JSON line, so they become spaces
            val matcher = CONTROL_CHARACTER_PATTERN.matcher(this)
            while (matcher.find()) {
                replace(matcher.start(), matcher.end(), " ")
            }
            // This is appended after the scan, so the trailing line separator is not turned into a
            // space.
            append("}").appendln()
        }

        return sb.toString()
    }

    private companion object {
        @Deprecated("")
        const val NULL_VALUE = "null"

        @Deprecated("")
        val CONTROL_CHARACTER_PATTERN: Pattern = Pattern.compile("\\p{Cntrl}")
    }
}
