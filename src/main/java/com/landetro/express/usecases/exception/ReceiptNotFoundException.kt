package com.landetro.express.usecases.exception

/**
 * Thrown when an order has no stored receipt to return against.
 */
class ReceiptNotFoundException(message: String?) : Exception(message)
