/*
 * Holds a remote print result: its Id, its state and an untyped Errors list.
 */
package com.landetro.express.remote.model

import java.util.UUID

data class RemotePrintResponse(val Id: UUID,
                                val state: RemoteReceiptStates,
                                val Errors: List<Any>
)
