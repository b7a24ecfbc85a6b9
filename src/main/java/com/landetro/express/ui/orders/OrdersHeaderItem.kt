/*
 * Marks one day in the orders list; its date selects the header's label.
 */
package com.landetro.express.ui.orders

import org.joda.time.DateTime

data class OrdersHeaderItem(val date: DateTime) : OrdersItem() {
	override val type: Int
		get() = OrdersItem.TYPE_HEADER
}
