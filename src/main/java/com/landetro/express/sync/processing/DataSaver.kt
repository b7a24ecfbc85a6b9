package com.landetro.express.sync.processing

import android.content.ContentValues
import com.google.gson.Gson
import com.landetro.express.abstractions.SyncDataSaver
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.database.dao.deprecated.SynchronizationDao
import com.landetro.express.database.entities.catalogs.Accounts
import com.landetro.express.database.entities.catalogs.Actions
import com.landetro.express.database.entities.catalogs.ActionsValueList
import com.landetro.express.database.entities.catalogs.ChangeProductOrServiceCountReasons
import com.landetro.express.database.entities.catalogs.Client
import com.landetro.express.database.entities.catalogs.ClientAdditionalAddresses
import com.landetro.express.database.entities.catalogs.ClientContacts
import com.landetro.express.database.entities.catalogs.ClientOptionsListValues
import com.landetro.express.database.entities.catalogs.ClientParameters
import com.landetro.express.database.entities.catalogs.Contacts
import com.landetro.express.database.entities.catalogs.EventOptions
import com.landetro.express.database.entities.catalogs.EventOptionsListValues
import com.landetro.express.database.entities.catalogs.GoodsAndServices
import com.landetro.express.database.entities.catalogs.ListOfPayments
import com.landetro.express.database.entities.catalogs.MessageTemplates
import com.landetro.express.database.entities.catalogs.OrderCorrectionReasons
import com.landetro.express.database.entities.catalogs.Positions
import com.landetro.express.database.entities.catalogs.Provider
import com.landetro.express.database.entities.catalogs.RoleWebactions
import com.landetro.express.database.entities.catalogs.Roles
import com.landetro.express.database.entities.catalogs.SKU
import com.landetro.express.database.entities.catalogs.SettingMobileApplication
import com.landetro.express.database.entities.catalogs.TypesDepartures
import com.landetro.express.database.entities.catalogs.User
import com.landetro.express.database.entities.documents.CashBalanceStatusHistory
import com.landetro.express.database.entities.documents.CheckList
import com.landetro.express.database.entities.documents.CheckListActions
import com.landetro.express.database.entities.documents.Cheque
import com.landetro.express.database.entities.documents.ChequeNomenclature
import com.landetro.express.database.entities.documents.ChequeNomenclatureMarking
import com.landetro.express.database.entities.documents.ChequePayment
import com.landetro.express.database.entities.documents.CorrectionOrderPhotos
import com.landetro.express.database.entities.documents.Event
import com.landetro.express.database.entities.documents.EventCheckList
import com.landetro.express.database.entities.documents.EventHistory
import com.landetro.express.database.entities.documents.EventParameters
import com.landetro.express.database.entities.documents.EventServicesMaterials
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking
import com.landetro.express.database.entities.documents.EventTypeDepartures
import com.landetro.express.database.entities.documents.Message
import com.landetro.express.database.entities.documents.Order
import com.landetro.express.database.entities.documents.OrderPayment
import com.landetro.express.database.entities.documents.Route
import com.landetro.express.database.entities.documents.RouteStatusHistory
import com.landetro.express.database.entities.enums.CashBalanceStatuses
import com.landetro.express.database.entities.enums.CheckListStatus
import com.landetro.express.database.entities.enums.ChequeType
import com.landetro.express.database.entities.enums.MessageTemplateTypes
import com.landetro.express.database.entities.enums.OrderPaymentType
import com.landetro.express.database.entities.enums.OrderStatus
import com.landetro.express.database.entities.enums.PositionPaymentType
import com.landetro.express.database.entities.enums.RouteStatuses
import com.landetro.express.database.entities.enums.StatusEquipment
import com.landetro.express.database.entities.enums.StatusImportance
import com.landetro.express.database.entities.enums.StatusTasks
import com.landetro.express.database.entities.enums.StatusyEvents
import com.landetro.express.database.entities.enums.TypesDataParameters
import com.landetro.express.database.entities.enums.TypesEvents
import com.landetro.express.database.entities.enums.Vats
import com.landetro.express.database.entities.enums.Webactions
import com.landetro.express.sync.processing.models.DeletedEntity
import com.landetro.express.sync.processing.models.InputSyncDataModel
import timber.log.Timber
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Implements SyncDataSaver on top of the given database and its synchronizationDao, using the
 * given Gson to turn JSON batches into entity arrays.
 */
