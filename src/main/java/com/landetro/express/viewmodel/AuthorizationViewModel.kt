/*
 * Connects the authorization screens to the stored user credentials. Saving, deleting and reading
 * credentials all go through use cases built on one UserCredentialRepository. Login outcomes are
 * reported to Answers. A successful login also tags Crashlytics with the stored solution and user
 * names and, when Play services are configured, queues push token registration. isLogged applies
 * the same Crashlytics tagging to a session that is already logged in.
 */
package com.landetro.express.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.LoginEvent
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import com.landetro.express.usecases.interactor.credential.DeleteUserCredentialUseCaseLaunch
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync
import com.landetro.express.usecases.interactor.credential.SaveUserCredentialUseCaseLaunch
import com.landetro.express.usecases.interactor.credential.SetSuccessfulAuthorizationUseCaseLaunch
import com.landetro.express.usecases.interactor.role.DeleteLocalRoleUseCaseLaunch
import com.landetro.express.utils.isPlayServicesConfigured
import com.landetro.express.work.PushServiceWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthorizationViewModel(
    private val userCredentialRepository: UserCredentialRepository,
    private val deleteLocalRoleUseCaseLaunch: DeleteLocalRoleUseCaseLaunch,
    private val userRepository: UserRepository,
    private val context: Context
) : ViewModel() {

    /**
     * Each use case is created on first access and wraps the same repository, so they all read and
     * write one credential store.
     */
    private val deleteUserCredentialsUseCase by lazy { DeleteUserCredentialUseCaseLaunch(userCredentialRepository) }
    private val getUserCredentialUserCaseAsync by lazy { GetUserCredentialUserCaseAsync(userCredentialRepository) }
    private val saveUserCredentialUseCase by lazy { SaveUserCredentialUseCaseLaunch(userCredentialRepository) }
    private val setAuthorizationStateUseCase by lazy { SetSuccessfulAuthorizationUseCaseLaunch(userCredentialRepository) }

    fun deleteUserCredentialsJob() =
        deleteUserCredentialsUseCase(Unit)

    fun saveUserCredential(solutionName: String, userName: String, password: String) =
        saveUserCredentialUseCase(UserCredential(solutionName, userName, password))

    /**
     * Returns the repository's logged-in flag unchanged and adds Crashlytics tagging only when
     * that flag is true.
     */
    fun isLogged() =
        userCredentialRepository.isLogged().also {
            if (it) {
                val userCredential = userCredentialRepository.getUserCredential()
                Crashlytics.setUserIdentifier(userCredential.solutionName)
                Crashlytics.setUserName(userCredential.userName)
            }
        }

    /**
     * Runs on the IO dispatcher because it reads the stored credential and then queries the user
     * repository with the stored user name.
     */
    suspend fun isUserExists() = withContext(Dispatchers.IO) {
        val userName = userCredentialRepository.getUserCredential().userName
        userRepository.isUserExists(userName)
    }

    fun setAuthorizationStatus(isAuthorized: Boolean): Job {
        if (isAuthorized)
            // This coroutine runs in GlobalScope, so it is not cancelled with the ViewModel, and
            // the Job returned below does not track it.
            GlobalScope.launch {
                getUserCredentialUserCaseAsync(Unit).await().also {
                    Crashlytics.setUserIdentifier(it.solutionName)
                    Crashlytics.setUserName(it.userName)
                }

                // The push token work is enqueued only after the credential read above has
                // completed.
                if (context.isPlayServicesConfigured())
                    WorkManager.getInstance().enqueue(PushServiceWork.registerPushToken(null))
            }

        // The event is logged for both outcomes, with the success flag equal to isAuthorized.
        Answers.getInstance().logLogin(LoginEvent().putSuccess(isAuthorized))
        return setAuthorizationStateUseCase(isAuthorized)
    }

    /**
     * Suspends until the role deletion job finishes, so callers resume only after that job
     * completes.
     */
    suspend fun deleteLocalRoleRepository() =
        deleteLocalRoleUseCaseLaunch.invoke(Unit).join()
}
