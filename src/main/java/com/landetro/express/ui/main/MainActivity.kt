/*
 * The main screen, built on a navigation drawer: its items swap a single container between
 * fragment instances that are created once and kept in a map, while currentFragmentEntry records
 * which one is showing. onCreate injects dependencies and sets up the drawer, the dialogs and the
 * drawer item visibility, subscribes to sync events for the activity's lifetime, and fills the
 * drawer's action views with the last sync time, the last photo sync time and the count of new
 * orders. Barcode scan results are checked by format, an event number is extracted, and the number
 * is looked up among the orders already loaded. Exiting uploads data, waits for a sync result,
 * then clears state, unregisters the device and opens authorization.
 */
package com.landetro.express.ui.main

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.navigation.NavigationView
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.abstractions.Synchronization
import com.landetro.express.database.entities.dbo.PhotoSyncInfo
import com.landetro.express.sync.SyncEvents
import com.landetro.express.ui.about.AboutFragment
import com.landetro.express.ui.authorization.AuthorizationActivity
import com.landetro.express.ui.cashregistersettings.CashRegisterCallback
import com.landetro.express.ui.cashregistersettings.CashRegisterDoNotConnectFragment
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsActivity
import com.landetro.express.ui.cashregistersettings.RouteCallback
import com.landetro.express.ui.chat.ChatFragment
import com.landetro.express.ui.client.ClientsFragment
import com.landetro.express.ui.devicesettings.DevicesSettingsFragment
import com.landetro.express.ui.event.EventActivity
import com.landetro.express.ui.orders.OrdersFragment
import com.landetro.express.ui.orders.OrdersPositionItem
import com.landetro.express.ui.orders.OrdersViewModel
import com.landetro.express.ui.photo.PhotoIntentService
import com.landetro.express.ui.shiftinfo.ShiftInfoFragment
import com.landetro.express.utils.ui.extension.toast

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

/**
 * Implements CashRegisterCallback and RouteCallback, so cash register and route screens can ask
 * this activity to switch fragments or open settings.
 */
