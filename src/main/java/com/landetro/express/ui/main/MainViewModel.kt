/*
 * The view model for the main screen. At construction it builds database-backed repositories from
 * the application graph. It then offers callback-style queries that run coroutines on its own
 * scope (one Job plus the main dispatcher) and pass results back on the main thread. Flow-based
 * queries keep pushing new values until onCleared cancels the Job. It also queues push-token
 * unregistration through WorkManager, asks for location permissions through Dexter, starts and
 * stops location work, checks an order's card-payment info, and queues photos found on disk.
 */
package com.landetro.express.ui.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.work.WorkManager
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.abstractions.ExternalDevicesProvider
import com.landetro.express.abstractions.Preference
import com.landetro.express.base.BaseExternalDevicesViewModel
import com.landetro.express.core.entities.catalog.User
import com.landetro.express.core.entities.document.OrderIsSocialInfo
import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.core.entities.route.RouteInformation
import com.landetro.express.database.entities.dbo.PhotoSyncInfo
import com.landetro.express.gps.LocationWork
import com.landetro.express.pushnotification.PushServiceWork
import com.landetro.express.ui.custom.LocationMultiplePermissionListener
import com.landetro.express.usecases.gateways.EnumRepository
import com.landetro.express.usecases.gateways.NomenclatureRepository
import com.landetro.express.usecases.gateways.RouteRepository
import com.landetro.express.usecases.gateways.SettingsRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import com.landetro.express.usecases.interactor.filesystem.AddPhotosToTheQueueUseCaseLaunch
import com.landetro.express.usecases.interactor.filesystem.SearchPhotosInFilesystemUseCase
import com.landetro.express.usecases.interactor.order.GetCountOfNewOrdersUseCaseFlow
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseFlow
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync
import com.landetro.express.utils.isPlayServicesConfigured
import com.landetro.express.wrappers.PermissionManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Implements CoroutineScope itself, so every bare launch below is a child of job and runs on
 * Dispatchers.Main unless a dispatcher is given.
 */
