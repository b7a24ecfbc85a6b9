/*
 * Connection subtype that wraps another Connection together with a model, an OFD channel and two
 * passwords.
 */
package com.landetro.express.fiscal

data class GenericConnection(
    val connection: Connection,
    val model: Model,
    val ofdChannel: OfdChannel,
    val accessPassword: String,
    val userPassword: String
) : Connection()
