/*
 * A suspending selector that returns a SyncInfo's date field, typed as Any?.
 */
package com.landetro.express.viewmodel

import com.landetro.express.core.entities.admin.SyncInfo

private object SyncInfoDate : suspend (SyncInfo) -> Any? {
    override suspend fun invoke(syncInfo: SyncInfo): Any? {
        return syncInfo.date
    }
}
