/*
 * Converts between core receipt entities and the remote models. toRemoteReceipt flattens a Receipt
 * into nomenclature, payments and a numeric cheque type, while toProps turns a remote print result
 * into ReceiptProps for a given user. Both are pure conversions with no shared state.
 */
package com.landetro.express.remote.model

import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.core.entities.receipt.ReceiptProps
import com.landetro.express.core.entities.receipt.ReceiptType
import java.math.BigDecimal
import java.util.UUID

fun Receipt.toRemoteReceipt(): RemoteReceipt {
    // Each position becomes one Nomenclature built from positional arguments, so their order must
    // match Nomenclature's constructor; VAT, calculation sign and object sign are reduced to their
    // name or type codes.
    val nomenclatureList = positions.map {
        Nomenclature(
            it.description,
            it.quantity,
            it.price,
            it.vat.vatName,
            it.unitOfMeasure,
            it.calculationSign.type,
            it.objectSing.type,
            it.positionTotal
        )
    }

    // This when has no else branch, so a new ReceiptPaymentType value will not compile until it is
    // mapped; ELECTRON maps to Card and ADVANCE to Prepaid.
    val paymentList = payments.map {
        Payment(
            Summ = it.total,
            PaymentType = when (it.paymentType) {
                ReceiptPaymentType.ELECTRON -> PaymentType.Card.payment
                ReceiptPaymentType.CASH -> PaymentType.Cash.payment
                ReceiptPaymentType.CREDIT -> PaymentType.Credit.payment
                ReceiptPaymentType.ADVANCE -> PaymentType.Prepaid.payment
            }
        )
    }

    // Only sell and sell-return receipts get a specific code; any other ReceiptType falls through
    // to Unknown.
    val type = when (receiptType) {
        ReceiptType.RECEIPT_SELL -> ChequeType.Sell.type
        ReceiptType.RECEIPT_SELL_RETURN -> ChequeType.SellReturn.type
        else -> ChequeType.Unknown.type
    }

    // Registrator and Extra are fixed literals and Reward is zero whatever the receipt holds;
    // named arguments keep this call independent of constructor order.
    return RemoteReceipt(
        Registrator = "String",
        Extra = "String",
        TaxSystem = "Default",
        PhoneOrEmail = emailOrPhone,
        CashierInn = cashierITN,
        ClientPlace = calculationPlace,
        ClientAddress = clientAddress,
        Cashier = cashierName,
        Reward = BigDecimal.ZERO,
        Type = type,
        Payment = paymentList,
        Nomenclature = nomenclatureList,
        id = id
    )
}

/**
 * userId comes from the caller because RemoteProps has none; reward is zeroed, and the remote id,
 * extra, registrator and errors are not carried over.
 */
fun RemoteProps.toProps(userId: UUID): ReceiptProps {
    return ReceiptProps(
        shiftNumber = shiftNumber,
        documentNumberWithinTheShift = documentNumberWithinTheShift,
        fiscalSignOfTheDocument = fiscalSignOfTheDocument,
        fptrNumber = fptrNumber,
        fiscalStorageNumber = fiscalStorageNumber,
        userId = userId,
        reward = BigDecimal.ZERO,
        dateTimePrint = dateTimePrint
    )
}
