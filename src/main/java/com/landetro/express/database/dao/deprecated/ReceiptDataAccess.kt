/*
 * Reads the VAT, cheque-type and payment-type reference tables and saves a whole receipt.
 * createReceipt upserts the cheque, its payments and its positions, then passes one
 * ChangedEntities record per saved row to addListChangedEntities, which is inherited from
 * ChangedEntitiesDao. Because createReceipt is a Room @Transaction, the inserts and the change
 * records commit together, or all roll back if any step throws.
 */
package com.landetro.express.database.dao.deprecated

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.landetro.express.database.entities.catalogs.ListOfPayments
import com.landetro.express.database.entities.dbo.ChangedEntities
import com.landetro.express.database.entities.documents.Cheque
import com.landetro.express.database.entities.documents.ChequeNomenclature
import com.landetro.express.database.entities.documents.ChequePayment
import com.landetro.express.database.entities.enums.ChequeType
import com.landetro.express.database.entities.enums.Vats

@Dao
abstract class ReceiptDataAccess : ChangedEntitiesDao {

    @Query("SELECT * FROM enum_vats")
    abstract fun getVats(): List<Vats>

    @Query("SELECT * FROM enum_chequeType")
    abstract fun getChequeTypes(): List<ChequeType>

    @Query("SELECT * FROM catalog_listOfPayments")
    abstract fun getPaymentType(): List<ListOfPayments>

    //------------------------- START INSERT ENTITIES ------------------------

    @Transaction
    open fun createReceipt(
        receipt: Cheque,
        receiptPayments: List<ChequePayment>,
        receiptPositions: List<ChequeNomenclature>
    ) {
        // The capacity is one entry for the cheque plus one per payment and one per position. For
        // example, 2 payments and 3 positions give 6, which is exactly how many entries the loops
        // below add.
        val changedEntities = ArrayList<ChangedEntities>(1.plus(receiptPayments.size).plus(receiptPositions.size))

        // Each change is labelled with a literal table name, the same names SynchronizationDao's
        // delete queries use for these tables, and Room does not check these strings.
        changedEntities.add(ChangedEntities(changedEntityId = receipt.id, tableName = "document_cheque"))
        receiptPayments.forEach {
            changedEntities.add(ChangedEntities(changedEntityId = it.id, tableName = "document_chequePayment"))
        }
        receiptPositions.forEach {
            changedEntities.add(ChangedEntities(changedEntityId = it.id, tableName = "document_chequeNomenclature"))
        }

        // Change records are written only after all three inserts, so a failing insert leaves no
        // change records, and the transaction undoes any rows it already wrote.
        insertReceipt(receipt)
        insertOrderPayments(receiptPayments)
        insertReceiptPositions(receiptPositions)

        addListChangedEntities(changedEntities)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReceipt(receipt: Cheque)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrderPayment(receiptPayment: ChequePayment)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrderPayments(receiptPayments: List<ChequePayment>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReceiptPosition(receiptPosition: ChequeNomenclature)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReceiptPositions(receiptPositions: List<ChequeNomenclature>)

    //------------------------- END INSERT ENTITIES --------------------------
}
