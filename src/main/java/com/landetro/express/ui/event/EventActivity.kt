/*
 * Shows one event: a header with the client, address, priority, planned start time and an
 * expandable comment, then a list of order and checklist rows, then a bottom area. That bottom
 * area holds a start button, a reject button, or a complete button with a running chronometer.
 * onCreate reads the event id from the intent and binds EventViewModel, ClientViewModel and
 * ContactViewModel through factory. It then builds three confirmation dialogs, wires listeners and
 * asks the view model for the order description through an OrderDescriptionCallback built with
 * this activity. The internal fill methods and setViewAsEventStatus render that data: rows are
 * ListHolder objects kept in viewHolderList and reused by index, each reset with restoreViewState
 * before new values are set. Bottom buttons are built once, cached by tag in buttonContainerCache,
 * and swapped in and out of event_button_container.
 */
package com.landetro.express.ui.event

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.method.ScrollingMovementMethod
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
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProviders
import com.github.aakira.expandablelayout.ExpandableLayoutListener
import com.landetro.express.R
import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.core.entities.client.ClientInformationShort
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.order.EventDataInformation
import com.landetro.express.core.entities.order.EventDescription
import com.landetro.express.core.entities.order.OrderShortDescription
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.ui.callcenter.CallCenterFragment
import com.landetro.express.ui.client.ClientActivity
import com.landetro.express.ui.client.ClientViewModel
import com.landetro.express.ui.commentary.CommentaryActivity
import com.landetro.express.ui.contact.ContactViewModel
import com.landetro.express.ui.custom.BaseToolbarActivity
import com.landetro.express.ui.orderchecks.OrderChecklistActivity
import com.landetro.express.ui.photo.PhotoIntentService
import com.landetro.express.utils.actionDial
import com.landetro.express.utils.createRotateAnimator
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.startMapChooser
import java.math.BigDecimal
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_event.*
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class EventActivity : BaseToolbarActivity() {

    /**
     * Row holders in the same order as their views inside the order container; the fill methods
     * reuse entries by index before inflating new ones.
     */
    private val viewHolderList = ArrayList<ListHolder>()
    /**
     * Asks whether to put the event in work; it is handed to every ListHolder created here.
     */
    private lateinit var checkListDialog: Dialog
    internal lateinit var endEventWithoutChequeDialog: Dialog
    private lateinit var rejectEventDialog: Dialog
    internal lateinit var eventId: UUID
    internal lateinit var eventViewModel: EventViewModel
    internal lateinit var clientViewModel: ClientViewModel
    internal lateinit var contactViewModel: ContactViewModel
    lateinit var clientId: UUID
    lateinit var clientAddress: String
    private lateinit var toUpArrowObjectAnimator: ObjectAnimator
    private lateinit var toDownObjectAnimator: ObjectAnimator
    internal var contactId: UUID? = null
    internal lateinit var clientInfo: ClientInformationShort

    var isInitializeHeader: Boolean = false
    /**
     * Required checklist actions still unanswered, set by fillCheckList; for example, 5 required
     * and 3 answered gives 2.
     */
    var numberOfRemainingMandatoryActions: Int = 0
    var clientLongitude: BigDecimal? = null
    var clientLatitude: BigDecimal? = null
    var contactInfo: Contacts? = null
    private lateinit var timeFormatter: DateTimeFormatter

    /**
     * Bottom buttons keyed by REJECT_BUTTON_TAG or COMPLETE_EVENT_BUTTON_TAG, so the same view and
     * its click listener come back after the container is cleared.
     */
    internal val buttonContainerCache = HashMap<String, View>(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_event)

        setSupportActionBar(findViewById(R.id.event_activity_toolbar))

        val locale =
            ConfigurationCompat.getLocales(resources.configuration).get(0)

        // Hours and minutes for the planned start time, using the first configured locale when
        // there is one.
        timeFormatter = DateTimeFormat.forPattern("HH:mm").let {
            if (locale != null) {
                it.withLocale(locale)
            } else it
        }

        // The extra must be present: start() and intent() put it under EVENT_ID, and a missing or
        // non-UUID value makes this cast throw.
        eventId = intent.extras?.getSerializable(EVENT_ID) as UUID

        eventViewModel = ViewModelProviders.of(this, factory).get(EventViewModel::class.java)
        // Called before setListeners and subscribeOn issue any request for this event.
        eventViewModel.setEventId(eventId)

        clientViewModel = ViewModelProviders.of(this, factory).get(ClientViewModel::class.java)
        contactViewModel = ViewModelProviders.of(this, factory).get(ContactViewModel::class.java)

        // Two rotations of the arrow, up (0 to 180 degrees) and back down; the expandable layout
        // listener picks which one to run.
        toUpArrowObjectAnimator =
            activity_event_arrow_image_view.createRotateAnimator(0.0f, 180.0f)
        toDownObjectAnimator =
            activity_event_arrow_image_view.createRotateAnimator(180.0f, 0.0f)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        // One listener serves both buttons; only the positive one acts, and the negative one just
        // lets the dialog close.
        val dismissCheckListDialogListener =
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The event is marked in work before the checklist screen opens.
                    eventViewModel.setEventAsInWork()

                    OrderChecklistActivity.startActivity(this, eventId)
                }
            }

        val dismissEventWithoutChequeDialogListener =
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Confirming runs endingEvent, which plays the closing animation and opens the
                    // commentary screen.
                    endingEvent()
                }
            }

        checkListDialog = AlertDialog.Builder(this).apply {
            setMessage(R.string.question_event_in_work)
            setPositiveButton(R.string.yes, dismissCheckListDialogListener)
            setNegativeButton(R.string.no, dismissCheckListDialogListener)
        }.create()

        endEventWithoutChequeDialog = AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.cancelingEventDialog))
            setPositiveButton(R.string.yes, dismissEventWithoutChequeDialogListener)
            setNegativeButton(R.string.no, dismissEventWithoutChequeDialogListener)
        }.create()

        rejectEventDialog = AlertDialog.Builder(this).apply {
            setMessage(R.string.reject_application_dialog_message)
            // Only OK gets a listener; cancel just closes the dialog.
            setPositiveButton(android.R.string.ok, RejectEventClickListener(this@EventActivity))
            setNegativeButton(android.R.string.cancel, null)
        }.create()

        setListeners()
        subscribeOn()
    }

    private fun subscribeOn() {
        eventViewModel.getOrderDescription(OrderDescriptionCallback(this))
    }

    private fun callCallingDialog() {
        // A null phone number is passed on as an empty string, so the fragment is still shown.
        eventViewModel.getCallCenterPhoneNumber { data ->
            val phoneNumber = data ?: ""
            CallCenterFragment.newInstance(phoneNumber)
                .show(supportFragmentManager, CALL_CENTER_FRAGMENT_TAG)
        }
    }

    /**
     * Cancels the event: drops the reject button, hides the start button, then asks the view model
     * to mark the event cancelled.
     */
    internal fun rejectEvent() {
        removeRejectButton()

        activity_event_start_floating_button.hide()
        // partialSync runs inside the callback given to setEventAsCancel.
        eventViewModel.setEventAsCancel { synchronization.partialSync() }
    }

    /**
     * Picks the bottom area from the status. DONE, WAITING_FOR_CORRECTION, CANCEL, ON_CORRECTION,
     * DONE_WITH_TROUBLE, NOT_DONE and CLOSE hide the start button and clear all bottom buttons.
     * IN_WORK shows the complete button with its chronometer. Any other status shows the start
     * button and the reject button.
     */
    internal fun setViewAsEventStatus(eventDescription: EventDescription) {
        when (eventDescription.statusName) {
            EventStatus.DONE -> {
                activity_event_start_floating_button.hide()
                event_button_container.removeAllViews()
            }

            EventStatus.WAITING_FOR_CORRECTION -> {
                activity_event_start_floating_button.hide()
                event_button_container.removeAllViews()
            }

            EventStatus.CANCEL -> {
                activity_event_start_floating_button.hide()
                event_button_container.removeAllViews()
            }

            EventStatus.ON_CORRECTION -> {
                activity_event_start_floating_button.hide()
                event_button_container.removeAllViews()
            }

            EventStatus.IN_WORK -> {
                removeRejectButton()

                activity_event_start_floating_button.hide()

                // Reuses the complete button if it is already in the container, otherwise adds the
                // cached or newly inflated one.
                val completeButton = getOrPutCompleteButton()
                val chronometer = completeButton
                    .findViewById<Chronometer>(R.id.activity_event_chronometer)

                // Chronometer counts in elapsed realtime, so the wall-clock start date is shifted by this offset
                val deltaTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()

                // With no actual start date, the chronometer is left unstarted.
                eventDescription.actualStartDate?.let {
                    // Example: wall clock 1,000,000 ms and elapsed realtime 400,000 ms give a
                    // delta of 600,000; a start at 940,000 ms gives base 340,000, so the
                    // chronometer shows 60 seconds.
                    val timeWhenStarting = it.millis - deltaTime

                    chronometer.base = timeWhenStarting
                    chronometer.start()
                }
            }

            EventStatus.DONE_WITH_TROUBLE -> {
                activity_event_start_floating_button.hide()
                event_button_container.removeAllViews()
            }

            EventStatus.NOT_DONE -> {
                activity_event_start_floating_button.hide()
                event_button_container.removeAllViews()
            }

            EventStatus.CLOSE -> {
                activity_event_start_floating_button.hide()
                event_button_container.removeAllViews()
            }

            else -> {
                activity_event_start_floating_button.show()
                addRejectButtonToContainer()
            }
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    internal fun fillHeader(eventDescription: EventDescription) {
        event_activity_toolbar.title =
            getString(R.string.proposal,
                eventDescription.orderNumber
            )

        activity_event_client_name_text_view.text =
            eventDescription.clientDescription

        activity_event_address_text_view.text =
            eventDescription.clientAddress

        activity_event_priority_text_view.text =
            eventDescription.importance

        activity_event_start_time_text_view.text =
            timeFormatter.print(
                eventDescription.startDatePlan.toLocalDateTime()
            )

        activity_event_comment_text_view.text =
            eventDescription.detailedDescription

        activity_event_comment_text_view.movementMethod =
            ScrollingMovementMethod()

        activity_event_comment_text_view.setOnTouchListener(ScrollTouchListener)

        // An empty comment only triggers a relayout; a comment of more than one line initializes
        // the expandable layout, and a single line does neither.
        if (activity_event_comment_text_view.text.isNullOrEmpty()) {
            activity_event_comment_expandable_layout.requestLayout()
        } else if (activity_event_comment_text_view.lineCount > 1) {
            activity_event_comment_expandable_layout.initLayout()
        }

        // Marks that the header has been filled at least once; nothing in this class resets it.
        isInitializeHeader = true
    }

    /**
     * Shows the event itself in the first row: reuses and resets viewHolderList[0] if present,
     * otherwise inflates one row and appends it. The row gets the order-state icon, the event sum
     * as currency and the departure type. The null top-right text leaves that view's visibility
     * unchanged, and no orderId is set.
     */
    @SuppressLint("SetTextI18n")
    internal fun fillEventPosition(info: EventDataInformation) {
        var holder: ListHolder

        if (viewHolderList.firstOrNull() != null) {
            holder = viewHolderList.first()

            // Resetting first clears fields left over from an earlier fill.
            holder.restoreViewState()
        } else {
            val inflater = LayoutInflater.from(this)

            val view = inflater.inflate(
                R.layout.order_information,
                activity_event_order_container_linear_layout,
                false
            )

            activity_event_order_container_linear_layout.addView(view)

            // New rows get the shared checklist dialog and the call-center action.
            holder = ListHolder(view, checkListDialog, ::callCallingDialog)

            viewHolderList.add(holder)
        }

        holder.setImage(getIconId(info.orderState))

        holder.setText(getString(R.string.order),
            info.eventSum.formatCurrency(),
            null,
            info.eventDescription.typeDeparture
        )

        holder.eventId = info.eventDescription.id
        holder.eventStatus = info.eventDescription.statusName
    }

    /**
     * Binds orders to rows by index. When there are more orders than rows, existing rows are
     * refilled and the rest are inflated and appended; for 2 rows and 5 orders, indices 0 and 1
     * are reused and 2 to 4 are new. Otherwise rows are refilled up to orders.size. Every order
     * row shares the given eventId, eventStatus and typeDeparture.
     */
    internal fun fillOrders(orders: List<OrderShortDescription>, eventId: UUID,
                            eventStatus: EventStatus, typeDeparture: String) {

        when {
            orders.size > viewHolderList.size -> {
                val inflater = LayoutInflater.from(this)
                // Last reusable index; it is -1 when no rows exist yet, in which case every order
                // gets a new row.
                val lastPosition = viewHolderList.size - 1

                // Reuse the existing holders and inflate new ones for the rest
                orders.forEachIndexed { index, item ->
                    if (index <= lastPosition) {
                        setOrderData(viewHolderList[index], item, eventId, eventStatus,
                            typeDeparture, item.orderStatus, item.orderState)

                    } else {
                        val view = inflater.inflate(
                            R.layout.order_information,
                            activity_event_order_container_linear_layout,
                            false
                        )

                        val holder = ListHolder(view, checkListDialog, ::callCallingDialog)

                        setOrderData(holder, item, eventId, eventStatus,
                            typeDeparture, item.orderStatus, item.orderState)

                        // The holder is registered before its view is added, keeping
                        // viewHolderList and the container in the same order.
                        viewHolderList.add(holder)

                        activity_event_order_container_linear_layout.addView(view)
                    }
                }

                // Returns from fillOrders, skipping the code after the when.
                return
            }

            orders.size <= viewHolderList.size -> {
                if (orders.isNotEmpty() && viewHolderList.isNotEmpty()) {
                    // The return inside this lambda leaves fillOrders itself, so rows past the
                    // last order keep their current content.
                    viewHolderList.forEachIndexed { i, holder ->
                        if (i >= orders.size) return

                        val order = orders[i]

                        setOrderData(holder, order, eventId, eventStatus,
                            typeDeparture, order.orderStatus, order.orderState)
                    }

                    return
                }
            }
        }

        if (viewHolderList.isEmpty()) {
            val inflater = LayoutInflater.from(this)

            orders.forEach { order ->
                val view = inflater.inflate(
                    R.layout.order_information,
                    activity_event_order_container_linear_layout,
                    false
                )

                val holder = ListHolder(view, checkListDialog, ::callCallingDialog)

                setOrderData(holder, order, eventId, eventStatus,
                    typeDeparture, order.orderStatus, order.orderState)

                viewHolderList.add(holder)

                activity_event_order_container_linear_layout.addView(view)
            }
        }
    }

    /**
     * Shows the checklist in the row already flagged isCheckList, or in a newly appended row.
     * Counts come from totalActions and requiredActions, and the icon switches to full once every
     * required action is answered.
     */
    internal fun fillCheckList(eventDescription: EventDescription) {
        val holder = viewHolderList.find { it.isCheckList } ?: run {
            val inflater = LayoutInflater.from(this)

            val view = inflater.inflate(
                R.layout.order_information,
                activity_event_order_container_linear_layout,
                false
            )

            val holder = ListHolder(view, checkListDialog, ::callCallingDialog)

            activity_event_order_container_linear_layout.addView(view)

            viewHolderList.add(holder)

            holder
        }

        // This also clears isCheckList, which is why the flag is set again below.
        holder.restoreViewState()

        holder.eventId = eventDescription.id
        holder.eventStatus = eventDescription.statusName
        holder.isCheckList = true
        holder.setImage(getChecklistIconId(eventDescription))
        holder.setText(
            getString(R.string.checklist),
            getString(R.string.questions, "${eventDescription.totalActions}"),
            null,
            getString(R.string.mandatory, "${eventDescription.requiredActions}")
        )

        numberOfRemainingMandatoryActions =
            eventDescription.requiredActions - eventDescription.requiredActionsAnswered

    }

    private fun setListeners() {

        // The arrow rotation starts together with the layout animation: an expanded layout is
        // about to close, so the arrow turns back down; otherwise it turns up.
        activity_event_comment_expandable_layout.setListener(
            object : ExpandableLayoutListener {
                override fun onAnimationStart() {
                    (if (activity_event_comment_expandable_layout.isExpanded)
                        toDownObjectAnimator
                    else
                        toUpArrowObjectAnimator
                    ).start()
                }

                override fun onAnimationEnd() {}
                override fun onPreOpen() {}
                override fun onPreClose() {}
                override fun onClosed() {}
                override fun onOpened() {}
            })

        // Tapping the client block toggles the comment area.
        activity_event_client_name_relative_layout.setOnClickListener {
            activity_event_comment_expandable_layout.setInRecyclerView(true)
            activity_event_comment_expandable_layout.toggle()
        }

        // Starting marks the event in work and swaps the start button for the complete button
        // without waiting for the view model.
        activity_event_start_floating_button.setOnClickListener {
            eventViewModel.setEventAsInWork()
            activity_event_start_floating_button.hide()

            getOrPutCompleteButton()
        }


        // clientId is lateinit and never assigned in this class; a click before something sets it
        // throws UninitializedPropertyAccessException, and clientAddress below behaves the same
        // way.
        action_client_text_view.setOnClickListener {
            ClientActivity.startActivity(
                this,
                clientId
            )
        }
        action_navigator_text_view.setOnClickListener {
            this.startMapChooser(clientLongitude, clientLatitude, clientAddress)
        }
        // contactInfo may be null, in which case a null number is passed to actionDial.
        action_call_text_view.setOnClickListener {
            this.actionDial(contactInfo?.tel)
        }
    }

    /**
     * Finishes the event by collapsing the complete button with a 400 ms circular reveal. Only
     * when that animation ends does it clear the bottom area, mark the event done and queue the
     * photo upload. The commentary screen is started right after the animation begins, so it opens
     * before the event is marked done.
     */
    internal fun endingEvent() {
        val completeButton = getOrPutCompleteButton()
        // The radius shrinks from the full width to 0 around the centre; a 200 px wide view starts
        // at radius 200 from x = 100.
        val animator = ViewAnimationUtils.createCircularReveal(
            completeButton,
            completeButton.width / 2,
            completeButton.height / 2,
            completeButton.width.toFloat(),
            0f
        ).apply {
            duration = 400
            interpolator = FastOutSlowInInterpolator()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    event_button_container.removeAllViews()

                    eventViewModel.setEventAsDone()

                    PhotoIntentService.uploadEventPhotos(eventId)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }

        animator.start()

        startActivity(
            Intent(
                this,
                CommentaryActivity()::class.java
            ).apply {
                putExtra(EVENT_ID, eventId)
            }
        )
    }

    /**
     * Clears the bottom area and forgets the reject button, so the next addRejectButtonToContainer
     * builds a fresh one.
     */
    private fun removeRejectButton() {
        event_button_container.removeAllViews()

        buttonContainerCache.remove(REJECT_BUTTON_TAG)
    }

    /**
     * Replaces the bottom area with the reject button, which is shown together with the start
     * button. It leaves 97 dp of end padding, converted to pixels and rounded; at density 2.0 that
     * is 194 px.
     */
    private fun addRejectButtonToContainer() {
        with(event_button_container) {
            removeAllViews()

            addView(createRejectButton(context))

            setPaddingRelative(
                0, 0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    97.0f, resources.displayMetrics
                ).roundToInt(),
                0
            )
        }
    }

    /**
     * Looks up the complete button by tag; if it is absent, clears the container, adds the button
     * and resets the padding to zero. In that case the container is returned rather than the
     * button, and callers only search or measure what they get.
     */
    private fun getOrPutCompleteButton(): View {
        return event_button_container.findViewWithTag<View>(
            COMPLETE_EVENT_BUTTON_TAG
        ) ?: run {
            with(event_button_container) {
                removeAllViews()

                addView(createCompleteButton(context))

                setPaddingRelative(0, 0, 0, 0)
            }

            event_button_container
        }
    }

    private fun createCompleteButton(context: Context): View {
        // Returns the cached view when one exists, so inflation and listener setup happen once per
        // activity.
        return buttonContainerCache[COMPLETE_EVENT_BUTTON_TAG]
            ?: LayoutInflater.from(context)
                .inflate(
                    R.layout.complete_event_button,
                    event_button_container,
                    false
                ).apply {
                    tag = COMPLETE_EVENT_BUTTON_TAG

                    val completeButtonClickListener = CompleteButtonClickListener(this@EventActivity, context)

                    setOnClickListener(completeButtonClickListener)

                    buttonContainerCache[COMPLETE_EVENT_BUTTON_TAG] = this
                }
    }

    /**
     * Builds the reject button in code: full width, 72 dp high, gray cross drawable at the start,
     * 16 sp text, 16 dp side padding and 32 dp between icon and text. Pixel sizes are truncated
     * with toInt, and the view is cached under its tag right after creation.
     */
    private fun createRejectButton(context: Context): View {
        return buttonContainerCache[REJECT_BUTTON_TAG]
            ?: Button(context).apply {
                tag = REJECT_BUTTON_TAG
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        72.0f, resources.displayMetrics
                    ).toInt()
                )

                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_gray_cross
                    ), null, null, null
                )

                isAllCaps = false

                text = getString(R.string.reject)

                setTextColor(ContextCompat.getColor(context, R.color.dark_blue_grey_38))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        8.0f, resources.displayMetrics
                    ), 1f
                )

                background =
                    ContextCompat.getDrawable(context, R.drawable.ripple_for_gray_pale)

                val horizontalPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16.0f, resources.displayMetrics
                ).toInt()
                setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0)
                compoundDrawablePadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    32.0f, resources.displayMetrics
                ).toInt()

                gravity = Gravity.START or Gravity.CENTER_VERTICAL

                // A tap only opens the confirmation dialog; the OK button there carries the reject
                // listener.
                setOnClickListener { rejectEventDialog.show() }
            }.also { buttonContainerCache[REJECT_BUTTON_TAG] = it }
    }

    /**
     * Resets the row, copies ids and states into it and fills its texts. Events ON_CORRECTION or
     * WAITING_FOR_CORRECTION show the adjustment icon whatever the order state.
     */
    private fun setOrderData(holder: ListHolder, order: OrderShortDescription, eventId: UUID,
                             eventStatus: EventStatus, typeDeparture: String,
                             orderStatus: OrderStatusEnum, orderState: OrderState) {

        holder.restoreViewState()

        holder.eventStatus = eventStatus
        holder.eventId = eventId
        holder.orderId = order.orderId
        holder.orderStatus = orderStatus
        holder.orderState = orderState

        when (eventStatus) {
            EventStatus.ON_CORRECTION, EventStatus.WAITING_FOR_CORRECTION ->
                holder.setImage(R.drawable.order_on_adjustment_icon)
            else -> holder.setImage(getIconId(order.orderState))
        }

        var typeDep = typeDeparture

        // isSocial is nullable; only true replaces the departure type, while null and false keep
        // it.
        if (order.isSocial == true) {
            typeDep = getString(R.string.social_card_short)
        }

        // The status text goes top right, which makes that view visible.
        holder.setText(
            getString(R.string.order),
            order.orderSum.formatCurrency(),
            getOrderStatusString(order),
            typeDep
        )
    }

    /**
     * An expression when with no else, so every OrderStatusEnum constant needs a branch here or
     * the code does not compile.
     */
    private fun getOrderStatusString(order: OrderShortDescription): String = when (order.orderStatus) {
        OrderStatusEnum.PAID -> getString(R.string.order_paid)
        OrderStatusEnum.PART_PAID -> getString(R.string.order_part_paid)
        OrderStatusEnum.DELIVERY -> getString(R.string.order_delivery)
        OrderStatusEnum.CREDIT_PAYMENT -> getString(R.string.order_credit)
        OrderStatusEnum.TRANSFER_TO_CREDIT -> getString(R.string.transfer_to_credit)
        OrderStatusEnum.ADVANCE -> getString(R.string.order_advance)
    }

    /**
     * Wraps one order_information row: looks up its child views once, keeps the ids and states of
     * what it shows, and installs the row click listener. All bound fields are reset together by
     * restoreViewState.
     */
    class ListHolder(val view: View, val checkListDialog: Dialog,
                     val callContactCenterDialog: () -> Unit) {

        private val imageView = view.findViewById<ImageView>(R.id.order_information_icon)
        private val titleTextView = view.findViewById<TextView>(R.id.order_information_top_text_view)
        private val subtitleTextView = view.findViewById<TextView>(R.id.order_information_bottom_text_view)
        private val topRightTextView = view.findViewById<TextView>(R.id.order_information_type_text_view)
        private val bottomRightTextView = view.findViewById<TextView>(R.id.order_information_right_text_view)

        var orderStatus: OrderStatusEnum? = null
        var orderId: UUID? = null
        var orderState: OrderState? = null
        var eventId: UUID? = null
        var eventStatus: EventStatus? = null
        var isCheckList: Boolean = false

        init {
            val mainView = view.findViewById<ConstraintLayout>(R.id.order_information_constraint_layout)

            // The listener receives the holder itself, not copies of its fields.
            mainView.setOnClickListener(ListHolderClickListener(mainView, this))
        }

        /**
         * Blanks the texts and image, hides the top-right text and nulls every bound field,
         * including isCheckList; call it before rebinding a reused row.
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

        /**
         * Drawables are cached per resource id across all holders, so the first one loaded is
         * reused for every later row; a null result is not cached.
         */
        fun setImage(imageId: Int) {
            val drawable = imageCache[imageId]
                ?: ContextCompat.getDrawable(view.context, imageId)
                    ?.also { imageCache[imageId] = it }

            imageView.setImageDrawable(drawable)
        }

        fun setText(title: String?, subtitle: String?,
                    topRightText: String?, bottomRightText: String?) {

            // Only turns the top-right view visible; hiding it is left to restoreViewState.
            if (topRightText != null) topRightTextView.visibility = View.VISIBLE

            titleTextView.text = title ?: ""
            subtitleTextView.text = subtitle ?: ""
            topRightTextView.text = topRightText ?: ""
            bottomRightTextView.text = bottomRightText ?: ""
        }

        /**
         * Throws IllegalStateException when eventId or eventStatus is null; the order fields are
         * not checked.
         */
        fun checkPropertiesForNotNullOrThrown() {
            if (eventId == null) {
                throw IllegalStateException("EventId mustn't be null")
            }

            if (eventStatus == null) {
                throw IllegalStateException("EventStatus mustn't be null")
            }
        }

        private companion object {
            /**
             * Shared by every ListHolder instance and keyed by drawable resource id.
             */
            val imageCache = HashMap<Int, Drawable>()
        }
    }

    companion object {
        private const val EVENT_ID = "eventIdKey"

        private const val REJECT_BUTTON_TAG = "rejectButton"
        private const val COMPLETE_EVENT_BUTTON_TAG = "completeButton"

        private const val CALL_CENTER_FRAGMENT_TAG = "callCenter"

        /**
         * The UUID is stored under EVENT_ID and read back in onCreate as eventId.
         */
        fun start(packageContext: Context, orderId: UUID) {
            val intent = Intent(packageContext, EventActivity::class.java)
            intent.putExtra(EVENT_ID, orderId)

            ContextCompat.startActivity(packageContext, intent, null)
        }

        /**
         * Same extra as start, returned for callers that launch the intent themselves.
         */
        fun intent(packageContext: Context, eventId: UUID): Intent {
            val intent = Intent(packageContext, EventActivity::class.java)
            intent.putExtra(EVENT_ID, eventId)

            return intent
        }

        /**
         * CAN_RETURN gets the printed icon; every other state gets the normal one.
         */
        private fun getIconId(orderState: OrderState): Int =
            when (orderState) {
                OrderState.CAN_RETURN -> R.drawable.ic_order_printed_icon
                else -> R.drawable.ic_order_normal_state
            }

        /**
         * Full icon when required minus answered is exactly 0, for example 4 and 4; 4 required and
         * 3 answered give the empty icon.
         */
        private fun getChecklistIconId(eventData: EventDescription) =
            if (eventData.run { (requiredActions - requiredActionsAnswered) == 0 })
                R.drawable.ic_checklist_full
            else R.drawable.ic_checklist_empty
    }
}
