/*
 * Stores and loads receipts by turning each call into one or more DAO calls: reads go to
 * receiptGetDao, and many list reads map the database rows to core models through coreModel, while
 * writes go to receiptSetDao. saveReceipt converts every part of a ReceiptData into database
 * entities, gathers a ChangedEntities record for each one, and passes them all to the DAO in a
 * single call. Temporary receipts are kept as Gson JSON keyed by event and order, and they are
 * read and written on the IO dispatcher. Those methods and the justification parser need the
 * optional gson, while the payment-type map lives in a companion object shared by every instance.
 */
package com.landetro.express.database.repository

import com.google.gson.Gson
import com.landetro.express.core.entities.document.Cheque
import com.landetro.express.core.entities.document.ChequePayment
import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.enums.PaymentTypeEnum
import com.landetro.express.core.entities.enums.toPaymentTypeEnum
import com.landetro.express.core.entities.ffd.ReceiptData
import com.landetro.express.core.entities.nomenclature.ReceiptPayment
import com.landetro.express.core.entities.nomenclature.ReceiptSKU
import com.landetro.express.core.entities.receipt.AdditionalPropertiesOfReceipt
import com.landetro.express.core.entities.receipt.PrintedReceiptShortInfo
import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.database.dao.get.ReceiptGetDao
import com.landetro.express.database.dao.set.ReceiptSetDao
import com.landetro.express.database.entities.dbo.ChangedEntities
import com.landetro.express.database.entities.documents.ChequeNomenclature
import com.landetro.express.database.entities.documents.ChequeNomenclatureMarking
import com.landetro.express.database.entities.documents.EventServicesMaterials
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking
import com.landetro.express.database.entities.helper.TemporaryReceipt
import com.landetro.express.database.mapper.getDatabaseModel
import com.landetro.express.database.model.receipt.AdditionalPropertiesOfReceipt as AdditionalPropertiesOfReceiptDTO
import com.landetro.express.database.util.getDbEntity
import io.reactivex.Flowable
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Необходимые доработки:
 * - Кэширование не явно, не через композицию - *плохо*.
 */
