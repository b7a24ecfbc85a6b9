/*
 * Registers or unregisters this device's push token with the backend as WorkManager background
 * work, sending HTTP Basic credentials through PushService. Callers build a request with
 * registerPushToken or unregisterPushToken in the companion object. Both requests wait for a
 * connected network and carry the mode as a boolean input flag. doWork injects the dependencies
 * from the app graph, then reads that flag and branches. Registration loads the stored credential
 * and user from the repositories, while unregistration takes everything from the input data. Every
 * failure path returns Result.failure, so no branch asks WorkManager to retry.
 */
package com.landetro.express.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.crashlytics.android.Crashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.remote.service.PushService
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.Credentials
import timber.log.Timber

class PushServiceWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Filled by the inject call at the start of doWork, so no method may use these fields before
     * that call.
     */
    @Inject
    lateinit var deviceInfo: DeviceInformation

    @Inject
    lateinit var pushService: PushService

    @Inject
    lateinit var userCredentialRepository: UserCredentialRepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * runBlocking blocks the worker thread, which lets the synchronous doWork call the suspending
     * registerToken and its await. Injection comes first because both branches use injected
     * fields.
     */
    override fun doWork() = runBlocking {
        val app = LandetroExpressAppBase.getLandetroExpressAppBase(applicationContext)
        app.graph.inject(this@PushServiceWork)

        // A missing flag reads as false, so input without it takes the unregister path.
        val registerToken = inputData.getBoolean(REGISTER_TOKEN_ARG, false)
        val token = inputData.getString(TOKEN_ARG)

        if (registerToken) {
            return@runBlocking registerToken(token)
        }

        return@runBlocking unregisterDevice()
    }

    /**
     * The Basic username is the user's id looked up by user name, not the stored user name itself.
     * The password comes from the stored credential.
     */
    suspend fun registerToken(token: String?): Result {
        val userCredential = userCredentialRepository.getUserCredential()

        if (userCredential.isEmpty) {
            return Result.failure()
        }

        val isUserExists = userRepository.isUserExists(userCredential.userName)
        if (!isUserExists) {
            return Result.failure()
        }

        val user = userRepository.getUserByUserName(userCredential.userName)
        val credential = Credentials.basic(user.id.toString(), userCredential.password)

        try {
            val deviceId = deviceInfo.getDeviceId()

            if (deviceId == null) {
                Timber.e("Can not register push, device id is null")
                return Result.failure()
            }

            // Fall back to the current Firebase token when none was passed in
            val pushToken =
                token ?: FirebaseInstanceId.getInstance().instanceId.await().token

            // execute is a blocking call on the worker thread. A non-2xx response gives failure
            // without throwing, while I/O errors reach the catch.
            val response =
                pushService.registerDevicePushToken(
                    credential, deviceId, pushToken, userCredential.solutionName
                )
                    .execute()
            return if (response.isSuccessful) Result.success() else Result.failure()
        } catch (e: Exception) {
            Timber.e(e)
            Crashlytics.logException(e)
            return Result.failure()
        }
    }

    private fun unregisterDevice(): Result {
        val userId = inputData.getString(USER_ID_ARG)
        val password = inputData.getString(USER_PASSWORD_ARG)
        val solutionName = inputData.getString(SOLUTION_NAME_ARG)

        // All three values must be non-null and non-empty. This check keeps the !! on userId,
        // password and solutionName from throwing.
        val success = !userId.isNullOrEmpty()
                && !password.isNullOrEmpty()
                && !solutionName.isNullOrEmpty()

        if (!success) {
            return Result.failure()
        }

        val credential = Credentials.basic(userId!!, password!!)

        try {
            val deviceId = deviceInfo.getDeviceId()

            if (deviceId == null) {
                Timber.e("Can not register push, device id is null")
                return Result.failure()
            }

            val response =
                pushService.unregisterDevicePushToken(credential, solutionName!!, deviceId)
                    .execute()
            return if (response.isSuccessful) Result.success() else Result.failure()
        } catch (e: Exception) {
            Timber.e(e)
            Crashlytics.logException(e)
            return Result.failure()
        }
    }

    companion object {
        private const val REGISTER_TOKEN_ARG = "registerToken"
        private const val TOKEN_ARG = "token"
        private const val USER_ID_ARG = "userId"
        private const val USER_PASSWORD_ARG = "password"
        private const val SOLUTION_NAME_ARG = "solutionName"

        /**
         * Shared by both builders, so each request stays queued until some network connection is
         * available.
         */
        private val networkConstraint =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        fun registerPushToken(token: String?): OneTimeWorkRequest {
            // The token may be null. registerToken then falls back to the current Firebase token
            // at run time, not at enqueue time.
            val data = workDataOf(REGISTER_TOKEN_ARG to true, TOKEN_ARG to token)

            return OneTimeWorkRequestBuilder<PushServiceWork>()
                .setConstraints(networkConstraint)
                .setInputData(data)
                .build()
        }

        fun unregisterPushToken(
            userId: UUID,
            userPassword: String,
            solutionName: String
        ): OneTimeWorkRequest {
            // The UUID is stored as a string, and the worker passes it back as the Basic username.
            // The flag is set to false explicitly here, although a missing flag would also select
            // unregistration.
            val data = workDataOf(
                REGISTER_TOKEN_ARG to false,
                USER_ID_ARG to userId.toString(),
                USER_PASSWORD_ARG to userPassword,
                SOLUTION_NAME_ARG to solutionName
            )

            return OneTimeWorkRequestBuilder<PushServiceWork>()
                .setConstraints(networkConstraint)
                .setInputData(data)
                .build()
        }
    }

}
