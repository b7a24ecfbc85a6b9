/*
 * Implements ViewModelProvider.Factory, holding a scheduler, repositories and device providers as
 * constructor state. create throws IllegalArgumentException for every modelClass, so a
 * ViewModelProvider built on this factory propagates that exception from get.
 */
package com.landetro.express.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.landetro.express.abstractions.provider.ExternalDevicesProvider
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository

internal class ViewModelFactory(
    private val backgroundScheduler: ExecutionScheduler,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val userCredentialRepository: UserCredentialRepository,
    private val deviceInformation: DeviceInformation,
    private val externalDevicesProvider: ExternalDevicesProvider
) : ViewModelProvider.Factory {

    /**
     * No branch returns an instance, so callers of create always receive the exception rather than
     * a T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
