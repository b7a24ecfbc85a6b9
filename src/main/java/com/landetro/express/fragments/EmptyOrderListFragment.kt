/*
 * Shows an empty goods or services list for one event's order, with an add button whose visibility
 * and click action follow the event and order state. newInstance packs the arguments, onCreate
 * reads them, and onCreateView inflates the layout, injects the factory, binds the view model to
 * the event and prepares a confirmation dialog. Between onStart and onStop a view model
 * subscription fills eventStatus, orderState, orderStatus and editAllowed, then updates the
 * button. A click on an ACCEPTED event asks to start it first; on an IN_WORK event it opens the
 * item screen directly.
 */
package com.landetro.express.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.activities.ItemsFragmentActivity
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.viewmodel.EventViewModel

import java.util.UUID

import javax.inject.Inject

import timber.log.Timber

/**
 * The fragment listens both to its add button and to the confirmation dialog's buttons, so it has
 * two onClick overloads.
 */
class EmptyOrderListFragment : Fragment(), DialogInterface.OnClickListener, View.OnClickListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var eventViewModel: EventViewModel
    private lateinit var eventId: UUID
    private var orderId: UUID? = null
    private var isGoods: Boolean = true

    private lateinit var orderState: OrderState

    private lateinit var eventStatus: EventStatus
    private var orderStatus: OrderStatusEnum? = null
    /**
     * Stays false until the first view model callback in onStart sets it.
     */
    private var editAllowed = false

    private var isAddedOnClickListener = false
    private lateinit var dialog: AlertDialog.Builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Only newInstance supplies these arguments, so a fragment created any other way stops
        // here.
        if (arguments == null) {
            Timber.e("Can't get args about order, I'll throw Exception")
            throw IllegalArgumentException("arguments is null")
        }

        isGoods = arguments.getBoolean(IS_GOODS)
        eventId = arguments.getSerializable(EVENT_ID) as UUID
        // The nullable cast gives null when newInstance was called without an orderId.
        orderId = arguments.getSerializable(ORDER_ID) as UUID?
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.empty_order_list, container, false)

        view.findViewById<TextView>(R.id.no_items_description).text =
                if (isGoods) getString(R.string.there_arent_goods)
                else getString(R.string.there_arent_services)

        view.findViewById<Button>(R.id.button_add_item).apply {
            text = if (isGoods) getString(R.string.add_product)
            else getString(R.string.add_service)
            setOnClickListener(this@EmptyOrderListFragment)
        }

        // Injection must run before the next line, which reads the lateinit factory.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)

        eventViewModel = ViewModelProviders.of(this, factory).get(EventViewModel::class.java)

        // The event id has to be set here, before onStart asks the view model for order and role
        // information.
        eventViewModel.setEventId(eventId)

        // The builder is kept and shown again on each click of an ACCEPTED event, and both dialog
        // buttons route to this fragment's onClick(DialogInterface, Int).
        dialog = AlertDialog.Builder(requireActivity())
                .setMessage(R.string.order_wasnt_start)
                .setPositiveButton(android.R.string.yes, this)
                .setNegativeButton(android.R.string.no, this)

        return view
    }

    override fun onStart() {
        super.onStart()

        if (!isAddedOnClickListener) {
            view!!.findViewById<Button>(R.id.button_add_item).setOnClickListener(this)
        }

        eventViewModel.getOrderAndRoleInformation(
                isGoods,
                { eventInformation, allowed ->
                    eventStatus = eventInformation.eventDescription.statusName
                    // Takes the state of the order whose id matches orderId, and falls back to the
                    // event-level orderState when no order matches.
                    orderState = eventInformation.orders
                        .find { x -> orderId == x.orderId }
                        ?.orderState
                        ?: eventInformation.orderState
                    // No matching order leaves orderStatus null, so showAddButton skips its
                    // TRANSFER_TO_CREDIT check.
                    orderStatus = eventInformation.orders
                        .find { x -> orderId == x.orderId }
                        ?.orderStatus
                    editAllowed = allowed
                    setViewState()
                })
    }

    override fun onStop() {
        super.onStop()
        // The subscription is requested again in onStart, so it is only live between onStart and
        // onStop.
        eventViewModel.cancelOrderChannelSubscription()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // -1 is DialogInterface.BUTTON_POSITIVE; the negative button (-2) matches no branch, so
        // the dialog just closes.
        when (which) {
            // positive button
            -1 -> {
                Timber.i("Event $eventId change status to in work")
                eventViewModel.setEventAsInWork()
                requireActivity().startActivity(ItemsFragmentActivity.newInstance(requireContext(), eventId, orderId, isGoods))
            }
        }
    }

    override fun onClick(v: View?) {
        // Only notStart and inWork are given, so for any other status the empty default runs and
        // the click does nothing.
        eventStatus.chooseActionOnStatus (
                notStart = {
                    dialog.show()
                },
                inWork = {
                    requireActivity().startActivity(ItemsFragmentActivity.newInstance(requireContext(), eventId, orderId, isGoods))
                })
    }

    private fun setViewState() {
        // Example: a DONE event hides the button, while ACCEPTED and IN_WORK leave the decision to
        // showAddButton.
        eventStatus.chooseActionOnStatus(
                done = { hideAddButton() },
                inWork = { showAddButton() },
                notStart = { showAddButton() }
        )
    }

    /**
     * Every status other than ACCEPTED and IN_WORK runs done, and the empty defaults let callers
     * pass just the branches they need.
     */
    private fun EventStatus.chooseActionOnStatus(
            notStart: () -> Unit = {},
            inWork: () -> Unit = {},
            done: () -> Unit = {}) {
        when (this) {
            EventStatus.ACCEPTED -> {
                notStart()
            }
            EventStatus.IN_WORK -> {
                inWork()
            }
            else -> {
                done()
            }
        }
    }

    private fun showAddButton() {
        // Example: with editAllowed true and orderStatus TRANSFER_TO_CREDIT the button hides
        // whatever the event status. With editAllowed true, IN_WORK and an orderState other than
        // CAN_PRINT, it becomes invisible.
        if (editAllowed) {
            when(orderStatus) {
                OrderStatusEnum.TRANSFER_TO_CREDIT -> {
                    hideAddButton()
                    return
                }
                else -> {
                }
            }

            view!!.findViewById<Button>(R.id.button_add_item).apply {
                // As in the order's item list, an ACCEPTED event shows the button whatever the
                // order state (its click asks to start the event first); an IN_WORK one needs
                // CAN_PRINT. INVISIBLE keeps the button's layout space.
                visibility = if (orderState == OrderState.CAN_PRINT
                                  || eventStatus == EventStatus.ACCEPTED) View.VISIBLE else View.INVISIBLE
            }
        }
        else hideAddButton()
    }

    /**
     * INVISIBLE rather than GONE, matching showAddButton, so the layout keeps the button's space.
     */
    private fun hideAddButton() {
        view!!.findViewById<Button>(R.id.button_add_item).apply {
            visibility = View.INVISIBLE
        }
    }

    companion object {

        private const val EVENT_ID = "EVENT_ID"
        private const val ORDER_ID = "ORDER_ID"
        private const val IS_GOODS = "isGoods"

        /**
         * orderId defaults to null and isGoods to true, which onCreate reads back as the goods
         * variant with no specific order.
         */
        fun newInstance(eventId: UUID, orderId: UUID? = null, isGoods: Boolean = true): EmptyOrderListFragment {

            val args = Bundle().apply {
                putBoolean(IS_GOODS, isGoods)
                putSerializable(EVENT_ID, eventId)
                putSerializable(ORDER_ID, orderId)
            }

            val fragment = EmptyOrderListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
