/*
 * Backs a screen for one event: it streams the event's description from a channel to UI callbacks,
 * optionally pairing each update with an edit-permission check, changes the event's status,
 * reports a receipt count and caches a call-center phone number read from the database. setEventId
 * must be called first, because it fills the lateinit eventId and channel that every other method
 * reads. The two subscribe methods share that single channel field, and onCleared or
 * cancelOrderChannelSubscription cancel it. Each status change logs any failure and still calls
 * onComplete.
 */
package com.landetro.express.viewmodel

import android.content.Context
import androidx.annotation.UiThread
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.core.entities.order.EventDataInformation
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.database.dao.get.OrderGetDao
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseChannel
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch
import com.landetro.express.usecases.interactor.receipt.GetReceiptCountUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import timber.log.Timber

class EventViewModel(
    private val eventDescriptionUseCaseChannel: GetEventDescriptionUseCaseChannel,
    private val setEventStatusUseCaseLaunch: SetEventStatusUseCaseLaunch,
    private val getReceiptCountUseCaseLaunch: GetReceiptCountUseCaseAsync,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    context: Context,
) : CoroutineViewModel() {

    private lateinit var eventId: UUID

    private lateinit var eventChannelDescription: ReceiveChannel<EventDataInformation>

    /**
     * Cache for getCallCenterPhoneNumber. Null means not loaded yet; a missing database value is
     * stored as an empty string, so it is looked up only once.
     */
    internal var phoneNumber: String? = null

    /**
     * Resolved once from the application graph at construction; in this class only the
     * phone-number lookup uses it.
     */
    internal val orderDao: OrderGetDao =
        LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db.orderGetQueries

    fun setEventId(eventId: UUID) {
        this.eventId = eventId
        eventChannelDescription = eventDescriptionUseCaseChannel(eventId)
    }

    fun getOrderDescription(
        updateUI: (EventDataInformation) -> Unit,
        onError: (error: Throwable) -> Unit = {}
    ) {
        // An open channel is cancelled and replaced with a new one for the same eventId before
        // consuming, so this subscriber reads from a fresh stream.
        if (eventChannelDescription.isClosedForReceive.not()) {
            eventChannelDescription.cancel()
            eventChannelDescription = eventDescriptionUseCaseChannel(eventId)
        }
        // Runs on Main so updateUI can touch views; consumeEach cancels the channel when the loop
        // ends or throws.
        launch(context = Dispatchers.Main) {
            try {
                eventChannelDescription.consumeEach { updateUI(it) }
            } catch (error: Exception) {
                Timber.wtf(error)
                onError(error)
            }
        }
    }

    @UiThread
    fun getOrderAndRoleInformation(
        isGoods: Boolean,
        updateUI: (EventDataInformation, Boolean) -> Unit,
        onError: (error: Throwable) -> Unit = {}
    ) {
        if (eventChannelDescription.isClosedForReceive.not()) {
            eventChannelDescription.cancel()
            eventChannelDescription = eventDescriptionUseCaseChannel(eventId)
        }
        launch(context = Dispatchers.Main) {
            try {
                eventChannelDescription.consumeEach {
                    // Permission is checked again for every emitted item, and the await suspends
                    // the loop, so the next update waits until this check and updateUI finish.
                    val editableMode: Deferred<Boolean> = getIsRoleEnableUseCaseAsync(
                        if (isGoods) Roles.EDIT_PRODUCT_IN_ORDER else Roles.EDIT_SERVICE_IN_ORDER
                    )
                    val isEditable = editableMode.await()
                    updateUI(it, isEditable)
                }
            } catch (error: Exception) {
                Timber.wtf(error)
                onError(error)
            }
        }
    }

    fun setEventAsDone(onComplete: () -> Unit = {}) {
        setEventStatusUseCaseLaunch(
            SetEventStatusUseCaseLaunch.InputModel(
                id = eventId,
                status = SetEventStatusUseCaseLaunch.Status.DONE
            )
        ).apply {
            // The handler gets null on normal completion and the cause otherwise; onComplete runs
            // in both cases, in whatever thread completes the job.
            invokeOnCompletion {
                it?.let(Timber::wtf)
                onComplete()
            }
        }
    }

    /**
     * The count is not awaited here; the caller awaits the Deferred.
     */
    fun getChequeCount(): Deferred<Int> = getReceiptCountUseCaseLaunch(eventId)

    fun setEventAsAccepted(onComplete: () -> Unit = {}) {
        setEventStatusUseCaseLaunch(
            SetEventStatusUseCaseLaunch.InputModel(
                id = eventId,
                status = SetEventStatusUseCaseLaunch.Status.ACCEPTED
            )
        ).apply {
            invokeOnCompletion {
                it?.let(Timber::wtf)
                onComplete()
            }
        }
    }

    fun setEventAsCancel(onComplete: () -> Unit = {}) {
        setEventStatusUseCaseLaunch(
            SetEventStatusUseCaseLaunch.InputModel(
                id = eventId,
                status = SetEventStatusUseCaseLaunch.Status.CANCEL
            )
        ).apply {
            invokeOnCompletion {
                it?.let(Timber::wtf)
                onComplete()
            }
        }
    }

    fun setEventAsInWork(onComplete: () -> Unit = {}) {
        setEventStatusUseCaseLaunch(
            SetEventStatusUseCaseLaunch.InputModel(
                id = eventId,
                status = SetEventStatusUseCaseLaunch.Status.IN_WORK
            )
        ).apply {
            invokeOnCompletion {
                it?.let(Timber::wtf)
                onComplete()
            }
        }
    }

    /**
     * Unlike onCleared, this cancels without first checking whether the channel is still open.
     */
    fun cancelOrderChannelSubscription() = eventChannelDescription.cancel()

    @UiThread
    fun getCallCenterPhoneNumber(onComplete: (String) -> Unit) {
        // When cached, onComplete runs immediately and synchronously; otherwise the query runs on
        // IO and the result is cached before the callback.
        phoneNumber?.let(onComplete)
            ?: launch {
                val number = withContext(Dispatchers.IO) {
                    orderDao.getCallCenterPhoneNumber() ?: ""
                }
                phoneNumber = number
                onComplete(number)
            }
    }

    override fun onCleared() {
        super.onCleared()
        Timber.d("Start cancel channel subscribes")
        // Only an open channel is cancelled; by this point a channel fully read by consumeEach is
        // already closed.
        if (eventChannelDescription.isClosedForReceive.not()) {
            eventChannelDescription.cancel()
        }
        Timber.d("Finish cancel channel subscribes")
    }
}
