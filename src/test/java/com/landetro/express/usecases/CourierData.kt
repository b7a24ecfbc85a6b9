/*
 * Builds the app's database and repositories under Robolectric, using the same DI modules the app
 * uses. It then seeds them with raw SQL in init: every dictionary row the use cases look up, the
 * courier's user row and saved credentials, a client, and one event with its order and two
 * positions. The repositories are public so that tests can hand them to UseCaseModule. The id maps
 * let tests find or compare dictionary rows by enum value, and tests add further rows, such as
 * routes, payments or receipts, through sql().
 */
package com.landetro.express.usecases

import com.landetro.express.core.entities.enums.CashBalanceStatusEnum
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.OrderPaymentTypeEnum
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.enums.PaymentTypeEnum
import com.landetro.express.core.entities.enums.PositionPaymentTypeEnum
import com.landetro.express.core.entities.enums.ReceiptTypeEnum
import com.landetro.express.core.entities.enums.RouteStatusEnum
import com.landetro.express.core.entities.user.UserCredential
import com.landetro.express.di.modules.DatabaseModule
import com.landetro.express.di.modules.GsonModule
import com.landetro.express.di.modules.RepositoryModule
import com.landetro.express.usecases.executor.IOExecutionScheduler
import java.util.UUID
import org.robolectric.RuntimeEnvironment

/**
 * The app's database as DatabaseModule opens it and the repositories RepositoryModule binds, holding
 * the logged-in courier with one new event: order [orderId] (status Delivery) with a product
 * (2 × 150.00 − 10.00) and a service (1 × 500.00).
 */
class CourierData {
    /**
     * The application comes from Robolectric, so this class is built inside tests run by
     * RobolectricTestRunner, as both test classes are.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val dao = DatabaseModule()
    private val repositories = RepositoryModule()
    /**
     * There is one database per CourierData, and every repository below gets its DAOs from this
     * instance, so rows written through sql() are the rows the use cases read.
     */
    val database = dao.landetroExpressDatabase(context)

    val scheduler = IOExecutionScheduler()
    val credentialRepository = repositories.getUserCredentialRepository(context)
    val userRepository = repositories.getUserRepository(dao.getUserGetDao(database))
    val orderRepository = repositories.getOrderRepository(dao.getOrderGetDao(database), dao.getOrderSetDao(database))
    val enumRepository = repositories.getEnumRepository(dao.getEnumGetDao(database))
    val settingsRepository = repositories.getSettingsRepository(dao.getSettingsGetDao(database))
    val routeRepository = repositories.getRouteRepository(
        dao.getRouteGetDao(database), dao.getRouteSetDao(database), dao.getSettingsGetDao(database)
    )
    val receiptRepository = repositories.getReceiptRepository(
        dao.getReceiptGetDao(database), dao.getReceiptSetDao(database), GsonModule().getGson()
    )
    val nomenclatureRepository = repositories.getNomenclatureRepository(
        dao.getNomenclatureGetDao(database), dao.getNomenclatureSetDao(database)
    )
    val clientRepository = repositories.getClientRepository(
        dao.getOrderGetDao(database), dao.getClientGetDao(database), dao.getClientSetDao(database)
    )

    /**
     * These are random on each construction, so every CourierData holds its own user, event and
     * order.
     */
    val userId: UUID = UUID.randomUUID()
    val eventId: UUID = UUID.randomUUID()
    val orderId: UUID = UUID.randomUUID()
    // Dictionary ids stay the same from test to test, as the server's do (use cases cache them).
    val eventStatuses = EventStatus.values().associateWith { id("event", it.statusName) }
    val orderStatuses = OrderStatusEnum.values().associateWith { id("order", it.statusName) }
    val routeStatuses = listOf(RouteStatusEnum.OPEN, RouteStatusEnum.CLOSED).associateWith { id("route", it.statusName) }
    /**
     * UNKNOWN gets no map entry and no row, so getValue(CashBalanceStatusEnum.UNKNOWN) on this map
     * throws NoSuchElementException.
     */
    val cashBalanceStatuses = CashBalanceStatusEnum.values().filter { it != CashBalanceStatusEnum.UNKNOWN }
        .associateWith { id("cash", it.statusName) }
    val chequeTypes = ReceiptTypeEnum.values().associateWith { id("cheque", it.typeName) }
    val orderPaymentTypes = OrderPaymentTypeEnum.values().associateWith { id("orderPayment", it.paymentTypeName) }

