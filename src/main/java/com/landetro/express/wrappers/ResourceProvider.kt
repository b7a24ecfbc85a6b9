/*
 * Lets code with no Context of its own fetch strings, optionally formatted, through a held
 * Context.
 */
package com.landetro.express.wrappers

import android.content.Context

class ResourceProvider(private val context: Context) {
    fun getString(stringId: Int, vararg formatArgs: Any?): String {
        return context.getString(stringId, *formatArgs)
    }
}
