/*
 * Answers whether a role is allowed on this device by asking the shared LocalRoleRepository
 * gateway, the same check GetLocalRoleUseCaseAsync makes through its nested interface.
 */
package com.landetro.express.usecases.interactor.role

import com.landetro.express.core.entities.role.Roles
import com.landetro.express.usecases.UseCaseAsync
import com.landetro.express.usecases.gateways.LocalRoleRepository

/**
 * Разрешена ли роль локально
 */
class GetIsLocalRoleAllowedUseCaseAsync(
    private val localRoleRepository: LocalRoleRepository
) : UseCaseAsync<Boolean, Roles>(){
    override suspend fun run(params: Roles): Boolean {
        return localRoleRepository.isLocalRoleAllowed(params)
    }
}
