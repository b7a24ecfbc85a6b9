/*
 * Reads the pending change log from changed_entities and fetches current rows from many catalog_
 * and document_ tables. Every other getter takes a list of UUIDs and returns the rows of one table
 * whose Id column is in that list. No method links a change record to its table, so the caller
 * must pick the right getter for each id. deleteChangedEntities removes change records from the
 * log. No query has an ORDER BY, so the order of results is whatever SQLite returns.
 */
package com.landetro.express.database.dao.deprecated

import androidx.room.Dao
import androidx.room.Delete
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
import com.landetro.express.database.entities.catalogs.OrderCorrectionReasons
import com.landetro.express.database.entities.catalogs.Positions
import com.landetro.express.database.entities.catalogs.Provider
import com.landetro.express.database.entities.catalogs.RoleWebactions
import com.landetro.express.database.entities.catalogs.Roles
import com.landetro.express.database.entities.catalogs.SKU
import com.landetro.express.database.entities.catalogs.SettingMobileApplication
import com.landetro.express.database.entities.catalogs.TypesDepartures
import com.landetro.express.database.entities.catalogs.User
import com.landetro.express.database.entities.dbo.ChangedEntities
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

import java.util.UUID

@Dao
interface ChangeSetDao {
    /**
     * Returns every pending change record with no filter or ordering. An empty table gives an
     * empty list.
     */
    @Query("SELECT * FROM changed_entities")
    fun getChangedEntities(): List<ChangedEntities>

    /**
     * Room expands the list into one bound parameter per UUID, so the list length is bounded by
     * SQLite's host-parameter limit. Ids with no matching row are skipped, and a repeated id still
     * returns its row once. For ids [a, a, b] where only a exists, the result holds one Event.
     */
    @Query("SELECT * FROM document_event WHERE Id in (:changedEntitiesId)")
    fun getChangedEvent(changedEntitiesId: List<UUID>): List<Event>

    /**
     * An empty id list matches nothing and returns an empty list, not every row.
     */
    @Query("SELECT * FROM document_eventParameters WHERE Id in (:changedEntitiesId)")
    fun getChangedEventParameters(changedEntitiesId: List<UUID>): List<EventParameters>

    /**
     * The list values for these options sit in a separate table, catalog_eventOptionsListValues,
     * and are read by getChangedEventOptionsListValues.
     */
    @Query("SELECT * FROM catalog_eventOptions WHERE Id in (:changedEntitiesId)")
    fun getChangedEventOptions(changedEntitiesId: List<UUID>): List<EventOptions>

    @Query("SELECT * FROM catalog_roleWebactions WHERE Id in (:changedEntitiesId)")
    fun getChangedRoleWebactions(changedEntitiesId: List<UUID>): List<RoleWebactions>

    /**
     * Payments come back independently of their cheque. The cheque itself is read by the separate
     * getChangedCheque.
     */
    @Query("SELECT * FROM document_chequePayment WHERE Id in (:changedEntitiesId)")
    fun getChangedChequePayment(changedEntitiesId: List<UUID>): List<ChequePayment>

    @Query("SELECT * FROM document_cheque WHERE Id in (:changedEntitiesId)")
    fun getChangedCheque(changedEntitiesId: List<UUID>): List<Cheque>

    /**
     * This table name is snake case, unlike the camel-case names around it. Room checks the string
     * against the entity definitions at compile time, so renaming the table means editing this
     * query.
     */
    @Query("SELECT * FROM catalog_client_parameters WHERE Id in (:changedEntitiesId)")
    fun getChangedClientParameters(changedEntitiesId: List<UUID>): List<ClientParameters>

    @Query("SELECT * FROM catalog_clientContacts WHERE Id in (:changedEntitiesId)")
    fun getChangedClientContacts(changedEntitiesId: List<UUID>): List<ClientContacts>

    @Query("SELECT * FROM catalog_clientAdditionalAddresses WHERE Id in (:changedEntitiesId)")
    fun getChangedClientAdditionalAddresses(changedEntitiesId: List<UUID>): List<ClientAdditionalAddresses>

