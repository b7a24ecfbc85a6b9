/*
 * Returns the stored cash register settings: run ignores its Unit parameter and hands back
 * whatever the nested repository port's getSettings supplies, so an implementation must be
 * injected at construction.
 */
package com.landetro.express.usecases.interactor.cashregister

import com.landetro.express.core.entities.cashregister.CashRegisterSettings
import com.landetro.express.usecases.UseCase

class GetCashRegisterSettingsUseCase(
    private val cashRegisterSettingsRepository: CashRegisterSettingsRepository
) : UseCase<CashRegisterSettings, Unit>() {

    override fun run(params: Unit): CashRegisterSettings {
        return cashRegisterSettingsRepository.getSettings()
    }

    interface CashRegisterSettingsRepository {
        fun getSettings(): CashRegisterSettings
    }
}
