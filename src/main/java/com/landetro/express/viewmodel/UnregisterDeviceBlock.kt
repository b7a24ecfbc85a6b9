/*
 * Queues background work that unregisters the push token for the current user, reading the stored
 * credential and then the matching user off the main thread.
 */
package com.landetro.express.viewmodel

import androidx.work.WorkManager
import com.landetro.express.utils.isPlayServicesConfigured
import com.landetro.express.work.PushServiceWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class UnregisterDeviceBlock(private val viewModel: OrdersViewModel) {

    suspend fun run() {
        // Skips unregistering when Google Play Services are not configured.
        if (!viewModel.context.isPlayServicesConfigured()) return

        // The credential is read first because its userName selects the user whose id and password
        // go into the work request.
        val userCredential = withContext(Dispatchers.IO) { viewModel.userCredentialRepository.getUserCredential() }
        val user = withContext(Dispatchers.IO) { viewModel.userRepository.getUserByUserName(userCredential.userName) }
        WorkManager.getInstance().enqueue(
                PushServiceWork.unregisterPushToken(
                        user.id,
                        user.password,
                        userCredential.solutionName))
    }
}
