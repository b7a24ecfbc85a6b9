/*
 * Shows the user's orders as a list grouped under date headers, with a row of event-type filter
 * buttons, a toolbar search box and a camera barcode scanner. Views are found in onCreateView,
 * where the dependency graph is also injected. onActivityCreated then gets the activity-scoped
 * OrdersViewModel, builds both adapters and subscribes them to the view model's order and filter
 * lists; the menu, search and filter callbacks all use the ordersViewModel set there. Search text
 * reaches the view model only while the search view is expanded, and collapsing it clears the
 * filters and folds the filter panel. The barcode menu item asks for camera permission through
 * Dexter and, once granted, starts a ZXing scan.
 */
package com.landetro.express.fragments

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.integration.android.IntentIntegrator
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.activities.EventActivity
import com.landetro.express.business.models.OrdersHeaderItem
import com.landetro.express.business.models.OrdersItem
import com.landetro.express.business.models.OrdersPositionItem
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.model.filters.EventFilter
import com.landetro.express.utils.formatCurrency
import com.landetro.express.view.expandablelayout.ExpandableLinearLayout
import com.landetro.express.viewmodel.OrdersViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.PermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener
import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

class OrdersFragment : Fragment(), PermissionListener, MenuItem.OnActionExpandListener {

    /**
     * Set true by the search click listener and false on collapse; text changes are forwarded to
     * the view model only while it is true, so changes made while the search box is closed never
     * reach the filtering.
     */
    private var isSearchViewExpanded = false
    private val searchTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            if (isSearchViewExpanded) {
                ordersViewModel.setSearchString(newText)
            }
            // Returning false leaves the SearchView to do its default handling; filtering already
            // happened above on each keystroke.
            return false
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            // Submitting adds nothing, because the query was already sent character by character
            // in onQueryTextChange.
            return false
        }
    }

    companion object {
        fun newInstance(): Fragment = OrdersFragment()
    }

    private lateinit var adapter: OrdersAdapter
    private lateinit var dexterBuilder: DexterBuilder
    private lateinit var filterRecyclerView: RecyclerView
    private lateinit var ordersRecyclerView: RecyclerView
    private lateinit var searchView: SearchView

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var ordersViewModel: OrdersViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.orders_fragment_page, container, false)

        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)

        ordersRecyclerView = root.findViewById(R.id.orders_recycler_view)
        filterRecyclerView = root.findViewById(R.id.filter_recycler_view)

        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called for this fragment, and the search
        // and barcode items would not appear.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Shown when the camera is denied, anchored on the orders list, with a button that opens
        // the app's settings screen.
        val snackPermission =
            SnackbarOnDeniedPermissionListener.Builder.with(
                requireView().findViewById(R.id.orders_recycler_view),
                R.string.barcode_required_camera_permission
            ).withOpenSettingsButton(R.string.settings).build()

        // Scoped to the activity, so every fragment of the same activity shares one instance and
        // sees the same filters and search string.
        ordersViewModel = ViewModelProviders.of(requireActivity()).get(OrdersViewModel::class.java)

        adapter = OrdersAdapter()
        // Each list the view model emits is diffed into the adapter; errors are only logged, and
        // the list keeps whatever it showed before.
        ordersViewModel.getUserOrders({ adapter.submitList(it) }, { Timber.e(it) })

        // Built once and kept; every barcode tap calls check() on it. The composite listener sends
        // each result both to the snackbar listener and to this fragment.
        dexterBuilder =
            Dexter.withActivity(requireActivity()).withPermission(Manifest.permission.CAMERA)
                .withListener(CompositePermissionListener(snackPermission, this))

        val filterAdapter = FilterAdapter(ordersViewModel)

        ordersRecyclerView.adapter = adapter
        filterRecyclerView.adapter = filterAdapter

        // Filter buttons are driven by the view model's list, so a selection made there reaches
        // the buttons through this callback.
        ordersViewModel.getFilterList { filterAdapter.submitList(it) }
    }

    /**
     * Returning true lets the search view collapse. Leaving search resets the filters and folds
     * the filter panel that the search click opened.
     */
    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        item?.let {
            if (it.itemId == R.id.action_search) {
                isSearchViewExpanded = false
                ordersViewModel.clearFilters()
                requireView().findViewById<ExpandableLinearLayout>(R.id.filter_expandable_layout)
                    .collapse()
            }
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // If the barcode item is already in the menu, the menu was inflated before, so returning
        // here keeps the items from being added twice.
        val menuBarcodeReader = menu?.findItem(R.id.menu_barcode_reader)
        if (menuBarcodeReader != null) {
            return
        }

        inflater?.inflate(R.menu.events_menu, menu)

        searchView = menu?.findItem(R.id.action_search)?.actionView as SearchView
        searchView.setOnQueryTextListener(searchTextListener)
        // Runs when the search icon is tapped to open the box: it enables query forwarding and
        // shows the filter panel.
        searchView.setOnSearchClickListener {
            isSearchViewExpanded = true
            requireView().findViewById<ExpandableLinearLayout>(R.id.filter_expandable_layout)
                .expand()
        }

        // Registers this fragment so collapsing the search item reaches onMenuItemActionCollapse.
        menu.findItem(R.id.action_search)?.setOnActionExpandListener(this)

        // Visibility is decided by the view model through a callback; until it answers, the item
        // keeps its inflated visibility.
        ordersViewModel.canUseBarcode { menu.findItem(R.id.menu_barcode_reader)?.isVisible = it }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            if (it.itemId == R.id.menu_barcode_reader) {
                dexterBuilder.check()
            }
        }
        // Always falls through to super, so a barcode tap is not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest?,
        token: PermissionToken?
    ) {
    }

    /**
     * Restricts the scan to one-dimensional barcode types, with no beep. Because the integrator is
     * built on the activity, the scan result goes back to the activity.
     */
    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        IntentIntegrator(requireActivity()).run {
            setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
            setBeepEnabled(false)
            setPrompt(getString(R.string.scan_activity_user_notice))
            initiateScan()
        }
    }

    /**
     * The snackbar listener in the composite shows the denial feedback; this fragment does nothing
     * more.
     */
    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
    }

    /**
     * Returning true allows the search action view to expand.
     */
    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
        return true
    }

    /**
     * Hands the view model to every holder so a button tap reports straight to it, with no
     * callback through the fragment.
     */
    private class FilterAdapter(private val ordersViewModel: OrdersViewModel) :
        ListAdapter<EventFilter, EventFilterViewHolder>(DiffCallback) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): EventFilterViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.filter_item, parent, false)
            return EventFilterViewHolder(view, ordersViewModel)
        }

        override fun onBindViewHolder(holder: EventFilterViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item)
        }

        private object DiffCallback : DiffUtil.ItemCallback<EventFilter>() {
            override fun areItemsTheSame(oldItem: EventFilter, newItem: EventFilter): Boolean {
                // A filter's identity is its event type, so each type stays one stable row.
                // Contents are compared with equals, so a change in selected rebinds that button.
                return oldItem.eventType == newItem.eventType
            }

            override fun areContentsTheSame(
                oldItem: EventFilter,
                newItem: EventFilter
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    private class EventFilterViewHolder(
        view: View,
        private val ordersViewModel: OrdersViewModel
    ) :
        RecyclerView.ViewHolder(view), View.OnClickListener {

        /**
         * The drawables and colours below are loaded once per holder, from the application
         * context, and are reused on every bind.
         */
        private val button: Button = view.findViewById(R.id.filter_button)
        private lateinit var eventFilter: EventFilter
        private val selectedDrawable: Drawable? =
            view.context.applicationContext.getDrawable(R.drawable.filter_button_selected)
        private val unselectedDrawable: Drawable? =
            view.context.applicationContext.getDrawable(R.drawable.filter_button_unselected)
        private val selectedTextColor: Int =
            ContextCompat.getColor(view.context.applicationContext, android.R.color.white)
        private val unselectedTextColor: Int = ContextCompat.getColor(
            view.context.applicationContext,
            R.color.colorAccent
        )

        init {
            button.setOnClickListener(this)
        }

        @Synchronized
        fun bind(filter: EventFilter) {
            // Event type codes: 2 scheduled, 3 fulfilled, 4 cancelled, anything else means all
            val textRes = when (filter.eventType) {
                2 -> R.string.event_filter_are_scheduled
                3 -> R.string.event_filter_fulfilled
                4 -> R.string.event_filter_cancelled
                else -> R.string.event_filter_all
            }

            button.text = itemView.context.getString(textRes)
            // Kept so onClick knows which type this button stands for after the holder is
            // recycled.
            eventFilter = filter

            // Selected buttons get the selected background with white text; all others get the
            // unselected background with accent-coloured text.
            if (filter.selected) {
                button.background = selectedDrawable
                button.setTextColor(selectedTextColor)
            } else {
                button.background = unselectedDrawable
                button.setTextColor(unselectedTextColor)
            }
        }

        override fun onClick(v: View?) {
            // Only the type is sent. The view model decides the selection and republishes the
            // list, which restyles the buttons through submitList.
            ordersViewModel.setSelectedEventFilter(eventFilter.eventType)
        }
    }

    private class OrdersAdapter :
        ListAdapter<OrdersItem, OrderViewHolder>(DiffCallback) {

        override fun getItemViewType(position: Int): Int {
            // The item's own getType() becomes the RecyclerView view type, which
            // onCreateViewHolder uses to pick the layout.
            return getItem(position).getType()
        }

        // View type 0 is a date header, any other type is an order row
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OrderViewHolder {
            return if (viewType == 0) {
                OrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.orders_date, parent, false))
            } else {
                OrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.orders_item, parent, false))
            }
        }

        /**
         * The layout for each item was already chosen by view type, so binding only casts to the
         * matching item class.
         */
        override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
            val item = getItem(position)
            if (item.getType() == 0) {
                holder.bindHeader(item as OrdersHeaderItem)
            } else {
                // A row shows a divider only when the next item exists and is another order. For
                // [H, O1, O2, H, O3], O1 gets a divider while O2 and O3 do not, because each ends
                // a date group or the list.
                if (position + 1 < itemCount) {
                    if (getItem(position + 1).getType() == 0) {
                        holder.bindOrder(
                            item as OrdersPositionItem,
                            false
                        )
                    } else {
                        holder.bindOrder(
                            item as OrdersPositionItem,
                            true
                        )
                    }
                } else {
                    holder.bindOrder(
                        item as OrdersPositionItem,
                        false
                    )

                }
            }
        }

        /**
         * Headers match when they fall on the same calendar day and orders match by orderId; a
         * header and an order never match. Header contents are also compared by day only, so a
         * time change within the same day does not rebind a header.
         */
        private object DiffCallback : DiffUtil.ItemCallback<OrdersItem>() {
            override fun areItemsTheSame(oldItem: OrdersItem, newItem: OrdersItem): Boolean {
                return if (oldItem is OrdersHeaderItem && newItem is OrdersHeaderItem) {
                    oldItem.date.toLocalDate() == newItem.date.toLocalDate()
                } else if (oldItem is OrdersPositionItem && newItem is OrdersPositionItem) {
                    oldItem.orderId == newItem.orderId
                } else {
                    false
                }
            }

            override fun areContentsTheSame(oldItem: OrdersItem, newItem: OrdersItem): Boolean {
                return if (oldItem is OrdersHeaderItem && newItem is OrdersHeaderItem) {
                    oldItem.date.toLocalDate() == newItem.date.toLocalDate()
                } else if (oldItem is OrdersPositionItem && newItem is OrdersPositionItem) {
                    oldItem == newItem
                } else {
                    false
                }
            }
        }
    }

    private class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            /**
             * Kept in the companion so every holder shares one set of formatters, which print
             * month names in the Russian locale.
             */
            private val locale = Locale("ru")
            private val dateFormat =
                DateTimeFormat.forPattern("d MMMM").withLocale(locale)
            private val timeFormat =
                DateTimeFormat.forPattern("HH:mm").withLocale(locale)
        }

        fun bindHeader(item: OrdersHeaderItem) {
            // Today is read at bind time, so a header only switches between yesterday, today and
            // tomorrow when it is bound again.
            val currentDate = DateTime.now().toLocalDate()
            val yesterday = currentDate.minusDays(1)
            val tomorrow = currentDate.plusDays(1)

            // This id comes from the com.landetro.express.box R class, not this package's R.
            itemView.findViewById<TextView>(com.landetro.express.box.R.id.order_item_header_date).text =
                when {
                    item.date.toLocalDate() == yesterday -> itemView.resources.getString(R.string.yesterday)
                    item.date.toLocalDate() == currentDate -> itemView.resources.getString(R.string.today)
                    item.date.toLocalDate() == tomorrow -> itemView.resources.getString(R.string.tomorrow)
                    else -> dateFormat.print(item.date.toLocalDate())
                }
        }

        fun bindOrder(item: OrdersPositionItem, isNeedDivider: Boolean) {
            // The listener is set again on each bind so a recycled row opens the order it now
            // shows.
            itemView.findViewById<ConstraintLayout>(R.id.orders_item_root).setOnClickListener {
                EventActivity.start(itemView.context, item.orderId)
            }

            // INVISIBLE keeps the divider's space, so rows with and without it have the same
            // height.
            itemView.findViewById<View>(R.id.orders_item_divider).visibility =
                if (isNeedDivider) View.VISIBLE else View.INVISIBLE

            // Only the planned start time is shown, in 24-hour form; the day comes from the
            // group's header.
            itemView.findViewById<TextView>(R.id.orders_item_start_date_plan).text =
                timeFormat.print(item.startDatePlan.toLocalTime())

            itemView.findViewById<TextView>(R.id.orders_item_client_name).text =
                item.description

            itemView.findViewById<TextView>(R.id.orders_item_client_address).text =
                item.address

            itemView.findViewById<TextView>(R.id.orders_item_order_number).apply {
                if (item.number.isNotEmpty()) text = "\u2116 ${item.number}"
                // A status name of OnRefund puts the return icon at the start of the text;
                // otherwise the icon is cleared so a recycled row does not keep it.
                val drawable = if (item.statusName == "OnRefund")
                    itemView.resources.getDrawable(
                        R.drawable.orders_item_return_icon,
                        null
                    ) else null
                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }

            itemView.findViewById<TextView>(R.id.orders_item_price_and_payment_type).apply {
                // With a formatted price P and typeDeparture X the text reads P, X; an empty
                // typeDeparture leaves only P, and a null total or empty price clears the text.
                val price: String? = item.total?.let { formatCurrency(it) }
                if (!price.isNullOrEmpty()) {
                    text = if (item.typeDeparture.isNotEmpty())
                            "$price, ${item.typeDeparture}"
                        else price
                } else text = null
            }

            itemView.findViewById<ImageView>(R.id.orders_item_status).apply {
                val eventStatusName = item.statusName
                // Both correction statuses share one icon; any status without a match clears the
                // image so a recycled row shows none.
                val drawable = when (eventStatusName) {
                    EventStatus.CANCEL.statusName -> itemView.resources.getDrawable(
                        R.drawable.orders_item_cancel_status,
                        null
                    )
                    EventStatus.DONE.statusName -> itemView.resources.getDrawable(
                        R.drawable.orders_item_complete_status,
                        null
                    )
                    EventStatus.IN_WORK.statusName -> itemView.resources.getDrawable(
                        R.drawable.orders_item_in_progress_status,
                        null
                    )
                    EventStatus.ON_CORRECTION.statusName, EventStatus.WAITING_FOR_CORRECTION.statusName -> itemView.resources.getDrawable(
                        R.drawable.ic_on_correction_status,
                        null
                    )
                    else -> null
                }

                setImageDrawable(drawable)
            }
        }
    }
}
