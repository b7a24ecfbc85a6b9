/*
 * Shows an order's checklist as a list, lets the user answer each question by free text, number,
 * date, spinner choice or photo, and saves the answers when the user goes back. onCreate reads the
 * order id, asks OrderChecklistViewModel for the checklist and a read-only flow, turns stored
 * boolean answers into localized yes/no texts, and hands that same mutable list to
 * OrderCheckListAdapter. Each OrderCheckListHolder writes answers straight into its list element
 * and, for required questions, offers to a shared ConflatedBroadcastChannel; the activity listens
 * to it and recounts the "answered/total" subtitle. Photo answers come back through
 * onActivityResult, and onBackPressed converts booleans back to "true"/"false" before passing the
 * list to setOrderChecklist.
 */
package com.landetro.express.ui.orderchecks

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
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
import com.landetro.express.core.entities.enums.ActionType
import com.landetro.express.core.entities.order.OrderChecklistWithValueList
import com.landetro.express.di.modules.GlideApp
import com.landetro.express.fileprovider.CameraChecker
import com.landetro.express.fileprovider.PrivateFolderPhotoProvider
import com.landetro.express.ui.custom.CustomEditTextForTextWatcher
import com.landetro.express.ui.photo.PhotoActivity
import com.landetro.express.utils.ui.extension.childrenRecursiveSequence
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

import kotlinx.android.synthetic.main.activity_order_checklist.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Localized "yes" text, assigned in onCreate; it is top-level so the holder's companion can read
 * it into booleanAnswers and the activity can map stored "true" to it.
 */
lateinit var booleanAnswerYes: String

lateinit var booleanAnswerNo: String

