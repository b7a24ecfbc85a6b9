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

/**
 * Loads the current rows of each entity listed in changed_entities. Room binds one parameter per
 * id, so an empty list returns nothing, and a very long list can exceed SQLite's bound-variable
 * limit (999 on older builds).
 */
@Dao
interface ChangeSetDao {
    /**
     * Returns the whole change log. There is no ORDER BY, so row order is not guaranteed.
     */
    @Query("SELECT * FROM changed_entities")
    fun getChangedEntities(): List<ChangedEntities>

    /**
     * Ids with no matching row are simply absent from the result, and no error is raised.
     */
    @Query("SELECT * FROM events WHERE Id in (:changedEntitiesId)")
    fun getChangedEvent(changedEntitiesId: List<UUID>): List<Event>

    @Query("SELECT * FROM event_parameters WHERE Id in (:changedEntitiesId)")
    fun getChangedEventParameters(changedEntitiesId: List<UUID>): List<EventParameters>

    @Query("SELECT * FROM event_options WHERE Id in (:changedEntitiesId)")
    fun getChangedEventOptions(changedEntitiesId: List<UUID>): List<EventOptions>

    /**
     * RoleWebactions is read from table rwa, not a name derived from the class.
     */
    @Query("SELECT * FROM rwa WHERE Id in (:changedEntitiesId)")
    fun getChangedRoleWebactions(changedEntitiesId: List<UUID>): List<RoleWebactions>

    @Query("SELECT * FROM cheque_payment WHERE Id in (:changedEntitiesId)")
    fun getChangedChequePayment(changedEntitiesId: List<UUID>): List<ChequePayment>

    @Query("SELECT * FROM cheques WHERE Id in (:changedEntitiesId)")
    fun getChangedCheque(changedEntitiesId: List<UUID>): List<Cheque>

    @Query("SELECT * FROM client_parameters WHERE Id in (:changedEntitiesId)")
    fun getChangedClientParameters(changedEntitiesId: List<UUID>): List<ClientParameters>

    @Query("SELECT * FROM client_contacts WHERE Id in (:changedEntitiesId)")
    fun getChangedClientContacts(changedEntitiesId: List<UUID>): List<ClientContacts>

    @Query("SELECT * FROM client_additional_addresses WHERE Id in (:changedEntitiesId)")
    fun getChangedClientAdditionalAddresses(changedEntitiesId: List<UUID>): List<ClientAdditionalAddresses>

    @Query("SELECT * FROM type_departures WHERE Id in (:changedEntitiesId)")
    fun getChangedTypesDepartures(changedEntitiesId: List<UUID>): List<TypesDepartures>

    @Query("SELECT * FROM settings_mobile_application WHERE Id in (:changedEntitiesId)")
    fun getChangedSettingMobileApplication(changedEntitiesId: List<UUID>): List<SettingMobileApplication>

    @Query("SELECT * FROM route_status_history WHERE Id in (:changedEntitiesId)")
    fun getRouteStatusHistoryChanges(changedEntitiesId: List<UUID>): List<RouteStatusHistory>

    @Query("SELECT * FROM routes WHERE Id in (:changedEntitiesId)")
    fun getRouteChanges(changedEntitiesId: List<UUID>): List<Route>

    /**
     * Roles are read from table rules, not roles.
     */
    @Query("SELECT * FROM rules WHERE Id in (:changedEntitiesId)")
    fun getChangedRoles(changedEntitiesId: List<UUID>): List<Roles>

    @Query("SELECT * FROM positions WHERE Id in (:changedEntitiesId)")
    fun getChangedPositions(changedEntitiesId: List<UUID>): List<Positions>

    @Query("SELECT * FROM providers WHERE Id in (:changedEntitiesId)")
    fun getChangedProvider(changedEntitiesId: List<UUID>): List<Provider>

    /**
     * The table is chequelistnomenclature, which is separate from chequenomenclaturemarking used
     * below.
     */
    @Query("SELECT * FROM chequelistnomenclature WHERE Id in (:changedEntitiesId)")
    fun getChangedChequeNomenclature(changedEntitiesId: List<UUID>): List<ChequeNomenclature>

    @Query("SELECT * FROM eventhistory WHERE Id in (:changedEntitiesId)")
    fun getChangedEventHistory(changedEntitiesId: List<UUID>): List<EventHistory>

    @Query("SELECT * FROM users WHERE Id in (:changedEntitiesId)")
    fun getChangedUser(changedEntitiesId: List<UUID>): List<User>

    @Query("SELECT * FROM actions WHERE Id in (:changedEntitiesId)")
    fun getChangedActions(changedEntitiesId: List<UUID>): List<Actions>

    @Query("SELECT * FROM actions_value_list WHERE Id in (:changedEntitiesId)")
    fun getChangedActionsValueList(changedEntitiesId: List<UUID>): List<ActionsValueList>

