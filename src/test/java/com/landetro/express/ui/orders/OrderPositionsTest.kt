package com.landetro.express.ui.orders

import com.landetro.express.database.repository.EnumRepository
import com.landetro.express.database.repository.NomenclatureRepository
import com.landetro.express.database.repository.ReceiptRepository
import com.landetro.express.di.modules.DatabaseModule
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.ui.orders.addoredititem.AddOrEditItemViewModel
import com.landetro.express.ui.receipt.old.ReceiptViewModel
import com.landetro.express.usecases.executor.IOExecutionScheduler
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseFlow
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.wrappers.DeviceInfo
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * The add/edit position screen's view model (which is also the order list's) over the app
 * database, built with the arguments ViewModelFactory hands it.
 */
@RunWith(RobolectricTestRunner::class)
class OrderPositionsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule().landetroExpressDatabase(context)
    private val eventId = UUID.randomUUID()
    private val filterId = UUID.randomUUID()

    @After
    fun close() = database.close()

    // The repositories that are internal to the app module are built by name, as the graph builds them.
    @Suppress("UNCHECKED_CAST")
    private fun <T> internal(name: String, vararg args: Any): T =
        Class.forName("com.landetro.express.database.repository.$name").constructors.single().newInstance(*args) as T

    private fun positionsViewModel(): AddOrEditItemViewModel = with(database) {
        val credentials = UserCredentialRepositoryImpl(context)
        val deviceInfo = DeviceInfo(context)
        val orders = internal<OrderRepository>("OrderRepository", orderGetQueries, orderSetDao)
        val nomenclature = NomenclatureRepository(nomenclatureGetDao, nomenclatureSetDao)
        AddOrEditItemViewModel(
            orderListDao, orderDao, orderGetQueries, enumsDao, clientGetDao, credentials, userDao,
            eventServiceMaterialsDao, deviceInfo, Retrofit.Builder().baseUrl("http://127.0.0.1/").build(),
            ReceiptViewModel(eventServiceMaterialsDao, receiptDataAccess(), orderDao, deviceInfo),
            GetGoodsUseCaseAsync(nomenclature),
            GetServicesUseCaseAsync(nomenclature),
            GetEventDescriptionUseCaseFlow(IOExecutionScheduler(), orders, ReceiptRepository(receiptGetDao, receiptSetDao)),
            GetIsRoleEnableUseCaseAsync(internal("RoleRepository", roleGetDao, syncInfoGetDao), credentials),
            SetEventStatusUseCaseLaunch(
                orders, EnumRepository(enumGetDao), credentials, internal("UserRepository", userDaoGetQueries), nomenclature,
                internal("RouteRepository", routeGetDao, routeSetDao, settingsGetDao), internal("SettingsRepository", settingsGetDao)
            )
        )
    }

    private fun position(): List<String?> =
        database.openHelper.readableDatabase.query(
            "SELECT amountPlan, sumPlan, amountFact, sumFact, discount FROM document_eventServicesMaterials WHERE ref = ?",
            arrayOf(eventId.toString())
        ).use { cursor -> cursor.moveToFirst(); (0 until cursor.columnCount).map { cursor.getString(it) } }

    private fun positionId(): UUID =
        database.openHelper.readableDatabase.query("SELECT id FROM document_eventServicesMaterials WHERE ref = ?", arrayOf(eventId.toString()))
            .use { cursor -> cursor.moveToFirst(); UUID.fromString(cursor.getString(0)) }

    private fun addFilter(viewModel: AddOrEditItemViewModel) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO catalog_rim (id, description, price, service, unit, vat, isMarked) VALUES (?, ?, ?, ?, ?, ?, ?)",
            arrayOf(filterId.toString(), "Filter", "150.00", 0, "pcs", UUID.randomUUID().toString(), 0)
        )
        viewModel.addPosition(eventId, null, filterId, BigDecimal("2.000"), BigDecimal.ZERO).subscribeOn(Schedulers.io()).blockingAwait()
    }

    @Test
    fun aProductIsAddedAndRemoved() {
        val viewModel = positionsViewModel()

        addFilter(viewModel)
        assertEquals(listOf("2.000", "300.00", "0.000", "0.00", "0"), position())

        viewModel.removePosition(positionId(), null).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf("0", "0"), position().subList(2, 4))
    }

    @Test
    fun aQuantityAndDiscountChangeIsSaved() {
        val viewModel = positionsViewModel()
        addFilter(viewModel)

        // Quantities of goods are kept with three decimals, as the screen passes newScale 3 for goods.
        viewModel.setAmountGoodsOrServices(positionId(), BigDecimal("3"), null, newScale = 3, discount = BigDecimal("10"))
            .subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf("2.000", "300.00", "3.000", "450.00", "10.000"), position())
    }
}
