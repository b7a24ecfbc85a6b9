/*
 * Builds the Gson that DatabaseModule and LoggerModule inject, with custom DateTime and UUID
 * adapters and nulls written out.
 */
package com.landetro.express.di.modules

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.landetro.express.utils.AnnotationNotSerializationStrategy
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
        // UPPER_CAMEL_CASE maps a field named orderId to the JSON key OrderId, both when writing
        // and when reading.
        val gsonBuilder = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)

        val dateTimeConverter = GsonDateTimeConverter()
        val uuidConverter = GsonUUIDConverter()

        // registerTypeAdapter matches these exact types. The exclusion strategy is added for
        // serialization only, so excluded fields are still read when parsing.
        gsonBuilder.registerTypeAdapter(DateTime::class.java, dateTimeConverter)
                .registerTypeAdapter(UUID::class.java, uuidConverter)
                .addSerializationExclusionStrategy(AnnotationNotSerializationStrategy())
                .serializeNulls()

        return gsonBuilder.create()
    }
}
