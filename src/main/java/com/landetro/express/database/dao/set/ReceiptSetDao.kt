/*
 * Persists a completed receipt in one transaction: the order, its payment, the updated service and
 * material positions, the receipt with its payments, lines and markings, an optional cash balance
 * entry and the change records. It also maintains a temporary receipt table that can be filled and
 * cleared by event and by order. Every write uses a REPLACE insert, so existing rows with the same
 * key are overwritten rather than rejected.
 */
package com.landetro.express.database.dao.set

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetro.express.database.entities.dbo.ChangedEntities
import com.landetro.express.database.entities.documents.CashBalanceStatusHistory
import com.landetro.express.database.entities.documents.Cheque
import com.landetro.express.database.entities.documents.ChequeNomenclature
import com.landetro.express.database.entities.documents.ChequeNomenclatureMarking
import com.landetro.express.database.entities.documents.ChequePayment
import com.landetro.express.database.entities.documents.EventServicesMaterials
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarkingScanned
import com.landetro.express.database.entities.documents.Order
import com.landetro.express.database.entities.documents.OrderPayment
import com.landetro.express.database.entities.helper.TemporaryReceipt
import java.util.UUID

@Dao
abstract class ReceiptSetDao : ChangeEntitySetDao {

    @Transaction
    open fun saveReceipt(
        receipt: Cheque,
        payments: List<ChequePayment>,
        nomenclature: List<ChequeNomenclature>,
        order: Order,
        orderPayment: OrderPayment,
        changedEntities: List<ChangedEntities>,
        eventServicesMaterials: List<EventServicesMaterials>,
        cashBalanceStatus: CashBalanceStatusHistory? = null,
        marking: List<ChequeNomenclatureMarking>?,
        eventServicesMaterialsMarking: List<EventServicesMaterialsMarking>?
    ) {
        // The steps run in this order inside one transaction; if any of them throws, Room rolls
        // back every earlier write, including the order and its payment.
        insertOrReplaceOrder(order = order)
        insertOrderPayment(orderPayment = orderPayment)
        updateEventServiceMaterials(esm = eventServicesMaterials)
        insertReceipt(receipt = receipt)
        insertReceiptPayments(payments = payments)
        insertReceiptNomenclature(nomenclature = nomenclature)
        // A null marking list skips the insert; an empty list still reaches it and writes no rows.
        marking?.let {
            insertReceiptNomenclatureMarking(marking = marking)
        }
        // Each given marking is written back by its id with isScanned set to false, which clears
        // its scan flag as part of saving the receipt.
        eventServicesMaterialsMarking?.let {
            updateEventServicesMaterialsMarkingScanned(eventServicesMaterialsMarking.map { eventMarking ->
                EventServicesMaterialsMarkingScanned(id = eventMarking.id, isScanned = false)
            })
        }
        // The cash balance history defaults to null, in which case no cash row is written.
        cashBalanceStatus?.let {
            insertCashBalanceStatus(cashBalanceStatus = cashBalanceStatus)
        }
        saveChangedEntities(
            changedEntities = changedEntities
        )
    }


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplaceOrder(order: Order)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrderPayment(orderPayment: OrderPayment)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReceipt(receipt: Cheque)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTemporaryReceipt(receipt: TemporaryReceipt)

    /**
     * Clears temporary rows whose productId equals the event id and whose orderId matches, leaving
     * other orders of the same event in place.
     */
    @Query("DELETE FROM order_paymentForReceiptTemporary WHERE productId == :eventId AND orderId== :orderId")
    abstract fun deleteTemporaryReceipt(eventId: UUID, orderId: UUID)

    /**
     * Clears every temporary row for the event, whatever its order.
     */
    @Query("DELETE FROM order_paymentForReceiptTemporary WHERE productId == :eventId")
    abstract fun deleteTemporaryReceipt(eventId: UUID)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReceiptPayments(payments: List<ChequePayment>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReceiptNomenclature(nomenclature: List<ChequeNomenclature>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReceiptNomenclatureMarking(marking: List<ChequeNomenclatureMarking>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCashBalanceStatus(cashBalanceStatus: CashBalanceStatusHistory)

    /**
     * Uses a REPLACE insert: a marking row with the same key is deleted and rewritten from the
     * given object, and a missing row is created.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateEventServicesMaterialsMarkingScanned(entity: List<EventServicesMaterialsMarkingScanned>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateEventServiceMaterials(esm: List<EventServicesMaterials>)


}
