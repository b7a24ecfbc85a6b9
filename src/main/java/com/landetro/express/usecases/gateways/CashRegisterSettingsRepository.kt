/*
 * Joins the repository contracts declared by the save and get cash register settings use cases, so
 * one implementation can serve both.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase

interface CashRegisterSettingsRepository :
    SaveCashRegisterSettingsUseCase.CashRegisterSettingsRepository,
    GetCashRegisterSettingsUseCase.CashRegisterSettingsRepository
