package com.landetro.express.database

import android.content.Context
import com.google.gson.Gson
import com.landetro.express.core.entities.admin.FailedPhotos
import com.landetro.express.core.entities.document.EventHistory
import com.landetro.express.core.entities.document.Route
import com.landetro.express.core.entities.document.RouteStatusHistory
import com.landetro.express.core.entities.enums.ActionType
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.database.entities.dbo.SyncInfo
import com.landetro.express.di.modules.DatabaseModule
import com.landetro.express.di.modules.RepositoryModule
import com.landetro.express.sync.processing.DataSaver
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
 * Rows written the way a sync writes them (DataSaver), read back through the repositories that
 * RepositoryModule binds over the DAOs of DatabaseModule.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseJobsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val databaseModule = DatabaseModule()
    private val database = databaseModule.landetroExpressDatabase(context)
    private val repositories = RepositoryModule()
    private val saver = DataSaver(Gson(), database)

    // Room refuses queries on the main thread, which is the test's own thread here.
    private val io = Executors.newSingleThreadExecutor()

    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    private val user = UUID.randomUUID()
    private val role = UUID.randomUUID()
    private val event = UUID.randomUUID()
    private val statusNew = UUID.randomUUID()
    private val statusInWork = UUID.randomUUID()

    private fun synced(table: String, vararg rows: Map<String, String>) = onIo {
        saver.beginTransaction()
        saver.insertEntities(table, rows.map { HashMap(it) }.toTypedArray())
        saver.commitTransaction()
    }

    private fun syncAnOrder() {
        val client = UUID.randomUUID().toString()
        val importance = UUID.randomUUID().toString()
        val rim = UUID.randomUUID().toString()
        synced("catalog_user", mapOf("id" to "$user", "description" to "Иванов", "userName" to "ivanov",
            "password" to "", "role" to "$role"))
        synced("enum_statusyEvents", mapOf("id" to "$statusNew", "name" to "New", "description" to "Новая"),
            mapOf("id" to "$statusInWork", "name" to "InWork", "description" to "В работе"))
        synced("enum_statusImportance", mapOf("id" to importance, "name" to "Standard", "description" to "Обычная"))
        synced("catalog_client", mapOf("id" to client, "description" to "ООО Ромашка", "address" to "ул. Ленина, 1"))
        synced("document_event", mapOf("id" to "$event", "date" to "2026-12-17T09:00:00.000+03:00",
            "startDatePlan" to "2026-12-17T10:00:00.000+03:00", "number" to "42", "client" to client,
            "importance" to importance, "status" to "$statusNew", "userMa" to "$user",
            "isDeleted" to "0", "deletionMark" to "0"))
        synced("catalog_rim", mapOf("id" to rim, "description" to "Кабель", "vat" to "${UUID.randomUUID()}",
            "service" to "0", "isDeleted" to "0", "deletionMark" to "0"))
        synced("document_eventServicesMaterials", mapOf("id" to "${UUID.randomUUID()}", "ref" to "$event",
            "sku" to rim, "price" to "150.00", "discount" to "10.00", "amountPlan" to "2", "isDeleted" to "0"))
    }

    @After
    fun close() {
        database.close()
        io.shutdown()
    }

    @Test
    fun aSyncedOrderIsListedForItsUserWithItsPositions() {
        syncAnOrder()
        val orders = repositories.getOrderRepository(databaseModule.getOrderGetDao(database), databaseModule.getOrderSetDao(database))
        val users = repositories.getUserRepository(databaseModule.getUserGetDao(database))

        val userId = onIo { users.getUserByUserName("IVANOV").id }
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
        assertEquals(EventStatus.NEW, orders.getOrderDescriptionFlowable(event).blockingFirst().statusName)
    }

    @Test
    fun startingAnOrderChangesItsStatusAndQueuesItForUpload() {
        syncAnOrder()
        val orders = repositories.getOrderRepository(databaseModule.getOrderGetDao(database), databaseModule.getOrderSetDao(database))

        onIo {
            val started = orders.getEventById(event).copy(status = statusInWork)
            orders.saveEvent(started, EventHistory(status = statusInWork, event = event, author = user, userMa = user))
        }

        assertEquals("InWork", onIo { orders.getOrderStatus(event).name })
        assertEquals(0, orders.getCountOfNewOrdersFlowable(user).blockingFirst())
        val queued = onIo { database.changeSetDao.getChangedEntities() }.map { it.tableName to it.changedEntityId }
        assertTrue("document_event" to event in queued)
        assertEquals(listOf("document_event", "document_eventHistory"), queued.map { it.first }.sorted())
    }

    @Test
    fun eachSyncOutcomeKeepsOneRowTheLastSuccessIsShown() {
        val syncInfo = repositories.getSyncInfoRepository(databaseModule.getSyncInfoGetDao(database))
        val synchronizationDao = database.synchronizationDao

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
        val remotePrint = UUID.randomUUID().toString()
        synced("enum_webActions", mapOf("id" to remotePrint, "name" to "RemotePrint"),
            mapOf("id" to "${UUID.randomUUID()}", "name" to "AtolOnlinePrint"))
        synced("catalog_roleWebactions", mapOf("id" to "${UUID.randomUUID()}", "role" to "$role", "webAction" to remotePrint))
        val roles = repositories.getRoleRepository(databaseModule.getRoleGetDao(database), databaseModule.getSyncInfoGetDao(database))

        assertTrue(onIo { roles.isRoleEnable("RemotePrint", "ivanov") })
        assertFalse(onIo { roles.isRoleEnable("AtolOnlinePrint", "ivanov") })
    }

    @Test
    fun aChecklistIsReadWithItsActionsAndCountsItsRequiredAnswers() {
        syncAnOrder()
        val action = UUID.randomUUID().toString()
        val stringType = UUID.randomUUID().toString()
        synced("enum_typesDataParameters", mapOf("id" to stringType, "name" to "String"))
        synced("catalog_actions", mapOf("id" to action, "description" to "Показания счётчика", "actionType" to stringType))
        synced("document_eventCheckList", mapOf("id" to "${UUID.randomUUID()}", "ref" to "$event", "lineNumber" to "1",
            "action" to action, "actionType" to stringType, "require" to "1", "isDeleted" to "0"))
        val orders = repositories.getOrderRepository(databaseModule.getOrderGetDao(database), databaseModule.getOrderSetDao(database))

        val item = onIo { orders.getOrderChecklist(event) }.single()
        val description = orders.getOrderDescriptionFlowable(event).blockingFirst()

        assertEquals("Показания счётчика", item.action)
        assertEquals(ActionType.STRING, item.actionType)
        assertEquals(true, item.required)
        assertEquals(listOf(1, 1, 0), listOf(description.totalActions, description.requiredActions, description.requiredActionsAnswered))
    }

    @Test
    fun aRouteIsOpenUntilItIsClosed() {
        syncAnOrder()
        val routes = repositories.getRouteRepository(databaseModule.getRouteGetDao(database),
            databaseModule.getRouteSetDao(database), databaseModule.getSettingsGetDao(database))
        val (opened, closed) = UUID.randomUUID() to UUID.randomUUID()
        synced("enum_route_statuses", mapOf("id" to "$opened", "name" to "Open"), mapOf("id" to "$closed", "name" to "Close"))
        val route = Route(UUID.randomUUID(), user, DateTime.now(), null)

        onIo { routes.saveRouteAndRouteHistory(route, RouteStatusHistory(UUID.randomUUID(), route.id, opened, DateTime.now())) }
        assertEquals(route.id, onIo { routes.getOpenRouteOrNull(user) }?.id)

        onIo { routes.closeRoute(route.copy(endDateTime = DateTime.now()),
            RouteStatusHistory(UUID.randomUUID(), route.id, closed, DateTime.now()), null) }
        assertNull(onIo { routes.getOpenRouteOrNull(user) })
    }

    @Test
    fun queuedPhotosAreFoundByTheirOrderUntilUploaded() {
        syncAnOrder()
        val photos = repositories.getFilesystemRepository(context, databaseModule.getPhotoDao(database))
        val photoDao = databaseModule.getPhotoDao(database)
        val photo = UUID.randomUUID()

        onIo { photos.addPhotosToTheQueue(listOf(FailedPhotos(event, photo))) }
        assertEquals(listOf(photo), onIo { photoDao.getPhotosIdByEventId(event) }.map { it.photoId })

        onIo { photoDao.deletePhotosById(listOf(photo)) }
        assertEquals(emptyList<Any>(), onIo { photoDao.getAllFailedPhotos() })
    }
}
