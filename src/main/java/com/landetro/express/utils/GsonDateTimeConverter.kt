/*
 * Gson adapter for Joda DateTime. Reading parses any non-null element's string with
 * DateTime.parse, and JSON null gives null. Writing emits date and time with no zone or
 * milliseconds. A value whose local year is 1 is written as START_OF_TIME instead, so year 1 never
 * reaches the output.
 */
package com.landetro.express.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class GsonDateTimeConverter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DateTime? = if (json != null && json !is JsonNull) DateTime.parse(json.asString) else null

    override fun serialize(
        src: DateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = if (src == null) {
        JsonNull.INSTANCE
    } else {
        // Year 1 is written as the earliest supported date
        with(src.toLocalDateTime()) {
            if (year == 1) {
                JsonPrimitive(START_OF_TIME.toString(JSON_FORMAT))
            } else {
                // The pattern has no offset, so the zone of src is dropped: 10:00 at +03:00 is
                // written as 10:00:00.
                JsonPrimitive(src.toString(JSON_FORMAT))
            }
        }
    }

    private companion object {

        private const val JSON_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

        /**
         * Replacement for year 1; printed in its own UTC zone it always becomes
         * 1753-01-01T00:00:00.
         */
        val START_OF_TIME = DateTime(1753, 1, 1, 0, 0, 0, DateTimeZone.UTC)
    }
}
