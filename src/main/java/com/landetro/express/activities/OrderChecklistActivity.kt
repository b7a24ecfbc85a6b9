/*
 * Shows an order's checklist questions in a RecyclerView and saves the answers when the user
 * leaves. Each question is answered by photo, free text, spinner choice, or a typed or picked
 * value. onCreate loads the checklist and order status, maps stored booleans to yes/no labels, and
 * builds the adapter, which is readonly unless the status is "InWork". Holders write edits
 * straight into the shared list items and, for required questions, signal a conflated channel that
 * refreshes the "answered/total" subtitle. Photo answers go through a camera permission check and
 * startActivityForResult, and onActivityResult writes the photo name back.
 */
package com.landetro.express.activities

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.adapters.spinner.SpinnerArrayAdapter
import com.landetro.express.core.entities.enums.ActionType
import com.landetro.express.core.entities.enums.StatusEvent
import com.landetro.express.core.entities.order.OrderChecklistWithValueList
import com.landetro.express.fileprovider.CameraChecker
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.modules.glide.GlideApp
import com.landetro.express.ui.view.CustomEditTextForTextWatcher
import com.landetro.express.utils.ui.extension.childrenRecursiveSequence
import com.landetro.express.viewmodel.OrderChecklistViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Set from string resources in onCreate. They must be assigned before OrderCheckListHolder's
 * companion first runs, because booleanAnswers copies them once at that point.
 */
lateinit var booleanAnswerYes: String

lateinit var booleanAnswerNo: String

class OrderChecklistActivity : AppCompatActivity() {

    @Inject
    lateinit var cameraChecker: CameraChecker

    @Inject
    lateinit var privateFolderPhotoProvider: PrivateFolderPhotoProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCameraClick and matched in onActivityResult, so the photo result reaches the
     * question that asked for it.
     */
    private lateinit var currentQuestionId: UUID // текущий order_checklist
    private lateinit var orderChecklist: List<OrderChecklistWithValueList>
    private lateinit var orderCheckListViewModel: OrderChecklistViewModel

    private lateinit var dexterBuilder: DexterBuilder
    /**
     * Photo file name expected back from the camera or PhotoActivity. onActivityResult stores it
     * in the question's result when no other action is returned.
     */
    private var newPhotoName: String = UUID(0, 0).toString()
    private lateinit var orderId: UUID

    companion object {
        private const val ORDER_ID = "ORDER_ID"
        /**
         * Shared by the camera Intent and the PhotoActivity Intent. onActivityResult treats both
         * results the same way and tells them apart only by the returned action.
         */
        private const val REQUEST_CODE = 177

        fun newInstance(packageContext: Context, orderId: UUID): Intent {
            return Intent(packageContext, OrderChecklistActivity::class.java).apply {
                putExtra(ORDER_ID, orderId)
            }
        }

        /**
         * The value passed as eventId is stored under ORDER_ID, and onCreate reads it back as the
         * order id.
         */
        fun startActivity(packageContext: Context, eventId: UUID) {
            val newIntent = newInstance(packageContext, eventId)
            packageContext.startActivity(newIntent)
        }
    }

