/*
 * Collects locally recorded row changes for sync, turns them into JSON through Gson, and deletes
 * the change records once they have been sent. Each public read loads every change row from the
 * change-set DAO into the changedEntities snapshot. It then groups the rows by database table,
 * removes duplicate entity ids, and fetches the current rows of each table through a per-table DAO
 * method picked by a string when block. getChangeSet flattens all tables into one JsonArray of
 * ChangedEntity wrappers, while getChangedEntities builds one InputSyncDataModel per table with a
 * sync table name and a priority. A table whose fetch fails is logged and taken out of the
 * snapshot, so removeCurrentChangeSet, called after one of the reads, deletes only the change rows
 * of the tables that loaded.
 */
package com.landetro.express.sync.processing

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.database.dao.deprecated.ChangeSetDao
import com.landetro.express.database.entities.dbo.ChangedEntities
import com.landetro.express.database.util.getCurrentTimestamp
import com.landetro.express.sync.processing.models.ChangedEntity
import com.landetro.express.sync.processing.models.InputSyncDataModel
import com.landetro.express.sync.processing.models.OutputSyncEntities
import timber.log.Timber
import java.util.UUID

/**
 * The reads and removeCurrentChangeSet share one snapshot field, so a read followed by a delete
 * forms one cycle. A second read before the delete replaces the snapshot, and the delete then
 * covers only the rows of that second read.
 */