class DataSaver(
    private val gson: Gson,
    private val dataBase: LandetroExpressDatabase
) : SyncDataSaver {

    private companion object {
        /**
         * Chunk size for partialDelete: no single DAO delete call receives more ids than this.
         */
        @Deprecated("")
        const val MAX_BIND_PARAMETERS = 250
    }

    /**
     * Set to true only by rollback(), and nothing in this class sets it back to false. While true,
     * rollbackTransaction and the catch in insertSyncEntities skip their own rollback.
     */
    private var isTransactionRollback = false
    /**
     * DAO with one insert overload per entity array type, used by every branch of
     * insertSyncEntities.
     */
    private val saveData: SynchronizationDao = dataBase.synchronizationDao
    private val lock: ReentrantLock = ReentrantLock()

    /**
     * Writes untyped rows into tableName without parsing JSON. This method neither opens a
     * transaction nor takes the lock itself.
     */
    override fun insertEntities(tableName: String, entities: Array<java.util.HashMap<String, String>>) {
        // Each map becomes one ContentValues row, and every value is put as a String.
        val valueCollection = entities.mapTo(ArrayList(entities.size)) {
            // One fresh ContentValues per map, so keys from one row never carry over into the
            // next.
            ContentValues().apply {
                for (i in it) {
                    put(i.key, i.value)
                }
            }
        }

        // dataBase.insertEntities takes an array, so the list is copied into one. An empty
        // entities array gives an empty array here.
        val values = valueCollection.toTypedArray()

        dataBase.insertEntities(tableName, values)
    }

    /**
     * Opens the transaction that insertSyncEntities writes into, with foreign key checks turned
     * off first.
     */
    override fun beginTransaction() {
        // inTransaction reports on the current thread, so a second call on a thread that already
        // has a transaction open does nothing. Many insertSyncEntities calls therefore share one
        // transaction.
        if (!dataBase.inTransaction()) {
            lock.withLock {
                // Must run before beginTransaction, because SQLite ignores a change to
                // foreign_keys inside a transaction. With checks off, child rows can be inserted
                // before their parent rows without failing.
                dataBase.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = OFF")
                dataBase.beginTransaction()
                Timber.tag("INSERT_DATA_SCOPE").d("Begin transaction thread: %s", Thread.currentThread().name)
            }
        }
    }

    /**
     * Makes every insert since beginTransaction permanent, then turns foreign key checks back on.
     * Does nothing if this thread has no transaction open.
     */
    override fun commitTransaction() {
        if (dataBase.inTransaction()) {
            lock.withLock {
                // Marking the transaction successful before endTransaction is what makes
                // endTransaction commit it instead of rolling it back.
                dataBase.setTransactionSuccessful()
                Timber.tag("INSERT_DATA_SCOPE").d("Commit transaction thread: %s", Thread.currentThread().name)
                dataBase.endTransaction()
                // Runs only after endTransaction, for the same SQLite rule as in beginTransaction.
                // Turning the checks back on does not recheck rows that are already written.
                dataBase.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = ON")
            }
        }
    }

    /**
     * Discards everything written since beginTransaction and turns foreign key checks back on.
     */
    override fun rollbackTransaction() {
        // Skipped once rollback() has run, because that transaction is already ended, and when this
        // thread has none, as after a failed delete batch.
        if (!isTransactionRollback && dataBase.inTransaction()) {
            lock.withLock {
                // rollback() ends the transaction without marking it successful, which makes
                // SQLite roll it back. It also sets isTransactionRollback.
                rollback()
                dataBase.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = ON")
            }
        }
    }

    /**
     * Inserts one JSON batch for syncData.tableName inside the shared transaction. On any
     * exception it rolls the transaction back, unless isTransactionRollback is already set, and
     * then rethrows.
     */
    override fun insertSyncEntities(syncData: InputSyncDataModel) {

        // Opens the transaction only on the first call of a run. Later calls on the same thread
        // join it.
        beginTransaction()

        Timber.tag("INSERT_DATA_SCOPE").d("Get Entities from table: %s quantity of entities: %d" , syncData.tableName, syncData.jsonEntities.count())

        try {

            // Table names must match exactly. A name with no branch here inserts nothing and
            // raises no error.
            when(syncData.tableName) {
                "Catalog.Positions" -> {
                    // Every branch follows this pattern: Gson builds an array of the branch's
                    // entity class, and the DAO insert overload is picked by that array's element
                    // type.
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Positions>::class.java))
                }
                "Catalog.Client" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Client>::class.java))
                }
                "Enum.VATS" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Vats>::class.java))
                }
                "Catalog.Client_Parameters" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<ClientParameters>::class.java))
                }
                "Catalog.EventOptions_ListValues" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<EventOptionsListValues>::class.java))
                }
                "Catalog.Roles" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Roles>::class.java))
                }
                "Document.Cheque_Payment" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<ChequePayment>::class.java))
                }
                "Catalog.OrderCorrectionReasons" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<OrderCorrectionReasons>::class.java))
                }
                "Document.Order_OrderPayment" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<OrderPayment>::class.java))
                }
                "Enum.ChequeType" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<ChequeType>::class.java))
                }
                "Document.Event_CheckList" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<EventCheckList>::class.java))
                }
                "Enum.PositionPaymentType" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<PositionPaymentType>::class.java))
                }
                "Document.CheckList_Actions" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<CheckListActions>::class.java))
                }
                "Enum.CheckListStatus" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<CheckListStatus>::class.java))
                }
                "Document.ChatMessage" -> {
                    // Some wire names differ from their entity classes, e.g. Document.ChatMessage
                    // maps to Message and Catalog.RIM maps to GoodsAndServices. Search by the
                    // string, not by the class name.
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Message>::class.java))
                }
                "Document.Cheque_Nomenclature" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<ChequeNomenclature>::class.java))
                }
                "Enum.StatusTasks" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<StatusTasks>::class.java))
                }
                "Catalog.User" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<User>::class.java))
                }
                "Document.EventHistory" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<EventHistory>::class.java))
                }
                "Document.Event_ServicesMaterials_Marking" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<EventServicesMaterialsMarking>::class.java))
                }
                "Document.Event_TypeDepartures" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<EventTypeDepartures>::class.java))
                }
                "Enum.RouteStatuses" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<RouteStatuses>::class.java))
                }
                "Document.Event" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Event>::class.java))
                }
                "Document.Order" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Order>::class.java))
                }
                "Document.Route" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Route>::class.java))
                }
                "Enum.StatusImportance" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<StatusImportance>::class.java))
                }
                "Document.CheckList" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<CheckList>::class.java))
                }
                "Enum.TypesEvents" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<TypesEvents>::class.java))
                }
                "Catalog.EventOptions" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<EventOptions>::class.java))
                }
                "Enum.CashBalanceStatuses" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<CashBalanceStatuses>::class.java))
                }
                "Catalog.TypesDepartures" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<TypesDepartures>::class.java))
                }
                "Catalog.Accounts" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Accounts>::class.java))
                }
                "Enum.MessageTemplateType" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<MessageTemplateTypes>::class.java))
                }
                "Document.Cheque" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Cheque>::class.java))
                }
                "Catalog.Client_Contacts" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<ClientContacts>::class.java))
                }
                "Catalog.SettingMobileApplication" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<SettingMobileApplication>::class.java))
                }
                "Enum.OrderPaymentTypes" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<OrderPaymentType>::class.java))
                }
                "Catalog.ChangeProductOrServiceCountReasons" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<ChangeProductOrServiceCountReasons>::class.java))
                }
                "Catalog.Actions_ValueList" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<ActionsValueList>::class.java))
                }
                "Document.RouteStatusHistory" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<RouteStatusHistory>::class.java))
                }
                "Catalog.RIM" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<GoodsAndServices>::class.java))
                }
                "Catalog.SKU" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<SKU>::class.java))
                }
                "Enum.TypesDataParameters" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<TypesDataParameters>::class.java))
                }
                "Document.CorrectionOrderPhotos" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<CorrectionOrderPhotos>::class.java))
                }
                "Document.CashBalanceStatusHistory" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<CashBalanceStatusHistory>::class.java))
                }
                "Catalog.Actions" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Actions>::class.java))
                }
                "Catalog.ListOfPayments" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<ListOfPayments>::class.java))
                }
                "Catalog.ClientOptions_ListValues" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<ClientOptionsListValues>::class.java))
                }
                "Catalog.MessageTemplates" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<MessageTemplates>::class.java))
                }
                "Catalog.Client_AdditionalAddresses" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<ClientAdditionalAddresses>::class.java))
                }
                "Enum.Webactions" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Webactions>::class.java))
                }
                "Catalog.Provider" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Provider>::class.java))
                }
                "Document.Event_ServicesMaterials" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<EventServicesMaterials>::class.java))
                }
                "Enum.OrderStatus" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<OrderStatus>::class.java))
                }
                "Enum.StatusEquipment" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<StatusEquipment>::class.java))
                }
                "Document.Event_Parameters" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<EventParameters>::class.java))
                }
                "Catalog.Contacts" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<Contacts>::class.java))
                }
                "Enum.StatusyEvents" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<StatusyEvents>::class.java))
                }
                "Catalog.RoleWebactions" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<RoleWebactions>::class.java))
                }
                "Document.Cheque_Nomenclature_Marking" -> {
                    saveData.insert(gson.fromJson(syncData.jsonEntities, Array<ChequeNomenclatureMarking>::class.java))
                }
            }
        }
        catch (e: Exception) {
            // Catches parse errors from Gson and database errors from the DAO alike.
            Timber.tag("INSERT_DATA_SCOPE").e(e)
            // If isTransactionRollback is already true, the transaction is neither rolled back nor
            // ended here, and foreign key checks are not turned back on.
            if (!isTransactionRollback) {
                rollback()
                dataBase.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = ON")
            }
            // Rethrows so the caller stops the run. Its transaction is already ended, so a later
            // commitTransaction on this thread finds none and does nothing.
            throw e
        }
    }

    /**
     * Removes the given ids in one transaction of its own. Either every delete in the batch
     * commits or none does.
     */
    override fun deleteEntities(entities: List<DeletedEntity>) {

        if (entities.count() == 0) {
            return
        }
        lock.withLock {
            try {
                dataBase.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = OFF")
                // Calls beginTransaction on the database directly instead of this class's
                // beginTransaction, so it never checks inTransaction.
                dataBase.beginTransaction()
                // groupBy keeps table names in the order they first appear. For example, [A:1,
                // B:2, A:3] becomes {A:[1,3], B:[2]}, so table A is deleted first.
                val dataGroupByTable = entities.groupBy { it.tableName }
                deleteEntityByTableName(dataGroupByTable)
                // Reached only when every table's deletes have returned.
                dataBase.setTransactionSuccessful()
            }
            catch (e: Exception) {
                // The error is logged and rethrown, so the caller learns that the batch was rolled
                // back.
                Timber.wtf(e)
                // Rethrown after logging, so the caller learns the batch failed.
                throw e
            }
            finally {
                // Commits if setTransactionSuccessful ran and rolls back otherwise. Because it
                // sits in finally, it runs on both paths.
                dataBase.endTransaction()
                dataBase.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = ON")
            }
        }
    }

    /**
     * Sends each table's ids to its own DAO delete method, in chunks via partialDelete.
     */
    private fun deleteEntityByTableName(data: Map<String, List<DeletedEntity>>) {
        // Reads the DAO again instead of using saveData. The delete methods live on the same DAO
        // type.
        val synchronizationDao = dataBase.synchronizationDao

        for (i in data) {
            // Names with no branch are skipped silently. That covers every Enum table and tables
            // that insertSyncEntities accepts but that are not listed here, such as
            // Document.Event_CheckList, Document.Event_Parameters, Document.ChatMessage,
            // Catalog.ListOfPayments and Catalog.MessageTemplates.
            when (i.key) {
                "Catalog.Positions" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogPositionsEntities(list) }
                "Catalog.Client" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogClientEntities(list) }
                "Catalog.Client_Parameters" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogClientParametersEntities(list) }
                "Catalog.EventOptions_ListValues" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogEventOptionsListValuesEntities(list) }
                "Catalog.Roles" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogRolesEntities(list) }
                "Document.Cheque_Payment" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentChequePaymentEntities(list) }
                "Catalog.OrderCorrectionReasons" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogOrderCorrectionReasons(list) }
                "Document.Order_OrderPayment" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentOrderPaymentEntities(list) }
                "Document.CheckList_Actions" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentCheckListActionsEntities(list) }
                "Document.Cheque_Nomenclature" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentChequeNomenclatureEntities(list) }
                "Catalog.User" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogUserEntities(list) }
                "Document.EventHistory" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentEventHistoryEntities(list) }
                "Document.Event_ServicesMaterials_Marking" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentEventServicesMaterialsMarking(list) }
                "Document.Event_TypeDepartures" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentEventTypeDeparturesEntities(list) }
                "Document.Event" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentEventEntities(list) }
                "Document.Order" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentOrderEntities(list) }
                "Document.Route" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentRouteEntities(list) }
                "Document.CheckList" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentCheckListEntities(list) }
                "Catalog.EventOptions" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogEventOptionsEntities(list) }
                "Catalog.TypesDepartures" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogTypesDeparturesEntities(list) }
                "Catalog.Accounts" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogAccountsEntities(list) }
                "Document.Cheque" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentChequeEntities(list) }
                "Catalog.Client_Contacts" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogClientContactEntities(list) }
                "Catalog.SettingMobileApplication" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogMobileSettingsEntities(list) }
                "Catalog.ChangeProductOrServiceCountReasons" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogChangeReasonsEntities(list) }
                "Catalog.Actions_ValueList" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogActionsValueListEntities(list) }
                "Document.RouteStatusHistory" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentRouteStatusHistoryEntities(list) }
                "Catalog.RIM" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogRimEntities(list) }
                "Catalog.SKU" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogSKUEntities(list) }
                "Document.CorrectionOrderPhotos" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentCorrectionOrderPhotos(list) }
                "Document.CashBalanceStatusHistory" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentCashBalanceStatusHistoryEntities(list) }
                "Catalog.Actions" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogActionsEntities(list) }
                "Catalog.ClientOptions_ListValues" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogClientOptionListValuesEntities(list) }
                "Catalog.Client_AdditionalAddresses" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogClientAdditionalAddressesEntities(list) }
                "Catalog.Provider" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogProviderEntities(list) }
                "Document.Event_ServicesMaterials" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentEventServicesMaterialsEntities(list) }
                "Catalog.Contacts" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogContactsEntities(list) }
                "Catalog.RoleWebactions" -> partialDelete(i.value) { list -> synchronizationDao.deleteCatalogRoleWebActionsEntities(list) }
                "Document.Cheque_Nomenclature_Marking" -> partialDelete(i.value) { list -> synchronizationDao.deleteDocumentChequeNomenclatureMarking(list) }
            }
        }
    }

    // Deletes in chunks so one statement never exceeds the bind parameter limit
    private fun partialDelete(data: List<DeletedEntity>, deleteFuc: (list: List<String>) -> Unit) {

        // Only the ids reach the DAO. The table name was already used to pick deleteFuc.
        val list = data.map { it.id }

        var startPos = 0
        var countElements = list.size
        val countElementsToExtract = MAX_BIND_PARAMETERS

        // Lists shorter than one chunk go out in a single call. Since groupBy never yields an
        // empty group, that call always gets at least one id.
        if (countElements < countElementsToExtract) {
            deleteFuc(list)
            return
        }

        // countElements counts the ids not yet sent and may drop below zero on the last pass,
        // which ends the loop. For example, 600 ids give calls of 250, 250 and 100, after which
        // countElements is -150. Exactly 250 ids give one call.
        while (countElements > 0) {
            // Both forms return the ids from startPos up to startPos + 250 or the end of the list.
            // The first chunk just skips the drop.
            val subList = if (startPos == 0) list.take(countElementsToExtract) else list.drop(startPos).take(countElementsToExtract)
            deleteFuc(subList)
            countElements -= countElementsToExtract
            startPos += countElementsToExtract
        }
    }

    /**
     * Ends the current transaction without setTransactionSuccessful, so it rolls back. Callers
     * must turn foreign key checks back on themselves.
     */
    private fun rollback() {
        // Set before endTransaction, so the flag is already true even if endTransaction throws.
        isTransactionRollback = true
        Timber.tag("INSERT_DATA_SCOPE").d("Rollback transaction thread: %s", Thread.currentThread().name)
        dataBase.endTransaction()
    }
}
