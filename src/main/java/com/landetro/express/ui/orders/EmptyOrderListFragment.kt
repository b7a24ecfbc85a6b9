/*
 * Shows the empty state of an event's goods or services list, with a button that leads to adding
 * items. onCreate reads the arguments written by newInstance. onCreateView inflates the layout,
 * injects the factory, and builds the view model and a confirmation dialog. onStart loads event
 * and order data, and its callback stores the status, state and edit permission that setViewState
 * and the click handlers read. An ACCEPTED event asks for confirmation, requests the in-work
 * status and opens ItemsFragmentActivity, while an IN_WORK event opens that activity directly.
 */
package com.landetro.express.ui.orders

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
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.OrderStatusEnum
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.ui.event.EventViewModel

import java.util.UUID

import javax.inject.Inject

import timber.log.Timber

class EmptyOrderListFragment : Fragment(), DialogInterface.OnClickListener, View.OnClickListener {

    companion object {
        /**
         * Создание фрагмента
         */
        fun newInstance(eventId: UUID, orderId: UUID? = null, isGoods: Boolean = true) =
            EmptyOrderListFragment().apply {
                // The keys written here must match IS_GOODS, EVENT_ID and ORDER_ID, which onCreate
                // reads back. orderId is stored even when it is null.
                arguments = Bundle().apply {
                    putBoolean("isGoods", isGoods)
                    putSerializable("EVENT_ID", eventId)
                    putSerializable("ORDER_ID", orderId)
                }
            }

        /**
         * Функция для получения аргумента и последующего выполнения действия
         * @param status - название статуса заявки
         * @param notStart - будет выполнено, если статус - [EventStatus.ACCEPTED]
         * @param inWork - будет выполнено, если статус - [EventStatus.IN_WORK]
         * @param done - будет выполнено, если статус - другой
         */
        private inline fun chooseActionOnStatus(
            status: EventStatus,
            notStart: () -> Unit = {},
            inWork: () -> Unit = {},
            done: () -> Unit = {},
        ) {
            // Picks one of three branches. Every status other than ACCEPTED and IN_WORK, for
            // example DONE or CANCEL, runs done.
            when (status) {
                EventStatus.ACCEPTED -> notStart()
                EventStatus.IN_WORK -> inWork()
                else -> done()
            }
        }
    }

    private lateinit var eventViewModel: EventViewModel
    private lateinit var eventId: UUID
    private var orderId: UUID? = null
    /**
     * Assigned only in the onStart callback. onClick(View) and setViewState read it, so they
     * depend on that callback having run first.
     */
    private lateinit var eventStatus: EventStatus
    private lateinit var orderState: OrderState
    /**
     * Stays null when no loaded order has an id equal to orderId, and then the TRANSFER_TO_CREDIT
     * check in showAddButton does not apply.
     */
    private var orderStatus: OrderStatusEnum? = null
    private var isGoods = true
    private lateinit var dialog: AlertDialog.Builder
    private var isAddedOnClickListener = false
    /**
     * Filled from the second callback argument of getOrderAndRoleInformation. Until then it is
     * false, which keeps the button hidden.
     */
    private var editAllowed : Boolean = false
    // region Bind Keys
    private val EVENT_ID = "EVENT_ID"
    private val ORDER_ID = "ORDER_ID"
    private val IS_GOODS = "isGoods"
    // endregion

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the fragment has no event to show, so creation stops here rather than
        // continuing with an uninitialized eventId.
        arguments?.let {
            isGoods = it.getBoolean(IS_GOODS)
            // eventId is non-null, so this cast fails if EVENT_ID was never stored. ORDER_ID uses
            // a nullable cast because newInstance lets it default to null.
            eventId = it.getSerializable(EVENT_ID) as UUID
            orderId = it.getSerializable(ORDER_ID) as UUID?
        } ?: run {
            Timber.e("Can't get args about order, I'll throw Exception")
            throw IllegalArgumentException("arguments is null")
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.empty_order_list, container, false)

        // Установка текста для goods or services
        view.findViewById<TextView>(R.id.no_items_description).text =
            if (isGoods) getString(R.string.there_arent_goods) else getString(
                R.string.there_arent_services
            )
        view.findViewById<Button>(com.landetro.express.box.R.id.button_add_item).apply {
            text = if (isGoods) getString(R.string.add_product) else getString(
                R.string.add_service
            )
            setOnClickListener(this@EmptyOrderListFragment)
        }


