/*
 * Shows the goods or services lines of one event's order, lets the user change each line's
 * quantity, and offers buttons to add items, go to checkout or take an adjustment photo. onCreate
 * reads the event id, optional order id and goods flag from the arguments, and onCreateView
 * inflates the layout and looks up the buttons. onActivityCreated then gets the activity-scoped
 * OrderListViewModel, builds the adapter and the camera permission flow, and subscribes to the
 * order list stream. Each emission stores the event status, order state and order status,
 * recomputes button visibility in updateViewState, and then submits the rows. Rows are
 * OrderListItemViewHolder instances that save quantity changes through the same view model. Every
 * subscription, the fragment's own and each row's, is cleared when the view is destroyed.
 */
package com.landetro.express.fragments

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.landetro.express.R
import com.landetro.express.activities.AdjustmentActivity
import com.landetro.express.activities.ItemsFragmentActivity
import com.landetro.express.activities.PaymentActivity
import com.landetro.express.activities.ReceiptActivity
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.database.model.OrderListItemModel
import com.landetro.express.fileprovider.CameraChecker
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.fileprovider.impl.CameraCheckerImpl
import com.landetro.express.fileprovider.impl.PrivateFolderPhotoProviderImpl
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.hideViewWithAnimation
import com.landetro.express.utils.ui.extension.toast
import com.landetro.express.viewmodel.old.OrderListViewModel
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
import java.math.BigDecimal.ZERO
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Also acts as the click listener for the "order wasn't started" dialog built in onCreateView, and
 * onClick reacts only to its positive button.
 */
class OrderListItemsFragment : Fragment(), DialogInterface.OnClickListener {

    private lateinit var recyclerView: RecyclerView

    private lateinit var addItemsButton: Button

    private lateinit var proceedToCheckOutButton: Button

    /**
     * Nullable, and showAdjustmentButton changes nothing while it is null.
     */
    internal var adjustmentButton: View? = null

    private lateinit var eventId: UUID

    /**
     * Null when the fragment was created without an order. The photo flow then shows a toast
     * instead of opening the camera, and onActivityResult returns early.
     */
    private var orderId: UUID? = null

    private var isGoods: Boolean = true

    /**
     * Set to true on every list emission whose event status is not IN_WORK.
     */
    private var isViewMode = false

    private lateinit var adapter: OrderListItemsAdapter

    internal lateinit var orderListViewModel: OrderListViewModel

    /**
     * Defaults that stay in force until the first list emission, so buttons clicked before the
     * data arrives act as if the event were ACCEPTED.
     */
    private var eventStatus: EventStatus = EventStatus.ACCEPTED

    private var orderState: OrderState = OrderState.CAN_NOT_PRINT

    /**
     * Stays null unless orderId is set and a matching order arrives. In that case updateViewState
     * and the checkout click fall into their generic branches.
     */
    internal var orderStatus: OrderStatusEnum? = null

    /**
     * True only for PART_PAID orders, and forwarded to PaymentActivity at checkout.
     */
    internal var isPartial = false

    private lateinit var dialog: AlertDialog.Builder

    private lateinit var startPrintingDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        // The fragment must be created through newInstance or be given equivalent arguments,
        // otherwise creation fails at once.
        if (args == null) {
            Timber.e("Can't get args about order, I'll throw Exception")
            throw java.lang.IllegalArgumentException("arguments is null")
        }

