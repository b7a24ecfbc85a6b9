/*
 * Supplies a function object that builds a new PermissionManager from the held Context on every
 * invocation.
 */
package com.landetro.express.viewmodel

import android.content.Context
import com.landetro.express.utils.PermissionManager

private class PermissionManagerFactory(private val context: Context) : () -> PermissionManager {

    override fun invoke(): PermissionManager {
        return PermissionManager(context)
    }
}
