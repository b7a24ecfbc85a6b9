/*
 * Supplies a Flowable of GoodsAndServices for one SKU id from the nomenclature repository. The
 * background ExecutionScheduler is handed to the UseCaseFlow base.
 */
package com.landetro.express.usecases.interactor.nomenclature

import com.landetro.express.core.entities.catalog.GoodsAndServices
import com.landetro.express.usecases.UseCaseFlow
import com.landetro.express.usecases.executor.ExecutionScheduler

import io.reactivex.Flowable

import java.util.UUID

class GetRimUseCaseFlow(
    private val nomenclatureRepository: NomenclatureRepository,
    backgroundScheduler: ExecutionScheduler
) : UseCaseFlow<GoodsAndServices, UUID>(backgroundScheduler) {

    interface NomenclatureRepository {
        fun getRimFlowable(skuId: UUID): Flowable<GoodsAndServices>
    }

    /**
     * The UUID parameter is the SKU id that the repository expects.
     */
    override fun run(params: UUID): Flowable<GoodsAndServices> =
        nomenclatureRepository.getRimFlowable(params)
}