    @Query("SELECT * FROM catalog_typesDepartures WHERE Id in (:changedEntitiesId)")
    fun getChangedTypesDepartures(changedEntitiesId: List<UUID>): List<TypesDepartures>

    @Query("SELECT * FROM catalog_settingMobileApplication WHERE Id in (:changedEntitiesId)")
    fun getChangedSettingMobileApplication(changedEntitiesId: List<UUID>): List<SettingMobileApplication>

    /**
     * The route getters use the getXChanges naming rather than getChangedX, but they filter by Id
     * in the same way.
     */
    @Query("SELECT * FROM document_route_status_history WHERE Id in (:changedEntitiesId)")
    fun getRouteStatusHistoryChanges(changedEntitiesId: List<UUID>): List<RouteStatusHistory>

    @Query("SELECT * FROM document_route WHERE Id in (:changedEntitiesId)")
    fun getRouteChanges(changedEntitiesId: List<UUID>): List<Route>

    @Query("SELECT * FROM catalog_roles WHERE Id in (:changedEntitiesId)")
    fun getChangedRoles(changedEntitiesId: List<UUID>): List<Roles>

    @Query("SELECT * FROM catalog_positions WHERE Id in (:changedEntitiesId)")
    fun getChangedPositions(changedEntitiesId: List<UUID>): List<Positions>

    @Query("SELECT * FROM catalog_provider WHERE Id in (:changedEntitiesId)")
    fun getChangedProvider(changedEntitiesId: List<UUID>): List<Provider>

    @Query("SELECT * FROM document_chequeNomenclature WHERE Id in (:changedEntitiesId)")
    fun getChangedChequeNomenclature(changedEntitiesId: List<UUID>): List<ChequeNomenclature>

    @Query("SELECT * FROM document_eventHistory WHERE Id in (:changedEntitiesId)")
    fun getChangedEventHistory(changedEntitiesId: List<UUID>): List<EventHistory>

    @Query("SELECT * FROM catalog_user WHERE Id in (:changedEntitiesId)")
    fun getChangedUser(changedEntitiesId: List<UUID>): List<User>

    @Query("SELECT * FROM catalog_actions WHERE Id in (:changedEntitiesId)")
    fun getChangedActions(changedEntitiesId: List<UUID>): List<Actions>

    @Query("SELECT * FROM catalog_actionsValueList WHERE Id in (:changedEntitiesId)")
    fun getChangedActionsValueList(changedEntitiesId: List<UUID>): List<ActionsValueList>

    @Query("SELECT * FROM catalog_accounts WHERE Id in (:changedEntitiesId)")
    fun getChangedAccounts(changedEntitiesId: List<UUID>): List<Accounts>

    /**
     * ChangeProductOrServiceCountReasons rows are read from
     * catalog_change_product_or_service_count_reasons.
     */
    @Query("SELECT * FROM catalog_change_product_or_service_count_reasons WHERE Id in (:changedEntitiesId)")
    fun getChangedChangeReasons(changedEntitiesId: List<UUID>): List<ChangeProductOrServiceCountReasons>

    @Query("SELECT * FROM document_checkList WHERE Id in (:changedEntitiesId)")
    fun getChangedCheckList(changedEntitiesId: List<UUID>): List<CheckList>

    /**
     * This table name mixes camel case and underscores. Queries must spell it exactly this way to
     * pass Room's compile-time check.
     */
    @Query("SELECT * FROM catalog_clientOptions_listValues WHERE Id in (:changedEntitiesId)")
    fun getChangedClientOptionsListValues(changedEntitiesId: List<UUID>): List<ClientOptionsListValues>

    @Query("SELECT * FROM catalog_eventOptionsListValues WHERE Id in (:changedEntitiesId)")
    fun getChangedEventOptionsListValues(changedEntitiesId: List<UUID>): List<EventOptionsListValues>

    @Query("SELECT * FROM document_eventServicesMaterials WHERE Id in (:changedEntitiesId)")
    fun getChangedEventServicesMaterials(changedEntitiesId: List<UUID>): List<EventServicesMaterials>

