/*
 * Lists the ways of connecting to a register, each with a display label.
 */
package com.landetro.express.core.entities.cashregister

enum class ConnectionType(val connectionName: String) {
    TCP("TCP/IP"),
    BLUETOOTH("Bluetooth"),
    ANY("Any"),
    NONE("None")
}
