/*
 * Loads an order's checklist and attaches value-list options to its VALLIST items. It collects the
 * action ids of those items, fetches all their values in one repository call, groups the values by
 * actionRef and copies each group onto the matching converted checklist item.
 */
package com.landetro.express.usecases.interactor.order

import com.landetro.express.core.entities.enums.ActionType
import com.landetro.express.core.entities.order.ActionsValueList
import com.landetro.express.core.entities.order.OrderChecklist
import com.landetro.express.core.entities.order.OrderChecklistWithValueList
import com.landetro.express.core.entities.order.convertToWithValueList
import com.landetro.express.usecases.UseCaseAsync
import java.util.UUID

class GetOrderChecklistUseCaseAsync(
    private val orderRepository: OrderRepository,
) : UseCaseAsync<List<OrderChecklistWithValueList>, UUID>() {

    override suspend fun run(params: UUID): List<OrderChecklistWithValueList> {
        val orderChecklist = orderRepository.getOrderChecklist(params)

        // Items without an actionId are skipped, so the !! below cannot fail.
        val listOfActionId = orderChecklist
            .filter { it.actionType == ActionType.VALLIST && it.actionId != null }
            .map { it.actionId!! }

        val valueList =
            orderRepository
                .getActionValueList(listOfActionId)
                .groupBy { it.actionRef }

        return orderChecklist.convertToWithValueList().onEach {
            if (it.actionType == ActionType.VALLIST) {
                // Stays null when the item has no actionId or no values were found for it; in that
                // case valueListString is also null.
                it.valueList = valueList[it.actionId]
                // A blank first entry comes before the values. Example: values "A" and "B" give
                // ["", "A", "B"].
                it.valueListString = it.valueList?.let { values ->
                    listOf("") + values.map { it.value }
                }
            }
        }
    }

    interface OrderRepository {
        fun getOrderChecklist(orderId: UUID) : List<OrderChecklist>
        fun getActionValueList(listOfActionId: List<UUID>) : List<ActionsValueList>
    }
}
