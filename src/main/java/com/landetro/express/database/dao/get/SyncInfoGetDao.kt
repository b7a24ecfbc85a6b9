package com.landetro.express.database.dao.get

import com.landetro.express.core.entities.admin.SyncInfo
import io.reactivex.Flowable

/**
 * Missing sync information arrives as null from getSyncInfo; the Flowable emits nothing until a row exists.
 */
interface SyncInfoGetDao {

    /**
     * Получение общей информация по данным и синхронизации.
     */
    fun getSyncInfo(): SyncInfo?

    /**
     * Получение общей информация по данным и синхронизации.
     */
    fun getSyncInfoFlowable(): Flowable<SyncInfo>
}
