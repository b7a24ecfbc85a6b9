/*
 * Shows one client's details screen: a coroutine on the main thread loads the client record by the
 * UUID passed in the Intent, fills the description and address, and then either sets up a Google
 * map with a draggable bottom sheet or hides the sheet when Play Services are not configured. The
 * contact list is rebuilt from the view model on every onStart, one inflated row per contact, with
 * tap-to-edit and tap-to-dial actions. Map setup asks for fine location, keeps the last known
 * device location, and places a marker for the client's coordinates. The bottom-sheet callback and
 * two gesture listeners share the collapsed/dragging flags and the lateinit behavior, which exists
 * only after configureBottomSheetBehavior has run.
 */
package com.landetro.express.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.landetro.express.R
import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.core.entities.client.ClientInformationShort
import com.landetro.express.listeners.touch.OnGestureRegisterListener
import com.landetro.express.ui.view.MapBottomSheetBehavior
import com.landetro.express.ui.view.RoundedLayout
import com.landetro.express.utils.actionDial
import com.landetro.express.utils.changeZoomOfMap
import com.landetro.express.utils.densityToPixels
import com.landetro.express.utils.isNullOrZero
import com.landetro.express.utils.isPlayServicesConfigured
import com.landetro.express.utils.startMapChooser
import com.landetro.express.utils.ui.extension.toast
import com.landetro.express.viewmodel.ClientViewModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ClientActivity : ToolbarActivity() {

    companion object {
        /**
         * Launches the screen for one client using the Intent built by newInstance.
         */
        fun startActivity(
            packageContext: Context,
            clientId: UUID
        ) {
            packageContext.startActivity(
                newInstance(
                    packageContext,
                    clientId
                )
            )
        }

        /**
         * The client id is stored as a Serializable extra under CLIENT_ID, which is how onCreate
         * reads it back.
         */
        fun newInstance(
            packageContext: Context,
            clientId: UUID
        ): Intent {

            val intent = Intent(packageContext, ClientActivity::class.java)
            intent.putExtra(CLIENT_ID, clientId)
            return intent
        }

        /**
         * Matched in onRequestPermissionsResult to pick out the answer to the fine-location
         * request.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
        private const val CLIENT_ID = "CLIENT_ID"
    }


    /**
     * Set only in configureBottomSheetBehavior, so it stays uninitialized when Play Services are
     * not configured; the gesture listeners that use it are attached in that same method, so they
     * only run after it is set.
     */
    lateinit var bottomSheetBehavior: MapBottomSheetBehavior<RoundedLayout>

    private lateinit var clientViewModel: ClientViewModel
    private lateinit var clientId: UUID
    /**
     * Filled asynchronously by fillClientInformation; code that may run earlier checks
     * isInitialized first.
     */
    private lateinit var clientInfo: ClientInformationShort

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var isAccessFineLocationGranted: Boolean = false
    /**
     * Updated by a success listener that can fire after the map is already shown, so it may still
     * be null when the sheet expands.
     */
    private var lastLocation: Location? = null

    /**
     * Camera center used when the client has no usable coordinates.
     */
    private val defaultPoint = LatLng(59.8944444, 30.2641667)
    private var clientLatLng: LatLng? = null

    private lateinit var googleMap: GoogleMap

    /**
     * Runs on the main dispatcher so coroutines can touch views directly; the SupervisorJob keeps
     * one failed launch from cancelling the others. Cancelled in onDestroy.
     */
    private val activityScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Starts true, matching the sheet's initial collapsed state, and is changed only when the
     * sheet settles, so the arrow click can toggle from it.
     */
    var isBottomSheetCollapsed: Boolean = true
    /**
     * True from the moment a drag starts until the sheet settles as expanded or collapsed.
     */
    private var isBottomSheetDragging: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_client)

        val toolbar = findViewById<Toolbar>(R.id.client_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        clientViewModel = ViewModelProviders.of(this, getFactory()).get(ClientViewModel::class.java)

        // The activity must be started through newInstance; if the extra is missing, the
        // null-to-UUID cast throws.
        clientId = intent.extras?.getSerializable(CLIENT_ID) as UUID

        // Client info is awaited before initializeMap, which means clientInfo is always set by the
        // time onMapReadyCallback reads its coordinates.
        activityScope.launch {

            fillClientInformation()

            if (isPlayServicesConfigured(this@ClientActivity)) {

                initializeMap()

                configureBottomSheetBehavior()

            } else {

                this@ClientActivity.toast(R.string.maps_not_available)

                // Without maps the sheet has nothing to show, so it is removed from the layout.
                findViewById<RoundedLayout>(R.id.client_bottom_sheet).visibility = View.GONE
            }
        }

        findViewById<ConstraintLayout>(R.id.client_parameters_constraint).setOnClickListener {
            this@ClientActivity.toast(R.string.not_implemented)
        }

        findViewById<ConstraintLayout>(R.id.client_history_constraint).setOnClickListener {
            this@ClientActivity.toast(R.string.not_implemented)
        }

        findViewById<ImageView>(R.id.client_contacts_add_image).setOnClickListener {
            // Opens ContactActivity with a null contact id and this client's id, unlike a row tap,
            // which passes an existing contact's id.
            startActivity(ContactActivity.newInstance(this, null, clientId))
        }

        findViewById<ImageView>(R.id.client_image_navigator).setOnClickListener {

            // The click can come before the coroutine has loaded the client, so it is ignored
            // until then.
            if (!::clientInfo.isInitialized) return@setOnClickListener

            startMapChooser(
                packageContext = this,
                longitude = clientInfo.longitude,
                latitude = clientInfo.latitude,
                description = clientInfo.description
            )
        }
    }

    public override fun onStart() {
        super.onStart()

        // The container is cleared before refilling, so rows are not added twice each time the
        // screen becomes visible again, for example after returning from ContactActivity.
        activityScope.launch {
            findViewById<LinearLayout>(R.id.client_contacts_container).removeAllViews()

            fillContacts()
        }
    }

    override fun onDestroy() {
        activityScope.cancel()
        super.onDestroy()
    }

    private suspend fun fillClientInformation() {

        // Suspends until the view model's deferred result arrives; the text fields are filled only
        // after that.
        clientInfo = clientViewModel.getClientByClientId(clientId).await()

        findViewById<TextView>(R.id.client_description).apply {
            text = clientInfo.description
        }

        findViewById<TextView>(R.id.client_address).apply {
            text = clientInfo.address
        }
    }

    private suspend fun fillContacts() {

        // Rows are added in the order the view model returns the contacts; an empty result leaves
        // the container empty.
        val contacts = clientViewModel.getContactsByClientId(clientId).await()

        for (contact in contacts) {
            processContact(contact)
        }
    }

    private fun processContact(
        contact: Contacts
    ) {

        val inflater = LayoutInflater.from(this)
        val mainContainer = findViewById<LinearLayout>(R.id.client_contacts_container)

        // Inflated with attachToRoot false so the row gets layout params from the container but is
        // added explicitly at the end.
        val contactContainer = inflater.inflate(
            R.layout.client_contacts_item,
            mainContainer,
            false
        )

        contactContainer.findViewById<TextView>(R.id.client_contact_position_text).apply {
            text = contact.position
        }

        contactContainer.findViewById<TextView>(R.id.client_contact_description_text).apply {
            text = contact.description

            setOnClickListener {
                this@ClientActivity.startActivity(
                    ContactActivity.newInstance(this@ClientActivity, contact.id, clientId)
                )
            }
        }

        contactContainer.findViewById<ImageView>(R.id.client_contact_call_image).apply {
            // A null or empty number shows the inactive icon with no click listener, so the
            // listener below only exists when tel is non-empty and the non-null assertion holds.
            if (contact.tel.isNullOrEmpty()) {
                setImageResource(R.drawable.ic_call_inactive)
            } else {
                setImageResource(R.drawable.ic_call_active)

                setOnClickListener {
                    actionDial(this@ClientActivity, contact.tel!!)
                }
            }
        }

        mainContainer.addView(contactContainer)
    }

    /**
     * Runs once the map fragment hands over its map; clientInfo is already loaded because
     * initializeMap is called only after fillClientInformation returns.
     */
    @SuppressLint("MissingPermission")
    private val onMapReadyCallback: OnMapReadyCallback = OnMapReadyCallback {

        googleMap = it

        // Uses the permission flag as it stood when the map became ready; a grant that arrives
        // later does not turn the location layer on here.
        if (isAccessFineLocationGranted) {
            googleMap.isMyLocationEnabled = true
        }

        // Client coordinates are used only if isNullOrZero rejects neither latitude nor longitude;
        // otherwise clientLatLng stays null and no marker is added.
        if (!isNullOrZero(clientInfo.latitude) && !isNullOrZero(clientInfo.longitude)) {
            clientLatLng = LatLng(
                clientInfo.latitude!!.toDouble(),
                clientInfo.longitude!!.toDouble()
            )
        }

        // apply returns the same map object, so this assignment keeps googleMap pointing at the
        // configured instance.
        googleMap = googleMap.apply {

            mapType = GoogleMap.MAP_TYPE_NORMAL

            uiSettings.apply {
                isZoomControlsEnabled = true
            }

            clientLatLng?.let {

                googleMap.addMarker(
                    MarkerOptions().position(it).title(clientInfo.description)
                )
            }

            // Centers at zoom 12 on the client, or on defaultPoint when no client point was built.
            moveCamera(
                CameraUpdateFactory.newLatLngZoom(clientLatLng ?: defaultPoint, 12.0f)
            )
        }
    }

    private fun configureBottomSheetBehavior() {

        // The bottom sheet fills the space below the app bar, plus a small overlap
        findViewById<CoordinatorLayout>(R.id.client_main_coordinator_layout).viewTreeObserver.addOnGlobalLayoutListener {

            // Despite the name, this is the coordinator's full measured height; subtracting the
            // app bar height gives the space below the bar, and 12 dp converted to pixels is added
            // on top. For example, 1800 px minus a 200 px bar at density 3 gives 1600 + 36 = 1636
            // px.
            val appBarHeight = findViewById<CoordinatorLayout>(R.id.client_main_coordinator_layout).measuredHeight

            val mainLayoutPadding = appBarHeight - findViewById<AppBarLayout>(R.id.client_main_appbar).measuredHeight

            findViewById<RoundedLayout>(R.id.client_bottom_sheet).layoutParams.height = mainLayoutPadding + densityToPixels(this, 12)
        }

        bottomSheetBehavior = MapBottomSheetBehavior.from(findViewById<RoundedLayout>(R.id.client_bottom_sheet))
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)

        findViewById<ImageView>(R.id.client_bottom_sheet_arrow_image).setOnTouchListener(
            onBottomSheetArrowGestureListener
        )

        findViewById<NestedScrollView>(R.id.client_scroll_area).setOnTouchListener(
            onScrollAreaGestureListener
        )
    }

    /**
     * Only settled states and the start of a drag are handled; other states change nothing.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        isBottomSheetDragging = true
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        isBottomSheetCollapsed = false

                        changeArrowImage()

                        if (isBottomSheetDragging) {
                            isBottomSheetDragging = false
                        }

                        // Expansion can happen before the async map callback has run, so zooming
                        // is skipped until the map exists. Either point list is null when that
                        // point is unknown.
                        if (::googleMap.isInitialized) {
                            googleMap.changeZoomOfMap(
                                resources,
                                clientLatLng?.let { listOf(it) },
                                lastLocation?.let { listOf(it) }
                            )
                        }

                        // While expanded, general dragging is turned off and dragging is kept to
                        // the top offset of 0.125; collapsing restores normal dragging.
                        bottomSheetBehavior.setAllowDragging(false)
                        bottomSheetBehavior.setAllowDraggingOnlyTopOffset(true)
                        bottomSheetBehavior.setTopOffset(0.125)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        isBottomSheetCollapsed = true

                        changeArrowImage()

                        isBottomSheetDragging = false

                        bottomSheetBehavior.setAllowDragging(true)
                        bottomSheetBehavior.setAllowDraggingOnlyTopOffset(false)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }

    /**
     * Lazy so the listener is built only when configureBottomSheetBehavior attaches it, after
     * bottomSheetBehavior has been set.
     */
    private val onScrollAreaGestureListener by lazy {
        object : OnGestureRegisterListener(this) {
            override fun onSwipeTopPanel(v: View?) {
                // A top-panel swipe on the scroll area brings a hidden sheet back to collapsed;
                // other gestures do nothing.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN)
                    bottomSheetBehavior.state =
                        BottomSheetBehavior.STATE_COLLAPSED
            }

            override fun onSwipeBottom(v: View?) {}

            override fun onSwipeLeft(v: View?) {}

            override fun onSwipeRight(v: View?) {}

            override fun onSwipeTop(v: View?) {}

            override fun onClick(v: View?) {}

            /**
             * Returning true consumes the long press, so it does nothing else.
             */
            override fun onLongClick(v: View?): Boolean {
                return true
            }
        }
    }

    private val onBottomSheetArrowGestureListener by lazy {
        object : OnGestureRegisterListener(this) {
            override fun onSwipeTop(v: View?) {}

            override fun onSwipeBottom(v: View?) {}

            override fun onSwipeTopPanel(v: View?) {}

            override fun onSwipeLeft(v: View?) {}

            override fun onSwipeRight(v: View?) {}

            /**
             * Toggles using isBottomSheetCollapsed rather than the live state, so a tap during a
             * drag targets the opposite of the last settled state.
             */
            override fun onClick(v: View?) {
                bottomSheetBehavior.state =
                    if (isBottomSheetCollapsed) BottomSheetBehavior.STATE_EXPANDED
                    else BottomSheetBehavior.STATE_COLLAPSED
            }

            override fun onLongClick(v: View?): Boolean {
                // A long press only collapses an expanded sheet and always consumes the event.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehavior.state =
                        BottomSheetBehavior.STATE_COLLAPSED
                return true
            }
        }
    }

    /**
     * Up arrow when collapsed (the sheet can open), down arrow when expanded.
     */
    private fun changeArrowImage() {

        val imageResource =
            if (isBottomSheetCollapsed) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down

        findViewById<ImageView>(R.id.client_bottom_sheet_arrow_image).setImageResource(imageResource)
    }

    /**
     * When permission is missing, this only starts the request and leaves the flag false; the
     * answer arrives later in onRequestPermissionsResult.
     */
    private fun checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        } else
            isAccessFineLocationGranted = true
    }

    private fun initializeMap() {
        // The cast throws if the layout has no SupportMapFragment with this id.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.client_map) as SupportMapFragment

        checkLocationPermission()

        // On a first run where permission is requested just above, the flag is still false here,
        // so no last location is fetched in this call.
        if (isAccessFineLocationGranted) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            // The success listener is tied to this activity's lifecycle; a null location leaves
            // lastLocation unchanged.
            fusedLocationClient.lastLocation
                .addOnSuccessListener(this) { location ->
                    if (location != null) {
                        lastLocation = location
                    }
                }
        }
        mapFragment.getMapAsync(onMapReadyCallback)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // Looks up the fine-location entry by position, because grantResults lines up
                // index by index with permissions.
                permissions.forEachIndexed { index, permission ->
                    if (permission == android.Manifest.permission.ACCESS_FINE_LOCATION)
                        // Any result other than PERMISSION_DENIED counts as granted.
                        isAccessFineLocationGranted = grantResults[index] != PackageManager.PERMISSION_DENIED
                }
            }
        }
    }
}
