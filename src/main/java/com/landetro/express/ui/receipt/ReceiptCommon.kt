/*
 * Converts a tax system between stored boolean settings, string names, FiscalSnoType and
 * TaxSystem.Taxation. Settings reads go through SettingsGetDao on the IO dispatcher. The two name
 * functions are inverses for the six listed names. Unknown or missing input resolves to Osn.
 */
package com.landetro.express.ui.receipt

import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.database.dao.get.SettingsGetDao
import com.landetro.express.fiscal.TaxSystem
import com.landetro.express.remote.model.FiscalSnoType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Flags are tested in this order and the first true one wins, so with both OSN and PSN set the
 * result is Osn. When no flag is set, the result is also Osn.
 */
suspend fun getTaxSystemType(settingsGetDao: SettingsGetDao): FiscalSnoType = withContext(Dispatchers.IO) {
    when {
        settingsGetDao.getSettingLogicValue(MobileSettings.TAX_SYSTEM_OSN) -> FiscalSnoType.Osn
        settingsGetDao.getSettingLogicValue(MobileSettings.TAX_SYSTEM_USN_DEBIT) -> FiscalSnoType.UsnIncome
        settingsGetDao.getSettingLogicValue(MobileSettings.TAX_SYSTEM_USN_DEBIT_MINUS_CREDIT) -> FiscalSnoType.UsnIncomeOutcome
        settingsGetDao.getSettingLogicValue(MobileSettings.TAX_SYSTEM_ENVD) -> FiscalSnoType.Envd
        settingsGetDao.getSettingLogicValue(MobileSettings.TAX_SYSTEM_ESHN) -> FiscalSnoType.Eshn
        settingsGetDao.getSettingLogicValue(MobileSettings.TAX_SYSTEM_PSN) -> FiscalSnoType.Patent
        else -> FiscalSnoType.Osn // Default fallback
    }
}

suspend fun isMultipleTaxSystem(settingsGetDao: SettingsGetDao): Boolean = withContext(Dispatchers.IO) {
    settingsGetDao.getSettingLogicValue(MobileSettings.IS_MULTIPLE_TAX_SYSTEM)
}

/**
 * Matching is exact and case-sensitive, so null, "osn" or any unlisted string yields Osn.
 */
fun getTaxSystemTypeByName(taxSystemName: String?): FiscalSnoType =
    when (taxSystemName) {
        "OSN" -> FiscalSnoType.Osn
        "PSN" -> FiscalSnoType.Patent
        "ENVD" -> FiscalSnoType.Envd
        "ESHN" -> FiscalSnoType.Eshn
        "USNDebitMinusCredit" -> FiscalSnoType.UsnIncomeOutcome
        "USNDebit" -> FiscalSnoType.UsnIncome
        else -> FiscalSnoType.Osn
    }

/**
 * With no else branch, this must cover every FiscalSnoType. A new type fails to compile until it
 * gets a branch here. It also needs a matching string above, or its name reads back as Osn.
 */
fun getTaxSystemNameByType(fiscalSnoType: FiscalSnoType): String =
    when (fiscalSnoType) {
        FiscalSnoType.Osn -> "OSN"
        FiscalSnoType.UsnIncome -> "USNDebit"
        FiscalSnoType.UsnIncomeOutcome -> "USNDebitMinusCredit"
        FiscalSnoType.Envd -> "ENVD"
        FiscalSnoType.Eshn -> "ESHN"
        FiscalSnoType.Patent -> "PSN"
    }

fun FiscalSnoType.getFiscalTaxSystem(): TaxSystem.Taxation =
    when (this) {
        FiscalSnoType.Osn -> TaxSystem.OSN
        FiscalSnoType.UsnIncome -> TaxSystem.USNDebit
        FiscalSnoType.UsnIncomeOutcome -> TaxSystem.USNDebitMinusCredit
        FiscalSnoType.Envd -> TaxSystem.ENVD
        FiscalSnoType.Eshn -> TaxSystem.ESHN
        FiscalSnoType.Patent -> TaxSystem.PSN
        else -> TaxSystem.Default
    }