class MainActivity : AppCompatActivity(),
        NavigationView.OnNavigationItemSelectedListener,
        CashRegisterCallback,
        RouteCallback {

    /**
     * Used for both view models in onCreate, so graph.inject must run before either
     * ViewModelProvider call or this lateinit throws.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Supplies the syncEvents stream. It is subscribed once for the activity's lifetime and again
     * for each exit attempt. It also starts partial syncs and uploads.
     */
    @Inject
    lateinit var sync: Synchronization

    /**
     * Starts as ORDERS_FRAGMENT to match the fragment onCreate adds. Navigation handlers compare
     * against it so that choosing the screen already shown does nothing.
     */
    private var currentFragmentEntry: FragmentEnum = FragmentEnum.ORDERS_FRAGMENT

    private lateinit var toggle: ActionBarDrawerToggle

    /**
     * Indeterminate, non-cancellable progress dialog that is shown only while exitApplication
     * waits for a sync result.
     */
    private lateinit var dialog: ProgressDialog

    /**
     * Built once in onCreate. The nav_exit handler replaces its message before each show.
     */
    private lateinit var exitDialog: AlertDialog

    /**
     * Starts as an empty disposable so onDestroy and exitApplication can dispose it even if no
     * exit was ever attempted.
     */
    private var exitDisposable: Disposable = Disposables.empty()

    private var syncEventsDisposable: Disposable = Disposables.empty()

    private lateinit var mainViewModel: MainViewModel

    private lateinit var ordersViewModel: OrdersViewModel

    /**
     * Anchored on both ends, so containsMatchIn only accepts a whole value of four word
     * characters, a hyphen, six digits, a colon and fifteen digits, e.g.
     * "AS01-123456:000000000000001".
     */
    private val validateBarcodeRegex by lazy { Regex("^\\w{4}-\\d{6}:\\d{15}\$") }

    /**
     * Unanchored; find returns the first S-plus-two-digits-hyphen-six-digits run. In
     * "AS01-123456:000000000000001" it yields "S01-123456", while a prefix such as "ABCD" yields
     * nothing.
     */
    private val extractEventNumberRegex by lazy { Regex("S\\d{2}-\\d{6}") }

    private lateinit var navigationView: NavigationView

    /**
     * One instance per entry, created with the activity and reused on every switch.
     * replaceFragment throws for any FragmentEnum key that has no entry here.
     */
    private val fragmentMap: Map<FragmentEnum, Fragment> = mapOf(
            FragmentEnum.ORDERS_FRAGMENT to OrdersFragment(),
            FragmentEnum.CASH_REGISTER_DO_NOT_CONNECTED to CashRegisterDoNotConnectFragment.newInstance(),
            FragmentEnum.CASH_REGISTER_INITIALIZE to DevicesSettingsFragment.newInstance(),
            FragmentEnum.ABOUT_FRAGMENT to AboutFragment.newInstance(),
            FragmentEnum.CLIENTS_FRAGMENT to ClientsFragment.newInstance(),
            FragmentEnum.ROUTE_FRAGMENT to ShiftInfoFragment.newInstance(),
            FragmentEnum.CHAT_FRAGMENT to ChatFragment()
    )

    /**
     * A null PhotoSyncInfo is shown as a success with no date, so the label turns green with empty
     * text.
     */
    private val photoSyncInfoObserver = Observer<PhotoSyncInfo> { result ->
        if (result == null) {
            updateLastPhotoSyncInfo(true, null)
        } else {
            updateLastPhotoSyncInfo(result.isSuccess, result.date)
        }
    }

    companion object {
        private const val TAG = "MainActivity"
        fun newIntent(packageContext: Context): Intent {
            return Intent(packageContext, MainActivity::class.java)
        }

        private enum class FragmentEnum {
            ORDERS_FRAGMENT,
            CASH_REGISTER_DO_NOT_CONNECTED,
            CASH_REGISTER_SETTINGS,
            CASH_REGISTER_INITIALIZE,
            ABOUT_FRAGMENT,
            CLIENTS_FRAGMENT,
            ROUTE_FRAGMENT,
            CHAT_FRAGMENT
        }
    }

    /**
     * Every position gets a new OrdersFragment. Position 0 is titled with the list string and any
     * other position with the map string.
     */
    private class TabsAdapter(fm: FragmentManager,
                              val context: Context): FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return OrdersFragment()
        }

        override fun getCount(): Int {
            return TAB_COUNT
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) {
                context.getString(R.string.list)
            } else {
                context.getString(R.string.map)
            }
        }

        private companion object {
            const val TAB_COUNT: Int = 2
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orders)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Must come before the ViewModelProvider calls below, which read the injected factory.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
        mainViewModel = ViewModelProvider(this, factory).get(MainViewModel::class.java)
        ordersViewModel = ViewModelProvider(this, factory).get(OrdersViewModel::class.java)

        toggle = ActionBarDrawerToggle(
                this,
                findViewById(R.id.drawer_layout),
                findViewById(R.id.toolbar),
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        )
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        // Syncs the hamburger icon with the drawer's current open or closed state after the
        // listener is attached.
        toggle.syncState()

        dialog = ProgressDialog(this)
        exitDialog = buildExitDialog()
        dialog.isIndeterminate = true
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setMessage(resources.getText(R.string.please_wait))

        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        // These three callbacks show or hide drawer items once the view model reports whether each
        // feature is allowed.
        mainViewModel.canWorkWithCashRegister { updateCashRegisterMenuItem(it) }
        mainViewModel.isRoutePayBackMoneySettingEnable { isRoutePayBackMenuItemEnable(it) }
        mainViewModel.showMessageMenu { showMessageMenu(it) }
        // Kept for the whole activity lifetime and disposed in onDestroy. Each event is mapped to
        // a menu refresh or a toast.
        syncEventsDisposable = sync.syncEvents.subscribe({ events: SyncEvents? -> processSyncEvents(events) } )

        // Only asks for location permission if the view model has not already requested it, so
        // recreating the activity does not ask twice.
        if (!mainViewModel.locationPermissionRequested) {
            val layout = findViewById<CoordinatorLayout>(R.id.orders_coordinator_layout)
            mainViewModel.requestLocationPermission(this, layout)
        }
        mainViewModel.checkLocationTracking()

        val headerView = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        val userNameTextView = headerView.findViewById<TextView>(R.id.navigation_header_orders_user_name)
        val emailUserTextView = headerView.findViewById<TextView>(R.id.navigation_header_orders_user_email)
        // Must be assigned before the two update calls below and before the photo sync observer
        // fires, since all of them read navigationView.
        navigationView = findViewById(R.id.nav_view)
        updateLastDateSyncInfo()
        updateCountOfNewOrdersInfo()

        // Removes any fragments the manager already holds, such as ones restored after recreation,
        // then adds the orders fragment. The container therefore always starts in the state that
        // currentFragmentEntry assumes.
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager.fragments.forEach {
                if (it != null) {
                    remove(it)
                }
            }
            add(R.id.appbar_fragment_layout, fragmentMap[FragmentEnum.ORDERS_FRAGMENT] ?: throw NullPointerException("OrdersFragment not found"))
            commit()
        }

        mainViewModel.getCurrentUser(
                {
                    userNameTextView.text = it.description
                    emailUserTextView.text = it.email
                },
                {}
        )

        // Removing first prevents the same observer from being registered twice on this LiveData.
        mainViewModel.photoSyncInfoLiveDateTime.removeObserver(photoSyncInfoObserver)
        mainViewModel.photoSyncInfoLiveDateTime.observe(this, photoSyncInfoObserver)

        // Runs on GlobalScope, so the scan is not cancelled when this activity is destroyed.
        GlobalScope.launch {
            mainViewModel.searchPhotosInFilesystemAndAddToTheQueue()
        }
    }

    /**
     * Like the two helpers below, this toggles the visibility of one drawer item and does nothing
     * if the menu lacks that item.
     */
    private fun updateCashRegisterMenuItem(allow: Boolean) {
        val menuItem = this.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_cash_registers)
        if (menuItem != null) {
            menuItem.isVisible = allow
        }
    }

    private fun isRoutePayBackMenuItemEnable(enable: Boolean) {
        val menuItem = this.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_route_info)
        if (menuItem != null) {
            menuItem.isVisible = enable
        }
    }

    private fun showMessageMenu(enable: Boolean) {
        val menuItem = this.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_messages)
        if (menuItem != null) {
            menuItem.isVisible = enable
        }
    }

    override fun onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is closed does it fall through to
        // the default behavior.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating anything, so the toolbar gets no options menu items from
        // here.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                // The search item is forwarded to the drawer toggle rather than handled as a
                // search.
                toggle.onOptionsItemSelected(item)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Screen items switch fragments only when a different entry is selected. Sync, photo upload
     * and cash register trigger actions instead. Every path then closes the drawer and returns
     * true, so the tapped item is shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation drawer view item clicks here.
        when (item.itemId) {
            R.id.nav_orders -> {
                if (currentFragmentEntry != FragmentEnum.ORDERS_FRAGMENT) {
                    title = getString(R.string.title_activity_orders)
                    replaceFragment(this, FragmentEnum.ORDERS_FRAGMENT)
                }
            }

            R.id.nav_clients -> {
                if (currentFragmentEntry != FragmentEnum.CLIENTS_FRAGMENT) {
                    title = getString(R.string.clients)
                    replaceFragment(this, FragmentEnum.CLIENTS_FRAGMENT)
                }
            }

            R.id.nav_messages -> {
                if (currentFragmentEntry != FragmentEnum.CHAT_FRAGMENT) {
                    title = getString(R.string.messages)
                    replaceFragment(this, FragmentEnum.CHAT_FRAGMENT)
                }
            }

            R.id.nav_about -> {
                if (currentFragmentEntry != FragmentEnum.ABOUT_FRAGMENT) {
                    title = getString(R.string.about)
                    replaceFragment(this, FragmentEnum.ABOUT_FRAGMENT)
                }
            }

            R.id.nav_cash_registers -> {
                // The target screen is decided asynchronously by chooseFragmentByDevice, so the
                // title and fragment change after the view model answers.
                chooseFragmentByDevice()
            }

            R.id.nav_sync -> {
                sync.partialSync()
            }

            R.id.photo_sync -> {
                PhotoIntentService.uploadFailedPhotos()
            }

            R.id.nav_route_info -> {
                if (currentFragmentEntry != FragmentEnum.ROUTE_FRAGMENT) {
                    title = getString(R.string.route_title)
                    replaceFragment(this, FragmentEnum.ROUTE_FRAGMENT)
                }
            }

            R.id.nav_exit -> {
                // With an open route, the confirmation dialog's message depends on whether paying
                // back money is enabled, and its Yes button calls exitApplication. With no open
                // route, the exit starts immediately.
                mainViewModel.routeIsOpen {
                    if (it.isRouteOpen) {
                        val string = if (it.isRoutePayBackMoneyEnable) {
                            R.string.exit_dialog_string
                        } else {
                            R.string.route_quit_message
                        }
                        exitDialog.setMessage(getString(string))
                        exitDialog.show()
                    } else {
                        exitApplication()
                    }
                }

            }
        }
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Same guard and title as the drawer's route item, so a route callback from a child fragment
     * behaves like tapping that item.
     */
    override fun moveToRouteFragment() {
        if (currentFragmentEntry != FragmentEnum.ROUTE_FRAGMENT) {
            title = getString(R.string.route_title)
            replaceFragment(this, FragmentEnum.ROUTE_FRAGMENT)
        }
    }

    /**
     * SETTINGS opens a separate activity and leaves currentFragmentEntry unchanged. WITH_SETTINGS
     * replaces the fragment without the usual same-screen check. Any other value is ignored.
     */
    override fun changeFragmentByState(cashRegisterFragment: CashRegisterCallback.CashRegisterFragment) {
        when(cashRegisterFragment){
            CashRegisterCallback.CashRegisterFragment.SETTINGS -> {
                startActivity(CashRegisterSettingsActivity.newInstance(this))
            }
            CashRegisterCallback.CashRegisterFragment.WITH_SETTINGS -> {
                setCashRegisterTitle()
                replaceFragment(this, FragmentEnum.CASH_REGISTER_INITIALIZE)
            }
            else -> {}
        }
    }

    /**
     * The whole decision runs inside the canWorkAtolOnline callback, so nothing changes until the
     * view model answers.
     */
    private fun chooseFragmentByDevice() {
        // When isAzurDevice or isGarveraDevice is set, or canWorkAtolOnline reports true, the
        // initialization screen always opens. Other devices get it only when cash register
        // settings exist, and otherwise get the not-connected screen.
        mainViewModel.canWorkAtolOnline{ atolOnline ->
            val isSolveMobilityDevice = mainViewModel.isAzurDevice || mainViewModel.isGarveraDevice || atolOnline
            if (isSolveMobilityDevice) {
                if (currentFragmentEntry != FragmentEnum.CASH_REGISTER_INITIALIZE) {
                    setCashRegisterTitle()
                    replaceFragment(this, FragmentEnum.CASH_REGISTER_INITIALIZE)
                }
            } else if (!isSolveMobilityDevice) {
                if (mainViewModel.isNotEmptySettings()) {
                    if (currentFragmentEntry != FragmentEnum.CASH_REGISTER_INITIALIZE) {
                        setCashRegisterTitle()
                        replaceFragment(this, FragmentEnum.CASH_REGISTER_INITIALIZE)
                    }
                } else {
                    if (currentFragmentEntry != FragmentEnum.CASH_REGISTER_DO_NOT_CONNECTED) {
                        setCashRegisterTitle()
                        replaceFragment(this, FragmentEnum.CASH_REGISTER_DO_NOT_CONNECTED)
                    }
                }
            }
        }
    }

    /**
     * currentFragmentEntry is updated before the transaction is committed. commit is asynchronous,
     * so the container changes slightly later. The fragment comes from fragmentMap, so reselecting
     * a screen reuses its previous instance.
     */
    private fun replaceFragment(activity: AppCompatActivity, fragmentType: FragmentEnum) {
        currentFragmentEntry = fragmentType
        activity.supportFragmentManager.beginTransaction().apply {
            replace(R.id.appbar_fragment_layout, fragmentMap[fragmentType] ?: throw NullPointerException("Fragment not found"))
            commit()
        }
    }

    private fun setCashRegisterTitle() {
        title = getString(R.string.cash_registers_short)
    }

    /**
     * The nav_sync item must have a TextView action view, or the cast throws. If the view model
     * reports no date, the text is left unchanged.
     */
    private fun updateLastDateSyncInfo() {
        val dateItem = navigationView.menu.findItem(R.id.nav_sync)
        val dateView = dateItem.actionView as TextView
        dateView.gravity = Gravity.CENTER_VERTICAL
        dateView.textSize = 12f
        dateView.setTextColor(ContextCompat.getColor(this, R.color.dark_blue_grey_38))

        mainViewModel.getLastDateSyncInfo(
                { dateTime ->
                    dateView.text = dateTime.toLocalDateTime().toString(fmt)
                },
                {
                    // empty stub
                }
        )
    }

    // date is null when there is no photo sync info yet
    private fun updateLastPhotoSyncInfo(isSuccess: Boolean, date: DateTime?) {
        // The photo_sync item must have a TextView action view. The color shows success (green) or
        // failure (red) independently of whether a date is present.
        val dateItem = navigationView.menu.findItem(R.id.photo_sync)
        val dateView = dateItem.actionView as TextView
        dateView.gravity = Gravity.CENTER_VERTICAL
        dateView.textSize = 12f
        val color = if (isSuccess) {
            ContextCompat.getColor(this, R.color.light_olive_green)
        } else {
            ContextCompat.getColor(this, R.color.red_lipstick)
        }
        dateView.setTextColor(color)

        // Without a date the label is cleared rather than left showing an older time.
        date?.let {
            dateView.text = it.toString(fmt)
        } ?: dateView.setText("")
    }

    /**
     * The nav_orders item must have a TextView action view. The count is written as plain digits,
     * e.g. 3 becomes "3". If the view model reports nothing, the view keeps its previous text.
     */
    private fun updateCountOfNewOrdersInfo() {
        val countItem = navigationView.menu.findItem(R.id.nav_orders)
        val countView = countItem.actionView as TextView
        countView.gravity = Gravity.CENTER_VERTICAL
        countView.textSize = 14f
        countView.setTextColor(ContextCompat.getColor(this, R.color.purple_normal))
        mainViewModel.getCountOfNewOrders(
                { count ->
                    countView.text = count.toString()
                },
                {
                    // empty stub
                }
        )
    }

    /**
     * Declared after the methods that use it, but property initializers run at construction,
     * before onCreate, so it is ready when they are called.
     */
    private val fmt = DateTimeFormat.forPattern("dd MMM HH:mm")

    /**
     * Disposes both sync subscriptions so no handler touches this activity's views or dialog after
     * it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        exitDisposable.dispose()
        syncEventsDisposable.dispose()
        mainViewModel.photoSyncInfoLiveDateTime.removeObserver(photoSyncInfoObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go to super. Null contents means the scan was cancelled.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents == null) {
                toast(R.string.scanning_cancelled)
            } else {
                val barcodeData = getEventIdFromBarcodeEventNumber(result.contents)
                // Each failure stage shows its own toast. Only EVENT_FOUND with a non-null id
                // opens the event screen.
                when (barcodeData.validationResult) {
                    MainViewModel.ValidationResult.INVALID_BARCODE_DATA -> toast(R.string.barcode_invalid_data)
                    MainViewModel.ValidationResult.CAN_NOT_EXTRACT_EVENT_NUMBER -> toast(R.string.event_number_extraction_faild)
                    MainViewModel.ValidationResult.EVENT_NOT_FOUND -> toast(R.string.event_not_found)
                    MainViewModel.ValidationResult.EVENT_FOUND -> {
                        barcodeData.eventId?.let {
                            EventActivity.start(this, it)
                        }
                    }
                    else -> {}
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Checks run in order and each failure stops the chain: format, then event number extraction,
     * then lookup. The lookup scans the orders view model's current events list for the first
     * OrdersPositionItem whose number equals the extracted one. A null list, no match, or a null
     * orderId all give EVENT_NOT_FOUND.
     */
    private fun getEventIdFromBarcodeEventNumber(barcodeData: String): MainViewModel.BarcodeData {
        if (!validateBarcodeRegex.containsMatchIn(barcodeData)) {
            return MainViewModel.BarcodeData(MainViewModel.ValidationResult.INVALID_BARCODE_DATA, null)
        }

        // Built only if extraction fails; the success path returns before it is read.
        val canNotExtractedNumberData = lazy { MainViewModel.BarcodeData(MainViewModel.ValidationResult.CAN_NOT_EXTRACT_EVENT_NUMBER, null) }

        // If find returns null, the elvis operator returns CAN_NOT_EXTRACT_EVENT_NUMBER.
        extractEventNumberRegex.find(barcodeData)?.value?.let { number ->
            val eventId: UUID? = ordersViewModel.events.value
                    ?.filterIsInstance<OrdersPositionItem>()
                    ?.find { it.number == number }
                    ?.orderId

            val result =
                    if (eventId != null) MainViewModel.ValidationResult.EVENT_FOUND else MainViewModel.ValidationResult.EVENT_NOT_FOUND
            return MainViewModel.BarcodeData(result, eventId)

        } ?: return canNotExtractedNumberData.value
    }

    /**
     * The message set here is a default that the nav_exit handler overwrites. Yes starts the exit
     * sequence and No just cancels the dialog.
     */
    private fun buildExitDialog(): AlertDialog {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(getString(R.string.route_is_not_ended))
        alertDialog.setMessage(getString(R.string.exit_dialog_string))
        alertDialog.setPositiveButton(R.string.yes) { _: DialogInterface, _: Int ->
            exitApplication()
        }

        alertDialog.setNegativeButton(R.string.no) { dialog: DialogInterface, _: Int ->
            dialog.cancel()
        }
        return alertDialog.create()
    }

    /**
     * Any previous exit subscription is disposed first, so repeated exit attempts do not stack
     * handlers. Progress stays on screen until a sync event, an error or a completed unregister
     * cancels it.
     */
    private fun exitApplication() {
        dialog.show()
        if (!exitDisposable.isDisposed) exitDisposable.dispose()
        sync.upload()
        exitDisposable = sync.syncEvents.subscribe({ syncEvent: SyncEvents? ->
            when (syncEvent) {
                // On success the view model is cleared and the device unregistered. Only after
                // unregistering do both subscriptions end and authorization open, so no further
                // sync event reaches this activity.
                SyncEvents.SYNC_SUCCESS -> {
                    mainViewModel.clear()
                    mainViewModel.unregisterDevice {
                        val logoutNewInstance = AuthorizationActivity.logoutNewInstance(this)
                        dialog.cancel()

                        exitDisposable.dispose()
                        syncEventsDisposable.dispose()

                        startActivity(logoutNewInstance)
                    }
                }

                else -> {
                    // Any other event, null included, is treated as a failed exit. Disposing the
                    // subscription ends this attempt and lets the user try again.
                    Toast.makeText(this, getString(R.string.sync_failed), Toast.LENGTH_LONG).show()
                    dialog.cancel()
                    exitDisposable.dispose()
                }
            }
        }, { throwable: Throwable? ->
            Timber.tag("MainActivity").e(throwable)
            // An error terminates the Rx subscription, so only the dialog needs closing here.
            dialog.cancel()
        })
    }

    /**
     * Logs every event. SYNC_SUCCESS asks the view model again whether the cash register item
     * should be visible. Known error codes each map to a toast and all other events are ignored.
     */
    private fun processSyncEvents(syncEvent: SyncEvents?) {
        Timber.tag("MainActivity").i("processSyncEvents => $syncEvent")
        when (syncEvent) {
            SyncEvents.SYNC_SUCCESS -> {
                mainViewModel.canWorkWithCashRegister{ updateCashRegisterMenuItem(it) }
            }

            SyncEvents.BAD_REQUEST -> {
                toast(getString(R.string.bad_request))
            }

            SyncEvents.INCORRECT_USERNAME_OR_PASSWORD -> {
                toast(getString(R.string.incorrect_username_or_password))
            }

            SyncEvents.NO_LICENSE_FOUND -> {
                toast(getString(R.string.no_license_found))
            }

            SyncEvents.SERVICE_UNAVAILABLE -> {
                toast(getString(R.string.service_unavailable))
            }

            SyncEvents.INCORRECT_SOLUTION_NAME -> {
                toast(getString(R.string.incorrect_solution_name))
            }

            SyncEvents.INTERNAL_SERVER_ERROR -> {
                toast(getString(R.string.internal_server_error))
            }

            SyncEvents.NETWORK_UNAVAILABLE -> {
                toast(getString(R.string.network_unavailable))
            }

            SyncEvents.NETWORK_PROBLEM -> {
                toast(getString(R.string.error_no_response))
            }

            SyncEvents.UNEXPECTED_EXCEPTION -> {
                toast(getString(R.string.sync_failed))
            }

            else -> {}
        }
    }
}
