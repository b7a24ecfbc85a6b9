/*
 * Looks up one catalog_user row by exact userName. getCurrentUserData blocks and returns the row.
 * getCurrentUser returns an RxJava Single that runs the query on subscription and emits an error
 * when no row matches.
 */
package com.landetro.express.database.dao.deprecated

import androidx.room.Dao
import androidx.room.Query
import com.landetro.express.database.entities.catalogs.User

import io.reactivex.Single

@Dao
interface UserDao {

    @Query("SELECT * FROM catalog_user WHERE userName = :userName LIMIT 1")
    fun getCurrentUserData(userName: String): User

    @Query("SELECT * FROM catalog_user WHERE userName = :userName LIMIT 1")
    fun getCurrentUser(userName: String): Single<User>
}
