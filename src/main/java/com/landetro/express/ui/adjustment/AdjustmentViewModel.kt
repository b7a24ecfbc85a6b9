/*
 * Backs the order-adjustment screen. Its init block wires a use case that puts an event into
 * waiting-for-correction, building it from order, enum, credential and user repositories. The same
 * block loads the correction reasons once, sorted by description, into an in-memory list. The UI
 * reads that list through reasons and passes the chosen position back to changeEventStatus, so an
 * index only matches while the list keeps its load order. When the use-case job ends, a partial
 * sync, an upload of the event's photos and the caller's callback run in that order.
 */
package com.landetro.express.ui.adjustment

import android.content.Context
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.abstractions.Synchronization
import com.landetro.express.base.BaseCoroutineViewModel
import com.landetro.express.core.entities.catalog.OrderCorrectionReasons
import com.landetro.express.database.repository.EnumRepository
import com.landetro.express.database.repository.OrderRepository
import com.landetro.express.database.repository.UserRepository
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.ui.photo.PhotoIntentService
import com.landetro.express.usecases.interactor.order.SetEventStatusWaitingCorrectionUseCaseLaunch
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdjustmentViewModel(context: Context) : BaseCoroutineViewModel() {

    private val setEventStatusUseCase: SetEventStatusWaitingCorrectionUseCaseLaunch

    private val db = LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db
    private val sync: Synchronization = LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.synchronization()

    /**
     * Stays empty until the loading coroutine in init has finished, so reasons and
     * changeEventStatus see no entries before then.
     */
    private val correctionReasons = mutableListOf<OrderCorrectionReasons>()

    val reasons: Array<OrderCorrectionReasons>
        get() = correctionReasons.toTypedArray()

    init {

        val orderRepository = OrderRepository(db.orderGetQueries, db.orderSetDao)
        val enumRepository = EnumRepository(db.enumGetDao)
        val userCredentialRepository = UserCredentialRepositoryImpl(context)
        val userRepository = UserRepository(db.userDaoGetQueries)

        setEventStatusUseCase = SetEventStatusWaitingCorrectionUseCaseLaunch(
            orderRepository, enumRepository, userCredentialRepository, userRepository
        )

        launch {
            // The query and sort run on the IO dispatcher, and the sorted result is added to the
            // list only after withContext returns.
            val correctionList = withContext(Dispatchers.IO) {
                db.orderGetQueries.getCorrectionOrderReasons().sortedBy { it.description }
            }
            correctionReasons.addAll(correctionList)
        }
    }

    fun changeEventStatus(
        eventId: UUID,
        orderId: UUID,
        reasonIndex: Int,
        photoNames: List<UUID>,
        onComplete: () -> Unit
    ) {
        if (reasonIndex < 0 || photoNames.size < 0) return

        // An index at or past the list size throws from this lookup; for example, index 3 with
        // three reasons loaded.
        val params = SetEventStatusWaitingCorrectionUseCaseLaunch.Params(
            eventId, orderId, photoNames, correctionReasons[reasonIndex].id
        )

        val job = setEventStatusUseCase.invoke(params)

        // The handler runs when the job ends for any reason, including failure or cancellation, so
        // sync, upload and onComplete run in every case.
        job.invokeOnCompletion {
            sync.partialSync()
            PhotoIntentService.uploadEventPhotos(eventId)
            onComplete()
        }
    }
}
