/*
 * Shows the list of order events with a filter panel and search box, reloads that list, and drives
 * a route timer button and a camera barcode scan. onCreate must run first, because it builds the
 * coroutine scope and the close-route dialog that later callbacks use. onCreateView injects
 * dependencies and binds the activity-scoped view model to the adapters. It also observes the
 * events list and reloads it after each successful sync. onStart reloads events and, when routes
 * are enabled, reveals the timer button, whose clicks start a route, open the route screen or ask
 * before closing it. onDestroy cancels the scope's job and disposes the sync subscription.
 */
package com.landetro.express.ui.orders

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.zxing.integration.android.IntentIntegrator
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.abstractions.Synchronization
import com.landetro.express.core.entities.route.RouteInformation
import com.landetro.express.databinding.OrdersFragmentPageBinding
import com.landetro.express.sync.SyncEvents
import com.landetro.express.ui.cashregistersettings.RouteCallback
import com.landetro.express.view.button.TimerButton
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.PermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The fragment is its own listener for permission results, for the search item expanding and
 * collapsing, for the route button (View onClick) and for the dialog's positive button
 * (DialogInterface onClick); the two onClick overloads differ only by parameter type.
 */
class OrdersFragment : Fragment(), PermissionListener, MenuItem.OnActionExpandListener, View.OnClickListener,
    DialogInterface.OnClickListener {

    companion object {
        fun newInstance(): Fragment {
            return OrdersFragment()
        }
    }

    private lateinit var binding: OrdersFragmentPageBinding
    /**
     * Runs on the main dispatcher under job, so cancelling job in onDestroy stops every coroutine
     * launched from these callbacks.
     */
    internal lateinit var coroutineScope: CoroutineScope
    private lateinit var job: Job
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var sync: Synchronization
    internal lateinit var viewModel: OrdersViewModel
    private lateinit var dexterBuilder: DexterBuilder
    private lateinit var closeRouteDialog: Dialog
    /**
     * Starts as an empty disposable so the dispose call in onCreateView is valid before the first
     * subscription exists.
     */
    private var subscriberEvents: Disposable = Disposables.empty()
    /**
     * Set in onStart and cleared in onStop, so the route-screen jump in onClick only reaches the
     * activity while the fragment is started.
     */
    private var routeCallback: RouteCallback? = null

    /**
     * True from the search icon click until the item collapses; while false, query text changes
     * are not posted to the view model.
     */
    private var isSearchViewExpanded: Boolean = false
    private lateinit var searchView: SearchView
    /**
     * Null until the onStart callback reports routes enabled; then replaced by the results of
     * startRoute and closeRoute.
     */
    private var routeInformation: RouteInformation? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val appComponent = LandetroExpressAppBase.getLandetroExpressAppBase(this).graph
        appComponent.inject(this)
        // Scoped to the activity, so the same view model instance outlives this fragment's view
        // and is shared with anything else using that activity as owner.
        viewModel = ViewModelProviders.of(requireActivity()).get(OrdersViewModel::class.java)
        val adapterEvents = OrdersAdapter()
        val filterAdapter = FilterAdapter(ordersViewModel = viewModel)
        binding = OrdersFragmentPageBinding.inflate(inflater, container, false).apply {
            viewModel = this@OrdersFragment.viewModel
            ordersRecyclerView.adapter = adapterEvents
            filterRecyclerView.adapter = filterAdapter
        }
        // Tied to the view lifecycle so the observer is dropped with the view; null lists are
        // ignored, and each new list replaces the old one with a full redraw.
        viewModel.events.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                adapterEvents.events = it
                adapterEvents.notifyDataSetChanged()
            }
        })
        // onCreateView can run again for the same fragment instance, so the previous subscription
        // is dropped before subscribing again to avoid duplicate reloads.
        subscriberEvents.dispose()
        subscriberEvents = sync.syncEvents.subscribe {
            // Only SYNC_SUCCESS triggers a reload; every other sync event is ignored.
            if (it == SyncEvents.SYNC_SUCCESS) {
                coroutineScope.launch {
                    viewModel.updateEvents()
                }
            }
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        job = Job()
        coroutineScope = CoroutineScope(Dispatchers.Main + job)
        // Built once per fragment; yes goes to this fragment's DialogInterface onClick, which
        // closes the route, while no only dismisses.
        closeRouteDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.confirmation)
            .setMessage(R.string.are_you_sure_question)
            .setPositiveButton(android.R.string.yes, this)
            .setNegativeButton(android.R.string.no, null)
            .create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Needs the recycler view as the snackbar anchor, so it is created here, after
        // onCreateView has produced the view.
        val snackbarOnDeniedPermissionListener =
            SnackbarOnDeniedPermissionListener.Builder.with(requireView().findViewById(
                R.id.orders_recycler_view),
                R.string.barcode_required_camera_permission)
                .withOpenSettingsButton(R.string.settings)
                .build()

        // The composite listener shows a snackbar with a settings button on denial and calls this
        // fragment on grant; check() is run each time the barcode item is picked.
        dexterBuilder = Dexter.withActivity(requireActivity())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(CompositePermissionListener(snackbarOnDeniedPermissionListener, this))
    }

    override fun onStart() {
        super.onStart()

        coroutineScope.launch {
            viewModel.updateEvents()
        }

        // The host activity must implement RouteCallback, or this cast throws.
        routeCallback = requireActivity() as RouteCallback
        // When routes are disabled the callback returns early, leaving the button hidden and
        // routeInformation unchanged. Setting the stub visible inflates it and removes the stub,
        // so on later starts the lookup returns null and is skipped.
        viewModel.getRouteInformation {
            if (!it.isRouteEnable)
                return@getRouteInformation
            requireView().findViewById<ViewStub>(R.id.route_button_stub)?.let {
                it.visibility = View.VISIBLE
            }
            requireView().findViewById<TimerButton>(R.id.route_timer_button)?.let {
                it.setOnClickListener(this)
            }
            routeInformation = it

            if (routeInformation!!.isRouteOpen) {
                setRouteTimeButtonOnActiveState()
            } else {
                setRouteTimerButtonOnDeactivateState()
            }
        }
    }

    /**
     * Positive button of the close-route dialog; the route returned by closeRoute replaces the
     * stored one before the button is reset.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        coroutineScope.launch {
            routeInformation = viewModel.closeRoute()
            setRouteTimerButtonOnDeactivateState()
        }
    }

    /**
     * Does nothing while routeInformation is null. Otherwise it re-enables the button, then starts
     * the timer from routeStartDate for an open route, or marks it stopped.
     */
    private fun setRouteTimeButtonOnActiveState() {
        val button = requireView().findViewById<TimerButton>(R.id.route_timer_button)
        routeInformation?.let {
            requireView().findViewById<TimerButton>(R.id.route_timer_button)?.let {
                if (!it.isEnabled)
                    requireView().findViewById<TimerButton>(R.id.route_timer_button)?.isEnabled = true
            }
            if (it.isRouteOpen) {
                requireView().findViewById<TimerButton>(R.id.route_timer_button).startTimer(it.routeStartDate)
                requireView().findViewById<TimerButton>(R.id.route_timer_button).setStarted(it.isRouteOpen)
            } else {
                requireView().findViewById<TimerButton>(R.id.route_timer_button).setStarted(false)
                requireView().findViewById<TimerButton>(R.id.route_timer_button).stopTimer()
            }
        }
    }

    private fun setRouteTimerButtonOnDeactivateState() {
        requireView().findViewById<TimerButton>(R.id.route_timer_button)?.setStarted(false)
        requireView().findViewById<TimerButton>(R.id.route_timer_button)?.stopTimer()
    }

    /**
     * Clears the search state and filters and collapses the filter panel; also called after the
     * menu is inflated, so the menu starts without filters.
     */
    private fun hideOptionsMenu() {
        isSearchViewExpanded = false
        viewModel.clearFilters()
        binding.filterExpandableLayout?.run {
            collapse()
        }
    }

    /**
     * The button is disabled while a click is handled and re-enabled in finally, even after an
     * exception, which is logged. An open route with pay-back amounts opens the route screen, an
     * open route without them shows the confirm dialog, and a closed route is started. show() does
     * not wait, so the button is enabled again while the dialog is still open.
     */
    override fun onClick(v: View?) {
        if (v?.id == com.landetro.express.box.R.id.route_timer_button) {
            routeInformation?.let {
                coroutineScope.launch {
                    try {
                        requireView().findViewById<TimerButton>(R.id.route_timer_button).isEnabled = false
                        if (it.isRouteOpen) {
                            if (it.isRoutePayBackMoneyEnable) {
                                // В случае если на маршруте есть заказы требующие ввода суммы возврата денег
                                // осуществляем переход в экран маршрута.
                                routeCallback?.moveToRouteFragment()
                            } else {
                                closeRouteDialog.show()
                            }
                        } else {
                            routeInformation = viewModel.startRoute()
                            setRouteTimeButtonOnActiveState()
                        }
                    } catch (ex: Exception) {
                        Timber.e(ex)
                    } finally {
                        requireView().findViewById<TimerButton>(R.id.route_timer_button).isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Submit returns false so the view keeps its default handling; postValue hands the text to the
     * view model asynchronously on the main thread.
     */
    private val searchTextListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            if (isSearchViewExpanded)
                viewModel.searchString.postValue(newText)
            return false
        }
    }

    /**
     * Returning true lets the item collapse; collapsing the search item also clears filters via
     * hideOptionsMenu.
     */
    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.action_search) {
            hideOptionsMenu()
        }
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Если параметры меню уже установлены, возвращаемся
        if (menu.findItem(R.id.menu_barcode_reader) != null)
            return

        inflater.inflate(R.menu.events_menu, menu)
        searchView = (menu.findItem(R.id.action_search)?.actionView) as SearchView
        searchView.run {
            setOnQueryTextListener(searchTextListener)
            setOnSearchClickListener {
                isSearchViewExpanded = true
                binding.filterExpandableLayout.expand()
            }
        }
        menu.findItem(R.id.action_search)?.run {
            setOnActionExpandListener(this@OrdersFragment)
        }
        // The barcode item's visibility follows canUseBarCode for as long as the view lives.
        viewModel.canUseBarCode.observe(viewLifecycleOwner, Observer<Boolean> {
            menu.findItem(R.id.menu_barcode_reader)?.let { item ->
                item.isVisible = it
            }
        })
        hideOptionsMenu()
    }

    /**
     * The permission check leads to onPermissionGranted when allowed; the super result is
     * returned, so the item is not reported as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_barcode_reader) {
            dexterBuilder.check()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        routeCallback = null
    }

    /**
     * Cancelling job also cancels any route start or close still running in the scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!subscriberEvents.isDisposed) {
            subscriberEvents.dispose()
        }
        job.cancel()
    }

    /**
     * Denial feedback comes from the snackbar listener in the composite listener.
     */
    override fun onPermissionDenied(response: PermissionDeniedResponse?) {

    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {

    }

    /**
     * Scans only one-dimensional barcode formats, with the beep off; the integrator is built on
     * the activity, so the scan result goes back to the activity.
     */
    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        val scanIntentIntegrator = IntentIntegrator(requireActivity())
            .setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
            .setBeepEnabled(false)
            .setPrompt(getString(R.string.scan_activity_user_notice))
        scanIntentIntegrator.initiateScan()
    }
}