        // Injection has to happen before the next statement uses the lateinit factory.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)

        eventViewModel =
            ViewModelProviders.of(this, factory).get(EventViewModel::class.java)
        // The event id must be set before onStart asks the view model for order and role
        // information.
        eventViewModel.setEventId(eventId)

        // This fragment listens to both dialog buttons, but onClick(DialogInterface, Int) acts
        // only on the positive one, so the negative button just closes the dialog.
        dialog = AlertDialog.Builder(requireActivity())
            .setMessage(R.string.order_wasnt_start)
            .setPositiveButton(android.R.string.yes, this)
            .setNegativeButton(android.R.string.no, this)

        return view
    }

    override fun onStart() {
        super.onStart()
        if (!isAddedOnClickListener)
            requireView().findViewById<Button>(R.id.button_add_item).setOnClickListener(this)

        // The callback fills eventStatus, orderState, orderStatus and editAllowed before calling
        // setViewState, so the button visibility is computed from the values of this load.
        eventViewModel.getOrderAndRoleInformation(isGoods, { eventInformation, b ->
            // Добавление кнопки для редактирования заказа
            eventStatus = eventInformation.eventDescription.statusName
            // Takes the state of the order whose id equals orderId. If no order matches, it falls
            // back to the event-level orderState.
            orderState = eventInformation.orders.find { it.orderId == orderId }?.orderState
                ?: eventInformation.orderState
            orderStatus = eventInformation.orders.find { it.orderId == orderId }?.orderStatus
            editAllowed = b
            setViewState()
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                Timber.i("Event $eventId change status to in work")
                // The in-work status is requested first, and then the same items screen that an
                // IN_WORK event opens directly is started.
                eventViewModel.setEventAsInWork()

                requireActivity().startActivity(
                    ItemsFragmentActivity.newInstance(
                        requireContext(),
                        eventId,
                        orderId,
                        isGoods
                    )
                )
            }
        }
    }

    /**
     * Обработчик нажатий на кнопку on Add
     */
    override fun onClick(v: View?) {
        // ACCEPTED asks for confirmation first, IN_WORK opens the items screen at once, and any
        // other status ignores the click.
        when (eventStatus) {
            EventStatus.ACCEPTED ->
                dialog.show()
            EventStatus.IN_WORK ->
                requireActivity().startActivity(
                    ItemsFragmentActivity.newInstance(
                        requireContext(),
                        eventId,
                        orderId,
                        isGoods
                    )
                )
            else -> {
            }
        }
    }

    /**
     * Устанавливает кнопку Add в зависимости от Event Status
     */
    private fun setViewState() {
        // The first two lambdas handle ACCEPTED and IN_WORK and both call showAddButton. Any other
        // status hides the button.
        chooseActionOnStatus(
            eventStatus,
            {  // Status Accepted
                showAddButton()
            },
            {
                showAddButton()
            },
            {
                hideAddButton()
            }
        )
    }

    /**
     * Показывает или скрывает кнопку Add в зависимости от прав и статусов
     */
    private fun showAddButton() {
        // The button is visible only when editing is allowed, the order is not TRANSFER_TO_CREDIT,
        // and either the event is ACCEPTED (as in the order's item list; the click asks to start
        // the event first) or its state is CAN_PRINT; in every other case it is invisible.
        if (editAllowed) {
            if(orderStatus == OrderStatusEnum.TRANSFER_TO_CREDIT) {
                hideAddButton()
                return
            }
            // Example: with editAllowed true, orderStatus null, an IN_WORK event and an orderState
            // other than CAN_PRINT, the result is INVISIBLE. The same order under an ACCEPTED
            // event gives VISIBLE.
            requireView().findViewById<Button>(R.id.button_add_item)
                .visibility = if(orderState == OrderState.CAN_PRINT || eventStatus == EventStatus.ACCEPTED) View.VISIBLE else View.INVISIBLE
        } else {
            hideAddButton()
        }
    }

    /**
     * Убирает кнопку Add со View
     */
    private fun hideAddButton() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        requireView().findViewById<Button>(R.id.button_add_item).visibility = View.INVISIBLE
    }

}
