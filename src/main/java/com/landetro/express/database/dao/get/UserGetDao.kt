package com.landetro.express.database.dao.get

import com.landetro.express.database.entities.catalogs.User
import io.reactivex.Single

/**
 * getCurrentUserByUserName may return null. The Single variant declares non-null User, and an
 * RxJava Single cannot emit null.
 */
interface UserGetDao {

    /**
     * Проверка существования пользователя по имени пользователя.
     *
     * @param userName имя пользователя.
     */
    fun isUserExist(userName: String): Boolean

    /**
     * Получение данных об авторизованном пользователе.
     *
     * @param userName имя пользователя.
     */
    fun getCurrentUserByUserName(userName: String): User?

    /**
     * Получение данных об авторизованном пользователе.
     *
     * @param userName имя пользователя.
     */
    fun getCurrentUserByUserNameSingle(userName: String): Single<User>
}
