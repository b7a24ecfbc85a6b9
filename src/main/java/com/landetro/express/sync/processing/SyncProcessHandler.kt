/*
 * Runs one data synchronization pass on this handler's thread and reports its outcome to a single
 * registered callback. A caller asks for a sync type, which is queued as a START_SYNC message;
 * handleMessage checks connectivity and then calls sync. sync uploads locally changed entities in
 * priority order and then, unless the type is UPLOAD, asks the server which tables changed since a
 * stored timestamp and downloads those tables from three schema groups, all inside one
 * syncDataSaver transaction. Outcomes are stored as SyncInfo rows, and the syncInProgress flag
 * turns away new requests while a pass runs.
 */
package com.landetro.express.sync.processing

import android.os.Message
import com.google.gson.Gson
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.abstractions.NetworkStatus
import com.landetro.express.abstractions.SyncDataSaver
import com.landetro.express.base.BaseSyncHandler
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.database.entities.SyncTableNames
import com.landetro.express.database.entities.dbo.SyncInfo
import com.landetro.express.database.util.getCurrentTimestamp
import com.landetro.express.remote.service.SynchronizationService
import com.landetro.express.sync.SyncEvents
import com.landetro.express.sync.SyncType
import com.landetro.express.sync.processing.models.InputSyncDataModel
import com.landetro.express.usecases.gateways.UserCredentialRepository
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KVisibility
import kotlin.reflect.full.declaredMemberProperties
import okhttp3.OkHttpClient
import timber.log.Timber

