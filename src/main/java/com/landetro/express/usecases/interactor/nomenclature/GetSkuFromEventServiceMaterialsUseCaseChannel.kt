/*
 * Streams short event-service information for one event id; run forwards its UUID unchanged to the
 * repository and returns that Flowable, so errors and completion come straight from the data
 * layer.
 */
package com.landetro.express.usecases.interactor.nomenclature

import com.landetro.express.core.entities.nomenclature.EventServiceShortInformation
import com.landetro.express.usecases.UseCaseChannel
import com.landetro.express.usecases.executor.ExecutionScheduler
import io.reactivex.Flowable
import java.util.UUID

class GetSkuFromEventServiceMaterialsUseCaseChannel(
    private val nomenclatureRepository: NomenclatureRepository,
    backgroundScheduler: ExecutionScheduler,
) : UseCaseChannel<EventServiceShortInformation, UUID>(backgroundScheduler) {

    /**
     * Emits single EventServiceShortInformation values, not lists, unlike the services channel.
     */
    interface NomenclatureRepository {
        fun getSkuFromEventServiceMaterialsByEventIdFlowable(id: UUID): Flowable<EventServiceShortInformation>
    }

    override fun run(params: UUID): Flowable<EventServiceShortInformation> {
        return nomenclatureRepository.getSkuFromEventServiceMaterialsByEventIdFlowable(params)
    }
}
