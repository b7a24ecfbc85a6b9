/*
 * Reads the ENABLED_CODE mobile setting as a boolean through settingsGetDao, suspending until the
 * lookup returns.
 */
package com.landetro.express.ui.sellreturn

import com.landetro.express.core.entities.enums.MobileSettings

private suspend fun SellReturnViewModel.enabledCodes(): Boolean =
    settingsGetDao.getSettingLogicValue(MobileSettings.ENABLED_CODE)
