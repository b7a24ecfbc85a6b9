/*
 * Declares suspending calls to a receipt service that set credentials, authenticate, fetch receipt
 * info and print a RemoteReceipt.
 */
package com.landetro.express.remote.transport

import com.landetro.express.remote.model.RemoteReceipt
import com.landetro.express.remote.response.ReceiptResponseInfo

interface RemoteReceiptTransport {

    suspend fun authentication()

    /**
     * userName and password may be null, but solution may not.
     */
    suspend fun setCredentials(userName: String?, password: String?, solution: String)

    suspend fun getReceiptInfo(): ReceiptResponseInfo

    suspend fun printReceipt(receipt: RemoteReceipt)
}
