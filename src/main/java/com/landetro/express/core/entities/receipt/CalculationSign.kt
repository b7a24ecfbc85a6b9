package com.landetro.express.core.entities.receipt

/**
 * type holds each sign's numeric code, 1 to 7; Position defaults to FULL (4).
 */
enum class CalculationSign(val type: Int) {

    /**Предоплата 100%*/
    PREPAYMENT_100(1),
    /**Частичная предоплата*/
    PREPAYMENT(2),
    /**Аванс*/
    ADVANCE(3),
    /**Полный расчет*/
    FULL(4),
    /**Частичный расчет и кредит*/
    PARTIAL_CALCULATION_AND_LOAD(5),
    /**Передача в кредит*/
    TRANSFER_TO_CREDIT(6),
    /**Оплата кредита*/
    LOAN_PAYMENT(7),

}
