/*
 * Exposes the last sync info as a stream: run ignores its Unit parameter and returns the
 * repository's Flowable of SyncInfo unchanged, with the background scheduler handed to the
 * UseCaseFlow base class.
 */
package com.landetro.express.usecases.interactor.sync

import com.landetro.express.core.entities.admin.SyncInfo
import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.executor.ExecutionScheduler

import io.reactivex.Flowable

class GetSyncInfoUseCaseFlow(
    backgroundExecutionScheduler: ExecutionScheduler,
    private val syncInfoRepository: SyncInfoRepository
) : UseCaseFlow<SyncInfo, Unit>(backgroundExecutionScheduler) {

    override fun run(params: Unit): Flowable<SyncInfo> = syncInfoRepository.getLastSyncInfoFlowable()

    interface SyncInfoRepository {

        fun getLastSyncInfoFlowable(): Flowable<SyncInfo>
    }
}
