/*
 * Gson adapter mapping UUID to and from its canonical string form; null and JSON null map to each
 * other in both directions.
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
import java.util.UUID

class GsonUUIDConverter : JsonSerializer<UUID>, JsonDeserializer<UUID> {

    override fun serialize(
        src: UUID?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = if (src == null) JsonNull.INSTANCE else JsonPrimitive(src.toString())

    /**
     * UUID.fromString throws IllegalArgumentException on malformed text, and that exception leaves
     * the Gson parse rather than becoming null.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UUID? = if (json != null && json !is JsonNull) UUID.fromString(json.asString) else null
}
