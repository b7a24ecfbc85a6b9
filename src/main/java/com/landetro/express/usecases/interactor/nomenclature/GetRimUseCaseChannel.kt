/*
 * Exposes the GoodsAndServices stream for one SKU id by passing the UUID parameter unchanged to
 * the repository's flowable; the scheduler is only handed to UseCaseChannel.
 */
package com.landetro.express.usecases.interactor.nomenclature

import com.landetro.express.core.entities.catalog.GoodsAndServices
import com.landetro.express.usecases.UseCaseChannel
import com.landetro.express.usecases.executor.ExecutionScheduler
import io.reactivex.Flowable
import java.util.UUID

class GetRimUseCaseChannel(
    private val nomenclatureRepository: NomenclatureRepository,
    backgroundScheduler: ExecutionScheduler,
) : UseCaseChannel<GoodsAndServices, UUID>(backgroundScheduler) {

    /**
     * Implemented by the data layer; skuId receives the run parameter.
     */
    interface NomenclatureRepository {
        fun getRimFlowable(skuId: UUID): Flowable<GoodsAndServices>
    }

    override fun run(params: UUID): Flowable<GoodsAndServices> {
        return nomenclatureRepository.getRimFlowable(params)
    }
}
