/*
 * Runs the main screen: a navigation drawer whose items swap fragments in one container, a
 * last-sync time and new-order count shown in the drawer, handling of barcode scan results, and
 * logout after a full sync. Fragments are built once into fragmentMap, keyed by FragmentEnum.
 * replaceFragment records the key in currentFragmentEntry, which survives recreation through saved
 * state, and the drawer handlers use it to skip replacing the fragment already shown. Two RxJava
 * subscriptions listen on sync.syncEvents: one re-checks cash register access after each
 * successful sync, and the other drives the exit flow. Both are disposed in onDestroy.
 */
package com.landetro.express.activities

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.navigation.NavigationView
import com.google.zxing.integration.android.IntentIntegrator
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.abstractions.sync.Synchronization
import com.landetro.express.abstractions.utils.CashRegisterCallback
import com.landetro.express.fragments.AboutFragment
import com.landetro.express.fragments.CashRegisterDoNotConnectFragment
import com.landetro.express.fragments.ClientsFragment
import com.landetro.express.fragments.DevicesSettingsFragment
import com.landetro.express.fragments.OrdersFragment
import com.landetro.express.fragments.ShiftInfoFragment
import com.landetro.express.sync.SyncEvents
import com.landetro.express.utils.ui.extension.toast
import com.landetro.express.viewmodel.OrdersViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.android.synthetic.main.activity_orders.*
import org.joda.time.format.DateTimeFormat
import timber.log.Timber
import javax.inject.Inject

class OrdersActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    CashRegisterCallback {

    /**
     * Blocking progress shown during the exit flow; onCreate makes it indeterminate and not
     * dismissible by back or an outside touch.
     */
    private lateinit var dialog: ProgressDialog
    /**
     * Confirmation shown by the exit item only when the view model reports the route is still
     * open.
     */
    private lateinit var exitDialog: AlertDialog

    /**
     * lateinit and filled by the graph injection in onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var sync: Synchronization
    private lateinit var ordersViewModel: OrdersViewModel

    private lateinit var navigationView: NavigationView
    private lateinit var toggle: ActionBarDrawerToggle
    /**
     * Starts at ORDERS_FRAGMENT because a fresh onCreate adds that fragment; after recreation it
     * is restored from the saved bundle instead.
     */
    private var currentFragmentEntry = FragmentEnum.ORDERS_FRAGMENT

    /**
     * Starting as Disposables.empty() lets onDestroy and exitApplication call dispose without a
     * null check even if nothing was ever subscribed.
     */
    private var exitDisposable: Disposable = Disposables.empty()
    private var cashRegistratorRoleDisposable: Disposable = Disposables.empty()

    /**
     * Each fragment instance is created once, when the activity object is constructed, and the
     * same instance is reused on every switch to its key.
     */
    private val fragmentMap: Map<FragmentEnum, Fragment> = mapOf(
        Pair(FragmentEnum.ORDERS_FRAGMENT, OrdersFragment.newInstance()),
        Pair(
            FragmentEnum.CASH_REGISTER_DO_NOT_CONNECTED,
            CashRegisterDoNotConnectFragment.newInstance()
        ),
        Pair(
            FragmentEnum.CASH_REGISTER_INITIALIZE,
            DevicesSettingsFragment.newInstance()
        ),
        Pair(FragmentEnum.ABOUT_FRAGMENT, AboutFragment.newInstance()),
        Pair(FragmentEnum.CLIENTS_FRAGMENT, ClientsFragment.newInstance()),
        Pair(FragmentEnum.SHIFT_INFO_FRAGMENT, ShiftInfoFragment.newInstance())
    )

