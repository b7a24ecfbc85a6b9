/*
 * Exposes fiscal register and acquiring operations to the acquiring UI, mostly by forwarding to
 * BaseExternalDevicesViewModel helpers and to the acquiring settings held by the external devices
 * provider. Z reports take one of two paths: printZ suspends to fetch the authorized user and
 * passes its details to the base printing path, while printZGarvera runs the Garvera integration
 * command and reports back only through a callback. The role checks launch coroutines on the main
 * dispatcher, await the role use cases one after another and pass the resulting booleans to a
 * caller-supplied lambda. Local role switches are written through a use case, and the
 * acquiring-disabled flag is read from the settings DAO.
 */
package com.landetro.express.ui.acquiring

import android.app.Activity
import android.content.Context
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.abstractions.ExternalDevicesProvider
import com.landetro.express.abstractions.Preference
import com.landetro.express.base.BaseExternalDevicesViewModel
import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.database.dao.get.SettingsGetDao
import com.landetro.express.model.CashRegisterInfo
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetLocalRoleUseCaseAsync
import com.landetro.express.usecases.interactor.role.SetLocalRoleUseCaseLaunch
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.garvera.framework.core.IntegrationManagerCallback
import ru.garvera.framework.core.IntegrationManagerFuture
import ru.garvera.framework.core.action.command.print_z_report_command.PrintZReportCommand
import ru.garvera.framework.system.SystemStateApi
import timber.log.Timber

