/*
 * Serves change-reason lists from the DAO through an LRU cache kept in the companion object, so
 * all instances share it. Cached lists stay valid only while the sync date from SyncInfoGetDao
 * matches lastSyncCachedDate. Each list call reads that date, clears the whole cache if the date
 * has changed, and reloads from the DAO on a miss. Lookup by id always goes to the DAO.
 */
package com.landetro.express.database.repository

import androidx.collection.LruCache

import com.landetro.express.core.entities.catalog.ChangeProductOrServiceCountReasons
import com.landetro.express.database.dao.get.ChangeReasonsGetDao
import com.landetro.express.database.dao.get.SyncInfoGetDao
import com.landetro.express.usecases.gateways.ChangeReasonsRepository as IChangeReasonsRepository

import java.util.UUID

import org.joda.time.DateTime

class ChangeReasonsRepository(
    private val changeReasonsGetDao: ChangeReasonsGetDao,
    private val syncInfoGetDao: SyncInfoGetDao
) : IChangeReasonsRepository {

    override fun getAllChangeReasons(): List<ChangeProductOrServiceCountReasons> {
        // No date is recorded yet, so the current time is stored when there is no sync info and
        // the list is loaded fresh. With no sync info, the next call sees null differ from that
        // time, clears the cache and stores null, so the call after it comes back to this branch.
        val lastChangedTime = if (lastSyncCachedDate == null) {
            lastSyncCachedDate = syncInfoGetDao.getSyncInfo()?.date ?: DateTime.now()
            getAndCacheValue(allChangeReasonsKey, changeReasonsGetDao.getAllChangeReasons())
        } else {
            val date = syncInfoGetDao.getSyncInfo()?.date
            if (lastSyncCachedDate != date) {
                lastSyncCachedDate = date
                // Drops all three keys, so the other lists reload on their next request even
                // though they will not see a date change then.
                changeReasonsCache.evictAll()
                getAndCacheValue(allChangeReasonsKey, changeReasonsGetDao.getAllChangeReasons())
            } else changeReasonsCache[allChangeReasonsKey] ?: getAndCacheValue(
                allChangeReasonsKey, changeReasonsGetDao.getAllChangeReasons()
            )
        }
        return lastChangedTime
    }

    override fun getChangeReasons(isCompletelyRemoved: Boolean): List<ChangeProductOrServiceCountReasons> {
        // Picks the cache key for this flag; each flag value and the all-reasons list has its own
        // entry.
        val isCompletelyRemovedKey =
            if (isCompletelyRemoved) isCompletelyRemovedKey else changeReasonsKey
        val lastChangedTime = if (lastSyncCachedDate == null) {
            lastSyncCachedDate = syncInfoGetDao.getSyncInfo()?.date ?: DateTime.now()
            getAndCacheValue(
                isCompletelyRemovedKey, changeReasonsGetDao.getChangeReasons(isCompletelyRemoved)
            )
        } else {
            val date = syncInfoGetDao.getSyncInfo()?.date
            if (lastSyncCachedDate != date) {
                lastSyncCachedDate = date
                changeReasonsCache.evictAll()
                getAndCacheValue(
                    isCompletelyRemovedKey,
                    changeReasonsGetDao.getChangeReasons(isCompletelyRemoved)
                )
            } else changeReasonsCache[isCompletelyRemovedKey] ?: getAndCacheValue(
                isCompletelyRemovedKey,
                changeReasonsGetDao.getChangeReasons(isCompletelyRemoved)
            )
        }
        return lastChangedTime
    }

    override fun getChangeReasonById(changeReasonId: UUID) =
        changeReasonsGetDao.getChangeReasonById(changeReasonId = changeReasonId)

    private fun getAndCacheValue(
        keyName: String,
        changeProductOrServiceCountReasons: List<ChangeProductOrServiceCountReasons>
    ): List<ChangeProductOrServiceCountReasons> {
        changeReasonsCache.put(keyName, changeProductOrServiceCountReasons)
        return changeProductOrServiceCountReasons
    }

    private companion object {
        /**
         * Holds three entries, one per key, so no list pushes out another.
         */
        val changeReasonsCache = LruCache<String, List<ChangeProductOrServiceCountReasons>>(3)
        const val changeReasonsKey = "ChangeProductOrServiceCountReasons"
        const val isCompletelyRemovedKey = "ChangeReasonsIsCompletelyRemoved"
        const val allChangeReasonsKey = "AllChangeReasons"
        var lastSyncCachedDate: DateTime? = null
    }
}
