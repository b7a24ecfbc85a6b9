/*
 * Streams order totals to the screen and handles barcode scans against product marking records in
 * the local database. orderTotals collects a totals flow and passes each value to a callback.
 * barcodeScanned checks and decomposes a barcode, then finds matching markings by the full code,
 * falling back to gtin and serial number. It marks the first match scanned and recounts the fact
 * amount and sum of its service or material. canUseBarCode stays false until initializeBarcodeScan
 * starts watching the event status.
 */
package com.landetro.express.ui.orders

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.base.BaseCoroutineViewModel
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.core.entities.order.Totals
import com.landetro.express.core.entities.util.BarcodeComponents
import com.landetro.express.core.entities.util.decomposeBarcode
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.dao.get.OrderGetDao
import com.landetro.express.database.dao.set.OrderSetDao
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseFlow
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException

class OrderListViewModel(
        backgroundScheduler: ExecutionScheduler,
        orderRepository: OrderRepository,
        private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
        context: Context
) : BaseCoroutineViewModel() {

    /**
     * Built lazily on the first orderTotals call, so a view model that never shows totals never
     * creates the use case.
     */
    private val totalsUseCaseFlow by lazy {
        GetOrderTotalsUseCaseFlow(backgroundScheduler, orderRepository)
    }

    private val _canUseBarCode = MutableLiveData<Boolean>()
    val canUseBarCode: LiveData<Boolean> = _canUseBarCode

    /**
     * Kept so that a repeated initializeBarcodeScan cancels the earlier status collector and only
     * one collector writes _canUseBarCode.
     */
    private var barcodeScanJob: Job? = null

    private val orderGetDao: OrderGetDao
    private val orderSetDao: OrderSetDao
    private val eventServicesMaterialsDao: EventServicesMaterialsDao


    init {
        // The context is used only here, to reach the application's database graph from which the
        // three DAOs are taken.
        val db = LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db
        orderGetDao = db.orderGetQueries
        orderSetDao = db.orderSetDao
        eventServicesMaterialsDao = db.eventServiceMaterialsDao

        // Observers see scanning disabled until initializeBarcodeScan evaluates the event status.
        viewModelScope.launch {
            _canUseBarCode.postValue(false)
        }
    }


    fun orderTotals(
            eventId: UUID,
            orderId: UUID?,
            updateUI: (Totals) -> Unit,
            onError: (error: Throwable) -> Unit = {}
    ) {
        // Runs on Main, so updateUI and onError are always invoked on the main thread.
        launch(Dispatchers.Main) {

            val useCaseExecutionRequest = Pair<UUID, UUID?>(eventId, orderId)

            try {
                val totalsChannelUseCase = totalsUseCaseFlow.invoke(useCaseExecutionRequest)

                totalsChannelUseCase.collectLatest { totals ->
                    updateUI.invoke(totals)
                }
            } catch (e: CancellationException) {
                // On the JVM, the coroutine CancellationException is this class, so a cancelled
                // collection is only logged and does not reach onError.
                Timber.d("CancellationException. totalsChannelUseCase was canceled")
            } catch (e: Exception) {
                // Any other failure from building or collecting the flow is logged and handed to
                // onError, which does nothing by default.
                Timber.e(e)
                onError.invoke(e)
            }
        }
    }


    fun barcodeScanned(
            eventId: UUID,
            orderId: UUID?,
            barcode: String?,
            updateUI: (result: Boolean) -> Unit
    ) {
        Timber.d("Barcode scanned: $barcode")

        launch(Dispatchers.Main) {

                // проверяем валидность ШК
                if (barcode.isNullOrBlank()) {
                    updateUI.invoke(false)
                    return@launch
                }

                // пытаемся декодировать ШК, если не удалось, то выходим
                val barcodeComponents = try {
                    // A barcode that cannot be decomposed is reported the same way as an unknown
                    // one, with false.
                    decomposeBarcode(barcode)
                } catch (e: Exception) {
                    Timber.wtf("Can't decompose barcode: $barcode. Has error: $e")
                    updateUI.invoke(false)
                    return@launch
                }

                // выполняем поиск ШК в фоновом потоке
                // если список пустой, значит такого ШК не существует
                val barcodeFindReturningList = withContext(Dispatchers.IO) {
                    findBarcode(eventId, orderId, barcodeComponents)
                }

                if (barcodeFindReturningList.isEmpty()) {
                    Timber.d("Barcode not found!")
                    updateUI.invoke(false)
                } else {
                    withContext(Dispatchers.IO) {
                        // Only the first match is marked, so if a barcode matches several records,
                        // each scan marks one of them.
                        val firstBarcodeMatchWithoutScanned = barcodeFindReturningList.first()

                        // This write must finish before the recount below, because the recount
                        // reads the scanned markings and would otherwise miss this one.
                        orderSetDao.updateEventServicesMaterialsMarkingScannedInTransaction(
                                id = firstBarcodeMatchWithoutScanned.id
                        )

                        updateEventServicesMaterialsAmountFact(
                                eventId = eventId,
                                orderId = orderId,
                                eventServicesMaterialsId = firstBarcodeMatchWithoutScanned.servicesMaterialsId
                        )
                    }

                    // сообщаем об успешном сканировании
                    updateUI.invoke(true)
                }
        }
    }


    /**
     * Recomputes the totals from all scanned markings rather than adding one. For example, if
     * three scanned markings belong to the item and the price is 10.50, amountFact becomes 3 and
     * sumFact 31.50. A null price leaves sumFact null.
     */
    private fun updateEventServicesMaterialsAmountFact(
            eventId: UUID,
            orderId: UUID?,
            eventServicesMaterialsId: UUID
    ) {

        // A null orderId widens the count to every order of the event.
        val markingList = if (orderId == null) {
            orderGetDao.getScannedMarkingCodesByEventId(eventId)
        } else {
            orderGetDao.getScannedMarkingCodesByEventIdAndOrderId(eventId, orderId)
        }

        val markingCount = markingList.count { it.servicesMaterialsId == eventServicesMaterialsId }.toBigDecimal()
        val eventServicesMaterials = eventServicesMaterialsDao.getEventServiceOrMaterial(eventServicesMaterialsId)

        eventServicesMaterials.amountFact = markingCount.roundValueOrThrow()
        eventServicesMaterials.sumFact = eventServicesMaterials.price?.multiply(eventServicesMaterials.amountFact)?.roundValueOrThrow()

        eventServicesMaterialsDao.updateEventServicesMaterials(
                eventServicesMaterials
        )
    }


    fun initializeBarcodeScan(eventId: UUID, orderState: OrderState) {

        barcodeScanJob?.cancel()
        barcodeScanJob = viewModelScope.launch {

            // Only obtaining the flow runs on IO. Collection runs in viewModelScope on the main
            // thread, so setting value directly is allowed.
            val statusEvent = withContext(Dispatchers.IO) {
                orderGetDao.getEventStatusFlow(eventId)
            }
           statusEvent.collect {
               // A null status, or any status other than in work, disables scanning. Scanning also
               // stays off unless the order state passed in is CAN_PRINT.
               _canUseBarCode.value = it?.name == EventStatus.IN_WORK.statusName
                       && orderState == OrderState.CAN_PRINT
           }
        }

    }


    /**
     * Searches in two stages, first by the exact full barcode and then by its gtin and serial
     * number. Each stage is limited to the order when orderId is given, otherwise to the whole
     * event. An empty result means the barcode is unknown.
     */
    private fun findBarcode(
            eventId: UUID,
            orderId: UUID?,
            barcodeComponents: BarcodeComponents
    ): List<EventServicesMaterialsMarking> {

        // пытаемся первый раз найти ШК полностью
        Timber.d("Barcode search, option 1")
        var barcodeFindReturningList = if (orderId == null) {
            orderGetDao.getProductMarkingByEventId(eventId, barcodeComponents.fullBarcode)
        } else {
            orderGetDao.getProductMarkingByEventIdAndOrderId(eventId, orderId, barcodeComponents.fullBarcode)
        }

        // если не получилось, то пытаемся найти его по gtin/serialNumber
        if (barcodeFindReturningList.isEmpty()) {
            Timber.d("Barcode search, option 2")

            // The fallback query runs only when the exact full-code lookup returned nothing.
            barcodeFindReturningList = if (orderId == null) {
                orderGetDao.getProductMarkingByEventId(eventId, barcodeComponents.gtin, barcodeComponents.serialNumber)
            } else {
                orderGetDao.getProductMarkingByEventIdAndOrderId(eventId, orderId, barcodeComponents.gtin, barcodeComponents.serialNumber)
            }
        }

        return barcodeFindReturningList
    }
}
