/*
 * Declares a bundle of document entities tied to one cheque: its positions and payments, event
 * service materials with their markings, the order with its payment, the payment agent and a cash
 * balance history record.
 */
package com.landetro.express.core.entities.ffd

import com.landetro.express.core.entities.document.CashBalanceStatusHistory
import com.landetro.express.core.entities.document.Cheque
import com.landetro.express.core.entities.document.ChequeNomenclature
import com.landetro.express.core.entities.document.ChequePayment
import com.landetro.express.core.entities.document.EventServicesMaterials
import com.landetro.express.core.entities.document.EventServicesMaterialsMarking
import com.landetro.express.core.entities.document.Order
import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.receipt.PaymentAgent

/**
 * Every member but the markings and the cash balance history is non-null.
 */
interface ReceiptData {

    val receipt: Cheque

    val receiptPositions: List<ChequeNomenclature>

    /**
     * Declared var, so the material list can be replaced after construction; the markings below
     * are likewise reassignable.
     */
    var eventServicesMaterials: List<EventServicesMaterials>

    var eventServicesMaterialsMarking: List<EventServicesMaterialsMarking>?

    val receiptPayments: List<ChequePayment>

    val cashBalanceHistory: CashBalanceStatusHistory?

    val order: Order

    val orderPayment: OrderPayment

    val paymentAgent: PaymentAgent

}
