/*
 * Maps a database user row back into the core user entity, the reverse direction of the other
 * mappers, copying every field including the password.
 */
package com.landetro.express.database.mapper

import com.landetro.express.core.entities.catalog.User as CoreUser
import com.landetro.express.database.entities.catalogs.User

/**
 * Arguments are positional, so their order must match CoreUser's constructor exactly.
 */
fun User.toCoreUser(): CoreUser {
    return CoreUser(
        this.id,
        this.timestamp,
        this.keyFieldTimestamp,
        this.isDeleted,
        this.deletionMark,
        this.predefined,
        this.description,
        this.code,
        this.userName,
        this.password,
        this.userDb,
        this.email,
        this.userId,
        this.phone,
        this.role,
        this.language,
        this.aspNetUserId,
        this.position,
        this.inn
    )
}