@Suppress("TooManyFunctions")
class ReceiptRepository(
    private val receiptGetDao: ReceiptGetDao,
    private val receiptSetDao: ReceiptSetDao,
    private val gson: Gson? = null,
) : com.landetro.express.usecases.gateways.ReceiptRepository {

    private companion object {
        /**
         * Because it sits in the companion object, every ReceiptRepository instance reads and
         * fills the same map, keyed by payment id.
         */
        @Deprecated("Опасно и ничего хорошего, а только головную боль создаёт.")
        val paymentTypesCache = ConcurrentHashMap<UUID, PaymentTypeEnum>(8)
    }

    override fun getReceiptsByEventId(eventId: UUID): List<Cheque> {
        return this.receiptGetDao.getReceiptsByEventId(eventId = eventId)
    }

    override fun getPayments(): Map<UUID, PaymentTypeEnum> {
        // The map is loaded from the DAO only while it is empty, so rows added to the database
        // after the first non-empty load are not picked up by later calls. If the DAO returns no
        // rows, the database is queried again on every call.
        if (paymentTypesCache.size <= 0) {
            val payments = this.receiptGetDao.getPayments()
            // Each row's frNumber is turned into a PaymentTypeEnum by toPaymentTypeEnum. For
            // example, two rows give two entries keyed by their ids.
            paymentTypesCache.putAll(
                payments.map { paymentTypeDBO -> paymentTypeDBO.id to paymentTypeDBO.frNumber.toPaymentTypeEnum() }
            )
        }
        // Callers get the shared cache map itself, not a snapshot of it.
        return paymentTypesCache
    }

    override fun getAllReceiptPaymentsByEventId(eventId: UUID): List<ChequePayment> {
        return this.receiptGetDao.getAllReceiptPaymentsByEventId(eventId = eventId)
    }

    /**
     * Для получения информации по внесениям с подключенным реактивным потоком.
     */
    override fun getOrderPaymentsByEventId(eventId: UUID): Flowable<List<OrderPayment>> {
        return this.receiptGetDao.getOrderPaymentsByEventIdFlowable(eventId = eventId)
    }

    override fun getAllReceiptsByEventIdFlowable(eventId: UUID): Flowable<List<PrintedReceiptShortInfo>> {
        return this.receiptGetDao.getAllReceiptsByEventIdFlowable(eventId = eventId)
    }

    override fun saveReceipt(receiptData: ReceiptData) {
        val orderDbo = receiptData.order.getDbEntity()
        val orderPaymentDbo = receiptData.orderPayment.getDbEntity()
        val receiptDbo = receiptData.receipt.getDbEntity()
        // The receipt's three header entities are recorded first. Positions, markings, payments,
        // materials, material markings and the optional cash-balance row are appended in that
        // order. The capacity of 32 is only a starting size, and the list grows as needed.
        val changedEntities = ArrayList<ChangedEntities>(32).apply {
            add(orderDbo.changedEntity)
            add(orderPaymentDbo.changedEntity)
            add(receiptDbo.getChangedEntity())
        }

        val receiptNomenclatureDbos = ArrayList<ChequeNomenclature>(32)
        val markings = ArrayList<ChequeNomenclatureMarking>()
        // Each position adds one nomenclature row and one change record. Its markings add one row
        // and one change record per marking, so a position with 3 markings adds 4 change records.
        receiptData.receiptPositions.forEach { receiptSKU ->
            val receiptNomenclatureDbo = receiptSKU.getDbEntity()
            receiptNomenclatureDbos.add(receiptNomenclatureDbo)
            changedEntities.add(receiptNomenclatureDbo.changedEntity)
            // A position whose marking list is null adds no marking rows at all.
            receiptSKU.marking?.forEach { marking ->
                val markingDbo = marking.getDbEntity()
                markings.add(markingDbo)
                changedEntities.add(markingDbo.changedEntity)
            }
        }

        val paymentDbos = ArrayList<com.landetro.express.database.entities.documents.ChequePayment>()
        receiptData.receiptPayments.forEach { payment ->
            val paymentDbo = payment.getDbEntity()
            paymentDbos.add(paymentDbo)
            changedEntities.add(paymentDbo.changedEntity)
        }

        val materialsDbos = ArrayList<EventServicesMaterials>()
        receiptData.eventServicesMaterials.forEach { materials ->
            val materialsDbo = materials.getDbEntity()
            materialsDbos.add(materialsDbo)
            changedEntities.add(materialsDbo.changedEntity)
        }

        val materialsMarkingsDbos = ArrayList<EventServicesMaterialsMarking>()
        // Unlike eventServicesMaterials, this list may be null. In that case an empty list is
        // passed to the DAO.
        receiptData.eventServicesMaterialsMarking?.forEach { materialsMarking ->
            val materialsMarkingDbo = materialsMarking.getDbEntity()
            materialsMarkingsDbos.add(materialsMarkingDbo)
            changedEntities.add(materialsMarkingDbo.changedEntity)
        }

        // The cash-balance history is optional. When it is present, its change record is built
        // here with an explicit table name and the id of the converted model. When it is absent,
        // null is passed as cashBalanceStatus and no change record is added.
        val cashBalanceStatusHistoryDbo = receiptData.cashBalanceHistory?.getDatabaseModel()
        if (cashBalanceStatusHistoryDbo != null)
            changedEntities.add(
                ChangedEntities(
                    tableName = "document_cash_balance_status_history",
                    changedEntityId = cashBalanceStatusHistoryDbo.id
                )
            )

        // Every row goes to the DAO in one call. Any exception is logged and then rethrown to the
        // caller.
        try {
            Timber.i("Start saving receipt: $receiptDbo")
            // Rows and change records go to the DAO together, so how atomic the write is depends
            // on ReceiptSetDao.saveReceipt.
            this.receiptSetDao.saveReceipt(
                receipt = receiptDbo,
                payments = paymentDbos,
                nomenclature = receiptNomenclatureDbos,
                order = orderDbo,
                orderPayment = orderPaymentDbo,
                eventServicesMaterials = materialsDbos,
                marking = markings,
                cashBalanceStatus = cashBalanceStatusHistoryDbo,
                eventServicesMaterialsMarking = materialsMarkingsDbos,
                changedEntities = changedEntities
            )
            Timber.i("Receipt with id: ${receiptDbo.id} was saved.")
        } catch (e: Exception) {
            // The failure is logged with the receipt id and the stack trace, then rethrown
            // unchanged, so callers still see the original exception.
            Timber.e("Error while saving receipt with id: ${receiptDbo.id}!")
            Timber.wtf(e)
            throw e
        }
    }

    override fun getEventServiceMaterialsByReceiptId(receiptId: UUID): List<com.landetro.express.core.entities.document.EventServicesMaterials> {
        return this.receiptGetDao.getEventServiceMaterialsByReceiptId(receiptId = receiptId)
    }

    /**
     * This overload selects by receipt id alone. The three-argument overload below also narrows
     * the query by event and an optional order.
     */
    override fun getReceiptPositions(receiptId: UUID): List<ReceiptSKU> {
        return this.receiptGetDao.getReceiptNomenclatureByReceiptId(receiptId = receiptId)
            .map { model -> model.coreModel }
    }

    override fun getReceiptPositions(
        receiptId: UUID,
        eventId: UUID,
        orderId: UUID?
    ): List<ReceiptSKU> {
        // orderId may be null, and it is passed through as is. How the DAO query treats a null
        // value is up to the DAO.
        return this.receiptGetDao.getReceiptNomenclatureWithNomenclatureCode(
            receiptId = receiptId,
            eventId = eventId,
            orderId = orderId
        ).map { it.coreModel }
    }

    override fun getReceiptMarking(receiptId: UUID): List<com.landetro.express.core.entities.document.ChequeNomenclatureMarking> {
        return this.receiptGetDao.getReceiptNomenclatureMarkingByReceiptId(receiptId = receiptId)
            .map { it.coreModel }
    }

    override fun getReceiptPaymentsByReceiptId(receiptId: UUID): List<ReceiptPayment> {
        return this.receiptGetDao.getReceiptPaymentsByReceiptId(receiptId = receiptId)
            .map { it.coreModel }
    }

    /**
     * The payments are looked up by the id of the original sale receipt, not by the receipt being
     * processed.
     */
    override fun getReceiptListOfPaymentsByOriginalSellReceipt(originalReceiptID: UUID): List<ReceiptPayment> {
        return this.receiptGetDao.getListOfPaymentsByOriginalSaleReceipt(originalSaleReceiptId = originalReceiptID)
            .map { it.coreModel }
    }

    override fun getReceiptCount(eventId: UUID): Int {
        // The count comes from the DAO's delivery cheque count for the event.
        return this.receiptGetDao.getChequeCountForDelivery(eventId = eventId)
    }

    override fun getReceiptNomenclatureByOriginalReceipt(originalReceiptID: UUID): List<ReceiptSKU> {
        return this.receiptGetDao.getReceiptNomenclatureByOriginalReceipt(
            originalSaleReceiptId = originalReceiptID
        ).map { it.coreModel }
    }

    /**
     * The whole Receipt is stored as Gson JSON together with its event and order ids. checkNotNull
     * throws IllegalStateException when the repository was built without gson.
     */
    override suspend fun saveTemporaryReceipt(eventId: UUID, orderId: UUID, receiptData: Receipt): Unit =
        withContext(Dispatchers.IO) {
            Timber.i("ReceiptRepository. Saving  temporary receipt with id = ${receiptData.id} (eventId=${eventId}, orderId=${orderId}).")
            val receiptJson = serializeReceipt(receiptData)
            val temporaryReceipt = TemporaryReceipt(
                eventId = eventId,
                orderId = orderId,
                receiptJson = receiptJson
            )
            receiptSetDao.insertTemporaryReceipt(receipt = temporaryReceipt)
        }

    override suspend fun deleteTemporaryReceipt(eventId: UUID, orderId: UUID): Unit =
        withContext(Dispatchers.IO) {
            Timber.i("ReceiptRepository. Deleting  temporary receipt (eventId=${eventId}, orderId=${orderId}).")
            // The temporary receipt is removed by the same event and order pair that was used to
            // save it.
            receiptSetDao.deleteTemporaryReceipt(eventId = eventId, orderId = orderId)
        }

    /**
     * This returns null when no temporary receipt exists for the pair. A JSON parse failure is not
     * caught here and reaches the caller.
     */
    override suspend fun getTemporaryReceiptOrNull(eventId: UUID, orderId: UUID) =
        withContext(Dispatchers.IO) {
            val temporaryReceipt = receiptGetDao.getTemporaryReceiptOrNull(eventId = eventId, orderId = orderId)
            temporaryReceipt?.let { deserializeReceipt(it.receiptJson) }
        }

    private fun serializeReceipt(receipt: Receipt): String {
        // This throws IllegalStateException if gson was not supplied, in the same way as
        // deserializeReceipt.
        val serializer = checkNotNull(gson)
        return serializer.toJson(receipt)
    }

    private fun deserializeReceipt(json: String): Receipt {
        val deserializer = checkNotNull(gson)
        return deserializer.fromJson(json, Receipt::class.java)
    }

    override fun getApplicationJustificationOfEvent(eventId: UUID): String {
        return this.receiptGetDao.getApplicationJustificationOfEvent(eventId = eventId)
    }

    override fun deserializeApplicationJustification(json: String?): AdditionalPropertiesOfReceipt? {
        // A null input returns null without touching gson.
        if (json == null)
            return null
        // A missing gson throws before the try block, so it is not turned into null.
        val deserializer = checkNotNull(gson)
        // The JSON is parsed into the database DTO and then converted with getCoreModel. Any
        // exception in either step yields null instead of failing.
        return try {
            deserializer.fromJson(json, AdditionalPropertiesOfReceiptDTO::class.java).getCoreModel()
        } catch (exception: Exception) {
            null
        }
    }
}
