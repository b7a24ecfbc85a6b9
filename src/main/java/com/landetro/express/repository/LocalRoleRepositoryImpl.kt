/*
 * Keeps per-role on/off flags in a private SharedPreferences file, keyed by each role's roleName.
 * A role with no stored flag counts as allowed, so clearing the file re-enables every role.
 */
package com.landetro.express.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.usecases.gateways.LocalRoleRepository
import com.landetro.express.usecases.interactor.role.SetLocalRoleUseCaseLaunch

internal class LocalRoleRepositoryImpl(context: Context) : LocalRoleRepository {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        USER_ROLES,
        Context.MODE_PRIVATE
    )

    override fun deleteLocalRoleUseCaseAsync() {
        preferences.edit {
            clear()
        }
    }

    /**
     * Setting the same role again overwrites its earlier flag.
     */
    override fun setLocalRoleUseCaseAsync(role: SetLocalRoleUseCaseLaunch.LocalRoleToSet) {
        preferences.edit {
            putBoolean(role.role.roleName, role.isEnable)
        }
    }

    /**
     * The default is true, so a role that was never set, or was set before a delete, is permitted.
     */
    override fun isLocalRoleAllowed(role: Roles): Boolean {
        return preferences.getBoolean(role.roleName, true)
    }

    private companion object {
        @Deprecated(message = "Avoid 'SharedPreferences' usage for save state")
        const val USER_ROLES: String = "user_roles"
    }
}
