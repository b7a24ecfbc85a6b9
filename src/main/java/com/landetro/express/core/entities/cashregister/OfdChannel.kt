/*
 * Lists the OFD channel options with short display names; NONE is the settings default.
 */
package com.landetro.express.core.entities.cashregister

enum class OfdChannel(val channelName: String) {
    NONE("Нет"),
    EthernetOverTransport("EOT")
}
