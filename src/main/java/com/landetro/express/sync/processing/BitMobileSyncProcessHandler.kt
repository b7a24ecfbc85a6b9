/*
 * Runs one data synchronization at a time: a caller asks for a sync type, the request is queued as
 * a handler message, and handleMessage starts it once the network is up and no other sync is
 * running. sync() posts the local change set to the server and blocks until the response arrives.
 * A successful body is parsed lazily into (model name, object) pairs, grouped in batches and saved
 * on the handler's looper inside a transaction, which is committed after a confirm call. The
 * syncInProgress flag is shared by every step, and each ending path (status error, exception,
 * completion, failure or disposal) sets it back to false and reports a SyncEvents value through
 * the single registered callback.
 */
package com.landetro.express.sync.processing

import android.os.Message
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.landetro.express.BuildConfig
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.abstractions.NetworkStatus
import com.landetro.express.abstractions.SyncDataSaver
import com.landetro.express.abstractions.SyncJsonParser
import com.landetro.express.base.BaseSyncHandler
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.database.entities.dbo.SyncInfo
import com.landetro.express.database.util.getCurrentTimestamp
import com.landetro.express.sync.SyncEvents
import com.landetro.express.sync.SyncType
import com.landetro.express.sync.processing.models.InputSyncDataModel
import com.landetro.express.usecases.gateways.UserCredentialRepository
import io.reactivex.Emitter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber

