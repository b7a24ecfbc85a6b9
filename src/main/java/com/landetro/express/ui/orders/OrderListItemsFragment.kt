/*
 * Shows the goods or service lines of one event's order and runs the actions around them: adding
 * items, changing quantities, taking an adjustment photo, and going on to payment, printing or a
 * return receipt. The fragment reads the event id, optional order id and goods flag from its
 * arguments and subscribes to the activity-scoped OrderListViewModel in onActivityCreated. Each
 * emission stores the event status, order state and order status, recomputes the buttons through
 * updateViewState, and then hands the rows to the adapter. Each row's view holder saves quantity
 * changes through the same view model. Many actions first confirm with the user and call
 * setEventAsInWork before they open the next screen, and onDestroy clears the fragment's
 * subscriptions and every row's subscriptions.
 */
package com.landetro.express.ui.orders

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.R
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.enums.PaymentVariants
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.database.model.OrderListItemModel
import com.landetro.express.fileprovider.CameraChecker
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.fileprovider.impl.CameraCheckerImpl
import com.landetro.express.fileprovider.impl.PrivateFolderPhotoProviderImpl
import com.landetro.express.ui.adjustment.AdjustmentActivity
import com.landetro.express.ui.orders.dialogs.MarkingScanDialogFragment
import com.landetro.express.ui.orders.old.OrderListViewModel
import com.landetro.express.ui.payment.PaymentActivity
import com.landetro.express.ui.receipt.ReceiptActivity
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.hideViewWithAnimation
import com.landetro.express.utils.ui.extension.toast
import com.jakewharton.rxbinding2.view.RxView
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Fragment for one order's item list. It is also the click listener for the add-items confirmation
 * dialog built in onCreateView, and onClick handles that dialog's answer.
 */
class OrderListItemsFragment : Fragment(), DialogInterface.OnClickListener {

    /**
     * Created in onActivityCreated after the view model is obtained. onDestroy walks its
     * allDisposable list.
     */
    private lateinit var adapter: OrderListItemsAdapter

    /**
     * Required argument, read in onCreate. The cast to a non-null UUID fails if the argument is
     * absent.
     */
    internal lateinit var eventId: UUID

    /**
     * Null when no single order is selected. In that case the order-status lookup is skipped and
     * the photo flow only shows a toast.
     */
    internal var orderId: UUID? = null

    /**
     * Selects the goods or services stream, the add button's label and how row quantities are
     * formatted.
     */
    private var isGoods: Boolean = true

    /**
     * True when the loaded order is PART_PAID. It is passed as isPartialPrepayment every time
     * PaymentActivity is opened.
     */
    internal var isPartial: Boolean = false

    /**
     * Built in onActivityCreated. Its check() runs only from the adjustment button, after
     * canDeviceHandleCameraIntent passes.
     */
    internal lateinit var dexterBuilder: DexterBuilder

    private lateinit var proceedToCheckOutButton: Button

    private lateinit var addItemsButton: Button

    /**
     * Stays null until the button is first inflated. showAdjustmentButton uses this null to skip
     * work when there is nothing to hide.
     */
    internal var adjustmentButton: View? = null

    /**
     * Set to true on every emission whose event status is not IN_WORK.
     */
    private var isViewMode: Boolean = false

    /**
     * Name of the photo file being captured. It is set only when camera permission is granted, and
     * it is kept across recreation through PHOTO_FILENAME so onActivityResult can still find the
     * file.
     */
    private lateinit var filename: UUID

    private lateinit var recyclerView: RecyclerView

    private lateinit var cameraChecker: CameraChecker

    private lateinit var privateFolderPhotoProvider: PrivateFolderPhotoProvider

    /**
     * Confirmation used by the checkout button for ACCEPTED and ON_REFUND events. Its positive
     * answer puts the event in work, runs the unscanned-items check and opens payment.
     */
    private lateinit var startPrintingDialog: AlertDialog

    /**
     * Builder for the add-items confirmation. Both of its buttons report to this fragment's
     * onClick.
     */
    private lateinit var dialog: AlertDialog.Builder

    internal lateinit var orderListViewModel: OrderListViewModel

    /**
     * Holds the order-list subscription and any printReceipt subscription. It is cleared in
     * onDestroy.
     */
    internal val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Stays null while orderId is null or before the first emission. In those cases no
     * status-specific branch in updateViewState or in the checkout click matches it.
     */
    internal var orderStatus: OrderStatusEnum? = null

    /**
     * Until the first emission this reads ACCEPTED, so the add button asks for confirmation before
     * anything is loaded.
     */
    private var eventStatus: EventStatus = EventStatus.ACCEPTED

    /**
     * Defaults to CAN_NOT_PRINT until data arrives.
     */
    internal var orderState: OrderState = OrderState.CAN_NOT_PRINT

