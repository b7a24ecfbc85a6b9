/*
 * Wraps a Deferred PhotoTransport that callers await before using it.
 */
package com.landetro.express.model

import com.landetro.express.remote.abstractions.PhotoTransport
import kotlinx.coroutines.Deferred

data class PhotoTransportWrapper(
    val transport: Deferred<PhotoTransport>
)
