/*
 * Supplies the device id, user name and solution name as extra entries for each log record.
 * Credentials are fetched in a GlobalScope coroutine at construction and again on every enrich
 * call. The result lands in an atomic reference that enrich reads straight away, so each record
 * reflects the last fetch that finished, not the one just started.
 */
package com.landetro.express.utils

import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.logger.Enrich
import com.landetro.express.logger.LogLevel
import com.landetro.express.logger.util.toEntry
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Обогатитель для добавляет в лог информацию о пользователе
 *
 * @property getUserCredentialUseCaseAsync Юзкейс для получения учетки пользователя
 */
class UserEnricher(
        private val getUserCredentialUseCaseAsync: GetUserCredentialUserCaseAsync,
        deviceInformation: DeviceInformation
) : Enrich {

    /**
     * Starts as UserCredential.emptyInstance, so records written before the first fetch completes
     * use that instance's values.
     */
    private val userCredentialAtomic = AtomicReference(UserCredential.emptyInstance)

    /**
     * Идентификатор устройства
     */
    private val deviceId = deviceInformation.getDeviceId()

    init {
        getUserCredentialAsync()
    }

    override fun enrich(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel): List<Map.Entry<String, Any?>> {

        // This refresh runs in the background, and this call's entries use whatever value is
        // already stored.
        getUserCredentialAsync()

        val userCredential = userCredentialAtomic.get()

        return listOf(
                DEVICE_ID_PROPERTY toEntry deviceId,
                USER_NAME_PROPERTY toEntry (if (userCredential.userName.isEmpty()) null else userCredential.userName),
                SOLUTION_NAME_PROPERTY toEntry (if (userCredential.solutionName.isEmpty()) null else userCredential.solutionName)
        )
    }

    /**
     * Получает данные по пользователю асинхронно
     */
    private fun getUserCredentialAsync() {
        GlobalScope.launch {
            try {
                // Any exception is swallowed, which leaves the previously stored credential in
                // place.
                userCredentialAtomic.set(getUserCredentialUseCaseAsync(Unit).await())
            } catch (e: Exception) {
            }
        }
    }

    private companion object {

        /**
         * LogProperty - Имя пользователя
         */
        const val USER_NAME_PROPERTY = "username"

        /**
         * LogProperty - Имя решения
         */
        const val SOLUTION_NAME_PROPERTY = "solution"

        /**
         * LogProperty - ID устройства
         */
        const val DEVICE_ID_PROPERTY = "deviceId"
    }

}
