/*
 * Base type for order list entries, each tagged with a type constant.
 */
package com.landetro.express.ui.orders

abstract class OrdersItem {
	
	/**
	 * Any two entries with the same type count as equal here, whatever their content; a subclass
	 * may supply its own equals.
	 */
	override fun equals(other: Any?): Boolean {
		if (other !is OrdersItem) return false
		if (this.type != other.type) return false
		return true
	}
	abstract val type: Int

	companion object {
		const val TYPE_HEADER = 0
		const val TYPE_EVENT = 1
	}
	
}
