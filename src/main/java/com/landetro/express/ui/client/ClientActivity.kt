/*
 * Shows one client's details screen. The client is picked by the UUID extra and loaded through
 * ClientViewModel; its description and address fill the header, and its contacts become rows that
 * open ContactActivity or the dialer. When Play Services is configured, a Google map marks the
 * client under a bottom sheet. The sheet's state callback swaps the arrow icon, rezooms the map
 * and switches MapBottomSheetBehavior's drag modes. The coroutine in onCreate awaits the client
 * data before it starts the map, so the map-ready callback can read clientInfo. Contacts are
 * rebuilt on every onStart, so edits made in ContactActivity show up on return.
 */
package com.landetro.express.ui.client

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.landetro.express.R
import com.landetro.express.core.entities.catalog.Contacts
import com.landetro.express.core.entities.client.ClientInformationShort
import com.landetro.express.ui.contact.ContactActivity
import com.landetro.express.ui.custom.BaseToolbarActivity
import com.landetro.express.ui.custom.MapBottomSheetBehavior
import com.landetro.express.ui.custom.RoundedLayout
import com.landetro.express.utils.actionDial
import com.landetro.express.utils.changeZoomOfMap
import com.landetro.express.utils.densityToPixels
import com.landetro.express.utils.isNullOrZero
import com.landetro.express.utils.isPlayServicesConfigured
import com.landetro.express.utils.startMapChooser
import com.landetro.express.utils.ui.extension.toast
import java.util.UUID
import kotlinx.android.synthetic.main.activity_client.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClientActivity : BaseToolbarActivity() {
    private lateinit var clientViewModel: ClientViewModel
    /**
     * Set asynchronously by fillClientInformation, so handlers that can fire earlier must check
     * isInitialized before reading it.
     */
    private lateinit var clientInfo: ClientInformationShort
    private lateinit var clientId: UUID
    private lateinit var bottomSheetBehavior: MapBottomSheetBehavior<RoundedLayout>
    private lateinit var googleMap: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Stays null unless both client coordinates pass the isNullOrZero check in the map-ready
     * callback; null means the camera falls back to defaultPoint and no marker is added.
     */
    private var clientLatLng: LatLng? = null
    /**
     * Filled only by a successful, non-null last-location fetch, which can finish before or after
     * the map is ready.
     */
    private var lastLocation: Location? = null
    private var isBottomSheetDragging: Boolean = false
    /**
     * Starts true to match the sheet's initial collapsed state; it picks the arrow icon and
     * decides which state a tap on the arrow requests.
     */
    private var isBottomSheetCollapsed = true
    /**
     * True only for a grant already held when checked, or one reported later to
     * onRequestPermissionsResult.
     */
    private var isAccessFineLocationGranted = false
    /**
     * Camera center used when the client has no usable coordinates.
     */
    private val defaultPoint = LatLng(59.8944444, 30.2641667)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_client)

        setSupportActionBar(client_toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        clientViewModel = ViewModelProviders.of(this, factory)[ClientViewModel::class.java]

        // The cast throws if the extra is missing or null, so the activity must be started through
        // newInstance.
        clientId = intent.extras?.getSerializable(CLIENT_ID) as UUID

        // Runs on the main thread so the views can be updated after each await; map setup waits
        // until clientInfo has loaded.
        launch(Dispatchers.Main) {
            fillClientInformation()
            if (isPlayServicesConfigured()) {
                initializeMap()
                configureBottomSheetBehavior()
            } else {
                toast(R.string.maps_not_available)
                // Without Play Services the map sheet is hidden, so configureBottomSheetBehavior
                // never runs and bottomSheetBehavior stays uninitialized.
                client_bottom_sheet.visibility = View.GONE
            }
        }

        client_parameters_constraint.setOnClickListener {
            toast(R.string.not_implemented)
        }

        client_history_constraint.setOnClickListener {
            toast(R.string.not_implemented)
        }

        client_contacts_add_image.setOnClickListener {
            startActivity(ContactActivity.newInstance(this, clientId = clientId))
        }

        client_image_navigator.setOnClickListener {
            // A tap can come before the client data finishes loading; it is ignored until then.
            if (!::clientInfo.isInitialized) return@setOnClickListener
            startMapChooser(clientInfo.longitude, clientInfo.latitude, clientInfo.description)
        }
    }

    override fun onStart() {
        super.onStart()

        launch(Dispatchers.Main) {
            // Clearing first keeps rows from piling up, because onStart runs again each time the
            // user returns from ContactActivity.
            client_contacts_container.removeAllViews()
            fillContacts()
        }
    }

    private suspend fun fillClientInformation() {
        clientInfo = clientViewModel.getClientByClientId(clientId).await()
        client_description.text = clientInfo.description
        client_address.text = clientInfo.address
    }

    private suspend fun fillContacts() {
        val contacts = clientViewModel.getContactsByClientId(clientId).await()

        // Rows are added in the order the view model returns them; an empty list leaves the
        // container empty.
        for (i in contacts.indices) {
            processContact(contacts[i])
        }
    }

    private fun processContact(contact: Contacts) {
        val root = LayoutInflater.from(this)
            .inflate(R.layout.client_contacts_item, client_contacts_container, false)

        root.findViewById<TextView>(R.id.client_contact_position_text).apply {
            text = contact.position
        }

        root.findViewById<TextView>(R.id.client_contact_description_text).apply {
            text = contact.description

            setOnClickListener {
                startActivity(
                    ContactActivity.newInstance(
                        this@ClientActivity,
                        contact.id,
                        clientId
                    )
                )
            }
        }

        root.findViewById<ImageView>(R.id.client_contact_call_image).apply {
            // A null or empty phone number shows the inactive icon and gets no click listener, so
            // the dial call below only ever sees a non-empty number.
            setImageResource(if (contact.tel.isNullOrEmpty()) R.drawable.ic_call_inactive else R.drawable.ic_call_active)

            if (contact.tel.isNullOrEmpty().not()) {
                setOnClickListener {
                    actionDial(contact.tel!!)
                }
            }
        }

        client_contacts_container.addView(root)
    }

    private fun configureBottomSheetBehavior() {
        // The listener is never removed, so the sheet height is recomputed on every layout pass of
        // the coordinator.
        client_main_coordinator_layout.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    client_bottom_sheet.apply {
                        // Example: a coordinator measuring 1800 px with a 200 px app bar gives
                        // 1600, and the sheet height becomes 1600 plus densityToPixels(12).
                        val peakHeight =
                            client_main_coordinator_layout.measuredHeight - client_main_appbar.measuredHeight

                        // space below the app bar plus 12dp
                        layoutParams.height = peakHeight + this@ClientActivity.densityToPixels(12)
                    }
                }
            })

        // Must run before the gesture listeners are used, because both lazy listeners read
        // bottomSheetBehavior.
        bottomSheetBehavior = MapBottomSheetBehavior.from(client_bottom_sheet)
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)
        client_bottom_sheet_arrow_image.setOnTouchListener(onBottomSheetArrowGestureListener)
        client_scroll_area.setOnTouchListener(onScrollAreaGestureListener)
    }

    private fun changeArrowImage() {
        client_bottom_sheet_arrow_image.setImageResource(
            if (isBottomSheetCollapsed) {
                R.drawable.ic_arrow_up
            } else {
                R.drawable.ic_arrow_down
            }
        )
    }

    /**
     * Lazy, so the anonymous listener is created only when configureBottomSheetBehavior first
     * attaches it.
     */
    private val onScrollAreaGestureListener: OnGestureRegisterListener by lazy {
        object : OnGestureRegisterListener(this@ClientActivity) {
            /**
             * Only this gesture acts here; all other gestures do nothing, and a long press is
             * reported as consumed by returning true.
             */
            override fun onSwipeTopPanel(view: View?) {
                //bring a hidden sheet back to collapsed
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSwipeBottom(view: View?) {
            }

            override fun onSwipeLeft(view: View?) {
            }

            override fun onSwipeRight(view: View?) {
            }

            override fun onSwipeTop(view: View?) {
            }

            override fun onClick(view: View?) {
            }

            override fun onLongClick(view: View?): Boolean {
                return true
            }
        }
    }

    private val onBottomSheetArrowGestureListener: OnGestureRegisterListener by lazy {
        object : OnGestureRegisterListener(this@ClientActivity) {
            /**
             * A tap toggles between expanded and collapsed using the tracked flag rather than the
             * behavior's current state.
             */
            override fun onClick(view: View?) {
                bottomSheetBehavior.state =
                    if (isBottomSheetCollapsed) {
                        BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        BottomSheetBehavior.STATE_COLLAPSED
                    }
            }

            override fun onSwipeBottom(view: View?) {
            }

            override fun onSwipeLeft(view: View?) {
            }

            override fun onSwipeRight(view: View?) {
            }

            override fun onSwipeTop(view: View?) {
            }

            override fun onLongClick(view: View?): Boolean {
                // A long press only collapses a fully expanded sheet; in any other state it is
                // consumed with no change.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                return true
            }

            override fun onSwipeTopPanel(view: View?) {
            }
        }
    }

    /**
     * Only the dragging, expanded and collapsed states change anything; settling and hidden states
     * fall through the when untouched.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    isBottomSheetDragging = true
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    isBottomSheetCollapsed = false
                    changeArrowImage()
                    isBottomSheetDragging = false

                    // The sheet can expand before getMapAsync delivers the map, so zooming is
                    // skipped until the map exists; missing points are passed as null lists.
                    if (::googleMap.isInitialized) {
                        googleMap.changeZoomOfMap(
                            resources,
                            clientLatLng?.let { listOf(it) },
                            lastLocation?.let { listOf(it) }
                        )
                    }

                    // While expanded, normal dragging is turned off and only the top-offset mode
                    // is allowed; the collapsed branch below restores normal dragging.
                    bottomSheetBehavior.isAllowDragging = false
                    bottomSheetBehavior.isAllowDraggingOnlyTopOffset = true
                    bottomSheetBehavior.setTopOffset(0.125)
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    isBottomSheetCollapsed = true
                    changeArrowImage()
                    isBottomSheetDragging = false

                    bottomSheetBehavior.isAllowDragging = true
                    bottomSheetBehavior.isAllowDraggingOnlyTopOffset = false
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    /********** GOOGLE MAPS **********/

    private fun initializeMap() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.client_map) as SupportMapFragment

        // The permission dialog answers asynchronously, so on a first request the flag is still
        // false here and the last location is not fetched on this pass.
        checkLocationPermission()
        if (isAccessFineLocationGranted) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this@ClientActivity)
            // Registering with the activity ties the listener to its lifecycle; a null location
            // leaves lastLocation unchanged.
            fusedLocationClient.lastLocation.addOnSuccessListener(this@ClientActivity, OnSuccessListener { location ->
                if (location != null) {
                    lastLocation = location
                }
            })
        }
        mapFragment.getMapAsync(onMapReadyCallback)
    }

    /**
     * If the permission is already held, the flag is set at once; otherwise only a request is made
     * and the answer arrives in onRequestPermissionsResult.
     */
    private fun checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        } else {
            isAccessFineLocationGranted = true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Each result is matched to its permission by index; any result other than denied
            // counts as granted. Only the flag changes here.
            for (i in permissions.indices) {
                when (permissions[i]) {
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        isAccessFineLocationGranted = grantResults[i] != PackageManager.PERMISSION_DENIED
                    }
                }
            }
        }
    }

    private val onMapReadyCallback = OnMapReadyCallback { googleMap ->
        this@ClientActivity.googleMap = googleMap

        // Turning on the my-location layer without the fine-location grant makes the Maps SDK
        // throw a SecurityException, so it depends on the flag.
        if (isAccessFineLocationGranted) {
            googleMap.isMyLocationEnabled = true
        }

        // Both coordinates must pass the isNullOrZero check; the !! below relies on that check
        // having ruled out null.
        if (clientInfo.latitude.isNullOrZero().not() && clientInfo.longitude.isNullOrZero().not()) {
            clientLatLng = LatLng(clientInfo.latitude!!.toDouble(), clientInfo.longitude!!.toDouble())
        }

        googleMap.apply {
            mapType = GoogleMap.MAP_TYPE_NORMAL
            uiSettings.isZoomControlsEnabled = true

            clientLatLng?.apply {
                addMarker(MarkerOptions().position(this).title(clientInfo.description))
            }

            // Zoom level 12 is used for both the client point and the fallback point.
            moveCamera(CameraUpdateFactory.newLatLngZoom(clientLatLng ?: defaultPoint, 12f))
        }
    }

    /********** COMPANION OBJECT **********/

    companion object {
        /**
         * Intent extra key shared by newInstance and the lookup in onCreate.
         */
        private const val CLIENT_ID = "CLIENT_ID"

        /**
         * Lets onRequestPermissionsResult tell this location request apart from other permission
         * results.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1

        /**
         * Builds the only kind of intent that gives onCreate the UUID extra it casts without a
         * null check.
         */
        fun newInstance(packageContext: Context, clientId: UUID): Intent {
            return Intent(packageContext, ClientActivity::class.java).apply {
                putExtra(CLIENT_ID, clientId)
            }
        }

        fun startActivity(packageContext: Context, clientId: UUID) {
            packageContext.startActivity(newInstance(packageContext, clientId))
        }
    }
}
