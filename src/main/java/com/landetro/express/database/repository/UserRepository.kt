/*
 * Looks up users through the user DAO and converts database users to core users with toCoreUser.
 */
package com.landetro.express.database.repository

import com.landetro.express.core.entities.catalog.User
import com.landetro.express.database.dao.get.UserGetDao
import com.landetro.express.database.entities.catalogs.User as DatabaseModelUser
import com.landetro.express.database.mapper.toCoreUser
import io.reactivex.Single

internal class UserRepository(private val userGetDao: UserGetDao) :
    com.landetro.express.usecases.gateways.UserRepository {

    /**
     * checkNotNull throws IllegalStateException with "No user <name>" when the DAO finds nothing.
     */
    override fun getUserByUserName(userName: String): User =
        checkNotNull(userGetDao.getCurrentUserByUserName(userName)) { "No user $userName" }.toCoreUser()

    /**
     * Returns a Single whose emitted database user is converted by toCoreUser.
     */
    override fun getUserByUserNameMaybe(userName: String): Single<User> =
        userGetDao
            .getCurrentUserByUserNameSingle(userName)
            .map(DatabaseModelUser::toCoreUser)

    override fun isUserExists(userName: String): Boolean = userGetDao.isUserExist(userName)
}
