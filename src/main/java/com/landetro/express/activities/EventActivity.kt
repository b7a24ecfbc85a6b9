/*
 * Shows one event, whose UUID arrives as an intent extra, as a screen with a header, a row per
 * order, a checklist row, and a bottom container that holds either a reject button or a complete
 * button. onCreate reads the id, binds three view models, builds the dialogs and listeners, and
 * last asks the event view model for the order description through SubscribeOnCallback. Its
 * internal fill and set methods are the entry points that the callback and listener classes use,
 * since each of them is handed this activity. Button views are cached by tag, and row holders are
 * kept in a list so later refreshes rebind them instead of inflating again.
 */
package com.landetro.express.activities

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.Button
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProviders
import com.landetro.express.R
import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.core.entities.client.ClientInformationShort
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.order.EventDataInformation
import com.landetro.express.core.entities.order.EventDescription
import com.landetro.express.core.entities.order.OrderShortDescription
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.fragments.CallCenterFragment
import com.landetro.express.utils.actionDial
import com.landetro.express.utils.createRotateAnimator
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.startMapChooser
import com.landetro.express.view.expandablelayout.ExpandableLayoutListener
import com.landetro.express.viewmodel.ClientViewModel
import com.landetro.express.viewmodel.ContactViewModel
import com.landetro.express.viewmodel.EventViewModel
import java.math.BigDecimal
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_event.*
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class EventActivity : ToolbarActivity() {

    /**
     * Holders for every row in the order container: order rows, the event-position row and the
     * checklist row share this list. The fill methods reuse entries by index or by flag before
     * inflating new ones.
     */
    private val viewHolderList = ArrayList<ListHolder>()
    internal lateinit var clientViewModel: ClientViewModel

    internal lateinit var eventViewModel: EventViewModel
    internal lateinit var eventId: UUID

    private lateinit var checkListDialog: Dialog
    internal lateinit var endEventWithoutChequeDialog: Dialog
    /**
     * Keyed by COMPLETE_EVENT_BUTTON_TAG or REJECT_BUTTON_TAG. A cached button keeps its listener
     * and child views, such as the chronometer, across container rebuilds.
     */
    internal val buttonContainerCache = HashMap<String, View>(4)

    internal var isInitializeHeader = false
    /**
     * Set by fillCheckList to required minus answered mandatory actions. For example, 5 required
     * and 3 answered gives 2.
     */
    internal var numberOfRemainingMandatoryActions = 0

    internal lateinit var contactViewModel: ContactViewModel
    internal var contactInfo: Contacts? = null
    internal var contactId: UUID? = null

    internal lateinit var clientId: UUID
    /**
     * Passed as-is to startMapChooser when the navigator action is tapped, so they may still be
     * null at that point.
     */
    internal var clientLatitude: BigDecimal? = null
    internal var clientLongitude: BigDecimal? = null
    /**
     * lateinit: a tap on the navigator action before this is assigned throws
     * UninitializedPropertyAccessException. The same holds for clientId and the client action.
     */
    internal lateinit var clientAddress: String
    internal lateinit var clientInfo: ClientInformationShort

    private lateinit var timeFormatter: DateTimeFormatter

    private lateinit var toUpArrowObjectAnimator: ObjectAnimator
    private lateinit var toDownObjectAnimator: ObjectAnimator

    private lateinit var rejectEventDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event)
        setSupportActionBar(event_activity_toolbar)

        val locale = ConfigurationCompat.getLocales(resources.configuration).get(0)

        // Prints only hours and minutes in 24-hour form, for the planned start time in fillHeader.
        timeFormatter = DateTimeFormat.forPattern("HH:mm")
            .apply {
                if (locale != null) withLocale(locale)
            }

        // Without this extra the result is null, the cast to UUID fails and onCreate throws.
        // Launch only through start or intent, which both write EVENT_ID.
        eventId = intent.extras?.getSerializable(EVENT_ID) as UUID

        // The id is set on the view model before setListeners and subscribeOn run, so every
        // request made through it targets this event.
        eventViewModel = ViewModelProviders.of(
            this,
            factory
        )[EventViewModel::class.java].apply { eventId = this@EventActivity.eventId }

        clientViewModel =
            ViewModelProviders.of(this, factory)[ClientViewModel::class.java]
        contactViewModel =
            ViewModelProviders.of(this, factory)[ContactViewModel::class.java]

        // Two animators on the same arrow view: one turns it from 0 to 180 degrees and the other
        // turns it back. The expandable layout listener chooses between them.
        toUpArrowObjectAnimator = createRotateAnimator(
            activity_event_arrow_image_view,
            startAngle = 0f,
            endAngle = 180f
        )

        toDownObjectAnimator = createRotateAnimator(
            activity_event_arrow_image_view,
            startAngle = 180f,
            endAngle = 0f
        )

        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Both buttons share one listener; only the positive button acts
        val checkListDialogListener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                eventViewModel.setEventAsInWork()
                OrderChecklistActivity.startActivity(this@EventActivity, eventId)
            }
        }

        val endEventDialogListener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                endingEvent()
            }
        }

        // Shown by the checklist row's holder. Yes marks the event in work and opens
        // OrderChecklistActivity; No only closes the dialog.
        checkListDialog = AlertDialog.Builder(this)
            .setMessage(R.string.question_event_in_work)
            .setPositiveButton(R.string.yes, checkListDialogListener)
            .setNegativeButton(R.string.no, checkListDialogListener)
            .create()

        // Internal so the complete-button code can show it. Yes runs endingEvent, which plays the
        // closing animation on the complete button.
        endEventWithoutChequeDialog = AlertDialog.Builder(this)
            .setMessage(getString(R.string.cancelingEventDialog))
            .setPositiveButton(R.string.yes, endEventDialogListener)
            .setNegativeButton(R.string.no, endEventDialogListener)
            .create()

        // OK cancels the event through rejectEvent; the null cancel listener just lets the dialog
        // dismiss.
        rejectEventDialog = AlertDialog.Builder(this)
            .setMessage(R.string.reject_application_dialog_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> rejectEvent() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

        // Runs after every lateinit field above is set, because the listeners and the subscription
        // callback read the dialogs, animators and view models.
        setListeners()
        subscribeOn()
    }

    private fun subscribeOn() {
        eventViewModel.getOrderDescription(SubscribeOnCallback(this))
    }

    private fun callCallingDialog() {
        // A null phone number becomes an empty string, so the fragment is always created and
        // shown.
        eventViewModel.getCallCenterPhoneNumber {
            CallCenterFragment
                .newInstance(it ?: "")
                .show(supportFragmentManager, CALL_CENTER_FRAGMENT_TAG)
        }
    }

    private fun setListeners() {
        activity_event_comment_expandable_layout.setListener(object : ExpandableLayoutListener {
            override fun onAnimationStart() {
                // Reads the expanded flag as the animation starts and runs the matching rotation,
                // keeping the arrow direction in step with the toggle.
                if (activity_event_comment_expandable_layout.expanded) {
                    toDownObjectAnimator.start()
                } else {
                    toUpArrowObjectAnimator.start()
                }
            }

            override fun onPreOpen() {}

            override fun onAnimationEnd() {}

            override fun onPreClose() {}

            override fun onOpened() {}

            override fun onClosed() {}
        })

        activity_event_client_name_relative_layout.setOnClickListener {
            activity_event_comment_expandable_layout.toggle()
        }

        // Starting work marks the event in work, hides the start button and swaps the reject
        // button for the complete button in one tap.
        activity_event_start_floating_button.setOnClickListener {
            eventViewModel.setEventAsInWork()
            activity_event_start_floating_button.hide()
            getOrPutCompleteButton()
        }

        action_client_text_view.setOnClickListener {
            ClientActivity.startActivity(this@EventActivity, clientId)
        }

        action_navigator_text_view.setOnClickListener {
            startMapChooser(
                context = this@EventActivity,
                longitude = clientLongitude,
                latitude = clientLatitude,
                clientAddress = clientAddress
            )
        }

        action_call_text_view.setOnClickListener {
            actionDial(context = this@EventActivity, phone = contactInfo?.tel)
        }
    }

    /**
     * The reject button is removed and the start button hidden before the cancel request is sent.
     * The callback then runs a partial sync once the view model reports back.
     */
    internal fun rejectEvent() {
        removeRejectButton()
        activity_event_start_floating_button.hide()
        eventViewModel.setEventAsCancel {
            synchronization.partialSync()
        }
    }

    private fun removeRejectButton() {
        // Clears every child of the container, not only the reject button. Dropping the cache
        // entry makes the next createRejectButton build a new button.
        event_button_container.removeAllViews()
        buttonContainerCache.remove(REJECT_BUTTON_TAG)
    }

    internal fun endingEvent() {
        // The returned view may be the button itself or the container, so the reveal is centred on
        // whichever one is returned.
        val completeButton = getOrPutCompleteButton()
        // The radius shrinks from the full width to 0, so the circle closes over the view. A 300
        // by 100 px view is centred at (150, 50) and its radius goes from 300 to 0 over 400 ms.
        // EndingEventListener reacts to the animation.
        val circularRevealAnimator = ViewAnimationUtils.createCircularReveal(
            completeButton,
            completeButton.width / 2,
            completeButton.height / 2,
            completeButton.width.toFloat(),
            0f
        )

        circularRevealAnimator.duration = 400
        circularRevealAnimator.interpolator = FastOutSlowInInterpolator()

        circularRevealAnimator.addListener(EndingEventListener(this))
        circularRevealAnimator.start()
    }

    private fun addRejectButtonToContainer() {
        event_button_container.apply {
            // removeAllViews comes first so a cached button has no parent when added again;
            // addView throws IllegalStateException for a child that already has one.
            removeAllViews()
            addView(createRejectButton(context))
            // The 97 dp end padding is turned into pixels with rounding. At density 2.0 this gives
            // 194 px; getOrPutCompleteButton later sets it back to 0.
            setPaddingRelative(
                0,
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    97f,
                    resources.displayMetrics
                ).roundToInt(),
                0
            )
        }
    }

    // Returns the tagged button if present, otherwise the container after the button is added
    private fun getOrPutCompleteButton() : View {
        // findViewWithTag also checks the container itself and its descendants, so an existing
        // complete button is found without rebuilding anything. Callers that run findViewById on
        // the result work either way.
        return event_button_container.findViewWithTag(COMPLETE_EVENT_BUTTON_TAG)
            ?: event_button_container.run {
                // Clearing first removes the reject button and detaches any earlier copy, so the
                // cached complete button can be attached again.
                removeAllViews()
                addView(createCompleteButton(context))
                setPaddingRelative(0, 0, 0, 0)
                return@run this
            }
    }

    private fun createCompleteButton(context: Context) : View {
        return buttonContainerCache[COMPLETE_EVENT_BUTTON_TAG] ?: kotlin.run {
            // Inflated with attachToRoot false: the container supplies layout params during
            // inflation, and the view is attached later through addView.
            LayoutInflater.from(context).inflate(
                R.layout.complete_event_button,
                event_button_container,
                false
            ).apply {
                tag = COMPLETE_EVENT_BUTTON_TAG
                // The listener gets both the activity and the context the button was inflated
                // with.
                setOnClickListener(CompleteButtonClickListener(this@EventActivity, context))
                buttonContainerCache[COMPLETE_EVENT_BUTTON_TAG] = this
            }
        }
    }

    private fun createRejectButton(context: Context) : View {
        return buttonContainerCache[REJECT_BUTTON_TAG] ?: kotlin.run {
            Button(context).apply {
                tag = REJECT_BUTTON_TAG
                // Full width and 72 dp high. The dp value is truncated to whole pixels, so 72 dp
                // at density 1.5 gives 108 px.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        72f,
                        resources.displayMetrics
                    ).toInt()
                )
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_gray_cross),
                    null,
                    null,
                    null
                )
                isAllCaps = false
                text = getString(R.string.reject)
                setTextColor(ContextCompat.getColor(context, R.color.dark_blue_grey_38))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // Adds 8 sp of extra line spacing, with a multiplier of 1.
                setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        8f,
                        resources.displayMetrics
                    ),
                    1f
                )
                background = ContextCompat.getDrawable(context, R.drawable.ripple_for_gray_pale)
                setPaddingRelative(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        resources.displayMetrics
                    ).toInt(),
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        resources.displayMetrics
                    ).toInt(),
                    0
                )
                compoundDrawablePadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    32f,
                    resources.displayMetrics
                ).toInt()
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                setOnClickListener {
                    // Rejecting always goes through the confirm dialog built in onCreate, never
                    // straight to rejectEvent.
                    rejectEventDialog.show()
                }
                // Stored inside apply, so only the first call builds a button; later calls return
                // this same instance.
                buttonContainerCache[REJECT_BUTTON_TAG] = this
            }
        }
    }

    /**
     * Sets the bottom controls from the status. Closed, cancelled and correction states clear
     * everything, IN_WORK shows the complete button with a running timer, and any other status
     * offers start and reject.
     */
    internal fun setViewAsEventStatus(eventDescription: EventDescription) {
        when (eventDescription.statusName) {
            EventStatus.DONE,
            EventStatus.CLOSE,
            EventStatus.CANCEL,
            EventStatus.DONE_WITH_TROUBLE,
            EventStatus.ON_CORRECTION,
            EventStatus.NOT_DONE,
            EventStatus.WAITING_FOR_CORRECTION -> {
                activity_event_start_floating_button.hide()
                event_button_container.removeAllViews()
            }
            EventStatus.IN_WORK -> {
                removeRejectButton()
                activity_event_start_floating_button.hide()
                // The chronometer lives inside the complete button layout. findViewById also finds
                // it when the container is returned instead of the button.
                getOrPutCompleteButton().findViewById<Chronometer>(R.id.activity_event_chronometer)
                    .apply {
                        // Turns a wall-clock start into the elapsedRealtime time base. With
                        // elapsedRealtime 50000, now 1000000 and start 940000, base is -10000 and
                        // the chronometer shows 60000 ms, or 01:00. A null actualStartDate makes
                        // the whole method return, so the timer is not set or started.
                        base = (SystemClock.elapsedRealtime() - System.currentTimeMillis())
                            .let {
                                it + (eventDescription.actualStartDate?.millis ?: return)
                            }
                        start()
                    }
            }
            else -> {
                activity_event_start_floating_button.show()
                addRejectButtonToContainer()
            }
        }
    }

    internal fun fillHeader(eventDescription: EventDescription) {
        event_activity_toolbar.apply {
            setTitle(getString(R.string.proposal, eventDescription.orderNumber))
        }

        activity_event_client_name_text_view.apply {
            text = eventDescription.clientDescription
        }

        activity_event_address_text_view.apply {
            text = eventDescription.clientAddress
        }

        activity_event_priority_text_view.apply {
            text = eventDescription.importance
        }

        activity_event_start_time_text_view.apply {
            text = eventDescription.startDatePlan.toLocalDateTime().let(timeFormatter::print).toString()
        }

        activity_event_comment_text_view.apply {
            text = eventDescription.detailedDescription
        }

        // Set only after every header view is filled, to record that the header has been drawn
        // once.
        isInitializeHeader = true
    }

    private fun ListHolder.setOrderData(
        order: OrderShortDescription,
        eventId: UUID,
        eventStatus: EventStatus,
        typeDeparture: String,
        orderStatus: OrderStatusEnum,
        orderState: OrderState
    ) {
        // Resets the holder first so values from whatever row it showed before, such as the
        // checklist flag, do not carry over.
        restoreViewState()
        this.eventStatus = eventStatus
        this.eventId = eventId
        orderId = order.orderId
        this.orderStatus = orderStatus
        this.orderState = orderState
        // Correction states override the icon for the order state; every other status takes the
        // icon from the order's state.
        when (eventStatus) {
            EventStatus.ON_CORRECTION,
            EventStatus.WAITING_FOR_CORRECTION -> setImage(R.drawable.order_on_adjustment_icon)
            else -> setImage(order.orderState.getIconId())
        }
        setText(getString(R.string.order), order.orderSum.formatCurrency(), order.getOrderStatusString(), typeDeparture)
    }

    private fun OrderShortDescription.getOrderStatusString() : String {
        // An exhaustive when without else over OrderStatusEnum, so adding a new constant stops
        // this from compiling until it is mapped to a string.
        return when (orderStatus) {
            OrderStatusEnum.PART_PAID -> getString(R.string.order_part_paid)
            OrderStatusEnum.PAID -> getString(R.string.order_paid)
            OrderStatusEnum.DELIVERY -> getString(R.string.order_delivery)
            OrderStatusEnum.CREDIT_PAYMENT -> getString(R.string.order_credit)
            OrderStatusEnum.ADVANCE -> getString(R.string.order_advance)
            OrderStatusEnum.TRANSFER_TO_CREDIT -> getString(R.string.transfer_to_credit)
        }
    }

    internal fun fillEventPosition(info: EventDataInformation) {
        // BigDecimal equality counts scale as well as value, so this returns early only when
        // eventSum has the same scale as the rounded zero. For example, 0 and 0.00 are not equal.
        if (info.eventSum == BigDecimal.ZERO.roundValueOrThrow()) return
        // Reuses whatever holder is first in the list, whatever kind of row it showed, after
        // clearing it. Only when the list is empty does it inflate a new row, add it to the view
        // and record it.
        val holder = viewHolderList.firstOrNull()?.apply { restoreViewState() } ?: run {
            val container = LayoutInflater
                .from(this@EventActivity)
                .inflate(R.layout.order_information, activity_event_order_container_linear_layout, false)

            activity_event_order_container_linear_layout.addView(container)

            ListHolder(container, checkListDialog, this@EventActivity::callCallingDialog).also { viewHolderList.add(it) }
        }

        holder.let {
            it.setImage(info.orderState.getIconId())
            // A null top-right text leaves that view hidden after restoreViewState.
            it.setText(getString(R.string.order), info.eventSum.formatCurrency(), null, info.eventDescription.typeDeparture)
            it.eventId = info.eventDescription.id
            it.eventStatus = info.eventDescription.statusName
        }
    }

    internal fun fillOrders(orders: List<OrderShortDescription>, eventId: UUID, eventStatus: EventStatus, typeDeparture: String) {
        // Three branches: rebind within the existing holders, build every holder when there are
        // none, or rebind and then extend. With empty orders and a non-empty list no branch
        // matches and the rows stay as they are.
        when {
            orders.size <= viewHolderList.size && orders.isNotEmpty() && viewHolderList.isNotEmpty() -> {
                val ordersSize = orders.size
                val viewHolderSize = viewHolderList.size
                // Holders beyond the order count keep their old content. With 2 orders and 3
                // holders, indexes 0 and 1 are rebound and index 2 is skipped.
                repeat(viewHolderSize) { elementIndex ->
                    val listHolder = viewHolderList[elementIndex]
                    if (elementIndex >= ordersSize) return@repeat

                    orders[elementIndex].let {
                        listHolder.setOrderData(
                            order = it,
                            orderStatus = it.orderStatus,
                            orderState = it.orderState,
                            eventId = eventId,
                            eventStatus = eventStatus,
                            typeDeparture = typeDeparture
                        )
                    }
                }
            }
            viewHolderList.size == 0 -> {
                val inflater = LayoutInflater.from(this@EventActivity)
                orders.forEach {
                    val container = inflater
                        .inflate(R.layout.order_information, activity_event_order_container_linear_layout, false)

                    // Each new holder is bound before its view is added, so the row appears
                    // already filled.
                    ListHolder(container, checkListDialog, this::callCallingDialog).apply {
                        setOrderData(
                            order = it,
                            orderState = it.orderState,
                            orderStatus = it.orderStatus,
                            eventId = eventId,
                            eventStatus = eventStatus,
                            typeDeparture = typeDeparture
                        )
                    }.also { viewHolderList.add(it) }

                    activity_event_order_container_linear_layout.addView(container)
                }
            }
            orders.size > viewHolderList.size -> {
                val inflater = LayoutInflater.from(this@EventActivity)
                // With 3 holders and 5 orders, lastIndex is 2. Indexes 0 to 2 rebind existing
                // holders and indexes 3 and 4 inflate new rows, added to the list and the
                // container in order.
                val lastIndex = viewHolderList.size - 1
                orders.forEachIndexed { index, orderShortDescription ->
                    if (index <= lastIndex) {
                        viewHolderList[index].apply {
                            setOrderData(
                                order = orderShortDescription,
                                orderStatus = orderShortDescription.orderStatus,
                                orderState = orderShortDescription.orderState,
                                eventId = eventId,
                                eventStatus = eventStatus,
                                typeDeparture = typeDeparture
                            )
                        }
                    } else {
                        val container = inflater
                            .inflate(R.layout.order_information, activity_event_order_container_linear_layout, false)

                        ListHolder(container, checkListDialog, this::callCallingDialog).apply {
                            setOrderData(
                                order = orderShortDescription,
                                orderStatus = orderShortDescription.orderStatus,
                                orderState = orderShortDescription.orderState,
                                eventId = eventId,
                                eventStatus = eventStatus,
                                typeDeparture = typeDeparture
                            )
                        }.also { viewHolderList.add(it) }

                        activity_event_order_container_linear_layout.addView(container)
                    }
                }
            }
        }
    }

    internal fun fillCheckList(eventDescription: EventDescription) {
        // Finds the holder flagged as the checklist, or inflates and records a new row when none
        // is flagged.
        val checkListHolder = viewHolderList.firstOrNull { it.isCheckList } ?: kotlin.run {
            val container = LayoutInflater
                .from(this@EventActivity)
                .inflate(R.layout.order_information, activity_event_order_container_linear_layout, false)

            activity_event_order_container_linear_layout.addView(container)
            return@run ListHolder(container, checkListDialog, this::callCallingDialog).also {
                viewHolderList.add(it)
            }
        }

        checkListHolder.apply {
            // restoreViewState clears isCheckList, so the flag is set again just after the reset
            // to keep this holder findable.
            restoreViewState()
            eventId = eventDescription.id
            eventStatus = eventDescription.statusName
            isCheckList = true

            setImage(eventDescription.getChecklistIconId())
            // Subtitle shows the total question count and the bottom-right text shows the required
            // count. Both numbers are formatted into string resources.
            setText(
                title = getString(R.string.checklist),
                subtitle = getString(R.string.questions, eventDescription.totalActions.toString()),
                topRightText = null,
                bottomRightText = getString(R.string.mandatory, eventDescription.requiredActions.toString())
            )
        }.also { numberOfRemainingMandatoryActions = eventDescription.requiredActions - eventDescription.requiredActionsAnswered }
    }

    /**
     * Wraps one inflated order_information row: it holds the five child views and the ids and
     * statuses that the click listener needs. The row's constraint layout gets a
     * ListHolderClickListener that receives this holder, along with the dialog and call-centre
     * callback passed in.
     */
    class ListHolder(
        val view: View,
        val checkListDialog: Dialog,
        val callContactCenterDialog: () -> Unit
    ) {
        var orderId: UUID? = null
        var orderState: OrderState? = null
        var orderStatus: OrderStatusEnum? = null
        var eventId : UUID? = null
        var isCheckList : Boolean = false
        var eventStatus : EventStatus? = null
        private val imageView =
            view.findViewById<ImageView>(R.id.order_information_icon)
        private val titleTextView =
            view.findViewById<TextView>(R.id.order_information_top_text_view)
        private val subtitleTextView =
            view.findViewById<TextView>(R.id.order_information_bottom_text_view)
        private val topRightTextView =
            view.findViewById<TextView>(R.id.order_information_type_text_view)
        private val bottomRightTextView =
            view.findViewById<TextView>(R.id.order_information_right_text_view)

        init {
            view.findViewById<ConstraintLayout>(R.id.order_information_constraint_layout).run {
                setOnClickListener(ListHolderClickListener(this@run, this@ListHolder))
            }
        }

        private companion object {
            /**
             * Shared by every holder, keyed by drawable resource id. Only non-null drawables are
             * stored, so a failed lookup is tried again next time.
             */
            val imageCache = HashMap<Int, Drawable>()
        }

        /**
         * Puts the row back to a blank state. The top-right view is made INVISIBLE, which keeps
         * its space in the layout, and every bound id, status and flag is set back to null or
         * false.
         */
        fun restoreViewState() {
            imageView.setImageDrawable(null)
            titleTextView.text = ""
            subtitleTextView.text = ""
            topRightTextView.apply {
                visibility = View.INVISIBLE
                text = ""
            }

            orderId = null
            eventId = null
            isCheckList = false
            eventStatus = null
            orderStatus = null
            orderState = null
            bottomRightTextView.text = ""
        }

        fun setImage(@DrawableRes imageId: Int) {
            imageView.setImageDrawable(
                imageCache[imageId] ?: kotlin.run {
                    val drawable = ContextCompat.getDrawable(view.context, imageId)
                    if (drawable != null) imageCache[imageId] = drawable
                    drawable
                }
            )
        }

        /**
         * Null arguments become empty text. A non-null top-right value makes that view visible,
         * but a null one never hides it; only restoreViewState hides it.
         */
        fun setText(title: String?, subtitle: String?, topRightText: String?, bottomRightText: String?) {
            if (topRightText != null) topRightTextView.visibility = View.VISIBLE

            titleTextView.text = title ?: ""
            subtitleTextView.text = subtitle ?: ""
            topRightTextView.text = topRightText ?: ""
            bottomRightTextView.text = bottomRightText ?: ""
        }

        /**
         * Call before acting on a tap. It throws IllegalStateException when eventId or eventStatus
         * was never bound or was cleared by restoreViewState.
         */
        internal fun checkPropertiesForNotNullOrThrown() {
            if (eventId == null) throw IllegalStateException("EventId mustn't be null")
            if (eventStatus == null) throw IllegalStateException("EventStatus mustn't be null")
        }
    }

    companion object {
        private const val CALL_CENTER_FRAGMENT_TAG = "callCenter"
        private const val COMPLETE_EVENT_BUTTON_TAG = "completeButton"
        private const val EVENT_ID = "eventIdKey"

        private const val REJECT_BUTTON_TAG = "rejectButton"

        @DrawableRes
        private fun OrderState.getIconId() : Int {
            return when (this) {
                // Only CAN_RETURN gets the printed icon; every other state uses the normal one.
                OrderState.CAN_RETURN -> R.drawable.ic_order_printed_icon
                else -> R.drawable.ic_order_normal_state
            }
        }

        @DrawableRes
        private fun EventDescription.getChecklistIconId() = when(requiredActions - requiredActionsAnswered) {
            0 -> R.drawable.ic_checklist_full
            else -> R.drawable.ic_checklist_empty
        }

        /**
         * The UUID is stored under EVENT_ID, the same key onCreate reads back as the event id.
         */
        fun start(packageContext: Context, orderId: UUID) {
            val orderActivityIntent = Intent(packageContext, EventActivity::class.java)
            orderActivityIntent.putExtra(EVENT_ID, orderId)

            ContextCompat.startActivity(packageContext, orderActivityIntent, null)
        }

        /**
         * Builds the same intent as start but returns it without launching, so the caller decides
         * how to start it.
         */
        fun intent(packageContext: Context, eventId: UUID) : Intent {
            return Intent(packageContext, EventActivity::class.java).apply {
                putExtra(EVENT_ID, eventId)
            }
        }
    }
}
