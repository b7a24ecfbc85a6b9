package com.landetro.express.core.entities.order

import com.landetro.express.core.entities.enums.ActionType
import java.util.UUID

/**
 * Чек-лист по заказу со списком значений
 */
data class OrderChecklistWithValueList(
    val timestamp: Long? = null,
    val isDeleted: Boolean? = null,
    val keyFieldTimestamp: Long? = null,
    val id: UUID,
    val orderId: UUID,
    var lineNumber: Int? = null,
    val actionId: UUID? = null,
    val action: String,
    val checkListRef: UUID? = null,
    var result: String? = null,
    val actionType: ActionType? = null,
    val actionTypeId: UUID? = null,
    val required: Boolean? = null,
    var valueList: List<ActionsValueList>? = null,
    var valueListString: List<String>? = null
)
