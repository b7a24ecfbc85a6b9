/*
 * Streams goods or services from the DAO and reshapes each emitted list so only the first item of
 * each first-letter group keeps its letter. Both getters filter by isService and then pass every
 * emission through skipMoreOneSameLetters.
 */
package com.landetro.express.ui.orders.goodsandservices

import com.landetro.express.base.BaseGoodsAndServicesViewModel
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.dao.deprecated.GoodsOrServicesModel
import io.reactivex.Flowable

class GoodsAndServicesViewModel(
    eventServicesMaterialsDao: EventServicesMaterialsDao
) : BaseGoodsAndServicesViewModel(eventServicesMaterialsDao) {

    fun getGoodsByOrderId(): Flowable<List<GoodsOrServicesModel>> =
        eventServicesMaterialsDao.getAllRim(isService = false).map {
            skipMoreOneSameLetters(it)
        }


    fun getServicesByOrderId(): Flowable<List<GoodsOrServicesModel>> =
        eventServicesMaterialsDao.getAllRim(isService = true).map {
            skipMoreOneSameLetters(it)
        }

    companion object {
        /**
         * Items are regrouped by firstLetter in order of first appearance, keeping their relative
         * order inside a group; for example, letters A, B, A yield A, null, B.
         */
        fun skipMoreOneSameLetters(models: List<GoodsOrServicesModel>): List<GoodsOrServicesModel> {
            val data = ArrayList<GoodsOrServicesModel>(models.size)

            val groupedModels = models.groupBy { it.firstLetter }

            for (model in groupedModels) {
                // A group with one item needs no change.
                if (model.value.size == 1) {
                    data.addAll(model.value)
                } else {
                    var firstItem = false
                    model.value.forEach { item ->
                        if (!firstItem) {
                            firstItem = true
                        } else {
                            // Nulls the field on the passed-in objects themselves, so the caller's
                            // list sees the change too.
                            item.firstLetter = null
                        }
                    }
                    data.addAll(model.value)
                }
            }

            return data
        }
    }
}
