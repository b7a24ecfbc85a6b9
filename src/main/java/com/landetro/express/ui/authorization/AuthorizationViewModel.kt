/*
 * Drives the login screen. Form fields and error texts are exposed as LiveData; login() validates
 * them, calls the login service and, on a 2xx reply, stores the credential and starts a full sync.
 * The sync result comes back through the synchronization event stream subscribed in init. There,
 * processSyncEvents turns each event into an error text or, on success, confirms the user exists
 * locally, marks the session authorized and fires navigateToOrders. clearAllUserData drops the
 * database, credentials and local role, and keeps its job in logoutJob so callers can wait on it.
 * isLogged checks a saved session and wipes it if the local user cannot be loaded.
 */
package com.landetro.express.ui.authorization

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.landetro.express.BuildConfig
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.base.BaseCoroutineViewModel
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.pushnotification.PushServiceWork
import com.landetro.express.remote.model.LoginModel
import com.landetro.express.remote.service.LoginService
import com.landetro.express.sync.SyncEvents
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import com.landetro.express.usecases.interactor.credential.DeleteUserCredentialUseCaseLaunch
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync
import com.landetro.express.usecases.interactor.credential.SaveUserCredentialUseCaseLaunch
import com.landetro.express.usecases.interactor.credential.SetSuccessfulAuthorizationUseCaseLaunch
import com.landetro.express.usecases.interactor.role.DeleteLocalRoleUseCaseLaunch
import com.landetro.express.utils.Event
import com.landetro.express.utils.awaitResponse
import com.landetro.express.utils.isPlayServicesConfigured
import com.landetro.express.wrappers.ResourceProvider
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

