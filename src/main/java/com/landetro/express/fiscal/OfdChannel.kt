package com.landetro.express.fiscal

/**
 * Lists channel options, each with a short display name; NONE means no channel.
 */
enum class OfdChannel(val channelName: String) {
    EthernetOverTransport("EOT"),
    NONE("Нет")
}
