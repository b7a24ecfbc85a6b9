/*
 * Serves the external devices settings screen. It prints X and Z reports on the fiscal register,
 * prints a Z report on a Garvera terminal, and manages acquiring credentials, the card reader
 * setup and the local remote-print role. Most calls forward to the base view model. The acquiring
 * login and password are kept on the provider's settings object, which the base class's acquiring
 * authorization also reaches. Role checks run on the main dispatcher and report back through a
 * callback.
 */
package com.landetro.express.viewmodel

import android.app.Activity
import android.content.Context

import androidx.annotation.UiThread

import com.landetro.express.abstractions.provider.ExternalDevicesProvider
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetLocalRoleUseCaseAsync
import com.landetro.express.usecases.interactor.role.SetLocalRoleUseCaseLaunch
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync

import ibox.pro.sdk.external.PaymentController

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
    private val getLocalRoleUseCaseLaunch: GetLocalRoleUseCaseAsync
) : ExternalDevicesBaseViewModel(externalDevicesProvider, context) {

    /**
     * Both flags are read once, when the view model is built, and are not refreshed afterwards.
     */
    val isAzurDevice = deviceInformation.isAzurDevice()
    val isGarveraDevice = deviceInformation.isGarveraDevice()


    suspend fun getCashRegisterInformation() = super.getRegisterInformation()

    suspend fun printX() = super.printXReport()

    /**
     * The Z report needs the authorized user, so it suspends on that lookup first. A null INN is
     * sent as an empty string rather than failing.
     */
    suspend fun printZ() {
        val user = currentAuthorizedUserUseCaseAsync().await()
        super.printZReport(
            user.description,
            user.inn.orEmpty()
        )
    }

    /**
     * When the session state comes back null, this treats the session as open.
     */
    fun isGarveraSessionOpen(context: Context) = SystemStateApi.isSessionOpened(context) ?: true


    /**
     * This is not a suspend function and returns at once. The callback reports the outcome later,
     * and only ERROR calls garveraError.
     */
    fun printZGarvera(activity: Activity, garveraError: (String, Int) -> Unit) {
        PrintZReportCommand().process(
            activity,
            IntegrationManagerCallback {

                // Only ERROR reaches garveraError, with its message and code; OK and any other
                // result type are only logged, so the caller hears nothing on those paths.
                when (it.result.type) {
                    IntegrationManagerFuture.Result.Type.OK -> {
                        Timber.i("Garvera success print Z report")
                    }
                    IntegrationManagerFuture.Result.Type.ERROR -> {
                        Timber.e("Garvera PrintZ error: ${it.result.error.message} error code: ${it.result.error.code}")
                        garveraError(it.result.error.message, it.result.error.code)
                    }
                    else -> {
                        Timber.i("Garvera printZ result UNKNOWN")
                    }
                }

            }
        )

    }

    suspend fun checkConnection() = checkConnectionOrTryConnect()


    fun destroyCashRegisterProvider() = super.dropFiscalService()


    /**
     * The login and password are written as a pair. acquiringAuth reads them through the shared
     * provider, so set them before calling it.
     */
    fun setAcquiringCredentials(userName: String, password: String) {
        super.externalDevicesProvider.acquiringSettingsProvider.login = userName
        super.externalDevicesProvider.acquiringSettingsProvider.password = password
    }

    /**
     * Both fields are set to null rather than empty strings, which is the state
     * isEmptyAcquiringSettings is expected to detect.
     */
    fun clearAcquiringCredentials() {
        super.externalDevicesProvider.acquiringSettingsProvider.login = null
        super.externalDevicesProvider.acquiringSettingsProvider.password = null
    }

    fun isEmptyAcquiringSettings() = super.externalDevicesProvider.acquiringSettingsProvider.isEmpty()

    fun getAcquiringPassword() = super.externalDevicesProvider.acquiringSettingsProvider.password

    fun getAcquiringLogin() = super.externalDevicesProvider.acquiringSettingsProvider.login

    fun acquiringAuth() = super.acquiringAuthorization()

    @UiThread
    fun setUpDevice(activity: Activity) {
        // Points the payment SDK at a TTK reader on the loopback host, port 43888. The setting is
        // made on the PaymentController singleton, so it applies to all its users.
        PaymentController.getInstance().setReaderType(
            activity,
            PaymentController.ReaderType.TTK,
            "127.0.0.1:43888"
        )
    }

    @UiThread
    fun isRemotePrintAllowed(action: (isEnable: Boolean, isAllowed: Boolean) -> Unit) {
        // The two role reads run one after the other: the global enable first, then the local
        // flag. The action always runs on the main dispatcher once both have arrived.
        launch(Dispatchers.Main) {
            val isEnable = this@ExternalDevicesViewModel.isRoleEnableUseCaseAsync(Roles.REMOTE_PRINT).await()
            val isAllowed = this@ExternalDevicesViewModel.getLocalRoleUseCaseLaunch(Roles.REMOTE_PRINT).await()
            action(isEnable, isAllowed)
        }
    }

    fun setLocalRemoteRolePrintStatus(isAllowed: Boolean) {
        // The launched write is not returned, so a caller cannot wait for it. A check made
        // straight afterwards through isRemotePrintAllowed is not ordered after this write.
        setRoleUseCaseLaunch(SetLocalRoleUseCaseLaunch.LocalRoleToSet(Roles.REMOTE_PRINT, isAllowed))
    }
}