class BitMobileSyncProcessHandler(
    private val okHttpClient: OkHttpClient,
    private val db: LandetroExpressDatabase,
    private val deviceInformation: DeviceInformation,
    private val gson: Gson,
    private val networkStatus: NetworkStatus,
    private val syncDataSaver: SyncDataSaver,
    private val userCredentialRepository: UserCredentialRepository
) : BaseSyncHandler() {

    /**
     * True from the moment handleMessage claims the sync until the run ends; only one sync may own
     * it at a time.
     */
    private var syncInProgress = AtomicBoolean(false)
    /**
     * Only one listener is kept: each call to addSyncEventsAction replaces it, and while it is
     * null every event is dropped.
     */
    private var syncAction: ((SyncEvents) -> Unit)? = null
    /**
     * Holds the subscription of the running sync; clearing it disposes that subscription, which
     * cancels parsing and triggers the doFinally reset.
     */
    private val disposableObjects = CompositeDisposable()

    override fun addSyncEventsAction(event: (SyncEvents) -> Unit) {
        syncAction = event
    }

    override fun sendSyncTypeMessage(syncType: SyncType) {
        // This get() is only an early check; several START_SYNC messages can still be queued
        // before the first one runs, so handleMessage makes the real claim with compareAndSet.
        if (syncInProgress.get()) {
            Timber.tag(TAG).d("Sync In progress")
            syncAction?.invoke(SyncEvents.SYNC_IN_PROGRESS)
        } else {
            Timber.tag(TAG).d("Start sync")
            // The sync type travels as the message obj, and handleMessage casts it back.
            obtainMessage(START_SYNC, syncType)
                .sendToTarget()
        }
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            START_SYNC -> {
                val networkAvailable = networkStatus.isNetworkAvailableAndConnected
                Timber.tag(TAG).d("Is network unreachable $networkAvailable")
                if (!networkStatus.isNetworkAvailableAndConnected) {
                    Timber.tag(TAG).d("Can not start sync, reason network unavailable")
                    syncAction?.invoke(SyncEvents.NETWORK_UNAVAILABLE)
                } else if (!syncInProgress.compareAndSet(false, true)) {
                    Timber.tag(TAG).d("Sync In progress")
                    syncAction?.invoke(SyncEvents.SYNC_IN_PROGRESS)
                } else {
                    // Set before sync() runs. Each exit from sync() resets it with compareAndSet.
                    // obj must be a SyncType, or the cast throws ClassCastException.
                    val msgSyncType = msg.obj as SyncType
                    sync(msgSyncType)
                }
            }
        }
    }

    private fun sync(syncType: SyncType) {
        Timber.tag(TAG).d("Thread name: %s", Thread.currentThread().name)
        // A null URL means the built string could not be parsed as an HTTP URL; nothing is sent
        // and the flag is released at once.
        val syncUrl = makeRequestUrl(syncType, userCredentialRepository.getUserCredential())
        if (syncUrl == null) {
            syncInProgress.compareAndSet(true, false)
            Timber.tag(TAG).d("Incorrect solution name")
            syncAction?.invoke(SyncEvents.NETWORK_PROBLEM)
            return
        }
        try {
            val changeSetHandler = ChangeSetHandler(db, gson)
            // For non-FULL types this also changes changeSetHandler.getChangeSet().
            val syncRequest = buildSyncRequest(syncType, syncUrl, changeSetHandler)
            var response: Response? = null
            try {
                // Runs the call synchronously on the handler's thread; an IOException here goes to
                // the NETWORK_PROBLEM catch below.
                response = okHttpClient.newCall(syncRequest).execute()
                val statusCode = response.code
                val successful = response.isSuccessful
                Timber.tag(TAG).d("Is successful request: %s", successful)
                if (successful) {
                    // The parser reads the response body as a stream. Deletions it finds go
                    // straight to syncDataSaver.deleteEntities, while other objects come out as
                    // pairs through getNextObject.
                    val jsonParser = JsonSyncParser(response.body, gson)
                    jsonParser.setOnDeleteListener(syncDataSaver::deleteEntities)
                    // generate asks SyncWorker for one pair per downstream request and calls the
                    // third argument with the parser when the stream ends or is cancelled, so the
                    // parser is closed in either case.
                    Flowable.generate<Pair<String, JsonObject>, SyncJsonParser<Pair<String, JsonObject>>>(
                        jsonParser,
                        SyncWorker(),
                        io.reactivex.functions.Consumer { parser: SyncJsonParser<Pair<String, JsonObject>> ->
                            try {
                                parser.close()
                            } catch (e: Exception) {
                                Timber.tag(TAG).e(e, "Problem with close resources")
                            }
                        })
                        .subscribeOn(Schedulers.computation())
                        .buffer(BUFFER_SIZE)
                        .map { list: List<Pair<String, JsonObject>> ->
                            val modelListHashMap =
                                LinkedHashMap<String, ArrayList<JsonObject>>()
                            // Groups a batch by model name in first-seen order. For example,
                            // [(A,o1),(B,o2),(A,o3)] becomes A:[o1,o3], B:[o2]. Grouping is per
                            // batch only, so the same model can show up again in the next batch.
                            for (v in list) {
                                val modelName = v.first
                                modelListHashMap.getOrPut(modelName) { ArrayList() }
                                    .add(v.second)
                            }
                            val modelList: MutableList<InputSyncDataModel> =
                                ArrayList()
                            // Each group becomes one InputSyncDataModel whose JsonArray keeps the
                            // objects in their stream order.
                            for (kv in modelListHashMap.entries) {
                                val model = InputSyncDataModel(
                                    kv.key,
                                    JsonArray(kv.value.size).let {
                                        for (jo in kv.value)
                                            it.add(jo)
                                        it
                                    }
                                )
                                modelList.add(model)
                            }
                            Timber.tag(TAG).d(
                                "Complete transform data count of data: %d",
                                modelList.size
                            )
                            modelList
                        }
                        .observeOn(AndroidSchedulers.from(looper))
                        .doFinally {
                            disposableObjects.clear()
                            syncInProgress.compareAndSet(true, false)
                        }
                        .subscribe(
                            { insertBlock: List<InputSyncDataModel> ->
                                try {
                                    for (block in insertBlock)
                                        // Each model group is inserted into the transaction that
                                        // syncDataSaver keeps open; commit waits for the
                                        // completion consumer.
                                        syncDataSaver.insertSyncEntities(block)
                                } catch (e: Exception) {
                                    // A failed insert rolls back everything inserted so far.
                                    // Clearing the composite then cancels the stream, so the error
                                    // consumer is not called and rollback does not run a second
                                    // time.
                                    syncDataSaver.rollbackTransaction()
                                    Timber.tag(TAG).d(e, "Problem with inserting")
                                    disposableObjects.clear()
                                    db.synchronizationDao
                                        .insertSyncInfo(
                                            SyncInfo(
                                                "lastFailSync",
                                                getCurrentTimestamp(),
                                                false
                                            )
                                        )
                                    syncAction?.invoke(SyncEvents.NETWORK_PROBLEM)
                                }
                            },
                            { throwable: Throwable ->
                                syncDataSaver.rollbackTransaction()
                                Timber.tag(TAG).e(throwable, "Got sync error")
                                db.synchronizationDao.insertSyncInfo(
                                    SyncInfo("lastFailSync", getCurrentTimestamp(), false)
                                )
                                syncAction?.invoke(SyncEvents.NETWORK_PROBLEM)
                            },
                            {
                                // The confirm call's outcome is only logged. Any exception from
                                // it, including the IllegalArgumentException for a bad URL, is
                                // caught, so commit still happens.
                                try {
                                    val confirmResult =
                                        okHttpClient.newCall(buildConfirmRequest()).execute()
                                            .isSuccessful
                                    Timber.d("Confirm Session result: $confirmResult")
                                } catch (wtf: Exception) {
                                    Timber.wtf(wtf)
                                }
                                syncDataSaver.commitTransaction()
                                // The sent change set is removed only after a successful commit.
                                // On any failure path it stays in place.
                                changeSetHandler.removeCurrentChangeSet()
                                Timber.tag(TAG).i("Sync success")
                                // The success record stores the server timestamp read by the
                                // parser (syncTimestampTo), not the device clock.
                                db.synchronizationDao.insertSyncInfo(
                                    SyncInfo(
                                        "lastSuccessSync",
                                        jsonParser.syncTimestampTo,
                                        true
                                    )
                                )
                                syncAction?.invoke(SyncEvents.SYNC_SUCCESS)
                            }
                        ).also { disposable: Disposable ->
                            disposableObjects.add(
                                disposable
                            )
                        }
                } else {
                    // Every non-2xx code releases the flag and maps to one event. 500, 404, 403,
                    // 402, 401 and 400 each have their own event, and any other code gives
                    // UNEXPECTED_EXCEPTION.
                    when (statusCode) {
                        500 -> {
                            syncInProgress.compareAndSet(true, false)
                            syncAction?.invoke(SyncEvents.INTERNAL_SERVER_ERROR)
                            Timber.tag(TAG).i("Internal server error, code %d", 500)
                        }
                        404 -> {
                            syncInProgress.compareAndSet(true, false)
                            syncAction?.invoke(SyncEvents.INCORRECT_SOLUTION_NAME)
                            Timber.tag(TAG).i("Url or solution not found, code %d", 404)
                        }
                        403 -> {
                            syncInProgress.compareAndSet(true, false)
                            syncAction?.invoke(SyncEvents.SERVICE_UNAVAILABLE)
                            Timber.tag(TAG).i("Service is unavailable, code %d", 403)
                        }
                        402 -> {
                            syncInProgress.compareAndSet(true, false)
                            syncAction?.invoke(SyncEvents.NO_LICENSE_FOUND)
                            Timber.tag(TAG).i("No license found, code %d", 402)
                        }
                        401 -> {
                            syncInProgress.compareAndSet(true, false)
                            syncAction?.invoke(SyncEvents.INCORRECT_USERNAME_OR_PASSWORD)
                            Timber.tag(TAG).i("User can not authorize, code %d", 401)
                        }
                        400 -> {
                            syncInProgress.compareAndSet(true, false)
                            syncAction?.invoke(SyncEvents.BAD_REQUEST)
                            Timber.tag(TAG).i("Bad request, code %d", 400)
                        }
                        else -> {
                            syncInProgress.compareAndSet(true, false)
                            syncAction?.invoke(SyncEvents.UNEXPECTED_EXCEPTION)
                            Timber.tag(TAG).i(
                                "Synchronization error. Code: %d. Body: %s",
                                statusCode,
                                response.body
                            )
                        }
                    }
                    // Any rejected status is recorded as a failed sync with the current time, and
                    // the response is closed because no parser takes ownership of it.
                    db.synchronizationDao.insertSyncInfo(
                        SyncInfo("lastFailSync", getCurrentTimestamp(), false)
                    )
                    response.close()
                }
            } catch (e: IOException) {
                Timber.tag(TAG).w(e, "Connection problem")
                syncInProgress.compareAndSet(true, false)
                syncAction?.invoke(SyncEvents.NETWORK_PROBLEM)
                response?.close()
            } catch (e: IllegalStateException) {
                Timber.tag(TAG).w(e, "Connection problem")
                syncInProgress.compareAndSet(true, false)
                syncAction?.invoke(SyncEvents.NETWORK_PROBLEM)
                response?.close()
            } catch (e: Exception) {
                Timber.tag(TAG).w(e, "Unexpected problem")
                syncInProgress.compareAndSet(true, false)
                syncAction?.invoke(SyncEvents.UNEXPECTED_EXCEPTION)
                response?.close()
            }
        } catch (e: IllegalStateException) {
            Timber.tag(TAG).e(e)
            syncInProgress.compareAndSet(true, false)
            syncAction?.invoke(SyncEvents.NETWORK_PROBLEM)
        }
    }

    // Emits the parser's objects one at a time and completes once it runs dry
    private class SyncWorker :
        io.reactivex.functions.BiConsumer<SyncJsonParser<Pair<String, JsonObject>>, Emitter<Pair<String, JsonObject>>> {
        /**
         * Called once per item requested. It emits one pair, or completes when the parser returns
         * null, so a null parser also ends the stream empty. Parser exceptions become onError and
         * reach the error consumer in sync().
         */
        override fun accept(
            parser: SyncJsonParser<Pair<String, JsonObject>>?,
            emitter: Emitter<Pair<String, JsonObject>>?
        ) {
            try {
                val next = parser?.getNextObject()
                if (next != null) {
                    emitter?.onNext(next)
                } else {
                    emitter?.onComplete()
                }
            } catch (e: Exception) {
                emitter?.onError(e)
            }
        }
    }

    /**
     * The body always holds the current change set. FULL sends it as is. Other types first set
     * timestampFrom from the stored sync info and timestampTo to 0.
     */
    private fun buildSyncRequest(
        syncType: SyncType,
        syncUrl: HttpUrl,
        changeSetHandler: ChangeSetHandler
    ): Request {
        val jsonMediaType: MediaType? =
            "application/json".toMediaTypeOrNull()
        val payloadBody = if (syncType == SyncType.FULL)
            gson.toJson(changeSetHandler.getChangeSet())
        else
            changeSetHandler.getChangeSet().apply {
                // If no sync info is stored yet, timestampFrom becomes 0, so the server gets the
                // earliest possible start time.
                timestampFrom = db.synchronizationDao.getSyncInfo()?.timestamp ?: 0
                timestampTo = 0
            }.let {
                gson.toJson(it)
            }

        // The body is a JSON string sent as application/json; the media type is null only if
        // parsing that literal fails.
        val requestBody =
            payloadBody.toRequestBody(jsonMediaType)
        val userCredential: UserCredential =
            userCredentialRepository.getUserCredential()
        // The token comes from the credential read here, not from the one used to build the URL,
        // so both reads must return the same user.
        val headers = mutableMapOf(
            "configname" to "LandetroExpress",
            "configversion" to "1.1.0.0",
            "Authorization" to "Bearer ${userCredential.token}",
            "deviceId" to "${deviceInformation.getDeviceId()}",
            "coreversion" to "1.15.4.5"
        )

        return Request.Builder()
            .url(syncUrl)
            .headers(headers.toHeaders())
            .post(requestBody)
            .build()
    }

    /**
     * Builds the empty-object POST that confirms the data session. It is called only from the
     * completion consumer in sync(), after every batch has been inserted.
     */
    private fun buildConfirmRequest(): Request {
        val jsonMediaType: MediaType? =
            "application/json".toMediaTypeOrNull()
        val requestBody = "{}".toRequestBody(jsonMediaType)
        val userCredential: UserCredential =
            userCredentialRepository.getUserCredential()
        // Both branches build the same address from BuildConfig.serverUrl().
        val confirmUrl = if (userCredential.userName == "demo") {
            StringBuilder()
                .append(BuildConfig.serverUrl() + "/bitmobile3")
                .append("/device/ConfirmSyncDataSession")
                .toString()
        } else {
            StringBuilder()
                .append(BuildConfig.serverUrl() + "/bitmobile3")
                .append("/device/ConfirmSyncDataSession")
                .toString()
        }

        // An address that cannot be parsed throws here; the caller's catch logs it and the sync
        // still commits.
        val url = confirmUrl.toHttpUrlOrNull()
            ?: throw IllegalArgumentException("Illegal url: $confirmUrl")

        // Same headers as the sync request, plus the Content-Encoding pair from CONTENT_ENCODING.
        val headers = mutableMapOf(
            "configname" to "LandetroExpress",
            "configversion" to "1.1.0.0",
            "deviceId" to "${deviceInformation.getDeviceId()}",
            "Authorization" to "Bearer ${userCredential.token}",
            "coreversion" to "1.15.4.5",
            CONTENT_ENCODING
        )

        return Request.Builder()
            .url(url)
            .headers(headers.toHeaders())
            .post(requestBody)
            .build()
    }

    companion object {

        /**
         * Public so the URL can be built without a handler instance. It joins
         * BuildConfig.serverUrl(), the fixed prefix and the path, and returns null when the result
         * is not a valid HTTP URL.
         */
        fun makeRequestUrl(
            syncType: SyncType,
            userCredential: UserCredential
        ): HttpUrl? {
            // The path is chosen by sync type; UPLOAD and all other types give the same path.
            val path = {
                when (syncType) {
                    SyncType.UPLOAD -> "/device/downloadChanges"
                    else -> "/device/downloadChanges"
                }
            }
            val requestUrl = if (userCredential.solutionName.equals("demo", true)) {
                BuildConfig.serverUrl() + "/bitmobile3" + path()
            } else {
                BuildConfig.serverUrl() + "/bitmobile3" + path()
            }
            Timber.tag(TAG).d("Sync url: %s", requestUrl)
            return requestUrl.toHttpUrlOrNull()

        }

        @Deprecated("Add to resources")
        const val START_SYNC = 0

        @Deprecated("Add to resources")
        const val TAG = "Sync_Scope_Handler"

        /**
         * Largest number of parsed pairs grouped and saved in one batch on the looper.
         */
        @Deprecated("Add to resources")
        const val BUFFER_SIZE = 1024

        /**
         * Within this class, this pair is added only to the confirm request headers.
         */
        @Deprecated("Add to resources")
        val CONTENT_ENCODING: Pair<String, String> = Pair("Content-Encoding", "gzip")
    }
}
