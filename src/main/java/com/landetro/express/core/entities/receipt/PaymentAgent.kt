/*
 * Agent flag, with type defaulting to UNKNOWN and reward to null.
 */
package com.landetro.express.core.entities.receipt

import java.math.BigDecimal

data class PaymentAgent(

    val isEnableAgent: Boolean,
    val agentType: AgentType = AgentType.UNKNOWN,
    val reward: BigDecimal? = null,
)
