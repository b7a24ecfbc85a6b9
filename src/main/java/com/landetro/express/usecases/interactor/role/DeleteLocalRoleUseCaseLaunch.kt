/*
 * Calls the nested LocalRoleRepository's delete method, which the class comment says removes every
 * locally set role; the Unit parameter carries no data.
 */
package com.landetro.express.usecases.interactor.role

import com.landetro.express.usecases.UseCaseLaunch

/**
 * Удалить все роли, которые устанавливаются локально
 */
class DeleteLocalRoleUseCaseLaunch(
    private val localRepository: LocalRoleRepository
): UseCaseLaunch<Unit>(){

    override fun run(params: Unit) {
        localRepository.deleteLocalRoleUseCaseAsync()
    }

    interface LocalRoleRepository{
        fun deleteLocalRoleUseCaseAsync()
    }

}
