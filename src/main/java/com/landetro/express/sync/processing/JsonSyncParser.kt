/*
 * Streams a sync response body as JSON and hands out one changed entity at a time, so the whole
 * document is never loaded at once. Every method shares the single JsonReader, and currentPosition
 * and arrayState record where that reader stands. Reading syncTimestampTo or calling getNextObject
 * for the first time walks the top-level object up to "ChangedEntities" and passes
 * "DeletedEntities" to the delete listener on the way. Each later getNextObject returns a
 * (Tablename, Fields) pair until the array ends. complete skips whatever input is left, and close
 * also releases the reader and the body.
 */
package com.landetro.express.sync.processing

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.landetro.express.abstractions.SyncJsonParser
import com.landetro.express.sync.processing.models.DeletedEntity
import java.io.InputStreamReader
import okhttp3.ResponseBody

internal class JsonSyncParser(private val responseBody: ResponseBody?, private val gson: Gson) :
    SyncJsonParser<Pair<String, JsonObject>> {

    private var syncObjectIsOpen: Boolean = false

    /**
     * A null body becomes an empty stream, so the reader always has a source; the first structural
     * check then fails on missing input.
     */
    private val jReader =
        JsonReader(InputStreamReader(responseBody?.byteStream() ?: "".byteInputStream()))

    private var onDeleteListener: (List<DeletedEntity>) -> Unit = { }

    /**
     * Stays -1 if no "TimestampTo" member comes before "ChangedEntities".
     */
    private var timestamp: Long = -1

    private var currentPosition = Position.CREATED

    private var arrayState = ArrayState.IS_NOT_OPEN

    override val syncTimestampTo: Long
        get() {
            // The first access walks the header, so the timestamp is known only after that walk;
            // later accesses return the stored value.
            return when (currentPosition) {
                Position.CREATED -> {
                    readToEntitiesArray()
                    timestamp
                }
                else -> timestamp
            }
        }

    override fun getNextObject(): Pair<String, JsonObject>? {
        if (currentPosition == Position.CREATED) {
            readToEntitiesArray()
        }
        return readObjectFromArray()
    }

    /**
     * Does nothing unless the top-level object was opened. If the array was begun, its remaining
     * entities are skipped and it is closed. Otherwise the outer loop skips the untouched array as
     * one value. It also skips members after the array and ends the object.
     */
    override fun complete() {
        if (syncObjectIsOpen) {
            if (arrayState == ArrayState.OPEN) {
                while (jReader.hasNext()) {
                    jReader.skipValue()
                }
                jReader.endArray()
                arrayState = ArrayState.CLOSED
            }
            while (jReader.hasNext()) {
                jReader.skipValue()
            }
            jReader.endObject()
            syncObjectIsOpen = false
        }
    }

    /**
     * The array is begun lazily on the first call, and after it ends every call returns null.
     */
    private fun readObjectFromArray(): Pair<String, JsonObject>? {
        when (arrayState) {
            ArrayState.IS_NOT_OPEN -> {
                jReader.beginArray()
                arrayState = ArrayState.OPEN
            }
            ArrayState.CLOSED -> return null
            ArrayState.OPEN -> {}
        }

        if (!jReader.hasNext()) {
            arrayState = ArrayState.CLOSED
            jReader.endArray()
            return null
        }
        return readEntityObject()
    }

    /***
     * Reads
     * {
     *  "Fields" : {
     *     // data
     *   },
     *  "Tablename": "Goods"
     * }
     */
    private fun readEntityObject(): Pair<String, JsonObject> {
        var entityName: String? = null
        var readFields = true
        var innerObject: JsonObject? = null

        jReader.beginObject()

        while (jReader.hasNext()) {

            val token = jReader.peek()

            // "Fields" must be the first member, or this throws. The same pass then reads the next
            // member name with the token peeked before "Fields", so "Fields" has to be followed by
            // at least one more member.
            if (readFields) {
                if (token == JsonToken.NAME) {
                    val name = jReader.nextName()
                    if (name == JSON_ENTITIES_FIELD_TOKEN_NAME) {
                        readFields = false
                        innerObject = readInnerEntityObject()
                    } else {
                        error("Incorrect JSON token name $JSON_ENTITIES_FIELD_TOKEN_NAME json path ${jReader.path}")
                    }
                } else {
                    error("Unexpected JSON token in json path ${jReader.path}")
                }
            }
            if (entityName != null) {
                jReader.skipValue()
                continue
            }
            var optName: String? = null
            if (token == JsonToken.NAME) {
                optName = jReader.nextName()
            }
            // Example: {"Fields":{..},"Id":5,"Tablename":"Goods"} skips 5 and returns ("Goods",
            // fields). Once the name is set, any later members are skipped.
            if (optName == JSON_TABLE_NAME_TOKEN_NAME) {
                entityName = jReader.nextString()
                continue
            } else {
                jReader.skipValue()
            }
        }
        jReader.endObject()
        // Throws if no "Tablename" member was found.
        return Pair(entityName as String, innerObject as JsonObject)
    }

    /**
     * Accepts only a flat object of primitives and nulls; a nested object or array reaches the
     * else branch and throws.
     */
    private fun readInnerEntityObject(): JsonObject {
        val values = JsonObject()
        var propName: String? = null

        jReader.beginObject() // read "Fields" object begin
        while (jReader.hasNext()) {
            when (jReader.peek() ?: error("Unexpected token in inner object. Json path ${jReader.path}")) {
                    JsonToken.NAME -> {
                        propName = jReader.nextName()
                        continue
                    }
                    JsonToken.BOOLEAN -> {
                        values.addProperty(propName, jReader.nextBoolean())
                        continue
                    }
                    JsonToken.NULL -> {
                        values.add(propName, JsonNull.INSTANCE)
                        // Consumes the null token, because add does not advance the reader.
                        jReader.skipValue()
                        continue
                    }
                    JsonToken.STRING -> {
                        values.addProperty(propName, jReader.nextString())
                        continue
                    }
                    JsonToken.NUMBER -> {
                        // Numbers are read as text and wrapped, so their digits are kept as
                        // written instead of being turned into a double.
                        val valueNum = jReader.nextString()
                        values.addProperty(propName, JsonPrimitive(valueNum).asNumber)
                    }
                else -> error("Unexpected token in inner object. Json path ${jReader.path}")
                }
            }
        jReader.endObject()
        return values
    }

    /***
     * Reads
     * {
     *   "TimestampTo": 566326545656
     *   "ChangedEntities": [
     *   ]
     * }
     */
    private fun readToEntitiesArray() {
        // Runs once per stream, because it sets currentPosition to ON_ENTITIES.
        check(jReader.peek() == JsonToken.BEGIN_OBJECT) { "Incorrect input JSON structure ${jReader.path}" }
        jReader.beginObject()
        syncObjectIsOpen = true
        while (jReader.hasNext()) {
            val name = if (jReader.peek() == JsonToken.NAME) jReader.nextName() else null
            when (name) {
                JSON_TIMESTAMP_FIELD_NAME -> {
                    if (jReader.peek() == JsonToken.NUMBER) {
                        timestamp = jReader.nextLong()
                        continue
                    } else {
                        error("TimestampTo is not number type json path ${jReader.path}")
                    }
                }
                JSON_SYNC_ENTITY_TOKEN_NAME -> {
                    // Stops with the reader just before the array value, which readObjectFromArray
                    // then begins. "ChangedEntities" must be present, or beginArray later meets
                    // the end of the object.
                    break
                }
                // Deletions are reported only if they come before "ChangedEntities". Later ones
                // are skipped by complete without being reported.
                JSON_DELETED_ENTITIES_NAME -> {
                    val deletedEntities = readDeletedEntities()
                    onDeleteListener.invoke(deletedEntities)
                    continue
                }
                else -> jReader.skipValue()
            }
        }
        currentPosition = Position.ON_ENTITIES
    }

    private fun readDeletedEntities(): List<DeletedEntity> {
        val result = mutableListOf<DeletedEntity>()
        jReader.beginArray()
        while (jReader.hasNext()) {
            // Gson reads exactly one array element from the shared reader and leaves it at the
            // next one.
            val deletedEntity: DeletedEntity = gson.fromJson(jReader, DeletedEntity::class.java)
            result.add(deletedEntity)
        }
        jReader.endArray()
        return result
    }

    /**
     * The finally block closes the reader and body even when skipping the remaining input throws.
     */
    override fun close() {
        try {
            complete()
        } finally {
            jReader.close()
            responseBody?.close()
        }
    }

    override fun call(): SyncJsonParser<Pair<String, JsonObject>> = this

    /**
     * Must be set before the header is read, because deletions are delivered only during that
     * walk.
     */
    override fun setOnDeleteListener(action: (List<DeletedEntity>) -> Unit) {
        onDeleteListener = action
    }

    private enum class ArrayState {
        IS_NOT_OPEN,
        OPEN,
        CLOSED
    }

    enum class Position {
        CREATED, // from then currentElement is not defined in jReader
        ON_ENTITIES, // currentElement is in array with json sync entities
        CLOSE
    }

    private companion object {
        const val JSON_TIMESTAMP_FIELD_NAME = "TimestampTo"
        const val JSON_SYNC_ENTITY_TOKEN_NAME = "ChangedEntities"
        const val JSON_ENTITIES_FIELD_TOKEN_NAME = "Fields"
        const val JSON_TABLE_NAME_TOKEN_NAME = "Tablename"
        const val JSON_DELETED_ENTITIES_NAME = "DeletedEntities"
    }
}
