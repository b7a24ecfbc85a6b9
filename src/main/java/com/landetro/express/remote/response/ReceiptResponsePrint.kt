/*
 * Pairs a response status with a print result, which may be null.
 */
package com.landetro.express.remote.response

import com.landetro.express.remote.model.RemotePrintResponse

class ReceiptResponsePrint(
    val status: ResponseStatus,
    val receiptStatus: RemotePrintResponse?,
)
