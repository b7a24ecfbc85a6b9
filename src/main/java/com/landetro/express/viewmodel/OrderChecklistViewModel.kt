package com.landetro.express.viewmodel

import com.landetro.express.core.entities.enums.StatusEvent
import com.landetro.express.core.entities.order.OrderChecklistWithValueList
import com.landetro.express.usecases.interactor.order.GetOrderChecklistUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync
import com.landetro.express.usecases.interactor.order.SetOrderChecklistUseCaseLaunch

import java.util.UUID

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * Each method starts its use case and hands back the Deferred or Job without awaiting it, so
 * callers choose when to await and can cancel.
 */
class OrderChecklistViewModel(
    private val getOrderChecklistUseCaseAsync: GetOrderChecklistUseCaseAsync,
    private val setOrderChecklistUseCaseLaunch: SetOrderChecklistUseCaseLaunch,
    private val orderStatusUseCaseAsync: GetOrderStatusUseCaseAsync
) : CoroutineViewModel() {

    fun getOrderChecklistByOrderId(orderId: UUID): Deferred<List<OrderChecklistWithValueList>> =
        getOrderChecklistUseCaseAsync(orderId)

    fun getOrderStatus(orderId: UUID): Deferred<StatusEvent> = orderStatusUseCaseAsync(orderId)

    fun setOrderChecklist(list: List<OrderChecklistWithValueList>): Job = setOrderChecklistUseCaseLaunch(list)
}
