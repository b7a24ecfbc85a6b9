/*
 * Exposes two lists from the DAO's getAllRim stream, one requested with false and one with true.
 * On every emission the companion helper regroups each list by firstLetter and clears the repeated
 * letters.
 */
package com.landetro.express.viewmodel.old

import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.dao.deprecated.GoodsOrServicesModel
import com.landetro.express.viewmodel.old.common.GoodsAndServicesCommonViewModel

import io.reactivex.Flowable

class GoodsAndServicesViewModel constructor(eventServicesMaterialsDao: EventServicesMaterialsDao)
    : GoodsAndServicesCommonViewModel(eventServicesMaterialsDao) {

    fun getGoodsByOrderId(): Flowable<MutableList<GoodsOrServicesModel>> {
        return eventServicesMaterialsDao.getAllRim(false)
            .map { it -> skipMoreOneSameLetters(it) }
    }

    fun getServicesByOrderId(): Flowable<MutableList<GoodsOrServicesModel>> {
        return eventServicesMaterialsDao.getAllRim(true)
            .map { it -> skipMoreOneSameLetters(it) }
    }

    private companion object {

        // Keeps the first letter only on the first item of each same-letter group
        fun skipMoreOneSameLetters(it: MutableList<GoodsOrServicesModel>): MutableList<GoodsOrServicesModel> {
            val newList = mutableListOf<GoodsOrServicesModel>()
            // groupBy keeps keys in order of first appearance and keeps items in their original
            // order inside each group, so equal letters end up next to each other. For example,
            // letters A,B,A,C,C come out as A,null,B,C,null, with the second A moved up beside the
            // first.
            it.groupBy { model -> model.firstLetter }.forEach {
                if (it.value.size == 1) {
                    newList.addAll(it.value)
                } else {
                    var first = true
                    it.value.forEach { item ->
                        if (first) {
                            first = false
                        } else {
                            // This changes the emitted model objects themselves, and the new list
                            // holds those same instances.
                            item.firstLetter = null
                        }
                    }
                    newList.addAll(it.value)
                }
            }
            return newList
        }
    }
}
