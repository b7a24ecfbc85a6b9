/*
 * Serves settings from the settings DAO, keeping logic values in a map shared by all instances so
 * each setting is normally fetched once.
 */
package com.landetro.express.database.repository

import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.database.dao.get.SettingsGetDao
import io.reactivex.Flowable
import java.util.WeakHashMap

internal class SettingsRepository(private val settingsGetDao: SettingsGetDao) :
    com.landetro.express.usecases.gateways.SettingsRepository {

    override fun getLoggingLevelFlowable(): Flowable<Int> = settingsGetDao.getLoggingLevelFlowable()

    // Logic settings are read from the database once and then served from the shared cache
    override fun getSettingLogicValue(setting: MobileSettings): Boolean = synchronized(mutex) {
        // A cached value skips the DAO; on a miss the DAO value is stored by apply and also
        // returned.
        logicSettings[setting]
            ?: settingsGetDao
                .getSettingLogicValue(setting)
                .apply { logicSettings[setting] = this }
    }

    private companion object {
        /**
         * One lock for all instances, so concurrent calls wait instead of querying the DAO for the
         * same setting twice.
         */
        val mutex = Any()
        val logicSettings = WeakHashMap<MobileSettings, Boolean>()
    }
}