internal class SyncProcessHandler(
    private val okHttpClient: OkHttpClient,
    private val db: LandetroExpressDatabase,
    private val deviceInformation: DeviceInformation,
    private val gson: Gson,
    private val networkStatus: NetworkStatus,
    private val syncDataSaver: SyncDataSaver,
    private val userCredentialRepository: UserCredentialRepository,
    private val synchronizationService: SynchronizationService
) : BaseSyncHandler() {

    /**
     * The only listener for SyncEvents; while it is null, every event is dropped silently.
     */
    private var syncAction: ((SyncEvents) -> Unit)? = null

    /**
     * Set just before sync starts and cleared at its end; sendSyncTypeMessage reads it to refuse
     * overlapping requests.
     */
    private var syncInProgress: AtomicBoolean = AtomicBoolean(false)

    private companion object {
        const val START_SYNC = 0
        const val TAG = "Sync_Scope_Handler"
    }

    /**
     * Replaces any earlier callback rather than adding to it.
     */
    override fun addSyncEventsAction(event: (SyncEvents) -> Unit) {
        syncAction = event
    }

    /**
     * While a pass is running, the caller gets SYNC_IN_PROGRESS and nothing is queued; otherwise
     * the sync type travels in the message's obj field.
     */
    override fun sendSyncTypeMessage(syncType: SyncType) {
        if(syncInProgress.get()) {
            Timber.tag(TAG).d("Sync In progress")
            syncAction?.invoke(SyncEvents.SYNC_IN_PROGRESS)
        } else {
            Timber.tag(TAG).d("Start sync")
            obtainMessage(START_SYNC, syncType).sendToTarget()
        }
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            START_SYNC -> {
                val networkResult = networkStatus.isNetworkAvailableAndConnected
                Timber.tag(TAG).d("Is network unreachable $networkResult")
                // On no connection the flag is never set, so a later request can try again at
                // once.
                if (!networkStatus.isNetworkAvailableAndConnected) {
                    Timber.tag(TAG).d("Can not start sync, reason network unavailable")
                    syncAction?.invoke(SyncEvents.NETWORK_UNAVAILABLE)
                } else {
                    syncInProgress.set(true)
                    // The cast relies on sendSyncTypeMessage being what put a SyncType into obj.
                    sync(msg.obj as SyncType)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun downloadTable(timeStamp: Long, table: String) {
        // The service takes the first and the last part of the table name
        val tableNameParts = table.split('.')
        // The service gets the first and last dot-separated parts: "a.b.c" sends "a" and "c", and
        // a name with no dot sends the same string twice.
        val response = synchronizationService.getTableData(
            tableNameParts.first(),
            tableNameParts.last(),
            timeStamp
        ).execute()
        if (response.isSuccessful) {
            // A null body on a successful response throws here; sync's inner catch rolls back and
            // rethrows, and the outer catch reports UNEXPECTED_EXCEPTION.
            val jsonTableData = response.body()!!
            syncDataSaver.insertSyncEntities(InputSyncDataModel(table, jsonTableData))
        } else {
            Timber.wtf("Cant sync table: $table")
            // This IOException unwinds to sync, which rolls back the transaction and reports
            // NETWORK_PROBLEM.
            throw IOException("Cant download data from server")
        }
    }

    @Throws(IOException::class)
    private fun downloadCatalogs(
        timeStamp: Long,
        tablesChanged: Array<String>
    ) {
        // Reads the value of each public property of the schema through reflection and downloads
        // only the table names the server listed as changed.
        SyncTableNames.CatalogsSchema::class.declaredMemberProperties
            .forEach { property ->
                if (property.visibility == KVisibility.PUBLIC) {
                    val field = property.call() as String
                    if (tablesChanged.contains(field)) {
                        downloadTable(timeStamp, field)
                    }
                }
            }
    }

    @Throws(IOException::class)
    private fun downloadDocuments(
        timeStamp: Long,
        tablesChanged: Array<String>
    ) {
        // Same filter as downloadCatalogs, applied to the documents schema.
        SyncTableNames.DocumentsSchema::class.declaredMemberProperties
            .forEach { property ->
                if (property.visibility == KVisibility.PUBLIC) {
                    val field = property.call() as String
                    if (tablesChanged.contains(field)) {
                        downloadTable(timeStamp, field)
                    }
                }
            }
    }

    @Throws(IOException::class)
    private fun downloadEnums(
        timeStamp: Long,
        tablesChanged: Array<String>
    ) {
        // Same filter as downloadCatalogs, applied to the enums schema.
        SyncTableNames.EnumsSchema::class.declaredMemberProperties
            .forEach { property ->
                if (property.visibility == KVisibility.PUBLIC) {
                    val field = property.call() as String
                    if (tablesChanged.contains(field)) {
                        downloadTable(timeStamp, field)
                    }
                }
            }
    }

    @Throws(IOException::class)
    private fun downloadChanges(timeStamp: Long)
    {
        val response =
            synchronizationService.getChangedTables(timeStamp).execute()
        if (!response.isSuccessful) throw IOException("Cant get changed tables from server")
        // A successful response with no body becomes an empty list, so no tables are downloaded.
        val tablesChanged: Array<String> = response.body() ?: arrayOf()

        // Enums are downloaded first, then catalogs, then documents.
        downloadEnums(timeStamp, tablesChanged)
        downloadCatalogs(timeStamp, tablesChanged)
        downloadDocuments(timeStamp, tablesChanged)
    }

    @Throws(IOException::class)
    private fun uploadChanges() {
        val changeSetHandler = ChangeSetHandler(db, gson)
        val inputChangeSetModels = changeSetHandler.getChangedEntities()
        // Sorts ascending by priority, so entries with priorities 2, 0, 1 are sent as 0, 1, 2.
        inputChangeSetModels.sortedBy{ n -> n.priority }.forEach { i ->
            val tableNameParts = i.tableName.split('.')
            val response =
                synchronizationService.putTableData(tableNameParts.first(), tableNameParts.last(), i.jsonEntities).execute()
            // The first failed upload stops the loop, so the remaining tables are not sent and the
            // change set stays in place.
            if (!response.isSuccessful) {
                Timber.wtf("Cant upload table: $i")
                throw IOException("Cant upload data to server")
            } else {
                Timber.i("Success upload table: ${i.tableName}")
            }
        }
        // Reached only after every upload succeeded, so pending changes are cleared only once the
        // server has accepted them all.
        changeSetHandler.removeCurrentChangeSet()
    }

    private fun sync(syncType: SyncType) {
        Timber.tag(TAG).d("Thread name: %s", Thread.currentThread().name)
        var lastSyncTimestamp: Long
        try {
            val synchronizationDao = db.synchronizationDao
            // FULL uses 0 so the server reports all changes; other types use the stored timestamp,
            // or 0 when no SyncInfo exists.
            lastSyncTimestamp =
                if (syncType != SyncType.FULL) {
                    synchronizationDao.getSyncInfo()?.timestamp ?: 0L
                } else {
                    0L
                }
            try {
                syncDataSaver.beginTransaction()
                // Taken before any network work, so the recorded time marks the start of this
                // pass.
                val now = getCurrentTimestamp()
                try {
                    uploadChanges()
                    // UPLOAD sends local changes and skips the download.
                    if (syncType != SyncType.UPLOAD) {
                        downloadChanges(lastSyncTimestamp)
                    }
                } catch (exception: Exception) {
                    // Undoes the partial download, records the failure, then rethrows so the
                    // catches below choose the event.
                    syncDataSaver.rollbackTransaction()
                    synchronizationDao.insertSyncInfo(
                        SyncInfo(
                        id = "lastFailSync",
                        timestamp = now,
                        isSuccess = false
                        )
                    )
                    throw exception
                }
                // Commits only when upload and download both finished without an exception.
                syncDataSaver.commitTransaction()
                Timber.tag(TAG).i("Sync success")
                synchronizationDao.insertSyncInfo(
                    SyncInfo(
                        id = "lastSuccessSync",
                        timestamp = now,
                        isSuccess = true
                    )
                )
                syncAction?.invoke(SyncEvents.SYNC_SUCCESS)
            } catch (ioException: IOException) {
                Timber.tag(TAG).w(ioException, "Connection problem")
                syncAction?.invoke(SyncEvents.NETWORK_PROBLEM)
            } catch (stateException: java.lang.IllegalStateException) {
                Timber.tag(TAG).w(stateException, "Connection problem")
                syncAction?.invoke(SyncEvents.NETWORK_PROBLEM)
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
            syncAction?.invoke(SyncEvents.UNEXPECTED_EXCEPTION)
            // Records a failed SyncInfo for errors that were not treated as network problems,
            // including errors thrown while reading the stored timestamp.
            db.synchronizationDao.insertSyncInfo(
                SyncInfo(
                    id = "lastFailedSync",
                    timestamp = getCurrentTimestamp(),
                    isSuccess = false
                )
            )
        }
        // Reached after success and after each caught failure, so the next request can start a new
        // pass.
        syncInProgress.compareAndSet(true, false)
    }
}
