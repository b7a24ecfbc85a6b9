/*
 * Builds a FiscalShtrih straight from the stored Android context. setContext() returns the builder
 * for chaining and must precede create(), which otherwise throws a plain Exception.
 */
package com.landetro.express.fiscal

import android.content.Context
import com.landetro.express.fiscal.shtrih.Shtrih
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class BuilderShtrih : Builder() {
    private var context: Context? = null

    /**
     * Each read returns a new Deferred already completed with true, because the block runs
     * undispatched in the calling thread.
     */
    override val supported get() = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { true }

    override fun create(): FiscalShtrih {
        val context = this.context ?: throw Exception("Not set android context (call setContext())")
        return Shtrih(context)
    }

    fun setContext(context: Context): BuilderShtrih {
        this.context = context
        return this
    }
}
