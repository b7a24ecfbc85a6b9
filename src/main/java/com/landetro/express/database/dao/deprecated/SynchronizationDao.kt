/*
 * Bulk-writes rows into the local Room database. There is one overloaded insert per entity type,
 * grouped under catalogs, documents and enums, and each one upserts a whole array. Delete-by-id
 * queries cover the catalog and document tables, each removing all rows whose id is in the given
 * list in a single statement. The compiler picks an insert overload from the array's element type
 * and Room generates its body, so a new entity needs both an overload here and its registration as
 * a database entity. The last-success sync marker is read and written through getSyncInfo and
 * insertSyncInfo.
 */
package com.landetro.express.database.dao.deprecated

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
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
import com.landetro.express.database.entities.dbo.SyncInfo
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

/**
 * As an interface, every member here is abstract and Room's generated class supplies the bodies.
 * The calls are plain blocking functions, not suspend or Rx, so with Room's default settings they
 * must run off the main thread.
 */
@Dao
interface SynchronizationDao {

    //------------------------- START INSERT ENTITIES ------------------------

    //catalogs
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<ChangeProductOrServiceCountReasons>)

    /**
     * Each insert runs in its own Room-generated transaction. If one row in the array fails, none
     * of that array is written, but arrays inserted by earlier calls stay.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<ClientOptionsListValues>)

    /**
     * An empty array inserts nothing and is not an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<ClientContacts>)

    /**
     * REPLACE deletes any existing row that conflicts on the primary key or a unique index and
     * inserts the new object whole. Columns left null or default in the incoming object therefore
     * do not keep their old values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Client>)

    /**
     * If the same id appears twice in one array, rows are written in array order and the later one
     * is what remains.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<ClientAdditionalAddresses>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<ClientParameters>)

    /**
     * The overloads differ only in the array's element type, and Kotlin arrays are invariant.
     * Passing an Array of a supertype, or of a class with no overload here, does not compile.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<SKU>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Positions>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Contacts>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<GoodsAndServices>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<TypesDepartures>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<EventOptionsListValues>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<EventOptions>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Actions>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<ActionsValueList>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<RoleWebactions>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Accounts>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Roles>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<SettingMobileApplication>)

    /**
     * These are the ListOfPayments rows that ReceiptDataAccess.getPaymentType reads back.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<ListOfPayments>)

    /**
     * User rows written here are the ones UserDao looks up by userName.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<User>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<MessageTemplates>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<OrderCorrectionReasons>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Provider>)


    //documents
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Route>)

    /**
     * These calls do not share a transaction. A pass that inserts several document types, such as
     * Route and then RouteStatusHistory, can leave some written and others not if a later call
     * fails, unless the caller wraps them in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<RouteStatusHistory>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Order>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<OrderPayment>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<EventServicesMaterials>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<EventServicesMaterialsMarking>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<EventTypeDepartures>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Event>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<EventParameters>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<EventHistory>)

    /**
     * Unlike ReceiptDataAccess.createReceipt, the Cheque, ChequePayment and ChequeNomenclature
     * overloads write rows without adding ChangedEntities records.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<ChequePayment>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Cheque>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<ChequeNomenclatureMarking>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<ChequeNomenclature>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<CheckListActions>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<CheckList>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<CashBalanceStatusHistory>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<EventCheckList>)

    /**
     * No delete query in this interface targets messages, so Message rows are only added or
     * overwritten through it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Message>)


    //enums
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<OrderPaymentType>)

    /**
     * No delete query here targets an enum table. Once written, an enum row is only ever
     * overwritten through this interface, never removed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<OrderStatus>)

    /**
     * The ChequeType and Vats rows written here are the ones ReceiptDataAccess.getChequeTypes and
     * getVats return.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<ChequeType>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<CheckListStatus>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Vats>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<StatusImportance>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<TypesDataParameters>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<PositionPaymentType>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<RouteStatuses>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<StatusEquipment>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<StatusTasks>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<StatusyEvents>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<TypesEvents>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<Webactions>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<CashBalanceStatuses>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<MessageTemplateTypes>)

    /**
     * This sits under the enums heading, but its entity is imported from the documents package.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objects: Array<CorrectionOrderPhotos>)
    //------------------------- END INSERT ENTITIES --------------------------

    //------------------------- START DELETE ENTITIES ------------------------
    @Query("DELETE FROM catalog_change_product_or_service_count_reasons WHERE id IN (:ids)")
    fun deleteCatalogChangeReasonsEntities(ids: List<String>)

    /**
     * IN (:ids) expands into one bound parameter per list element, so one statement removes every
     * matching row. Ids with no row are simply ignored.
     */
    @Query("DELETE FROM catalog_clientOptions_listValues WHERE id IN (:ids)")
    fun deleteCatalogClientOptionListValuesEntities(ids: List<String>)

    /**
     * An empty list yields IN (), which SQLite accepts and which matches nothing.
     */
    @Query("DELETE FROM catalog_clientContacts WHERE id IN (:ids)")
    fun deleteCatalogClientContactEntities(ids: List<String>)

    /**
     * Each id is a separate bound variable, so a very long list counts against SQLite's
     * per-statement variable limit and the call throws if it goes over.
     */
    @Query("DELETE FROM catalog_client WHERE id IN (:ids)")
    fun deleteCatalogClientEntities(ids: List<String>)

    /**
     * The delete methods return nothing, so the caller cannot learn how many rows were removed.
     */
    @Query("DELETE FROM catalog_clientAdditionalAddresses WHERE id IN (:ids)")
    fun deleteCatalogClientAdditionalAddressesEntities(ids: List<String>)

    /**
     * Only rows of this one table are removed. Whether dependent rows in other tables go too
     * depends on foreign keys declared on the entities, not on this query.
     */
    @Query("DELETE FROM catalog_client_parameters WHERE id IN (:ids)")
    fun deleteCatalogClientParametersEntities(ids: List<String>)

    @Query("DELETE FROM catalog_sku WHERE id IN (:ids)")
    fun deleteCatalogSKUEntities(ids: List<String>)

    /**
     * Room checks each query string against the database schema at compile time, so a misspelt
     * table or column name fails the build rather than failing at run time.
     */
    @Query("DELETE FROM catalog_positions WHERE id IN (:ids)")
    fun deleteCatalogPositionsEntities(ids: List<String>)

    @Query("DELETE FROM catalog_contacts WHERE id IN (:ids)")
    fun deleteCatalogContactsEntities(ids: List<String>)

    @Query("DELETE FROM catalog_rim WHERE id IN (:ids)")
    fun deleteCatalogRimEntities(ids: List<String>)

    @Query("DELETE FROM catalog_eventOptionsListValues WHERE id IN (:ids)")
    fun deleteCatalogEventOptionsListValuesEntities(ids: List<String>)

    @Query("DELETE FROM catalog_eventOptions WHERE id IN (:ids)")
    fun deleteCatalogEventOptionsEntities(ids: List<String>)

    @Query("DELETE FROM catalog_actions WHERE id IN (:ids)")
    fun deleteCatalogActionsEntities(ids: List<String>)

    @Query("DELETE FROM catalog_actionsValueList WHERE id IN (:ids)")
    fun deleteCatalogActionsValueListEntities(ids: List<String>)

    @Query("DELETE FROM catalog_accounts WHERE id IN (:ids)")
    fun deleteCatalogAccountsEntities(ids: List<String>)

    @Query("DELETE FROM catalog_roles WHERE id IN (:ids)")
    fun deleteCatalogRolesEntities(ids: List<String>)

    /**
     * Once a user row is deleted, UserDao lookups for that userName find no row.
     */
    @Query("DELETE FROM catalog_user WHERE id IN (:ids)")
    fun deleteCatalogUserEntities(ids: List<String>)

    @Query("DELETE FROM catalog_order_correction_reasons WHERE id IN (:ids)")
    fun deleteCatalogOrderCorrectionReasons(ids: List<String>)

    @Query("DELETE FROM catalog_provider WHERE id IN (:ids)")
    fun deleteCatalogProviderEntities(ids: List<String>)

    @Query("DELETE FROM catalog_roleWebactions WHERE id IN (:ids)")
    fun deleteCatalogRoleWebActionsEntities(ids: List<String>)

    @Query("DELETE FROM catalog_settingMobileApplication WHERE id IN (:ids)")
    fun deleteCatalogMobileSettingsEntities(ids: List<String>)

    @Query("DELETE FROM catalog_typesDepartures WHERE id IN (:ids)")
    fun deleteCatalogTypesDeparturesEntities(ids: List<String>)

    /**
     * Each delete runs in its own Room-generated transaction. Removing an event together with its
     * history or materials takes separate calls, and a failure can fall between them.
     */
    @Query("DELETE FROM document_event WHERE id IN (:ids)")
    fun deleteDocumentEventEntities(ids: List<String>)

    @Query("DELETE FROM document_eventServicesMaterials WHERE id IN (:ids)")
    fun deleteDocumentEventServicesMaterialsEntities(ids: List<String>)

    @Query("DELETE FROM document_correction_order_photos WHERE id IN (:ids)")
    fun deleteDocumentCorrectionOrderPhotos(ids: List<String>)

    @Query("DELETE FROM document_eventServicesMaterials_marking WHERE id IN (:ids)")
    fun deleteDocumentEventServicesMaterialsMarking(ids: List<String>)

    @Query("DELETE FROM document_eventHistory WHERE id IN (:ids)")
    fun deleteDocumentEventHistoryEntities(ids: List<String>)

    @Query("DELETE FROM document_eventTypeDepartures WHERE id IN (:ids)")
    fun deleteDocumentEventTypeDeparturesEntities(ids: List<String>)

    @Query("DELETE FROM document_cash_balance_status_history WHERE id IN (:ids)")
    fun deleteDocumentCashBalanceStatusHistoryEntities(ids: List<String>)

    @Query("DELETE FROM document_orderPayment WHERE id IN (:ids)")
    fun deleteDocumentOrderPaymentEntities(ids: List<String>)

    @Query("DELETE FROM document_order WHERE id IN (:ids)")
    fun deleteDocumentOrderEntities(ids: List<String>)

    /**
     * This removes cheque rows only. The payment and position rows that
     * ReceiptDataAccess.createReceipt writes with a cheque have their own delete methods below.
     */
    @Query("DELETE FROM document_cheque WHERE id IN (:ids)")
    fun deleteDocumentChequeEntities(ids: List<String>)

    @Query("DELETE FROM document_chequeNomenclature_marking WHERE id IN (:ids)")
    fun deleteDocumentChequeNomenclatureMarking(ids: List<String>)

    @Query("DELETE FROM document_chequeNomenclature WHERE id IN (:ids)")
    fun deleteDocumentChequeNomenclatureEntities(ids: List<String>)

    @Query("DELETE FROM document_chequePayment WHERE id IN (:ids)")
    fun deleteDocumentChequePaymentEntities(ids: List<String>)

    @Query("DELETE FROM document_checkListActions WHERE id IN (:ids)")
    fun deleteDocumentCheckListActionsEntities(ids: List<String>)

    @Query("DELETE FROM document_checkList WHERE id IN (:ids)")
    fun deleteDocumentCheckListEntities(ids: List<String>)

    @Query("DELETE FROM document_route WHERE id IN (:ids)")
    fun deleteDocumentRouteEntities(ids: List<String>)

    /**
     * Routes and their status history are separate tables. Deleting routes through
     * deleteDocumentRouteEntities does not by itself remove rows from this table.
     */
    @Query("DELETE FROM document_route_status_history WHERE id IN (:ids)")
    fun deleteDocumentRouteStatusHistoryEntities(ids: List<String>)
    //------------------------- END DELETE ENTITIES --------------------------

    /**
     * The row of the last successful sync; null before the first one.
     */
    @Query("SELECT * FROM sync_info WHERE id = 'lastSuccessSync'")
    fun getSyncInfo(): SyncInfo?

    /**
     * REPLACE like the inserts above: each row is keyed by its id ("lastSuccessSync",
     * "lastFailSync"), so every sync overwrites the row of its outcome.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSyncInfo(syncInfo: SyncInfo)

}
