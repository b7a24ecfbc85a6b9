package com.landetro.express.database.dao.get

/**
 * Работа с ролями пользователей.
 */
interface RoleGetDao {

    /**
     * Проверка разрешения роли.
     *
     * @param roleName наименование роли.
     * @param userName имя пользователя.
     */
    fun isRoleAllowed(roleName: String, userName: String): Boolean
}
