/*
 * Keeps a role name as a compile-time constant, inlined wherever used.
 */
package com.landetro.express.viewmodel

object RoleNameConstants {
    const val REMOTE_PRINT_ROLE_NAME: String = "RemotePrint"
}
