/*
 * Pairs a response status with receipt properties, which may be null.
 */
package com.landetro.express.remote.response

import com.landetro.express.remote.model.RemoteProps

class ReceiptResponseInfo(
    val status: ResponseStatus,
    val receiptInfo: RemoteProps?,
)