class ExternalDevicesViewModel(
    externalDevicesProvider: ExternalDevicesProvider,
    private val currentAuthorizedUserUseCaseAsync: GetCurrentAuthorizedUserUseCaseAsync,
    deviceInformation: DeviceInformation,
    context: Context,
    private val isRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    private val setRoleUseCaseLaunch: SetLocalRoleUseCaseLaunch,
    private val getLocalRoleUseCaseLaunch: GetLocalRoleUseCaseAsync,
    private val settingsGetDao: SettingsGetDao,
    preference: Preference

) : BaseExternalDevicesViewModel(externalDevicesProvider, context, preference) {

    /**
     * Both device flags are read once at construction, so the getters below keep returning these
     * values for the life of the view model.
     */
    private val isAzurDevice: Boolean = deviceInformation.isAzurDevice

    private val isGarveraDevice: Boolean = deviceInformation.isGarveraDevice

    fun isAzurDevice(): Boolean = isAzurDevice
    fun isGarveraDevice(): Boolean = isGarveraDevice

    suspend fun getCashRegisterInformation(): CashRegisterInfo = getRegisterInformation()

    suspend fun printX() {
        printXReport()
    }

    suspend fun printZ() {
        // The current user is awaited before printing starts; a null INN becomes an empty string
        // rather than stopping the report, and the description is passed unchanged.
        val user = currentAuthorizedUserUseCaseAsync.invoke(Unit).await()
        printZReport(
            user.description,
            user.inn ?: ""
        )
    }

    // An unknown session state is treated as an open session
    fun isGarveraSessionOpen(context: Context): Boolean = SystemStateApi.isSessionOpened(context) ?: true

    fun printZGarvera(activity: Activity, garveraError: (String, Int) -> Unit) {
        // This returns at once and the outcome arrives later in the callback, so code that runs
        // after this call cannot assume the Z report has printed or failed.
        PrintZReportCommand().process(activity, IntegrationManagerCallback { future ->

            val result = future.result
            // Only ERROR reaches garveraError; OK and any other result type are just logged, so the
            // caller hears nothing on success.
            when (result.type) {
                IntegrationManagerFuture.Result.Type.OK -> {
                    Timber.i("Garvera success print Z report")
                }
                IntegrationManagerFuture.Result.Type.ERROR -> {
                    Timber.e("Garvera PrintZ error: ${future.result.error.message} error code: ${future.result.error.code}")
                    garveraError.invoke(future.result.error.message, future.result.error.code)
                }
                else -> Timber.i("Garvera printZ result UNKNOWN")
            }
        })
    }

    suspend fun checkConnection() = checkConnectionOrTryConnect()

    fun destroyCashRegisterProvider() {
        super.dropFiscalService()
    }

    /**
     * Each acquiring accessor here dereferences acquiringSettingsProvider with !!, so it throws
     * NullPointerException when the provider holds no acquiring settings. This method overwrites
     * both fields and returns OK whatever the values are, empty strings included.
     */
    fun setAcquiringCredentials(userName: String, password: String): AcquiringState {
        externalDevicesProvider.acquiringSettingsProvider!!.login = userName
        externalDevicesProvider.acquiringSettingsProvider!!.password = password
        return AcquiringState.OK
    }

    /**
     * Credentials are cleared by assigning null to both fields, not empty strings.
     */
    fun clearAcquiringCredentials() {
        externalDevicesProvider.acquiringSettingsProvider!!.login = null
        externalDevicesProvider.acquiringSettingsProvider!!.password = null
    }

    fun isEmptyAcquiringSettings() = externalDevicesProvider.acquiringSettingsProvider!!.isEmpty()

    fun getAcquiringPassword() = externalDevicesProvider.acquiringSettingsProvider!!.password

    fun getAcquiringLogin() = externalDevicesProvider.acquiringSettingsProvider!!.login

    fun isRemotePrintAllowed(action: (isRemotePrintRemoteAllowed: Boolean, isLocalAllowed: Boolean) -> Unit) {
        // The remote role is awaited before the local one, and action runs on the main dispatcher
        // with both results; for example, remote true and local false gives action(true, false).
        launch(Dispatchers.Main) {
            val isRemoteAllowed = isRoleEnableUseCaseAsync.invoke(Roles.REMOTE_PRINT).await()
            val isLocalAllowed = getLocalRoleUseCaseLaunch.invoke(Roles.REMOTE_PRINT).await()
            action(isRemoteAllowed, isLocalAllowed)
        }
    }

    fun isAtolOnlinePrintAllowed(action: (isAtolOnlineRemoteAllowed: Boolean, isLocalAllowed: Boolean) -> Unit) {
        // Follows the same sequence as isRemotePrintAllowed, but for the ATOL Online role.
        launch(Dispatchers.Main) {
            val isRemoteAllowed = isRoleEnableUseCaseAsync.invoke(Roles.ATOL_ONLINE_PRINT).await()
            val isLocalAllowed = getLocalRoleUseCaseLaunch.invoke(Roles.ATOL_ONLINE_PRINT).await()
            action(isRemoteAllowed, isLocalAllowed)
        }
    }

    fun isRemoteOrAtolOnlinePrintEnabled(action: (isEnabled: Boolean) -> Unit) {
        // Only the remote role states are checked here, not the local switches: action receives
        // true when either REMOTE_PRINT or ATOL_ONLINE_PRINT is enabled, so false and true yields
        // true.
        launch(Dispatchers.Main) {
            val isRemoteAllowed = isRoleEnableUseCaseAsync.invoke(Roles.REMOTE_PRINT).await()
            val isAtolOnlineAllowed =
                isRoleEnableUseCaseAsync.invoke(Roles.ATOL_ONLINE_PRINT).await()
            action(isAtolOnlineAllowed || isRemoteAllowed)
        }
    }

    /**
     * Writes only the local REMOTE_PRINT switch, which isRemotePrintAllowed reads back as its
     * second value; the remote role state is not touched.
     */
    fun setLocalRemoteRolePrintStatus(isAllowed: Boolean) {
        setRoleUseCaseLaunch.invoke(
            SetLocalRoleUseCaseLaunch.LocalRoleToSet(
                Roles.REMOTE_PRINT,
                isAllowed
            )
        )
    }

    /**
     * Writes only the local ATOL_ONLINE_PRINT switch, which isAtolOnlinePrintAllowed reports as
     * isLocalAllowed.
     */
    fun setLocalAtolOnlinePrintStatus(isAllowed: Boolean) {
        setRoleUseCaseLaunch.invoke(
            SetLocalRoleUseCaseLaunch.LocalRoleToSet(
                Roles.ATOL_ONLINE_PRINT,
                isAllowed
            )
        )
    }

    /**
     * Suspends on the settings DAO for the ACQUIRING_DISABLED logic value; this class keeps no
     * copy, so every call asks the DAO again.
     */
    suspend fun isAcquiringDisabled(): Boolean =
        settingsGetDao.getSettingLogicValue(MobileSettings.ACQUIRING_DISABLED)
}
