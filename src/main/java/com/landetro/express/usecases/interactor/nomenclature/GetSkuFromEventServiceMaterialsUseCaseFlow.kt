/*
 * Streams short SKU information about an event's service materials as a Flowable, looked up by
 * event id through the nomenclature repository.
 */
package com.landetro.express.usecases.interactor.nomenclature

import com.landetro.express.core.entities.nomenclature.EventServiceShortInformation
import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.executor.ExecutionScheduler

import io.reactivex.Flowable

import java.util.UUID

class GetSkuFromEventServiceMaterialsUseCaseFlow(
        private val nomenclatureRepository: NomenclatureRepository,
        backgroundScheduler: ExecutionScheduler
) : UseCaseFlow<EventServiceShortInformation, UUID>(backgroundScheduler) {
    interface NomenclatureRepository {
        fun getSkuFromEventServiceMaterialsByEventIdFlowable(id: UUID): Flowable<EventServiceShortInformation>
    }


    /**
     * The UUID is treated as the event id, matching the repository method's parameter. The
     * background scheduler goes only to the UseCaseFlow base.
     */
    override fun run(params: UUID): Flowable<EventServiceShortInformation> =
            nomenclatureRepository.getSkuFromEventServiceMaterialsByEventIdFlowable(params)
}
