/*
 * Builds the unscoped Gson that DatabaseModule passes to the sync data saver, so each injection
 * gets a fresh instance with the same settings.
 */
package com.landetro.express.modules

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.landetro.express.utils.GsonDateTimeConverter
import com.landetro.express.utils.GsonUUIDConverter
import dagger.Module
import dagger.Provides
import org.joda.time.DateTime
import java.util.UUID

@Module
class GsonModule {

    @Provides
    fun getGson(): Gson {
        // Upper camel case maps a field orderId to the JSON key OrderId, both when writing and
        // when reading.
        val gsonBuilder = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
        val dateTimeConverter = GsonDateTimeConverter()
        val uuidConverter = GsonUUIDConverter()
        gsonBuilder.registerTypeAdapter(DateTime::class.java, dateTimeConverter)
            .registerTypeAdapter(UUID::class.java, uuidConverter)
            .serializeNulls()
        return gsonBuilder.create()
    }
}
