package com.landetro.express.remote.abstractions

import com.landetro.express.core.entities.user.UserCredential

/**
 * get returns a non-null UserCredential, so implementations must always supply one.
 */
interface CredentialsManager {

    /**
     * Сохранение пользовательских данных авторизации.
     *
     * @param user данные авторизации.
     */
    fun save(user: UserCredential)

    /**
     * Получение пользовательских данных авторизации.
     */
    fun get(): UserCredential
}
