/*
 * Builds a FiscalAzure by wrapping a Shtrih driver made from the stored Android context.
 * setContext() must run first and returns the builder for chaining.
 */
package com.landetro.express.fiscal

import android.content.Context
import com.landetro.express.fiscal.azure.Azure
import com.landetro.express.fiscal.shtrih.Shtrih
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class BuilderAzure : Builder() {
    private var context: Context? = null

    /**
     * UNDISPATCHED on Unconfined runs the block at once in the caller, so each read returns a new
     * Deferred already completed with true.
     */
    override val supported get() = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { true }

    override fun create(): FiscalAzure {
        val context = this.context ?: throw Exception("Not set android context (call setContext())")
        return Azure(Shtrih(context))
    }

    fun setContext(context: Context): BuilderAzure {
        this.context = context
        return this
    }
}
