package com.landetro.express.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.karumi.dexter.Dexter
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.database.repository.EnumRepository
import com.landetro.express.database.repository.ReceiptRepository
import com.landetro.express.provider.AcquiringSettingsProviderImpl
import com.landetro.express.provider.CashRegisterSettingsProviderImpl
import com.landetro.express.provider.ExternalDevicesProviderImpl
import com.landetro.express.stubserver.StubServer
import com.landetro.express.ui.authorization.AuthorizationActivity
import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch
import java.io.File
import java.lang.reflect.Modifier
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * Base of the screen tests: the app (LandetroExpressApp, as the manifest names it) talks to the
 * server stand-in started on a free port, and [logIn] signs in through the login form as a user does.
 */
abstract class ScreensTest {

    companion object {
        private lateinit var server: StubServer
        private lateinit var serverStateDir: File

        // Before the app starts: its graph reads the server's address when it is built.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The stand-in's data, with the third order numbered as order barcodes number them.
            val data = Files.createTempDirectory("server-data").toFile()
            File("stubs/server-data").copyRecursively(data)
            File(data, "tables.json").apply { writeText(readText().replace("\"EXT-0003\"", "\"S01-000003\"")) }
            serverStateDir = Files.createTempDirectory("server-state").toFile()
            server = StubServer(data, serverStateDir)
            System.setProperty("landetro.server", "http://127.0.0.1:${server.start(0)}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("landetro.server")
        }
    }

    /** What the manifest's androidx.startup provider does on a device; Robolectric starts no providers. */
    @Before
    fun initializeWorkManager() {
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
    }

    /** The app plants its log trees in Timber, which outlives each test's app; later tests start clean. */
    @After
    fun uprootLogTrees() = Timber.uprootAll()

    /**
     * The main screen asks for the location permission through Dexter, whose one static request
     * stays open when the test ends; later tests start with none.
     */
    @After
    fun dropPermissionRequest() {
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Every app of the process shares one credential cache (UserCredentialRepositoryImpl), and this
     * app's lookups still running after the test refill it from this app's saved sign-in, so the
     * next test's app would open signed in; with the sign-in dropped they find none.
     */
    @After
    fun dropSignIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_credential", Context.MODE_PRIVATE).edit().clear().commit()
    }

    /** Runs the main looper (its clock moving with real time) until [condition] holds, while the app's other threads work. */
    fun <T : Any> waitFor(timeoutMillis: Long = 30_000, condition: () -> T?): T = com.landetro.express.waitFor(timeoutMillis, condition)

    /** Fills the login form, signs in and returns the intent the form starts once the first sync is done. */
    fun logIn(solution: String = "landetro", user: String = "agent", password: String = "agent123", timeoutMillis: Long = 30_000): Intent {
        val login = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.solution_edit_text).setText(solution)
        login.findViewById<EditText>(R.id.login_edit_text).setText(user)
        login.findViewById<EditText>(R.id.password_edit_text).setText(password)
        login.findViewById<android.view.View>(R.id.sign_in_button).performClick()
        return waitFor(timeoutMillis) { shadowOf(login).nextStartedActivity }
    }

    /** The database of this test's app. */
    val database get() = LandetroExpressAppBase.getLandetroExpressAppBase(RuntimeEnvironment.getApplication()).graph.db.openHelper.writableDatabase

    fun <A : AppCompatActivity> start(activity: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(activity, intent).setup().get()

    /** The screen [screen] that the app has started last, opened from the intent it built. */
    fun <A : Activity> opened(screen: Class<A>): A = Robolectric.buildActivity(screen, waitFor {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.lastOrNull { it.component?.className == screen.name }
    }).setup().get()

    /** The server stand-in the app talks to: what the server's users enter goes in here, what the app sent is read back. */
    val serverStandIn: StubServer get() = server

    /**
     * The app keeps the statuses it reads (the server's ids) for the life of the process, in
     * EnumRepository and SetEventStatusUseCaseLaunch; later tests with dictionaries of their own start with none.
     */
    @After
    fun forgetCachedStatuses() = listOf(SetEventStatusUseCaseLaunch::class.java, EnumRepository::class.java).forEach { type ->
        type.declaredFields.filter { Modifier.isStatic(it.modifiers) }.forEach { field ->
            when (val cache = field.apply { isAccessible = true }.get(null)) {
                is MutableCollection<*> -> cache.clear()
                is MutableMap<*, *> -> cache.clear()
            }
        }
    }

    /** A row's fields in the server stand-in's table as it saved them (what the app uploaded), or null. */
    fun serverRow(table: String, id: String): JsonObject? =
        JsonParser.parseString(File(serverStateDir, "state.json").readText()).asJsonObject
            .getAsJsonObject("Tables").getAsJsonObject(table)?.getAsJsonObject(id.lowercase())?.getAsJsonObject("Fields")

    /**
     * The default view-model factory keeps the first app it is given in a static; the app's
     * AndroidViewModels (the chat's) get this test's app, whose graph talks to this class's server.
     */
    @Before
    fun forgetFirstAppsViewModelFactory() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The payment types the app reads (ReceiptRepository) and FileProvider's folder roots (this
     * test's files folder) are kept for the life of the process; later tests start with none.
     */
    @After
    fun forgetCachedPaymentTypesAndFileRoots() = listOf(ReceiptRepository::class.java, FileProvider::class.java)
        .flatMap { it.declaredFields.filter { field -> Modifier.isStatic(field.modifiers) } }
        .forEach { (it.apply { isAccessible = true }.get(null) as? MutableMap<*, *>)?.clear() }

    /** The app keeps one register connection for the process: each test's is dropped after it, as the app drops it. */
    @After
    fun dropRegisterConnection() {
        val app = RuntimeEnvironment.getApplication()
        val store = internal<CashRegisterSettingsRepository>("repository.CashRegisterSettingsRepositoryImpl", app)
        val stored = CashRegisterSettingsProviderImpl(GetCashRegisterSettingsUseCase(store), SaveCashRegisterSettingsUseCase(store))
        runBlocking { ExternalDevicesProviderImpl(app, stored, AcquiringSettingsProviderImpl(app)).destroyCashRegisterService() }
    }

    /** An instance of the app's internal class [name] (under com.landetro.express), built from [args]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> internal(name: String, vararg args: Any): T =
        Class.forName("com.landetro.express.$name").constructors.single().newInstance(*args) as T
}