    /**
     * Missing arguments end creation with an exception instead of running with no event. After the
     * arguments are read, a photo file name saved by onSaveInstanceState is restored, if one
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            isGoods = it.getBoolean(IS_GOODS)
            eventId = it.getSerializable(EVENT_ID) as UUID
            orderId = it.getSerializable(ORDER_ID) as UUID?
        } ?: run {
            Timber.e("Can't get args about order, I'll throw Exception")
            throw IllegalArgumentException("arguments is null")
        }
        (savedInstanceState?.getSerializable(PHOTO_FILENAME) as UUID?)?.let { filename = it }
    }

    /**
     * The isInitialized guard is needed because filename only gets a value once camera permission
     * has been granted. Reading it earlier would throw UninitializedPropertyAccessException.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::filename.isInitialized) outState.putSerializable(PHOTO_FILENAME, filename)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.order_list_items_fragment, container, false)

        // Must run before initializeControls, which sets text and listeners on the views found
        // here.
        getControls(view)

        // Rebuilt each time the view is created. Its answer is handled in onClick, and only the
        // positive button does anything.
        dialog = AlertDialog.Builder(activity!!)
            .setMessage(R.string.order_wasnt_start)
            .setPositiveButton(android.R.string.yes, this)
            .setNegativeButton(android.R.string.no, this)

        return view
    }

    /**
     * The order of steps matters here. The view model must exist before the adapter, which
     * receives it. The controls must be initialized and the adapter attached before the
     * subscription, because each emission touches the buttons and submits rows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the same instance is returned to anything else that asks for
        // it from this activity.
        orderListViewModel = ViewModelProvider(requireActivity()).get(OrderListViewModel::class.java)
        orderListViewModel.setIsGoods(isGoods)

        adapter = OrderListItemsAdapter(eventId, orderId, isGoods, orderListViewModel)

        cameraChecker = CameraCheckerImpl(requireContext())
        privateFolderPhotoProvider = PrivateFolderPhotoProviderImpl(requireActivity(), cameraChecker)

        // When the camera permission is denied, this shows a snackbar on the coordinator layout
        // with a button that opens the app settings.
        val permissionListener = SnackbarOnDeniedPermissionListener.Builder
            .with(requireView().findViewById<CoordinatorLayout>(R.id.order_list_items_coordinator_layout), R.string.take_photo_not_available)
            .withOpenSettingsButton(R.string.settings)
            .build()

        // When permission is granted, a fresh random file name is chosen. Any file already under
        // that name is deleted, and the camera is launched with REQUEST_CODE. Without an order id
        // only a toast is shown.
        val callback = object : BasePermissionListener() {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                orderId?.let {
                    filename = UUID.randomUUID()
                    privateFolderPhotoProvider.deletePhoto(eventId, filename.toString())
                    startActivityForResult(
                        privateFolderPhotoProvider.takePhotoIntent(eventId, filename.toString()),
                        REQUEST_CODE
                    )
                } ?: requireActivity().toast(R.string.order_doesnt_have_id)
            }
        }

        // CompositePermissionListener passes each permission result to both the snackbar listener
        // and the callback.
        dexterBuilder = Dexter.withActivity(requireActivity())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(CompositePermissionListener(permissionListener, callback))

        initializeControls()
        recyclerView.adapter = adapter

        // Passes IN_WORK explicitly, so the unscanned-items check always runs after the event is
        // put in work, whatever eventStatus still holds.
        val dialogClickListener = DialogInterface.OnClickListener { _, _ ->
            orderListViewModel.setEventAsInWork(eventId) {
                checkForNotScannedItems(EventStatus.IN_WORK) {
                    val intent = PaymentActivity.newInstance(
                        packageContext = requireActivity(),
                        eventId = eventId,
                        orderId = orderId,
                        isPartialPrepayment = isPartial
                    )
                    startActivity(intent)
                }
            }
        }

        startPrintingDialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.order_wasnt_start)
            .setPositiveButton(android.R.string.yes, dialogClickListener)
            .setNegativeButton(android.R.string.no, null)
            .create()

        // Both branches handle the emission the same way and differ only in the source stream.
        // Each emission is a pair that is split into the description and the rows.
        if (isGoods) {
            disposables.add(orderListViewModel.getOrderListGoods(eventId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (dto, list) ->
                    eventStatus = dto.eventDescription.statusName
                    orderState = dto.orderState
                    isViewMode = eventStatus != EventStatus.IN_WORK
                    orderId?.let {
                        // first throws if no order in the description has this orderId. The
                        // exception goes to the error consumer, which only logs it, so that
                        // emission's rows are not submitted.
                        orderStatus = dto.orders.first { order -> order.orderId == it }.orderStatus
                        isPartial = (orderStatus == OrderStatusEnum.PART_PAID)
                    }
                    // Button state is recomputed before the rows are submitted, on every emission,
                    // so visibility follows status changes pushed by the stream.
                    updateViewState()
                    adapter.submitList(list)
                }, { Timber.e(it) }))

        } else {
            disposables.add(orderListViewModel.getOrderListServices(eventId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (dto, list) ->
                    eventStatus = dto.eventDescription.statusName
                    orderState = dto.orderState
                    isViewMode = eventStatus != EventStatus.IN_WORK
                    orderId?.let {
                        orderStatus =  dto.orders.first { order -> order.orderId == it }.orderStatus
                        isPartial = (orderStatus == OrderStatusEnum.PART_PAID)
                    }
                    updateViewState()
                    adapter.submitList(list)
                }, { Timber.e(it) }))
        }
    }

    /**
     * Only an OK result for REQUEST_CODE with an order id moves on to the adjustment screen, which
     * receives the photo's file name. Every other result deletes the file under filename, so a
     * cancelled capture leaves nothing behind.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            orderId?.let { orderId ->
                AdjustmentActivity.startActivity(
                    requireContext(),
                    eventId,
                    orderId,
                    filename
                )
            }
        } else {
            privateFolderPhotoProvider.deletePhoto(eventId, filename.toString())
        }
    }

    /**
     * The camera feature is checked before intent support. The first failing check shows its own
     * toast and returns false, and true is returned only when both checks pass.
     */
    internal fun canDeviceHandleCameraIntent(): Boolean {
        return when {
            !cameraChecker.hasCameraFeature -> {
                requireActivity().toast(R.string.device_does_not_support_camera)
                false
            }

            !cameraChecker.canCameraActivityHandleIntent -> {
                requireActivity().toast(R.string.camera_intent_doesnt_support)
                false
            }

            else -> true
        }
    }

