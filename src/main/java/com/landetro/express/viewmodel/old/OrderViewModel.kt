/*
 * Moves a stored order, kept as an Event, through its status lifecycle and exposes its
 * description, sums and derived state as Flowable streams. Each status change is wrapped in a
 * Completable that loads the Event by id, looks up the target status id by name, sets actual start
 * or end times where needed, and saves the event together with an EventHistory entry for the
 * current user. None of this work runs until the returned Completable is subscribed.
 */
package com.landetro.express.viewmodel.old

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.business.enums.OrderState
import com.landetro.express.business.enums.getOrderStateByStatusName
import com.landetro.express.database.dao.deprecated.EnumsDao
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.dao.deprecated.OrderDao
import com.landetro.express.database.dao.deprecated.OrderDescription
import com.landetro.express.database.dao.deprecated.OrderSums
import com.landetro.express.database.dao.deprecated.UserDao
import com.landetro.express.database.entities.documents.Event
import com.landetro.express.database.entities.documents.EventHistory
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.utils.GsonDateTimeConverter
import com.landetro.express.utils.GsonUUIDConverter
import com.landetro.express.viewmodel.old.common.GoodsAndServicesCommonViewModel
import io.reactivex.Completable
import io.reactivex.Flowable
import org.joda.time.DateTime
import retrofit2.Retrofit
import java.util.UUID

open class OrderViewModel(private val dataSource: OrderDao, private val enumsDao: EnumsDao,
					 private val userCredentialRepository: UserCredentialRepository,
					 private val userDao: UserDao,
					 eventServicesMaterialsDao: EventServicesMaterialsDao,
					 private val deviceInfo: DeviceInformation,
					 private val retrofit: Retrofit, private val receiptViewModel: ReceiptViewModel) : GoodsAndServicesCommonViewModel(eventServicesMaterialsDao) {

	protected val gson: Gson

	/**
	 * Field names are written in upper camel case, DateTime and UUID go through the custom
	 * converters, and null fields are written as JSON nulls instead of being dropped.
	 */
	init {
		val builder = GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
			.registerTypeAdapter(DateTime::class.java, GsonDateTimeConverter())
			.registerTypeAdapter(UUID::class.java, GsonUUIDConverter())
			.serializeNulls()
		gson = builder.create()
	}

	fun getOrderDescriptions(orderId: UUID): Flowable<OrderDescription> = dataSource.getOrderDescription(orderId)

	fun getOrderSums(orderId: UUID): Flowable<OrderSums> = dataSource.getOrderSums(orderId)

	fun setOrderAsAccepted(orderId: UUID) = Completable.fromAction {
		val event = dataSource.getEventById(orderId)

		// Only an order currently in "Agreed" becomes "Accepted"; for any other status the event
		// is left unchanged and no history entry is written.
		if (enumsDao.getEventStatusById(event.status as UUID).name == "Agreed") {
			event.status = enumsDao.getEventStatusByName("Accepted").id
			dataSource.updateEvent(event, getOrderHistory(event))
		}
	}

	fun setOrderStatusAsInWork(orderId: UUID) = Completable.fromAction {
		val event = dataSource.getEventById(orderId)

		event.status = enumsDao.getEventStatusByName("InWork").id
		event.actualStartDate = DateTime.now()

		dataSource.updateEvent(event, getOrderHistory(event)) {
			addServiceMaterialsToFact(orderId)
		}
	}

	fun setOrderStatusAsCancel(orderId: UUID) = Completable.fromAction {
		val event = dataSource.getEventById(orderId)

		event.status = enumsDao.getEventStatusByName("Cancel").id
		// A cancelled order that never started gets a start time as well, so both actual dates are
		// always set after cancelling.
		if (event.actualStartDate == null) event.actualStartDate = DateTime.now()
		event.actualEndDate = DateTime.now()

		dataSource.updateEvent(event, getOrderHistory(event))
	}

	fun setOrderStatusAsDone(orderId: UUID, action: (() -> Unit)? = null) = setOrderStatusAsDoneOrDoneWithTrouble(orderId, action = action)
	/**
	 * DoneWithTrouble passes withoutTrouble = false and no follow-up action, while Done keeps the
	 * default true.
	 */
	fun setOrderStatusAsDoneWithTrouble(orderId: UUID) = setOrderStatusAsDoneOrDoneWithTrouble(orderId, false)

	private fun setOrderStatusAsDoneOrDoneWithTrouble(orderId: UUID, withoutTrouble: Boolean = true, action: (() -> Unit)? = null) =
		Completable.fromAction {
			val event = dataSource.getEventById(orderId)

			val status = if (withoutTrouble) "Done" else "DoneWithTrouble"
			event.status = enumsDao.getEventStatusByName(status).id
			event.actualEndDate = DateTime.now()

			dataSource.updateEvent(event, getOrderHistory(event))
			// The optional action runs only after updateEvent has returned, inside the same
			// Completable, so an exception it throws fails the Completable even though the status
			// change has already been passed to the DAO.
			action?.invoke()
		}

	/**
	 * Captures event.status as it is at call time, so every caller sets the new status first; the
	 * user id comes from the local user whose userName matches the stored credential.
	 */
	private fun getOrderHistory(event: Event): EventHistory {
		val currentUser = userCredentialRepository.getUserCredential()
		val user = userDao.getCurrentUserData(currentUser.userName)

		return EventHistory(
			status = event.status as UUID,
			author = event.author,
			user = user.id,
			event = event.id)
	}

	/**
	 * Maps each status name the DAO emits to an OrderState, emitting again whenever the underlying
	 * stream does.
	 */
	fun orderState(orderId: UUID): Flowable<OrderState> =
		dataSource.getEventStatus(orderId).map { getOrderStateByStatusName(it) }

}
