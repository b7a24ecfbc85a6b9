/*
 * Returns the goods descriptions for one order from a suspend run, passing the order UUID straight
 * to the nomenclature repository.
 */
package com.landetro.express.usecases.interactor.nomenclature

import com.landetro.express.core.entities.nomenclature.GoodsOrServicesDescription
import com.landetro.express.usecases.UseCaseAsync

import java.util.UUID

class GetGoodsUseCaseAsync(
        private val nomenclatureRepository: NomenclatureRepository
) : UseCaseAsync<List<GoodsOrServicesDescription>, UUID>() {
    interface NomenclatureRepository {
        fun getGoodsByOrderId(orderId: UUID): List<GoodsOrServicesDescription>
    }

    override suspend fun run(params: UUID): List<GoodsOrServicesDescription> =
            nomenclatureRepository.getGoodsByOrderId(params)
}
