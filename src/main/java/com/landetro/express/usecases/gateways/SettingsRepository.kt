/*
 * Adds a boolean lookup for a single MobileSettings entry to the logging-level use case contract.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseFlow

interface SettingsRepository : GetLoggingLevelUseCaseFlow.SettingsRepository {
    fun getSettingLogicValue(setting: MobileSettings): Boolean
}
