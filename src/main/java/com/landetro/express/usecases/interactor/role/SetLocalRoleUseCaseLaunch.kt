/*
 * Stores a role setting for the current device: run passes the LocalRoleToSet value unchanged to
 * the nested LocalRoleRepository.
 */
package com.landetro.express.usecases.interactor.role

import com.landetro.express.core.entities.role.Roles
import com.landetro.express.usecases.UseCaseLaunch

/**
 * Установить роль на текущем устройстве
 */
class SetLocalRoleUseCaseLaunch(
    private val localRepository: LocalRoleRepository
): UseCaseLaunch<SetLocalRoleUseCaseLaunch.LocalRoleToSet>(){

    override fun run(params: LocalRoleToSet) {
        localRepository.setLocalRoleUseCaseAsync(params)
    }

    interface LocalRoleRepository{
        fun setLocalRoleUseCaseAsync(role: LocalRoleToSet)
    }

    /**
     * Pairs the role with its flag, so one call can set that role either enabled or disabled.
     */
    data class LocalRoleToSet(
        val role: Roles,
        val isEnable: Boolean
    )
}