    /**
     * Answer to the add-items dialog. Only the positive button acts: it marks the event as in
     * work, and the item picker opens once that completes.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE)
            orderListViewModel.setEventAsInWork(eventId) {
                Timber.d("Order status now InWork")
                val intent = ItemsFragmentActivity.newInstance(activity!!, eventId, orderId, isGoods)
                startActivity(intent)
            }
    }

    companion object {
        private const val EVENT_ID = "EVENT_ID"
        private const val ORDER_ID = "ORDER_ID"
        private const val IS_GOODS = "isGoods"
        private const val REQUEST_CODE = 346
        private const val DIALOG_MARKING_SCAN = "DIALOG_MARKING_SCAN"
        private const val PHOTO_FILENAME = "PHOTO_FILENAME"

        /**
         * Every key is always written. A null orderId is stored as a null value and read back as
         * null in onCreate.
         */
        fun newInstance(eventId: UUID, orderId: UUID? = null, isGoods: Boolean = true): OrderListItemsFragment {
            val fragment = OrderListItemsFragment()
            val bundle = Bundle().apply {
                isGoods?.let {
                    putBoolean(IS_GOODS, isGoods)
                }
                putSerializable(EVENT_ID, eventId)
                putSerializable(ORDER_ID, orderId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * canAdd, the first flag from the view model, takes priority. When it is false the button is
     * hidden whatever hide says. When it is true the button follows hide.
     */
    private fun hideAddButton(hide: Boolean) {
        orderListViewModel.canEditProductOrService { canAdd, _, _ ->
            if (canAdd)
                addItemsButton.hideViewWithAnimation(hide)
            else
                addItemsButton.hideViewWithAnimation(true)
        }
    }

    /**
     * Returns at once when the button was never inflated and is to be hidden. Otherwise the view
     * model's answer decides: the button is visible only when show and isAllowed are both true.
     * The click listener is set again on every call and checks the camera before asking for
     * permission.
     */
    private fun showAdjustmentButton(show: Boolean) {
        if (adjustmentButton == null && !show) return
        orderListViewModel.isAdjustmentAllowed { isAllowed ->
            // The button stands in a ViewStub: it is inflated the first time it is to be shown.
            if (adjustmentButton == null && show && isAllowed && view != null) ShowAdjustmentButtonAction(this, show).invoke(isAllowed)
            adjustmentButton?.let { button ->
                button.visibility = if (show && isAllowed) View.VISIBLE else View.GONE
                button.setOnClickListener {
                    if (canDeviceHandleCameraIntent()) dexterBuilder.check()
                }
            }
        }
    }

    /**
     * The orderState parameter shadows the field. Worked cases: canMakeReceipt false hides the
     * button. canMakeReceipt true with isSale false and CAN_RETURN also hides it even when hide is
     * false. Any other case follows hide.
     */
    private fun hideProceedToCheckOutButton(hide: Boolean, orderState: OrderState) {
        orderListViewModel.canMakeReceipt { canMakeReceipt, isSale ->
            if (canMakeReceipt) {
                if (!isSale && orderState == OrderState.CAN_RETURN) {
                    proceedToCheckOutButton.hideViewWithAnimation(true)
                } else {
                    proceedToCheckOutButton.hideViewWithAnimation(hide)
                }
            } else {
                proceedToCheckOutButton.hideViewWithAnimation(true)
            }
        }
    }

    /**
     * Maps event status, order state and order status to the visible buttons. For example, IN_WORK
     * with CAN_PRINT and PAID hides the add button, shows checkout labelled proceed_to_checkout,
     * and shows adjustment if allowed. ACCEPTED hides adjustment, hides add only for
     * TRANSFER_TO_CREDIT, and leaves checkout to canMakeReceipt. Any status other than ACCEPTED,
     * IN_WORK or ON_REFUND hides all three buttons.
     */
    private fun updateViewState() {
        when (eventStatus) {
            EventStatus.ACCEPTED, EventStatus.IN_WORK -> {
                // The adjustment button is offered only while the event is in work. For ACCEPTED
                // it is hidden.
                showAdjustmentButton(eventStatus == EventStatus.IN_WORK)
                if (eventStatus == EventStatus.IN_WORK) {
                    when {
                        orderState === OrderState.CAN_NOT_PRINT -> {
                            hideAddButton(true)
                            hideProceedToCheckOutButton(true, orderState)
                        }
                        orderState === OrderState.CAN_PRINT -> {
                            when (orderStatus) {
                                OrderStatusEnum.PAID, OrderStatusEnum.TRANSFER_TO_CREDIT -> {
                                    hideAddButton(true)
                                    hideProceedToCheckOutButton(false, orderState)
                                }
                                else -> {
                                    hideAddButton(false)
                                    hideProceedToCheckOutButton(false, orderState)
                                }
                            }
                            // The label is set right after the visibility requests, for both
                            // order-status outcomes.
                            proceedToCheckOutButton.text = getString(R.string.proceed_to_checkout)
                        }
                        orderState === OrderState.CAN_RETURN -> {
                            hideAddButton(true)
                            proceedToCheckOutButton.text = getString(R.string.sell_return)
                            // On a device where isGarveraDevice is true, the return button stays
                            // hidden.
                            if (orderListViewModel.isGarveraDevice(requireActivity().packageManager)) {
                                hideProceedToCheckOutButton(true, orderState)
                            } else {
                                hideProceedToCheckOutButton(false, orderState)
                            }
                        }
                    }
                } else {
                    // ACCEPTED event. Items can still be added unless the order was transferred to
                    // credit, and the checkout button opens a confirmation before work starts.
                    if (orderStatus == OrderStatusEnum.TRANSFER_TO_CREDIT) {
                        hideAddButton(true)
                        hideProceedToCheckOutButton(false, orderState)
                    } else {
                        hideAddButton(false)
                        hideProceedToCheckOutButton(false, orderState)
                    }
                }
            }
            // The add button is always hidden here. The checkout button is shown, with the return
            // label, only for CAN_RETURN. Otherwise the checkout and adjustment buttons keep their
            // previous state.
            EventStatus.ON_REFUND -> {
                hideAddButton(true)
                if (orderState === OrderState.CAN_RETURN) {
                    hideProceedToCheckOutButton(false, orderState)
                    proceedToCheckOutButton.text = getString(R.string.sell_return)
                }
            }
            else -> {
                hideAddButton(true)
                hideProceedToCheckOutButton(true, orderState)
                showAdjustmentButton(false)
                return
            }
        }
    }

    /**
     * Looks up the three views that are used outside the adapter.
     */
    private fun getControls(v: View) {
        recyclerView = v.findViewById(R.id.order_list_position_recyclerView)
        addItemsButton = v.findViewById(R.id.order_list_items_add_button)
        proceedToCheckOutButton = v.findViewById(R.id.order_list_items_payment_button)
    }

    /**
     * The add button's label depends on isGoods. For an ACCEPTED event a click first asks to start
     * work, through onClick. Otherwise it opens the item picker directly.
     */
    private fun initializeControls() {
        addItemsButton.text = if (isGoods) getString(R.string.add_product) else getString(R.string.add_service)
        addItemsButton.setOnClickListener {
            if (eventStatus == EventStatus.ACCEPTED) {
                dialog.show()
            } else {
                ItemsFragmentActivity.newInstance(activity!!, eventId, orderId, isGoods).also { intent ->
                    startActivity(intent)
                }
            }
        }
        proceedToCheckOutButton.setOnClickListener { proceedToCheckOutButtonOnClick(it) }
    }

    /**
     * Chooses among three paths. An ACCEPTED, PAID, printable order confirms, puts the event in
     * work and opens a cash receipt with no payments. Other ACCEPTED or ON_REFUND events use
     * startPrintingDialog. Events already in work follow the rules below.
     */
    private fun proceedToCheckOutButtonOnClick(v: View) {
        if (eventStatus == EventStatus.ACCEPTED
            && orderStatus == OrderStatusEnum.PAID
            && orderState === OrderState.CAN_PRINT) {
            val dialogClickListener = DialogInterface.OnClickListener { _, _ ->
                orderListViewModel.setEventAsInWork(eventId) {
                    ReceiptActivity.startSellStateActivity(
                        packageContext = requireActivity(),
                        eventId = eventId,
                        orderId = orderId,
                        paymentVariant = PaymentVariants.CASH,
                        payments = HashMap()
                    )
                }
            }

            // Built on each click because its positive action belongs to this path only.
            val dialog: AlertDialog.Builder = AlertDialog.Builder(activity!!)
            dialog.setMessage(R.string.order_wasnt_start)
                .setPositiveButton(android.R.string.yes, dialogClickListener)
                .setNegativeButton(android.R.string.no, null)
                .show()
        } else if (eventStatus == EventStatus.ACCEPTED || eventStatus == EventStatus.ON_REFUND) {
            startPrintingDialog.show()
        } else {
            // In an event already in work, paid and credit orders go straight to a cash receipt.
            // Otherwise CAN_PRINT prints directly when isGarveraDevice is true, and goes through
            // payment after the scan check when it is not. CAN_RETURN opens the return receipt.
            when {
                (orderStatus == OrderStatusEnum.TRANSFER_TO_CREDIT || orderStatus == OrderStatusEnum.PAID) -> {
                        //способ оплаты при статусе TRANSFER_TO_CREDIT
                    ReceiptActivity.startSellStateActivity(
                        packageContext = requireActivity(),
                        eventId = eventId,
                        orderId = orderId,
                        paymentVariant = PaymentVariants.CASH,
                        payments = HashMap()
                    )
                }
                // The print subscription is kept in disposables, so it is cleared with the
                // fragment. Any print error is only logged.
                orderState === OrderState.CAN_PRINT -> {
                    if (orderListViewModel.isGarveraDevice(requireActivity().packageManager)) {
                        orderListViewModel.printReceipt(eventId, requireContext())
                            .subscribe({}, { Timber.e(it) })
                            .let { disposables.add(it) }
                    } else {
                        // eventStatus here is neither ACCEPTED nor ON_REFUND. The scan check runs
                        // only if it is IN_WORK, and any other status goes straight to payment.
                        checkForNotScannedItems(eventStatus) {
                            val intent = PaymentActivity.newInstance(
                                packageContext = requireActivity(),
                                eventId = eventId,
                                orderId = orderId,
                                isPartialPrepayment = isPartial
                            )
                            startActivity(intent)
                        }
                    }
                }
                // For a returnable order in work, the return receipt opens with no confirmation.
                orderState === OrderState.CAN_RETURN -> {
                    ReceiptActivity.startSellReturnActivity(
                        packageContext = requireContext(),
                        eventId = eventId,
                        orderId = orderId
                    )
                }
            }
        }
    }

    /**
     * Only an IN_WORK status queries the view model for unscanned marked items. Every other status
     * calls func at once. When the check finds no unscanned items, func runs without a dialog.
     */
    internal fun checkForNotScannedItems(status: EventStatus, func: () -> Unit) {
        if (status == EventStatus.IN_WORK) {
            orderListViewModel.checkIfTheAreNotScannedItems(
                eventId, orderId,
                {
                    // some marked items are not scanned yet: ask before going on
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.not_all_items_scanned)
                        .setPositiveButton(android.R.string.yes) { _, _ -> func() }
                        .setNegativeButton(android.R.string.no, null)
                        .show()
                },
                { func() }
            )
        } else func()
    }

    /**
     * clear disposes every held subscription and leaves the containers usable. Besides the
     * fragment's own subscriptions, each row's click and quantity subscriptions are cleared here,
     * because view holders do not dispose them themselves.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        Timber.v("Start disposing recycler view Composite Disposables")
        adapter.allDisposable.forEach {
            it.clear()
        }
    }

    /**
     * Builds rows that share the fragment's event id, order id, goods flag and view model, and
     * records the disposable of every view holder it creates.
     */
    private class OrderListItemsAdapter(
        private val eventId: UUID,
        private val orderId: UUID?,
        private val isGoods: Boolean,
        private val orderListViewModel: OrderListViewModel
    ) : ListAdapter<OrderListItemModel, OrderListItemViewHolder>(DiffCallback) {

        /**
         * Grows by one entry for each view holder created, not for each item. The fragment clears
         * every entry in onDestroy.
         */
        val allDisposable = arrayListOf<CompositeDisposable>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListItemViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.order_list_items_position, parent, false)
            return OrderListItemViewHolder(itemView, eventId, orderId, isGoods, orderListViewModel)
                .also { allDisposable.add(it.disposable) }
        }

        override fun onBindViewHolder(holder: OrderListItemViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item)
        }

