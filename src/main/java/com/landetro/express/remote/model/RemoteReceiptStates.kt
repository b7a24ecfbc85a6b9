/*
 * Receipt states, each paired with a fixed integer code.
 */
package com.landetro.express.remote.model

enum class RemoteReceiptStates(val state:Int) {
    UNKNOWN(0),
    PRINTED(1),
    CANCELED(2),
    INPRINTQUE(3),
    ONPRINT(4)
}
