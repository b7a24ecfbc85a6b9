package com.landetro.express.database.dao.get

import com.landetro.express.core.entities.admin.SyncInfo
import io.reactivex.Flowable

/**
 * Both forms are nullable, so missing sync information arrives as null.
 */
interface SyncInfoGetDao {

    /**
     * Получение общей информация по данным и синхронизации.
     */
    fun getSyncInfo(): SyncInfo?

    /**
     * Получение общей информация по данным и синхронизации.
     */
    fun getSyncInfoFlowable(): Flowable<SyncInfo?>
}
