/*
 * Exposes the repository's latest sync info as a parameterless use case: run hands back the
 * repository's Flowable as is, and the UseCaseChannel base receives the background scheduler.
 */
package com.landetro.express.usecases.interactor.sync

import com.landetro.express.core.entities.admin.SyncInfo
import com.landetro.express.usecases.UseCaseChannel
import com.landetro.express.usecases.executor.ExecutionScheduler

import io.reactivex.Flowable

class GetSyncInfoUseCaseChannel(backgroundExecutionScheduler: ExecutionScheduler,
                                private val syncInfoRepository: SyncInfoRepository)
    : UseCaseChannel<SyncInfo, Unit>(backgroundExecutionScheduler) {

    override fun run(params: Unit): Flowable<SyncInfo> = syncInfoRepository.lastSyncInfoFlowable


    /**
     * Supplied by a data layer; run adds nothing to the stream it returns.
     */
    interface SyncInfoRepository {

        val lastSyncInfoFlowable: Flowable<SyncInfo>
    }
}
