/*
 * Builds the sync stack by hand from the app's DI modules against a StubServer, then runs full,
 * upload and partial syncs. After each sync it inspects the Room database and the server's state
 * file. Every SyncEvents value is queued in events. sync() waits for SYNC_SUCCESS and then for the
 * sync thread to go idle, so no table is read while that thread is still writing. An interceptor
 * can turn the answers for one path into status 500, which the experimental-sync tests use to
 * check how a failure is reported and recovered from. The Synchronization is a HandlerThread,
 * which awaitSyncThread and tearDown rely on.
 */
package com.landetro.express.sync

import android.os.Handler
import android.os.HandlerThread
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landetro.express.BuildConfig
import com.landetro.express.abstractions.Synchronization
import com.landetro.express.base.BaseSyncHandler
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.di.modules.DatabaseModule
import com.landetro.express.di.modules.GsonModule
import com.landetro.express.di.modules.InformationModule
import com.landetro.express.di.modules.NetworkModule
import com.landetro.express.di.modules.RepositoryModule
import com.landetro.express.di.modules.SyncModule
import com.landetro.express.remote.model.LoginModel
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.stubserver.StubServer
import java.io.File
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SyncTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private val databaseModule = DatabaseModule()
    /**
     * The sync thread adds to this queue while the test thread polls it with timeouts, so it has
     * to be thread-safe; it is unbounded, so adding never blocks.
     */
    private val events = LinkedBlockingQueue<SyncEvents>()
    private lateinit var server: StubServer
    private lateinit var serverState: File
    private lateinit var db: LandetroExpressDatabase
    private lateinit var synchronization: Synchronization
    /** A part of a call's path that the server answers with an error status (none when null). */
    @Volatile private var failing: String? = null

    /** Logs in against the server stand-in and joins the sync parts as the app's graph does. */
    @Before
    fun setUp() {
        serverState = folder.newFolder()
        server = StubServer(File("stubs/server-data"), serverState)
        System.setProperty("landetro.server", "http://127.0.0.1:${server.start(0)}")
        val gson = GsonModule().getGson()
        val network = NetworkModule(BuildConfig.serverUrl().toHttpUrl())
        // The token comes from a real login against the running server, so every test starts with
        // credentials the server accepts.
        val token = network.loginService(gson)
            .login(LoginModel("agent", "agent123", "landetro", "device-1")).execute().body()!!.string()
        val credentials = UserCredentialRepositoryImpl(context)
        credentials.saveUserCredentials(UserCredential("landetro", "agent", "agent123", token, "device-1"))
        val client = network.okHttpClient(
            network.cache(network.cacheFile(context)), null, network.loginService(gson),
            Interceptor { chain ->
                val response = chain.proceed(chain.request())
                // The real call still goes through; only its status is replaced with 500 when the
                // path contains the failing fragment. @Volatile on failing makes the test thread's
                // change visible on OkHttp's threads.
                if (failing?.let { it in chain.request().url.encodedPath } == true) response.newBuilder().code(500).build() else response
            },
            network.credentialsManager(credentials)
        )
        db = databaseModule.landetroExpressDatabase(context)
        val deviceInformation = InformationModule().getDeviceInformation(context)
        val networkStatus = network.networkStatus(context)
        val dataSaver = databaseModule.getDataSaver(gson, db)
        val syncModule = SyncModule()
        // Both handlers share one client, database and credentials, so a failing path affects
        // whichever handler makes that call.
        synchronization = syncModule.getSynchronization(
            syncModule.getSyncHandler(
                client, db, deviceInformation, gson, networkStatus, dataSaver, credentials,
                network.synchronizationService(client, gson)
            ),
            syncModule.getBitMobileSyncHandler(client, db, deviceInformation, gson, networkStatus, dataSaver, credentials),
            RepositoryModule().getPreference(context)
        )
        // Subscribed before any sync starts, so no event is missed.
        synchronization.syncEvents.subscribe { events.add(it!!) }
        // Lets the thread build its handlers first, so a sync requested right after setUp finds
        // them ready.
        awaitSyncThread()
    }

    @After
    fun tearDown() {
        (synchronization as HandlerThread).quitSafely()
        server.stop()
        System.clearProperty("landetro.server")
    }

    @Test
    fun fullSyncFillsTheDatabaseWithTheServersOrdersClientsAndGoods() {
        sync { synchronization.fullSync() }

        // These counts are the server's seeded data: three orders with their events, six
        // services-and-materials lines, three clients and four catalog_rim rows.
        assertEquals(3, count("document_event"))
        assertEquals(3, count("document_order"))
        assertEquals(6, count("document_eventServicesMaterials"))
        assertEquals(3, count("catalog_client"))
        assertEquals(4, count("catalog_rim"))
    }

    @Test
    fun aLocalChangeGoesUpWithTheNextSyncAndTheServerHoldsIt() {
        sync { synchronization.fullSync() }
        // Built on the same database, so the change is recorded the way the app records its own
        // edits.
        val clients = RepositoryModule().getClientRepository(
            databaseModule.getOrderGetDao(db), databaseModule.getClientGetDao(db), databaseModule.getClientSetDao(db)
        )
        // Room refuses its DAOs on the main thread
        val contact = runBlocking(Dispatchers.IO) {
            clients.getContactsByClientId(CLIENT_ID).first().also {
                // Saving through the repository is what the following upload picks up and sends.
                clients.saveContact(CLIENT_ID, it.copy(tel = "+79990001122"))
            }
        }
        sync { synchronization.upload() }

        // Read straight from state.json: the new phone number reached the server.
        assertEquals("+79990001122", serverRow("Catalog.Contacts", contact.id).get("Tel").asString)
        // A successful upload leaves the change queue empty.
        assertEquals(0, count("changed_entities"))
    }

    @Test
    fun aSecondSyncAskedForBeforeTheFirstEndsIsRefused() {
        // Both calls are made without waiting, so the second arrives while the first is still
        // running.
        synchronization.fullSync()
        synchronization.fullSync()

        // Compared as a set because the two events may arrive in either order; each poll waits up
        // to 60 seconds.
        assertEquals(
            setOf(SyncEvents.SYNC_SUCCESS, SyncEvents.SYNC_IN_PROGRESS),
            setOf(events.poll(60, TimeUnit.SECONDS), events.poll(60, TimeUnit.SECONDS))
        )
    }

    @Test
    fun aChangeThatCannotBeReadStaysQueuedAfterTheUpload() {
        // Raw SQL queues a change whose random id has no row in its table, bypassing the DAOs.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO changed_entities (changedEntityId, tableName, dateTime) VALUES (?, ?, ?)",
            arrayOf(UUID.randomUUID().toString(), "document_eventEventFiskalProperties", "2024-01-01T00:00:00")
        )
        sync { synchronization.upload() }

        // The upload still reports success, yet the unreadable change stays queued.
        assertEquals(1, count("changed_entities"))
    }

    @Test
    fun aSyncAskedForAsTheSyncThreadStartsStillRuns() {
        // Handler factories that take 300 ms, so fullSync is called before the thread has built
        // its handlers.
        val slowToBuild = Callable<BaseSyncHandler> {
            Thread.sleep(300)
            object : BaseSyncHandler() {
                private var action: (SyncEvents) -> Unit = {}
                override fun addSyncEventsAction(event: (SyncEvents) -> Unit) { action = event }
                // Answers by posting success onto the handler's own thread, as a real handler
                // reports from the sync thread.
                override fun sendSyncTypeMessage(syncType: SyncType) { post { action(SyncEvents.SYNC_SUCCESS) } }
            }
        }
        // A second synchronization, separate from the one setUp built, that uses the slow handler
        // for both slots.
        val started = SynchronizationImplementations(slowToBuild, slowToBuild, RepositoryModule().getPreference(context))
        started.start()
        started.syncEvents.subscribe { events.add(it!!) }
        // The request comes right after start, while the 300 ms build is still running; the test
        // passes only if the request waits for the handlers instead of being dropped.
        started.fullSync()

        assertEquals(SyncEvents.SYNC_SUCCESS, events.poll(10, TimeUnit.SECONDS))
        // Quit here because tearDown stops only the synchronization built in setUp.
        started.quitSafely()
    }

    /**
     * Fails the fetch of one table's entities.
     */
    @Test
    fun aTableTheServerFailsToSendComesWithTheNextSync() = experimentalSyncAfterAServerError("/Catalog/Client/entities")

    /**
     * Fails the call that names the changed tables.
     */
    @Test
    fun tablesTheServerFailsToNameComeWithTheNextSync() = experimentalSyncAfterAServerError("/Tables/changed")

    /**
     * The experimental sync meets an error status on [path]: it fails, as when an upload fails, and
     * is reported once, as a network problem; the next sync, with the server well again, brings
     * what the first one missed.
     */
    private fun experimentalSyncAfterAServerError(path: String) {
        // This preference selects the experimental path that partialSync takes.
        RepositoryModule().getPreference(context).setValue(EXPERIMENTAL_SYNC, true)
        failing = path
        // Started without sync(), since the expected event here is NETWORK_PROBLEM rather than
        // success.
        synchronization.partialSync()
        assertEquals(SyncEvents.NETWORK_PROBLEM, events.poll(60, TimeUnit.SECONDS))
        awaitSyncThread()
        // Once the thread has settled, nothing else may be queued: the error was reported exactly
        // once.
        assertNull(events.poll())
        failing = null
        // Clears leftovers so that the next sync() reads its own success event.
        events.clear()
        sync { synchronization.partialSync() }

        // All three clients arrive, including any the failed sync missed.
        assertEquals(3, count("catalog_client"))
    }

    private fun sync(start: () -> Unit) {
        start()
        // On timeout poll returns null, which fails this check just as a wrong event would.
        assertEquals(SyncEvents.SYNC_SUCCESS, events.poll(60, TimeUnit.SECONDS))
        awaitSyncThread()
    }

    /**
     * Returns once the sync thread has done what it is doing now: it makes the handlers when its
     * looper starts, and clears the sync-in-progress flag after reporting success.
     */
    private fun awaitSyncThread() {
        val done = CountDownLatch(1)
        // The posted task runs only after every message queued before it, so its countdown marks
        // the thread as caught up; the wait gives up silently after 10 seconds.
        Handler((synchronization as HandlerThread).looper).post { done.countDown() }
        done.await(10, TimeUnit.SECONDS)
    }

    /**
     * The table name goes straight into the SQL, so only fixed names from the tests are passed.
     */
    private fun count(table: String): Int =
        db.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    /** A row as the server stand-in keeps it in its state folder. */
    private fun serverRow(table: String, id: UUID): JsonObject =
        JsonParser.parseString(File(serverState, "state.json").readText()).asJsonObject
            .getAsJsonObject("Tables").getAsJsonObject(table)
            .getAsJsonObject(id.toString()).getAsJsonObject("Fields")

    private companion object {
        // A client in the server's seeded data; first() requires it to have at least one contact.
        val CLIENT_ID: UUID = UUID.fromString("7c7b5137-4981-5373-9ca3-ef10aea763be")
    }
}
