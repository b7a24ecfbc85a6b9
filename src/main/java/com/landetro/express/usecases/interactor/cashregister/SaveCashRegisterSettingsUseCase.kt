/*
 * Stores cash register settings by passing the run parameter unchanged to the nested repository
 * port's saveSettings; run returns Unit, so the caller gets nothing back from the save.
 */
package com.landetro.express.usecases.interactor.cashregister

import com.landetro.express.core.entities.cashregister.CashRegisterSettings
import com.landetro.express.usecases.UseCase

class SaveCashRegisterSettingsUseCase(
    private val cashRegisterSettingsRepository: CashRegisterSettingsRepository
) : UseCase<Unit, CashRegisterSettings>() {

    override fun run(params: CashRegisterSettings) {
        cashRegisterSettingsRepository.saveSettings(params)
    }

    interface CashRegisterSettingsRepository {
        fun saveSettings(settings: CashRegisterSettings)
    }
}
