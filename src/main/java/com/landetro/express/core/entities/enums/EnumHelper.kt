/*
 * Turns stored strings, and for payment types a nullable Int, into enum constants by comparing the
 * receiver with each constant's own name or number field using exact, case-sensitive equality.
 * Every converter is an extension on a nullable receiver, so null fails every branch and takes the
 * fallback. Fallbacks differ by type: some return an UNKNOWN constant, the payment type and event
 * status converters return a fixed ordinary constant, and the rest throw IllegalArgumentException.
 * The functions share no state and can be called in any order.
 */
package com.landetro.express.core.entities.enums

private const val UNKNOWN_ENUM_NAME = "UNKNOWN_ENUM_NAME"

/**
 * Compares against importanceName; null, an empty string or a differently cased name yields
 * UNKNOWN instead of an exception.
 */
fun String?.toStatusImportanceEnum() = when(this){
    StatusImportanceEnum.STANDARD.importanceName -> StatusImportanceEnum.STANDARD
    StatusImportanceEnum.HIGH.importanceName -> StatusImportanceEnum.HIGH
    StatusImportanceEnum.CRITICAL.importanceName -> StatusImportanceEnum.CRITICAL
    else -> StatusImportanceEnum.UNKNOWN
}

/**
 * Only the two route statuses are recognised; any other value, null included, becomes UNKNOWN.
 */
fun String?.toRouteStatusEnum() = when(this){
    RouteStatusEnum.OPEN.statusName -> RouteStatusEnum.OPEN
    RouteStatusEnum.CLOSED.statusName -> RouteStatusEnum.CLOSED
    else -> RouteStatusEnum.UNKNOWN
}

/**
 * Three cash locations are recognised; anything else maps to UNKNOWN and never throws.
 */
fun String?.toCashBalanceStatusEnum() = when(this){
    CashBalanceStatusEnum.MONEY_IN_CASHBOX.statusName -> CashBalanceStatusEnum.MONEY_IN_CASHBOX
    CashBalanceStatusEnum.MONEY_IN_TRANSIT.statusName -> CashBalanceStatusEnum.MONEY_IN_TRANSIT
    CashBalanceStatusEnum.MONEY_IN_TRANSPORT_DEPARTMENT.statusName -> CashBalanceStatusEnum.MONEY_IN_TRANSPORT_DEPARTMENT
    else -> CashBalanceStatusEnum.UNKNOWN
}

/**
 * Unlike the converters above, an unmatched value throws; with a null receiver the message reads
 * "Value: null", so callers that may hold missing data must check or catch before converting.
 */
fun String?.toOrderStatusEnum() = when(this){
    OrderStatusEnum.ADVANCE.statusName -> OrderStatusEnum.ADVANCE
    OrderStatusEnum.CREDIT_PAYMENT.statusName -> OrderStatusEnum.CREDIT_PAYMENT
    OrderStatusEnum.TRANSFER_TO_CREDIT.statusName -> OrderStatusEnum.TRANSFER_TO_CREDIT
    OrderStatusEnum.DELIVERY.statusName -> OrderStatusEnum.DELIVERY
    OrderStatusEnum.PAID.statusName -> OrderStatusEnum.PAID
    OrderStatusEnum.PART_PAID.statusName -> OrderStatusEnum.PART_PAID
    else -> throw IllegalArgumentException("Illegal OrderStatusEnum. Value: $this")
}

/**
 * Throws for null or any name outside the three payment types.
 */
fun String?.toOrderPaymentTypeEnum() = when(this){
    OrderPaymentTypeEnum.CREDIT_PAYMENT.paymentTypeName -> OrderPaymentTypeEnum.CREDIT_PAYMENT
    OrderPaymentTypeEnum.DELIVERY_PAYMENT.paymentTypeName -> OrderPaymentTypeEnum.DELIVERY_PAYMENT
    OrderPaymentTypeEnum.PREPAYMENT.paymentTypeName -> OrderPaymentTypeEnum.PREPAYMENT
    else -> throw IllegalArgumentException("Illegal OrderPaymentTypeEnum. Value: $this")
}

/**
 * Matches on the numeric code rather than a string; null and any unlisted number both come back as
 * CASH, so a CASH result does not prove the input held CASH's own number.
 */
fun Int?.toPaymentTypeEnum() = when(this){
    PaymentTypeEnum.CASH.number -> PaymentTypeEnum.CASH
    PaymentTypeEnum.ELECTRON.number -> PaymentTypeEnum.ELECTRON
    PaymentTypeEnum.PREPAYMENT.number -> PaymentTypeEnum.PREPAYMENT
    PaymentTypeEnum.POST_PAY.number -> PaymentTypeEnum.POST_PAY
    PaymentTypeEnum.CREDIT.number -> PaymentTypeEnum.CREDIT
    else -> PaymentTypeEnum.CASH
}

/**
 * Covers eleven receipt kinds including corrections; an unmatched or null value throws with that
 * value in the message.
 */
