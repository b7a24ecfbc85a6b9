/*
 * Streams the services of one order as an RxJava Flowable from the repository. The background
 * ExecutionScheduler is passed only to the UseCaseFlow base constructor.
 */
package com.landetro.express.usecases.interactor.nomenclature

import com.landetro.express.core.entities.nomenclature.GoodsOrServicesDescription
import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.executor.ExecutionScheduler

import io.reactivex.Flowable

import java.util.UUID

class GetServicesUseCaseFlow(
        private val nomenclatureRepository: NomenclatureRepository,
        backgroundScheduler: ExecutionScheduler
) : UseCaseFlow<List<GoodsOrServicesDescription>, UUID>(backgroundScheduler) {
    interface NomenclatureRepository {
        fun getServicesByOrderIdFlowable(orderId: UUID): Flowable<List<GoodsOrServicesDescription>>
    }

    /**
     * run only builds the Flowable from the order id; the repository supplies each emitted list.
     */
    override fun run(params: UUID): Flowable<List<GoodsOrServicesDescription>> =
            nomenclatureRepository.getServicesByOrderIdFlowable(params)
}
