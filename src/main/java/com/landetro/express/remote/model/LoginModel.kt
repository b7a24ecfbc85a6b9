/*
 * Carries userName, password, solution and deviceId together, all as non-null strings.
 */
package com.landetro.express.remote.model

data class LoginModel(
    val userName: String,
    val password: String,
    val solution: String,
    val deviceId:String
)
