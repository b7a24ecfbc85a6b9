/*
 * Exposes the stored logging level as a stream: run ignores its Unit parameter and returns the
 * repository's Flowable unchanged, while the background scheduler is passed up to the UseCaseFlow
 * base.
 */
package com.landetro.express.usecases.interactor.settings

import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.executor.ExecutionScheduler

import io.reactivex.Flowable

class GetLoggingLevelUseCaseFlow(
    backgroundExecutionScheduler: ExecutionScheduler,
    private val settingsRepository: SettingsRepository
) : UseCaseFlow<Int, Unit>(backgroundExecutionScheduler) {

    override fun run(params: Unit): Flowable<Int> = settingsRepository.getLoggingLevelFlowable()

    interface SettingsRepository {

        fun getLoggingLevelFlowable(): Flowable<Int>
    }
}