class MainViewModel(
    val userRepository: UserRepository,
    val userCredentialRepository: UserCredentialRepository,
    deviceInformation: DeviceInformation,
    externalDevicesProvider: ExternalDevicesProvider,
    context: Context,
    val syncInfoUseCaseFlow: GetSyncInfoUseCaseFlow,
    val countOfNewOrdersUseCaseFlow: GetCountOfNewOrdersUseCaseFlow,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    private val searchPhotosInFilesystemUseCase: SearchPhotosInFilesystemUseCase,
    private val addPhotosToTheQueueUseCaseLaunch: AddPhotosToTheQueueUseCaseLaunch,
    preference: Preference
) : BaseExternalDevicesViewModel(externalDevicesProvider, context, preference), CoroutineScope {
    /**
     * регистрация репозиториев
     */
    val routeRepository: RouteRepository
    private val enumRepository: EnumRepository
    val settingsRepository: SettingsRepository
    private val nomenclatureRepository: NomenclatureRepository
    /**
     * Assigned once in init from the photo sync DAO; observers get the last photo sync info each
     * time the DAO's LiveData emits.
     */
    var photoSyncInfoLiveDateTime: LiveData<PhotoSyncInfo>
    /**
     * Parent of every coroutine launched through this scope; cancelling it in onCleared stops them
     * all.
     */
    private val job: CompletableJob

    init {
        // All repositories below are built over this one db object, fetched once from the
        // application graph.
        val db = LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db
        // Besides the route DAOs, the route repository also gets the settings DAO.
        routeRepository =
            com.landetro.express.database.repository.RouteRepository(
                db.routeGetDao,
                db.routeSetDao,
                db.settingsGetDao
            )
        enumRepository = com.landetro.express.database.repository.EnumRepository(db.enumGetDao)
        settingsRepository = com.landetro.express.database.repository.SettingsRepository(db.settingsGetDao)
        nomenclatureRepository =
            com.landetro.express.database.repository.NomenclatureRepository(
                db.nomenclatureGetDao,
                db.nomenclatureSetDao
            )
        photoSyncInfoLiveDateTime = db.photoSyncDao().getLastPhotoSyncInfoLiveData()
        // The Job is created here, and coroutineContext reads it on each access. Nothing may
        // launch on this scope before init finishes.
        job = Job()
    }

    /**
     * A getter, so each launch gets job combined with Main, and job.cancel() reaches every child.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Built on the first getCurrentUser call, from the two user repositories passed to the
     * constructor.
     */
    private val getUserUseCase: GetCurrentAuthorizedUserUseCaseAsync by lazy {
        GetCurrentAuthorizedUserUseCaseAsync(userRepository, userCredentialRepository)
    }

    /**
     * Lazy and shared by locationPermissionRequested, requestLocationPermission and clear.
     */
    private val permissionManager: PermissionManager by lazy { PermissionManager(context) }

    /**
     * Both flags are read once at construction and never change afterwards.
     */
    val isGarveraDevice: Boolean = deviceInformation.isGarveraDevice
    val isAzurDevice: Boolean = deviceInformation.isAzurDevice

    /**
     * получение текущего авторизировавшегося пользователя
     */
    fun getCurrentUser(updateUI: (User) -> Unit, onError: (Throwable) -> Unit = {}) {
        // A failure inside the use case surfaces when await is called, gets logged, and goes to
        // onError. Because CancellationException is an Exception, cancellation during await is
        // caught here too.
        launch(Dispatchers.Main) {
            try {
                val user = getUserUseCase.invoke(Unit).await()
                updateUI(user)
            } catch (e: Exception) {
                Timber.e(e)
                onError(e)
            }
        }
    }

    /**
     * дата последней синхронизации
     */
    fun getLastDateSyncInfo(updateIU: (DateTime) -> Unit, onError: (Throwable) -> Unit = {}) {
        launch(Dispatchers.Main) {
            try {
                // This collects until the flow ends or the scope is cancelled. updateIU does not
                // suspend, so each emitted date reaches it in full.
                syncInfoUseCaseFlow.invoke(Unit).collectLatest {
                    updateIU.invoke(it.date)
                }
            } catch (e: CancellationException) {
                Timber.d("CancellationException. syncInfoUseCaseChannel was canceled")
            } catch (e: Exception) {
                Timber.e(e)
                onError(e)
            }
        }
    }

    /**
     * получение количества новых заказов
     */
    fun getCountOfNewOrders(updateIU: (Int) -> Unit, onError: (Throwable) -> Unit = {}) {
        launch(Dispatchers.Main) {
            try {
                // Same pattern as getLastDateSyncInfo: each new count is passed on, and
                // cancellation is only logged.
                countOfNewOrdersUseCaseFlow.invoke(Unit).collectLatest {
                    updateIU.invoke(it)
                }
            } catch (e: CancellationException) {
                Timber.d("CancellationException. countOfNewOrdersChannel was canceled")
            } catch (e: Exception) {
                Timber.e(e)
                onError(e)
            }
        }
    }

    fun showMessageMenu(updateUI: (Boolean) -> Unit) {
        // The setting is read on IO and the callback runs back on main.
        launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                settingsRepository.getSettingLogicValue(MobileSettings.SHOW_MESSAGE_MENU)
            }
            updateUI.invoke(result)
        }
    }

    /**
     *  проверка, что настройки не пустые
     */
    fun isNotEmptySettings(): Boolean {
        // Simply the negation of isEmptySettings from the base view model.
        return !isEmptySettings()
    }

    /**
     *  проверка можно ли работать с онлайн чеками
     */
    fun canWorkAtolOnline(updateUI: (Boolean) -> Unit) {
        launch(Dispatchers.Main) {
            try {
                // If the role check throws, the error is only logged and updateUI is never called,
                // so the caller keeps its previous state.
                val result = getIsRoleEnableUseCaseAsync(Roles.ATOL_ONLINE_PRINT).await()
                updateUI.invoke(result)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     *  проверка можно ли работать с кассой
     */
    fun canWorkWithCashRegister(updateUI: (Boolean) -> Unit) {
        launch(Dispatchers.Main) {
            try {
                // Same handling as canWorkAtolOnline, but for the fiscal register access role.
                val result = getIsRoleEnableUseCaseAsync(Roles.FISCAL_REGISTER_ACCESS).await()
                updateUI.invoke(result)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     *  проверка настройки можно ли закрывать маршрут с возвратом денег
     */
    fun isRoutePayBackMoneySettingEnable(updateUI: (Boolean) -> Unit) {
        launch(Dispatchers.Main) {
            // Reads the repository off the main thread; the callback runs on main.
            val result = withContext(Dispatchers.Default) {
                routeRepository.isRoutePayBackMoneyEnable()
            }
            updateUI.invoke(result)
        }
    }


    /**
     * проверка состояния маршрута
     */
    fun routeIsOpen(updateUI: (RouteInformation) -> Unit) {
        launch(Dispatchers.Main) {
            // Suspends until getRouteInformation returns, then hands the result to the UI on main.
            val routeInformation = getRouteInformation()
            updateUI.invoke(routeInformation)
        }
    }

    /**
     * Looks up the user by the stored credential's userName, then looks for that user's open
     * route. With no open route, the third field is false and the start time is null. The two
     * flags come straight from the route repository.
     */
    suspend fun getRouteInformation(): RouteInformation {
        return withContext(Dispatchers.Default) {
            val user =
                userRepository.getUserByUserName(userCredentialRepository.getUserCredential().userName)
            val route = routeRepository.getOpenRouteOrNull(user.id)
            RouteInformation(
                routeRepository.isRouteEnable(),
                routeRepository.isRoutePayBackMoneyEnable(),
                route != null,
                route?.startDateTime
            )
        }
    }

    /**
     *  удаление регистрации устройства для отправки push уведомлений
     */
    fun unregisterDevice(onComplete: () -> Unit) {
        // No dispatcher is given, so this starts on Main; the repository reads switch to IO.
        launch {
            try {
            // Returns early without enqueueing anything; invokeOnCompletion still calls
            // onComplete.
            if (!context.isPlayServicesConfigured()) return@launch

            val credential = withContext(Dispatchers.IO) { userCredentialRepository.getUserCredential() }
            val user = withContext(Dispatchers.IO) { userRepository.getUserByUserName(credential.userName) }
            // Only the unregistration is enqueued here, so completion means the work is queued,
            // not that the token is already removed.
            WorkManager.getInstance().enqueue(
                PushServiceWork.unregisterPushToken(
                    userId = user.id,
                    userPassword = user.password,
                    solutionName = credential.solutionName
                )
            )
            } catch (e: CancellationException) {
                // Rethrown so the job ends as cancelled; the completion handler then receives and
                // logs it.
                throw e
            } catch (e: Exception) {
                Timber.wtf(e)
            }
        }.invokeOnCompletion {
            if (it != null) Timber.wtf(it)
            onComplete()
        }
    }

    val locationPermissionRequested: Boolean
        get() = permissionManager.isRequestedLocationPermissions

    /**
     * On the result, both listeners are notified. The snackbar with a settings button appears if
     * any permission is denied, and the second listener receives permissionManager. Coarse and
     * fine location are requested together.
     */
    fun requestLocationPermission(activity: Activity, view: View) {
        val permissionsListener = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
            .with(view, R.string.track_location_not_available)
            .withOpenSettingsButton(R.string.settings)
            .build()

        val compositeListener = CompositeMultiplePermissionsListener(permissionsListener, LocationMultiplePermissionListener(permissionManager))

        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
            .withListener(compositeListener)
            .check()
    }

    /**
     * Starts periodic location work first, then the tracking work.
     */
    fun checkLocationTracking() {
        LocationWork.startPeriodicLocationWork()
        LocationWork.startLocationTrackingWork()
    }

    /**
     * Drops the permission manager state and stops location tracking. onCleared does not call
     * this, so callers must invoke it themselves.
     */
    fun clear() {
        permissionManager.drop()
        LocationWork.stopLocationTracking()
    }

    /**
     * Pairs a validation result with an event id, which is nullable.
     */
    data class BarcodeData(val validationResult: ValidationResult, val eventId: UUID?)

    enum class ValidationResult {
        INVALID_BARCODE_DATA,
        CAN_NOT_EXTRACT_EVENT_NUMBER,
        EVENT_NOT_FOUND,
        EVENT_FOUND
    }

    /**
     * Runs in GlobalScope on Dispatchers.Default and returns a Deferred, so onCleared does not
     * cancel it. A null orderId selects the materials whose orderId is null. isSocialOrder comes
     * from the first match and is null when nothing matches. A sku counts only if isSocial is
     * exactly true. Example: 3 matches with 2 social gives false, 3 of 3 gives true, and no
     * matches gives 0 == 0, which is true.
     */
    fun getOrderOnlyCardPaymentInfoByEventIdAndOrderId(
        eventId: UUID,
        orderId: UUID?
    ) = GlobalScope.async {
        val eventServiceMaterialsWithRimByEventId =
            nomenclatureRepository.getEventServiceMaterialsWithRimByEventId(eventId)

        val edsFromOrder =
            eventServiceMaterialsWithRimByEventId.filter { it.orderId == orderId }

        val isRim = edsFromOrder.firstOrNull()?.isSocialOrder

        val haveOnlyElectronicPaymentMethodSkus =
            edsFromOrder.filter { it.sku.isSocial == true }

        OrderIsSocialInfo(
            eventId = eventId,
            orderId = orderId,
            isSocialOrder = isRim,
            isAllRimIsSocial = edsFromOrder.size == haveOnlyElectronicPaymentMethodSkus.size
        )
    }

    /**
     * Suspends on IO only for the search. When the search returns an empty list, nothing is
     * queued.
     */
    suspend fun searchPhotosInFilesystemAndAddToTheQueue() {
        withContext(Dispatchers.IO) {
            val photoSyncItemsInFileSystem = searchPhotosInFilesystemUseCase(Unit)

            if (photoSyncItemsInFileSystem.isNotEmpty()) {
                // The returned Job is not awaited, so this function can return before queueing
                // finishes; the outcome is only logged.
                addPhotosToTheQueueUseCaseLaunch.invoke(photoSyncItemsInFileSystem)
                    .invokeOnCompletion { throwable ->
                        if (throwable != null) {
                            timber.log.Timber.wtf(throwable, "addPhotosToTheQueueUseCaseLaunch was failed")
                        } else {
                            timber.log.Timber.i("Found and added to the queue ${photoSyncItemsInFileSystem.size} photos.")
                        }
                    }
            }
        }
    }

    /**
     * Cancelling job ends every flow collection and pending callback launched through this scope.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
