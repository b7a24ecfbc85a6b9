/*
 * Converts Joda DateTime to and from JSON strings for Gson. serialize prints the full ISO-8601
 * form with milliseconds and offset, and deserialize reads the string back with DateTime.parse. A
 * JSON null maps to null in both directions.
 */
package com.landetro.express.remote.implementation

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class GsonFullDateTimeConverter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DateTime? {
        return if (json == null || json is JsonNull) null else {
            // asString also accepts numeric primitives, but DateTime.parse then throws unless the
            // text is ISO-formatted.
            DateTime.parse(json.asString)
        }
    }

    override fun serialize(src: DateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val formatter = ISODateTimeFormat.dateTime()
        return if (src == null) JsonNull.INSTANCE else JsonPrimitive(formatter.print(src))
    }
}
