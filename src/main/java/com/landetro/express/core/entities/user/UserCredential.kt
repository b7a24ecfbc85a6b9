/*
 * Holds login credentials with a mutable token, plus a shared empty instance.
 */
package com.landetro.express.core.entities.user

data class UserCredential(
    val solutionName: String,
    val userName: String,
    val password: String,
    var token: String? = null,
    val deviceId: String? = null
) {

    /**
     * Computed once at construction; token and deviceId are ignored, so emptyInstance counts as
     * empty.
     */
    val isEmpty: Boolean =
        solutionName.isEmpty()
                && userName.isEmpty()
                && password.isEmpty()

    companion object {

        val emptyInstance = UserCredential(
            solutionName = "",
            userName = "",
            password = "",
            token = ""
        )
    }
}
