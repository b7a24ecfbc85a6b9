/*
 * Drives a partial sale-return screen. Given an event and an order, it loads the last sale receipt
 * for them, takes away every earlier return of that sale, and offers the remaining lines with a
 * return amount that starts at zero. The user raises or lowers amounts per line, or by scanning
 * markings, and totals are recomputed and pushed through LiveData after each change. Printing
 * builds a return Receipt and sends it to a local device or a remote fiscal service, chosen by
 * roles. It then saves the resulting cheque with its positions, payments, order payment and event
 * materials, and drops the loaded state. setParameters must finish before any amount change or
 * print, since those read the maps and lists it fills.
 */
package com.landetro.express.ui.sellreturn

import android.content.Context

import androidx.annotation.IntDef
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.abstractions.ExternalDevicesProvider
import com.landetro.express.abstractions.Preference
import com.landetro.express.base.BaseExternalDevicesViewModel
import com.landetro.express.core.entities.catalog.ClientData
import com.landetro.express.core.entities.catalog.User
import com.landetro.express.core.entities.document.ChequeNomenclature
import com.landetro.express.core.entities.document.ChequePayment
import com.landetro.express.core.entities.document.EventServicesMaterials
import com.landetro.express.core.entities.document.EventServicesMaterialsMarking
import com.landetro.express.core.entities.document.Order
import com.landetro.express.core.entities.document.OrderPayment
import com.landetro.express.core.entities.enums.FiscalType
import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.core.entities.enums.OrderPaymentTypeEnum
import com.landetro.express.core.entities.enums.PaymentTypeEnum
import com.landetro.express.core.entities.enums.PositionPaymentTypeEnum
import com.landetro.express.core.entities.enums.ReceiptTypeEnum
import com.landetro.express.core.entities.receipt.AgentType
import com.landetro.express.core.entities.receipt.ObjectSing
import com.landetro.express.core.entities.receipt.PaymentAgent
import com.landetro.express.core.entities.receipt.Position
import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.core.entities.receipt.ReceiptPayment
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.core.entities.receipt.ReceiptProps
import com.landetro.express.core.entities.receipt.ReceiptType
import com.landetro.express.core.entities.receipt.VAT
import com.landetro.express.core.entities.role.Roles
import com.landetro.express.core.entities.util.BarcodeComponents
import com.landetro.express.core.entities.util.decomposeBarcode
import com.landetro.express.core.entities.util.roundValue
import com.landetro.express.database.dao.get.ClientGetDao
import com.landetro.express.database.dao.get.NomenclatureGetDao
import com.landetro.express.database.dao.get.OrderGetDao
import com.landetro.express.database.dao.get.SettingsGetDao
import com.landetro.express.database.model.receipt.PartialSellPayment
import com.landetro.express.database.model.receipt.PartialSellReturnNomenclature
import com.landetro.express.database.model.receipt.PartialSellReturnReceipt
import com.landetro.express.database.model.receipt.SellReturnPosition
import com.landetro.express.exceptions.business.IllegalAmountException
import com.landetro.express.fiscal.Cheque
import com.landetro.express.fiscal.Nomenclature
import com.landetro.express.fiscal.ObjectCalculation
import com.landetro.express.fiscal.Payment
import com.landetro.express.fiscal.PaymentType
import com.landetro.express.fiscal.toProps
import com.landetro.express.model.SellReturnSums
import com.landetro.express.model.ServicesAndGoodsSums
import com.landetro.express.remote.abstractions.RemoteReceiptTransport
import com.landetro.express.remote.model.FiscalSnoType
import com.landetro.express.remote.response.ResponseStatus
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.ui.receipt.getTaxSystemNameByType
import com.landetro.express.ui.receipt.getTaxSystemType
import com.landetro.express.ui.receipt.getTaxSystemTypeByName
import com.landetro.express.ui.receipt.isMultipleTaxSystem
import com.landetro.express.usecases.gateways.EnumRepository
import com.landetro.express.usecases.helper.ReceiptDataImpl
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.gateways.ReceiptRepository
import com.landetro.express.usecases.gateways.SettingsRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetLocalRoleUseCaseAsync
import com.landetro.express.utils.hasFraction
import com.landetro.express.utils.toFiscalVat
import com.landetro.express.utils.toDeviceReceipt

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Reads come partly from the injected DAOs and partly from repositories built below from the
 * application's database graph. The base class supplies the local device print used when the
 * fiscal type is KKT.
 */