    /**
     * Adapter over the loaded checklist. Every holder receives the same readonly flag, channel,
     * camera listener and photo provider, so all rows share one way of reporting changes.
     */
    private class OrderCheckListAdapter(
        private val listOfOrderChecklist: List<OrderChecklistWithValueList>,
        private val readonlyMode: Boolean,
        private val broadcastChannel: ConflatedBroadcastChannel<Boolean>,
        private val onCameraListener: OrderCheckListHolder.OnCameraListener,
        private val privateFolderPhotoProvider: PrivateFolderPhotoProvider
    ) :
        RecyclerView.Adapter<OrderCheckListHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderCheckListHolder {
            val view =
                LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_order_checklist, parent, false)
            return OrderCheckListHolder(parent.context, view, readonlyMode, broadcastChannel, onCameraListener, privateFolderPhotoProvider)
        }

        override fun getItemCount(): Int {
            return listOfOrderChecklist.size
        }

        override fun onBindViewHolder(holder: OrderCheckListHolder, position: Int) {
            val orderCheckList = listOfOrderChecklist[position]
            // INVISIBLE instead of GONE keeps the mark's space, so row text stays aligned whether
            // or not a question is required.
            holder.requiredMarkView.visibility =
                if (orderCheckList.required == true) View.VISIBLE else View.INVISIBLE
            holder.actionDescription.text = orderCheckList.action
            holder.updateFrameLayout(orderCheckList, position)
        }
    }

    /**
     * Row to rebind after a photo result comes back. It is copied from the holder in
     * onCameraClick.
     */
    private var positionInAdapter: Int = 0
    private var readonlyMode: Boolean = true
    /**
     * Fixed when the checklist loads and used as the subtitle's denominator.
     * answeredOfRequiredQuestions is recounted on every change.
     */
    private var totalOfRequiredQuestions: Int = 0
    private var answeredOfRequiredQuestions: Int = 0
    /**
     * The sent value carries no data and only means "recount". Conflation keeps just the latest
     * value, so a burst of edits causes at most one pending recount.
     */
    private val broadcastChannel = ConflatedBroadcastChannel<Boolean>()

    /**
     * Each holder creates one edit text, image view and spinner and adds them to
     * result_frame_layout only when they are absent. The fixed ids 100–102 let a recycled row find
     * views added by an earlier bind.
     */
    class OrderCheckListHolder(
        private val context: Context,
        view: View,
        private val readonlyMode: Boolean,
        private val broadcastChannel: ConflatedBroadcastChannel<Boolean>,
        private val onCameraListener: OnCameraListener,
        private val privateFolderPhotoProvider: PrivateFolderPhotoProvider
    ) :
        RecyclerView.ViewHolder(view) {

        companion object {
            private const val IMAGE_VIEW_ID = 100
            private const val EDIT_TEXT_ID = 101
            private const val SPINNER_ID = 102

            /**
             * The empty first entry gives unanswered BOOLEAN questions a blank choice.
             * processBooleanValuesToDb later turns that blank into null.
             */
            private val booleanAnswers = listOf("", booleanAnswerYes, booleanAnswerNo)

            // on "next" moves focus down when there is a view to move to
            private val onEditorActionListener = TextView.OnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // The listener returns true, consuming the action, only when some view lies
                    // below and v.requestFocus(FOCUS_FORWARD) returns false. Every other case
                    // returns false and leaves the action to default handling.
                    val hasMoveTo = v.focusSearch(View.FOCUS_DOWN) != null
                    hasMoveTo && !v.requestFocus(View.FOCUS_FORWARD)
                } else {
                    false
                }
            }
        }

        interface OnCameraListener {
            fun onCameraClick(questionId: UUID, position: Int, oldPhotoName: String?)
        }

        val requiredMarkView: View = view.findViewById(R.id.required_mark_view)
        val actionDescription: TextView = view.findViewById(R.id.action_description)
        private val resultFrameLayout: FrameLayout = view.findViewById(R.id.result_frame_layout)
        private val resultTypeString: CustomEditTextForTextWatcher =
            view.findViewById(R.id.result_type_string)
        private val editText: CustomEditTextForTextWatcher = getNewEditText()
        private val imageView: ImageView = getNewImageView()
        private val spinner: Spinner = getNewSpinner()
        private val calendar: Calendar = Calendar.getInstance()

        private var _spinnerArrayAdapter: SpinnerArrayAdapter<String>? = null
        // The adapter is created on first access and reused for every later bind of this holder.
        // Its items are cleared and refilled in updateSpinner.
        private val spinnerArrayAdapter: SpinnerArrayAdapter<String>
            get() {
                if (_spinnerArrayAdapter == null) {
                    _spinnerArrayAdapter = SpinnerArrayAdapter(context, android.R.layout.simple_spinner_item)
                    _spinnerArrayAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                return _spinnerArrayAdapter ?: throw AssertionError("Set to null by another thread")
            }

        // Filled by initializeControls on each bind. The flags tell updateFrameLayout whether a
        // view still needs addView, and the current* fields point at whichever instance is
        // actually in the frame.
        private var isEditTextExist = false
        private var isImageViewExist = false
        private var isSpinnerExist = false
        private var positionInAdapter: Int = 0
        private var currentEditText: CustomEditTextForTextWatcher? = null
        private var currentImageView: ImageView? = null
        private var currentSpinner: Spinner? = null

        private fun getNewEditText(): CustomEditTextForTextWatcher {
            return CustomEditTextForTextWatcher(context).apply {
                id = EDIT_TEXT_ID
                // Caps typed answers at 100 characters.
                filters = arrayOf(InputFilter.LengthFilter(100))
                setHint(R.string.add)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER_HORIZONTAL
                setOnEditorActionListener(onEditorActionListener)
            }
        }

        private fun getNewImageView(): ImageView {
            return ImageView(context).apply {
                id = IMAGE_VIEW_ID
                setImageResource(R.drawable.ic_camera)

                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
        }

        private fun getNewSpinner(): Spinner {
            return Spinner(context).apply {
                id = SPINNER_ID
                // Tints the spinner's background drawable black.
                background.setColorFilter(
                    Color.BLACK,
                    PorterDuff.Mode.SRC_ATOP
                )
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
        }

        // Rebinds the row in a fixed order. initializeControls runs first so visibility and
        // listeners apply to the views really in the frame. disableView runs last so views added
        // during this bind are also disabled in readonly mode.
        fun updateFrameLayout(orderCheckList: OrderChecklistWithValueList, position: Int) {
            positionInAdapter = position
            initializeControls()
            updateVisibilityOfItems(orderCheckList.actionType)
            resultTypeString.setOnEditorActionListener(onEditorActionListener)

            // SNAPSHOT uses the image view, STRING uses the layout's own resultTypeString, VALLIST
            // and BOOLEAN use the spinner, and every other type, including null, uses the edit
            // text.
            when {
                orderCheckList.actionType == ActionType.SNAPSHOT -> {
                    updateImageView(orderCheckList)
                    if (!isImageViewExist) {
                        resultFrameLayout.addView(currentImageView)
                    }
                }
                orderCheckList.actionType == ActionType.STRING -> {
                    resultTypeString.apply {
                        addTextChangedListener(
                            EditTextSaverWatcher(
                                orderCheckList,
                                broadcastChannel
                            )
                        )
                        // setText runs after the watcher is attached, so it fires
                        // afterTextChanged. That writes the same result back and, for a required
                        // question, signals a subtitle recount.
                        setText(orderCheckList.result)
                    }
                }
                orderCheckList.actionType == ActionType.VALLIST || orderCheckList.actionType == ActionType.BOOLEAN -> {
                    updateSpinner(orderCheckList)
                    if (!isSpinnerExist) {
                        resultFrameLayout.addView(currentSpinner)
                    }
                }
                else -> {
                    updateEditText(orderCheckList)
                    if (!isEditTextExist) {
                        resultFrameLayout.addView(currentEditText)
                    }
                }
            }
            disableView()
        }

        // Formats the holder's calendar as day.month.year with leading zeros. The picker's
        // zero-based month 2 is shown as "03".
        private fun <T : EditText> updateDateInEditText(control: T) {
            control.setText(
                SimpleDateFormat(
                    "dd.MM.yyyy",
                    Locale.US
                ).format(calendar.time)
            )
        }

        // Maps the question type to a keyboard. INTEGER gets digits only, DECIMAL adds the decimal
        // flag, DATETIME gets the date variation, and everything else gets plain text.
        private fun setCorrectInputType(target: EditText, actionType: ActionType?) {
            val inputType = when(actionType) {
                ActionType.INTEGER -> InputType.TYPE_CLASS_NUMBER
                ActionType.DECIMAL -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                ActionType.DATETIME -> InputType.TYPE_DATETIME_VARIATION_DATE
                else -> InputType.TYPE_CLASS_TEXT
            }

            target.inputType = inputType
        }

        // Looks up views that an earlier bind added to this frame. Where one is missing, it falls
        // back to the holder's own instance and marks it as not yet added, so each view enters the
        // frame at most once.
        private fun initializeControls() {
            currentImageView = resultFrameLayout.findViewById(IMAGE_VIEW_ID)
            currentEditText = resultFrameLayout.findViewById(EDIT_TEXT_ID)
            currentSpinner = resultFrameLayout.findViewById(SPINNER_ID)

            isImageViewExist = currentImageView != null
            isEditTextExist = currentEditText != null
            isSpinnerExist = currentSpinner != null

            if (!isImageViewExist) currentImageView = imageView
            if (!isEditTextExist) currentEditText = editText
            if (!isSpinnerExist) currentSpinner = spinner
        }

        private fun updateVisibilityOfItems(actionType: ActionType?) {
            when(actionType) {
                ActionType.SNAPSHOT -> {
                    resultFrameLayout.visibility = View.VISIBLE
                    currentImageView?.visibility = View.VISIBLE
                    currentEditText?.visibility = View.GONE
                    currentSpinner?.visibility = View.GONE
                    resultTypeString.visibility = View.GONE
                }
                // STRING answers bypass the frame and use resultTypeString, so the whole frame is
                // hidden rather than its children.
                ActionType.STRING -> {
                    resultTypeString.visibility = View.VISIBLE
                    resultFrameLayout.visibility = View.GONE
                }
                ActionType.VALLIST, ActionType.BOOLEAN -> {
                    resultFrameLayout.visibility = View.VISIBLE
                    currentSpinner?.visibility = View.VISIBLE
                    currentImageView?.visibility = View.GONE
                    currentEditText?.visibility = View.GONE
                    resultTypeString.visibility = View.GONE
                }
                else -> {
                    resultFrameLayout.visibility = View.VISIBLE
                    currentEditText?.visibility = View.VISIBLE
                    currentImageView?.visibility = View.GONE
                    currentSpinner?.visibility = View.GONE
                    resultTypeString.visibility = View.GONE
                }
            }
        }

        // BOOLEAN questions list the blank/yes/no labels. VALLIST questions list valueListString,
        // or nothing when it is null.
        private fun updateSpinner(orderCheckList: OrderChecklistWithValueList) {
            with(spinnerArrayAdapter) {
                val arrayOfItems =
                    if (orderCheckList.actionType == ActionType.BOOLEAN)
                        booleanAnswers
                    else
                        orderCheckList.valueListString ?: listOf()
                clear()
                addAll(arrayOfItems)
            }

            currentSpinner?.adapter = spinnerArrayAdapter
            // A saved answer is preselected only when it is non-empty. An empty or null result
            // leaves the spinner on its first entry.
            if (orderCheckList.result?.isNotEmpty() == true)
                currentSpinner?.setSelection(spinnerArrayAdapter.getPosition(orderCheckList.result))

            // The spinner also reports its initial selection after layout. This can store the
            // first entry, such as the blank BOOLEAN choice, as the result.
            currentSpinner?.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        parent?.getItemAtPosition(position)?.let {
                            orderCheckList.result = it.toString()
                            if (orderCheckList.required == true) {
                                // The offer is sent from a coroutine off the main thread. The
                                // subtitle recount itself runs later on the main thread.
                                GlobalScope.launch {
                                    broadcastChannel.offer(true)
                                }
                            }
                        }
                    }
                }
        }

        // Attaches a saving watcher and sets the keyboard type. For DATETIME it removes the key
        // listener, so the value can only come from the date picker.
        private fun updateEditText(orderCheckList: OrderChecklistWithValueList) {
            currentEditText?.apply {
                setCorrectInputType(this, orderCheckList.actionType)
                addTextChangedListener(
                    EditTextSaverWatcher(
                        orderCheckList,
                        broadcastChannel
                    )
                )
            }

            if (orderCheckList.actionType == ActionType.DATETIME) {
                currentEditText?.keyListener = null
                val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.DAY_OF_MONTH, day)
                    currentEditText?.let { updateDateInEditText(it) }
                }

                // The picker opens on the calendar's last chosen date, or today for a new holder.
                // The chosen date is written as text, and the watcher then saves it.
                currentEditText?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        DatePickerDialog(
                            context,
                            R.style.DatePickerDialogTheme,
                            dateSetListener,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                        ).show()
                    }
                })
            } else if (isEditTextExist)
                currentEditText?.setOnClickListener(null)

            currentEditText?.setText(orderCheckList.result)
        }

        // A click reports the question id, the row position and the current photo name. The
        // question id must be non-null.
        private fun updateImageView(orderCheckList: OrderChecklistWithValueList) {
            updatePhotoIcon(orderCheckList)
            currentImageView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onCameraListener.onCameraClick(orderCheckList.id!!, positionInAdapter, orderCheckList.result)
                }
            })
        }

        // An empty result shows the camera icon. Otherwise Glide loads the saved photo from the
        // order's private folder, shows the camera icon while loading and ic_photo_exist if
        // loading fails.
        private fun updatePhotoIcon(orderCheckList: OrderChecklistWithValueList) {
            currentImageView?.apply {
                if (orderCheckList.result.isNullOrEmpty()) {
                    this.setImageResource(R.drawable.ic_camera)
                } else {
                    GlideApp.with(this)
                        .load(privateFolderPhotoProvider.getPicture(orderCheckList.orderId!!, orderCheckList.result ?: ""))
                        .placeholder(R.drawable.ic_camera)
                        .error(R.drawable.ic_photo_exist)
                        .into(this)
                }
            }
        }

        // Disables the row and every view nested in it, recursively, so readonly rows cannot be
        // edited or clicked.
        private fun disableView() {
            if (!readonlyMode)
                return
            itemView.isEnabled = false
            itemView.childrenRecursiveSequence().forEach {
                it.isEnabled = false
            }
        }

    }

    /**
     * Camera permission check used before taking a new photo. A denial shows a snackbar with a
     * settings button on the toolbar. A grant calls onPermissionGranted, and onSameThread delivers
     * the callbacks on the calling thread.
     */
    private fun initDexter() {
        dexterBuilder = Dexter.withActivity(this)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(
                CompositePermissionListener(
                    SnackbarOnDeniedPermissionListener.Builder.with(findViewById(R.id.checklist_toolbar), R.string.take_photo_not_available)
                        .withOpenSettingsButton(R.string.settings)
                        .build(),
                    this.onPermissionGranted))
            .onSameThread()
    }

    /**
     * Each new photo gets a random file name. The provider builds a camera Intent for that file
     * under the order's folder, and onActivityResult stores the same name if the capture succeeds.
     */
    private val onPermissionGranted = object : BasePermissionListener() {
        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
            newPhotoName = UUID.randomUUID().toString()
            val intent = privateFolderPhotoProvider.takePhotoIntent(orderId!!, newPhotoName)
            startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Stops with a snackbar when the device has no camera or no app can handle the camera Intent.
     * Otherwise it remembers the question and row. With no previous photo it asks for the
     * permission. With an existing photo it opens PhotoActivity on that file.
     */
    private val onCameraListener = object : OrderCheckListHolder.OnCameraListener {
        override fun onCameraClick(questionId: UUID, position: Int, oldPhotoName: String?) {
            Timber.v("currentImageView click. hasCameraFeature - " +
                    "${cameraChecker.hasCameraFeature}, " +
                    "canCameraActivityHandleIntent - " +
                    "${cameraChecker.canCameraActivityHandleIntent}")
            when {
                !cameraChecker.hasCameraFeature -> {
                    Snackbar.make(findViewById(R.id.checklist_base_coordinator_layout), R.string.device_does_not_support_camera, Snackbar.LENGTH_SHORT).show()
                    return
                }
                !cameraChecker.canCameraActivityHandleIntent -> {
                    Snackbar.make(findViewById(R.id.checklist_base_coordinator_layout), R.string.camera_intent_doesnt_support, Snackbar.LENGTH_SHORT).show()
                    return
                }
            }
            currentQuestionId = questionId
            positionInAdapter = position
            if (oldPhotoName.isNullOrEmpty()) {
                dexterBuilder.check()
            } else {
                newPhotoName = oldPhotoName
                val intent = PhotoActivity.newInstance(
                    this@OrderChecklistActivity,
                    orderId,
                    newPhotoName
                )
                startActivityForResult(intent, REQUEST_CODE)
            }
        }

    }

    /**
     * Injection must run before the view model is created, because the factory is injected. The
     * yes/no labels are set before the adapter exists, so the holders see them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_checklist)

        setSupportActionBar(findViewById(R.id.checklist_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val appContext = LandetroExpressAppBase.getLandetroExpressAppBase(this)
        appContext.graph.inject(this)

        orderCheckListViewModel =
            ViewModelProviders.of(this, viewModelFactory)
                .get(OrderChecklistViewModel::class.java)

        val extras = intent.extras
        orderId = extras!!.getSerializable(ORDER_ID) as UUID

        booleanAnswerYes = resources.getString(R.string.yes)
        booleanAnswerNo = resources.getString(R.string.no)

        // Both requests start here and run while the coroutine below awaits them in turn.
        val orderChecklistAsync = orderCheckListViewModel.getOrderChecklistByOrderId(orderId)
        val orderStatus = orderCheckListViewModel.getOrderStatus(orderId)
        val recyclerView = findViewById<RecyclerView>(R.id.checklist_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Loads the data, converts stored booleans to labels, decides readonly mode and counts the
        // required questions before the adapter is attached.
        GlobalScope.launch(Dispatchers.Main) {
            orderChecklist = orderChecklistAsync.await()
            processBooleanValuesFromDb(orderChecklist)
            readonlyMode = isOrderCheckListReadonlyMode(orderStatus.await())
            totalOfRequiredQuestions = orderChecklist.count { it.required == true }
            val orderCheckListAdapter =
                OrderCheckListAdapter(
                    orderChecklist,
                    readonlyMode,
                    broadcastChannel,
                    onCameraListener,
                    privateFolderPhotoProvider
                )
            findViewById<RecyclerView>(R.id.checklist_recycler_view).adapter = orderCheckListAdapter
        }

        // The subtitle is shown and kept live only if totalOfRequiredQuestions is already above
        // zero when this coroutine runs. It then stays subscribed to the channel.
        GlobalScope.launch(Dispatchers.Main) {
            if (totalOfRequiredQuestions > 0) {
                changeSubTitleText()
                updateSubTitleWithCounter()
            }
        }

        initDexter()
    }

    @ObsoleteCoroutinesApi
    private suspend fun updateSubTitleWithCounter() {
        // Each received signal triggers a full recount. The loop ends when onBackPressed cancels
        // the channel, and finally releases the subscription.
        val receiveChannel = broadcastChannel.openSubscription()
        try {
            for (hasIncrement in receiveChannel) {
                changeSubTitleText()
            }
        } finally {
            receiveChannel.cancel()
        }
    }

    /**
     * The answered count is recomputed from the list, not from the signal. With 3 required
     * questions, 2 of them with a non-empty result, the subtitle ends in ": 2/3".
     */
    private fun changeSubTitleText() {
        answeredOfRequiredQuestions = orderChecklist.count { orderCheckList ->
            orderCheckList.required == true && !orderCheckList.result.isNullOrEmpty()
        }
        val subTitle = "${resources.getString(R.string.required_questions)}" +
                ": $answeredOfRequiredQuestions/$totalOfRequiredQuestions"
        findViewById<TextView>(R.id.checklist_subtitle).text = subTitle
    }

    /**
     * Saves typed text into the question on every change. The recount is dispatched to the main
     * thread, and afterTextChanged is already running there, so the result is written before the
     * subtitle counts it.
     */
    private class EditTextSaverWatcher(
        private val orderCheckList: OrderChecklistWithValueList,
        private val broadcastChannel: ConflatedBroadcastChannel<Boolean>
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (orderCheckList.required == true)
                GlobalScope.launch {
                    broadcastChannel.offer(true)
                }
            orderCheckList.result = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }

    // BOOLEAN values processing

    private fun processBooleanValuesFromDb(listOfOrderCheckList: List<OrderChecklistWithValueList>) {
        // Maps stored values to labels: "true" becomes the yes label, "false" the no label, and
        // anything else, such as "1" or null, becomes null.
        listOfOrderCheckList.forEach {
            if (it.actionType == ActionType.BOOLEAN)
                when (it.result) {
                    "true" -> it.result = booleanAnswerYes
                    "false" -> it.result = booleanAnswerNo
                    else -> it.result = null
                }
        }
    }

    /**
     * Reverse mapping before saving: the yes label becomes "true", the no label "false", and
     * anything else, including the blank spinner entry, becomes null.
     */
    private fun processBooleanValuesToDb(listOfOrderCheckList: List<OrderChecklistWithValueList>) {
        listOfOrderCheckList.forEach {
            if (it.actionType == ActionType.BOOLEAN)
                when (it.result) {
                    booleanAnswerYes -> it.result = "true"
                    booleanAnswerNo -> it.result = "false"
                    else -> it.result = null
                }
        }
    }

    // BOOLEAN values processing

    private fun isOrderCheckListReadonlyMode(statusEvent: StatusEvent): Boolean {
        // Only an exact enum name of "InWork" allows editing. Every other status makes the
        // checklist readonly.
        return statusEvent.name != "InWork"
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Cancelling the channel ends the subtitle loop. The conversion and save run in GlobalScope,
     * so they can finish after this activity has finished.
     */
    override fun onBackPressed() {
        broadcastChannel.cancel()
        GlobalScope.launch {
            processBooleanValuesToDb(orderChecklist)
            orderCheckListViewModel.setOrderChecklist(orderChecklist)
        }
        super.onBackPressed()
    }

    /**
     * Only successful results for REQUEST_CODE count. "deletePhoto" clears the answer,
     * "retakePhoto" takes the name from the "photoName" extra, and any other action keeps
     * newPhotoName. The row is then rebound so its icon updates.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                orderChecklist.find { it.id == currentQuestionId }?.let {
                    it.result = when (data?.action) {
                        "deletePhoto" -> ""
                        "retakePhoto" -> data?.extras?.getString("photoName")
                        else -> newPhotoName
                    }
                }
                findViewById<RecyclerView>(R.id.checklist_recycler_view).adapter?.notifyItemChanged(
                    positionInAdapter
                )
            }
        }
    }
}