class ChangeSetHandler (
    private val db: LandetroExpressDatabase,
    private val gson: Gson) {

    /**
     * Each read replaces this list rather than appending to it, and it is narrowed with filter
     * whenever a table fails. It is the exact list later passed to deleteChangedEntities.
     */
    private var changedEntities: List<ChangedEntities> = listOf()
    /**
     * Holds the same DAO as db.changeSetDao and is read once at construction. The per-table fetch
     * methods go through this field, while the change-row read and the delete go through db
     * directly.
     */
    private val changeSetDoa: ChangeSetDao = db.changeSetDao

    /**
     * Builds the flat form, where every changed entity from every known table goes into one
     * JsonArray as a ChangedEntity. Each holds the entity's JSON object, its id, its sync table
     * name and one shared timestamp. Example: change rows (catalog_client, A), (catalog_client,
     * A), (document_order, B) give two groups, catalog_client with ids [A] after distinct and
     * document_order with [B]. The DAO is then asked once for A under Catalog.Client and once for
     * B under Document.Order.
     */
    fun getChangeSet(): OutputSyncEntities {
        // Overwrites the snapshot before any other step, so the rows deleted later are exactly
        // those read here, including repeated rows for the same entity id.
        changedEntities = db.changeSetDao.getChangedEntities()

        // Created before the empty check, so the caller gets a fresh object in both the empty and
        // the non-empty case.
        val outputSyncEntities = OutputSyncEntities()

        // With no change rows the method returns without attaching an array, so changedEntities on
        // the result keeps whatever value OutputSyncEntities gives it. No timestamp is taken in
        // this case.
        if (changedEntities.size == 0) {
            return outputSyncEntities
        }

        // The array is attached to the result before it is filled. Because the result holds this
        // same array object, the entries that addEntitiesToJsonArray appends later appear in the
        // returned value.
        val jsonArray = JsonArray()
        outputSyncEntities.changedEntities = jsonArray

        // Taken once per call, so every ChangedEntity in this change set carries the same
        // timestamp however long the individual table fetches take.
        val timestamp = getCurrentTimestamp()

        // groupBy keeps groups in the order each table name first appears in the DAO result, so
        // the array lists tables in that order. distinct drops repeated ids, so an entity changed
        // several times is fetched and sent once. Inside the lambda, changedEntities names the
        // group, not the field. The loop runs over a map built from the list as read, so a failing
        // table narrowing the field mid-loop does not change which groups are visited.
        changedEntities
            .groupBy { it.tableName }
            .forEach { (tableName, changedEntities) ->

                addEntitiesToJsonArray(tableName, changedEntities.map { it.changedEntityId }.distinct(), jsonArray, timestamp)
            }

        // Tables that threw contribute nothing more after their failure, and their change rows are
        // gone from the snapshot, so those rows survive removeCurrentChangeSet for a later sync.
        return outputSyncEntities
    }

    /**
     * Builds the per-table form: one InputSyncDataModel per table found in the change rows,
     * holding the sync table name, the fetched rows as a JSON array and the priority from
     * getPrioritySyncTable. It uses the same read, grouping and distinct steps as getChangeSet,
     * but rows are serialized whole instead of wrapped in ChangedEntity, and no timestamp reaches
     * the output.
     */
    fun getChangedEntities(): Array<InputSyncDataModel> {
        // As in getChangeSet, this replaces the snapshot that removeCurrentChangeSet will delete,
        // so the delete follows whichever read ran last.
        changedEntities = db.changeSetDao.getChangedEntities()

        // Returns an empty array, not null, when there is nothing to send, so callers can iterate
        // the result without a check.
        if (changedEntities.size == 0) {
            return arrayOf()
        }

        val resultArray = JsonArray()

        val timestamp = getCurrentTimestamp()

        // The result has one element per distinct table name, in order of first appearance. A
        // table whose fetch failed still yields an element with an empty jsonEntities array,
        // because the private getChangedEntities returns an empty list on failure. That table's
        // change rows are dropped from the snapshot all the same.
        return changedEntities
            .groupBy { it.tableName }
            .map { (tableName, changedEntities) ->

                val entities = getChangedEntities(tableName, changedEntities.map { it.changedEntityId }.distinct())

                // getSyncTableNameByDatabaseTableName and getPrioritySyncTable run here, outside
                // the fetch's try. A table name that either of them lacks therefore ends this
                // whole call with IllegalArgumentException instead of skipping the table. By then
                // the snapshot has already lost that table's rows if its fetch also failed.
                InputSyncDataModel(
                    tableName = getSyncTableNameByDatabaseTableName(tableName),
                    jsonEntities = gson.toJsonTree(entities).asJsonArray,
                    priority = getPrioritySyncTable(tableName))
            }
            .toTypedArray()
    }

    /**
     * Fetches the current rows of one table for the given ids and appends each as a ChangedEntity
     * to jsonArray. Any exception inside, whether from an unknown name, a DAO call, the sync-name
     * lookup or toJsonObject's cast, is logged, and every change row of this table is then removed
     * from the snapshot. Entries appended for this table before the failure stay in jsonArray.
     * Other tables are unaffected because each call handles its own exception.
     */
    private fun addEntitiesToJsonArray(tableName: String,
                                       entitiesId: List<UUID>,
                                       jsonArray: JsonArray,
                                       timestamp: Long
    ) {
        // The try covers the fetch, the JSON conversion and the sync-name lookup, so a failure in
        // any of them is confined to this one table.
        try {

            // Each branch pairs a database table name from the change rows with its DAO fetch
            // method. Names are matched exactly as strings, so a name that differs only in case
            // falls through to else. Example: document_eventEventFiskalProperties has a sync name
            // and a priority but no branch here, so it reaches the else branch and its rows stay
            // for a later sync.
            when (tableName) {

                // CatalogPart
                "catalog_accounts" -> {
                    // Each entity becomes a ChangedEntity whose modifiedObject is the entity
                    // serialized to a JsonObject and whose entityId is read from its id. The sync
                    // name is looked up again for every entity; for this table it is
                    // Catalog.Accounts.
                    changeSetDoa.getChangedAccounts(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_actions" -> {
                    changeSetDoa.getChangedActions(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_actionsValueList" -> {
                    changeSetDoa.getChangedActionsValueList(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_contacts" -> {
                    changeSetDoa.getChangedContacts(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_roles" -> {
                    changeSetDoa.getChangedRoles(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_roleWebactions" -> {
                    changeSetDoa.getChangedRoleWebactions(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_settingMobileApplication" -> {
                    changeSetDoa.getChangedSettingMobileApplication(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_typesDepartures" -> {
                    changeSetDoa.getChangedTypesDepartures(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_client" -> {
                    // Sent as Catalog.Client; getChangedEntities gives the same table priority 3.
                    changeSetDoa.getChangedClients(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_clientAdditionalAddresses" -> {
                    changeSetDoa.getChangedClientAdditionalAddresses(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_clientContacts" -> {
                    changeSetDoa.getChangedClientContacts(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_clientOptions_listValues" -> {
                    changeSetDoa.getChangedClientOptionsListValues(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_client_parameters" -> {
                    changeSetDoa.getChangedClientParameters(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_eventOptions" -> {
                    changeSetDoa.getChangedEventOptions(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_eventOptionsListValues" -> {
                    changeSetDoa.getChangedEventOptionsListValues(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_rim" -> {
                    // This table is read through getChangedGoodsAndServices and sent as
                    // Catalog.RIM, so the DAO method name, the database name and the sync name all
                    // differ here.
                    changeSetDoa.getChangedGoodsAndServices(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_order_correction_reasons" -> {
                    // This fetch method has no Changed in its name, unlike most branches, but it
                    // is used the same way with the list of distinct ids.
                    changeSetDoa.getOrderCorrectionReasons(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_positions" -> {
                    changeSetDoa.getChangedPositions(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_provider" -> {
                    changeSetDoa.getChangedProvider(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_sku" -> {
                    changeSetDoa.getChangedSku(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_user" -> {
                    changeSetDoa.getChangedUser(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "catalog_listOfPayments" -> {
                    changeSetDoa.getChangedListOfPayments(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }


                // DocumentPart
                "document_cash_balance_status_history" -> {
                    // Sent as Document.CashBalanceStatusHistory, a sync name that drops the
                    // underscores of the database name.
                    changeSetDoa.getCashBalanceHistoryChanges(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_checkList" -> {
                    changeSetDoa.getChangedCheckList(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_checkListActions" -> {
                    changeSetDoa.getChangedCheckListActions(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_cheque" -> {
                    changeSetDoa.getChangedCheque(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_chequeNomenclature" -> {
                    changeSetDoa.getChangedChequeNomenclature(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_chequeNomenclature_marking" -> {
                    changeSetDoa.getChequeNomenclatureMarking(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_chequePayment" -> {
                    changeSetDoa.getChangedChequePayment(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_correction_order_photos" -> {
                    changeSetDoa.getCorrectionOrderPhotos(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_event" -> {
                    changeSetDoa.getChangedEvent(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_eventCheckList" -> {
                    changeSetDoa.getChangedEventCheckList(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_eventHistory" -> {
                    changeSetDoa.getChangedEventHistory(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_eventParameters" -> {
                    changeSetDoa.getChangedEventParameters(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_eventServicesMaterials" -> {
                    changeSetDoa.getChangedEventServicesMaterials(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_eventServicesMaterials_marking" -> {
                    changeSetDoa.getEventServicesMaterialsMarking(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_eventTypeDepartures" -> {
                    changeSetDoa.getChangedEventTypeDepartures(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_message" -> {
                    // Sent as Document.ChatMessage, so the sync name does not follow the database
                    // name here.
                    changeSetDoa.getChangedMessage(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_order" -> {
                    changeSetDoa.getChangedOrder(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_orderPayment" -> {
                    // Sent as Document.Order_OrderPayment, keeping the order prefix in the sync
                    // name.
                    changeSetDoa.getChangedOrderPayment(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_route" -> {
                    changeSetDoa.getRouteChanges(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }
                "document_route_status_history" -> {
                    // This is the last table with a fetch branch; any name not matched above,
                    // including any new table, lands in the else branch and is skipped.
                    changeSetDoa.getRouteStatusHistoryChanges(entitiesId).forEach {
                        addChangedEntityToArray(ChangedEntity(
                            modifiedObject = toJsonObject(it),
                            entityId = it.id,
                            timestamp = timestamp,
                            tableName = getSyncTableNameByDatabaseTableName(tableName)),
                            jsonArray)
                    }
                }



                else -> {
                    // Caught by the handler below, so an unknown table is logged and skipped while
                    // the other tables are still added. Its change rows are taken out of the
                    // snapshot, so removeCurrentChangeSet keeps them.
                    throw IllegalArgumentException("Unknown table name in change set. Table name: " + tableName)
                }
            }
        } catch (e: Exception) {
            // Logs the exception with its stack trace and continues; nothing is rethrown to
            // getChangeSet.
            Timber.e(e)
            // Removing every row with this table name, not just the ids passed in, keeps all
            // changes of the table for the next sync. Assigning a new filtered list leaves the
            // list that getChangeSet is grouping untouched.
            changedEntities = changedEntities.filter { it.tableName != tableName }
        }
    }

    /**
     * Returns the current rows of one table for the given ids as a List<Any> that the caller
     * serializes with Gson. Its branches and DAO calls match addEntitiesToJsonArray one for one.
     * On any exception the table's change rows leave the snapshot and an empty list is returned
     * instead of a failure.
     */
    private fun getChangedEntities(tableName: String,
                                   entitiesId: List<UUID>
    ): List<Any> {
        // try is used as an expression here: the value of the when, or the catch's empty list,
        // becomes the return value.
        return try {
            // Each branch returns the DAO result as it is, typed only as List<Any>, so the JSON
            // shape is whatever Gson makes of that DAO method's element type.
            when (tableName) {

                // CatalogPart
                "catalog_accounts" -> {
                    changeSetDoa.getChangedAccounts(entitiesId)
                }
                "catalog_actions" -> {
                    changeSetDoa.getChangedActions(entitiesId)
                }
                "catalog_actionsValueList" -> {
                    changeSetDoa.getChangedActionsValueList(entitiesId)
                }
                "catalog_contacts" -> {
                    changeSetDoa.getChangedContacts(entitiesId)
                }
                "catalog_roles" -> {
                    changeSetDoa.getChangedRoles(entitiesId)
                }
                "catalog_roleWebactions" -> {
                    changeSetDoa.getChangedRoleWebactions(entitiesId)
                }
                "catalog_settingMobileApplication" -> {
                    changeSetDoa.getChangedSettingMobileApplication(entitiesId)
                }
                "catalog_typesDepartures" -> {
                    changeSetDoa.getChangedTypesDepartures(entitiesId)
                }
                "catalog_client" -> {
                    changeSetDoa.getChangedClients(entitiesId)
                }
                "catalog_clientAdditionalAddresses" -> {
                    changeSetDoa.getChangedClientAdditionalAddresses(entitiesId)
                }
                "catalog_clientContacts" -> {
                    changeSetDoa.getChangedClientContacts(entitiesId)
                }
                "catalog_clientOptions_listValues" -> {
                    changeSetDoa.getChangedClientOptionsListValues(entitiesId)
                }
                "catalog_client_parameters" -> {
                    changeSetDoa.getChangedClientParameters(entitiesId)
                }
                "catalog_eventOptions" -> {
                    changeSetDoa.getChangedEventOptions(entitiesId)
                }
                "catalog_eventOptionsListValues" -> {
                    changeSetDoa.getChangedEventOptionsListValues(entitiesId)
                }
                "catalog_rim" -> {
                    // Same DAO method as the catalog_rim branch in addEntitiesToJsonArray; the two
                    // when blocks have to stay in step so both output forms cover the same tables.
                    changeSetDoa.getChangedGoodsAndServices(entitiesId)
                }
                "catalog_order_correction_reasons" -> {
                    changeSetDoa.getOrderCorrectionReasons(entitiesId)
                }
                "catalog_positions" -> {
                    changeSetDoa.getChangedPositions(entitiesId)
                }
                "catalog_provider" -> {
                    changeSetDoa.getChangedProvider(entitiesId)
                }
                "catalog_sku" -> {
                    changeSetDoa.getChangedSku(entitiesId)
                }
                "catalog_user" -> {
                    changeSetDoa.getChangedUser(entitiesId)
                }
                "catalog_listOfPayments" -> {
                    changeSetDoa.getChangedListOfPayments(entitiesId)
                }


                // DocumentPart
                "document_cash_balance_status_history" -> {
                    changeSetDoa.getCashBalanceHistoryChanges(entitiesId)
                }
                "document_checkList" -> {
                    changeSetDoa.getChangedCheckList(entitiesId)
                }
                "document_checkListActions" -> {
                    changeSetDoa.getChangedCheckListActions(entitiesId)
                }
                "document_cheque" -> {
                    changeSetDoa.getChangedCheque(entitiesId)
                }
                "document_chequeNomenclature" -> {
                    changeSetDoa.getChangedChequeNomenclature(entitiesId)
                }
                "document_chequeNomenclature_marking" -> {
                    changeSetDoa.getChequeNomenclatureMarking(entitiesId)
                }
                "document_chequePayment" -> {
                    changeSetDoa.getChangedChequePayment(entitiesId)
                }
                "document_correction_order_photos" -> {
                    changeSetDoa.getCorrectionOrderPhotos(entitiesId)
                }
                "document_event" -> {
                    changeSetDoa.getChangedEvent(entitiesId)
                }
                "document_eventCheckList" -> {
                    changeSetDoa.getChangedEventCheckList(entitiesId)
                }
                "document_eventHistory" -> {
                    changeSetDoa.getChangedEventHistory(entitiesId)
                }
                "document_eventParameters" -> {
                    changeSetDoa.getChangedEventParameters(entitiesId)
                }
                "document_eventServicesMaterials" -> {
                    changeSetDoa.getChangedEventServicesMaterials(entitiesId)
                }
                "document_eventServicesMaterials_marking" -> {
                    changeSetDoa.getEventServicesMaterialsMarking(entitiesId)
                }
                "document_eventTypeDepartures" -> {
                    changeSetDoa.getChangedEventTypeDepartures(entitiesId)
                }
                "document_message" -> {
                    changeSetDoa.getChangedMessage(entitiesId)
                }
                "document_order" -> {
                    changeSetDoa.getChangedOrder(entitiesId)
                }
                "document_orderPayment" -> {
                    changeSetDoa.getChangedOrderPayment(entitiesId)
                }
                "document_route" -> {
                    changeSetDoa.getRouteChanges(entitiesId)
                }
                "document_route_status_history" -> {
                    // This is the last table with a fetch branch here, mirroring
                    // addEntitiesToJsonArray; any name not matched above goes to else.
                    changeSetDoa.getRouteStatusHistoryChanges(entitiesId)
                }


                else -> {
                    // Unlike the throw in addEntitiesToJsonArray, this one is caught just below
                    // and turned into an empty list, so the caller still builds an element for the
                    // table.
                    throw IllegalArgumentException("Unknown table name in change set. Table name: " + tableName)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Same narrowing as in addEntitiesToJsonArray, so this table's change rows survive
            // removeCurrentChangeSet.
            changedEntities = changedEntities.filter { it.tableName != tableName }
            // The caller serializes this empty list to an empty JSON array.
            listOf()
        }
    }

    /**
     * Maps a database table name to the name used in sync payloads: a Catalog. or Document. prefix
     * followed by a name in its own spelling. Example: catalog_clientAdditionalAddresses gives
     * Catalog.Client_AdditionalAddresses. Unknown names throw IllegalArgumentException;
     * addEntitiesToJsonArray catches it and skips the table, while in getChangedEntities it
     * reaches the caller.
     */
    private fun getSyncTableNameByDatabaseTableName(databaseTableName: String): String {
        // This list holds one more key than the fetch branches,
        // document_eventEventFiskalProperties. Rows from that table therefore get a name here but
        // are still skipped by both fetches.
        return when (databaseTableName) {

            "catalog_accounts" -> "Catalog.Accounts"
            "catalog_actions" -> "Catalog.Actions"
            "catalog_actionsValueList" -> "Catalog.Actions_ValueList"
            "catalog_contacts" -> "Catalog.Contacts"
            "catalog_roles" -> "Catalog.Roles"
            "catalog_roleWebactions" -> "Catalog.RoleWebactions"
            "catalog_settingMobileApplication" -> "Catalog.SettingMobileApplication"
            "catalog_typesDepartures" -> "Catalog.TypesDepartures"
            "catalog_client" -> "Catalog.Client"
            "catalog_clientAdditionalAddresses" -> "Catalog.Client_AdditionalAddresses"
            "catalog_clientContacts" -> "Catalog.Client_Contacts"
            "catalog_clientOptions_listValues" -> "Catalog.ClientOptions_ListValues"
            "catalog_client_parameters" -> "Catalog.Client_Parameters"
            "catalog_eventOptions" -> "Catalog.EventOptions"
            "catalog_eventOptionsListValues" -> "Catalog.EventOptions_ListValues"
            "catalog_rim" -> "Catalog.RIM"
            "catalog_order_correction_reasons" -> "Catalog.OrderCorrectionReasons"
            "catalog_positions" -> "Catalog.Positions"
            "catalog_provider" -> "Catalog.Provider"
            "catalog_sku" -> "Catalog.SKU"
            "catalog_user" -> "Catalog.User"
            "catalog_listOfPayments" -> "Catalog.ListOfPayments"


            "document_cash_balance_status_history" -> "Document.CashBalanceStatusHistory"
            "document_checkList" -> "Document.CheckList"
            "document_checkListActions" -> "Document.CheckList_Actions"
            "document_cheque" -> "Document.Cheque"
            "document_chequeNomenclature" -> "Document.Cheque_Nomenclature"
            "document_chequeNomenclature_marking" -> "Document.Cheque_Nomenclature_Marking"
            "document_chequePayment" -> "Document.Cheque_Payment"
            "document_correction_order_photos" -> "Document.CorrectionOrderPhotos"
            "document_event" -> "Document.Event"
            "document_eventCheckList" -> "Document.Event_CheckList"
            "document_eventEventFiskalProperties" -> "Document.Event_EventFiskalProperties"
            "document_eventHistory" -> "Document.EventHistory"
            "document_eventServicesMaterials" -> "Document.Event_ServicesMaterials"
            "document_eventServicesMaterials_marking" -> "Document.Event_ServicesMaterials_Marking"
            "document_eventTypeDepartures" -> "Document.Event_TypeDepartures"
            "document_eventParameters" -> "Document.Event_Parameters"
            "document_message" -> "Document.ChatMessage"
            "document_order" -> "Document.Order"
            "document_orderPayment" -> "Document.Order_OrderPayment"
            "document_route" -> "Document.Route"
            "document_route_status_history" -> "Document.RouteStatusHistory"

            else -> {
                // The message carries the unmatched name, so the log entry or the caller's
                // exception shows which table was not mapped.
                throw IllegalArgumentException("Unknown table name in change set. Table name: " + databaseTableName)
            }
        }
    }

    /**
     * Gives each table a fixed priority from 1 to 9, which getChangedEntities puts on that table's
     * InputSyncDataModel. Examples: catalog_client gives 3, catalog_clientAdditionalAddresses
     * gives 4 and document_chequeNomenclature_marking gives 9. Unknown names throw rather than
     * falling back to a value.
     */
    private fun getPrioritySyncTable(databaseTableName: String): Int {
        // Used only by document_chequeNomenclature and document_chequePayment, which both get 8.
        // It is not a fallback, since the else branch throws.
        val defaultPriority = 8

        // The keys must stay in step with getSyncTableNameByDatabaseTableName, because
        // getChangedEntities calls both for every table and either one throwing ends the call. The
        // order of entries has no effect, since when picks by exact string match.
        return when (databaseTableName) {

            "catalog_accounts" -> 1
            "catalog_actions" -> 1
            "catalog_actionsValueList" -> 2
            "catalog_contacts" -> 1
            "catalog_roles" -> 1
            "catalog_roleWebactions" -> 2
            "catalog_settingMobileApplication" -> 1
            "catalog_typesDepartures" -> 1
            "catalog_client" -> 3
            "catalog_clientAdditionalAddresses" -> 4
            "catalog_clientContacts" -> 4
            "catalog_clientOptions_listValues" -> 6
            "catalog_client_parameters" -> 6
            "catalog_eventOptions" -> 1
            "catalog_eventOptionsListValues" -> 2
            "catalog_rim" -> 3
            "catalog_order_correction_reasons" -> 1
            "catalog_positions" -> 1
            "catalog_provider" -> 1
            "catalog_sku" -> 1
            "catalog_user" -> 4
            "catalog_listOfPayments" -> 1


            "document_cash_balance_status_history" -> 6
            "document_checkList" -> 1
            "document_checkListActions" -> 2
            "document_cheque" -> 7
            "document_chequeNomenclature" -> defaultPriority
            "document_chequeNomenclature_marking" -> 9
            "document_chequePayment" -> defaultPriority
            "document_correction_order_photos" -> 5
            "document_event" -> 5
            "document_eventCheckList" -> 6
            "document_eventEventFiskalProperties" -> 6
            "document_eventHistory" -> 6
            "document_eventServicesMaterials_marking" -> 7
            "document_eventServicesMaterials" -> 6
            "document_eventTypeDepartures" -> 6
            "document_eventParameters" -> 6
            "document_message" -> 1
            "document_order" -> 3
            "document_orderPayment" -> 4
            "document_route" -> 5
            "document_route_status_history" -> 6

            else -> {
                // Neither this method nor getChangedEntities catches this exception, so it ends
                // the public call.
                throw IllegalArgumentException("Unknown table name in change set. Table name: " + databaseTableName)
            }
        }
    }

    /**
     * Serializes the whole wrapper, including its nested modifiedObject JsonObject, into a JSON
     * tree and appends it, so the array order follows the order of the DAO results.
     */
    private fun addChangedEntityToArray(changedEntity: ChangedEntity, jsonArray: JsonArray) {
        jsonArray.add(gson.toJsonTree(changedEntity))
    }

    /**
     * Converts an entity to its Gson JSON tree and casts it to JsonObject. A value that Gson
     * renders as a primitive or an array makes the cast throw ClassCastException, which the catch
     * in addEntitiesToJsonArray turns into a skipped table.
     */
    private fun toJsonObject(value: Any): JsonObject {
        return gson.toJsonTree(value) as JsonObject
    }

    /**
     * Deletes the rows read by the most recent getChangeSet or getChangedEntities call, less those
     * of tables that failed to load, not whatever the change table holds now. Rows recorded after that read stay for the next
     * sync. If neither method has run yet, the snapshot is the initial empty list and nothing is
     * deleted.
     */
    fun removeCurrentChangeSet() {
        // Skips the DAO call when the snapshot is empty, which also happens after a read whose
        // tables all failed to load.
        if (changedEntities.size != 0) {
            // The snapshot is not cleared afterwards, so a second call without a new read passes
            // the same list to the DAO again.
            db.changeSetDao.deleteChangedEntities(changedEntities)
        }
    }
}
