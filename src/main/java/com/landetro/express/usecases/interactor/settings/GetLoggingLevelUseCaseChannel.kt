/*
 * Exposes the logging level as a Flowable of Int that comes straight from the settings repository,
 * with no mapping of its own.
 */
package com.landetro.express.usecases.interactor.settings

import com.landetro.express.usecases.UseCaseChannel
import com.landetro.express.usecases.executor.ExecutionScheduler
import io.reactivex.Flowable

class GetLoggingLevelUseCaseChannel(
    backgroundExecutionScheduler: ExecutionScheduler,
    private val settingsRepository: SettingsRepository
) : UseCaseChannel<Int, Unit>(backgroundExecutionScheduler) {


    interface SettingsRepository {

        fun getLoggingLevelFlowable(): Flowable<Int>
    }


    /**
     * Returns the repository stream as it is, so each level it emits reaches subscribers
     * unchanged.
     */
    override fun run(params: Unit): Flowable<Int> {
        return settingsRepository.getLoggingLevelFlowable()
    }

}
