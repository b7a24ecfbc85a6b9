/*
 * Registers or unregisters this device's push token with the backend as background work run by
 * WorkManager. The companion builds one-time requests whose input data holds a flag choosing the
 * path, plus the token or user details. doWork reads that data once its dependencies are injected
 * from the app graph. Registration needs stored credentials for an existing user, a device id and
 * a token, either passed in or fetched from Firebase. Any missing value, thrown exception or
 * unsuccessful response ends the work as failure.
 */
package com.landetro.express.pushnotification

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.iid.FirebaseInstanceId
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.remote.model.PushTokenModel
import com.landetro.express.remote.service.PushService
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class PushServiceWork(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    @Inject
    lateinit var userCredentialRepository: UserCredentialRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var pushService: PushService

    @Inject
    lateinit var deviceInfo: DeviceInformation

    /**
     * runBlocking lets the suspending Firebase await run on the worker's background thread.
     * Injection must come first because both paths read the lateinit fields, which throw until
     * they are set.
     */
    override fun doWork(): Result = runBlocking {
        val app = LandetroExpressAppBase.getLandetroExpressAppBase(applicationContext)
        app.graph.inject(this@PushServiceWork)

        // A missing flag defaults to false, so input data without it takes the unregister path.
        val registerToken = inputData.getBoolean(REGISTER_TOKEN_ARG, false)
        val token = inputData.getString(TOKEN_ARG)

        if (registerToken)
            return@runBlocking registerToken(token)

        return@runBlocking unregisterDevice()
    }

    /**
     * Checks run in order: stored credential, user existence, device id, then token. The first one
     * that fails returns failure, and WorkManager does not retry a failure.
     */
    private suspend fun registerToken(token: String?): Result {
        //проверяем что пользователь авторизован
        val userCredential = userCredentialRepository.getUserCredential()
        if (userCredential.isEmpty)
            return Result.failure()

        //проверяем, что пользователь существует
        if (!userRepository.isUserExists(userCredential.userName))
            return Result.failure()

        // A null id and an exception from getDeviceId both end in failure. The return inside run
        // leaves registerToken itself.
        val deviceId = try {
            deviceInfo.getDeviceId() ?: run {
                Timber.e("Can not register push, device id is null")
                return Result.failure()
            }
        } catch (e: Exception) {
            Timber.e(e)
            return Result.failure()
        }

        // A token passed in the request is used as it is. Only a null one makes the worker ask
        // Firebase for the current instance token, suspending until that task completes.
        val pushToken = token ?: try {
            FirebaseInstanceId.getInstance().instanceId.await().token
        } catch (e: Exception) {
            Timber.e(e)
            return Result.failure()
        }

        // execute() blocks this thread until the call ends. An unsuccessful response maps to
        // failure just like a thrown exception.
        return try {
            val registerPushResult = pushService.registerDevicePushToken(
                    PushTokenModel(deviceId, "firebase-a", "com.landetro.express.box", pushToken)).execute()
            if (registerPushResult.isSuccessful)
                Result.success()
            else
                Result.failure()
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }

    private fun unregisterDevice(): Result {
        val userId = inputData.getString(USER_ID_ARG)
        val password = inputData.getString(USER_PASSWORD_ARG)
        val solutionName = inputData.getString(SOLUTION_NAME_ARG)

        // Both values must be present and non-empty, otherwise the work fails without contacting
        // the service.
        if (userId.isNullOrEmpty() || solutionName.isNullOrEmpty())
            return Result.failure()

        return try {
            val deviceId = deviceInfo.getDeviceId() ?: run {
                Timber.e("Can not register push, device id is null")
                return Result.failure()
            }
            val unregisterPushResult = pushService.unregisterDevicePushToken(deviceId).execute()
            if (unregisterPushResult.isSuccessful)
                Result.success()
            else
                Result.failure()
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }

    companion object {
        private const val TOKEN_ARG = "token"
        private const val REGISTER_TOKEN_ARG = "registerToken"
        private const val USER_ID_ARG = "userId"
        private const val USER_PASSWORD_ARG = "password"
        private const val SOLUTION_NAME_ARG = "solutionName"
        /**
         * Both request builders share this constraint, so the work waits until a network
         * connection is available.
         */
        private val networkConstraint = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        /**
         * A null token is stored as it is, which makes registerToken fetch one from Firebase.
         */
        fun registerPushToken(token: String?): OneTimeWorkRequest {
            val data = workDataOf(
                    REGISTER_TOKEN_ARG to true,
                    TOKEN_ARG to token)
            return OneTimeWorkRequestBuilder<PushServiceWork>()
                    .setConstraints(networkConstraint)
                    .setInputData(data)
                    .build()
        }

        /**
         * The register flag is written as false so that doWork takes the unregister path.
         */
        fun unregisterPushToken(userId: UUID, userPassword: String, solutionName: String): OneTimeWorkRequest {
            val data = workDataOf(
                    REGISTER_TOKEN_ARG to false,
                    USER_ID_ARG to userId.toString(),
                    SOLUTION_NAME_ARG to solutionName)
            return OneTimeWorkRequestBuilder<PushServiceWork>()
                    .setConstraints(networkConstraint)
                    .setInputData(data)
                    .build()
        }
    }
}