class OrderChecklistActivity : AppCompatActivity() {
    companion object {
        private const val ORDER_ID = "ORDER_ID"
        /**
         * Used to start both PhotoActivity and the camera intent; onActivityResult ignores results
         * carrying any other request code.
         */
        private const val REQUEST_CODE = 177
        /**
         * This key and the two below store the pending photo state in onSaveInstanceState, so a
         * recreated activity can still apply the camera or viewer result.
         */
        private const val CURRENT_QUESTION_ID = "CURRENT_QUESTION_ID"
        private const val POSITION_IN_ADAPTER = "POSITION_IN_ADAPTER"
        private const val NEW_PHOTO_NAME = "NEW_PHOTO_NAME"

        /**
         * The UUID is stored as a Serializable extra, and onCreate reads it back with
         * getSerializable and casts it to UUID, so every launching intent must carry it.
         */
        fun newInstance(packageContext: Context, orderId: UUID): Intent {
            return Intent(packageContext, OrderChecklistActivity::class.java).apply {
                putExtra(ORDER_ID, orderId)
            }
        }

        /**
         * The eventId argument is passed through as the order id extra.
         */
        fun startActivity(packageContext: Context, eventId: UUID) {
            val intent = newInstance(packageContext, eventId)
            packageContext.startActivity(intent)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var cameraChecker: CameraChecker

    @Inject
    lateinit var privateFolderPhotoProvider: PrivateFolderPhotoProvider

    private lateinit var orderCheckListViewModel: OrderChecklistViewModel

    /**
     * Assigned only when loadJob finishes. The adapter and holders get this same list object, so
     * their edits to each element's result are what the subtitle counts and what onBackPressed
     * saves.
     */
    private lateinit var orderChecklist: List<OrderChecklistWithValueList>

    private lateinit var orderId: UUID

    /**
     * Id of the question whose photo button was last tapped; onActivityResult looks the question
     * up by this id.
     */
    private lateinit var currentQuestionId: UUID

    /**
     * Conflated, so only the latest value is kept; the value itself is ignored, and each receipt
     * just triggers a recount of answered required questions.
     */
    private val broadcastChannel = ConflatedBroadcastChannel<Boolean>()

    /**
     * Adapter row of the question waiting for a photo result; that row is re-bound once the result
     * is applied.
     */
    private var positionInAdapter: Int = 0

    /**
     * Name under which the next or currently viewed photo is stored; a fresh random UUID is made
     * for each new shot.
     */
    private var newPhotoName: String = UUID(0, 0).toString()

    private var answeredOfRequiredQuestions: Int = 0

    private var totalOfRequiredQuestions: Int = 0

    /**
     * Other coroutines join this job so they touch orderChecklist and the adapter only after both
     * exist.
     */
    private var loadJob: Job? = null

    private lateinit var dexterBuilder: DexterBuilder

    /**
     * Runs only after the CAMERA permission is granted: it makes a new photo name and asks the
     * provider for an intent that stores the shot under this order id and that name.
     */
    private val onPermissionGranted = object : BasePermissionListener() {
        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
            newPhotoName = UUID.randomUUID().toString()
            val takePhoto = privateFolderPhotoProvider.takePhotoIntent(orderId, newPhotoName)
            startActivityForResult(takePhoto, 177)
        }
    }

    /**
     * Called by a holder when its photo view is tapped. It stops with a snackbar if the device has
     * no camera or no app can handle the camera intent. A question without a photo goes through
     * the permission check to the camera; one with a photo opens PhotoActivity on the existing
     * file, and both results arrive in onActivityResult.
     */
    private val onCameraListener = object : OrderCheckListHolder.OnCameraListener {
        override fun onCameraClick(questionId: UUID, position: Int, oldPhotoName: String?) {
            Timber.i("currentImageView click. hasCameraFeature - ${cameraChecker.hasCameraFeature}, canCameraActivityHandleIntent - ${cameraChecker.canCameraActivityHandleIntent}")
            if (!cameraChecker.hasCameraFeature) {
                Snackbar.make(checklist_base_coordinator_layout, R.string.device_does_not_support_camera, Snackbar.LENGTH_SHORT).show()
                return
            }
            if (!cameraChecker.canCameraActivityHandleIntent) {
                Snackbar.make(checklist_base_coordinator_layout, R.string.camera_intent_doesnt_support, Snackbar.LENGTH_SHORT).show()
                return
            }
            // Recorded before launching, because onActivityResult needs to know which question and
            // row the result belongs to.
            currentQuestionId = questionId
            positionInAdapter = position
            if (oldPhotoName.isNullOrEmpty()) {
                dexterBuilder.check()
            } else {
                newPhotoName = oldPhotoName
                val showPhoto = PhotoActivity.newInstance(this@OrderChecklistActivity, orderId, newPhotoName)
                startActivityForResult(showPhoto, 177)
            }
        }
    }

    /**
     * Built once in onCreate and reused by every dexterBuilder.check(). A denial shows a snackbar
     * on the toolbar with a button to open settings; a grant runs onPermissionGranted.
     */
    private fun initDexter() {
        dexterBuilder = Dexter.withActivity(this)
            .withPermission(android.Manifest.permission.CAMERA)
            .withListener(
                CompositePermissionListener(
                    SnackbarOnDeniedPermissionListener.Builder.with(
                        checklist_toolbar,
                        R.string.take_photo_not_available
                    )
                        .withOpenSettingsButton(R.string.settings)
                        .build(),
                    onPermissionGranted
                )
            )
            .onSameThread()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_checklist)
        setSupportActionBar(checklist_toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Injection must come before the ViewModelProviders call, because viewModelFactory is an
        // injected field.
        val graph = LandetroExpressAppBase.getLandetroExpressAppBase(this).graph
        graph.inject(this)

        orderCheckListViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(OrderChecklistViewModel::class.java)

        orderId = intent.extras?.getSerializable(ORDER_ID) as UUID

        // Restores the pending photo state saved by onSaveInstanceState; currentQuestionId is
        // present only if a photo was requested before.
        savedInstanceState?.let { state ->
            (state.getSerializable(CURRENT_QUESTION_ID) as UUID?)?.let { currentQuestionId = it }
            positionInAdapter = state.getInt(POSITION_IN_ADAPTER)
            newPhotoName = state.getString(NEW_PHOTO_NAME) ?: newPhotoName
        }

        //we use this in processBooleanValuesFromDb
        booleanAnswerYes = resources.getString(R.string.yes)
        // Both texts must be set before the first OrderCheckListHolder exists, because its
        // companion copies them once into booleanAnswers.
        booleanAnswerNo = resources.getString(R.string.no)

        // The result is awaited inside loadJob, so loading does not block onCreate.
        val orderChecklistWithValueListByOrderId = orderCheckListViewModel.getOrderChecklistByOrderId(orderId)

        val readonlyModeFlow = orderCheckListViewModel.isCheckListReadonlyModeFlow(orderId)

        checklist_recycler_view.layoutManager = LinearLayoutManager(this)

        // Boolean answers are converted before the adapter is built so spinner selections match
        // the localized texts. A null required flag counts as not required.
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            orderChecklist = orderChecklistWithValueListByOrderId.await()
            processBooleanValuesFromDb(orderChecklist)
            totalOfRequiredQuestions = orderChecklist.count { it.required == true }
            val orderCheckListAdapter = OrderCheckListAdapter(
                orderChecklist,
                readonlyModeFlow,
                broadcastChannel,
                onCameraListener,
                privateFolderPhotoProvider
            )
            checklist_recycler_view.adapter = orderCheckListAdapter
        }

        // Waits for loading, then shows the initial count and keeps recounting on each channel
        // value until the channel is cancelled in onBackPressed. With no required questions the
        // subtitle is never set.
        GlobalScope.launch(Dispatchers.Main) {
            loadJob?.join()
            if (totalOfRequiredQuestions > 0) {
                changeSubTitleText()
                updateSubTitleWithCounter()
            }
        }

        initDexter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The lateinit field is written only when a photo was requested, so it is checked before
        // saving.
        if (::currentQuestionId.isInitialized) outState.putSerializable(CURRENT_QUESTION_ID, currentQuestionId)
        outState.putInt(POSITION_IN_ADAPTER, positionInAdapter)
        outState.putString(NEW_PHOTO_NAME, newPhotoName)
    }