    @Query("SELECT * FROM accounts WHERE Id in (:changedEntitiesId)")
    fun getChangedAccounts(changedEntitiesId: List<UUID>): List<Accounts>

    @Query("SELECT * FROM change_product_or_service_count_reasons WHERE Id in (:changedEntitiesId)")
    fun getChangedChangeReasons(changedEntitiesId: List<UUID>): List<ChangeProductOrServiceCountReasons>

    @Query("SELECT * FROM checklist WHERE Id in (:changedEntitiesId)")
    fun getChangedCheckList(changedEntitiesId: List<UUID>): List<CheckList>

    @Query("SELECT * FROM clientoptionslistvalues WHERE Id in (:changedEntitiesId)")
    fun getChangedClientOptionsListValues(changedEntitiesId: List<UUID>): List<ClientOptionsListValues>

    @Query("SELECT * FROM eventoptionslistvalues WHERE Id in (:changedEntitiesId)")
    fun getChangedEventOptionsListValues(changedEntitiesId: List<UUID>): List<EventOptionsListValues>

    @Query("SELECT * FROM eventservicesmaterials WHERE Id in (:changedEntitiesId)")
    fun getChangedEventServicesMaterials(changedEntitiesId: List<UUID>): List<EventServicesMaterials>

    @Query("SELECT * FROM eventtypedepartures WHERE Id in (:changedEntitiesId)")
    fun getChangedEventTypeDepartures(changedEntitiesId: List<UUID>): List<EventTypeDepartures>

    @Query("SELECT * FROM goodsandservices WHERE Id in (:changedEntitiesId)")
    fun getChangedGoodsAndServices(changedEntitiesId: List<UUID>): List<GoodsAndServices>

    @Query("SELECT * FROM listofpayments WHERE Id in (:changedEntitiesId)")
    fun getChangedListOfPayments(changedEntitiesId: List<UUID>): List<ListOfPayments>

    @Query("SELECT * FROM orderpayment WHERE Id in (:changedEntitiesId)")
    fun getChangedOrderPayment(changedEntitiesId: List<UUID>): List<OrderPayment>

    @Query("SELECT * FROM skus WHERE Id in (:changedEntitiesId)")
    fun getChangedSku(changedEntitiesId: List<UUID>): List<SKU>

    /**
     * The column is written id here. SQLite matches column names case-insensitively, so this is
     * the same as Id.
     */
    @Query("SELECT * FROM messages WHERE id in (:changedEntitiesId)")
    fun getChangedMessage(changedEntitiesId: List<UUID>): List<Message>

    @Query("SELECT * FROM checklistactions WHERE Id in (:changedEntitiesId)")
    fun getChangedCheckListActions(changedEntitiesId: List<UUID>): List<CheckListActions>

    @Query("SELECT * FROM orders WHERE Id in (:changedEntitiesId)")
    fun getChangedOrder(changedEntitiesId: List<UUID>): List<Order>

    @Query("SELECT * FROM eventchecklist WHERE Id in (:changedEntitiesId)")
    fun getChangedEventCheckList(changedEntitiesId: List<UUID>): List<EventCheckList>

    /**
     * Named without "Changed" but filters by the same change-log ids as the other queries.
     */
    @Query("SELECT * FROM eventservicesmaterialsmarking WHERE Id in (:changedEntitiesId)")
    fun getEventServicesMaterialsMarking(changedEntitiesId: List<UUID>): List<EventServicesMaterialsMarking>

    @Query("SELECT * FROM correctionorderphotos WHERE Id in (:changedEntitiesId)")
    fun getCorrectionOrderPhotos(changedEntitiesId: List<UUID>): List<CorrectionOrderPhotos>

    @Query("SELECT * FROM chequenomenclaturemarking WHERE Id in (:changedEntitiesId)")
    fun getChequeNomenclatureMarking(changedEntitiesId: List<UUID>): List<ChequeNomenclatureMarking>

    @Query("SELECT * FROM order_correction_reasons WHERE Id in (:changedEntitiesId)")
    fun getOrderCorrectionReasons(changedEntitiesId: List<UUID>): List<OrderCorrectionReasons>

    /**
     * Deletes each given row by its primary key. Entries already gone are skipped without error.
     */
    @Delete
    fun deleteChangedEntities(changedEntities: List<ChangedEntities>)

    @Query("SELECT * FROM cash_balance_status_history WHERE Id in (:changedEntitiesId)")
    fun getCashBalanceHistoryChanges(changedEntitiesId: List<UUID>): List<CashBalanceStatusHistory>

    /**
     * Clients and contacts come from the _remastered tables.
     */
    @Query("SELECT * FROM clients_remastered WHERE id in (:changedEntitiesId)")
    fun getChangedClients(changedEntitiesId: List<UUID>): List<Client>

    @Query("SELECT * FROM contacts_remastered WHERE id in (:changedEntitiesId)")
    fun getChangedContacts(changedEntitiesId: List<UUID>): List<Contacts>
}