        isGoods = args.getBoolean(IS_GOODS)
        eventId = args.getSerializable(EVENT_ID) as UUID
        // Cast to a nullable UUID because newInstance may store a null order id.
        orderId = args.getSerializable(ORDER_ID) as UUID?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.order_list_items_fragment, container, false)

        // Must run before initializeControls in onActivityCreated, which uses the lateinit buttons
        // found here.
        getControls(view)
        dialog = AlertDialog.Builder(activity as Context)
                .setMessage(R.string.order_wasnt_start)
                .setPositiveButton(android.R.string.yes, this)
                .setNegativeButton(android.R.string.no, this)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so every fragment of the same activity shares this view model
        // and the goods flag set on it.
        orderListViewModel = ViewModelProviders.of(requireActivity()).get(OrderListViewModel::class.java)
        orderListViewModel.setIsGoods(isGoods)

        adapter = OrderListItemsAdapter(eventId, orderId, isGoods, orderListViewModel)

        // The checker is created first because the photo provider takes it as a dependency, and
        // canDeviceHandleCameraIntent reads it later.
        cameraChecker = CameraCheckerImpl(requireContext())
        privateFolderPhotoProvider = PrivateFolderPhotoProviderImpl(requireActivity(), cameraChecker)

        // view is non-null here because onActivityCreated runs after onCreateView has returned the
        // layout. When the camera permission is denied, the snackbar offers a button that opens
        // the settings.
        val snackBardOnDeniedListener = SnackbarOnDeniedPermissionListener.Builder
                .with(view!!.findViewById<CoordinatorLayout>(R.id.order_list_items_coordinator_layout), R.string.take_photo_not_available)
                .withOpenSettingsButton(R.string.settings)
                .build()

        val basePermissionListener = object : BasePermissionListener() {
            override fun onPermissionGranted(response: PermissionGrantedResponse?) {

                // Only runs after the camera permission has been granted, and a photo can be taken
                // only when the fragment has a concrete order.
                if (orderId == null) {
                    requireActivity().toast(R.string.order_doesnt_have_id)
                } else {
                    // A fresh name for each attempt, kept in a field so onActivityResult can pass
                    // it on or delete the file. Any file already under that name is removed before
                    // the camera starts.
                    filename = UUID.randomUUID()
                    privateFolderPhotoProvider.deletePhoto(eventId, filename.toString())
                    startActivityForResult(privateFolderPhotoProvider.takePhotoIntent(eventId, filename.toString()), REQUEST_CODE)
                }
            }

        }

        // Only built here. check() runs later, from the adjustment button click and only after the
        // camera checks pass.
        dexterBuilder = Dexter.withActivity(requireActivity())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(CompositePermissionListener(snackBardOnDeniedListener, basePermissionListener))

        initializeControls()

        recyclerView.adapter = adapter

        // The goods and services branches differ only in the source stream. Each emission is a
        // pair that is destructured into the order data and the row list.
        if (isGoods)
            disposables.add(orderListViewModel.getOrderListGoods(eventId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (orderData, orderItemList) ->
                        eventStatus = orderData.eventDescription.statusName
                        orderState = orderData.orderState
                        // Derived on every emission, so a status change pushed by the stream
                        // switches the screen between editable and read-only.
                        isViewMode = eventStatus != EventStatus.IN_WORK
                        if (orderId != null) {
                            // first throws when no order in orderData.orders carries this id.
                            orderData.orders.first{it.orderId == orderId }
                                    .let {
                                        orderStatus = it.orderStatus
                                        isPartial = (orderStatus == OrderStatusEnum.PART_PAID)
                                    }
                        }
                        // Buttons are updated before the rows are submitted. Each row then works
                        // out its own enabled state in bind.
                        updateViewState()
                        adapter.submitList(orderItemList)
                    }, { Timber.e(it) }))
        else
            disposables.add(orderListViewModel.getOrderListServices(eventId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (orderData, orderItemList) ->
                        eventStatus = orderData.eventDescription.statusName
                        orderState = orderData.orderState
                        isViewMode = eventStatus != EventStatus.IN_WORK
                        if (orderId != null) {
                            orderData.orders.first{it.orderId == orderId }
                                    .let {
                                        orderStatus = it.orderStatus
                                        isPartial = (orderStatus == OrderStatusEnum.PART_PAID)
                                    }
                        }
                        updateViewState()
                        adapter.submitList(orderItemList)
                    }, { Timber.e(it) }))

        // Unlike the fragment's onClick, this positive action only marks the event as in work and
        // opens nothing afterwards.
        val printingAction = DialogInterface.OnClickListener { _, _ ->
            orderListViewModel.setEventAsInWork(eventId) {
                Timber.d("Order status now InWork")
            }
        }

        startPrintingDialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.order_wasnt_start)
                .setPositiveButton(android.R.string.yes, printingAction)
                .setNegativeButton(android.R.string.no, null)
                .create()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // A photo taken for an order opens AdjustmentActivity with the same file name. Any other
        // outcome deletes the file, for example a user backing out of the camera, which returns
        // RESULT_CANCELED.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val orderId = this.orderId ?: return
            AdjustmentActivity.startActivity(requireContext(), eventId, orderId, filename)
        } else {
            privateFolderPhotoProvider.deletePhoto(eventId, filename.toString())
        }
    }

    /**
     * Checks two conditions in order and shows a toast naming the first one that fails. Example: a
     * device without a camera gets the "does not support camera" toast and never reaches the
     * intent check.
     */
    internal fun canDeviceHandleCameraIntent(): Boolean {
        if (!cameraChecker.hasCameraFeature) {
            requireActivity().toast(R.string.device_does_not_support_camera)
            return false
        }
        if (!cameraChecker.canCameraActivityHandleIntent) {
            requireActivity().toast(R.string.camera_intent_doesnt_support)
            return false
        }
        return true
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // -1 is DialogInterface.BUTTON_POSITIVE. The item picker opens only after the view model
        // has marked the event as in work.
        if (which == -1)
            orderListViewModel.setEventAsInWork(eventId) {
                Timber.d("Order status now InWork")
                startActivity(ItemsFragmentActivity.newInstance(activity as Context,
                        eventId,
                        orderId,
                        isGoods))
            }
    }

    private fun hideAddButton(hide: Boolean) {
        // The hide argument counts only while the FN is connected; otherwise the add button is
        // always hidden.
        orderListViewModel.canEditProductOrService { isFNConnected, _, _ ->
            if (isFNConnected) {
                addItemsButton.hideViewWithAnimation(hide)
            } else {
                addItemsButton.hideViewWithAnimation(true)
            }
        }
    }

    private fun showAdjustmentButton(show: Boolean) {

        // Skips the view model query when there is no button and it should stay hidden. The button
        // shows only when show is true and isAdjustmentAllowed reports true.
        if (adjustmentButton == null && !show) return

        orderListViewModel.isAdjustmentAllowed { isAllowed ->
            adjustmentButton?.let {
                it.hideViewWithAnimation(!(show && isAllowed))
                // The listener is replaced on every call, so repeated state updates never stack
                // click handlers.
                it.setOnClickListener { if (canDeviceHandleCameraIntent()) dexterBuilder.check() }
            }
        }
    }

    private fun hideProceedToCheckOutButton(hide: Boolean, orderState: OrderState) {

        // When the FN is not connected, checkout is hidden whatever the caller asked for.
        orderListViewModel.canMakeReceipt { isFNConnected, hasGarvera ->
            if (isFNConnected) {
                // With the FN connected, a device without Garvera never shows checkout for
                // CAN_RETURN, whatever hide says.
                if (!hasGarvera && orderState == OrderState.CAN_RETURN)
                    proceedToCheckOutButton.hideViewWithAnimation(true)
                else proceedToCheckOutButton.hideViewWithAnimation(hide)
            } else {
                proceedToCheckOutButton.hideViewWithAnimation(true)
            }
        }
    }

    /**
     * Maps event status, order state and order status to the visibility of the add, checkout and
     * adjustment buttons. Example: IN_WORK, CAN_PRINT and PAID hide the add button, request a
     * visible checkout labelled "proceed to checkout" and show adjustment if it is allowed.
     * ACCEPTED with a null orderStatus falls through to the last else branch, which requests both
     * buttons visible.
     */
    private fun updateViewState() {
        when (eventStatus) {
            EventStatus.ACCEPTED, EventStatus.IN_WORK -> {
                // Adjustment is offered only while the event is IN_WORK, so ACCEPTED passes false
                // here.
                showAdjustmentButton(eventStatus == EventStatus.IN_WORK)

                when {
                    eventStatus == EventStatus.IN_WORK -> {
                        when (orderState) {
                            OrderState.CAN_PRINT -> {
                                when (orderStatus) {
                                    OrderStatusEnum.PAID -> {
                                        hideAddButton(true)
                                        hideProceedToCheckOutButton(false, orderState)
                                    }
                                    OrderStatusEnum.TRANSFER_TO_CREDIT -> {
                                        hideAddButton(true)
                                        hideProceedToCheckOutButton(false, orderState)
                                    }
                                    else -> {
                                        hideAddButton(false)
                                        hideProceedToCheckOutButton(false, orderState)
                                    }
                                }
                                proceedToCheckOutButton.text = getString(R.string.proceed_to_checkout)
                            }
                            OrderState.CAN_NOT_PRINT -> {
                                hideAddButton(true)
                                hideProceedToCheckOutButton(true, orderState)
                            }
                            // On Garvera the checkout button is hidden but relabelled for a return.
                            // Elsewhere, hideProceedToCheckOutButton hides it anyway when the FN
                            // is connected.
                            OrderState.CAN_RETURN    -> {
                                val isGarvera = orderListViewModel.isGarveraDevice(requireActivity().packageManager)
                                if (isGarvera) {
                                    hideAddButton(true)
                                    hideProceedToCheckOutButton(true, orderState)
                                    proceedToCheckOutButton.text = getString(R.string.sell_return)
                                } else {
                                    hideAddButton(true)
                                    hideProceedToCheckOutButton(false, orderState)
                                }
                            }
                            else   -> { }
                        }
                    }
                    // Reached only for ACCEPTED events, because IN_WORK is handled in the branch
                    // above.
                    orderStatus == OrderStatusEnum.TRANSFER_TO_CREDIT -> {
                        hideAddButton(true)
                        hideProceedToCheckOutButton(false, orderState)
                    }
                    else -> {
                        hideAddButton(false)
                        hideProceedToCheckOutButton(false, orderState)
                    }
                }
            }
            else -> {
                // Any event status other than ACCEPTED or IN_WORK makes the order read-only, with
                // all three buttons hidden.
                hideAddButton(true)
                hideProceedToCheckOutButton(true, orderState)
                showAdjustmentButton(false)
            }
        }
    }

    private fun getControls(v: View) {

        recyclerView = v.findViewById(R.id.order_list_position_recyclerView)
        addItemsButton = v.findViewById(R.id.order_list_items_add_button)
        proceedToCheckOutButton = v.findViewById(R.id.order_list_items_payment_button)
    }

    private fun initializeControls() {

        // The label is chosen once from the goods flag, and the click handler reads eventStatus at
        // click time.
        addItemsButton.text = if (isGoods) getString(R.string.add_product) else getString(R.string.add_service)

        addItemsButton.setOnClickListener {
            // For an ACCEPTED event the user first confirms starting the order in the dialog, and
            // the fragment's onClick then opens the picker.
            if (eventStatus == EventStatus.ACCEPTED)
                dialog.show()
            else
                startActivity(ItemsFragmentActivity.newInstance(activity as Context,
                        eventId,
                        orderId,
                        isGoods))
        }

        proceedToCheckOutButton.setOnClickListener {

            // The checks run in a fixed order: first an ACCEPTED event, then a paid or credited
            // order, and only then the order state. A PAID order therefore opens the sell-state
            // receipt even when its state is CAN_RETURN.
            if (eventStatus == EventStatus.ACCEPTED) {
                startPrintingDialog.show()
                return@setOnClickListener
            }

            if (orderStatus == OrderStatusEnum.TRANSFER_TO_CREDIT || orderStatus == OrderStatusEnum.PAID ) {
                // Opens the receipt screen with a zero amount, passed through roundValueOrThrow,
                // and the flag true.
                ReceiptActivity.startSellStateActivity(requireActivity(), eventId, orderId, true, null, ZERO.roundValueOrThrow())
                return@setOnClickListener
            }

            when (orderState) {
                OrderState.CAN_PRINT -> {

                    // Garvera prints the receipt directly. Other devices go through the payment
                    // screen, passing isPartial for PART_PAID orders.
                    if (orderListViewModel.isGarveraDevice(requireActivity().packageManager)) {
                        // Added to the fragment's disposables so the print subscription is cleared
                        // with the view.
                        disposables.add(orderListViewModel.printReceipt(eventId, requireContext()).subscribe())
                    } else {
                        startActivity(PaymentActivity.newInstance(requireActivity(), eventId, orderId, null, null, null, isPartial))
                    }
                }
                OrderState.CAN_RETURN -> {
                    ReceiptActivity.startSellReturnActivity(requireContext(), eventId, orderId)
                }
                OrderState.CAN_NOT_PRINT -> { }
                else -> { }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps both composites usable, so a recreated view can add
        // new subscriptions to them.
        disposables.clear()
        adapter.allDisposable.forEach { it.clear() }
    }

    override fun onDestroy() {

        super.onDestroy()
        // Repeats the cleanup for the case where the view was not destroyed first. Clearing an
        // empty CompositeDisposable does nothing.
        disposables.clear()

        Timber.v("Start disposing recycler view Composite Disposables")
        adapter.allDisposable.forEach { it.clear() }
    }

    /**
     * Creates a holder per row and gives it the event, order, goods flag and shared view model. It
     * keeps every holder's CompositeDisposable so the fragment can clear the row subscriptions.
     */
    private class OrderListItemsAdapter(private val eventId: UUID,
                                        private val orderId: UUID?,
                                        private val isGoods: Boolean,
                                        private val orderListViewModel: OrderListViewModel)
        : ListAdapter<OrderListItemModel, OrderListItemViewHolder>(DiffCallback) {

        /**
         * Grows by one entry per holder created and is never trimmed, so it covers every holder
         * that this adapter has made.
         */
        val allDisposable = arrayListOf<CompositeDisposable>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListItemViewHolder {

            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.order_list_items_position, parent, false)

            // Registering the disposable here, at creation, means a holder's click streams are
            // tracked even before its first bind.
            return OrderListItemViewHolder(view, eventId, orderId, isGoods, orderListViewModel)
                    .also { allDisposable.add(it.disposable) }
        }

        override fun onBindViewHolder(holder: OrderListItemViewHolder, position: Int) {

            val itemGoods = getItem(position)
            holder.bind(itemGoods)
        }

        /**
         * Items match by id. Because areContentsTheSame always returns false, DiffUtil treats
         * every matched item as changed, so each submitted list rebinds all the rows that are on
         * screen.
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
     * One order line. It shows the description, price, discount and quantity, saves quantity
     * changes after a pause, and opens the item editor when the row is tapped.
     */
    private class OrderListItemViewHolder(view: View,
                                          private val eventId: UUID,
                                          private val orderId: UUID?,
                                          private val isGoods: Boolean,
                                          private val orderListViewModel: OrderListViewModel)
        : RecyclerView.ViewHolder(view), DialogInterface.OnClickListener {

        private companion object {
            /**
             * Quantity clicks must be quiet for this many milliseconds before the current value is
             * saved.
             */
            const val DELAY = 500L
        }

        /**
         * Set by bind before the row is shown. The click streams read it at click time, so they
         * always act on the item that is currently bound.
         */
        private lateinit var orderListItem: OrderListItemModel

        private val baseLayout: ConstraintLayout = view.findViewById(R.id.order_list_item_base_layout)
        private val itemDescriptionTextView: TextView = view.findViewById(R.id.order_list_item_description)
        private val itemPriceAndUnitOfMeasureTextView: TextView = view.findViewById(R.id.order_list_item_price_and_unit_description)
        private val itemQuantityTextView: TextView = view.findViewById(R.id.order_list_item_quantity)
        private val minusButton: ImageButton = view.findViewById(R.id.order_list_item_minus)
        private val addButton: ImageButton = view.findViewById(R.id.order_list_item_add)
        private val discountValue: TextView = view.findViewById(R.id.discount_item_textView)
        private val discountIcon: ImageView = view.findViewById(R.id.discount_item_imageView)

        private val dialog: AlertDialog.Builder = AlertDialog.Builder(view.context)
                .setMessage(R.string.order_wasnt_start)
                .setPositiveButton(android.R.string.yes, this)
                .setNegativeButton(android.R.string.no, this)

        /**
         * Holds this row's click streams and quantity saves, and is cleared by the fragment
         * through the adapter's allDisposable.
         */
        val disposable = CompositeDisposable()

        /**
         * True unless the bound item's event is IN_WORK, and it decides the first branch of
         * setButtonsState.
         */
        private var isEnded: Boolean = true

        /**
         * Recomputed on every bind from the order status, event status and order state.
         */
        private var isPrinted = false

        /**
         * The subscriptions are made once per holder and survive rebinds.
         */
        init {

            // Quantity changes are saved once the clicks settle
            disposable.add(RxView.clicks(addButton)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Changes the bound model in place, so the later save and any rebind with
                        // the same instance see the new quantity.
                        orderListItem.quantity = orderListItem.quantity.add(BigDecimal.ONE)
                        // After the increment, minus is re-enabled once the whole-number part is
                        // above 1, and the text is always refreshed.
                        if (orderListItem.quantity.toLong() > 1L) {
                            isEnableMinusButton(true)
                        }
                        updateQuantityTextView()
                    }
                    .mergeWith(RxView.clicks(minusButton)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext {
                                // Subtracts only while the quantity is above 1, so a fractional
                                // value can drop below 1. Example: 1.5 becomes 0.5, after which
                                // updateQuantityTextView disables minus.
                                if (orderListItem.quantity > 1.toBigDecimal()) {
                                    orderListItem.quantity = orderListItem.quantity.subtract(BigDecimal.ONE)
                                    updateQuantityTextView()
                                }
                            })
                    .map { orderListItem }
                    .debounce(DELAY, TimeUnit.MILLISECONDS)
                    .subscribe({
                        Timber.v("Start updating quantity")
                        updateQuantity(it)
                    }, { Timber.e(it) }))

            disposable.add(RxView.clicks(baseLayout)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {

                        // As at the fragment level, tapping a row of an ACCEPTED event asks to
                        // start the order first, and onClick below then opens the editor.
                        if (orderListItem.eventStatus == EventStatus.ACCEPTED)
                            dialog.show()
                        else startEditingItem(itemView)

                    })
        }

        private fun startEditingItem(view: View) {

            // Opens the item screen in edit mode for this row's id, with the holder's event, order
            // and goods flag.
            view.context.startActivity(ItemsFragmentActivity.newInstanceEditItem(view.context,
                    eventId,
                    orderId,
                    orderListItem.id,
                    isGoods))
        }

        override fun onClick(dialog: DialogInterface?, which: Int) {

            // -1 is DialogInterface.BUTTON_POSITIVE, so the editor opens only after the event has
            // been marked as in work.
            if (which == -1)
                orderListViewModel.setEventAsInWork(eventId) {
                    startEditingItem(itemView)
                }
        }

        private fun updateQuantity() {
            updateQuantity(orderListItem)
        }

        private fun updateQuantity(item: OrderListItemModel) {

            // Sends the row id, its current quantity and discount and the order id, and is added
            // to this row's disposable so that clearing stops pending saves.
            disposable.add(orderListViewModel.setAmountGoodsOrServices(
                    item.id,
                    item.quantity,
                    orderId, 0, null, item.discount)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ Timber.d("Update quantity item # ${item.id}") }, { Timber.e(it) }))
        }

        fun bind(item: OrderListItemModel) {

            orderListItem = item
            fillControls()


            // TRANSFER_TO_CREDIT always counts as printed. Otherwise only an IN_WORK event with
            // CAN_PRINT or CAN_NOT_PRINT counts as not printed, and every other combination counts
            // as printed.
            isPrinted =  if (item.orderStatus == OrderStatusEnum.TRANSFER_TO_CREDIT) true
                    else {
                        if (item.eventStatus == EventStatus.IN_WORK) {
                            when (item.orderState) {
                                OrderState.CAN_PRINT, OrderState.CAN_NOT_PRINT -> false
                                else -> true
                            }
                        } else true
                    }

            isEnded = (item.eventStatus != EventStatus.IN_WORK)

            // Runs last because it reads isEnded, which is set just above.
            setButtonsState()
        }

        private fun updateQuantityTextView() {

            // Example: a services quantity of 2.5 shows as 2, because toLong drops the fraction,
            // while goods show the full decimal string.
            val roundedQuantity = orderListItem.quantity
                    .roundValueOrThrow(3)

            val stringQuantity = roundedQuantity
                    .let {
                        if (isGoods) it.toString() else it.toLong().toString()
                    }

            itemQuantityTextView.text = stringQuantity

            // Minus is enabled only when the rounded quantity is above 1, so 1 or anything below
            // it cannot be lowered further.
            if (roundedQuantity <= 1.toBigDecimal()) {
                isEnableMinusButton(false)
            } else {
                isEnableMinusButton(true)
            }
        }

        private fun fillControls() {

            itemDescriptionTextView.text = orderListItem.itemDescription
            // The badge shows only when the rounded discount is above zero, and the text is
            // cleared when it is hidden so no stale value remains.
            if (orderListItem.discount.roundValueOrThrow() <= ZERO.roundValueOrThrow()) {
                discountValue.visibility = View.INVISIBLE
                discountIcon.visibility = View.INVISIBLE
                discountValue.text = null
            } else {
                discountValue.text = orderListItem.discount.formatCurrency()
                discountValue.visibility = View.VISIBLE
                discountIcon.visibility = View.VISIBLE
            }

            // A non-empty unit of measure is appended after a slash to the formatted price, as in
            // "<price>/kg". Otherwise only the price is shown.
            itemPriceAndUnitOfMeasureTextView.text =
                    if (orderListItem.unitOfMeasure.isNullOrEmpty()) {
                        orderListItem.pricePerItem.formatCurrency()
                    } else {
                        "${orderListItem.pricePerItem.formatCurrency()}/${orderListItem.unitOfMeasure}"
                    }

            updateQuantityTextView()
        }

        private fun setButtonsState() {
            // Branches are checked in priority order: an ended event or a CAN_RETURN row disables
            // everything, a paid order or a mere permission keeps only the row tap, and a
            // connected FN enables full quantity editing.
            orderListViewModel.canEditProductOrService { isFNConnected, hasPermission, isPaid ->
                if (isEnded) {
                    disableLayouts()
                } else if (orderListItem.orderState == OrderState.CAN_RETURN) {
                    disableLayouts()
                } else if (isPaid) {
                    disableLayouts(true)
                } else if (isFNConnected) {
                    enableLayouts(true)
                } else if (hasPermission) {
                    disableLayouts(true)
                } else {
                    disableLayouts()
                }
            }
        }

        /**
         * Keeps the enabled flag and the icon in step, so a disabled button also looks disabled.
         */
        private fun isEnableMinusButton(isEnable: Boolean) {
            minusButton.isEnabled = isEnable
            minusButton.setImageResource(if (isEnable) R.drawable.ic_image_minus
                    else R.drawable.ic_image_minus_disable)
        }

        private fun isEnableAddButton(isEnabled: Boolean) {
            addButton.isEnabled = isEnabled
            addButton.setImageResource(if (isEnabled) R.drawable.ic_image_add
            else R.drawable.ic_image_add_disable)
        }

        private fun enableLayouts(isEnabled: Boolean = false) {
            // BigDecimal comparison ignores scale, so setScale(3) does not change the result, and
            // minus stays disabled at a quantity of 1 or below even when editing is on.
            if (orderListItem.quantity <= 1.toBigDecimal().setScale(3)) {
                isEnableMinusButton(false)
            } else {
                isEnableMinusButton(isEnabled)
            }
            isEnableAddButton(isEnabled)
            itemQuantityTextView.isEnabled = isEnabled
            // Row taps stay enabled whenever editing is allowed, whatever isEnabled says.
            baseLayout.isEnabled = true
        }

        private fun disableLayouts(isEnableBaseLayout: Boolean = false) {
            // With the default argument the row tap is disabled too. setButtonsState passes true
            // when only the editor should remain reachable.
            baseLayout.isEnabled = isEnableBaseLayout
            isEnableAddButton(false)
            isEnableMinusButton(false)
            itemQuantityTextView.isEnabled = false
        }
    }

    companion object {
        /**
         * The order id defaults to null and the goods flag to true, and onCreate reads the same
         * keys back.
         */
        fun newInstance(eventId: UUID, orderId: UUID? = null, isGoods: Boolean = true): OrderListItemsFragment {

            val args = Bundle().apply {
                putBoolean(IS_GOODS, isGoods)
                putSerializable(EVENT_ID, eventId)
                putSerializable(ORDER_ID, orderId)
            }

            return OrderListItemsFragment().apply { arguments = args }
        }

        private const val EVENT_ID = "EVENT_ID"
        private const val ORDER_ID = "ORDER_ID"
        private const val IS_GOODS = "isGoods"
        /**
         * Must match the code checked in onActivityResult, otherwise a returned photo would be
         * deleted instead of used.
         */
        private const val REQUEST_CODE = 346
    }

    /**
     * Created with the fragment, not the view. clear() in onDestroyView leaves it reusable for the
     * next view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set in onActivityCreated and used by the adjustment button click.
     */
    private lateinit var dexterBuilder: DexterBuilder

    /**
     * Assigned only when the camera permission is granted and the order has an id.
     * onActivityResult reads it in both branches.
     */
    private lateinit var filename: UUID

    private lateinit var privateFolderPhotoProvider: PrivateFolderPhotoProvider

    private lateinit var cameraChecker: CameraChecker
}
