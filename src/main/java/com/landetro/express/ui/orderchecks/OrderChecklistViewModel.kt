/*
 * Gives the order checklist screen its data by forwarding to use cases: reads come back as
 * Deferred results that the caller awaits, and the save comes back as a running Job. The read-only
 * flag is built on top of the status read, so it makes the same status request as getOrderStatus.
 */
package com.landetro.express.ui.orderchecks

import android.content.Context
import com.landetro.express.base.BaseCoroutineViewModel
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.StatusEvent
import com.landetro.express.core.entities.enums.toEventStatusEnum
import com.landetro.express.core.entities.order.OrderChecklistWithValueList
import com.landetro.express.usecases.interactor.order.GetOrderChecklistUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync
import com.landetro.express.usecases.interactor.order.SetOrderChecklistUseCaseLaunch

import java.util.UUID

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OrderChecklistViewModel(
    private val context: Context,
    private val getOrderChecklistUseCaseAsync: GetOrderChecklistUseCaseAsync,
    private val setOrderChecklistUseCaseLaunch: SetOrderChecklistUseCaseLaunch,
    private val orderStatusUseCaseAsync: GetOrderStatusUseCaseAsync
) : BaseCoroutineViewModel() {

    /**
     * The Deferred is returned as is, without awaiting, so the caller chooses when to suspend for
     * the list.
     */
    fun getOrderChecklistByOrderId(orderId: UUID): Deferred<List<OrderChecklistWithValueList>> =
        getOrderChecklistUseCaseAsync(orderId)

    fun getOrderStatus(orderId: UUID): Deferred<StatusEvent> = orderStatusUseCaseAsync(orderId)

    /**
     * The checklist can be answered only while its event is in work; in any other status it is
     * shown read-only.
     */
    fun isCheckListReadonlyModeFlow(orderId: UUID): Flow<Boolean> = flow {
        // The comparison goes through the status name. A StatusEvent whose name converts to
        // IN_WORK gives false (editable), and any other gives true. The flow awaits the status
        // once, emits a single value and completes, so a later status change is not seen.
        emit(getOrderStatus(orderId).await().name.toEventStatusEnum() != EventStatus.IN_WORK)
    }

    /**
     * Returning the Job lets the caller join or cancel the save instead of it running unobserved.
     */
    fun setOrderChecklist(list: List<OrderChecklistWithValueList>): Job = setOrderChecklistUseCaseLaunch(list)
}
