/*
 * Holds login token data parsed by Gson, with each JSON key fixed by its annotation.
 */
package com.landetro.express.remote.model

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class Token (
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("userId") val userId: UUID,
    @SerializedName("userName") val userName: String,
    @SerializedName("login") val login: String,
    @SerializedName("userRole") val userRole: String? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("error_description") val error_description: String? = null
)