    /**
     * Suspends for as long as the channel stays open. A new subscription to a
     * ConflatedBroadcastChannel first receives its latest value, if any; the finally block
     * releases the subscription when the loop ends or the coroutine is cancelled.
     */
    private suspend fun updateSubTitleWithCounter() {
        val broadcastChannelConsumer = broadcastChannel.openSubscription()
        try {
            for (value in broadcastChannelConsumer) {
                changeSubTitleText()
            }
        } finally {
            broadcastChannelConsumer.cancel()
        }
    }

    /**
     * Works on Ui thread
     */
    private fun changeSubTitleText() {
        // An empty result counts as unanswered, so a deleted photo ("") lowers the count. Example:
        // 5 required questions, 3 with non-empty results, gives "<required_questions text>: 3/5".
        answeredOfRequiredQuestions = orderChecklist.count { (it.required == true) && it.result.isNullOrEmpty().not() }
        val subTitleText = "${resources.getString(R.string.required_questions)}: " + "${answeredOfRequiredQuestions}/${totalOfRequiredQuestions}"
        checklist_subtitle.text = subTitleText
    }

    /**
     * Replaces the stored "true"/"false" values with the localized yes/no texts shown in the spinner.
     */
    private fun processBooleanValuesFromDb(orderChecklist: List<OrderChecklistWithValueList>) {
        // Only BOOLEAN questions change: "true" becomes the yes text, "false" the no text, and
        // anything else, including null, becomes null.
        orderChecklist.forEach { arrayElement ->
            if (arrayElement.actionType == ActionType.BOOLEAN) {
                arrayElement.result = when (arrayElement.result) {
                    "false" -> booleanAnswerNo
                    "true" -> booleanAnswerYes
                    else -> null
                }
            }
        }
    }

