/*
 * Gateway type adopting the sync information use case's repository contract.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseFlow

interface SyncInfoRepository : GetSyncInfoUseCaseFlow.SyncInfoRepository
