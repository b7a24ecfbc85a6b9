package com.landetro.express.remote.model

/**
 * The sign values are not ordinals. They start at 1.
 */
enum class ObjectSign(val sign: Int) {
    Product(1),
    Service(2),
    Payment(3),
    AgentReward(4)
}
