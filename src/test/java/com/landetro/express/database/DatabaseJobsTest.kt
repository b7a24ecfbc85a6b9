/*
 * Exercises the database layer without a network. Each test instance builds a database from
 * DatabaseModule and writes server-shaped JSON rows through DataSaver, as a sync would. It then
 * reads the rows back through repositories made by RepositoryModule. syncAnOrder lays down one
 * user's order with one material line, tied together by the id fields; later tests add roles,
 * checklists, routes and photos on top. Every database call goes through onIo, and close ends both
 * the database and the io thread after each test.
 */
package com.landetro.express.database

import android.content.Context
import com.google.gson.JsonArray
import com.landetro.express.core.entities.admin.FailedPhotos
import com.landetro.express.core.entities.document.EventHistory
import com.landetro.express.core.entities.document.Route
import com.landetro.express.core.entities.document.RouteStatusHistory
import com.landetro.express.core.entities.enums.ActionType
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.database.entities.dbo.SyncInfo
import com.landetro.express.di.modules.DatabaseModule
import com.landetro.express.di.modules.GsonModule
import com.landetro.express.di.modules.RepositoryModule
import com.landetro.express.sync.processing.DataSaver
import com.landetro.express.sync.processing.models.InputSyncDataModel
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.joda.time.DateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Rows written the way a sync writes what the server sends (DataSaver over SynchronizationDao), read
 * back through the repositories that RepositoryModule binds over the DAOs of DatabaseModule.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val databaseModule = DatabaseModule()
    private val database = databaseModule.landetroExpressDatabase(context)
    private val repositories = RepositoryModule()
    private val gson = GsonModule().getGson()
    /**
     * DataSaver and synced share the one Gson from GsonModule, so the JSON rows are read the same
     * way in both places.
     */
    private val saver = DataSaver(gson, database)

    // Room refuses queries on the main thread, which is the test's own thread here.
    private val io = Executors.newSingleThreadExecutor()

    /**
     * Blocks the test thread until the block has run on the single io thread, so calls keep their
     * order; a thrown exception reaches the test wrapped by get().
     */
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /**
     * Each test instance gets new random ids. The order's UserMA is user, the user's Role is role,
     * and the statuses are referred to by these ids.
     */
    private val user = UUID.randomUUID()
    private val role = UUID.randomUUID()
    private val event = UUID.randomUUID()
    private val statusNew = UUID.randomUUID()
    private val statusInWork = UUID.randomUUID()

    /**
     * Joins the JSON objects into one array under the server's table name and commits at once, so
     * later reads see the rows.
     */
    private fun synced(table: String, vararg rows: String) = onIo {
        saver.insertSyncEntities(InputSyncDataModel(table, gson.fromJson("[${rows.joinToString()}]", JsonArray::class.java)))
        saver.commitTransaction()
    }

    /**
     * Rows are written before the rows that point at them: the user, statuses and client come
     * before the order, and the product comes before the material line.
     */
    private fun syncAnOrder() {
        val client = UUID.randomUUID()
        val importance = UUID.randomUUID()
        val rim = UUID.randomUUID()
        synced("Catalog.User", """{"Id": "$user", "Description": "Иванов", "UserName": "ivanov", "Password": "", "Role": "$role"}""")
        synced("Enum.StatusyEvents", """{"Id": "$statusNew", "Name": "New", "Description": "Новая"}""",
            """{"Id": "$statusInWork", "Name": "InWork", "Description": "В работе"}""")
        synced("Enum.StatusImportance", """{"Id": "$importance", "Name": "Standard", "Description": "Обычная"}""")
        synced("Catalog.Client", """{"Id": "$client", "Description": "ООО Ромашка", "Address": "ул. Ленина, 1"}""")
        synced("Document.Event", """{"Id": "$event", "Date": "2026-12-17T09:00:00", "StartDatePlan": "2026-12-17T10:00:00",
            "Number": "42", "Client": "$client", "Importance": "$importance", "Status": "$statusNew", "UserMA": "$user",
            "IsDeleted": false, "DeletionMark": false}""")
        synced("Catalog.RIM", """{"Id": "$rim", "Description": "Кабель", "VAT": "${UUID.randomUUID()}", "Service": false,
            "IsDeleted": false, "DeletionMark": false}""")
        // Two units at 150.00 with a 10.00 discount; assertEquals on BigDecimal also compares
        // scale, so the scale must come back unchanged.
        synced("Document.Event_ServicesMaterials", """{"Id": "${UUID.randomUUID()}", "Ref": "$event", "SKU": "$rim",
            "Price": 150.00, "Discount": 10.00, "AmountPlan": 2, "IsDeleted": false}""")
    }

    @After
    fun close() {
        // Without shutdown, each test would leave its io thread behind.
        database.close()
        io.shutdown()
    }

    @Test
    fun aSyncedOrderIsListedForItsUserWithItsPositions() {
        syncAnOrder()
        val orders = repositories.getOrderRepository(databaseModule.getOrderGetDao(database), databaseModule.getOrderSetDao(database))
        val users = repositories.getUserRepository(databaseModule.getUserGetDao(database))

        // The name is asked for in upper case while the row holds it in lower case, so the lookup
        // must ignore case.
        val userId = onIo { users.getUserByUserName("IVANOV").id }
        // single fails unless exactly one order is listed for the user.
        val listed = orders.getUserOrdersFlowable(userId).blockingFirst().single()
        val positions = onIo { orders.getOrdersPositionShortInformation(listOf(event)) }.single()

        assertEquals(user, userId)
        assertEquals(event, listed.id)
        assertEquals("ООО Ромашка", listed.description)
        assertEquals("ул. Ленина, 1", listed.address)
        assertEquals("42", listed.number)
        assertEquals("New", listed.statusName)
        assertEquals(1, orders.getCountOfNewOrdersFlowable(user).blockingFirst())
        assertEquals(BigDecimal("2"), positions.amount)
        assertEquals(BigDecimal("150.00"), positions.price)
        assertEquals(BigDecimal("10.00"), positions.discount)
        // The listing keeps the raw status name, while the description maps it to the EventStatus
        // enum.
        assertEquals(EventStatus.NEW, orders.getOrderDescriptionFlowable(event).blockingFirst().statusName)
    }

    @Test
    fun startingAnOrderChangesItsStatusAndQueuesItForUpload() {
        syncAnOrder()
        val orders = repositories.getOrderRepository(databaseModule.getOrderGetDao(database), databaseModule.getOrderSetDao(database))

        onIo {
            // copy changes only the status; the history row records the new status and who set it.
            val started = orders.getEventById(event).copy(status = statusInWork)
            orders.saveEvent(started, EventHistory(status = statusInWork, event = event, author = user, userMa = user))
        }

        assertEquals("InWork", onIo { orders.getOrderStatus(event).name })
        // With the status now InWork, the new-order count drops from 1 to 0.
        assertEquals(0, orders.getCountOfNewOrdersFlowable(user).blockingFirst())
        val queued = onIo { database.changeSetDao.getChangedEntities() }.map { it.tableName to it.changedEntityId }
        assertTrue("document_event" to event in queued)
        // The sorted table names must be exactly these two, so the save queues one entry for the
        // event and one for its history row.
        assertEquals(listOf("document_event", "document_eventHistory"), queued.map { it.first }.sorted())
    }

    @Test
    fun eachSyncOutcomeKeepsOneRowTheLastSuccessIsShown() {
        val syncInfo = repositories.getSyncInfoRepository(databaseModule.getSyncInfoGetDao(database))
        val synchronizationDao = database.synchronizationDao

        // The reads must give 200. The second success row supersedes the one at 100, and the
        // failure row at 150 is not the one shown.
        onIo {
            synchronizationDao.insertSyncInfo(SyncInfo("lastSuccessSync", 100L, true))
            synchronizationDao.insertSyncInfo(SyncInfo("lastFailSync", 150L, false))
            synchronizationDao.insertSyncInfo(SyncInfo("lastSuccessSync", 200L, true))
        }

        assertEquals(200L, onIo { synchronizationDao.getSyncInfo()?.timestamp })
        assertEquals(200L, syncInfo.getLastSyncInfoFlowable().blockingFirst().timestamp)
    }

    @Test
    fun aRoleIsAllowedOnlyWhenTheUsersRoleHasTheAction() {
        syncAnOrder()
        val remotePrint = UUID.randomUUID()
        synced("Enum.Webactions", """{"Id": "$remotePrint", "Name": "RemotePrint"}""",
            """{"Id": "${UUID.randomUUID()}", "Name": "AtolOnlinePrint"}""")
        // Both actions exist, but only RemotePrint is linked to the user's role. The unlinked
        // action therefore answers false rather than failing.
        synced("Catalog.RoleWebactions", """{"Id": "${UUID.randomUUID()}", "Role": "$role", "Webaction": "$remotePrint"}""")
        val roles = repositories.getRoleRepository(databaseModule.getRoleGetDao(database), databaseModule.getSyncInfoGetDao(database))

        assertTrue(onIo { roles.isRoleEnable("RemotePrint", "ivanov") })
        assertFalse(onIo { roles.isRoleEnable("AtolOnlinePrint", "ivanov") })
    }

    @Test
    fun aRoleCachedForOneUserIsNotGivenToAnother() {
        syncAnOrder()
        val remotePrint = UUID.randomUUID()
        synced("Enum.Webactions", """{"Id": "$remotePrint", "Name": "RemotePrint"}""")
        synced("Catalog.RoleWebactions", """{"Id": "${UUID.randomUUID()}", "Role": "$role", "Webaction": "$remotePrint"}""")
        // A second user with an unrelated role, plus a success sync time, which the role
        // repository gets a DAO for. Whatever the repository keeps from the first user's lookup
        // must not carry over, so the second user gets false.
        synced("Catalog.User", """{"Id": "${UUID.randomUUID()}", "Description": "Петров", "UserName": "petrov", "Password": "", "Role": "${UUID.randomUUID()}"}""")
        onIo { database.synchronizationDao.insertSyncInfo(SyncInfo("lastSuccessSync", 100L, true)) }
        val roles = repositories.getRoleRepository(databaseModule.getRoleGetDao(database), databaseModule.getSyncInfoGetDao(database))

        assertTrue(onIo { roles.isRoleEnable("RemotePrint", "ivanov") })
        assertFalse(onIo { roles.isRoleEnable("RemotePrint", "petrov") })
    }

    @Test
    fun aChecklistIsReadWithItsActionsAndCountsItsRequiredAnswers() {
        syncAnOrder()
        val action = UUID.randomUUID()
        val stringType = UUID.randomUUID()
        synced("Enum.TypesDataParameters", """{"Id": "$stringType", "Name": "String"}""")
        synced("Catalog.Actions", """{"Id": "$action", "Description": "Показания счётчика", "ActionType": "String"}""")
        // The line points its ActionType at the String type row, and the item reads back as
        // ActionType.STRING.
        synced("Document.Event_CheckList", """{"Id": "${UUID.randomUUID()}", "Ref": "$event", "LineNumber": 1, "Action": "$action",
            "ActionType": "$stringType", "Required": true, "IsDeleted": false}""")
        val orders = repositories.getOrderRepository(databaseModule.getOrderGetDao(database), databaseModule.getOrderSetDao(database))

        val item = onIo { orders.getOrderChecklist(event) }.single()
        val description = orders.getOrderDescriptionFlowable(event).blockingFirst()

        assertEquals("Показания счётчика", item.action)
        assertEquals(ActionType.STRING, item.actionType)
        assertEquals(true, item.required)
        // One required line, not yet answered, gives 1 total, 1 required and 0 answered.
        assertEquals(listOf(1, 1, 0), listOf(description.totalActions, description.requiredActions, description.requiredActionsAnswered))
    }

    @Test
    fun aRouteIsOpenUntilItIsClosed() {
        syncAnOrder()
        val routes = repositories.getRouteRepository(databaseModule.getRouteGetDao(database),
            databaseModule.getRouteSetDao(database), databaseModule.getSettingsGetDao(database))
        val (opened, closed) = UUID.randomUUID() to UUID.randomUUID()
        synced("Enum.RouteStatuses", """{"Id": "$opened", "Name": "Open"}""", """{"Id": "$closed", "Name": "Close"}""")
        val route = Route(UUID.randomUUID(), user, DateTime.now(), null)

        // The route starts with no end time, so after the Open history row it is the user's open
        // route.
        onIo { routes.saveRouteAndRouteHistory(route, RouteStatusHistory(UUID.randomUUID(), route.id, opened, DateTime.now())) }
        assertEquals(route.id, onIo { routes.getOpenRouteOrNull(user) }?.id)

        // With an end time and a Close history row saved, no open route is left.
        onIo { routes.closeRoute(route.copy(endDateTime = DateTime.now()),
            RouteStatusHistory(UUID.randomUUID(), route.id, closed, DateTime.now()), null) }
        assertNull(onIo { routes.getOpenRouteOrNull(user) })
    }

    @Test
    fun aRouteSavedAgainWithTheSameStatusHistoryStaysOpen() {
        syncAnOrder()
        val routes = repositories.getRouteRepository(databaseModule.getRouteGetDao(database),
            databaseModule.getRouteSetDao(database), databaseModule.getSettingsGetDao(database))
        val opened = UUID.randomUUID()
        synced("Enum.RouteStatuses", """{"Id": "$opened", "Name": "Open"}""")
        val route = Route(UUID.randomUUID(), user, DateTime.now(), null)
        val history = RouteStatusHistory(UUID.randomUUID(), route.id, opened, DateTime.now())

        onIo { routes.saveRouteAndRouteHistory(route, history) }
        // Saving the same route and the same history ids a second time must not throw, and the
        // route stays open.
        onIo { routes.saveRouteAndRouteHistory(route, history) }
        assertEquals(route.id, onIo { routes.getOpenRouteOrNull(user) }?.id)
    }

    @Test
    fun queuedPhotosAreFoundByTheirOrderUntilUploaded() {
        syncAnOrder()
        val photos = repositories.getFilesystemRepository(context, databaseModule.getPhotoDao(database))
        val photoDao = databaseModule.getPhotoDao(database)
        val photo = UUID.randomUUID()

        onIo { photos.addPhotosToTheQueue(listOf(FailedPhotos(event, photo))) }
        // The queued photo is found through its order's event id.
        assertEquals(listOf(photo), onIo { photoDao.getPhotosIdByEventId(event) }.map { it.photoId })

        onIo { photoDao.deletePhotosById(listOf(photo)) }
        // Deleting by photo id leaves no failed photos at all.
        assertEquals(emptyList<Any>(), onIo { photoDao.getAllFailedPhotos() })
    }
}