class SellReturnViewModel(
    context: Context,
    externalDevicesProvider: ExternalDevicesProvider,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    private val getLocalRoleUseCaseAsync: GetLocalRoleUseCaseAsync,
    private val remoteReceipt: RemoteReceiptTransport,
    private val clientGetDao: ClientGetDao,
    private val settingsGetDao: SettingsGetDao,
    private val nomenclatureGetDao: NomenclatureGetDao,
    private val orderGetDao: OrderGetDao,
    preference: Preference,
) : BaseExternalDevicesViewModel(externalDevicesProvider, context, preference) {

    /**
     * Supplies the stored user name that printSellReturnReceipt uses to look up the cashier.
     */
    private val userCredentialRepository: UserCredentialRepository =
        UserCredentialRepositoryImpl(context = context)

    /**
     * Carries numeric status codes posted by the loading steps: -1 follows a failed database read,
     * and 2 follows the multi-payment check in setParameters.
     */
    private val exceptionLiveData = MutableLiveData<Int>()
    private val totalSumLiveData = MutableLiveData<SellReturnSums>()
    /**
     * Holds only the positions of the product type picked in setProductType, not the whole working
     * map.
     */
    private val sellReturnLiveData = MutableLiveData<List<SellReturnPosition>>()
    private val goodsAndServicesSumLiveData = MutableLiveData<ServicesAndGoodsSums>()
    private val mutex = Any()
    /**
     * Set at the start of printSellReturnReceipt. loadReceiptProps, makeCoreReceipt and the cheque
     * building read it, so they only work after that assignment.
     */
    private lateinit var currentUser: User
    private var eventId: UUID? = null
    private var orderId: UUID? = null
    private var emailOrPhone: String? = null
    private var deliveryAddress: String? = null
    private var selectedProductType: Int = GOODS_TYPE

    /**
     * The sale being returned, never a return receipt, because getSellReceiptData swaps a return
     * for its original sale.
     */
    private var sellReceipt: PartialSellReturnReceipt? = null
    private var sellReceiptSKU: List<SellReturnPosition> = listOf()
    private var sellReceiptSKUMap: Map<UUID, SellReturnPosition> = mapOf()
    private var sellReceiptPayments: List<PartialSellPayment> = listOf()

    /**
     * Earlier return receipts of the same sale. Their lines are grouped by position id in
     * allSellReturnSKUMap, because one sale line can be returned over several receipts.
     */
    private var allSellReturnReceipts: List<PartialSellReturnReceipt> = listOf()
    private var allSellReturnSKU: List<SellReturnPosition> = listOf()
    private var allSellReturnSKUMap: Map<UUID, List<SellReturnPosition>> = mapOf()
    private var allSellReturnPayments: List<PartialSellPayment> = listOf()

    /**
     * Working map edited by the user: originalAmount holds what is still returnable and amount
     * holds what will be returned now. Amount changes replace entries with updated copies rather
     * than editing them.
     */
    private var currentPositions = mutableMapOf<UUID, SellReturnPosition>()
    /**
     * Scratch map rebuilt by formPositionsToReturn. Its values are the same objects later put into
     * currentPositions, so the amount reset done there changes them too.
     */
    private val preparedReceiptNomenclature = ConcurrentHashMap<UUID, SellReturnPosition>()

    val exceptions: LiveData<Int> get() = exceptionLiveData
    val totals: LiveData<SellReturnSums> get() = totalSumLiveData
    val positions: LiveData<List<SellReturnPosition>> get() = sellReturnLiveData
    val goodsAndServicesSum: LiveData<ServicesAndGoodsSums> get() = goodsAndServicesSumLiveData

    /**
     * One mutable instance reused for every post, so observers of totals always receive the same
     * object with its fields updated.
     */
    private val totalSumValue = SellReturnSums(BigDecimal.ZERO, BigDecimal.ZERO)

    private val _navigatingToNomenclatureMarking = MutableLiveData<Boolean>()
    val navigatingToNomenclatureMarking: LiveData<Boolean>
        get() = _navigatingToNomenclatureMarking

    private val _selectedNomenclature = MutableLiveData<SellReturnPosition?>()
    val selectedNomenclature: LiveData<SellReturnPosition?>
        get() = _selectedNomenclature


    /**
     * Serves every sale and return query in this class, from the sale lookup to the last-receipt
     * lookup in makeCoreReceipt.
     */
    private val receiptGetDao =
        LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db.receiptGetDao

    private val receiptSetDao =
        LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db.receiptSetDao

    private val enumGetDao =
        LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db.enumGetDao

    private val userDaoGetQueries =
        LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db.userDaoGetQueries

    private val userRepository: UserRepository = com.landetro.express.database.repository.UserRepository(userDaoGetQueries)

    private val settingsRepository: SettingsRepository =
        com.landetro.express.database.repository.SettingsRepository(
            LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db.settingsGetDao
        )

    private val orderRepository: OrderRepository =
        com.landetro.express.database.repository.OrderRepository(
            LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db.orderGetQueries,
            LandetroExpressAppBase.getLandetroExpressAppBase(context).graph.db.orderSetDao
        )

    /**
     * Saves the finished return cheque together with everything attached to it in one
     * ReceiptDataImpl.
     */
    private val receiptRepository: ReceiptRepository =
        com.landetro.express.database.repository.ReceiptRepository(
            receiptGetDao,
            receiptSetDao,
            Gson()
        )

    private val enumRepository: EnumRepository = com.landetro.express.database.repository.EnumRepository(enumGetDao)

    /**
     * Runs the whole load on the IO dispatcher in a fixed order: parameters, sale, earlier
     * returns, positions, then subtotals. Each step reads fields the previous one filled, so the
     * order must stay. Results arrive through postValue, so the screen sees them asynchronously
     * and not when this call returns.
     */
    fun setParameters(
        eventId: UUID,
        orderId: UUID,
        emailOrPhone: String,
        deliveryAddress: String,
    ) {
        launch(Dispatchers.IO) {
            synchronized(mutex) {
                this@SellReturnViewModel.eventId = eventId
                this@SellReturnViewModel.orderId = orderId
                this@SellReturnViewModel.emailOrPhone = emailOrPhone
                this@SellReturnViewModel.deliveryAddress = deliveryAddress
            }

            // Must come before getOtherReceiptsData, which needs sellReceipt and sellReceiptSKUMap
            // to find and rebuild the earlier returns.
            getSellReceiptData()
            getOtherReceiptsData()

            // A sale paid with several payment types can't be returned here
            if (sellReceiptPayments.size > 1) {
                // Returning here leaves the positions unbuilt, so there is nothing to change or
                // print for this sale.
                exceptionLiveData.postValue(2)
                return@launch
            }

            // Positions are built before subtotals, because calculateSubtotals sums over
            // currentPositions.
            formPositionsToReturn()
            calculateSubtotals()

            postReceiptSubTotal()
            postGoodsAndServicesSum()
            postPositionsToLiveData()
        }
    }

    /**
     * Must be called on the main thread, since the filtered list is set with setValue. The type is
     * stored under mutex because filterPositions is also reached from the IO load.
     */
    fun setProductType(@Products productType: Int) {
        synchronized(mutex) {
            selectedProductType = productType
        }
        sellReturnLiveData.value = filterPositions()
    }

    /**
     * Loads the sale receipt, its lines and its payments. When no receipt is found, checkNotNull
     * throws; the catch turns that into a -1 post and leaves the sale lines and payments as they
     * were.
     */
    private fun getSellReceiptData() {
        // Local copies let the null check smart-cast, which the mutable fields themselves cannot.
        val eventId = eventId
        val orderId = orderId
        if (eventId == null || orderId == null) {
            // No event or order is set, so there is no sale receipt either
            exceptionLiveData.postValue(1)
            // Two codes are posted in a row. If both are posted before the main thread runs,
            // postValue delivers only the latest pending value.
            exceptionLiveData.postValue(0)
        } else {
            try {
                // If the latest receipt for the event and order is itself a return, it points to
                // its sale through originalSalesReceipt, and that sale is loaded instead.
                // Otherwise the latest receipt is taken as the sale.
                sellReceipt = receiptGetDao.getLastReceipt(eventId, orderId)
                    ?.let { lastReceipt ->
                        if (lastReceipt.originalSalesReceipt != null) {
                            receiptGetDao.getOriginalReceiptById(checkNotNull(lastReceipt.originalSalesReceipt))
                        } else {
                            lastReceipt
                        }
                    }

                val originalSalesReceiptId = checkNotNull(sellReceipt).id

                // With the ENABLED_CODE setting on, the line query is narrowed by event and order
                // as well as by receipt id. Lines are built with no reference line, so
                // discountPerUnit is derived from each line's own discount and amountFact.
                sellReceiptSKU = if (!settingsGetDao.getSettingLogicValue(MobileSettings.ENABLED_CODE)) {
                    receiptGetDao.getOriginalReceiptPositions(originalSalesReceiptId)
                } else {
                    receiptGetDao.getOriginalReceiptPositions(
                        originalSalesReceiptId,
                        eventId,
                        orderId
                    )
                }.map { it.toSellReturnPosition(null) }

                // Keyed by position id so that earlier returned lines can be matched to their sale
                // line.
                sellReceiptSKUMap = sellReceiptSKU.associateBy { it.id }

                // Every payment row of the sale is kept. setParameters refuses the return when
                // there is more than one, and printing uses the first.
                sellReceiptPayments =
                    receiptGetDao.getOriginalReceiptPayments(originalSalesReceiptId)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e)
                exceptionLiveData.postValue(-1)
            }
        }
    }

    /**
     * Runs only when a sale with an id was found; otherwise every earlier-return field keeps its
     * value. Each returned line is built against the sale line with the same id, so its per-unit
     * discount and amounts come from the sale.
     */
    private fun getOtherReceiptsData() {
        sellReceipt?.let { sellRec ->
            sellRec.id?.let { id ->
                try {
                    allSellReturnReceipts = receiptGetDao.getSellReturnReceiptsByOriginalSaleReceipt(
                        originalSaleReceiptId = id
                    )

                    allSellReturnSKU = receiptGetDao.getReceiptsPositionsByOriginalSaleReceiptId(
                        originalSaleReceiptId = id
                    ).map { it.toSellReturnPosition(sellReceiptSKUMap[it.id]) }

                    // groupBy keeps every returned line for the same id, in query order, for the
                    // fold in formPositionsToReturn.
                    allSellReturnSKUMap = allSellReturnSKU.groupBy { it.id }

                    allSellReturnPayments = receiptGetDao.getPaymentsByOriginalSaleReceipt(
                        originalSaleReceiptId = id
                    )
                } catch (e: Exception) {
                    exceptionLiveData.postValue(-1)
                }
            }
        }
    }

    /**
     * For each sale line, folds every earlier returned line with the same id through minus,
     * starting from the sale line. Only results whose amount is above zero at the line's scale are
     * kept, so fully returned lines disappear.
     */
    private fun formPositionsToReturn() {
        if (preparedReceiptNomenclature.isNotEmpty()) {
            preparedReceiptNomenclature.clear()
        }

        if (allSellReturnSKUMap.isEmpty()) {
            // With no earlier returns at all, the sale lines are offered unchanged.
            preparedReceiptNomenclature.putAll(sellReceiptSKUMap)
        } else {
            preparedReceiptNomenclature.putAll(
                sellReceiptSKU.map { sellReceiptPosition ->
                    allSellReturnSKUMap[sellReceiptPosition.id]?.let { allReturnedPositions ->
                        allReturnedPositions.fold<SellReturnPosition, SellReturnPosition?>(
                            sellReceiptPosition,
                        ) { result, sellReturnPosition ->
                            result?.minus(sellReturnPosition)
                        }
                    } ?: sellReceiptPosition
                }.filter { showedPosition ->
                    showedPosition.amount > BigDecimal.ZERO.roundValue(showedPosition.scale)
                }.associateBy { it.id }
            )
        }

        // putAll adds or replaces entries by id but keeps keys already present. currentPositions
        // is reset only after a print.
        currentPositions.putAll(preparedReceiptNomenclature)

        // What is left to return becomes the upper bound originalAmount, and the chosen return
        // amount starts at zero at the line's scale.
        for (entry in currentPositions) {
            entry.value.originalAmount = entry.value.amount
            entry.value.amount = BigDecimal.ZERO.roundValue(entry.value.scale)
        }
    }

    /**
     * calculateSum adds each line's remaining returnable total, not its chosen amount, so these
     * sums do not move when amounts change.
     */
    private fun postGoodsAndServicesSum() {
        goodsAndServicesSumLiveData.postValue(currentPositions.values.calculateSum())
    }

    private fun postPositionsToLiveData() {
        sellReturnLiveData.postValue(filterPositions())
    }

    private fun postReceiptSubTotal() {
        totalSumLiveData.postValue(totalSumValue)
    }

    /**
     * Any value other than SERVICE_TYPE selects goods.
     */
    private fun filterPositions(): List<SellReturnPosition> {
        val filterBy = synchronized(mutex) { selectedProductType }
        return currentPositions.values.filter { item ->
            if (filterBy == SERVICE_TYPE) {
                item.isService
            } else {
                !item.isService
            }
        }
    }

    /**
     * Example: a sale of 1000.00 with earlier returns of 300.00 and 200.00 gives total 500.00.
     * returnSum is built from the chosen amounts, which are all zero right after
     * formPositionsToReturn. Nothing changes when no sale was loaded.
     */
    @Synchronized
    private fun calculateSubtotals() {
        val currentSellReceipt = synchronized(mutex) { sellReceipt }
        currentSellReceipt?.let { receipt ->
            val returnedSellPositionsSum = allSellReturnReceipts
                .fold(
                    BigDecimal.ZERO.roundValue(),
                ) { result, sellReturn -> result.add(sellReturn.totalAmount).roundValue() }
            totalSumValue.returnSum = currentPositions.values.fold(
                BigDecimal.ZERO.roundValue(),
            ) { result, position -> result.add(position.getSumWithDiscountPerUnit()) }
            totalSumValue.total = receipt.totalAmount.subtract(returnedSellPositionsSum)
        }
    }

    /**
     * Throws IllegalAmountException when the line is already at its returnable maximum. Must be
     * called on the main thread, because the totals and list are set with setValue.
     */
    @Throws(IllegalAmountException::class)
    fun addPositionAmount(positionId: UUID) {
        changePositionAmountAndNotifyListeners(positionId = positionId, isAdd = true)
    }

    /**
     * Throws IllegalAmountException when the amount would fall below zero; same thread rule as
     * addPositionAmount.
     */
    @Throws(IllegalAmountException::class)
    fun minusPositionAmount(positionId: UUID) {
        changePositionAmountAndNotifyListeners(positionId = positionId, isAdd = false)
    }

    /**
     * Works on a copy, so a rejected amount never reaches the map: the range check throws before
     * the put. An unknown id, or a null copy, changes nothing.
     */
    @Synchronized
    private fun changePositionAmountAndNotifyListeners(
        positionId: UUID,
        isAdd: Boolean,
        checkMarkingAndSetValidAmount: Boolean = false,
    ) {
        currentPositions[positionId]?.let { currentPos ->
            currentPos.copy()?.let { updatedPos ->
                if (isAdd) {
                    // A fractional remaining amount such as 2.5 is returned whole: add jumps
                    // straight to 2.5, and minus drops it to zero. Whole amounts step by one, so 3
                    // remaining allows 0, 1, 2 or 3.
                    if (!checkMarkingAndSetValidAmount) {
                        if (updatedPos.originalAmount.hasFraction) {
                            updatedPos.amount = updatedPos.originalAmount
                        } else {
                            updatedPos.amount =
                                updatedPos.amount.add(BigDecimal.ONE.roundValue(updatedPos.scale))
                        }
                    } else {
                        // For marked goods the amount equals the number of scanned markings,
                        // whatever the current amount is. For example, three scanned markings out
                        // of five give 3.
                        updatedPos.amount =
                            BigDecimal.valueOf(
                                (updatedPos.marking?.count { item -> item.isScanned == true }
                                    ?: 0).toLong()
                            ).roundValue(updatedPos.scale)
                    }
                } else {
                    if (updatedPos.originalAmount.hasFraction) {
                        updatedPos.amount =
                            BigDecimal.ZERO.roundValue(updatedPos.scale)
                    } else {
                        updatedPos.amount =
                            updatedPos.amount.subtract(BigDecimal.ONE.roundValue(updatedPos.scale))
                    }
                }
                // Example: with originalAmount 3 and amount 3, add gives 4 and throws; with amount
                // 0, minus gives -1 and throws.
                if (updatedPos.amount > updatedPos.originalAmount
                    || updatedPos.amount < BigDecimal.ZERO.roundValue(updatedPos.scale)
                ) {
                    throw IllegalAmountException("Incorrect amount: ${updatedPos.amount} at position named ${updatedPos.description}")
                }
                currentPositions[positionId] = updatedPos
                // returnSum is recomputed over all lines after the put, then both LiveData values
                // are set synchronously.
                totalSumValue.returnSum = currentPositions.values.fold(
                    BigDecimal.ZERO.roundValue(),
                ) { result, position -> result.add(position.getSumWithDiscountPerUnit()) }
                totalSumLiveData.value = totalSumValue
                sellReturnLiveData.value = filterPositions()
            }
        }
    }

    /**
     * AtolOnline wins when its role is on. Otherwise an enabled REMOTE_PRINT role picks RemoteKKT
     * or KKT by the local role value, and every other case falls back to the local KKT.
     */
    private suspend fun getFiscalType(): FiscalType {
        return when {
            getIsRoleEnableUseCaseAsync.invoke(Roles.ATOL_ONLINE_PRINT).await() -> {
                FiscalType.AtolOnline
            }
            getIsRoleEnableUseCaseAsync.invoke(Roles.REMOTE_PRINT).await() -> {
                if (getLocalRoleUseCaseAsync.invoke(Roles.REMOTE_PRINT).await()) {
                    FiscalType.RemoteKKT
                } else {
                    FiscalType.KKT
                }
            }
            else -> FiscalType.KKT
        }
    }

    private fun getClientInfo(eventId: UUID): ClientData {
        return clientGetDao.getClientDataByEventId(eventId)
    }

    /**
     * Precondition: setParameters has loaded a sale with at least one payment. first() on the
     * payments throws otherwise, including on a second call after a finished print, since a print
     * empties that list.
     */
    suspend fun printSellReturnReceipt() {
        withContext(Dispatchers.Default) {
            // Looked up on every print, so the cashier name and ITN on the receipt follow the
            // stored credential at print time.
            currentUser = userRepository.getUserByUserName(userCredentialRepository.getUserCredential().userName)
            // Must run before the Receipt is built, because it rewrites each position's vat and
            // ts, which the mapped positions and the saved cheque lines read.
            val snoType = getTaxSystemTypeAndUpdateVatAndTaxSystemIfNeeded()
            val paymentType = sellReceiptPayments.first().paymentType
            // Lines with a zero chosen amount are left out of the printed receipt.
            val positionsToReturn = currentPositions.filterValues { it.amount.signum() > 0 }
            // The single payment total equals the discounted sum of the chosen amounts, as last
            // computed by an amount change.
            val returnSum = totalSumValue.returnSum

            // The return is built as a core Receipt, as the sale receipt is: the device prints its
            // fiscal form, the server takes the Receipt itself.
            val receipt = Receipt(
                receiptType = ReceiptType.RECEIPT_SELL_RETURN,
                positions = positionsToReturn.toCoreReceiptNomenclature(),
                payments = listOf(ReceiptPayment(total = returnSum, paymentType = paymentType.toReceiptPaymentType())),
                cashierName = currentUser.description,
                emailOrPhone = emailOrPhone ?: "",
                paymentAgent = getAgentSchema(BigDecimal.ZERO),
                cashierITN = currentUser.inn ?: "",
                clientData = getClientInfo(checkNotNull(eventId)),
                id = UUID.randomUUID()
            )
            // The device form is also used in both print paths for the saved payments and the
            // order payment.
            val fiscalReceipt = receipt.toDeviceReceipt(snoType)

            val fiscalType = getFiscalType()
            // Only KKT prints on the device through the base class. AtolOnline and RemoteKKT send
            // the Receipt and then poll the server for fiscal props by the Receipt's own id.
            val props: ReceiptProps = if (fiscalType == FiscalType.KKT) {
                super.printReceipt(fiscalReceipt).toProps(currentUser.id)
            } else {
                remoteReceipt.printReceipt(fiscalType, receipt, snoType)
                loadReceiptProps(fiscalType, checkNotNull(receipt.id))
            }

            // The following steps still read sellReceipt, eventId and currentPositions, so state
            // is cleared only after the save.
            val coreReceipt = makeCoreReceipt(props)
            val currentOrder = getCurrentOrder()
            val eventServicesMaterials = getUpdatedEventServicesMaterials()
            receiptRepository.saveReceipt(
                ReceiptDataImpl(
                    receipt = coreReceipt,
                    receiptPositions = getReceiptNomenclature(coreReceipt.id),
                    receiptPayments = getReceiptPayments(fiscalReceipt, props, coreReceipt.id),
                    order = currentOrder,
                    orderPayment = getCurrentPayment(currentOrder, fiscalReceipt),
                    eventServicesMaterials = eventServicesMaterials,
                    paymentAgent = receipt.paymentAgent,
                    eventServicesMaterialsMarking = getUpdatedEventServicesMaterialsMarking(eventServicesMaterials)
                )
            )

            // The return is done, drop the loaded receipt state
            sellReceipt = null
            sellReceiptPayments = emptyList()
            allSellReturnPayments = emptyList()
            // The event, order and contact fields stay set; only a new setParameters call reloads
            // the positions.
            currentPositions = mutableMapOf()
        }
    }

    /**
     * The server answers NO_CONTENT until the receipt is fiscalised: asked again every 1.5 s, at
     * most NUMBER_OF_REPEAT_REQUEST more times.
     */
    private suspend fun loadReceiptProps(fiscalType: FiscalType, receiptId: UUID): ReceiptProps {
        // Example: with NUMBER_OF_REPEAT_REQUEST at 5 there are up to six requests and 7.5 s of
        // waiting. A response still without data after that throws.
        var response = remoteReceipt.getReceiptInfo(fiscalType, receiptId, currentUser.id)
        var numberOfRequest = 0
        while (response.status == ResponseStatus.NO_CONTENT && numberOfRequest < NUMBER_OF_REPEAT_REQUEST) {
            delay(1500)
            numberOfRequest++
            response = remoteReceipt.getReceiptInfo(fiscalType, receiptId, currentUser.id)
        }
        return response.data ?: throw Exception("Таймаут связи с Атол Онлайн. Повторите печать чека!")
    }

    /**
     * Both agent flags on, or neither, map to UNKNOWN. printSellReturnReceipt passes a reward of
     * zero.
     */
    private fun getAgentSchema(reward: BigDecimal): PaymentAgent {
        val isAgentActive = settingsRepository.getSettingLogicValue(MobileSettings.AGENT_SCHEMA_IS_ENABLE)
        return if (!isAgentActive) {
            PaymentAgent(
                isEnableAgent = isAgentActive
            )
        } else {
            val isPaymentAgent = settingsRepository.getSettingLogicValue(MobileSettings.IS_PAYMENT_AGENT)
            val isCommissionAgent = settingsRepository.getSettingLogicValue(MobileSettings.IS_COMMISSION_AGENT)
            PaymentAgent(
                isEnableAgent = isAgentActive,
                agentType = when {
                    isPaymentAgent && isCommissionAgent -> AgentType.UNKNOWN
                    isPaymentAgent -> AgentType.PAYMENT_AGENT
                    isCommissionAgent -> AgentType.COMMISSIONER_AGENT
                    else -> AgentType.UNKNOWN
                },
                reward = reward
            )
        }
    }

    /**
     * The enum map is keyed by id; inverting it finds the id for DELIVERY_PAYMENT, and getValue
     * throws if that type is missing. If two ids share the type, associate keeps the last one.
     */
    private fun getPaymentTypeUUID(): UUID {
        return enumRepository.getOrderPaymentTypes()
            .entries.associate { (k, v) -> v to k }
                .getValue(OrderPaymentTypeEnum.DELIVERY_PAYMENT)
    }

    /**
     * Throws when eventId is unset, or when no order of the event has orderId, because first()
     * fails on an empty list.
     */
    private fun getCurrentOrder(): Order {
        val eventId = eventId ?: throw IllegalStateException("Event ID is null")

        val orderWithStatusAndPayment = orderRepository.getOrdersWithStatusAndPaymentsByEventId(
            eventId
        ).filter { it.id == orderId }.first()

        return orderWithStatusAndPayment.order.copy()
    }

    /**
     * Links the return to the sale through sellReceiptId and to the event and order. Fiscal fields
     * come from the printed props, and the client address comes from the event's latest receipt.
     * Throws when the receipt type, the FULL_PAYMENT position type or the sale's client is
     * missing.
     */
    private fun makeCoreReceipt(props: ReceiptProps): com.landetro.express.core.entities.document.Cheque {
        val receiptTypeId = enumRepository.getAllReceiptTypes().entries.associate { (k, v) -> v to k }.getValue(
            ReceiptTypeEnum.RECEIPT_SELL_RETURN
        )
        val eventId = eventId ?: throw IllegalStateException("Required value was null.")
        val orderId = orderId ?: throw IllegalStateException("Required value was null.")
        // Read before the new cheque is saved, so this is the previous latest receipt of the event
        // and order.
        val lastReceipt = receiptGetDao.getLastReceipt(eventId, orderId)
        val sellReceiptId = sellReceipt?.id

        return enumRepository.getAllPositionPaymentTypes()
            .entries
            .map { Pair(it.key, it.value) }
            .first { it.second == PositionPaymentTypeEnum.FULL_PAYMENT }
            .let { positionPayment ->
                com.landetro.express.core.entities.document.Cheque(
                    UUID.randomUUID(),
                    null,
                    null,
                    false,
                    true,
                    receiptTypeId,
                    positionPayment.first,
                    sellReceipt?.clientId ?: throw IllegalStateException("Required value was null."),
                    false,
                    sellReceiptId,
                    eventId,
                    props.printDate,
                    props.shiftNumber,
                    props.total,
                    props.recorderSerialNumber,
                    props.fiscalStorageSerialNumber,
                    props.documentNumber.toInt(),
                    BigDecimal.valueOf(props.documentSign),
                    null,
                    null,
                    null,
                    lastReceipt?.clientAddress,
                    null,
                    emailOrPhone,
                    null,
                    currentUser.id,
                    deliveryAddress ?: "",
                    orderId
                )
            }
    }

    /**
     * The amount is the negated sum of the fiscal payments: payments of 150.00 and 50.00 give
     * -200.00, recorded under the DELIVERY_PAYMENT type.
     */
    private fun getCurrentPayment(currentOrder: Order, currentReceipt: Cheque): OrderPayment {
        return OrderPayment(
            UUID.randomUUID(),
            currentOrder.id,
            getPaymentTypeUUID(),
            currentReceipt.payments.fold(BigDecimal.ZERO) { acc, payment -> acc - payment.sum },
            null
        )
    }

    /**
     * Creates one cheque payment per fiscal payment. Cash and Electronic map to CASH and ELECTRON,
     * and any other type is stored as CASH. The same rrn and transactionId from the props go on
     * every row.
     */
    private fun getReceiptPayments(
        currentReceipt: Cheque,
        props: ReceiptProps,
        receiptId: UUID,

        ): List<ChequePayment> {
        return currentReceipt.payments.map { payment ->
            ChequePayment(
                id = UUID.randomUUID(),
                ref = receiptId,
                paymentType = receiptRepository.getPayments().entries.associate { (k, v) -> v to k }.run {
                    when (payment.type) {
                        PaymentType.Cash -> this.getValue(PaymentTypeEnum.CASH)
                        PaymentType.Electronic -> this.getValue(PaymentTypeEnum.ELECTRON)
                        else -> this.getValue(PaymentTypeEnum.CASH)
                    }
                },
                paymentAmount = payment.sum,
                rrn = props.rrn,
                transactionId = props.transactionId
            )
        }
    }

    /**
     * Skips lines whose amount is zero at three decimals. Each kept line gets a new id, and its
     * markings are copied with fresh ids pointing at it. getValue throws when a line's vat or
     * paymentType has no id in the enum tables.
     */
    private fun getReceiptNomenclature(fiscalReceiptId: UUID): List<ChequeNomenclature> {
        return currentPositions.values.filter { position ->
            position.amount.setScale(3) != BigDecimal.ZERO.setScale(3)
        }.map { position ->
            val vatIds = enumRepository.getVats().entries.associate { (k, v) -> v to k }
            val positionPaymentTypeIds =
                enumRepository.getAllPositionPaymentTypes().entries.associate { (k, v) -> v to k }
            // Only scanned markings go into the return receipt
            position.marking = position.marking?.filter { it.isScanned == true }
            val newChequeNomenclatureId = UUID.randomUUID()
            val chequeNomenclatureMarking = position.marking?.map { marking ->
                marking.copy(UUID.randomUUID(), newChequeNomenclatureId).toChequeNomenclatureMarking()
            }
            ChequeNomenclature(
                newChequeNomenclatureId,
                fiscalReceiptId,
                position.id,
                position.price,
                position.amount,
                position.getSumWithDiscountPerUnit(),
                vatIds.getValue(position.vat),
                position.discount,
                position.ts,
                false,
                null,
                positionPaymentTypeIds.getValue(position.paymentType),
                position.nomenclatureCode,
                position.customsDeclaration,
                position.countryCode,
                chequeNomenclatureMarking
            )
        }
    }

    /**
     * Navigation is requested only for lines with markings; other lines are just selected. An
     * unknown id selects null.
     */
    fun onPositionClick(nomenclatureId: UUID) {
        val position = currentPositions[nomenclatureId]
        val markingCount = position?.marking?.size ?: 0
        _selectedNomenclature.value = position
        if (markingCount > 0) {
            _navigatingToNomenclatureMarking.value = true
        }
    }

    /**
     * Resets the flag so that observers do not trigger the navigation again.
     */
    fun positionClickingDone() {
        _navigatingToNomenclatureMarking.value = false
    }

    /**
     * Runs on the main thread because the amount change sets LiveData directly. updateUI receives
     * false for a blank code, no selected line, an undecodable code or no matching marking, and
     * true once a marking is set as scanned.
     */
    fun barcodeScanned(barcode: String?, updateUI: (Boolean) -> Unit) {
        Timber.tag(TAG).d("Barcode scanned: $barcode")
        launch(Dispatchers.Main) {
            val selected = _selectedNomenclature.value
            if (barcode.isNullOrBlank() || selected == null) {
                updateUI(false)
                return@launch
            }
            val components: BarcodeComponents = try {
                decomposeBarcode(barcode)
            } catch (e: Exception) {
                Timber.tag(TAG).wtf("Can't decompose barcode: $barcode. Has error: $e")
                updateUI(false)
                return@launch
            }
            val markings = selected.marking?.toMutableList()
            // Match by the scanned code first, then by GTIN and serial number
            val found = markings?.find { it.scanNomenclatureCode == barcode }
                ?: markings?.find {
                    it.gtin == components.gtin && it.nomenclatureCode == components.serialNumber
                }
            if (markings != null && found != null) {
                markings[markings.indexOf(found)] = found.copy(isScanned = true)
                // The marking list is set on the selected object before the recount, which reads
                // the map entry for that id. The map is read again afterwards to show the updated
                // copy.
                selected.marking = markings
                changePositionAmountAndNotifyListeners(selected.id, true, true)
                _selectedNomenclature.value = currentPositions[selected.id] ?: selected
                updateUI(true)
            } else {
                Timber.tag(TAG).d("Barcode not found!")
                updateUI(false)
            }
        }
    }

    /**
     * Keeps the event materials whose sku is returned now with a positive amount and is marked on
     * the sale. Their fact amount, fact sum and discount are set to zero. eventId!! throws if it
     * is unset.
     */
    private suspend fun getUpdatedEventServicesMaterials(): List<EventServicesMaterials> {
        val markedPositionIds = sellReceiptSKU.filter { (it.marking?.size ?: 0) > 0 }.map { it.id }
        val esm = withContext(Dispatchers.IO) {
            nomenclatureGetDao.getEventServiceMaterials(eventId!!)
        }.asSequence()
            .filter { currentPositions[it.sku]?.amount?.signum() == 1 }
            .filter { it.sku in markedPositionIds }
            .toList()
        return esm.map {
            it.copy(amountFact = BigDecimal.ZERO, sumFact = BigDecimal.ZERO, discount = BigDecimal.ZERO)
        }
    }

    /**
     * Picks the event's product markings that belong to those materials and clears their scanned
     * flag; eventId!! throws if it is unset.
     */
    private suspend fun getUpdatedEventServicesMaterialsMarking(
        eventServicesMaterials: List<EventServicesMaterials>,
    ): List<EventServicesMaterialsMarking> {
        val materialsIds = eventServicesMaterials.map { it.id }
        val esmMarking = withContext(Dispatchers.IO) {
            orderGetDao.getProductMarkingByEventId(eventId!!)
        }
        return esmMarking
            .filter { materialsIds.contains(it.servicesMaterialsId) }
            .map { it.copy(isScanned = false) }
    }

    /**
     * With several tax systems allowed, the first position that carries a ts decides, and Osn is
     * used when none does. Otherwise the configured type is used. Runs on IO and afterwards
     * rewrites every position's ts to the id of the chosen system.
     */
    private suspend fun getTaxSystemTypeAndUpdateVatAndTaxSystemIfNeeded(): FiscalSnoType =
        withContext(Dispatchers.IO) {
            val type = if (isMultipleTaxSystem(settingsGetDao)) {
                val taxSystemId = getTaxSystemFromCurrentPositions()
                if (taxSystemId == null) {
                    FiscalSnoType.Osn
                } else {
                    getTaxSystemTypeByName(settingsGetDao.getSettingNameById(taxSystemId))
                }
            } else {
                getTaxSystemType(settingsGetDao)
            }
            // Only the general tax system keeps the positions' VAT
            if (type != FiscalSnoType.Osn) {
                // When the VAT table has no TAX_NO entry, the positions keep their VAT.
                enumRepository.getVats().toList()
                    .firstOrNull { it.second == VAT.TAX_NO }
                    ?.let { updateVat(it.second) }
            }
            updateTaxSystem(settingsGetDao.getSettingIdByName(getTaxSystemNameByType(type)))
            type
        }

    private fun getTaxSystemFromCurrentPositions(): UUID? {
        // mutableMapOf keeps insertion order, so the first sale line with a ts wins.
        return currentPositions.values.firstOrNull { it.ts != null }?.ts
    }

    private fun updateVat(vat: VAT) {
        for (position in currentPositions.values) {
            position.vat = vat
        }
    }

    private fun updateTaxSystem(ts: UUID) {
        for (position in currentPositions.values) {
            position.ts = ts
        }
    }

    companion object {
        const val GOODS_TYPE = 1
        const val SERVICE_TYPE = 2
        private const val NUMBER_OF_REPEAT_REQUEST = 5
        private const val TAG = "SellReturnViewModel"

        /**
         * Restricts setProductType arguments to GOODS_TYPE and SERVICE_TYPE for lint checks only;
         * the value is not checked at run time.
         */
        @IntDef(GOODS_TYPE, SERVICE_TYPE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class Products

        /**
         * Builds the device-side line with the same amount, price and discounted sum as
         * toCoreNomenclature, with the VAT converted for the device.
         */
        private fun SellReturnPosition.toFiscalNomenclature(): Nomenclature =
            Nomenclature(
                description,
                amount,
                price,
                getSumWithDiscountPerUnit(),
                vat.toFiscalVat(),
                signObjectCalculation = if (isService) ObjectCalculation.Service else ObjectCalculation.Product,
                unit = unitOfMeasure
            )

        /**
         * Feeds the Receipt sent for printing; markings are passed with their scanned flags as
         * they stand.
         */
        private fun SellReturnPosition.toCoreNomenclature(): Position =
            Position(
                description,
                amount,
                price,
                getSumWithDiscountPerUnit(),
                vat,
                if (isService) ObjectSing.SERVICE else ObjectSing.PRODUCT,
                unitOfMeasure = unitOfMeasure,
                nomenclatureCode = nomenclatureCode,
                customsDeclaration = customsDeclaration,
                countryCode = countryCode,
                marking = marking
            )

        // Sum still available for return: sold total minus what was already returned
        private val SellReturnPosition.total: BigDecimal
            get() = price.multiply(sellReceiptAmount).subtract(discount).roundValue(scale)
                .subtract(
                    price.subtract(discountPerUnit)
                        .multiply(sellReceiptAmount.subtract(originalAmount))
                        .roundValue(scale)
                )

        /**
         * Each line adds its total: the sold sum minus discount, less what earlier returns took at
         * the per-unit discounted price. Example: price 100, sold 5, discount 50, discountPerUnit
         * 10 and originalAmount 3 give 450 minus 2 × 90, which is 270.
         */
        private fun Collection<SellReturnPosition>.calculateSum(): ServicesAndGoodsSums {
            val sums = ServicesAndGoodsSums(BigDecimal.ZERO, BigDecimal.ZERO)
            for (position in this) {
                if (position.isService) {
                    sums.serviceSum = sums.serviceSum.add(position.total)
                    continue
                }
                sums.goodSum = sums.goodSum.add(position.total)
            }
            return sums
        }

        private fun Map<UUID, SellReturnPosition>.toCoreReceiptNomenclature(): List<Position> =
            map { it.value.toCoreNomenclature() }

        /**
         * Without a reference sale line, the per-unit discount is discount over amountFact at the
         * discount's scale: for example, 10.00 over 3 gives 3.33 before roundValue, and a zero
         * amountFact throws. With a reference line, discountPerUnit and both amounts come from
         * that sale line.
         */
        private fun PartialSellReturnNomenclature.toSellReturnPosition(
            sellReceiptSKU: SellReturnPosition?,
        ): SellReturnPosition {
            val discountPerUnit = sellReceiptSKU?.discountPerUnit
                ?: discount.divide(amountFact, RoundingMode.HALF_EVEN).roundValue()
            val amount = sellReceiptSKU?.amount ?: amountFact
            val sellReceiptAmount = sellReceiptSKU?.amount ?: amountFact
            return SellReturnPosition(
                id,
                priceFact,
                amountFact,
                amount,
                sellReceiptAmount,
                discount,
                discountPerUnit,
                vat,
                positionPaymentType,
                description,
                unitOfMeasure,
                isService,
                nomenclatureCode,
                customsDeclaration,
                countryCode,
                ts,
                marking.map { it.coreModel.toProductMarking() }
            )
        }

        /**
         * CREDIT and POST_PAY both map to Credit. The when has no else, so a new enum value stops
         * compilation here.
         */
        private fun PaymentTypeEnum.toPaymentType(): PaymentType =
            when (this) {
                PaymentTypeEnum.CASH -> PaymentType.Cash
                PaymentTypeEnum.ELECTRON -> PaymentType.Electronic
                PaymentTypeEnum.PREPAYMENT -> PaymentType.Advance
                PaymentTypeEnum.CREDIT -> PaymentType.Credit
                PaymentTypeEnum.POST_PAY -> PaymentType.Credit
            }

        /**
         * Same mapping for the core Receipt payment, with POST_PAY again becoming CREDIT.
         */
        private fun PaymentTypeEnum.toReceiptPaymentType(): ReceiptPaymentType =
            when (this) {
                PaymentTypeEnum.CASH -> ReceiptPaymentType.CASH
                PaymentTypeEnum.ELECTRON -> ReceiptPaymentType.ELECTRON
                PaymentTypeEnum.PREPAYMENT -> ReceiptPaymentType.ADVANCE
                PaymentTypeEnum.CREDIT -> ReceiptPaymentType.CREDIT
                PaymentTypeEnum.POST_PAY -> ReceiptPaymentType.CREDIT
            }
    }
}
