/*
 * Answers whether a user has a role by asking the role DAO and keeping the answers in an LRU cache
 * shared by every instance through the companion object. Each call first reads the sync info date.
 * When that date differs from the stored one, the whole cache is cleared before the DAO is queried
 * again; otherwise a cached answer is returned if present.
 */
package com.landetro.express.database.repository

import androidx.collection.LruCache
import com.landetro.express.core.entities.admin.SyncInfo
import com.landetro.express.database.dao.get.RoleGetDao
import com.landetro.express.database.dao.get.SyncInfoGetDao
import org.joda.time.DateTime

internal class RoleRepository(
    private val roleGetDao: RoleGetDao,
    private val syncInfoGetDao: SyncInfoGetDao
) : com.landetro.express.usecases.gateways.RoleRepository {

    // Cached role values stay valid until the last sync date changes
    override fun isRoleEnable(roleName: String, userName: String): Boolean {
        return when (lastSyncCachedDate) {
            null -> {
                val syncInfo = syncInfoGetDao.getSyncInfo()
                // With no sync info the current time is stored, so the next call reads null, finds
                // it different, clears the cache and stores null.
                lastSyncCachedDate = syncInfo?.date ?: DateTime.now()
                getAndCacheValue(roleName, userName)
            }
            else -> {
                val date = syncInfoGetDao.getSyncInfo()?.date
                when {
                    lastSyncCachedDate != date -> {
                        lastSyncCachedDate = date
                        roleCache.evictAll()

                        getAndCacheValue(roleName, userName)
                    }
                    else ->
                        roleCache.get(cacheKey(roleName, userName))
                            ?: getAndCacheValue(roleName, userName)
                }
            }
        }
    }

    private fun getAndCacheValue(roleName: String, userName: String): Boolean {
        val roleAllowed = roleGetDao.isRoleAllowed(roleName, userName)
        roleCache.put(cacheKey(roleName, userName), roleAllowed)
        return roleAllowed
    }

    /**
     * The length prefix keeps pairs apart: user "a:b" with role "c" gives "3:a:b:c", while user
     * "a" with role "b:c" gives "1:a:b:c".
     */
    private fun cacheKey(roleName: String, userName: String): String =
        "${userName.length}:$userName:$roleName"

    private companion object {
        var lastSyncCachedDate: DateTime? = null
        /**
         * Holds results for at most 8 role and user pairs; the least recently used entry is dropped when a
         * ninth is added.
         */
        val roleCache = LruCache<String, Boolean>(8)
    }
}
