package com.landetro.express.core.entities.receipt

/**
 * UNKNOWN is the agentType that PaymentAgent uses when none is given.
 */
enum class AgentType {

    /**Платежный агент*/
    PAYMENT_AGENT,
    /**Агент по поручению*/
    COMMISSIONER_AGENT,
    /**Неизвестный*/
    UNKNOWN,

}
