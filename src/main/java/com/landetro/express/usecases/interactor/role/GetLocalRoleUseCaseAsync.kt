/*
 * Returns whether a role is allowed locally by forwarding the Roles value to the nested
 * LocalRoleRepository, with the same contract as the shared gateway's isLocalRoleAllowed.
 */
package com.landetro.express.usecases.interactor.role

import com.landetro.express.core.entities.role.Roles
import com.landetro.express.usecases.UseCaseAsync

/**
 * получить значения роли
 */
class GetLocalRoleUseCaseAsync(
    private val localRoleRepository: LocalRoleRepository
) : UseCaseAsync<Boolean, Roles>(){
    override suspend fun run(params: Roles): Boolean {
        return localRoleRepository.isLocalRoleAllowed(params)
    }

    interface LocalRoleRepository{
        fun isLocalRoleAllowed(role: Roles): Boolean
    }
}
