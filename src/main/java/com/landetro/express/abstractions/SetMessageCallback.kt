/*
 * Single-method callback that receives a possibly null message.
 */
package com.landetro.express.abstractions

interface SetMessageCallback {
    fun setMessage(message: String?)
}
