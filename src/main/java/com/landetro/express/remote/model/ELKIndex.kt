/*
 * Holds an entry's index name, type and id, with Gson names for reading and a hand-built JSON line
 * for writing. The id defaults to a fresh random UUID, so two instances created without an id
 * differ.
 */
package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ELKIndex(
    @SerializedName("_index")
    val index: String,
    @SerializedName("_type")
    val type: String,
    @SerializedName("_id")
    val id: String = UUID.randomUUID().toString()
) {
    override fun toString(): String {
        // 32 leaves room for the fixed JSON markup around the three values
        val sb = StringBuilder(
            index.length +
                type.length +
                id.length +
                32
        )
        // For index "logs", type "t" and id "x", this writes
        // {"index":{"_index":"logs","_type":"t","_id":"x"}} and then a line separator.
        sb.append("{\"index\":{")
            .append(makePropertyInQuotes("_index"))
            .append(makeValueInQuotes(index))
            .append(',')
            .append(makePropertyInQuotes("_type"))
            .append(makeValueInQuotes(type))
            .append(',')
            .append(makePropertyInQuotes("_id"))
            .append(makeValueInQuotes(id))
            .append("}}")
            .appendln()
        return sb.toString()
    }
}
