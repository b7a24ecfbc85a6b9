/*
 * Shows one order's goods and services in two tabs, with header sums for paying or returning and a
 * camera barcode scanner. onCreate reads the extras, sets the header labels by order state, binds
 * the view models, builds the tabs and sets up the camera-permission request. onStart starts two
 * sum sources: a payment-sum coroutine and the order-totals callback. The first totals callback
 * places the first tab fragment and unlocks tab switching. A granted camera permission opens the
 * scanner, and its result is passed to OrderListViewModel.barcodeScanned.
 */
package com.landetro.express.ui.orders

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.zxing.integration.android.IntentIntegrator
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.core.entities.order.OrderState
import com.landetro.express.core.entities.order.OrderState.CAN_PRINT
import com.landetro.express.core.entities.order.OrderState.CAN_RETURN
import com.landetro.express.core.entities.order.Totals
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.ui.custom.BaseToolbarActivity
import com.landetro.express.ui.payment.PaymentViewModel
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.onTabSelectedListener
import com.landetro.express.utils.ui.extension.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.PermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.util.UUID
import kotlinx.android.synthetic.main.activity_order_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class OrderListActivity : BaseToolbarActivity(), PermissionListener {
  /**
   * Each fragment is created lazily on first use and reused by later replaces, so switching tabs
   * does not recreate it.
   */
  private val emptyGoodsFragment: EmptyOrderListFragment by lazy { EmptyOrderListFragment.newInstance(eventId, orderId) }
  private val emptyServicesFragment: EmptyOrderListFragment by lazy { EmptyOrderListFragment.newInstance(eventId, orderId, isGoods = false) }
  private val goodsListFragment: OrderListItemsFragment by lazy { OrderListItemsFragment.newInstance(eventId, orderId) }
  private val servicesListFragment: OrderListItemsFragment by lazy { OrderListItemsFragment.newInstance(eventId, orderId, isGoods = false) }

  /**
   * Built in onCreate; check() is called from the barcode menu item and starts the permission
   * flow.
   */
  private lateinit var dexterBuilder: DexterBuilder

  private lateinit var orderListViewModel: OrderListViewModel

  private lateinit var paymentViewModel: PaymentViewModel

  private lateinit var goodsTab: TabLayout.Tab
  private lateinit var servicesTab: TabLayout.Tab

  /**
   * Required extra; onCreate throws if EVENT_ID is missing, because the nullable result is cast to
   * a non-null UUID.
   */
  private lateinit var eventId: UUID
  /**
   * When null, the partial-payment block is hidden and no payment sum is fetched, so
   * orderPaymentSum stays zero.
   */
  private var orderId: UUID? = null

  /**
   * Set only after the first totals callback; until then, tab clicks only record the selection.
   */
  private var isInitializedViewsLogic = false
  private val disposables = CompositeDisposable()

  private var isGoodsTabSelected = true
  /**
   * Empty flags come from the latest totals and choose between the list fragment and the empty
   * fragment of each tab.
   */
  private var isGoodsEmptyTab = false
  private var isServicesEmptyTab = false
  /**
   * Remaining amount, clamped at zero: orderTotal minus orderPaymentSum.
   */
  private var totalAmount: BigDecimal = BigDecimal.ZERO

  /**
   * orderTotal comes from the totals callback and orderPaymentSum from PaymentViewModel; both feed
   * the header in two places.
   */
  private var orderTotal: BigDecimal = BigDecimal.ZERO
  private var orderPaymentSum: BigDecimal = BigDecimal.ZERO
  /**
   * Started in onStart and cancelled in onStop, so at most one fetch runs while the activity is
   * visible.
   */
  private var orderSumsJob: Job? = null

  private lateinit var totalGoodsSumTextView: TextView
  private lateinit var totalServicesSumTextView: TextView
  /**
   * The first replace registers the fragment with its tag; later replaces pass no tag.
   */
  private var wasAnyFragmentAdded = false
  private lateinit var orderState: OrderState

  companion object {

    private const val EVENT_ID = "EVENT_ID"
    private const val ORDER_ID = "ORDER_ID"
    private const val ORDER_STATE = "ORDER_STATE"
    /**
     * Int tags stored on the tabs and compared with tab.tag in the selection listener.
     */
    private const val GOODS_TAB_TAG = 1
    private const val SERVICES_TAB_TAG = 2
    private const val GOODS_FRAGMENT_TAG = "goods_fragment_tag"
    private const val EMPTY_GOODS_FRAGMENT_TAG = "empty_goods_fragment"
    private const val SERVICES_FRAGMENT_TAG = "services_fragment_tag"
    private const val EMPTY_SERVICES_FRAGMENT_TAG = "empty_services_fragment_tag"
    private const val ORDER_LIST_SCAN_MARKING_REQUEST_CODE = 121

    /**
     * A null orderState is stored as a null extra, and onCreate then falls back to CAN_PRINT.
     */
    fun startActivity(packageContext: Context,
                      eventId: UUID,
                      orderId: UUID? = null,
                      orderState: OrderState?) {
      val intent = Intent(packageContext, OrderListActivity::class.java).apply {
        putExtra(EVENT_ID, eventId)
        putExtra(ORDER_ID, orderId)
        putExtra(ORDER_STATE, orderState)
      }
      packageContext.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_order_list)
    setSupportActionBar(order_list_toolbar)
    supportActionBar?.setDisplayShowTitleEnabled(false)
    LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
    eventId = intent.extras?.getSerializable(EVENT_ID) as UUID
    orderId = intent.extras?.getSerializable(ORDER_ID) as UUID?

    orderState = (intent.extras?.getSerializable(ORDER_STATE) as OrderState?) ?: CAN_PRINT
    if (orderState == CAN_PRINT) {
      sell_return_text_header_text_view.text = getString(R.string.amount_to_be_paid)
      order_list_header_previously_paid.text = getString(R.string.previously_paid)
    } else if (orderState == CAN_RETURN) {
      sell_return_text_header_text_view.text = getString(R.string.amount_to_be_returned)
      order_list_header_previously_paid.text = getString(R.string.previously_returned)
    }

    orderListViewModel = ViewModelProvider(this, factory).get(OrderListViewModel::class.java)
    ViewModelProvider(this, factory).get(com.landetro.express.ui.orders.old.OrderListViewModel::class.java)
    // Obtained in the activity scope and given the ids before any fragment is added.
    ViewModelProvider(this, factory).get(OrderListItemViewModel::class.java)
      .apply({ setEventIdAndOrderId(eventId, orderId) })

    paymentViewModel = ViewModelProvider(this, factory).get(PaymentViewModel::class.java)
      .apply({ setEventIdAndOrderId(eventId, orderId) })

    initializeTabLayout()
    viewsSubscription()
    order_list_partial_payment_constraint.visibility = if (orderId == null) View.GONE else View.VISIBLE

    // A denial shows a snackbar with a settings button; the composite listener also notifies this
    // activity, which opens the scanner on grant.
    val snackbarPermissionListener =
      SnackbarOnDeniedPermissionListener.Builder.with(orders_list_fragment_container, R.string.barcode_required_camera_permission)
        .withOpenSettingsButton(R.string.settings)
        .build()

    dexterBuilder = Dexter.withActivity(this)
      .withPermission(Manifest.permission.CAMERA)
      .withListener(CompositePermissionListener(snackbarPermissionListener, this))

    // Called with the resolved state, so CAN_PRINT applies when no state extra was passed.
    orderListViewModel.initializeBarcodeScan(eventId, orderState)
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.order_list_menu, menu)
    // A new observer is added each time the menu is created; the barcode item stays visible only
    // while canUseBarCode is true.
    orderListViewModel.canUseBarCode.observe(this@OrderListActivity) { canUse ->
      menu?.findItem(R.id.menu_barcode_reader)?.isVisible = canUse
    }
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.menu_barcode_reader) {
      dexterBuilder.check()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onStart() {
    super.onStart()
    subscribeOnOrderSums()
  }

  override fun onStop() {
    orderSumsJob?.cancel()
    orderSumsJob = null
    super.onStop()
  }

  private fun initializeTabLayout() {
    goodsTab = order_list_tab_layout.newTab().setTag(GOODS_TAB_TAG)
    servicesTab = order_list_tab_layout.newTab().setTag(SERVICES_TAB_TAG)
    order_list_tab_layout.apply {
      addTab(goodsTab)
      addTab(servicesTab)
    }
    val goodsTabView = layoutInflater.inflate(R.layout.order_tab_item, order_list_tab_layout, false)
    val servicesTabView = layoutInflater.inflate(R.layout.order_tab_item, order_list_tab_layout, false)
    goodsTab.customView = goodsTabView
    servicesTab.customView = servicesTabView

    goodsTabView.apply {
      tabTitleTextView.text = getString(R.string.goods)
      totalGoodsSumTextView = tabSubtitleTextView
    }
    servicesTabView.apply {
      tabTitleTextView.text = getString(R.string.services)
      totalServicesSumTextView = tabSubtitleTextView
    }
  }

  /**
   * Both sources write the same header, so whichever finishes later decides the shown amount.
   * Example: orderTotal 100 and paid 30 give totalAmount 70. CAN_PRINT shows 30 previously paid
   * and 70 to pay. CAN_RETURN shows 70 in the previously field and min(100, 30) = 30 to return. A
   * payment of 120 clamps totalAmount to 0.
   */
  private fun subscribeOnOrderSums() {
    if (orderId != null) {
      // Cancels any fetch still running before starting a new one.
      orderSumsJob?.cancel()
      orderSumsJob = launch(Dispatchers.Main) {
        if (orderId != null) {
          orderPaymentSum = paymentViewModel.getOrderPaymentSum().await()
        }
        // Uses whatever orderTotal the totals callback last set; this is zero if the callback has
        // not fired yet.
        totalAmount = orderTotal.subtract(orderPaymentSum)
        totalAmount = totalAmount.takeUnless { it < BigDecimal.ZERO } ?: BigDecimal.ZERO
        if (orderState == CAN_PRINT) {
          order_list_previously_paid.text = orderPaymentSum.formatCurrency()
        } else if (orderState == CAN_RETURN) {
          order_list_previously_paid.text = totalAmount.formatCurrency()
        }

        if (orderState == CAN_PRINT) {
          order_list_amount_sell_return.text = totalAmount.formatCurrency()
        } else if (orderState == CAN_RETURN) {
          order_list_amount_sell_return.text = if (orderTotal < orderPaymentSum) {
            orderTotal.formatCurrency()
          } else {
            orderPaymentSum.formatCurrency()
          }
        }
      }
    }

    // The order inside updateUI matters. setFragmentsStates sees isInitializedViewsLogic still
    // false on the first call and places the first fragment. Only then does the flag unlock tab
    // switching.
    orderListViewModel.orderTotals(eventId = eventId,
                                   orderId = orderId,
                                   updateUI = { totals ->
                                     orderTotal = totals.amount
                                     addTotalSumToHeader(totals)
                                     setFragmentsStates(totals)
                                     isInitializedViewsLogic = true
                                   },
                                   onError = { Timber.e(it) })
  }

  /**
   * Uses orderPaymentSum as last fetched, which is zero before the coroutine finishes or when
   * orderId is null.
   */
  private fun addTotalSumToHeader(listSums: Totals) {

    totalAmount = orderTotal.subtract(orderPaymentSum)
    totalAmount = totalAmount.takeUnless { it < BigDecimal.ZERO } ?: BigDecimal.ZERO
    if (orderState == CAN_PRINT) {
      order_list_amount_sell_return.text = totalAmount.formatCurrency()
    } else if (orderState == CAN_RETURN) {
      order_list_amount_sell_return.text = if (orderTotal < orderPaymentSum) {
        orderTotal.formatCurrency()
      } else {
        orderPaymentSum.formatCurrency()
      }
    }

    // compareTo is used instead of equals, because BigDecimal equals depends on scale: 0.00 would
    // not equal 0.
    if (orderTotal.compareTo(BigDecimal.ZERO) == 0) {
      // A zero order total is shown in the lighter colour; any other total is shown in green.
      order_list_amount_sell_return.setTextColor(ContextCompat.getColor(this, R.color.white_light))
    } else {
      order_list_amount_sell_return.setTextColor(ContextCompat.getColor(this, R.color.light_olive_green))
    }
    order_list_order_amount.text = orderTotal.formatCurrency()
    // A zero tab subtotal is shown as "-" rather than a formatted zero.
    totalGoodsSumTextView.text = if (listSums.goodsTotal.compareTo(BigDecimal.ZERO) == 0) "-" else listSums.goodsTotal.formatCurrency()
    totalServicesSumTextView.text = if (listSums.servicesTotal.compareTo(BigDecimal.ZERO) == 0) "-" else listSums.servicesTotal.formatCurrency()
  }

  private fun setFragmentsStates(listSums: Totals) {
    val previousIsGoodsEmptyTab = isGoodsEmptyTab
    val previousIsServicesEmptyTab = isServicesEmptyTab

    // Both sides go through roundValueOrThrow, so they compare in the same form. Goods count as
    // empty only when their sum is zero and hasMarking is not true; a null hasMarking counts as
    // not true.
    isGoodsEmptyTab = (listSums.goodsTotal.roundValueOrThrow() == BigDecimal.ZERO.roundValueOrThrow()) && (listSums.hasMarking != true)
    isServicesEmptyTab = listSums.servicesTotal.roundValueOrThrow() == BigDecimal.ZERO.roundValueOrThrow()

    // Fragments are swapped only when a tab's emptiness changes or on the first callback, so
    // repeated totals do not replace the fragment each time.
    if (previousIsGoodsEmptyTab != isGoodsEmptyTab || previousIsServicesEmptyTab != isServicesEmptyTab || !isInitializedViewsLogic) {
      updateSelectedTabFragment()
    }
  }

  private fun viewsSubscription() {
    // Null tabs are ignored; before the first totals arrive, only the selection flag changes.
    order_list_tab_layout.onTabSelectedListener({ tab ->
      if (tab == null) return@onTabSelectedListener
      isGoodsTabSelected = tab.tag == GOODS_TAB_TAG
      if (isInitializedViewsLogic) {
        updateSelectedTabFragment()
      }
    })
  }

  /**
   * Chooses one of four tags from the selected tab and its empty flag.
   */
  private fun updateSelectedTabFragment() {
    if (isGoodsTabSelected) {
      replaceFragment(if (isGoodsEmptyTab) EMPTY_GOODS_FRAGMENT_TAG else GOODS_FRAGMENT_TAG)
    } else {
      replaceFragment(if (isServicesEmptyTab) EMPTY_SERVICES_FRAGMENT_TAG else SERVICES_FRAGMENT_TAG)
    }
  }

  /**
   * Each call commits a new transaction that replaces the container content with the chosen
   * fragment.
   */
  private fun replaceFragment(fragmentTag: String) {
    val fragment = getFragmentByTag(fragmentTag)
    val transaction: FragmentTransaction?
    if (!wasAnyFragmentAdded) {
      transaction = supportFragmentManager.beginTransaction()
      transaction.replace(R.id.orders_list_fragment_container, fragment, fragmentTag)
      transaction.commit()
      wasAnyFragmentAdded = true
    } else {
      transaction = supportFragmentManager.beginTransaction()
      transaction.replace(R.id.orders_list_fragment_container, fragment)
      transaction.commit()
    }
  }

  /**
   * Maps a tag to its lazy fragment; any unknown tag throws IllegalArgumentException.
   */
  private fun getFragmentByTag(fragmentTag: String): Fragment =
    when (fragmentTag) {
      GOODS_FRAGMENT_TAG -> goodsListFragment
      EMPTY_GOODS_FRAGMENT_TAG -> emptyGoodsFragment
      SERVICES_FRAGMENT_TAG -> servicesListFragment
      EMPTY_SERVICES_FRAGMENT_TAG -> emptyServicesFragment
      else -> throw IllegalArgumentException("Unknown fragment tag: $fragmentTag")
    }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Parsed before the request code is checked; results with other codes still go to super.
    val scanResult = IntentIntegrator.parseActivityResult(resultCode, data)

    if (requestCode == ORDER_LIST_SCAN_MARKING_REQUEST_CODE && scanResult != null) {
      // Null contents means the user left the scanner without a code, so the cancel toast is
      // shown.
      if (scanResult.contents != null) {          // if barcode is successfully scanned
        // The callback reports whether the scanned code matched anything; a false result shows the
        // not-found toast.
        orderListViewModel.barcodeScanned(eventId, orderId, scanResult.contents) { wasFinded ->
          if (!wasFinded) {
            toast(getString(R.string.barcode_not_found))
          }
        }
      } else {
        toast(R.string.scanning_cancelled)
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    // Clears the Rx subscriptions held by this activity after the base class finishes destroying
    // it.
    disposables.clear()
  }

  override fun onPermissionGranted(response: PermissionGrantedResponse?) {
    val integrator = IntentIntegrator(this).apply {
      // Accepts the one-dimensional formats plus DATA_MATRIX, with the beep turned off.
      setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES + "DATA_MATRIX")
      setBeepEnabled(false)
      setPrompt(getString(R.string.scan_activity_user_notice))
      setRequestCode(ORDER_LIST_SCAN_MARKING_REQUEST_CODE)
    }

    // Uses the same request code that onActivityResult checks to route the scan result.
    startActivityForResult(integrator.createScanIntent(), ORDER_LIST_SCAN_MARKING_REQUEST_CODE)
  }

  /**
   * Denial feedback comes from the snackbar listener in the composite; both callbacks here are
   * empty.
   */
  override fun onPermissionDenied(response: PermissionDeniedResponse?) {}
  override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {}

  /**
   * Each access to these extension properties looks up the title or subtitle view inside the
   * inflated tab item.
   */
  private val View.tabTitleTextView: TextView
    get() = findViewById<TextView>(R.id.order_tab_item_title)

  private val View.tabSubtitleTextView: TextView
    get() = findViewById<TextView>(R.id.order_tab_item_subtitle)
}
