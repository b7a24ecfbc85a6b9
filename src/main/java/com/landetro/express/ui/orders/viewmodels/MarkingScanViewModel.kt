/*
 * Tracks and edits the marking codes of one event service or material line, limited to one order
 * when orderId is given. The init block takes DAOs from the application graph and starts two
 * main-thread collectors: one mirrors the marking rows into marking, the other turns the event
 * status into canUseBarCode. A scanned barcode goes through decomposition, a two-step lookup and
 * then a database write chosen by currentScanAction. Each write recomputes the line's fact amount
 * and sum from the scanned codes. startScanningToMark or startScanningToRemoveMark must be called
 * first; under NONE, scans change nothing in the database.
 */
package com.landetro.express.ui.orders.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.util.BarcodeComponents
import com.landetro.express.core.entities.util.decomposeBarcode
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.dao.get.NomenclatureGetDao
import com.landetro.express.database.dao.get.OrderGetDao
import com.landetro.express.database.dao.set.OrderSetDao
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class MarkingScanViewModel(
    application: Application,
    private val eventId: UUID,
    private val orderId: UUID?,
    private val servicesMaterialsId: UUID
) : AndroidViewModel(application) {

    /**
     * NONE is the starting mode; under it a matching scan only answers the callback, and an
     * unmatched scan gets no callback at all.
     */
    enum class ScanAction {
        NONE, MARK, UNMARK
    }

    /**
     * Read when each coroutine runs, not when the public method is called, so a mode switch made
     * in between is what takes effect.
     */
    private var currentScanAction = ScanAction.NONE

    // Отдельный родительский Job
    private var viewModelJob = Job()
    /**
     * Every coroutine here is a child of viewModelJob. Because that is a plain Job, an exception
     * that escapes one child cancels the parent, and with it the two flow collectors.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Replaced as a whole on each emission of the marking flow chosen in initializeMarking.
     */
    private val _marking = MutableLiveData<List<EventServicesMaterialsMarking>>()
    val marking: LiveData<List<EventServicesMaterialsMarking>> = _marking

    /**
     * Becomes true only when the emitted status name equals the IN_WORK status name; a null status
     * gives false.
     */
    private val _canUseBarCode = MutableLiveData<Boolean>()
    val canUseBarCode: LiveData<Boolean> = _canUseBarCode

    private val orderGetDao: OrderGetDao

    private val orderSetDao: OrderSetDao

    private val nomenclatureGetDao: NomenclatureGetDao

    private val eventServicesMaterialsDao: EventServicesMaterialsDao

    /**
     * The DAOs must be assigned before the two initializers run, because both launch coroutines
     * that use orderGetDao at once.
     */
    init {
        val db = LandetroExpressAppBase.getLandetroExpressAppBase(application).graph.db
        orderGetDao = db.orderGetQueries
        orderSetDao = db.orderSetDao
        nomenclatureGetDao = db.nomenclatureGetDao
        eventServicesMaterialsDao = db.eventServiceMaterialsDao
        initializeMarking()
        initializeBarcodeScan()
    }


    /**
     * Only building the flow runs on IO. Collection stays on Main so that assigning _marking.value
     * happens on the main thread, as LiveData requires.
     */
    private fun initializeMarking() {
        uiScope.launch {
            val markingFlow = withContext(Dispatchers.IO) {
                if (orderId == null) {
                    orderGetDao.getProductMarkingByEventIdFlow(
                        eventId = eventId,
                        servicesMaterialsId = servicesMaterialsId
                    )
                } else {
                    orderGetDao.getProductMarkingByEventIdAndOrderIdFlow(
                        eventId = eventId,
                        orderId = orderId,
                        servicesMaterialsId = servicesMaterialsId
                    )
                }
            }
            markingFlow
                .collect {
                    _marking.value = it
                }
        }
    }

    /**
     * Follows the same pattern as initializeMarking, but for the event status flow.
     */
    private fun initializeBarcodeScan() {
        uiScope.launch {
            val statusEvent = withContext(Dispatchers.IO) {
                orderGetDao.getEventStatusFlow(eventId)
            }
            statusEvent
                .collect { status ->
                    _canUseBarCode.value = status?.name == EventStatus.IN_WORK.statusName
                }
        }
    }

    /**
     * The callback's three flags are: a row of this line matched, the post-scanning button may be
     * enabled, and codes of another line were found. A blank barcode or one that fails to
     * decompose gets (false, false, false).
     */
    fun barcodeScannedFromDialog(barcode: String?, updateUI: (Boolean, Boolean, Boolean) -> Unit) {
        Timber.d("Barcode scanned: $barcode")
        uiScope.launch {
            if (barcode.isNullOrBlank()) {
                updateUI.invoke(false, false, false)
                return@launch
            }

            var barcodeComponents: BarcodeComponents? = null
            try {
                barcodeComponents = decomposeBarcode(barcode)
            }
            catch (error: Exception) {
                // The error is only logged; barcodeComponents stays null, which sends control to
                // the final else branch.
                Timber.wtf("Can't decompose barcode: $barcode. Has error: $error")
            }

            if (barcodeComponents != null) {
                val foundBarcodes = withContext(Dispatchers.IO) {
                    findBarcode(eventId, orderId, barcodeComponents)
                }

                // Matches are split by line: rows of this line can be toggled, while rows of any
                // other line only raise the third callback flag.
                val rightBarcodes = foundBarcodes.filter {
                    it.servicesMaterialsId == servicesMaterialsId
                }
                val wrongBarcodes = foundBarcodes.filter {
                    it.servicesMaterialsId != servicesMaterialsId
                }

                Timber.d("Current scan action: $currentScanAction")

                if (rightBarcodes.isNotEmpty()) {
                    withContext(Dispatchers.IO) {
                        // Only the first matching row is toggled, even if the lookup returned
                        // several rows for this line.
                        val marking = rightBarcodes.first()
                        when (currentScanAction) {
                            ScanAction.MARK -> {
                                orderSetDao.updateEventServicesMaterialsMarkingScannedInTransaction(marking.id, true)
                                updateEventServicesMaterialsAmountFact()
                            }
                            ScanAction.UNMARK -> {
                                orderSetDao.updateEventServicesMaterialsMarkingScannedInTransaction(marking.id, false)
                                updateEventServicesMaterialsAmountFact()
                            }
                            ScanAction.NONE -> Unit
                        }
                    }
                    // Reported as found even under NONE, when nothing was written.
                    updateUI.invoke(true, false, false)
                }
                else {
                    when (currentScanAction) {
                        ScanAction.MARK -> {
                            // The line's plan and fact amounts, which the button rule below needs.
                            val sku = withContext(Dispatchers.IO) {
                                nomenclatureGetDao.getSkuFromEventServiceMaterialsByEventId(servicesMaterialsId)!!
                            }
                            val markedSkuCodes = withContext(Dispatchers.IO) {
                                if (orderId == null) {
                                    orderGetDao.getCurrentProductMarkingByEventId(
                                        eventId = eventId,
                                        servicesMaterialsId = servicesMaterialsId
                                    )
                                }
                                else {
                                    orderGetDao.getCurrentProductMarkingByEventIdAndOrderId(
                                        eventId = eventId,
                                        orderId = orderId,
                                        servicesMaterialsId = servicesMaterialsId
                                    )
                                }
                            }

                            // For example, with no foreign codes, amountFact 3 (3.0 truncates to
                            // 3), three marking rows and amountPlan 5, the button is enabled. With
                            // amountPlan 3 it is not, because the plan must still exceed the fact.
                            val foundScannedOtherServicesMaterialsCodes: Boolean = wrongBarcodes.size > 0
                            // Кнопка доступна, если:
                            val enablePostScanningButton =
                                // не найдены коды маркировки, принадлежащие другому виду работ / материалу
                                !foundScannedOtherServicesMaterialsCodes
                                // и фактическое количество совпадает с количеством кодов маркировки
                                && sku.amountFact.toInt() == markedSkuCodes.size
                                // и БО более 0
                                && sku.amountPlan > sku.amountFact

                            updateUI.invoke(
                                false,
                                enablePostScanningButton,
                                foundScannedOtherServicesMaterialsCodes
                            )
                        }
                        ScanAction.UNMARK -> {
                            updateUI.invoke(false, false, false)
                        }
                        // Under NONE no callback is made, so the dialog gets no answer for an
                        // unmatched code.
                        ScanAction.NONE -> Unit
                    }
                }
            }
            else {
                updateUI.invoke(false, false, false)
            }
        }
    }

    /**
     * Runs blocking DAO calls, so callers invoke it only from IO contexts. It recounts instead of
     * adding or subtracting, so scanning the same code twice cannot count it twice. Example: four
     * scanned codes for the event, three of them for this line, give amountFact 3 and sumFact of
     * price times 3.
     */
    private fun updateEventServicesMaterialsAmountFact() {
        val amountFact = BigDecimal.valueOf(
            (
                if (orderId == null) {
                    orderGetDao.getScannedMarkingCodesByEventId(eventId)
                } else {
                    orderGetDao.getScannedMarkingCodesByEventIdAndOrderId(eventId, orderId)
                }
            )
            .count {
                it.servicesMaterialsId == servicesMaterialsId
            }
            .toLong()
        )

        val eventServiceOrMaterial = eventServicesMaterialsDao.getEventServiceOrMaterial(servicesMaterialsId)

        eventServiceOrMaterial.amountFact = amountFact.roundValueOrThrow()
        // If price is null, sumFact becomes null rather than zero, through the safe calls.
        eventServiceOrMaterial.sumFact = eventServiceOrMaterial.price?.multiply(
            eventServiceOrMaterial.amountFact
        )?.roundValueOrThrow()

        eventServicesMaterialsDao.updateEventServicesMaterials(eventServiceOrMaterial)
    }

    /**
     * Only MARK inserts anything. The new row stores the GTIN, the serial in nomenclatureCode and
     * the raw barcode in scanNomenclatureCode, and it is created already scanned.
     */
    fun createNewMarkingCode(barcode: String?) {
        Timber.d("Creating new marking code: $barcode")
        uiScope.launch(Dispatchers.IO) {
            if (barcode.isNullOrBlank()) return@launch

            Timber.d("Current scan action: $currentScanAction")
            when (currentScanAction) {
                ScanAction.MARK -> {
                    // Not wrapped in try here: a decomposition exception ends this IO coroutine
                    // before the insert.
                    val barcodeComponents = decomposeBarcode(barcode)
                    Timber.d("Barcode components: $barcodeComponents")

                    val newMarkingCode = EventServicesMaterialsMarking(
                        id = UUID.randomUUID(),
                        servicesMaterialsId = servicesMaterialsId,

                        gtin = barcodeComponents.gtin,
                        nomenclatureCode = barcodeComponents.serialNumber,
                        scanNomenclatureCode = barcode,

                        isScanned = true
                    )

                    orderSetDao.insertEventServicesMaterialsMarkingScannedInTransaction(newMarkingCode)
                    // Recomputed after the insert so that the new row is included in the count.
                    updateEventServicesMaterialsAmountFact()
                }
                ScanAction.UNMARK -> Unit
                ScanAction.NONE -> Unit
            }
        }
    }

    /**
     * Blocking lookup, called only inside withContext(IO). It tries an exact fullBarcode match
     * first and falls back to GTIN plus serial number only when that returns nothing.
     */
    private fun findBarcode(eventId: UUID, orderId: UUID?, barcodeComponents: BarcodeComponents): List<EventServicesMaterialsMarking> {
        Timber.d("Barcode search, option 1")
        var foundBarcodes: List<EventServicesMaterialsMarking> = if (orderId == null) {
            orderGetDao.getProductMarkingByEventId(eventId = eventId, barcode = barcodeComponents.fullBarcode)
        } else {
            orderGetDao.getProductMarkingByEventIdAndOrderId(eventId = eventId, orderId = orderId, barcode = barcodeComponents.fullBarcode)
        }

        // Lets a code that was stored under a different full string, but with the same GTIN and
        // serial, still match.
        if (foundBarcodes.isEmpty()) {
            Timber.d("Barcode search, option 2")
            foundBarcodes = if (orderId == null) {
                orderGetDao.getProductMarkingByEventId(eventId = eventId, gtin = barcodeComponents.gtin, nomenclatureCode = barcodeComponents.serialNumber)
            } else {
                orderGetDao.getProductMarkingByEventIdAndOrderId(
                    eventId = eventId,
                    orderId = orderId,
                    gtin = barcodeComponents.gtin,
                    nomenclatureCode = barcodeComponents.serialNumber
                )
            }
        }
        return foundBarcodes
    }

    /**
     * Ignores currentScanAction. It passes the ids of every row returned by the current-marking
     * query to the list overload of the scanned-flag update, then recomputes the fact amount once.
     */
    fun markAllBarcodesAsScanned() {
        uiScope.launch(Dispatchers.IO) {
            Timber.d("All markings will be marked as scanned.")

            val markedSkuCodes = if (orderId == null) {
                orderGetDao.getCurrentProductMarkingByEventId(
                    eventId = eventId,
                    servicesMaterialsId = servicesMaterialsId
                )
            }
            else {
                orderGetDao.getCurrentProductMarkingByEventIdAndOrderId(
                    eventId = eventId,
                    orderId = orderId,
                    servicesMaterialsId = servicesMaterialsId
                )
            }

            val itemsId: List<UUID> = markedSkuCodes.map {
                it.id
            }

            orderSetDao.updateEventServicesMaterialsMarkingScannedInTransaction(
                list = itemsId
            )
            updateEventServicesMaterialsAmountFact()
        }
    }

    /**
     * Must be called before scans or createNewMarkingCode can write anything.
     */
    fun startScanningToMark() {
        currentScanAction = ScanAction.MARK
    }

    /**
     * In this mode matched scans clear the scanned flag, while unmatched scans and
     * createNewMarkingCode do nothing.
     */
    fun startScanningToRemoveMark() {
        currentScanAction = ScanAction.UNMARK
    }

    /**
     * Cancelling the parent job stops the flow collectors and any scan still in progress.
     */
    override fun onCleared() {
        super.onCleared()
        // Отменяем все корутины в uiScope
        viewModelJob.cancel()
    }
}
