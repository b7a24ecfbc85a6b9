package com.landetro.express.database.dao.get

import com.landetro.express.core.entities.enums.MobileSettings
import io.reactivex.Flowable
import java.util.UUID

/**
 * getSettingIdByName and getSettingNameById declare non-null results, so an unknown name or id
 * cannot yield null. getLongValueOrDefault falls back to defaultValue, which is 0 when omitted.
 */
interface SettingsGetDao {

    /**
     * Получение уровня логирования.
     */
    fun getLoggingLevelFlowable(): Flowable<Int>

    /**
     * Определение логического признака для настройки.
     *
     * @param setting настройка.
     */
    fun getSettingLogicValue(setting: MobileSettings): Boolean

    /**
     * Получение Guid настройки по ее названию.
     *
     * @param settingName наименование настройки.
     */
    fun getSettingIdByName(settingName: String): UUID

    /**
     * Получение названия настройки по Guid.
     *
     * @param settingId Guid настройки.
     */
    fun getSettingNameById(settingId: UUID): String

    /**
     * Получение числового значения настройки или [defaultValue].
     */
    fun getLongValueOrDefault(setting: MobileSettings, defaultValue: Long = 0): Long
}