    /**
     * Gives a name-based (MD5, version 3) UUID of "kind:name", so the same pair always gives the
     * same id. The kind keeps equal names in different dictionaries apart: id("event", n) and
     * id("order", n) differ for the same n.
     */
    private fun id(kind: String, name: String) = UUID.nameUUIDFromBytes("$kind:$name".toByteArray())

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the maps and
     * repositories above already exist here. Dictionary rows go in first, then the user, then the
     * client, event and order whose columns hold those ids.
     */
    init {
        eventStatuses.forEach { (status, id) -> sql("INSERT INTO enum_statusyEvents (id, name) VALUES (?, ?)", id, status.statusName) }
        orderStatuses.forEach { (status, id) -> sql("INSERT INTO enum_orderStatus (id, name) VALUES (?, ?)", id, status.statusName) }
        routeStatuses.forEach { (status, id) -> sql("INSERT INTO enum_route_statuses (id, name) VALUES (?, ?)", id, status.statusName) }
        cashBalanceStatuses.forEach { (status, id) ->
            sql("INSERT INTO enum_cash_balance_statuses (id, name) VALUES (?, ?)", id, status.statusName)
        }
        orderPaymentTypes.forEach { (type, id) -> sql("INSERT INTO enum_orderPaymentTypes (id, name) VALUES (?, ?)", id, type.paymentTypeName) }
        PositionPaymentTypeEnum.values().forEach {
            sql("INSERT INTO enum_positionPaymentType (id, name) VALUES (?, ?)", id("position", it.typeName), it.typeName)
        }
        chequeTypes.forEach { (type, id) -> sql("INSERT INTO enum_chequeType (id, name) VALUES (?, ?)", id, type.typeName) }
        PaymentTypeEnum.values().forEach {
            // The row is keyed by the enum constant's name, which is also its description, with
            // its number as frNumber. No map is kept for these or for the position payment types,
            // and id() is private, so tests cannot look these ids up.
            sql("INSERT INTO catalog_listOfPayments (id, description, frNumber) VALUES (?, ?, ?)", id("payment", it.name), it.name, it.number)
        }
        // One importance row and one VAT row are shared by the event below and by both positions.
        val importance = id("importance", "Standart")
        sql("INSERT INTO enum_statusImportance (id, name, description) VALUES (?, 'Standart', 'Standard')", importance)
        val vat = id("vat", "Percent20")
        sql("INSERT INTO enum_vats (id, name) VALUES (?, 'Percent20')", vat)

        sql(
            "INSERT INTO catalog_user (id, description, userName, password, role) VALUES (?, 'Courier', 'courier', 'secret', ?)",
            userId, id("role", "courier")
        )
        // These are the same user name and password as the catalog_user row above. The tests
        // expect use cases that read the logged-in user through this repository and the user
        // repository to arrive at userId.
        credentialRepository.saveUserCredentials(UserCredential("demo", "courier", "secret"))

        val client = UUID.randomUUID()
        sql("INSERT INTO catalog_client (id, description, address) VALUES (?, 'Client', '1 Main Street')", client)
        // The event starts as NEW, is assigned to the courier in userMa, and is neither deleted
        // nor marked for deletion.
        sql(
            "INSERT INTO document_event (id, date, number, client, userMa, status, importance, isDeleted, deletionMark) " +
                    "VALUES (?, '2026-12-17T09:00:00.000Z', 'E-1', ?, ?, ?, ?, 0, 0)",
            eventId, client, userId, eventStatuses.getValue(EventStatus.NEW), importance
        )
        // The order starts in DELIVERY; OrderUseCasesTest later changes it to PAID to check the
        // order state.
        sql("INSERT INTO document_order (id, status, number) VALUES (?, ?, 'O-1')", orderId, orderStatuses.getValue(OrderStatusEnum.DELIVERY))
        // For the goods line, 2 × 150.00 less a 10.00 discount on the whole line gives 290.00. The
        // service line below adds 1 × 500.00, so the order totals 790.00.
        position(price = "150.00", amount = "2", discount = "10.00", isService = false, vat = vat)
        position(price = "500.00", amount = "1", discount = "0", isService = true, vat = vat)
    }

    /**
     * Each call adds its own catalog_rim item, named Installation for a service and Router
     * otherwise. It also adds one eventServicesMaterials row tying that item to eventId and
     * orderId, with the same planned and actual amount. Prices and amounts are passed as strings
     * and stored as given.
     */
    private fun position(price: String, amount: String, discount: String, isService: Boolean, vat: UUID) {
        val rim = UUID.randomUUID()
        sql(
            "INSERT INTO catalog_rim (id, description, price, service, unit, vat, isDeleted, deletionMark, isMarked) " +
                    "VALUES (?, ?, ?, ?, 'pcs', ?, 0, 0, 0)",
            rim, if (isService) "Installation" else "Router", price, isService, vat
        )
        sql(
            "INSERT INTO document_eventServicesMaterials (id, ref, sku, price, discount, amountPlan, amountFact, orderId, isDeleted) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, 0)",
            UUID.randomUUID(), eventId, rim, price, discount, amount, amount, orderId
        )
    }

    /** Parameterised SQL on the open database; UUIDs go in as text, Booleans as 0/1, as the converters store them. */
    fun sql(statement: String, vararg args: Any?) {
        // Writes go through the open helper rather than a DAO. Arguments other than UUID and
        // Boolean, such as the String prices, are bound unchanged.
        database.openHelper.writableDatabase.execSQL(statement, args.map {
            when (it) {
                is UUID -> it.toString()
                is Boolean -> if (it) 1 else 0
                else -> it
            }
        }.toTypedArray())
    }
}
