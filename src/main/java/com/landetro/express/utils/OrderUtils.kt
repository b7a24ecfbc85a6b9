/*
 * Wraps an order UUID in a one-field JSON object under orderId and reads it back. Reading throws
 * JSONException when the key is missing and IllegalArgumentException when the UUID text is
 * malformed.
 */
package com.landetro.express.utils

import java.util.UUID

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

object OrderUtils {
    private const val ORDER_ID_JSON_FIELD = "orderId"

    @Throws(JSONException::class)
    fun orderIdToJson(orderId: UUID): JSONObject {
        val jsonString = JSONStringer().`object`()
            .key(ORDER_ID_JSON_FIELD).value(orderId)
            .endObject().toString()
        return JSONObject(jsonString)
    }

    fun getOrderIdFromJson(jsonString: String): UUID {
        val data = JSONObject(jsonString)
        return UUID.fromString(data.getString(ORDER_ID_JSON_FIELD))
    }
}
