/*
 * Streams the goods descriptions for one order as an RxJava Flowable obtained from the
 * nomenclature repository. The UseCaseFlow base receives the background ExecutionScheduler.
 */
package com.landetro.express.usecases.interactor.nomenclature

import com.landetro.express.core.entities.nomenclature.GoodsOrServicesDescription
import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.executor.ExecutionScheduler

import io.reactivex.Flowable

import java.util.UUID

class GetGoodsUseCaseChannel(
        private val nomenclatureRepository: NomenclatureRepository,
        backgroundScheduler: ExecutionScheduler
) : UseCaseFlow<List<GoodsOrServicesDescription>, UUID>(backgroundScheduler) {
    interface NomenclatureRepository {
        fun getGoodsByOrderIdFlowable(orderId: UUID): Flowable<List<GoodsOrServicesDescription>>
    }

    /**
     * run only builds the Flowable for the order id. The scheduler is not stored in this class; it
     * is only forwarded to the UseCaseFlow constructor.
     */
    override fun run(params: UUID): Flowable<List<GoodsOrServicesDescription>> =
            nomenclatureRepository.getGoodsByOrderIdFlowable(params)
}
