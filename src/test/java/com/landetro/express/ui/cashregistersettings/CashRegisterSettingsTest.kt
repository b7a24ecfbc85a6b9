/*
 * Tests the register settings view model against the real settings store, wired the same way as
 * the running app. `settingsViewModel` builds the repository, the get and save use cases on that
 * one repository, the devices provider and the view model. A value written by one view model must
 * then be read by a fresh one. A second test checks that an address or port that fails validation
 * throws and leaves the earlier value in place.
 */
package com.landetro.express.ui.cashregistersettings

import android.content.Context
import com.landetro.express.core.entities.cashregister.BluetoothDevice
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.core.entities.cashregister.ConnectionType
import com.landetro.express.core.entities.cashregister.OfdChannel
import com.landetro.express.provider.AcquiringSettingsProviderImpl
import com.landetro.express.provider.CashRegisterSettingsProviderImpl
import com.landetro.express.provider.ExternalDevicesProviderImpl
import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase
import com.landetro.express.wrappers.PreferenceWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The register settings screen's view model over the providers and the settings store, joined as
 * ProviderModule joins them; each view model is built anew, as each screen opening builds one.
 */
@RunWith(RobolectricTestRunner::class)
class CashRegisterSettingsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a complete new chain, so no in-memory state carries from one view model to
     * the next; only what the store kept on disk is shared.
     */
    private fun settingsViewModel(): CashRegisterSettingsViewModel {
        // The store is internal to the app module: built by name, as the graph builds it.
        val repository = Class.forName("com.landetro.express.repository.CashRegisterSettingsRepositoryImpl")
            .getConstructor(Context::class.java).newInstance(context) as CashRegisterSettingsRepository
        // The get and save use cases share one repository instance, so a save and the next read go
        // to the same store.
        val settings = CashRegisterSettingsProviderImpl(
            GetCashRegisterSettingsUseCase(repository),
            SaveCashRegisterSettingsUseCase(repository)
        )
        // The devices provider combines register settings with acquiring settings, and the view
        // model reads and writes both through it.
        val provider = ExternalDevicesProviderImpl(context, settings, AcquiringSettingsProviderImpl(context))
        return CashRegisterSettingsViewModel(context, provider, PreferenceWrapper(context))
    }

    @Test
    fun settingsWithAPickedBluetoothDeviceAreSavedAndReadBack() {
        // A fresh test environment has nothing saved, so the first view model must report empty
        // settings.
        assertFalse(settingsViewModel().isNotEmptySettings())

        // This view model is used only to write; the reads below go through a different one, built
        // after `writeDeviceSettings` has returned.
        settingsViewModel().apply {
            deviceType = CashRegisterType.ATOL_15F
            connectionType = ConnectionType.BLUETOOTH
            bluetoothDevice = BluetoothDevice("ATOL 15F", "00:11:22:33:44:55")
            ofdChannel = OfdChannel.EthernetOverTransport
            accessPassword = "30"
            userPassword = "1"
            writeDeviceSettings()
        }

        // Every field set above must come back equal here, including the Bluetooth device, which
        // is compared by value.
        val reopened = settingsViewModel()
        assertTrue(reopened.isNotEmptySettings())
        assertEquals(CashRegisterType.ATOL_15F, reopened.deviceType)
        assertEquals(ConnectionType.BLUETOOTH, reopened.connectionType)
        assertEquals(BluetoothDevice("ATOL 15F", "00:11:22:33:44:55"), reopened.bluetoothDevice)
        assertEquals(OfdChannel.EthernetOverTransport, reopened.ofdChannel)
        assertEquals("30", reopened.accessPassword)
        assertEquals("1", reopened.userPassword)
    }

    @Test
    fun tcpAddressAndPortAreCheckedBeforeTheyAreKept() {
        val viewModel = settingsViewModel()
        // These valid values are accepted and become the baseline that the failed assignments must
        // leave unchanged.
        viewModel.deviceIpAddress = "192.168.0.10"
        viewModel.port = "5555"

        // "192.168.0" has only three parts, and 70000 is above 65535, the largest TCP port. Each
        // assignment must throw IllegalArgumentException instead of being stored.
        assertThrows(IllegalArgumentException::class.java) { viewModel.deviceIpAddress = "192.168.0" }
        assertThrows(IllegalArgumentException::class.java) { viewModel.port = "70000" }
        // After the rejected assignments the earlier valid values are still returned, so
        // validation happens before anything is kept.
        assertEquals("192.168.0.10", viewModel.deviceIpAddress)
        assertEquals("5555", viewModel.port)
    }
}