    /**
     * Formats a two-digit day of month, a short month name in the default locale, and 24-hour
     * time.
     */
    private val fmt = DateTimeFormat.forPattern("dd MMM HH:mm")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orders)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Injection must come before the next statement, which reads the injected factory.
        LandetroExpressAppBase.getLandetroExpressAppBase(this)
            .graph
            .inject(this)

        ordersViewModel = ViewModelProviders.of(this, factory).get(OrdersViewModel::class.java)

        // Binds the drawer to the toolbar's home button; syncState then makes the icon match
        // whether the drawer is open.
        toggle = ActionBarDrawerToggle(
            this,
            this.drawer_layout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()

        dialog = ProgressDialog(this)
        exitDialog = buildExitDialog()

        dialog.isIndeterminate = true
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setMessage(resources.getText(R.string.please_wait))

        this.nav_view.setNavigationItemSelectedListener(this)

        // Sets the cash register item's starting visibility; the subscription below repeats the
        // check after every successful sync.
        ordersViewModel.canWorkWithCashRegister { updateCashRegisterMenuItem(it) }

        // Only SYNC_SUCCESS triggers a re-check; other events are ignored here.
        cashRegistratorRoleDisposable = sync.syncEvents.subscribe({
            if (it == SyncEvents.SYNC_SUCCESS) ordersViewModel.canWorkWithCashRegister { updateCashRegisterMenuItem(it) }
        })
        // The flag lives in the view model, which ViewModelProviders keeps across configuration
        // changes, so a rotation does not reach this call again once the flag is set.
        if (!ordersViewModel.locationPermissionRequested)
            ordersViewModel.requestLocationPermission(this, this.orders_coordinator_layout)

        ordersViewModel.checkLocationTracking()

        val header = this.nav_view.getHeaderView(0)

        val navigationHeaderOrdersUserName =
            header.findViewById<TextView>(R.id.navigation_header_orders_user_name)
        val navigationHeaderOrdersUserEmail =
            header.findViewById<TextView>(R.id.navigation_header_orders_user_email)

        // Must be assigned before the two update calls below, which read navigationView's menu.
        navigationView = findViewById(R.id.nav_view)
        updateLastDateSyncInfo()
        updateCountOfNewOrdersInfo()

        // On a fresh start the orders fragment is added. After recreation the FragmentManager
        // restores whatever fragment was showing, so only the enum key is read back, keeping the
        // skip checks in line with that fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.appbar_fragment_layout,
                    fragmentMap[FragmentEnum.ORDERS_FRAGMENT] ?: throw NullPointerException(
                        "OrdersFragment not found"
                    )
                )
                commit()
            }
        } else {
            // A missing key keeps the default; valueOf throws IllegalArgumentException for a name
            // that is not a FragmentEnum constant.
            savedInstanceState.getString(CURRENT_FRAGMENT_KEY)?.let {
                currentFragmentEntry = FragmentEnum.valueOf(it)
            }
        }

        ordersViewModel.isAzureDeviceSetAzurSettings()

        // The failure callback does nothing, so the header keeps its layout text.
        ordersViewModel.getCurrentUser({ user ->
            navigationHeaderOrdersUserName.text = user.description
            navigationHeaderOrdersUserEmail.text = user.email
        }, { _ -> })
    }

    fun updateCashRegisterMenuItem(allow: Boolean) {

        // The ?. skips the update when the drawer menu has no such item.
        nav_view.menu.findItem(R.id.nav_cash_registers)?.isVisible = allow

    }

    /**
     * Back first closes an open drawer; only when the drawer is closed does it fall through to the
     * default behaviour.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else
            super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Search reports handled regardless of what the toggle returns; every other item gets the
        // framework default result.
        var completed = false

        when (item.itemId) {

            R.id.action_search -> {
                toggle.onOptionsItemSelected(item)
                completed = true
            }
            else -> completed = super.onOptionsItemSelected(item)

        }

        return completed

    }

    /**
     * Every fragment item checks currentFragmentEntry first, so tapping the item already shown
     * only closes the drawer. The result is always true, so the tapped item is marked selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_orders -> {
                if (currentFragmentEntry != FragmentEnum.ORDERS_FRAGMENT) {
                    title = getString(R.string.title_activity_orders)
                    replaceFragment(
                        this@OrdersActivity, FragmentEnum.ORDERS_FRAGMENT
                    )
                }
            }

            R.id.nav_cash_registers -> {
                chooseFragmentByDevice()
            }

            R.id.nav_about -> {
                if (currentFragmentEntry != FragmentEnum.ABOUT_FRAGMENT) {
                    title = getString(R.string.about)
                    replaceFragment(
                        this@OrdersActivity,
                        FragmentEnum.ABOUT_FRAGMENT
                    )
                }
            }
            R.id.nav_sync -> {
                // A successful partial sync also reaches the subscription set up in onCreate,
                // which refreshes cash register visibility.
                sync.partialSync()
            }
            R.id.nav_clients -> {

                if (currentFragmentEntry != FragmentEnum.CLIENTS_FRAGMENT) {
                    title = getString(R.string.clients)
                    replaceFragment(this, FragmentEnum.CLIENTS_FRAGMENT)
                }

            }

            R.id.nav_shift_info -> {
                if (currentFragmentEntry != FragmentEnum.SHIFT_INFO_FRAGMENT) {
                    title = getString(R.string.route_title)
                    replaceFragment(
                        this@OrdersActivity, FragmentEnum.SHIFT_INFO_FRAGMENT
                    )
                }
            }

            R.id.nav_exit -> {
                // The answer arrives by callback: with an open route the user must confirm,
                // otherwise exit starts at once.
                ordersViewModel.routeIsOpen {
                    if (it) {
                        exitDialog.show()
                    } else {
                        exitApplication()
                    }
                }
            }
        }

        // Runs for every item, including sync and exit, which leave the fragment unchanged.
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * SETTINGS opens a separate activity and leaves currentFragmentEntry untouched. WITH_SETTINGS
     * replaces with the device settings fragment without the skip check the drawer items use.
     */
    override fun changeFragmentByState(cashRegisterFragment: CashRegisterCallback.CashRegisterFragment) {
        when (cashRegisterFragment) {
            CashRegisterCallback.CashRegisterFragment.SETTINGS -> {
                startActivity(CashRegisterSettingsActivity.newInstance(this))
            }
            CashRegisterCallback.CashRegisterFragment.WITH_SETTINGS -> {
                setCashRegisterTitle()
                replaceFragment(
                    this@OrdersActivity,
                    FragmentEnum.CASH_REGISTER_INITIALIZE
                )
            }
        }
    }

    /**
     * Azur and Garvera devices always open the device settings fragment. Other devices open it only
     * when settings are not empty, and otherwise open the not-connected fragment. Every branch
     * skips the replace when that fragment is already current.
     */
    private fun chooseFragmentByDevice() {
        // True when either device check holds; evaluation stops at the first true branch.
        val isDeviceWithCsr = when {
            ordersViewModel.isAzurDevice() -> true
            ordersViewModel.isGarveraDevice() -> true
            else -> false
        }
        if (isDeviceWithCsr) {
            if (currentFragmentEntry != FragmentEnum.CASH_REGISTER_INITIALIZE) {
                setCashRegisterTitle()
                replaceFragment(
                    this@OrdersActivity, FragmentEnum.CASH_REGISTER_INITIALIZE
                )
            }
        } else {
            if (ordersViewModel.isNotEmptySettings()) {
                if (currentFragmentEntry != FragmentEnum.CASH_REGISTER_INITIALIZE) {
                    setCashRegisterTitle()
                    replaceFragment(
                        this@OrdersActivity, FragmentEnum.CASH_REGISTER_INITIALIZE
                    )
                }
            } else {
                if (currentFragmentEntry != FragmentEnum.CASH_REGISTER_DO_NOT_CONNECTED) {
                    setCashRegisterTitle()
                    replaceFragment(
                        this@OrdersActivity, FragmentEnum.CASH_REGISTER_DO_NOT_CONNECTED
                    )
                }
            }
        }
    }

    /**
     * Records the key before committing. commit() is asynchronous, so the swap runs on a later
     * pass of the main thread. A key absent from fragmentMap throws NullPointerException with
     * "Fragment not found".
     */
    private fun replaceFragment(activity: AppCompatActivity, fragmentType: FragmentEnum) {
        currentFragmentEntry = fragmentType
        activity.supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.appbar_fragment_layout,
                fragmentMap[fragmentType] ?: throw NullPointerException(
                    "Fragment not found"
                )
            )
            commit()
        }
    }

    private fun setCashRegisterTitle() {
        title = getString(R.string.cash_registers_short)
    }

    /**
     * Fills the sync item's action view with the last sync time; the failure callback is empty, so
     * the text stays as laid out.
     */
    private fun updateLastDateSyncInfo() {
        val syncMenuItem = navigationView.menu.findItem(R.id.nav_sync)
        // The cast throws if the menu item has no action view or it is not a TextView.
        val lastSyncTextView = syncMenuItem.actionView as TextView
        lastSyncTextView.gravity = Gravity.CENTER_VERTICAL
        lastSyncTextView.textSize = 12F
        lastSyncTextView.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.dark_blue_grey_38
            )
        )

        ordersViewModel.getLastDateSyncInfo({
            // Converts to a local date-time before formatting with fmt.
            lastSyncTextView.text = it.toLocalDateTime().toString(fmt)
        }, {})
    }

    /**
     * Shows the count as plain text in the orders item's action view; for example, a count of 3
     * shows "3". Failure leaves it unchanged.
     */
    private fun updateCountOfNewOrdersInfo() {
        val orderMenuItem = navigationView.menu.findItem(R.id.nav_orders)
        val countOfNewOrdersInfo = orderMenuItem.actionView as TextView
        countOfNewOrdersInfo.gravity = Gravity.CENTER_VERTICAL
        countOfNewOrdersInfo.textSize = 14F
        countOfNewOrdersInfo.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.purple_normal
            )
        )

        ordersViewModel.getCountOfNewOrders({
            countOfNewOrdersInfo.text = it.toString()
        }, {})
    }

    /**
     * Disposing stops sync events from reaching callbacks that touch this destroyed activity's
     * views and dialogs.
     */
    override fun onDestroy() {
        super.onDestroy()
        exitDisposable.dispose()
        cashRegistratorRoleDisposable.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the enum name, which onCreate turns back into a constant with valueOf.
        outState.putString(CURRENT_FRAGMENT_KEY, currentFragmentEntry.name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for results that are not a ZXing scan; those are passed
        // to the superclass.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            val barcodeStringResult = result.contents
            // Null contents means the scan returned no data, reported as cancelled.
            if (barcodeStringResult != null) {
                val barcodeData = ordersViewModel.getEventIdFromBarcodeEventNumber(
                    barcodeStringResult
                )
                when (barcodeData.validationResult) {
                    OrdersViewModel.ValidationResult.INVALID_BARCODE_DATA -> toast(R.string.barcode_invalid_data)
                    OrdersViewModel.ValidationResult.CAN_NOT_EXTRACT_EVENT_NUMBER -> toast(R.string.event_number_extraction_faild)
                    OrdersViewModel.ValidationResult.EVENT_NOT_FOUND -> toast(R.string.event_not_found)
                    // A found event with a null id does nothing; only a non-null id opens
                    // EventActivity.
                    OrdersViewModel.ValidationResult.EVENT_FOUND -> barcodeData.eventId?.let {
                        EventActivity.start(
                            this, it
                        )
                    }
                    else -> {

                    }
                }
            } else {
                toast(R.string.scanning_cancelled)
            }
        } else {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Yes runs the full exit flow; No only cancels the dialog.
     */
    private fun buildExitDialog() =
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.route_is_not_ended))
            .setMessage(getString(R.string.exit_dialog_string))
            .setPositiveButton(R.string.yes) { _, _ -> exitApplication() }
            .setNegativeButton(R.string.no) { dialogInterface, _ -> dialogInterface.cancel() }
            .create()


    /**
     * Shows the blocking dialog and drops any earlier exit subscription, so repeated taps do not
     * stack listeners. It then starts a full sync and reacts to the next sync event.
     */
    private fun exitApplication() {
        dialog.show()
        if (!exitDisposable.isDisposed) exitDisposable.dispose()
        sync.fullSync()
        exitDisposable = sync.syncEvents.subscribe({
            // On success the view model is cleared and the device unregistered. Only after
            // unregistering are both subscriptions disposed and the authorization screen opened in
            // logout mode.
            if (it == SyncEvents.SYNC_SUCCESS) {
                ordersViewModel.clear()
                ordersViewModel.unregisterDevice {
                    val intent = AuthorizationActivity.logoutNewInstance(this)
                    dialog.cancel()
                    exitDisposable.dispose()
                    cashRegistratorRoleDisposable.dispose()
                    startActivity(intent)
                }
            } else {
                Toast.makeText(this, getString(R.string.sync_failed), Toast.LENGTH_LONG).show()
                dialog.cancel()
                exitDisposable.dispose()
            }
        }, {
            // A stream error is logged and the dialog hidden; the error also ends the
            // subscription.
            Timber.e(it)
            dialog.cancel()
        })
    }

    /**
     * Pager adapter with TAB_COUNT pages, each backed by a new OrdersFragment. Position 0 is
     * titled with the list string and every other position with the map string.
     */
    private class TabsAdapter(fm: FragmentManager,
                                            private val context: Context
    ) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {

            return OrdersFragment()
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) context.getString(R.string.list) else context.getString(R.string.map)
        }

        override fun getCount() = TAB_COUNT

        private companion object {
            const val TAB_COUNT = 2
        }
    }

    companion object {

        /**
         * Bundle key under which onSaveInstanceState stores currentFragmentEntry.
         */
        private const val CURRENT_FRAGMENT_KEY = "current_fragment_entry"

        /**
         * Builds the explicit intent callers use to open this activity.
         */
        fun newIntent(packageContext: Context): Intent =
            Intent(packageContext, OrdersActivity::class.java)

        /**
         * Constants key fragmentMap and are saved by name, so renaming one breaks restoring state
         * saved under the old name.
         */
        private enum class FragmentEnum {
            ORDERS_FRAGMENT,
            CASH_REGISTER_DO_NOT_CONNECTED,
            CASH_REGISTER_SETTINGS,
            CASH_REGISTER_INITIALIZE,
            ABOUT_FRAGMENT,
            CLIENTS_FRAGMENT,
            SHIFT_INFO_FRAGMENT
        }

    }
}
