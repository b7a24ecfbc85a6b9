/*
 * Builds PaymentViewModel by hand over the app's Robolectric database and checks the sums it
 * reports for an event in work. paymentViewModel wires real repositories and use cases, reaching
 * the module-internal classes by reflection through internal. The test writes rows straight into
 * SQLite, points the view model at the event with setEventIdAndOrderId, and then blocks on each
 * Deferred with result, which pumps the main looper until it completes.
 */
package com.landetro.express.ui.payment

import android.os.Looper
import com.landetro.express.di.modules.DatabaseModule
import com.landetro.express.provider.CashRegisterSettingsProviderImpl
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.wrappers.DeviceInfo
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The payment screen's view model over the app database, built with the arguments
 * ViewModelFactory hands it: what an order's goods and services come to.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTotalsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Opened per test instance, because JUnit builds a new instance for each test; close releases
     * it after each one.
     */
    private val database = DatabaseModule().landetroExpressDatabase(context)

    @After
    fun close() = database.close()

    // Internal to the app module: built by name, as the graph builds them.
    @Suppress("UNCHECKED_CAST")
    private fun <T> internal(name: String, vararg args: Any): T =
        Class.forName("com.landetro.express.$name").constructors.single().newInstance(*args) as T

    /**
     * The arguments follow the constructor's parameter order, since every dependency is passed
     * positionally.
     */
    private fun paymentViewModel(): PaymentViewModel {
        // internal takes the one public constructor of the named class; single() throws if there
        // are none or several, and the arguments must match its parameters in order.
        val orders = internal<OrderRepository>("database.repository.OrderRepository", database.orderGetQueries, database.orderSetDao)
        val settingsStore = internal<CashRegisterSettingsRepository>("repository.CashRegisterSettingsRepositoryImpl", context)
        val credentials = UserCredentialRepositoryImpl(context)
        return PaymentViewModel(
            GetOrderTotalsUseCaseAsync(orders),
            GetOrderPaymentUseCaseAsync(orders),
            database.settingsGetDao,
            GetIsRoleEnableUseCaseAsync(internal("database.repository.RoleRepository", database.roleGetDao, database.syncInfoGetDao), credentials),
            DeviceInfo(context),
            CashRegisterSettingsProviderImpl(GetCashRegisterSettingsUseCase(settingsStore), SaveCashRegisterSettingsUseCase(settingsStore))
        )
    }

    // The view model's coroutines resume on the main thread, which is the test's own.
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> Deferred<T>.result(): T {
        // Polls for up to 5000 ms, running the main looper's pending work every 10 ms so the
        // coroutines can resume.
        val deadline = System.currentTimeMillis() + 5000
        while (!isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // getCompleted throws IllegalStateException if the deadline passed unfinished, and
        // rethrows the exception if the Deferred failed.
        return getCompleted()
    }

    /**
     * Raw SQL through the open helper, bypassing the DAOs; the varargs are bound to the ?
     * placeholders in order.
     */
    private fun insert(sql: String, vararg args: Any?) = database.openHelper.writableDatabase.execSQL(sql, args)

    @Test
    fun anOrderInWorkComesToItsGoodsAndServicesAfterDiscounts() {
        // Random ids keep these rows from clashing with anything already in the database.
        val status = UUID.randomUUID().toString()
        val eventId = UUID.randomUUID()
        val filter = UUID.randomUUID().toString()
        val repair = UUID.randomUUID().toString()
        // The event's status is named InWork, which makes the fact amounts count.
        insert("INSERT INTO enum_statusyEvents (id, name) VALUES (?, ?)", status, "InWork")
        insert("INSERT INTO document_event (id, date, client, importance, status) VALUES (?, ?, ?, ?, ?)",
            eventId.toString(), "2026-12-17T09:00:00.000+03:00", UUID.randomUUID().toString(), UUID.randomUUID().toString(), status)
        // service 0 marks a good and service 1 a service, so the two rows land on opposite sides
        // of the total.
        insert("INSERT INTO catalog_rim (id, description, price, service, unit, vat) VALUES (?, ?, ?, ?, ?, ?)",
            filter, "Filter", "150.00", 0, "pcs", UUID.randomUUID().toString())
        insert("INSERT INTO catalog_rim (id, description, price, service, unit, vat) VALUES (?, ?, ?, ?, ?, ?)",
            repair, "Repair", "500.00", 1, "h", UUID.randomUUID().toString())
        // In work the actual amounts count, not the planned ones.
        insert("INSERT INTO document_eventServicesMaterials (id, ref, sku, price, discount, amountPlan, amountFact) VALUES (?, ?, ?, ?, ?, ?, ?)",
            UUID.randomUUID().toString(), eventId.toString(), filter, "150.00", "20.00", "1.000", "2.000")
        // Planned 1.00 hours, actual 1.50, and no discount.
        insert("INSERT INTO document_eventServicesMaterials (id, ref, sku, price, discount, amountPlan, amountFact) VALUES (?, ?, ?, ?, ?, ?, ?)",
            UUID.randomUUID().toString(), eventId.toString(), repair, "500.00", "0", "1.00", "1.50")

        val payment = paymentViewModel()
        // No order id is given; the totals come from the event's rows.
        payment.setEventIdAndOrderId(eventId, null)

        // 2 x 150.00 - 20.00 for the goods and 1.5 x 500.00 for the service.
        assertEquals(BigDecimal("1030.00"), payment.getOrderTotals().result())
        // assertEquals on BigDecimal uses equals, so the scale matters: the expected values carry
        // two decimals. With no payment rows the paid sum is zero.
        assertEquals(BigDecimal("0.00"), payment.getOrderPaymentSum().result())
    }
}