fun String?.toReceiptTypeEnum() = when(this){
    ReceiptTypeEnum.RECEIPT_CLOSED.typeName -> ReceiptTypeEnum.RECEIPT_CLOSED
    ReceiptTypeEnum.RECEIPT_SELL.typeName -> ReceiptTypeEnum.RECEIPT_SELL
    ReceiptTypeEnum.RECEIPT_SELL_RETURN.typeName -> ReceiptTypeEnum.RECEIPT_SELL_RETURN
    ReceiptTypeEnum.RECEIPT_SELL_ANNULATE.typeName -> ReceiptTypeEnum.RECEIPT_SELL_ANNULATE
    ReceiptTypeEnum.RECEIPT_BUY.typeName -> ReceiptTypeEnum.RECEIPT_BUY
    ReceiptTypeEnum.RECEIPT_BUY_RETURN.typeName -> ReceiptTypeEnum.RECEIPT_BUY_RETURN
    ReceiptTypeEnum.RECEIPT_BUY_ANNULATE.typeName -> ReceiptTypeEnum.RECEIPT_BUY_ANNULATE
    ReceiptTypeEnum.RECEIPT_SELL_CORRECTION.typeName -> ReceiptTypeEnum.RECEIPT_SELL_CORRECTION
    ReceiptTypeEnum.RECEIPT_SELL_RETURN_CORRECTION.typeName -> ReceiptTypeEnum.RECEIPT_SELL_RETURN_CORRECTION
    ReceiptTypeEnum.RECEIPT_BUY_CORRECTION.typeName -> ReceiptTypeEnum.RECEIPT_BUY_CORRECTION
    ReceiptTypeEnum.RECEIPT_BUY_RETURN_CORRECTION.typeName -> ReceiptTypeEnum.RECEIPT_BUY_RETURN_CORRECTION
    else -> throw IllegalArgumentException("Illegal ReceiptTypeEnum value. Value: $this")
}

/**
 * Seven position payment types are recognised; anything else throws IllegalArgumentException.
 */
fun String?.toPositionPaymentTypeEnum() = when(this){
    PositionPaymentTypeEnum.PREPAYMENT_100.typeName -> PositionPaymentTypeEnum.PREPAYMENT_100
    PositionPaymentTypeEnum.PREPAYMENT.typeName -> PositionPaymentTypeEnum.PREPAYMENT
    PositionPaymentTypeEnum.ADVANCE.typeName -> PositionPaymentTypeEnum.ADVANCE
    PositionPaymentTypeEnum.FULL_PAYMENT.typeName -> PositionPaymentTypeEnum.FULL_PAYMENT
    PositionPaymentTypeEnum.PARTIAL_CALCULATION_AND_CREDIT.typeName -> PositionPaymentTypeEnum.PARTIAL_CALCULATION_AND_CREDIT
    PositionPaymentTypeEnum.CREDIT_TRANSFER.typeName -> PositionPaymentTypeEnum.CREDIT_TRANSFER
    PositionPaymentTypeEnum.LOAD_PAYMENT.typeName -> PositionPaymentTypeEnum.LOAD_PAYMENT
    else -> throw IllegalArgumentException("Illegal PositionPaymentType value. Value: $this")
}

/**
 * Every EventStatus constant has a branch, so only unrecognised text or null reaches the fallback;
 * for example "done" in lower case does not equal "Done" and returns ON_THE_APPROVAL_OF.
 */
fun String?.toEventStatusEnum() = when(this){
    EventStatus.NEW.statusName -> EventStatus.NEW
    EventStatus.ON_HARMONIZATION.statusName -> EventStatus.ON_HARMONIZATION
    EventStatus.AGREED.statusName -> EventStatus.AGREED
    EventStatus.ACCEPTED.statusName -> EventStatus.ACCEPTED
    EventStatus.CANCEL.statusName -> EventStatus.CANCEL
    EventStatus.PRE_REFUND.statusName -> EventStatus.PRE_REFUND
    EventStatus.IN_WORK.statusName -> EventStatus.IN_WORK
    EventStatus.DONE.statusName -> EventStatus.DONE
    EventStatus.DONE_WITH_TROUBLE.statusName -> EventStatus.DONE_WITH_TROUBLE
    EventStatus.ON_THE_APPROVAL_OF.statusName -> EventStatus.ON_THE_APPROVAL_OF
    EventStatus.CLOSE.statusName -> EventStatus.CLOSE
    EventStatus.NOT_DONE.statusName -> EventStatus.NOT_DONE
    EventStatus.ON_REFUND.statusName -> EventStatus.ON_REFUND
    EventStatus.WAITING_FOR_CORRECTION.statusName -> EventStatus.WAITING_FOR_CORRECTION
    EventStatus.ON_CORRECTION.statusName -> EventStatus.ON_CORRECTION
    else -> EventStatus.ON_THE_APPROVAL_OF //значение по умолчанию для неизвестных статусов
}

/**
 * Recognises the two template kinds; other values and null map to UNKNOWN.
 */
fun String?.toTemplateTypeEnum() = when(this){
    TemplateTypeEnum.DISPATCHER.typeName -> TemplateTypeEnum.DISPATCHER
    TemplateTypeEnum.COMMENT.typeName -> TemplateTypeEnum.COMMENT
    else -> TemplateTypeEnum.UNKNOWN
}