class AuthorizationViewModel(
  private val userCredentialRepository: UserCredentialRepository,
  private val deleteLocalRoleUseCaseLaunch: DeleteLocalRoleUseCaseLaunch,
  private val userRepository: UserRepository,
  private val context: Context,
  private val resourceProvider: ResourceProvider,
  private val loginService: LoginService,
  private val deviceInformation: DeviceInformation
) : BaseCoroutineViewModel() {

  /**
   * Assigned by clearAllUserData before its coroutine runs, so the SYNC_SUCCESS branch can join it
   * right after calling clearAllUserData and report the missing user only once the wipe has
   * finished.
   */
  private var logoutJob: Job? = null
  /**
   * This must be initialized before the init block subscribes to its events, which holds because
   * property initializers and init blocks run in source order.
   */
  private val synchronization = LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.synchronization()

  /**
   * Only the SYNC_SUCCESS path posts here, and only after the local user has been confirmed to
   * exist.
   */
  private val _navigateToOrders = MutableLiveData<Event<Any?>>()

  val navigateToOrders: LiveData<Event<Any?>>
    get() = _navigateToOrders

  /**
   * True from the moment login() passes validation until a login error or a sync event is handled;
   * a 2xx login reply leaves it true while the full sync runs.
   */
  val dataLoading = MutableLiveData<Boolean>()
  val solutionName = MutableLiveData<String>()
  val solutionNameError = MutableLiveData<String>()
  val userName = MutableLiveData<String>()
  val userNameError = MutableLiveData<String>()
  val password = MutableLiveData<String>()
  val passwordError = MutableLiveData<String>()
  val error = MutableLiveData<String>()

  /**
   * Null when the IGNORE_ALL_SSL_CERTIFICATES build flag is true, which turns every crashlytics?.
   * call in this class into a no-op; the analytics instance below follows the same rule.
   */
  private val crashlytics: FirebaseCrashlytics? = getFirebaseCrashlyticsInstanse()

  private val firebaseAnalytics: FirebaseAnalytics? = getFirebaseAnalyticsInstanse(context)

  private fun getFirebaseCrashlyticsInstanse(): FirebaseCrashlytics? {
    return if (BuildConfig.IGNORE_ALL_SSL_CERTIFICATES == false) FirebaseCrashlytics.getInstance() else null
  }

  private fun getFirebaseAnalyticsInstanse(context: Context): FirebaseAnalytics? {
    return if (BuildConfig.IGNORE_ALL_SSL_CERTIFICATES == false) FirebaseAnalytics.getInstance(context) else null
  }

  /**
   * The credential use cases are built lazily from the same repository on first use. Each call
   * returns a Job, which callers join when later steps depend on the change having completed.
   */
  private val deleteUserCredentialsUseCase: DeleteUserCredentialUseCaseLaunch by lazy { DeleteUserCredentialUseCaseLaunch(userCredentialRepository) }

  private fun deleteUserCredentialsJob() = deleteUserCredentialsUseCase(Unit)

  private val getUserCredentialUserCaseAsync: GetUserCredentialUserCaseAsync by lazy { GetUserCredentialUserCaseAsync(userCredentialRepository) }

  private val saveUserCredentialUseCase: SaveUserCredentialUseCaseLaunch by lazy { SaveUserCredentialUseCaseLaunch(userCredentialRepository) }

  private fun saveUserCredential(solutionName: String, userName: String, password: String, token: String?, deviceId: String?) =
    saveUserCredentialUseCase(UserCredential(solutionName, userName, password, token, deviceId))

  /**
   * Returns the repository's logged-in flag, but first loads the stored user by name in a blocking
   * call. The loaded user is discarded; only a thrown exception matters. If one is thrown, a full
   * wipe is started without waiting for it and false is returned.
   */
  fun isLogged(): Boolean {
    val auth = userCredentialRepository.isLogged()
    Timber.tag(TAG).i("User is logged: $auth")
    if (auth) {
      val credential = userCredentialRepository.getUserCredential()
      try {
        runBlocking(Dispatchers.Default) { userRepository.getUserByUserName(credential.userName) }
      } catch (e: Exception) {
        Timber.tag(TAG).wtf("Getting error when trying to get coreUser (double check): $e")
        clearAllUserData()
        return false
      }
      crashlytics?.setUserId(credential.solutionName)
      crashlytics?.setCustomKey("userName", credential.userName)
    }
    return auth
  }

  private lateinit var syncSubscriber: Disposable

  init {
    dataLoading.value = false
    syncSubscriber = synchronization.syncEvents.subscribe { processSyncEvents(it) }
  }

  /**
   * Every branch ends with dataLoading set to false, either directly or from the launched
   * coroutine. postValue works from any thread, so this does not depend on which thread syncEvents
   * emits on. The two credential-related failures also start deleting the saved credential without
   * waiting for that job.
   */
  private fun processSyncEvents(syncEvent: SyncEvents?) {
    Timber.tag(TAG).i("processSyncEvents => $syncEvent")
    when (syncEvent) {
      SyncEvents.BAD_REQUEST                   -> {
        error.postValue(resourceProvider.getString(R.string.bad_request))
        dataLoading.postValue(false)
      }
      SyncEvents.INTERNAL_SERVER_ERROR         -> {
        error.postValue(resourceProvider.getString(R.string.internal_server_error))
        dataLoading.postValue(false)
      }
      SyncEvents.INCORRECT_USERNAME_OR_PASSWORD -> {
        deleteUserCredentialsJob()
        error.postValue(resourceProvider.getString(R.string.incorrect_username_or_password))
        dataLoading.postValue(false)
      }
      SyncEvents.NO_LICENSE_FOUND              -> {
        error.postValue(resourceProvider.getString(R.string.no_license_found))
        dataLoading.postValue(false)
      }
      SyncEvents.SERVICE_UNAVAILABLE           -> {
        error.postValue(resourceProvider.getString(R.string.service_unavailable))
        dataLoading.postValue(false)
      }
      SyncEvents.INCORRECT_SOLUTION_NAME       -> {
        deleteUserCredentialsJob()
        error.postValue(resourceProvider.getString(R.string.incorrect_solution_name))
        dataLoading.postValue(false)
      }
      SyncEvents.SYNC_SUCCESS                  -> {
        // A sync can succeed without the entered user existing locally; in that case the data is
        // wiped and the error is posted only after logoutJob completes.
        GlobalScope.launch(Dispatchers.Main) {
          if (isUserExists()) {
            setAuthorizationStatus(true)
            dataLoading.postValue(false)
            _navigateToOrders.postValue(Event(Unit))
          } else {
            clearAllUserData()
            logoutJob?.join()
            dataLoading.postValue(false)
            error.postValue(resourceProvider.getString(R.string.user_not_found))
          }
        }
      }
      SyncEvents.NETWORK_PROBLEM               -> {
        error.postValue(resourceProvider.getString(R.string.error_no_response))
        dataLoading.postValue(false)
      }
      SyncEvents.NETWORK_UNAVAILABLE           -> {
        error.postValue(resourceProvider.getString(R.string.network_unavailable))
        dataLoading.postValue(false)
      }
      else                                     -> {
        dataLoading.postValue(false)
      }
    }
  }

  /**
   * Полностью очистит базу, удалит учётные данные пользователя и локальную роль
   */
  fun clearAllUserData() {
    Timber.tag(TAG).i("Started exiting the application with clearing all user data.")
    // Order matters here: the database, then the credentials, then the local role, each awaited
    // before the next. Afterwards the credential is read again and whatever solution and user
    // names it holds are copied back into the form fields.
    logoutJob = GlobalScope.launch(Dispatchers.Main) {
      LandetroExpressAppBase.getLandetroExpressAppBase(context).dropDatabase().join()
      deleteUserCredentialsJob().join()
      deleteLocalRoleRepository()
      val credential = userCredentialRepository.getUserCredential()
      solutionName.value = credential.solutionName
      userName.value = credential.userName

      // The crash report identity is reset to the literal string "null" rather than cleared.
      crashlytics?.setUserId("null")
      crashlytics?.setCustomKey("userName", "null")
      Timber.tag(TAG).i("Application exit completed.")
    }
  }

  /**
   * Sets each error text to a message when its field is null or empty and to null otherwise, so
   * stale errors disappear on retry. Example: solution "demo", an empty user name and password "x"
   * set only userNameError, and the method returns false. It writes through .value, so it must run
   * on the main thread, which viewModelScope provides.
   */
  private fun validateInputs(): Boolean {
    solutionNameError.value = if (solutionName.value.isNullOrEmpty()) resourceProvider.getString(R.string.solution_incorrect) else null
    userNameError.value = if (userName.value.isNullOrEmpty()) resourceProvider.getString(R.string.username_incorrect) else null
    passwordError.value = if (password.value.isNullOrEmpty()) resourceProvider.getString(R.string.password_incorrect) else null
    return (solutionNameError.value.isNullOrEmpty() && userNameError.value.isNullOrEmpty() && passwordError.value.isNullOrEmpty())
  }

  /**
   * Reads the stored credential and asks userRepository, on the IO dispatcher, whether a user with
   * that user name exists.
   */
  private suspend fun isUserExists(): Boolean =
    withContext(Dispatchers.IO) { userRepository.isUserExists(userCredentialRepository.getUserCredential().userName) }

  private val setAuthorizationStateUseCase: SetSuccessfulAuthorizationUseCaseLaunch by lazy {
    SetSuccessfulAuthorizationUseCaseLaunch(userCredentialRepository)
  }

  /**
   * Only the use case's Job is returned. The credential lookup and push-token work launched for a
   * successful authorization run on their own and are not awaited. The analytics LOGIN event
   * carries the outcome under Authorization_Success.
   */
  private fun setAuthorizationStatus(isAuthorized: Boolean): Job {

    if (isAuthorized) {
      GlobalScope.launch {
        val credential = getUserCredentialUserCaseAsync(Unit).await()
        crashlytics?.setUserId(credential.solutionName)
        crashlytics?.setCustomKey("userName", credential.userName)

        // The push-token registration is enqueued only when Play services are configured for this
        // context.
        if (context.isPlayServicesConfigured()) {
          WorkManager
            .getInstance()
            .enqueue(PushServiceWork.registerPushToken(null))
        }
      }
    }

    val bundleData = Bundle()
    bundleData.putBoolean("Authorization_Success", isAuthorized)
    firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.LOGIN, bundleData)

    return setAuthorizationStateUseCase(isAuthorized)
  }

  /**
   * Suspends until the local role deletion job has finished, which lets clearAllUserData sequence
   * it after the credential deletion.
   */
  suspend fun deleteLocalRoleRepository() =
    deleteLocalRoleUseCaseLaunch(Unit).join()

  /**
   * Fills the form with the fixed demo account and goes through the normal login path, including
   * validation.
   */
  fun loginDemo() {
    solutionName.value = "demo"
    userName.value = "demo"
    password.value = "demo"
    login()
  }

  /**
   * Runs on viewModelScope, so the request is cancelled along with the ViewModel, and validation
   * can write LiveData values directly. On a 2xx reply the response body text becomes the stored
   * token, and the credential save is joined so it completes before fullSync starts; the final
   * outcome then arrives through processSyncEvents. Other status codes end loading here. For
   * example, a 401 posts "LoginService: " plus the user_not_found text plus "(401)".
   */
  fun login(): Unit {

    suspend fun inner(): Unit {
      if (!validateInputs()) {
        return
      }

      dataLoading.postValue(true)
      try {
        // Null fields and a null device id are sent as empty strings, while the device id stored
        // with the credential below stays nullable.
        val model = LoginModel(
          userName.value ?: "",
          password.value ?: "",
          solutionName.value ?: "",
          deviceInformation.getDeviceId() ?: ""
        )
        val response = loginService.login(model).awaitResponse()
        when (response.code()) {
          in 200..299 -> {
            saveUserCredential(
              solutionName.value ?: "",
              userName.value ?: "",
              password.value ?: "",
              response.body()?.string(),
              deviceInformation.getDeviceId()
            ).join()
            synchronization.fullSync()
          }
          400  -> {
            error.postValue("LoginService: " + resourceProvider.getString(R.string.bad_request) + "(" + response.code() + ")")
            dataLoading.postValue(false)
          }
          401  -> {
            error.postValue("LoginService: " + resourceProvider.getString(R.string.user_not_found) + "(" + response.code() + ")")
            dataLoading.postValue(false)
          }
          402  -> {
            error.postValue("LoginService: " + resourceProvider.getString(R.string.no_license_found) + "(" + response.code() + ")")
            dataLoading.postValue(false)
          }
          403  -> {
            error.postValue("LoginService: " + resourceProvider.getString(R.string.service_unavailable) + "(" + response.code() + ")")
            dataLoading.postValue(false)
          }
          404  -> {
            error.postValue("LoginService: " + resourceProvider.getString(R.string.incorrect_solution_name) + "(" + response.code() + ")")
            dataLoading.postValue(false)
          }
          500  -> {
            error.postValue("LoginService: " + resourceProvider.getString(R.string.internal_server_error) + "(" + response.code() + ")")
            dataLoading.postValue(false)
          }
          else -> {
            error.postValue("LoginService: " + resourceProvider.getString(R.string.unexpected_exception) + "(" + response.code() + ")")
            dataLoading.postValue(false)
          }
        }
      } catch (e: Exception) {
        Timber.tag(TAG).wtf(e)
        error.postValue("LoginService: " + resourceProvider.getString(R.string.connection_problem))
        dataLoading.postValue(false)
      }
    }

    viewModelScope.launch { inner() }
  }

  /**
   * Disposes the sync-event subscription so events stop reaching this ViewModel after it is
   * cleared.
   */
  override fun onCleared() {
    super.onCleared()
    syncSubscriber.dispose()
  }

  companion object {
    private const val TAG = "AuthorizationViewModel"
  }
}
