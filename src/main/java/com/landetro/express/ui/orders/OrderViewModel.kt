/*
 * Moves an order, stored as an Event, through its statuses and exposes its description, sums and
 * derived state as streams. Each status change is a deferred Completable: nothing runs until it is
 * subscribed, then it loads the event by id, looks up the target status by name, stamps actual
 * start or end times and saves the event together with a history record. That record copies
 * event.status, so it must be built after the new status is assigned. An exception thrown inside
 * any of these actions reaches the subscriber as the Completable's error.
 */
package com.landetro.express.ui.orders

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.base.BaseGoodsAndServicesViewModel
import com.landetro.express.database.dao.deprecated.EnumsDao
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.dao.deprecated.OrderDao
import com.landetro.express.database.dao.deprecated.OrderDescription
import com.landetro.express.database.dao.deprecated.OrderSums
import com.landetro.express.database.dao.deprecated.UserDao
import com.landetro.express.database.entities.documents.Event
import com.landetro.express.database.entities.documents.EventHistory
import com.landetro.express.ui.receipt.old.ReceiptViewModel
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.utils.GsonDateTimeConverter
import com.landetro.express.utils.GsonUUIDConverter
import io.reactivex.Completable
import io.reactivex.Flowable
import org.joda.time.DateTime
import retrofit2.Retrofit
import java.util.UUID

open class OrderViewModel(
    private val dataSource: OrderDao,
    private val enumsDao: EnumsDao,
    private val userCredentialRepository: UserCredentialRepository,
    private val userDao: UserDao,
    eventServicesMaterialsDao: EventServicesMaterialsDao,
    private val deviceInfo: DeviceInformation,
    private val retrofit: Retrofit,
    private val receiptViewModel: ReceiptViewModel
) : BaseGoodsAndServicesViewModel(eventServicesMaterialsDao) {

    fun getOrderDescriptions(orderId: UUID): Flowable<OrderDescription> =
        dataSource.getOrderDescription(orderId)

    fun getOrderSums(orderId: UUID): Flowable<OrderSums> = dataSource.getOrderSums(orderId)


    /**
     * Only an order whose current status is named "Agreed" moves to "Accepted". With any other
     * status the event is not saved, yet the Completable still completes normally.
     */
    fun setOrderAsAccepted(orderId: UUID) =
        Completable.fromAction {
            val event = dataSource.getEventById(orderId)
            // The cast requires a non-null status. If the status is null the cast throws, and the
            // subscriber sees that as an error.
            if (enumsDao.getEventStatusById(event.status as UUID)?.name == "Agreed") {
                event.status = enumsDao.getEventStatusByName("Accepted")?.id
                dataSource.updateEvent(event, getOrderHistory(event))
            }
        }

    /**
     * Starting work stamps actualStartDate with the current time, replacing any earlier start. It
     * also hands addServiceMaterialsToFact for this order to updateEvent as a block, and
     * updateEvent decides when that block runs.
     */
    fun setOrderStatusAsInWork(orderId: UUID) =
        Completable.fromAction {
            val event = dataSource.getEventById(orderId)
            event.status =
                enumsDao.getEventStatusByName("InWork")?.id
            event.actualStartDate = DateTime.now()
            dataSource.updateEvent(event, getOrderHistory(event)) {
                addServiceMaterialsToFact(orderId)
            }
        }

    fun setOrderStatusAsCancel(orderId: UUID) =
        Completable.fromAction {
            val event = dataSource.getEventById(orderId)
            event.status =
                enumsDao.getEventStatusByName("Cancel")?.id
            // An order cancelled before it started gets a start time equal to its end time, so
            // both dates are set after cancelling. An order already in work keeps its original
            // start.
            if (event.actualStartDate == null)
            {
                event.actualStartDate = DateTime.now()
            }
            event.actualEndDate = DateTime.now()
            dataSource.updateEvent(event, getOrderHistory(event))
        }

    fun setOrderStatusAsDone(orderId: UUID, action: (() -> Unit)? = null) =
        setOrderStatusAsDoneOrDoneWithTrouble(orderId, action = action)

    fun setOrderStatusAsDoneWithTrouble(orderId: UUID) =
        setOrderStatusAsDoneOrDoneWithTrouble(orderId, false)

    /**
     * Serves both finish paths: withoutTrouble true gives "Done" and false gives
     * "DoneWithTrouble". Only actualEndDate is stamped; actualStartDate is left as it is. The
     * optional action runs after the event is saved, on the subscribing thread, and an exception
     * from it becomes the Completable's error.
     */
    private fun setOrderStatusAsDoneOrDoneWithTrouble(
        orderId: UUID,
        withoutTrouble: Boolean = true,
        action: (() -> Unit)? = null
    ) =
        Completable.fromAction {

            val event = dataSource.getEventById(orderId)
            val statusName =
                if (withoutTrouble) "Done" else "DoneWithTrouble"
            event.status =
                enumsDao.getEventStatusByName(statusName)?.id
            event.actualEndDate = DateTime.now()
            dataSource.updateEvent(event, getOrderHistory(event))
            action?.invoke()
        }

    protected val gson: Gson


    init {
        val dateTimeSerializer = GsonDateTimeConverter()
        val uuidSerializer = GsonUUIDConverter()
        // UPPER_CAMEL_CASE writes a field named orderId as "OrderId". The adapters handle Joda
        // DateTime and UUID values, and serializeNulls writes null fields explicitly instead of
        // leaving them out.
        gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .registerTypeAdapter(DateTime::class.java, dateTimeSerializer)
            .registerTypeAdapter(UUID::class.java, uuidSerializer)
            .serializeNulls().create()
    }

    /**
     * Builds the entry from the event as it is at call time, so each caller assigns the new status
     * first. The user id is looked up by the stored credential's user name on every call.
     */
    private fun getOrderHistory(event: Event) =
        EventHistory(
            status = event.status as UUID,
            event = event.id,
            userMa = userDao.getCurrentUserData(userCredentialRepository.getUserCredential().userName).id,
            author = event.author
        )

    /**
     * Emits a new OrderState each time the DAO's status-name stream emits, mapping the name
     * through getOrderStateByStatusName.
     */
    fun orderState(orderId: UUID): Flowable<OrderState> =
        dataSource.getEventStatus(orderId).map { statusName ->
            statusName.getOrderStateByStatusName()
        }

}
