/*
 * Shows an event's order as two tabs, goods and services, with header totals and, when an order id
 * is given, the amount already paid and the amount still due. onCreate reads the ids from the
 * intent, binds the view models and builds the tabs. onStart starts the totals subscription and,
 * for an existing order, a payment-sum coroutine; onStop stops both. Each totals update rewrites
 * the header, works out which tabs are empty and swaps the fragment in the container. orderTotal,
 * orderPaymentSum and totalAmount are shared by the totals callback and the coroutine, and
 * whichever finishes last sets the header.
 */
package com.landetro.express.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.core.entities.order.Totals
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.fragments.EmptyOrderListFragment
import com.landetro.express.fragments.OrderListItemsFragment
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.onTabSelectedListener
import com.landetro.express.viewmodel.OrderListItemViewModel
import com.landetro.express.viewmodel.OrderListViewModel
import com.landetro.express.viewmodel.PaymentViewModel
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.util.UUID
import kotlinx.android.synthetic.main.activity_order_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class OrderListActivity : ToolbarActivity() {

    private lateinit var eventId: UUID
    private var orderId: UUID? = null
    private lateinit var orderListViewModel: OrderListViewModel
    /**
     * Lazy instances read eventId and orderId on first access, so nothing may touch them before
     * onCreate assigns eventId. The services variants pass false where the goods variants use the
     * default.
     */
    private val emptyGoodsFragment by lazy { EmptyOrderListFragment.newInstance(eventId, orderId) }
    private val emptyServicesFragment by lazy {
        EmptyOrderListFragment.newInstance(eventId, orderId, false)
    }
    private val goodsListFragment by lazy { OrderListItemsFragment.newInstance(eventId, orderId) }
    private val servicesListFragment by lazy {
        OrderListItemsFragment.newInstance(eventId, orderId, false)
    }
    private val disposables = CompositeDisposable()

    /**
     * Records which tab the user chose, even before any totals arrive; updateSelectedTabFragment
     * reads it.
     */
    private var isGoodsTabSelected = true
    private var isGoodsEmptyTab = false
    private var isServicesEmptyTab = false
    /**
     * Stays false until the first totals callback. Until then, tab clicks only record the choice,
     * and setFragmentsStates is forced to place a fragment.
     */
    private var isInitializedViewsLogic = false
    private lateinit var goodsTab: TabLayout.Tab
    private lateinit var servicesTab: TabLayout.Tab

    private lateinit var totalGoodsSumTextView: TextView
    private lateinit var totalServicesSumTextView: TextView

    /**
     * Set only once the first fragment transaction is committed; replaceFragment branches on it.
     */
    private var wasAnyFragmentAdded = false
    /**
     * Amount still due, equal to orderTotal minus orderPaymentSum and clamped at zero. For
     * example, a total of 100 with 120 paid gives 0, not -20.
     */
    private var totalAmount = BigDecimal.ZERO
    private var orderTotal = BigDecimal.ZERO
    private var orderPaymentSum = BigDecimal.ZERO
    private lateinit var paymentViewModel: PaymentViewModel
    private var paymentSumJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)

        setSupportActionBar(order_list_toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)


        LandetroExpressAppBase.getLandetroExpressAppBase(this)
            .graph.inject(this)

        // EVENT_ID must be present as a UUID extra, which startActivity always supplies. ORDER_ID
        // may be absent and yields null.
        eventId = intent.extras?.getSerializable(EVENT_ID) as UUID
        orderId = intent.extras?.getSerializable(ORDER_ID) as UUID?

        orderListViewModel =
            ViewModelProviders.of(this, getFactory()).get(OrderListViewModel::class.java)
        com.landetro.express.viewmodel.old.OrderListViewModel::class.java.let {
            ViewModelProviders.of(this, getFactory()).get(it)
        }
        val orderListItemViewModel =
            ViewModelProviders.of(this, getFactory()).get(OrderListItemViewModel::class.java)
        // Both item and payment view models receive the same ids before any subscription starts in
        // onStart.
        orderListItemViewModel.setEventIdAndOrderId(eventId, orderId)

        paymentViewModel = ViewModelProviders.of(this, getFactory()).get(PaymentViewModel::class.java)
        paymentViewModel.setEventIdAndOrderId(eventId, orderId)

        initializeTabLayout()
        viewsSubscription()

        // The partial-payment block appears only for an existing order, matching the orderId check
        // in subscribeOnOrderSums.
        order_list_partial_payment_constraint.visibility = when (orderId) {
            null -> View.GONE
            else -> View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start because onStop stops the totals subscription.
        subscribeOnOrderSums()
    }

    override fun onStop() {
        super.onStop()
        // Stops the same two sources that onStart begins, so a restart does not leave a second
        // subscription running.
        orderListViewModel.stopSubscribe()
        paymentSumJob?.cancel()
    }

    private fun initializeTabLayout() {
        goodsTab = order_list_tab_layout.newTab().setTag(GOODS_TAB_TAG)
        servicesTab = order_list_tab_layout.newTab().setTag(SERVICES_TAB_TAG)

        order_list_tab_layout.addTab(goodsTab)
        order_list_tab_layout.addTab(servicesTab)

        val goodsView = layoutInflater.inflate(
            R.layout.order_tab_item,
            order_list_tab_layout,
            false
        )
        val servicesView = layoutInflater.inflate(
            R.layout.order_tab_item,
            order_list_tab_layout,
            false
        )

        goodsTab.customView = goodsView
        servicesTab.customView = servicesView

        goodsView.getTabTitleTextView().text = getString(R.string.goods)
        totalGoodsSumTextView = goodsView.getTabSubtitleTextView()

        servicesView.getTabTitleTextView().text = getString(R.string.services)
        totalServicesSumTextView = servicesView.getTabSubtitleTextView()
    }

    private fun subscribeOnOrderSums() {
        if (orderId != null) {
            // Runs on the main thread, so writing the header views directly is allowed. It
            // suspends until the payment sum is ready.
            paymentSumJob = GlobalScope.launch(Dispatchers.Main) {
                orderPaymentSum = orderId?.let { paymentViewModel.orderPaymentSum.await() } ?: orderPaymentSum as BigDecimal
                order_list_previously_paid.text = formatCurrency(orderPaymentSum)

                // Repeats the clamp from addTotalSumToHeader, because the totals may already have
                // arrived. For example, with a total of 80 and 30 paid, the header shows 50
                // whichever path runs last.
                totalAmount = orderTotal.subtract(orderPaymentSum)
                totalAmount = if (totalAmount < BigDecimal.ZERO) BigDecimal.ZERO else totalAmount
                order_list_amount_price.text = formatCurrency(totalAmount)
            }
        }

        // orderTotal is stored before the header is drawn because addTotalSumToHeader reads it.
        // isInitializedViewsLogic is set after setFragmentsStates so that the first update always
        // places a fragment.
        orderListViewModel.orderTotals(
            eventId,
            orderId,
            { totals ->
                orderTotal = totals.amount
                addTotalSumToHeader(totals)
                setFragmentsStates(totals)
                isInitializedViewsLogic = true
            },
            { throwable -> Timber.e(throwable) }
        )

    }

    private fun addTotalSumToHeader(totals: Totals) {
        // Uses the latest orderPaymentSum, which is still zero until the coroutine completes. In
        // that case the full total shows as due.
        totalAmount = orderTotal.subtract(orderPaymentSum)
        totalAmount = if (totalAmount < BigDecimal.ZERO) BigDecimal.ZERO else totalAmount
        order_list_amount_price.text = formatCurrency(totalAmount)
        // A zero total of any scale gets the muted color.
        if (orderTotal.compareTo(BigDecimal.ZERO) == 0) order_list_amount_price.setTextColor(ContextCompat.getColor(this, R.color.white_light))
        else order_list_amount_price.setTextColor(ContextCompat.getColor(this, R.color.light_olive_green))

        // Shows the order total itself, not the clamped remainder shown above it.
        order_list_order_amount.text = formatCurrency(orderTotal)

        // Compares with compareTo so that any zero, for example 0.00, shows as "-".
        totalGoodsSumTextView.text = if (totals.goodsTotal.compareTo(BigDecimal.ZERO) == 0) "-"
                                    else formatCurrency(totals.goodsTotal)

        totalServicesSumTextView.text = if (totals.servicesTotal.compareTo(BigDecimal.ZERO) == 0) "-"
                                        else formatCurrency(totals.servicesTotal)
    }

    private fun setFragmentsStates(listSums: Totals) {
        // Earlier emptiness values are kept so that a fragment swap happens only when a tab
        // switches between empty and non-empty.
        val prevIsGoodsTab = isGoodsEmptyTab
        val prevIsServicesTab = isServicesEmptyTab

        // Both sides go through roundValueOrThrow, so the test is equality of the rounded results
        // rather than of the raw values.
        isGoodsEmptyTab = listSums.goodsTotal.roundValueOrThrow() ==
                BigDecimal.ZERO.roundValueOrThrow()
        isServicesEmptyTab = listSums.servicesTotal.roundValueOrThrow() ==
                BigDecimal.ZERO.roundValueOrThrow()

        // For example, if goods goes from 0 to 50, isGoodsEmptyTab flips to false and the goods
        // list replaces the empty placeholder, provided goods is the selected tab.
        if (prevIsGoodsTab != isGoodsEmptyTab
            || prevIsServicesTab != isServicesEmptyTab
            || !isInitializedViewsLogic
        ) {
            updateSelectedTabFragment()
        }
    }

    private fun viewsSubscription() {
        //tabs
        order_list_tab_layout.onTabSelectedListener({ tab ->
            if (tab == null) return@onTabSelectedListener

            // Tags are the Int constants set in initializeTabLayout, so any tab other than goods
            // counts as services.
            isGoodsTabSelected = tab.tag == GOODS_TAB_TAG
            if (isInitializedViewsLogic) updateSelectedTabFragment()
        })
    }

    /**
     * Picks one of four tags from the selected tab and its emptiness. Every tag it passes is one
     * that getFragmentByTag knows.
     */
    private fun updateSelectedTabFragment() {
        if (isGoodsTabSelected) replaceFragment(
            if (isGoodsEmptyTab) EMPTY_GOODS_FRAGMENT_TAG else GOODS_FRAGMENT_TAG
        )
        else replaceFragment(
            if (isServicesEmptyTab) EMPTY_SERVICES_FRAGMENT_TAG else SERVICES_FRAGMENT_TAG
        )
    }

    private fun replaceFragment(fragmentTag: String) {
        // The first fragment is placed with its tag, replacing any restored one, and later ones
        // replace it. Each tag maps to
        // one lazily created instance, so switching tabs reuses the same fragment objects.
        if (!wasAnyFragmentAdded) {
            getFragmentByTag(fragmentTag)?.also {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.orders_list_fragment_container, it, fragmentTag)
                    commit()
                }
                // The flag is set only on success, so a failed lookup leaves the next call on the
                // first-fragment branch.
                wasAnyFragmentAdded = true
            } ?: throw NullPointerException("Fragment not found")
        } else {
            getFragmentByTag(fragmentTag)?.also {
                supportFragmentManager.beginTransaction().apply {
                    // Later replacements carry no tag, so only the first fragment placed can be
                    // found in the fragment manager by its tag.
                    replace(R.id.orders_list_fragment_container, it)
                    commit()
                }
            } ?: throw NullPointerException("Fragment not found")
        }
    }

    /**
     * Returns the lazily created instance for each of the four known tags. Any other tag throws
     * rather than returning null.
     */
    private fun getFragmentByTag(tag: String): Fragment? {
        return when (tag) {
            EMPTY_GOODS_FRAGMENT_TAG -> emptyGoodsFragment
            GOODS_FRAGMENT_TAG -> goodsListFragment
            EMPTY_SERVICES_FRAGMENT_TAG -> emptyServicesFragment
            SERVICES_FRAGMENT_TAG -> servicesListFragment
            else -> throw IllegalArgumentException("Unknown fragment tag: $tag")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Looks up the views inside the inflated order_tab_item custom view, not in the activity
     * layout.
     */
    private fun View.getTabTitleTextView() = findViewById<TextView>(R.id.order_tab_item_title)

    private fun View.getTabSubtitleTextView() =
        findViewById<TextView>(R.id.order_tab_item_subtitle)

    companion object {
        private const val EVENT_ID = "EVENT_ID"
        private const val ORDER_ID = "ORDER_ID"

        // Stored on each tab with setTag and compared when a tab is selected.
        private const val GOODS_TAB_TAG = 1
        private const val SERVICES_TAB_TAG = 2

        private const val EMPTY_GOODS_FRAGMENT_TAG = "empty_goods_fragment"
        private const val GOODS_FRAGMENT_TAG = "goods_fragment_tag"
        private const val EMPTY_SERVICES_FRAGMENT_TAG = "empty_services_fragment_tag"
        private const val SERVICES_FRAGMENT_TAG = "services_fragment_tag"

        // Omitting orderId hides the partial-payment section and skips the payment-sum coroutine.
        fun startActivity(packageContext: Context, eventId: UUID, orderId: UUID? = null) {
            val starter = Intent(packageContext, OrderListActivity::class.java).apply {
                putExtra(EVENT_ID, eventId)
                putExtra(ORDER_ID, orderId)
            }
            packageContext.startActivity(starter)
        }
    }
}
