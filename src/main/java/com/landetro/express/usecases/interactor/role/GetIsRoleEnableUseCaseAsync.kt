/*
 * Checks whether the current user has a given role. Each call reads the stored credential's user
 * name and passes it with the role's roleName to the nested RoleRepository, returning its answer
 * unchanged.
 */
package com.landetro.express.usecases.interactor.role

import com.landetro.express.core.entities.role.Roles
import com.landetro.express.usecases.UseCaseAsync
import com.landetro.express.usecases.gateways.UserCredentialRepository

/**
 * Проверка, разрешена ли роль текущего пользователя
 */
class GetIsRoleEnableUseCaseAsync(
    private val roleRepository: RoleRepository,
    private val userCredentialRepository: UserCredentialRepository
) : UseCaseAsync<Boolean, Roles>() {

    override suspend fun run(params: Roles): Boolean {
        return roleRepository.isRoleEnable(
            roleName = params.roleName,
            userName = userCredentialRepository.getUserCredential().userName
        )
    }

    /**
     * Implementations match on plain role-name and user-name strings, not on Roles values.
     */
    interface RoleRepository{
        fun isRoleEnable(roleName: String, userName: String): Boolean
    }

}
