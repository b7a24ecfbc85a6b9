/*
 * Infix builder for an Entry, e.g. "a" toEntry 1.
 */
package com.landetro.express.logger.util

infix fun <K, V> K.toEntry(that: V): Entry<K, V> {
    return Entry(this, that)
}
