/*
 * Backs the screen for one event or order, keyed by an event id that setEventId must store before
 * any other method runs. The description is streamed from a flow use case into UI callbacks,
 * optionally paired with a role check. Status changes go through a status use case, and three of
 * them attach the last known device coordinates. The call-center phone number is read from the
 * order queries once and then cached, and the receipt count is passed back as a Deferred.
 */
package com.landetro.express.ui.event

import android.content.Context
import android.location.Location

import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.base.BaseCoroutineViewModel
import com.landetro.express.core.entities.order.EventDataInformation
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.gps.LocationWork
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseFlow
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch
import com.landetro.express.usecases.interactor.receipt.GetReceiptCountUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.wrappers.LocationManagerWrapper

import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.tasks.await

import timber.log.Timber

class EventViewModel(
    private val eventDescriptionUseCaseFlow: GetEventDescriptionUseCaseFlow,
    private val setEventStatusUseCaseLaunch: SetEventStatusUseCaseLaunch,
    private val getReceiptCountUseCaseLaunch: GetReceiptCountUseCaseAsync,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    context: Context,
    private val locationManagerWrapper: LocationManagerWrapper,
) : BaseCoroutineViewModel() {

    /**
     * Resolved once from the application graph at construction, and only getCallCenterPhoneNumber
     * reads from it; the context itself is not kept.
     */
    private val orderDao = LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db.orderGetQueries

    /**
     * Every method except setEventId reads this, so calling them first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventId: UUID

    /**
     * Null until the first lookup finishes; after that it holds the stored number, or an empty
     * string when none was found, and later calls reuse it.
     */
    private var phoneNumber: String? = null

    fun setEventId(eventId: UUID) {
        this.eventId = eventId
    }

    /**
     * Получить описание связанное с событием/заказом
     * @param updateUI вызов происходит каждый раз при изменении данных
     */
    fun getOrderDescription(
        updateUI: (EventDataInformation) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        launch(Dispatchers.Main) {
            try {
                // Because updateUI does not suspend, collectLatest here still delivers every
                // emitted description to the callback.
                eventDescriptionUseCaseFlow(eventId).collectLatest {
                    updateUI(it)
                }
            } catch (e: CancellationException) {
                Timber.d("CancellationException. eventChannelDescription was canceled")
            } catch (e: Exception) {
                Timber.wtf(e)
                onError(e)
            }
        }
    }

    /**
     * Получить описание связанное с событием/заказом и права пользователя
     * @param updateUI вызов происходит каждый раз при изменении данных
     */
    fun getOrderAndRoleInformation(
        isGoods: Boolean,
        updateUI: (EventDataInformation, Boolean) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        launch(Dispatchers.Main) {
            try {
                // The role is looked up again for each emission: EDIT_PRODUCT_IN_ORDER when
                // isGoods is true, otherwise EDIT_SERVICE_IN_ORDER. If a newer description arrives
                // while the await is pending, collectLatest cancels that block, so the UI only
                // gets the newest pair.
                eventDescriptionUseCaseFlow(eventId).collectLatest {
                    updateUI(
                        it,
                        getIsRoleEnableUseCaseAsync(
                            if (isGoods) Roles.EDIT_PRODUCT_IN_ORDER else Roles.EDIT_SERVICE_IN_ORDER
                        ).await()
                    )
                }
            } catch (e: CancellationException) {
                Timber.d("CancellationException. eventChannelDescription was canceled")
            } catch (e: Exception) {
                Timber.wtf(e)
                onError(e)
            }
        }
    }

    /**
     * Установить статус события "завершён"
     * @param onComplete вызов происходит по завершении изменения данных
     */
    fun setEventAsDone(
        onComplete: () -> Unit = {}
    ) {
        launch(Dispatchers.Main) {
            // The location task is awaited without blocking the main thread. When the wrapper
            // returns null, both coordinates are sent as null.
            val location: Location? = locationManagerWrapper.getLastLocation()?.await()
            setEventStatusUseCaseLaunch(
                SetEventStatusUseCaseLaunch.InputModel(
                    eventId = eventId,
                    eventStatus = SetEventStatusUseCaseLaunch.Status.DONE,
                    latitude = location?.latitude?.let { BigDecimal(it.toString()) },
                    longitude = location?.longitude?.let { BigDecimal(it.toString()) }
                )
            ).invokeOnCompletion {
                if (it != null) {
                    Timber.wtf(it)
                }
                onComplete()
            }
        }
    }

    /**
     * Установить статус события "принято"
     * @param onComplete вызов происходит по завершении изменения данных
     */
    fun setEventAsAccepted(
        onComplete: () -> Unit = {}
    ) {
        // No coroutine and no location lookup here: the status job is started directly and no
        // coordinates are passed.
        setEventStatusUseCaseLaunch(
            SetEventStatusUseCaseLaunch.InputModel(
                eventId = eventId,
                eventStatus = SetEventStatusUseCaseLaunch.Status.ACCEPTED
            )
        ).invokeOnCompletion {
            if (it != null) {
                Timber.wtf(it)
            }
            onComplete()
        }
    }

    /**
     * Установить статус события "отменено"
     * @param onComplete вызов происходит по завершении изменения данных
     */
    fun setEventAsCancel(
        onComplete: () -> Unit = {}
    ) {
        launch(Dispatchers.Main) {
            val location: Location? = locationManagerWrapper.getLastLocation()?.await()
            setEventStatusUseCaseLaunch(
                SetEventStatusUseCaseLaunch.InputModel(
                    eventId = eventId,
                    eventStatus = SetEventStatusUseCaseLaunch.Status.CANCEL,
                    latitude = location?.latitude?.let { BigDecimal(it.toString()) },
                    longitude = location?.longitude?.let { BigDecimal(it.toString()) }
                )
            ).invokeOnCompletion {
                if (it != null) {
                    Timber.wtf(it)
                }
                onComplete()
            }
        }
    }

    /**
     * Установить статус события "выполняется"
     * @param onComplete вызов происходит по завершении изменения данных
     */
    fun setEventAsInWork(
        onComplete: () -> Unit = {}
    ) {
        launch(Dispatchers.Main) {
            val location: Location? = locationManagerWrapper.getLastLocation()?.await()
            setEventStatusUseCaseLaunch(
                SetEventStatusUseCaseLaunch.InputModel(
                    eventId = eventId,
                    eventStatus = SetEventStatusUseCaseLaunch.Status.IN_WORK,
                    latitude = location?.latitude?.let { BigDecimal(it.toString()) },
                    longitude = location?.longitude?.let { BigDecimal(it.toString()) }
                )
            ).invokeOnCompletion {
                if (it != null) {
                    Timber.wtf(it)
                }
                // Location tracking starts once the in-work status job ends, and this happens even
                // if that job failed.
                LocationWork.startLocationTrackingWork()
                onComplete()
            }
        }
    }

    /**
     * Получить телефон колл-центра
     * @param onComplete вызов происходит при получении данных
     */
    fun getCallCenterPhoneNumber(
        onComplete: (String) -> Unit
    ) {
        // With a cached value, onComplete runs synchronously on the caller's thread. Otherwise a
        // coroutine reads the number on the IO dispatcher, so two calls made before the first read
        // finishes both query the database.
        phoneNumber?.let { onComplete(it) } ?: launch {
            phoneNumber = withContext(Dispatchers.IO) {
                orderDao.getCallCenterPhoneNumber()
            }.orEmpty()
            onComplete(phoneNumber.orEmpty())
        }
    }

    /**
     * Получить количество пробитых чеков
     * @return Deferred<Int?>
     */
    fun getChequeCount(): Deferred<Int?> = getReceiptCountUseCaseLaunch(eventId)

}