        /**
         * Rows are matched by id. areContentsTheSame always returns false, so every matched row is
         * rebound with the new model on each submitList.
         */
        private object DiffCallback : DiffUtil.ItemCallback<OrderListItemModel>() {
            override fun areItemsTheSame(oldItem: OrderListItemModel, newItem: OrderListItemModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: OrderListItemModel, newItem: OrderListItemModel): Boolean {
                return false
            }
        }
    }

    /**
     * One order line. Changes to quantity and discount are applied to the bound model and the text
     * at once, and saved later through a debounced update.
     */
    internal class OrderListItemViewHolder(
        view: View,
        private val eventId: UUID,
        private val orderId: UUID?,
        private val isGoods: Boolean,
        private val orderListViewModel: OrderListViewModel)
        : RecyclerView.ViewHolder(view), DialogInterface.OnClickListener {

        /**
         * Assigned in bind. The click handlers and quantity helpers read and change this same
         * model object in place.
         */
        private lateinit var orderListItem: OrderListItemModel
        /**
         * Set in bind: true unless the event is IN_WORK.
         */
        private var isEnded: Boolean = true
        /**
         * Set in bind from the order status, event status and order state.
         */
        private var isPrinted: Boolean = false

        private val baseLayout: ConstraintLayout = view.findViewById(R.id.order_list_item_base_layout)
        private val itemDescriptionTextView: TextView = view.findViewById(R.id.order_list_item_description)
        private val itemPriceAndUnitOfMeasureTextView: TextView = view.findViewById(R.id.order_list_item_price_and_unit_description)
        private val itemQuantityTextView: TextView = view.findViewById(R.id.order_list_item_quantity)

        private val minusButton: ImageButton = view.findViewById(R.id.order_list_item_minus)
        private val addButton: ImageButton = view.findViewById(R.id.order_list_item_add)
        private val discountValue: TextView = view.findViewById(R.id.discount_item_textView)
        private val discountIcon: ImageView = view.findViewById(R.id.discount_item_imageView)
        /**
         * Shown when an ACCEPTED event's row is tapped. Its positive answer puts the event in work
         * and then opens the editor, through this holder's onClick.
         */
        private val dialog: AlertDialog.Builder = AlertDialog.Builder(view.context)
            .setMessage(R.string.order_wasnt_start)
            .setPositiveButton(android.R.string.yes, this)
            .setNegativeButton(android.R.string.no, this)

        private val counterMarking: TextView = view.findViewById(R.id.counter_marking_text_view)

        /**
         * Holds the click subscriptions and every save request. The adapter collects it so the
         * fragment can clear it.
         */
        val disposable = CompositeDisposable()

        /**
         * Each tap on add or minus changes the model and the text immediately. debounce then waits
         * until 500 ms pass with no further tap and saves once. For example, three quick taps on
         * add starting from 2 show 3, 4 and 5, and one save with 5 follows.
         */
        init {
            RxView.clicks(addButton)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { incrementQuantity() }
                .mergeWith(RxView.clicks(minusButton)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        decrementQuantity()
                    })
                .debounce(DELAY, TimeUnit.MILLISECONDS)
                .subscribe({
                    Timber.v("Start updating quantity")
                    updateQuantity()
                }, { Timber.e(it) })
                .let { disposable.add(it) }

            // Taps reach here only while baseLayout is enabled. An ACCEPTED event asks before
            // editing.
            RxView.clicks(baseLayout)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (orderListItem.eventStatus == EventStatus.ACCEPTED)
                        dialog.show()
                    else
                        startEditingItem(itemView)
                }
                .let { disposable.add(it) }
        }

        /**
         * isMarked may be null, and only an explicit true counts. Any marking entry also makes the
         * product marked.
         */
        private fun isMarkedProduct(): Boolean {
            val isMarked = orderListItem.isMarked
            return isMarked == true || orderListItem.marking.isNotEmpty()
        }

        /**
         * Marked products are changed by scanning, not by these buttons. When adding is not
         * allowed and the current quantity already reaches the plan, the new value is replaced by
         * the plan quantity. For example, quantity 3 with plan 3 stays at 3 instead of becoming 4.
         */
        private fun incrementQuantity() {
            if (isMarkedProduct()) {
                return
            }
            var quantity: BigDecimal = orderListItem.quantity.add(BigDecimal.ONE)
            orderListViewModel.canEditProductOrService { canAdd, _, _ ->
                if (!canAdd && orderListItem.quantity >= orderListItem.planQuantity)
                    quantity = orderListItem.planQuantity
            }
            updateQuantity(quantity)
            updateQuantityTextView()
        }

        /**
         * Nothing happens at or below 1, so the minus button never takes a quantity below 1. When
         * minus is not allowed and the current quantity is not above the plan, the new value is
         * replaced by the plan quantity. setScale(3) without a rounding mode throws
         * ArithmeticException if more than three decimals would need rounding.
         */
        private fun decrementQuantity() {
            if (isMarkedProduct()) {
                return
            }
            if (orderListItem.quantity > BigDecimal.ONE) {
                var quantity = orderListItem.quantity.subtract(BigDecimal.ONE)
                orderListViewModel.canEditProductOrService { _, canMinus, _ ->
                    if (!canMinus && orderListItem.quantity.setScale(3) <= orderListItem.planQuantity)
                        quantity = orderListItem.planQuantity
                }
                updateQuantity(quantity)
                updateQuantityTextView()
            }
        }

        /**
         * Scales the discount in proportion to the quantity. The per-unit value keeps the
         * discount's scale and rounds HALF_EVEN. For example, a discount of 10.00 on quantity 4
         * gives 2.50 per unit, and new quantity 5 gives 12.50. Nothing is saved here: the
         * debounced updateQuantity() saves it.
         */
        private fun updateQuantity(newQuantity: BigDecimal) {
            val discount = (orderListItem.discount
                .divide(orderListItem.quantity, RoundingMode.HALF_EVEN)
                .multiply(newQuantity))
            orderListItem.quantity = newQuantity
            orderListItem.discount = discount
            discountValue.text = discount.formatCurrency()
        }

        /**
         * Marked products open the marking scan dialog inside the hosting activity. The cast
         * requires the row's context to be an AppCompatActivity. Any other product opens the item
         * editor for this item's id.
         */
        private fun startEditingItem(view: View) {
            if (isMarkedProduct()) {
                (view.context as AppCompatActivity).let { activity ->
                    activity.supportFragmentManager.beginTransaction().apply {
                        MarkingScanDialogFragment.newInstance(
                            eventId = eventId,
                            orderId = orderId,
                            servicesMaterialsId = orderListItem.id
                        ).show(this, DIALOG_MARKING_SCAN)
                    }
                }
            } else {
                ItemsFragmentActivity.newInstanceEditItem(view.context, eventId, orderId, orderListItem.id, isGoods).also {
                    view.context.startActivity(it)
                }
            }
        }

        /**
         * Answer to the row's confirmation. Only the positive button puts the event in work and
         * then opens the editor.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE)
                orderListViewModel.setEventAsInWork(eventId) {
                    startEditingItem(itemView)
                }
        }

        /**
         * Saves the model's current quantity and discount on the io scheduler. Success and failure
         * are only logged, and the subscription is kept in this holder's disposable.
         */
        private fun updateQuantity() {
            disposable.add(
                orderListViewModel
                    .setAmountGoodsOrServices(
                        orderListItem.id,
                        orderListItem.quantity,
                        orderId,
                        discount = orderListItem.discount)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            Timber.d("Update quantity item # ${orderListItem.id}")
                        }, { Timber.e(it) }
                    )
            )
        }

        /**
         * Order matters here: the texts are filled from the new model before the button state is
         * worked out. isPrinted is true for credit orders and for events not in work. Within work
         * it is false for CAN_NOT_PRINT and CAN_PRINT, and true otherwise.
         */
        fun bind(item: OrderListItemModel) {
            orderListItem = item
            fillControls()
            isPrinted = when {
                orderListItem.orderStatus == OrderStatusEnum.TRANSFER_TO_CREDIT -> true
                orderListItem.eventStatus != EventStatus.IN_WORK -> true
                orderListItem.orderState === OrderState.CAN_NOT_PRINT
                    || orderListItem.orderState === OrderState.CAN_PRINT -> false
                else -> true
            }
            isEnded = orderListItem.eventStatus != EventStatus.IN_WORK
            setButtonsState()
        }

        /**
         * Goods show the value returned by roundValueOrThrow(3). Services show only the
         * whole-number part, because toLong drops the fraction, so 2.5 shows as 2.
         */
        private fun updateQuantityTextView() {
            val quantity = orderListItem.quantity.roundValueOrThrow(3)
            itemQuantityTextView.text = if (isGoods) quantity.toString() else quantity.toLong().toString()
        }

        /**
         * For a marked product whose whole quantity is below the plan and equals the number of
         * markings, the expected count becomes the plan. For example, plan 5, quantity 3 and 3
         * markings give 5. Otherwise the expected count is the number of markings. The counter
         * then shows scanned against expected, such as "2 / 5" in the primary color, and turns
         * green only when the two numbers are equal.
         */
        private fun fillControls() {
            val quantityMarking = when {
                isMarkedProduct() && orderListItem.planQuantity.toInt() > orderListItem.quantity.toInt()
                    && orderListItem.quantity.toInt() == orderListItem.marking.size ->
                        orderListItem.planQuantity.toInt()
                else -> orderListItem.marking.size
            }
            val showMarking = if (orderListItem.isMarked == true || quantityMarking > 0) "[M]" else ""
            itemDescriptionTextView.text = "$showMarking ${orderListItem.itemDescription}"
            //Marking
            val countMarking = orderListItem.marking.count { it.isScanned == true }
            counterMarking.text = "$countMarking / $quantityMarking"

            val colorCounter = when (quantityMarking) {
                countMarking -> R.color.light_olive_green
                else -> R.color.colorPrimary
            }
            counterMarking.setTextColor(ContextCompat.getColor(counterMarking.context, colorCounter))
            // The counter is hidden when no marking count applies.
            counterMarking.visibility = if (quantityMarking == 0) View.GONE else View.VISIBLE

            //Discounts
            if (orderListItem.discount.roundValueOrThrow() <= BigDecimal.ZERO.roundValueOrThrow()) {
                discountValue.visibility = View.INVISIBLE
                discountIcon.visibility = View.INVISIBLE
                discountValue.text = null
            } else {
                discountValue.text = orderListItem.discount.formatCurrency()
                discountValue.visibility = View.VISIBLE
                discountIcon.visibility = View.VISIBLE
            }

            val unitOfMeasureDescription = orderListItem.unitOfMeasure

            // A null or empty unit shows only the price. Otherwise the unit follows the price
            // after a slash.
            if (unitOfMeasureDescription.isNullOrEmpty()) {
                itemPriceAndUnitOfMeasureTextView.text = orderListItem.pricePerItem.formatCurrency()
            } else {
                itemPriceAndUnitOfMeasureTextView.text =
                    "${orderListItem.pricePerItem.formatCurrency()}/${orderListItem.unitOfMeasure}"
            }
            updateQuantityTextView()
        }

        /**
         * The first matching case wins. ACCEPTED keeps only the row tappable, so tapping it can
         * ask to start work. Ended events, returnable or unprintable orders and the final else
         * case turn everything off. A sale leaves only the row tappable. canAdd enables both
         * buttons, with limits by plan quantity and marking. canMinus enables minus above 1 and
         * add below the plan.
         */
        private fun setButtonsState() {
            orderListViewModel.canEditProductOrService { canAdd, canMinus, isSale ->
                when {
                    orderListItem.eventStatus === EventStatus.ACCEPTED -> {
                        disableLayouts(true)
                    }
                    isEnded -> {
                        disableLayouts(false)
                    }
                    orderListItem.orderState === OrderState.CAN_RETURN
                        || orderListItem.orderState === OrderState.CAN_NOT_PRINT -> {
                        disableLayouts(false)
                    }
                    isSale -> {
                        disableLayouts(true)
                    }
                    canAdd -> {
                        enableLayouts(true)
                        // When reducing is not allowed, the minus button is off while the quantity
                        // is at or below the plan.
                        if (!canMinus && orderListItem.quantity <= orderListItem.planQuantity) {
                            isEnableMinusButton(false)
                        }
                        if (isMarkedProduct()) {
                            isEnableMinusButton(false)
                            isEnableAddButton(false)
                        }
                    }
                    canMinus -> {
                        // disableLayouts turns both buttons off first, and the lines below turn
                        // them back on case by case. The quantity text stays disabled.
                        disableLayouts(true)
                        // compareTo ignores scale, so 1 and 1.000 count as equal here.
                        if (orderListItem.quantity <= BigDecimal.ONE.setScale(3)) {
                            isEnableMinusButton(false)
                        } else isEnableMinusButton(true)
                        if (orderListItem.quantity < orderListItem.planQuantity) {
                            isEnableAddButton(true)
                        } else {
                            isEnableAddButton(false)
                        }
                        if (isMarkedProduct()) {
                            isEnableMinusButton(false)
                            isEnableAddButton(false)
                        }
                    }
                    else -> {
                        disableLayouts(false)
                    }
                }
            }
        }

        /**
         * Sets the enabled flag and swaps the icon, so the two always change together.
         */
        private fun isEnableMinusButton(isEnable: Boolean) {
            minusButton.isEnabled = isEnable
            minusButton.setImageResource(if (isEnable) R.drawable.ic_image_minus else R.drawable.ic_image_minus_disable)
        }

        /**
         * Add-button counterpart of isEnableMinusButton, with the same paired flag and icon.
         */
        private fun isEnableAddButton(isEnabled: Boolean) {
            addButton.isEnabled = isEnabled
            addButton.setImageResource(
                if (isEnabled) R.drawable.ic_image_add else R.drawable.ic_image_add_disable
            )
        }

        /**
         * Minus stays off at a quantity of 1 or less, whatever isEnabled is. The row itself is
         * always left tappable.
         */
        private fun enableLayouts(isEnabled: Boolean = false) {
            if (orderListItem.quantity <= BigDecimal.ONE.setScale(3))
                isEnableMinusButton(false)
            else
                isEnableMinusButton(isEnabled)
            isEnableAddButton(isEnabled)
            itemQuantityTextView.isEnabled = isEnabled
            baseLayout.isEnabled = true
        }

        /**
         * Turns off both buttons and the quantity text. Only the row's tappability follows the
         * argument.
         */
        private fun disableLayouts(isEnableBaseLayout: Boolean = false) {
            baseLayout.isEnabled = isEnableBaseLayout
            isEnableAddButton(false)
            isEnableMinusButton(false)
            itemQuantityTextView.isEnabled = false
        }

        private companion object {
            /**
             * Quiet time in milliseconds that debounce waits after the last add or minus tap
             * before saving.
             */
            const val DELAY: Long = 500
        }
    }
}