    /**
     * Converts the localized yes/no texts back to "true"/"false" before saving.
     */
    private fun processBooleanValuesToDb(orderChecklist: List<OrderChecklistWithValueList>) {
        // An answer that matches neither localized text, such as the blank spinner entry, is
        // stored as null.
        orderChecklist.forEach { arrayElement ->
            if (arrayElement.actionType == ActionType.BOOLEAN) {
                arrayElement.result = when (arrayElement.result) {
                    booleanAnswerYes -> "true"
                    booleanAnswerNo -> "false"
                    else -> null
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Cancelling the channel ends the subtitle loop. The save runs on GlobalScope so it can finish
     * after the activity is gone, and it is skipped if the list never loaded.
     */
    override fun onBackPressed() {
        broadcastChannel.cancel()
        if (::orderChecklist.isInitialized) GlobalScope.launch {
            processBooleanValuesToDb(orderChecklist)
            orderCheckListViewModel.setOrderChecklist(orderChecklist)
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed camera and viewer results leave the answer unchanged.
        if (requestCode != REQUEST_CODE) return
        if (resultCode != Activity.RESULT_OK) return
        GlobalScope.launch(Dispatchers.Main) {
            // After recreation the list may still be loading, so the result waits for loadJob
            // before looking up the question.
            loadJob?.join()
            // The result depends on the returned action: "retakePhoto" takes the new name from the
            // "photoName" extra, "deletePhoto" stores "" so the question counts as unanswered, and
            // any other action, including a plain camera result, stores newPhotoName.
            val currentQuestion = orderChecklist.find { it.id == currentQuestionId }
            //updating new photo name
            currentQuestion?.result = when (data?.action) {
                "retakePhoto" -> data?.extras?.getString("photoName")
                "deletePhoto" -> ""
                else -> newPhotoName
            }
            // Re-binds only the affected row so its icon reloads from the new file name.
            checklist_recycler_view.adapter?.notifyItemChanged(positionInAdapter)
        }
    }

    /**
     * Binds the shared checklist list; every holder gets the same read-only flow, channel, camera
     * listener and photo provider.
     */
    private class OrderCheckListAdapter(
        private val listOfOrderChecklist: List<OrderChecklistWithValueList>,
        private val readonlyModeFlow: Flow<Boolean>,
        private val broadcastChannel: ConflatedBroadcastChannel<Boolean>,
        private val onCameraListener: OrderCheckListHolder.OnCameraListener,
        private val privateFolderPhotoProvider: PrivateFolderPhotoProvider
    ) : RecyclerView.Adapter<OrderCheckListHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderCheckListHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.list_item_order_checklist, parent, false)
            return OrderCheckListHolder(
                parent.context,
                view,
                readonlyModeFlow,
                broadcastChannel,
                onCameraListener,
                privateFolderPhotoProvider
            )
        }

        /**
         * Holders are reused, so the required mark is set on every bind; updateFrameLayout also
         * resets the answer controls for this item.
         */
        override fun onBindViewHolder(holder: OrderCheckListHolder, position: Int) {
            val item = listOfOrderChecklist[position]
            holder.requiredMarkView.visibility = if (item.required == true) View.VISIBLE else View.INVISIBLE
            holder.actionDescription.text = item.action
            holder.updateFrameLayout(item, position)
        }

        override fun getItemCount() = listOfOrderChecklist.size
    }

    /**
     * Each row has a fixed text field (result_type_string) for STRING questions and a FrameLayout
     * into which an image view, edit text or spinner created in code is added the first time it is
     * needed. Because holders are reused for other items, every bind must reset visibility,
     * listeners and watchers.
     */
    class OrderCheckListHolder(
        private val context: Context,
        view: View,
        private val readonlyModeFlow: Flow<Boolean>,
        private val broadcastChannel: ConflatedBroadcastChannel<Boolean>,
        private val onCameraListener: OnCameraListener,
        private val privateFolderPhotoProvider: PrivateFolderPhotoProvider
    ) : RecyclerView.ViewHolder(view) {
        private val resultFrameLayout: FrameLayout = view.findViewById(R.id.result_frame_layout)
        private val resultTypeString: CustomEditTextForTextWatcher = view.findViewById(R.id.result_type_string)
        private var _spinnerArrayAdapter: SpinnerArrayAdapter<String>? = null
        /**
         * Created once per holder and refilled on each bind rather than replaced.
         */
        private val spinnerArrayAdapter: SpinnerArrayAdapter<String>
            get() {
                if (_spinnerArrayAdapter == null) {
                    val adapter = SpinnerArrayAdapter<String>(context, android.R.layout.simple_spinner_item)
                    _spinnerArrayAdapter = adapter
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                return _spinnerArrayAdapter
                    ?: throw AssertionError("Set to null by another thread")
            }
        // ids of the views created in code, used to find them again in resultFrameLayout
        companion object {
            private const val IMAGE_VIEW_ID = 100
            private const val EDIT_TEXT_ID = 101
            private const val SPINNER_ID = 102
            /**
             * The empty first entry lets an unanswered boolean question show a blank choice. The
             * list is built once, when the companion is first used, from the texts set in
             * onCreate.
             */
            private val booleanAnswers: List<String> = listOf("", booleanAnswerYes, booleanAnswerNo)
            /**
             * Reacts only to the Next action and only when a focusable view exists below. It
             * returns true, consuming the action, only when requestFocus returns false; otherwise
             * the system handles it.
             */
            private val onEditorActionListener = TextView.OnEditorActionListener { textView, actionId, _ ->
                actionId == EditorInfo.IME_ACTION_NEXT &&
                        textView.focusSearch(View.FOCUS_DOWN) != null &&
                        !textView.requestFocus(View.FOCUS_FORWARD)
            }
        }

        /**
         * One instance of each control is made per holder up front, but it is added to
         * resultFrameLayout only on the first bind that needs it.
         */
        private val editText = getNewEditText()
        private val imageView: ImageView = getNewImageView()
        private val spinner = getNewSpinner()
        /**
         * Holds the last date picked in this row; it starts at the current time and the date
         * dialog opens on it.
         */
        private val calendar: Calendar = Calendar.getInstance()
        val requiredMarkView: View = view.findViewById(R.id.required_mark_view)
        val actionDescription: TextView = view.findViewById(R.id.action_description)

        private fun getNewEditText() =
            CustomEditTextForTextWatcher(context).apply {
                id = EDIT_TEXT_ID
                // Answers typed here are limited to 100 characters.
                filters = arrayOf(InputFilter.LengthFilter(100))
                setHint(R.string.add)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER_HORIZONTAL
                setOnEditorActionListener(onEditorActionListener)
            }

        private fun getNewImageView() =
            ImageView(context).apply {
                id = IMAGE_VIEW_ID
                setImageResource(R.drawable.ic_camera)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also { it.gravity = Gravity.CENTER }
            }

        private fun getNewSpinner() =
            Spinner(context).apply {
                id = SPINNER_ID
                // Tints the spinner's background drawable black.
                background.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also { it.gravity = Gravity.CENTER }
            }

        /**
         * The control found in the frame on this bind, or the holder's own not-yet-added instance.
         */
        private var currentImageView: ImageView? = null
        private var currentEditText: CustomEditTextForTextWatcher? = null
        private var currentSpinner: Spinner? = null

        /**
         * Whether the control was already in the frame on this bind; decides whether it must be
         * added with addView.
         */
        private var isImageViewExist = false
        private var isEditTextExist = false
        private var isSpinnerExist = false

        /**
         * Kept so the watcher from the previous bind can be removed; otherwise it would keep
         * writing into the previous item's result when the view is reused.
         */
        private var resultTypeStringWatcher: TextWatcher? = null
        private var editTextWatcher: TextWatcher? = null

        private var positionInAdapter: Int = 0

        /**
         * initializeControls must run first because the visibility and update steps act on the
         * current* views it picks.
         */
        fun updateFrameLayout(orderCheckList: OrderChecklistWithValueList, position: Int) {
            positionInAdapter = position
            //Order extremely important. Should be firstly
            initializeControls() //Order important!!!
            updateVisibilityOfItems(orderCheckList.actionType) //Order important!!!

            // SNAPSHOT, STRING and VALLIST/BOOLEAN each have their own control; every other action
            // type, including null, falls through to the shared edit text.
            resultTypeString.setOnEditorActionListener(onEditorActionListener)
            when {
                orderCheckList.actionType == ActionType.SNAPSHOT -> {
                    updateImageView(orderCheckList)
                    if (!isImageViewExist) resultFrameLayout.addView(currentImageView)
                }
                orderCheckList.actionType == ActionType.STRING -> {
                    // The new watcher is attached before setText, so setText itself fires it and
                    // writes the shown text back into the result; a null result becomes "".
                    resultTypeStringWatcher?.let { resultTypeString.removeTextChangedListener(it) }
                    resultTypeStringWatcher = EditTextSaverWatcher(orderCheckList, broadcastChannel).also { resultTypeString.addTextChangedListener(it) }
                    resultTypeString.setText(orderCheckList.result)
                }
                orderCheckList.actionType == ActionType.VALLIST || orderCheckList.actionType == ActionType.BOOLEAN -> {
                    updateSpinner(orderCheckList)
                    if (!isSpinnerExist) resultFrameLayout.addView(currentSpinner)
                }
                else -> {
                    updateEditText(orderCheckList)
                    if (!isEditTextExist) resultFrameLayout.addView(currentEditText)
                }
            }
            // Each bind starts collecting the read-only flow, applying its enabled state to the
            // row and all of its descendants.
            GlobalScope.launch(Dispatchers.Main) {
                enableView()
            }
        }

        /**
         * Writes the calendar's date as two-digit day, two-digit month and four-digit year,
         * separated by dots; the US locale keeps the digits ASCII.
         */
        private fun <T : EditText> updateDateInEditText(control: T) {
            val format = "dd.MM.yyyy"
            val sdf = SimpleDateFormat(format, Locale.US)
            control.setText(sdf.format(calendar.time))
        }

        private fun setCorrectInputType(control: EditText, actionType: ActionType?) {
            control.inputType = when (actionType) {
                ActionType.DECIMAL -> {
                    // The class and flag are separate bits, so adding them gives the same value as
                    // combining them with a bitwise or.
                    EditorInfo.TYPE_CLASS_NUMBER + EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
                }
                ActionType.INTEGER -> {
                    EditorInfo.TYPE_CLASS_NUMBER
                }
                ActionType.DATETIME -> {
                    EditorInfo.TYPE_DATETIME_VARIATION_DATE
                }
                else -> {
                    EditorInfo.TYPE_CLASS_TEXT
                }
            }
        }

        /**
         * Looks the code-created views up by their fixed ids to learn which are already in the
         * frame from earlier binds; missing ones fall back to the holder's fresh instances.
         */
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

        /**
         * STRING hides the whole frame and shows the fixed text field; every other type shows the
         * frame with only its matching control visible. Controls not yet added still get their
         * visibility set on the fresh instance.
         */
        private fun updateVisibilityOfItems(actionType: ActionType?) {
            when {
                (actionType == ActionType.SNAPSHOT) -> {
                    resultFrameLayout.visibility = View.VISIBLE
                    currentImageView?.visibility = View.VISIBLE
                    currentEditText?.visibility = View.GONE
                    currentSpinner?.visibility = View.GONE
                    resultTypeString.visibility = View.GONE
                }
                (actionType == ActionType.STRING) -> {
                    resultFrameLayout.visibility = View.GONE
                    resultTypeString.visibility = View.VISIBLE
                }
                (actionType == ActionType.VALLIST || actionType == ActionType.BOOLEAN) -> {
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

        private fun updateSpinner(currentItemOfOrderCheckList: OrderChecklistWithValueList) {
            // BOOLEAN uses the blank/yes/no list; VALLIST uses the item's own values, or an empty
            // list when it has none.
            val valueList = if (currentItemOfOrderCheckList.actionType == ActionType.BOOLEAN) {
                booleanAnswers
            } else {
                currentItemOfOrderCheckList.valueListString ?: emptyList()
            }
            //we need to clear it, because new data in same holder would come - for example, when user swipes is
            spinnerArrayAdapter.run {
                clear()
                addAll(valueList)
            }
            currentSpinner?.adapter = spinnerArrayAdapter
            // An empty result keeps the spinner's default selection, which is the first entry.
            if (currentItemOfOrderCheckList.result.isNullOrEmpty().not()) {
                val pos = spinnerArrayAdapter.getPosition(currentItemOfOrderCheckList.result)
                currentSpinner?.setSelection(pos)
            }
            // Captures the selection made while binding; the listener below compares against it.
            val initialPosition = currentSpinner?.selectedItemPosition
            currentSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Setting the adapter makes the spinner report its initial selection; for an
                    // unanswered question that callback is ignored, so the first entry is not
                    // stored as the answer.
                    if (position == initialPosition && currentItemOfOrderCheckList.result.isNullOrEmpty()) return
                    parent?.getItemAtPosition(position)?.let {
                        // Stores the chosen text; for a boolean question picking the blank entry
                        // stores "", which is saved as null.
                        currentItemOfOrderCheckList.result = it.toString()
                        if (currentItemOfOrderCheckList.required == true) {
                            GlobalScope.launch {
                                broadcastChannel.offer(true)
                            }
                        }
                    }
                }
            }

        }

        /**
         * Sets the input type, replaces the previous watcher with one for this item, and for
         * DATETIME turns the field into a date picker trigger.
         */
        private fun updateEditText(currentItemOfOrderCheckList: OrderChecklistWithValueList) {
            currentEditText?.let { setCorrectInputType(it, currentItemOfOrderCheckList.actionType) }
            editTextWatcher?.let { currentEditText?.removeTextChangedListener(it) }
            editTextWatcher = EditTextSaverWatcher(currentItemOfOrderCheckList, broadcastChannel).also { currentEditText?.addTextChangedListener(it) }

            if (currentItemOfOrderCheckList.actionType == ActionType.DATETIME) {
                // With no key listener the date cannot be typed; it is set only from the dialog,
                // through setText, which the watcher then saves.
                currentEditText?.keyListener = null
                val listener =
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.MONTH, monthOfYear)
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        currentEditText?.let { updateDateInEditText(it) }
                    }
                currentEditText?.setOnClickListener({
                    DatePickerDialog(
                        context,
                        R.style.DatePickerDialogTheme,
                        listener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                })
            } else if (isEditTextExist) { //un-set click
                // A fresh edit text never had a click listener; a reused one may still have the
                // date dialog listener from an earlier DATETIME item.
                currentEditText?.setOnClickListener(null)

            }
            // Fires the new watcher, so the item's result is rewritten with the shown text.
            currentEditText?.setText(currentItemOfOrderCheckList.result)
        }

        /**
         * The click passes the current row position and the current result as the old photo name,
         * so the activity can choose between the camera and the viewer.
         */
        private fun updateImageView(currentItemOfOrderCheckList: OrderChecklistWithValueList) {
            updatePhotoIcon(currentItemOfOrderCheckList)
            currentImageView?.setOnClickListener {
                onCameraListener.onCameraClick(
                    currentItemOfOrderCheckList.id,
                    positionInAdapter,
                    currentItemOfOrderCheckList.result
                )
            }
        }

        /**
         * With no photo name the camera icon is shown; otherwise Glide loads the stored file,
         * showing the camera icon while loading and ic_photo_exist if loading fails.
         */
        private fun updatePhotoIcon(currentItemOfOrderCheckList: OrderChecklistWithValueList) {
            currentImageView?.let { photo ->
                val photoName = currentItemOfOrderCheckList.result
                if (photoName.isNullOrEmpty()) {
                    photo.setImageResource(R.drawable.ic_camera)
                } else {
                    GlideApp.with(photo)
                        .load(
                            privateFolderPhotoProvider.getPicture(
                                currentItemOfOrderCheckList.orderId,
                                photoName
                            )
                        )
                        .placeholder(R.drawable.ic_camera)
                        .error(R.drawable.ic_photo_exist)
                        .into(photo)
                }
            }
        }

        /**
         * Implemented by the activity to start the camera or photo viewer for a question.
         */
        interface OnCameraListener {
            fun onCameraClick(questionId: UUID, position: Int, oldPhotoName: String?)
        }

        /**
         * Applies every value the flow emits, so the row switches to read-only whenever the flow
         * reports it.
         */
        private suspend fun enableView() {
            readonlyModeFlow.collect { isDisabled ->
                itemView.isEnabled = !isDisabled
                itemView.childrenRecursiveSequence().forEach { it.isEnabled = !isDisabled }
            }
        }
    }
    /**
     * Saves text answers into the checklist item after every edit and signals a recount for
     * required questions.
     */
    private class EditTextSaverWatcher(
        private val orderCheckList: OrderChecklistWithValueList,
        private val broadcastChannel: ConflatedBroadcastChannel<Boolean>
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * The recount runs on the main thread, where this callback also runs, so it cannot happen
         * before the result below is assigned.
         */
        override fun afterTextChanged(text: Editable?) {
            if (orderCheckList.required == true) GlobalScope.launch {
                broadcastChannel.offer(true)
            }
            orderCheckList.result = text.toString()
        }
    }
}
