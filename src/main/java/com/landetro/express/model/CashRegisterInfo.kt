/*
 * Holds a cash register's device name and serial number.
 */
package com.landetro.express.model

data class CashRegisterInfo(
    val deviceName: String,
    val serialNumber: String
)
