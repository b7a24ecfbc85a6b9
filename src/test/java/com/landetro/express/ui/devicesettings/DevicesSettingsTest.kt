package com.landetro.express.ui.devicesettings

import android.os.Looper
import com.landetro.express.base.BaseExternalDevicesViewModel.AcquiringState
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.di.modules.DatabaseModule
import com.landetro.express.provider.AcquiringSettingsProviderImpl
import com.landetro.express.provider.CashRegisterSettingsProviderImpl
import com.landetro.express.provider.ExternalDevicesProviderImpl
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.ui.acquiring.ExternalDevicesViewModel
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsViewModel
import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository
import com.landetro.express.usecases.gateways.LocalRoleRepository
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetLocalRoleUseCaseAsync
import com.landetro.express.usecases.interactor.role.SetLocalRoleUseCaseLaunch
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync
import com.landetro.express.wrappers.DeviceInfo
import com.landetro.express.wrappers.PreferenceWrapper
import fiscalregister.Register
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The devices screen's view model joined as the graph joins it: register settings and acquiring
 * settings in their stores, roles and the user in the database, the register stand-in at the
 * configured address.
 */
@RunWith(RobolectricTestRunner::class)
class DevicesSettingsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A single database instance serves every repository and DAO used in this test.
     */
    private val database = DatabaseModule().landetroExpressDatabase(context)
    private val credentials = UserCredentialRepositoryImpl(context)

    @After
    fun close() = database.close()

    // The stores and repositories are internal to the app module: built by name, as the graph builds them.
    @Suppress("UNCHECKED_CAST")
    private fun <T> internal(name: String, vararg args: Any): T =
        Class.forName("com.landetro.express.$name").constructors.single().newInstance(*args) as T

    private fun settingsProvider(): ExternalDevicesProviderImpl {
        val store = internal<CashRegisterSettingsRepository>("repository.CashRegisterSettingsRepositoryImpl", context)
        val settings = CashRegisterSettingsProviderImpl(GetCashRegisterSettingsUseCase(store), SaveCashRegisterSettingsUseCase(store))
        return ExternalDevicesProviderImpl(context, settings, AcquiringSettingsProviderImpl(context))
    }

    /**
     * The set and get use cases for the local role share one repository, so a switch that is set
     * can be read back. Each call builds a new view model over the same database and stores.
     */
    private fun devicesViewModel(): ExternalDevicesViewModel {
        val localRoles = internal<LocalRoleRepository>("repository.LocalRoleRepositoryImpl", context)
        return ExternalDevicesViewModel(
            settingsProvider(),
            GetCurrentAuthorizedUserUseCaseAsync(internal("database.repository.UserRepository", database.userDaoGetQueries), credentials),
            DeviceInfo(context),
            context,
            GetIsRoleEnableUseCaseAsync(internal("database.repository.RoleRepository", database.roleGetDao, database.syncInfoGetDao), credentials),
            SetLocalRoleUseCaseLaunch(localRoles),
            GetLocalRoleUseCaseAsync(localRoles),
            database.settingsGetDao,
            PreferenceWrapper(context)
        )
    }

    /**
     * Polls for up to 5000 ms. On each pass it idles the main looper, checks the condition, then
     * sleeps 10 ms. It returns false on timeout instead of throwing, so callers decide what a
     * timeout means. For example, a condition that turns true on the third pass returns true after
     * about 20 ms.
     */
    private fun eventually(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun xAndZReportsAndTheRegisterInfoComeFromTheConfiguredRegister() = runBlocking {
        CashRegisterSettingsViewModel(context, settingsProvider(), PreferenceWrapper(context)).apply {
            deviceType = CashRegisterType.ATOL_11F
            connectionType = ConnectionType.TCP
            deviceIpAddress = "127.0.0.1"
            port = "6101"
            accessPassword = "30"
            userPassword = "1"
            writeDeviceSettings()
        }
        // The saved credentials and the inserted user row have the same user name and password.
        // The row's inn is the value later expected in the last document.
        credentials.saveUserCredentials(UserCredential("demo", "ivanov", "secret"))
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO catalog_user (id, description, userName, password, role, inn) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf(UUID.randomUUID().toString(), "Ivanov Ivan", "ivanov", "secret", UUID.randomUUID().toString(), "771234567890")
        )
        // A shift is open, as after the day's sales.
        val register = Register.at("127.0.0.1:6101").apply { openShift() }
        val devices = devicesViewModel()

        // The calls run in order: information, then X, then Z. Only the X and Z kinds are filtered
        // out of the document list and compared in that order.
        val info = devices.getCashRegisterInformation()
        devices.printX()
        devices.printZ()

        assertEquals(register.serial, info.serialNumber)
        val reports = register.documents.map { it.kind }.filter { it == Register.Kind.X_REPORT || it == Register.Kind.Z_REPORT }
        assertEquals(listOf(Register.Kind.X_REPORT, Register.Kind.Z_REPORT), reports)
        // Tag 1203 of the last document, the Z report, must carry the inn stored with the user.
        assertEquals("771234567890", register.documents.last().tags[1203])
        // The Z report must have closed the shift opened above.
        assertFalse(register.shiftOpen)
        // Releases the register provider so the connection does not outlive the test.
        devices.destroyCashRegisterProvider()
    }

    @Test
    fun theRemotePrintingSwitchAndTheAcquiringLoginAreKept() {
        credentials.saveUserCredentials(UserCredential("demo", "ivanov", "secret"))
        val devices = devicesViewModel()
        // Asks the view model for the switch and waits for its callback. It returns the callback's
        // second argument, or null if no answer arrives within 5 seconds.
        fun localRemotePrint(): Boolean? {
            var local: Boolean? = null
            devices.isRemotePrintAllowed { _, isLocal -> local = isLocal }
            eventually { local != null }
            return local
        }

        devices.setLocalRemoteRolePrintStatus(false)
        // The outer `eventually` repeats the whole query until it returns the expected value,
        // because setting the switch is asynchronous and an early read can still return the old
        // state.
        assertTrue(eventually { localRemotePrint() == false })
        devices.setLocalRemoteRolePrintStatus(true)
        assertTrue(eventually { localRemotePrint() == true })

        // Setting the credentials must report OK; a new view model must then read the same login
        // and password back from storage.
        assertEquals(AcquiringState.OK, devices.setAcquiringCredentials("merchant", "pin"))
        val reopened = devicesViewModel()
        assertEquals(false, reopened.isEmptyAcquiringSettings())
        assertEquals("merchant", reopened.getAcquiringLogin())
        assertEquals("pin", reopened.getAcquiringPassword())
    }
}
