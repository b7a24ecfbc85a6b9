/*
 * Checks login and token renewal against a StubServer that is started on a free port for each
 * test. The landetro.server system property is set before BuildConfig.serverUrl() is called and
 * NetworkModule is built, so the order of steps in startServer matters. stopServer clears the
 * property again. The tests cover a plain login, an expired token replaced by the OkHttp client
 * while a call is in flight, and the credential flow's value after saving and deleting.
 */
package com.landetro.express.remote

import com.landetro.express.BuildConfig
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.di.modules.GsonModule
import com.landetro.express.di.modules.NetworkModule
import com.landetro.express.remote.model.LoginModel
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.stubserver.StubServer
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Gives each test a fresh state folder, deleted afterwards, so token changes do not carry over
     * between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val gson = GsonModule().getGson()
    private lateinit var server: StubServer
    private lateinit var network: NetworkModule

    @Before
    fun startServer() {
        // stubs/server-data is resolved against the tests' working directory; the new folder
        // receives the server's changing state.
        server = StubServer(File("stubs/server-data"), folder.newFolder())
        // Port 0 lets the server pick a free port, which start returns for the URL.
        System.setProperty("landetro.server", "http://127.0.0.1:${server.start(0)}")
        network = NetworkModule(BuildConfig.serverUrl().toHttpUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("landetro.server")
    }

    @Test
    fun loginAnswersATokenAndAWrongPasswordIsRefused() {
        val loginService = network.loginService(gson)
        val accepted = loginService.login(LoginModel("agent", "agent123", "landetro", "device-1")).execute()
        assertEquals(200, accepted.code())
        // The body is read as a raw string; any non-blank text counts as the token.
        assertTrue(accepted.body()!!.string().isNotBlank())
        // A wrong password comes back as a 401 status, not as a 200 with an error body.
        assertEquals(401, loginService.login(LoginModel("agent", "wrong", "landetro", "device-1")).execute().code())
    }

    @Test
    fun aRejectedTokenLogsInAgainStoresTheNewTokenAndRepeatsTheCall() {
        val context = RuntimeEnvironment.getApplication()
        val credentials = UserCredentialRepositoryImpl(context)
        // A stale token is stored so that the first request is rejected and the client has to log
        // in again.
        credentials.saveUserCredentials(UserCredential("landetro", "agent", "agent123", "stale-token", "device-1"))
        // The client is given the login service and the credentials manager, which it needs to log
        // in again when the stored token is refused.
        val client = network.okHttpClient(
            network.cache(network.cacheFile(context)),
            null,
            network.loginService(gson),
            null,
            network.credentialsManager(credentials)
        )

        // runBlocking is needed because await suspends until the Deferred call completes.
        val messages = runBlocking {
            network.messageService(client, gson).fetchMessagesAsync(AGENT_ID, 0, 10).await()
        }

        // Getting two messages back means the call was repeated after renewal instead of failing.
        assertEquals(2, messages.size)
        // The stored token has changed, so the renewed token was written back to the repository.
        assertNotEquals("stale-token", credentials.getUserCredential().token)
    }

    @Test
    fun theCredentialFlowCarriesARenewedTokenAndTheLogout() {
        val credentials = UserCredentialRepositoryImpl(RuntimeEnvironment.getApplication())
        credentials.saveUserCredentials(UserCredential("landetro", "agent", "agent123", "old-token", "device-1"))
        val renewed = UserCredential("landetro", "agent", "agent123", "new-token", "device-1")
        credentials.saveUserCredentials(renewed)
        // The flow's value follows the latest save, not the first one.
        assertEquals(renewed, credentials.getUserCredentialFlow().value)
        credentials.deleteUserCredential()
        // After deletion the flow holds an empty credential rather than null.
        assertTrue(credentials.getUserCredentialFlow().value.isEmpty)
    }

    private companion object {
        const val AGENT_ID = "0670c666-9bba-5ff9-bc84-1f6caeea0dca"
    }
}
