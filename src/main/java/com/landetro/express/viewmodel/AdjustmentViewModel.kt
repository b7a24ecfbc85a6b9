/*
 * Loads order-correction reasons from the local database in the background, sorted by description,
 * and marks an order event as waiting for correction with a chosen reason and photo ids. The
 * reason list starts empty and fills asynchronously after construction, so a reason index passed
 * to changeEventStatus refers to this sorted list once loading has finished. After the
 * status-change job completes, the view model starts a partial sync, uploads the event's photos
 * and calls the caller's callback.
 */
package com.landetro.express.viewmodel

import android.content.Context
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.abstractions.sync.Synchronization
import com.landetro.express.core.entities.catalog.OrderCorrectionReasons
import com.landetro.express.database.repository.EnumRepository
import com.landetro.express.database.repository.OrderRepository
import com.landetro.express.database.repository.UserRepository
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.service.PhotoIntentService
import com.landetro.express.usecases.interactor.order.SetEventStatusWaitingCorrectionUseCaseLaunch
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdjustmentViewModel(context: Context) : CoroutineViewModel() {

    private val sync: Synchronization
    private val setEventStatusUseCase: SetEventStatusWaitingCorrectionUseCaseLaunch
    /**
     * Filled once by the loader in init; getReasons hands out an array in the same order, so an
     * index taken from that array selects the same entry here.
     */
    private val correctionReasons = arrayListOf<OrderCorrectionReasons>()

    fun getReasons() = correctionReasons.toTypedArray()

    init {
        val db = LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db
        sync = LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.synchronization()
        val orderRepository = OrderRepository(db.orderGetQueries, db.orderSetDao)
        val enumRepository = EnumRepository(db.enumGetDao)
        val userCredentialRepository = UserCredentialRepositoryImpl(context)
        val userRepository = UserRepository(db.userDaoGetQueries)
        setEventStatusUseCase = SetEventStatusWaitingCorrectionUseCaseLaunch(
            orderRepository,
            enumRepository,
            userCredentialRepository,
            userRepository
        )

        launch {
            val list = withContext(Dispatchers.IO) {
                // The query runs on the IO dispatcher, while addAll runs back in the view model's
                // own coroutine context.
                db.orderGetQueries.getCorrectionOrderReasons().sortedBy { it.description }
            }
            correctionReasons.addAll(list)
        }
    }

    fun changeEventStatus(eventId: UUID, orderId: UUID, reasonIndex: Int, photoNames: List<UUID>, onComplete: () -> Unit) {
        // A negative index skips the call entirely; an index past the loaded reasons throws when
        // the reason id is read.
        if (reasonIndex >= 0 && photoNames.size >= 0) {
            SetEventStatusWaitingCorrectionUseCaseLaunch.Params(
                orderEvent = eventId,
                order = orderId,
                pictures = photoNames,
                correctionReason = correctionReasons[reasonIndex].id
            )
                .apply { setEventStatusUseCase.invoke(this).invokeOnCompletion {
                    // Runs once the use-case job finishes: first the partial sync, then the photo
                    // upload for this event, then the callback.
                    sync.partialSync()
                    PhotoIntentService.uploadEventPhotos(eventId)
                    onComplete()
                } }
        }
    }
}