    @Query("SELECT * FROM document_eventTypeDepartures WHERE Id in (:changedEntitiesId)")
    fun getChangedEventTypeDepartures(changedEntitiesId: List<UUID>): List<EventTypeDepartures>

    /**
     * GoodsAndServices rows live in catalog_rim, so searching for a goods table name will not find
     * this query.
     */
    @Query("SELECT * FROM catalog_rim WHERE Id in (:changedEntitiesId)")
    fun getChangedGoodsAndServices(changedEntitiesId: List<UUID>): List<GoodsAndServices>

    @Query("SELECT * FROM catalog_listOfPayments WHERE Id in (:changedEntitiesId)")
    fun getChangedListOfPayments(changedEntitiesId: List<UUID>): List<ListOfPayments>

    @Query("SELECT * FROM document_orderPayment WHERE Id in (:changedEntitiesId)")
    fun getChangedOrderPayment(changedEntitiesId: List<UUID>): List<OrderPayment>

    @Query("SELECT * FROM catalog_sku WHERE Id in (:changedEntitiesId)")
    fun getChangedSku(changedEntitiesId: List<UUID>): List<SKU>

    /**
     * The lower-case id here and in the client and contact getters is the same column as Id,
     * because SQLite matches identifiers case-insensitively.
     */
    @Query("SELECT * FROM document_message WHERE id in (:changedEntitiesId)")
    fun getChangedMessage(changedEntitiesId: List<UUID>): List<Message>

    @Query("SELECT * FROM document_checkListActions WHERE Id in (:changedEntitiesId)")
    fun getChangedCheckListActions(changedEntitiesId: List<UUID>): List<CheckListActions>

    @Query("SELECT * FROM document_order WHERE Id in (:changedEntitiesId)")
    fun getChangedOrder(changedEntitiesId: List<UUID>): List<Order>

    @Query("SELECT * FROM document_eventCheckList WHERE Id in (:changedEntitiesId)")
    fun getChangedEventCheckList(changedEntitiesId: List<UUID>): List<EventCheckList>

    /**
     * This getter and the three after it lack the Changed prefix, yet they apply the same Id
     * filter.
     */
    @Query("SELECT * FROM document_eventServicesMaterials_marking WHERE Id in (:changedEntitiesId)")
    fun getEventServicesMaterialsMarking(changedEntitiesId: List<UUID>): List<EventServicesMaterialsMarking>

    @Query("SELECT * FROM document_correction_order_photos WHERE Id in (:changedEntitiesId)")
    fun getCorrectionOrderPhotos(changedEntitiesId: List<UUID>): List<CorrectionOrderPhotos>

    @Query("SELECT * FROM document_chequeNomenclature_marking WHERE Id in (:changedEntitiesId)")
    fun getChequeNomenclatureMarking(changedEntitiesId: List<UUID>): List<ChequeNomenclatureMarking>

    @Query("SELECT * FROM catalog_order_correction_reasons WHERE Id in (:changedEntitiesId)")
    fun getOrderCorrectionReasons(changedEntitiesId: List<UUID>): List<OrderCorrectionReasons>

    /**
     * Deletes rows by each entity's primary key, and entries already gone are ignored. Once
     * removed, a change record is no longer returned by getChangedEntities, so its ids cannot be
     * recovered from the log.
     */
    @Delete
    fun deleteChangedEntities(changedEntities: List<ChangedEntities>)

    /**
     * Follows the getXChanges naming of the route getters and uses the same Id filter.
     */
    @Query("SELECT * FROM document_cash_balance_status_history WHERE Id in (:changedEntitiesId)")
    fun getCashBalanceHistoryChanges(changedEntitiesId: List<UUID>): List<CashBalanceStatusHistory>

    /**
     * Reads only catalog_client rows. The client's parameters, contacts and additional addresses
     * come from their own getters above.
     */
    @Query("SELECT * FROM catalog_client WHERE id in (:changedEntitiesId)")
    fun getChangedClients(changedEntitiesId: List<UUID>): List<Client>

    @Query("SELECT * FROM catalog_contacts WHERE id in (:changedEntitiesId)")
    fun getChangedContacts(changedEntitiesId: List<UUID>): List<Contacts>
}
