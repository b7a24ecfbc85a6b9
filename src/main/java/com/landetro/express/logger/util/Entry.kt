/*
 * A plain data class implementing Map.Entry with a fixed key and value.
 */
package com.landetro.express.logger.util

data class Entry<K, V>(
    override val key: K,
    override val value: V
) : Map.Entry<K, V>
