/*
 * Builds an Atol-backed FiscalAtol from an Android context that the chainable setContext() must
 * store first.
 */
package com.landetro.express.fiscal

import android.content.Context
import com.landetro.express.fiscal.atol.Atol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class BuilderAtol : Builder() {
	private var context: Context? = null

	/**
	 * Each read starts a new coroutine on the default dispatcher that completes with false.
	 */
	override val supported get() = GlobalScope.async(Dispatchers.Default) { false }

	override fun create(): FiscalAtol {
		val context = this.context
			?: throw NullPointerException("Not set android context (call setContext())")
		return Atol(context)
	}

	fun setContext(context: Context): BuilderAtol {
		this.context = context
		return this
	}
}
