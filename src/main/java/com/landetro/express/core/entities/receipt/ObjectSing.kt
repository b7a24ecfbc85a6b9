package com.landetro.express.core.entities.receipt

/**
 * type holds each sign's numeric code, 1 to 4; Position defaults to PRODUCT (1).
 */
enum class ObjectSing(val type: Int) {

    /**Товар*/
    PRODUCT(1),
    /**Работа*/
    SERVICE(2),
    /**Платеж*/
    PAYMENT(3),
    /**Агентское вознаграждение*/
    REWARD_AGENT(4),

}
