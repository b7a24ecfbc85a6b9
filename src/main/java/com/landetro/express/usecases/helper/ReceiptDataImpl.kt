/*
 * Bundles everything needed to describe one receipt behind the ReceiptData interface: the order
 * and its payment, the receipt with its payments and positions, the related services and
 * materials, the payment agent, and optionally the cash balance history and material markings.
 */
package com.landetro.express.usecases.helper

import com.landetro.express.core.entities.document.CashBalanceStatusHistory
import com.landetro.express.core.entities.document.Cheque
import com.landetro.express.core.entities.document.ChequeNomenclature
import com.landetro.express.core.entities.document.ChequePayment
import com.landetro.express.core.entities.document.EventServicesMaterials
import com.landetro.express.core.entities.document.EventServicesMaterialsMarking
import com.landetro.express.core.entities.document.Order
import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.ffd.ReceiptData
import com.landetro.express.core.entities.receipt.PaymentAgent

/**
 * The cash balance history and markings default to null when omitted, and the materials and
 * markings lists are mutable properties that can be replaced after construction.
 */
class ReceiptDataImpl(
    override val order: Order,
    override val orderPayment: OrderPayment,
    override val receipt: Cheque,
    override val receiptPayments: List<ChequePayment>,
    override val receiptPositions: List<ChequeNomenclature>,
    override var eventServicesMaterials: List<EventServicesMaterials>,
    override val paymentAgent: PaymentAgent,
    override val cashBalanceHistory: CashBalanceStatusHistory? = null,
    override var eventServicesMaterialsMarking: List<EventServicesMaterialsMarking>? = null
) : ReceiptData
