/*
 * Holds a receipt request's optional id and a wait flag.
 */
package com.landetro.express.remote.model

import java.util.UUID

data class RemoteReceiptRequest (
    val Id: UUID?,
    val WaitIdle : Boolean
)
