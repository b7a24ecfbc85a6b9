package com.landetro.express

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.MediaStore
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.stubserver.StubServer
import com.landetro.express.sync.SyncEvents
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The server stand-in on a free port of this machine (the app reaches it through the
 * "landetro.server" setting), and the steps the background jobs' tests share.
 */
object BackgroundFixture {
    private val stateDir: File = Files.createTempDirectory("server-state").toFile()
    private val server = StubServer(File("stubs/server-data"), stateDir)
    private var port = server.start(0)

    /**
     * Points the app at the stand-in (other tests point it at their own); the app's graph reads the
     * address when the app starts, so call it from @BeforeClass.
     */
    fun start() {
        System.setProperty("landetro.server", "http://127.0.0.1:$port")
    }

    fun stopServer() = server.stop()

    fun restartServer() {
        port = server.start(port)
    }

    fun serverState(): JsonObject =
        JsonParser.parseString(File(stateDir, "state.json").readText()).asJsonObject

    fun serverFile(name: String) = File(stateDir, "files/$name")

    /**
     * Logs the demo agent in the way the login screen leaves it, and runs the full sync. WorkManager,
     * which the app's startup provider sets up on a device, runs its work here on the calling thread.
     */
    fun logInAndSync(app: LandetroExpressAppBase) {
        val direct = Executor { it.run() }
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(direct), true))
        UserCredentialRepositoryImpl(app).saveUserCredentials(UserCredential("landetro", "agent", "agent123"))
        val sync = app.graph.synchronization()
        // The sync thread makes its handlers once its loop runs.
        val running = CountDownLatch(1)
        Handler((sync as HandlerThread).looper).post { running.countDown() }
        running.await(10, TimeUnit.SECONDS)
        val result = sync.syncEvents
            .filter { it != SyncEvents.SYNC_IN_PROGRESS }
            .firstOrError().timeout(30, TimeUnit.SECONDS)
        sync.fullSync()
        val event = result.blockingGet()
        check(event == SyncEvents.SYNC_SUCCESS) { "sync: $event" }
    }

    private val io = Executors.newSingleThreadExecutor()

    /** Runs [block] off the main thread, where Room refuses queries. */
    fun <T> onIo(block: () -> T): T = io.submit(Callable { block() }).get(60, TimeUnit.SECONDS)

    /** A worker built as WorkManager builds it, running its work on the calling thread. */
    fun <W : ListenableWorker> worker(context: Context, type: Class<W>, input: Data): W {
        val direct = Executor { it.run() }
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> done() }, { _, _, _ -> done() }
        )
        return type.getConstructor(Context::class.java, WorkerParameters::class.java).newInstance(context, parameters)
    }
}

/** Runs the main looper (its clock moving with real time) until [condition] holds, while the app's other threads work. */
fun <T : Any> waitFor(timeoutMillis: Long = 30_000, condition: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** A device with a camera and a camera app, the camera permission granted. */
fun cameraApp() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
}
