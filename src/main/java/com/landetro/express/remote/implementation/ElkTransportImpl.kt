/*
 * Posts documents to an ELK bulk-insert endpoint through the Retrofit ElkService. send serializes
 * an index header and a document with its own Gson copy, which writes DateTime through
 * GsonFullDateTimeConverter and keeps null fields, then reports HTTP success inside a Result.
 * sendData posts ELKData's toString text and lets IOException escape.
 */
package com.landetro.express.remote.implementation

import com.google.gson.Gson
import com.landetro.express.remote.abstractions.ElkTransport
import com.landetro.express.remote.model.ELKData
import com.landetro.express.remote.model.ELKDataModel
import com.landetro.express.remote.model.ELKIndexModel
import com.landetro.express.remote.service.ElkService

import java.io.IOException

import org.joda.time.DateTime

import retrofit2.Retrofit

class ElkTransportImpl(retrofit: Retrofit, gson: Gson) : ElkTransport {
    private val elkService: ElkService = retrofit.create(ElkService::class.java)
    private val dateTimeConverter = GsonFullDateTimeConverter()
    private val customGson: Gson = gson
        .newBuilder()
        .registerTypeAdapter(DateTime::class.java, dateTimeConverter)
        .serializeNulls()
        .create()

    /**
     * runCatching turns serialization or network exceptions into a failed Result, so these
     * failures stay distinct from a non-2xx reply, which is a success holding false.
     */
    override fun send(index: ELKIndexModel, model: ELKDataModel) = runCatching {
        val indexJson = customGson.toJson(index)
        val dataJson = customGson.toJson(model)
        // Bulk body: index line and document line, each terminated by a newline
        val result = elkService.elkBulkInsert("${indexJson}\n${dataJson}\n").execute()
        result.isSuccessful
    }

    @Throws(IOException::class)
    override fun sendData(elkData: ELKData): Boolean {
        return elkService.elkBulkInsert(elkData.toString()).execute().isSuccessful
    }
}
