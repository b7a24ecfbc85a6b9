/*
 * Streams the service descriptions of one order: the UUID given to run is treated as an order id
 * and forwarded as is to the repository, whose Flowable is returned without extra operators.
 */
package com.landetro.express.usecases.interactor.nomenclature

import com.landetro.express.core.entities.nomenclature.GoodsOrServicesDescription
import com.landetro.express.usecases.UseCaseChannel
import com.landetro.express.usecases.executor.ExecutionScheduler
import io.reactivex.Flowable
import java.util.UUID

class GetServicesUseCaseChannel(
    private val nomenclatureRepository: NomenclatureRepository,
    backgroundScheduler: ExecutionScheduler,
) : UseCaseChannel<List<GoodsOrServicesDescription>, UUID>(backgroundScheduler) {

    /**
     * Each emission is a whole list, not single items.
     */
    interface NomenclatureRepository {
        fun getServicesByOrderIdFlowable(orderId: UUID): Flowable<List<GoodsOrServicesDescription>>
    }

    override fun run(params: UUID): Flowable<List<GoodsOrServicesDescription>> {
        return nomenclatureRepository.getServicesByOrderIdFlowable(params)
    }
}
