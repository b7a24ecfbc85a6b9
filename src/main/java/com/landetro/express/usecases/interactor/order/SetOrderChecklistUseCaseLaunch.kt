package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.order.OrderChecklistWithValueList
import com.landetro.express.usecases.UseCaseLaunch
import com.landetro.express.usecases.helper.getCurrentTimestamp

/**
 * Сохранить чек-листы заказа с текущим временем
 */
class SetOrderChecklistUseCaseLaunch(
    private val orderRepository: OrderRepository
): UseCaseLaunch<List<OrderChecklistWithValueList>>(){

    override fun run(params: List<OrderChecklistWithValueList>) {
        val currentTime = getCurrentTimestamp()
        // The timestamp is read once, so every checklist in the batch gets the same timestamp and
        // keyFieldTimestamp.
        val orderChecklistList = params.map {
            it.copy(
                timestamp = currentTime,
                keyFieldTimestamp = currentTime
            )}
        // An empty list is still passed on.
        orderRepository.saveEventCheckList(orderChecklistList)
    }

    interface OrderRepository{
        fun saveEventCheckList(listOfEventChecklist: List<OrderChecklistWithValueList>)
    }

}
