/*
 * Drives the sale-return screen: it reads SellReturnParams from the launching intent and passes
 * them to SellReturnViewModel. After that it only renders what the view model publishes
 * (positions, totals, per-tab sums) and forwards user input back to it (tab choice, scanned
 * barcodes, print). The view model must be created before the tab and list setup, since both
 * attach observers to it. Printing runs in a coroutine behind a progress dialog, and on success
 * replaces the whole task with the main screen plus the event screen. SellReturnParams crosses
 * screens as a Parcelable whose fields are written and read in one fixed order.
 */
package com.landetro.express.ui.sellreturn

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.google.zxing.integration.android.IntentIntegrator
import com.landetro.express.R
import com.landetro.express.core.entities.util.roundValue
import com.landetro.express.ui.custom.BaseToolbarActivity
import com.landetro.express.ui.event.EventActivity
import com.landetro.express.ui.main.MainActivity
import com.landetro.express.ui.sellreturn.dialogs.SellReturnMarkingScanDialogFragment
import com.landetro.express.utils.createNonCancelableProgressDialog
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.onTabSelectedListener
import com.landetro.express.utils.ui.extension.toast

import java.math.BigDecimal
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class SellReturnActivity : BaseToolbarActivity() {

    private lateinit var sellReturnViewModel: SellReturnViewModel
    private lateinit var progressDialog: ProgressDialog
    private lateinit var sellReturnParams: SellReturnParams
    /**
     * One builder is reused for every totals emission, so the totals observer empties it and drops
     * its spans before appending new text.
     */
    private val spannableStringBuilder = SpannableStringBuilder()
    /**
     * Both tabs are kept as fields so the sums observer can later reach their custom views and set
     * the subtitles.
     */
    private lateinit var goodsTab: TabLayout.Tab
    private lateinit var servicesTab: TabLayout.Tab

    companion object {

        private const val DIALOG_MARKING_SCAN = "DIALOG_MARKING_SCAN"
        private const val PARAMS_KEY = "params"
        private const val MINUS_SIGN = "-"

        /**
         * Stores the params under PARAMS_KEY, the same key loadParams reads back in onCreate.
         */
        fun newInstance(context: Context, params: SellReturnParams): Intent {
            val intent = Intent(context, SellReturnActivity::class.java)
            intent.putExtra(PARAMS_KEY, params as Parcelable)
            return intent
        }

        /**
         * Both helpers expect a view inflated from order_tab_item, as the tab views in
         * initTabLayout are.
         */
        private fun getTabTitleTextView(view: View): TextView =
            view.findViewById(R.id.order_tab_item_title)

        private fun getTabSubtitleTextView(view: View): TextView =
            view.findViewById(R.id.order_tab_item_subtitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sell_return)
        setSupportActionBar(findViewById<Toolbar>(R.id.sell_return_activity_toolbar))
        // ViewModelProvider ties the view model to this activity, so it outlives configuration
        // changes while the activity is recreated.
        sellReturnViewModel = ViewModelProvider(this, factory)[SellReturnViewModel::class.java]

        // Params are forwarded only when the extra was found; otherwise a toast is shown and the
        // screen is still built.
        if (loadParams()) {
            sellReturnViewModel.setParameters(
                eventId = sellReturnParams.eventId,
                orderId = sellReturnParams.orderId,
                emailOrPhone = sellReturnParams.emailOrPhone,
                deliveryAddress = sellReturnParams.deliveryAddress
            )
        } else {
            toast(R.string.can_not_get_params)
        }

        // The progress dialog is created here, before any click on the print button can show it.
        initTabLayout()
        initLayouts()
        initProgressDialog()
        subscribeOnViewModel()
    }

    private fun subscribeOnViewModel() {
        // A true value triggers the marking-scan dialog once, and positionClickingDone is then
        // called to acknowledge the navigation event.
        sellReturnViewModel.navigatingToNomenclatureMarking.observe(this, {
            if (it == true) {
                val fragmentManager = supportFragmentManager.beginTransaction()
                SellReturnMarkingScanDialogFragment.newInstance()
                    .show(fragmentManager, DIALOG_MARKING_SCAN)
                sellReturnViewModel.positionClickingDone()
            }
        })
    }

    /**
     * The let block's result is Unit, which is non-null, so the comparison yields true exactly
     * when the extra was present; a null intent or missing extra gives false and leaves
     * sellReturnParams unset.
     */
    private fun loadParams(): Boolean =
        intent?.getParcelableExtra<SellReturnParams>(PARAMS_KEY)?.let {
            sellReturnParams = it
        } != null

    private fun initLayouts() {
        val adapter = SellReturnAdapter(sellReturnViewModel)
        findViewById<RecyclerView>(R.id.sell_return_activity_recycler_view).apply {
            addItemDecoration(DividerItemDecoration(this@SellReturnActivity, RecyclerView.VERTICAL))
            this.adapter = adapter
        }

        // Null totals are skipped. For example, a returnSum of 150 and a total of 400 render as
        // the formatted 150 in olive green, followed by "/" and the formatted 400 at 14 dp.
        sellReturnViewModel.totals.observe(this, {
            if (it == null) return@observe

            if (spannableStringBuilder.isNotEmpty()) {
                spannableStringBuilder.clear()
                spannableStringBuilder.clearSpans()
            }

            val totalSum = it.returnSum.formatCurrency()
            val totalStr = "/" + it.total.formatCurrency()

            spannableStringBuilder
                .append(totalSum,
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.light_olive_green)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                .append(totalStr,
                    AbsoluteSizeSpan(14, true),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            findViewById<TextView>(R.id.order_list_amount_sell_return).text = spannableStringBuilder
        })

        // Null lists are ignored; otherwise the list goes to the adapter's submitList.
        sellReturnViewModel.positions.observe(this, {
            if (it != null) adapter.submitList(it) else return@observe
        })

        // Prints the receipt, then reopens the event screen on top of a cleared main screen
        findViewById<Button>(R.id.sell_return_print_button).setOnClickListener {
            // The dialog is shown before the print call and closed in finally, so it disappears on
            // both success and failure; any exception is logged and its message shown as a long
            // toast.
            launch(Dispatchers.Main) {
                try {
                    progressDialog.show()
                    sellReturnViewModel.printSellReturnReceipt()

                    val mainActivityIntent = MainActivity.newIntent(this@SellReturnActivity)
                    // NEW_TASK with CLEAR_TASK empties the existing task, so the main screen
                    // becomes its root.
                    mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK

                    val eventActivityIntent = EventActivity.intent(
                        packageContext = this@SellReturnActivity,
                        eventId = sellReturnParams.eventId,
                    )

                    // The event intent is last in the array, so it opens on top of the main screen
                    // and Back returns there.
                    startActivities(arrayOf(mainActivityIntent, eventActivityIntent))
                    // finishAffinity closes this screen and any others of its affinity still in
                    // the old task.
                    ActivityCompat.finishAffinity(this@SellReturnActivity)
                    finish()

                } catch (e: Exception) {
                    Timber.e(e)
                    Toast.makeText(this@SellReturnActivity, e.message, Toast.LENGTH_LONG).show()
                } finally {
                    progressDialog.cancel()
                }
            }
        }
    }

    private fun initTabLayout() {
        // Tags 1 and 2 are matched in the selection listener and passed unchanged as the product
        // type to setProductType.
        goodsTab = findViewById<TabLayout>(R.id.sell_return_goods_service_tab_layout).newTab().setTag(1)
        servicesTab = findViewById<TabLayout>(R.id.sell_return_goods_service_tab_layout).newTab().setTag(2)

        // Inflating with attachToRoot false gives layout params from the TabLayout without adding
        // the view; the tab hosts it through customView.
        val goodsTabView = layoutInflater
            .inflate(R.layout.order_tab_item, findViewById<TabLayout>(R.id.sell_return_goods_service_tab_layout), false)

        val servicesTabView = layoutInflater
            .inflate(R.layout.order_tab_item, findViewById<TabLayout>(R.id.sell_return_goods_service_tab_layout), false)

        getTabTitleTextView(goodsTabView).text = getString(R.string.goods)
        getTabTitleTextView(servicesTabView).text = getString(R.string.services)

        goodsTab.customView = goodsTabView
        servicesTab.customView = servicesTabView

        findViewById<TabLayout>(R.id.sell_return_goods_service_tab_layout).run {
            addTab(goodsTab)
            addTab(servicesTab)
        }

        // Tabs whose tag is neither 1 nor 2 are ignored.
        findViewById<TabLayout>(R.id.sell_return_goods_service_tab_layout).onTabSelectedListener({
            when (it?.tag) {
                1 -> sellReturnViewModel.setProductType(1)
                2 -> sellReturnViewModel.setProductType(2)
            }
        })

        // Each sum becomes its tab's subtitle, and a zero sum is shown as MINUS_SIGN. The
        // comparison is against BigDecimal.ZERO.roundValue() because BigDecimal equality also
        // compares scale.
        sellReturnViewModel.goodsAndServicesSum.observe(this, Observer {
            if (it == null) return@Observer

            getTabSubtitleTextView(checkNotNull(goodsTab.customView)).text = it.run {
                if (goodSum == BigDecimal.ZERO.roundValue()) MINUS_SIGN else goodSum.formatCurrency()
            }

            getTabSubtitleTextView(checkNotNull(servicesTab.customView)).text = it.run {
                if (serviceSum == BigDecimal.ZERO.roundValue()) MINUS_SIGN else serviceSum.formatCurrency()
            }
        })
    }

    private fun initProgressDialog() {
        // The same dialog instance is reused on every print, so the message is set once here.
        progressDialog = createNonCancelableProgressDialog()
        progressDialog.setMessage(getString(R.string.please_wait))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Non-null contents are the scanned code; the callback passed to barcodeScanned reports
        // whether a matching position was found. Null contents are treated as a cancelled scan.
        val scanResult = IntentIntegrator.parseActivityResult(resultCode, data)
        if (scanResult != null) {
            if (scanResult.contents != null) {
                sellReturnViewModel.barcodeScanned(scanResult.contents) {
                    if (!it) toast(getString(R.string.barcode_not_found))
                }
            } else toast(R.string.scanning_cancelled)
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The values needed to open the return screen, sent between activities through the intent
     * extra.
     */
    data class SellReturnParams(
        val eventId: UUID,
        val orderId: UUID,
        val emailOrPhone: String,
        val deliveryAddress: String,
    ) : Parcelable {

        /**
         * Reads fields in the order writeToParcel writes them; null strings become empty strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as UUID,
            parcel.readSerializable() as UUID,
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(eventId)
            parcel.writeSerializable(orderId)
            parcel.writeString(emailOrPhone)
            parcel.writeString(deliveryAddress)
        }

        override fun describeContents(): Int = 0

        /**
         * Android finds the Parcelable factory through the static CREATOR field, which this named
         * companion provides.
         */
        companion object CREATOR : Parcelable.Creator<SellReturnParams> {
            override fun createFromParcel(parcel: Parcel): SellReturnParams = SellReturnParams(parcel)

            override fun newArray(size: Int): Array<SellReturnParams?> = arrayOfNulls(size)
        }
    }
}
