/*
 * Passes the sync info DAO's Flowable of the last sync info through unchanged as the gateway's
 * source of sync updates.
 */
package com.landetro.express.database.repository

import com.landetro.express.core.entities.admin.SyncInfo
import com.landetro.express.database.dao.get.SyncInfoGetDao
import io.reactivex.Flowable

class SyncInfoRepository(private val syncInfoGetDao: SyncInfoGetDao) :
    com.landetro.express.usecases.gateways.SyncInfoRepository {

    override fun getLastSyncInfoFlowable(): Flowable<SyncInfo> = syncInfoGetDao.getSyncInfoFlowable()
}
