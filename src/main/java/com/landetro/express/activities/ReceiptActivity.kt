/*
 * Shows the receipt for an order, or for a sell return, and prints it through ReceiptViewModel.
 * The companion starters put the intent extras, and onCreate reads them in getIntentData and hands
 * them to the view model. onCreate also wires the print button, the SMS/e-mail tabs and, on Azur
 * devices, registers the activity as the card reader listener. onStart loads ReceiptInformation
 * and rebuilds the position and totals rows. A print happens from a button click after contact
 * validation, or from the reader's onFinished with its rrn and transaction id; either way
 * printReceipt finally restarts the task on the orders screen with the event screen on top.
 */
package com.landetro.express.activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.core.entities.nomenclature.PositionReceiptDescription
import com.landetro.express.core.entities.receipt.ReceiptInformation
import com.landetro.express.core.entities.receipt.ReceiptPayment
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.utils.createNonCancelableProgressDialog
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.getExceptionMessage
import com.landetro.express.utils.onTabSelectedListener
import com.landetro.express.utils.ui.extension.snackbar
import com.landetro.express.utils.ui.extension.toast
import com.landetro.express.viewmodel.ReceiptViewModel
import ibox.pro.sdk.external.PaymentController
import ibox.pro.sdk.external.PaymentController.PaymentError
import ibox.pro.sdk.external.PaymentControllerListener
import ibox.pro.sdk.external.PaymentResultContext
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.RoundingMode
import java.util.Date
import java.util.Hashtable
import java.util.UUID
import kotlinx.android.synthetic.main.activity_receipt.*
import kotlinx.android.synthetic.main.receipt_totals_item.view.*
import kotlinx.android.synthetic.main.simple_item_description.view.*
import kotlinx.coroutines.launch
import timber.log.Timber

class ReceiptActivity : ToolbarActivity(), PaymentControllerListener {
    /**
     * Starts true to match tab 0 (phone). The tab listener changes it, and
     * validateInputContactData reads it to choose phone or e-mail validation.
     */
    private var isSMSSelected = true
    /**
     * Set only from the IS_RETURN extra. It switches the button and header texts and is passed to
     * the view model.
     */
    private var isReturn: Boolean = false
    private lateinit var eventId: UUID
    private var orderId: UUID? = null
    private lateinit var dialog: ProgressDialog
    /**
     * The initial true is always overwritten in getIntentData, where a missing extra gives false.
     */
    private var isCashPayment: Boolean = true
    /**
     * Filled in getIntentData from the CHANGE extra, or 0.00 when the extra is absent.
     */
    private lateinit var change: BigDecimal

    private var totalAmount: BigDecimal = ZERO
    /**
     * Paid sum from PAYMENT_SUM, passed to setRequiredInfo. It is 0.00 when the extra is absent or
     * null.
     */
    private var payment: BigDecimal = ZERO

    private lateinit var receiptViewModel: ReceiptViewModel

    /**
     * Cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // The starters and getIntentData must use the same keys, or the values arrive as defaults.
        private const val EVENT_ID = "EVENT_ID"
        private const val ORDER_ID = "ORDER_ID"
        private const val IS_CASH_PAYMENT = "IS_CASH_PAYMENT"
        private const val CHANGE = "CHANGE"
        private const val PAYMENT_SUM = "PAYMENT_SUM"
        private const val IS_RETURN: String = "IS_RETURN"

        // Starts a sale receipt. IS_RETURN is not put, so isReturn is false. A null orderId or
        // paymentSum travels as a null extra, and getIntentData turns a null paymentSum into 0.00.
        fun startSellStateActivity(
            packageContext: Context,
            eventId: UUID,
            orderId: UUID? = null,
            isCashPayment: Boolean = false,
            change: BigDecimal = ZERO,
            paymentSum: BigDecimal? = null
        ) {
            val intent = Intent(packageContext, ReceiptActivity::class.java)
            intent.putExtra(EVENT_ID, eventId)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(IS_CASH_PAYMENT, isCashPayment)
            intent.putExtra(CHANGE, change)
            intent.putExtra(PAYMENT_SUM, paymentSum)
            packageContext.startActivity(intent)
        }

        // Starts a return receipt. Only the ids and IS_RETURN are put, so getIntentData gives
        // isCashPayment false and both change and payment 0.00.
        fun startSellReturnActivity(
            packageContext: Context,
            eventId: UUID,
            orderId: UUID? = null
        ) {
            val intent = Intent(packageContext, ReceiptActivity::class.java)
            intent.putExtra(EVENT_ID, eventId)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(IS_RETURN, true)
            packageContext.startActivity(intent)
        }
    }

    //////////////////////////////////////////
    //          Overridden methods           //
    ////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt)

        setSupportActionBar(receipt_toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        receipt_print_receipt.isEnabled = true

        LandetroExpressAppBase.getLandetroExpressAppBase(this)
            .graph
            .inject(this)

        // Must run before setRequiredInfo below: eventId is lateinit and reading it unset throws
        // UninitializedPropertyAccessException.
        getIntentData()

        receiptViewModel = ViewModelProviders.of(this, getFactory())
            .get(ReceiptViewModel::class.java)
        receiptViewModel.setRequiredInfo(eventId, orderId, isReturn, payment, isCashPayment)

        order_item_header_date.text = resources.getText(R.string.order_details)

        send_receipt_input_field.clearFocus()

        // Kept in a field because printReceipt and onError both cancel it. It is non-cancelable,
        // so the user cannot dismiss it while a print runs.
        dialog = createNonCancelableProgressDialog(this).apply {
            setMessage(getString(R.string.please_wait))
        }

        // Both texts depend on isReturn, so they can only be set after getIntentData.
        receipt_print_receipt.text = getString(if (isReturn) R.string.sell_return else R.string.print_receipt)
        receipt_header_total.text = getString(if (isReturn) R.string.refound_amount else R.string.amount_to_be_paid)

        // Click, tab and switch listeners are set once here, while the editor action listener is
        // set again in every onStart.
        printReceiptButtonClick()
        subscribeOnTabLayout()

        // The card reader is enabled and bound to this listener only on Azur devices. onDestroy
        // releases it.
        if (receiptViewModel.deviceInfo.isAzurDevice) {
            PaymentController.getInstance().enable()
            PaymentController.getInstance().setPaymentControllerListener(this)
        }
    }

    override fun onStart() {
        super.onStart()
        addOnEditorActionListener()

        // Each onStart reloads the receipt information. removeAllViews clears both the old
        // position rows and the old totals container, because inflateTotals adds that container to
        // the same layout. Without it, returning to the activity would duplicate every row.
        launch {
            val receiptInformation = receiptViewModel.getReceiptInformation()

            setReceiptTotalAmount(receiptInformation)

            receipt_place_of_calculation_edit_text.setText(receiptInformation.clientAddress)
            receipt_order_items_linear_layout.removeAllViews()
            inflatePositions(receiptInformation.position)
            inflateTotals(receiptInformation)
        }
    }

    private fun getIntentData() {
        val intent = intent
        // Hard cast: a missing EVENT_ID extra makes this throw. orderId below uses a safe cast, so
        // a missing or null extra leaves it null.
        eventId = intent.getSerializableExtra(EVENT_ID) as UUID
        orderId = intent.getSerializableExtra(ORDER_ID) as? UUID
        isCashPayment = intent.getBooleanExtra(IS_CASH_PAYMENT, false)
        // An absent extra becomes ZERO with scale 2, that is 0.00, so later formatting shows two
        // decimals.
        change = intent.getSerializableExtra(CHANGE) as? BigDecimal
                ?: ZERO.setScale(2, RoundingMode.HALF_EVEN)
        payment = intent.getSerializableExtra(PAYMENT_SUM) as? BigDecimal
                ?: ZERO.setScale(2, RoundingMode.HALF_EVEN)
        isReturn = intent.getBooleanExtra(IS_RETURN, false)
    }


    /**
     * Returns true at once when the electronic receipt switch is off. Otherwise it checks the
     * input field as a phone or an e-mail, depending on the selected tab. On failure it shows the
     * matching snackbar and returns false.
     */
    fun validateInputContactData(): Boolean {
        var isValid = true
        if (send_electron_receipt_switch.isChecked) {
            when {
                isSMSSelected -> if (!receiptViewModel.validatePhone(telephoneOrEmailText)) {
                    incorrectPhoneNumberSnackbar()
                    isValid = false
                }
                else -> if (!receiptViewModel.validateEmail(telephoneOrEmailText)) {
                    incorrectEmailSnackbar()
                    isValid = false
                }
            }
        }
        return isValid
    }

    private fun printReceiptButtonClick() {
        receipt_print_receipt.setOnClickListener {
            // Printing starts only when the contact data passes validation. On failure the
            // snackbar is the only feedback.
            if (validateInputContactData()) {
                launch {
                    printReceipt()
                }
            }
        }
    }

    /**
     * rrn and transactionId are null on the button path and come from the card transaction on the
     * onFinished path. The button is disabled and the dialog shown for the whole call. The finally
     * block cancels the dialog and re-enables the button after success and after failure alike.
     */
    suspend fun printReceipt(rrn: String? = null, transactionId: String? = null) {
        try {
            receipt_print_receipt.isEnabled = false

            // onFinished may call this while the dialog is already visible, so it is only shown
            // when not showing.
            if (!dialog.isShowing) {
                dialog.show()
            }

            // With the switch off the contact is an empty string, so no electronic receipt address
            // is passed on.
            val contactValue =
                    if (send_electron_receipt_switch.isChecked) {
                        send_receipt_input_field.text.toString()
                    } else {
                        ""
                    }

            val place: String = receipt_place_of_calculation_edit_text.text.toString()
            // The remote fiscal branch ignores rrn and transactionId.
            if (receiptViewModel.isRemoteFiscal()) {
                receiptViewModel.printRemoteReceipt(contactValue, place)
            } else {
                receiptViewModel.printReceipt(contactValue, place, rrn, transactionId)
            }
            val intent = OrdersActivity.newIntent(this)
            // CLEAR_TASK with NEW_TASK empties the current task. startActivities then puts
            // OrdersActivity at the bottom and EventActivity on top, so Back from the event screen
            // lands on orders.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivities(arrayOf(intent, EventActivity.intent(this, eventId)))
        } catch (ex: Exception) {
            Timber.e(ex)
            toast(getExceptionMessage(ex, this))
        } finally {
            dialog.cancel()
            receipt_print_receipt.isEnabled = true
        }
    }
    private fun subscribeOnTabLayout() {
        val tabLayout = findViewById<TabLayout>(R.id.send_receipt_tab_layout)
        // A null tab is ignored. Position 0 selects phone input and every other position selects
        // e-mail input.
        tabLayout.onTabSelectedListener({
            it ?: return@onTabSelectedListener

                when (it.position) {
                0 -> {
                    send_receipt_input_field.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone_image, 0, 0, 0)
                    // Hints are fixed sample formats, not localized resources.
                    send_receipt_input_field.hint = "+7 900 123-45-67"
                    send_receipt_input_field.inputType = InputType.TYPE_CLASS_PHONE
                    isSMSSelected = true
                    type_for_send_receipt.text = resources.getText(R.string.phone_number)
                }
                else -> {
                    send_receipt_input_field.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email_image, 0, 0, 0)
                    send_receipt_input_field.hint = "user@mail.example"
                    send_receipt_input_field.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    isSMSSelected = false
                    type_for_send_receipt.text = resources.getText(R.string.email)
                }
            }
        })

        // Hiding these views does not clear the text. validateInputContactData and printReceipt
        // both check the switch, so hidden input is neither validated nor sent.
        send_electron_receipt_switch.setOnCheckedChangeListener { _, isChecked ->
            when (isChecked) {
                true -> setVisibilityForSendMethodViews(View.VISIBLE)
                false -> setVisibilityForSendMethodViews(View.GONE)
            }
        }
    }

    private fun setVisibilityForSendMethodViews(visibility: Int) {
        // Rejects anything other than the three View visibility constants with
        // IllegalArgumentException. The switch listener passes only VISIBLE or GONE.
        val isAllowedVisibility = arrayOf(View.VISIBLE, View.INVISIBLE, View.GONE)
            .any { it == visibility }
        if (!isAllowedVisibility) {
            throw IllegalArgumentException("Parameter visibility not in View.VISIBLE, View.INVISIBLE, View.GONE")
        }
        send_method.visibility = visibility
        send_receipt_tab_layout.visibility = visibility
        type_for_send_receipt.visibility = visibility
        send_receipt_input_field.visibility = visibility
    }

    private fun addOnEditorActionListener() {
        // Done, Search, or an Enter key-down runs validation, except Shift+Enter. The result only
        // shows a snackbar and never starts printing. Returning false leaves the event unconsumed,
        // so default handling, such as closing the keyboard, still runs.
        send_receipt_input_field.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                if (event == null || !event.isShiftPressed) {
                    validateInputContactData()
                }
            }
            false
        }
    }

    private fun incorrectPhoneNumberSnackbar() {
        receipt_activity_coordinator_layout.snackbar(R.string.incorrect_phone_format, Snackbar.LENGTH_LONG)
    }

    private fun incorrectEmailSnackbar() {
        receipt_activity_coordinator_layout.snackbar(R.string.incorrect_email, Snackbar.LENGTH_LONG)
    }

    /**
     * Read fresh from the field on every access, so validation sees the current text.
     */
    private val telephoneOrEmailText: String
        get() = send_receipt_input_field.text.toString()

    override fun onDestroy() {
        super.onDestroy()

        // clear disposes the added disposables but leaves the container usable.
        if (!disposables.isDisposed) {
            disposables.clear()
        }

        // This mirrors the enable in onCreate.
        if (receiptViewModel.deviceInfo.isAzurDevice) {
            PaymentController.getInstance().setPaymentControllerListener(null)
            PaymentController.getInstance().disable()
        }
    }

    //////////////////////////////////////////
    //             Inflaters                //
    ////////////////////////////////////////

    private fun inflatePositions(positions: List<PositionReceiptDescription>) {
        // One row per position, in list order, with the position's own price, quantity and
        // discount.
        for (position in positions) {
            inflateOrderPosition(
                    container = receipt_order_items_linear_layout,
                    nomenclatureDescription = position.description,
                    priceNomenclature = position.price,
                    amount = position.quantity,
                    discount = position.discount
            )
        }
    }

    private fun inflateTotals(receiptInformation: ReceiptInformation) {
        val inflater = LayoutInflater.from(this)
        // Inflated with attachToRoot false and then added by hand after the position rows, so the
        // totals block sits below them.
        val container = inflater.inflate(
                R.layout.receipt_totals_container,
                receipt_order_items_linear_layout,
                false
        ) as ViewGroup
        receipt_order_items_linear_layout.addView(container)

        val totalAmountView = inflater.inflate(R.layout.receipt_totals_item, container, false)
        totalAmountView.totals_type_text_view.text = getString(R.string.total_amount)
        // The grand total uses 20sp text so it stands out from the payment rows below it.
        totalAmountView.totals_sum_text_view.let {
            it.text = receiptInformation.receiptTotal.formatCurrency()
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }
        container.addView(totalAmountView)

        // Row order is fixed: total, one row per payment, then change, prepayment and postpayment.
        // Each of the last three is skipped when null.
        for (payment in receiptInformation.payments) {
            inflatePayment(container, inflater, payment)
        }

        inflateChange(container, inflater, receiptInformation.change)
        inflatePrepayment(container, inflater, receiptInformation.prepayment)
        inflatePostPayment(container, inflater, receiptInformation.postPayment)
    }

    private fun inflatePayment(container: ViewGroup, inflater: LayoutInflater, payment: ReceiptPayment) {
        val paymentView = inflater.inflate(R.layout.receipt_totals_item, container, false)
        paymentView.totals_type_text_view.text = getString(
                when (payment.paymentType) {
                    ReceiptPaymentType.CASH -> R.string.cash
                    else -> R.string.card
                }
        )
        paymentView.totals_sum_text_view.text = payment.total.formatCurrency()
        container.addView(paymentView)
    }

    private fun inflateChange(container: ViewGroup, inflater: LayoutInflater, change: BigDecimal?) {
        // Only null suppresses the row. A zero change still shows a row.
        change ?: return
        val title = getString(R.string.change)
        container.addView(inflateReceiptTotalItem(inflater, container, title, change))
    }

    private fun inflatePrepayment(container: ViewGroup, inflater: LayoutInflater, prepayment: BigDecimal?) {
        prepayment ?: return
        val title = getString(R.string.prepayment)
        container.addView(inflateReceiptTotalItem(inflater, container, title, prepayment))
    }

    private fun inflatePostPayment(container: ViewGroup, inflater: LayoutInflater, postPayment: BigDecimal?) {
        postPayment ?: return
        val title = getString(R.string.postpayment)
        container.addView(inflateReceiptTotalItem(inflater, container, title, postPayment))
    }

    /**
     * Shared by the change, prepayment and postpayment rows, which only differ in title and sum.
     * The grand total and payment rows build their own views.
     */
    private fun inflateReceiptTotalItem(
            inflater: LayoutInflater,
            container: ViewGroup,
            name: String,
            totalSum: BigDecimal
    ): View {
        val view = inflater.inflate(R.layout.receipt_totals_item, container, false)
        view.totals_type_text_view.text = name
        view.totals_sum_text_view.text = totalSum.formatCurrency()
        return view
    }

    private fun inflateOrderPosition(
        container: ViewGroup,
        nomenclatureDescription: String?,
        priceNomenclature: BigDecimal,
        amount: BigDecimal,
        discount: BigDecimal
    ) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.simple_item_description, container, false)
        val topLeftTextView = view.simple_item_description_top_left_text_view
        val topRightTextView = view.simple_item_description_top_right_text_view
        val bottomLeftTextView = view.simple_item_description_left_bottom_text_view
        val discountTxt = view.discount_receipt_textView
        val iconRight = view.discount_receipt_imageView

        topLeftTextView.text = nomenclatureDescription

        // Line sum is price times quantity, with the discount shown separately and not subtracted.
        // For example, a price of 150.00 and a quantity of 2 give 300.00, and the bottom line
        // reads 2 x the formatted 150.00.
        val sum: BigDecimal = priceNomenclature * amount
        topRightTextView.text = "${sum.formatCurrency()}"
        bottomLeftTextView.text = "$amount x ${priceNomenclature.formatCurrency()}"

        // A zero or negative discount hides the text and icon with INVISIBLE, which keeps their
        // space so row heights stay alike.
        if (discount <= ZERO) {
            discountTxt.visibility = View.INVISIBLE
            iconRight.visibility = View.INVISIBLE
        } else {
            discountTxt.text = discount.formatCurrency()
        }
        container.addView(view)
    }

    private fun setReceiptTotalAmount(receiptInformation: ReceiptInformation) {
        // The header shows totalToPay, while inflateTotals shows receiptTotal. The two are read
        // from different fields.
        receipt_total_amount_textview.text = receiptInformation.totalToPay.formatCurrency()
    }

    //////////////////////////////////////////
    //             Ibox                    //
    ////////////////////////////////////////

    override fun onPinRequest() {
    }

    /**
     * The listener interface requires these callbacks. Like the other empty ones in this block, it
     * ignores the event, and the screen reacts only in onFinished and onError.
     */
    override fun onVerifyMifareCard(isVerify: Boolean) {
    }

    override fun onFinishMifareCard(isSucceed: Boolean) {
    }

    override fun onPinEntered() {
    }

    override fun onOperateMifareCard(rec: Hashtable<String, String>?) {
    }

    override fun onReaderEvent(event: PaymentController.ReaderEvent?) {

    }
    override fun onReturnNFCApduResult(isSuccess: Boolean, response: String?, error: Int) {

    }

    override fun onReturnPowerOnNFCResult(isSuccess: Boolean) {
    }

    override fun onAutoConfigFinished(isSuccess: Boolean, error: String?, emvOperation: Boolean) {
    }

    override fun onAutoConfigUpdate(percent: Double) {
    }

    override fun onCapkConfigFinished(isSuccess: Boolean) {
    }

    override fun onEmvConfigFinished(isSuccess: Boolean) {
    }

    override fun onBatteryState(level: Double) {
    }

    /**
     * Answers the controller with a constant true, without checking any state.
     */
    override fun onCancellationTimeout(): Boolean {
        return true
    }

    override fun onSearchMifareCard(rec: Hashtable<String, String>?) {

    }

    override fun onTransferMifareData(data: String?) {
    }

    override fun onReadMifareCard(rec: Hashtable<String, String>?) {

    }

    /**
     * Returns false for every schedule without showing its lines or fee.
     */
    override fun onConfirmSchedule(scheduleLines: MutableList<MutableMap.MutableEntry<Date, Double>>?, feePercentage: Double): Boolean {
        return false
    }

    override fun onSwitchedToCNP() {
    }

    override fun onTransactionStarted(transactionID: String?) {
    }

    override fun onScheduleCreationFailed(error: PaymentError?, description: String?): Boolean {
        return false
    }

    override fun onReturnPowerOffNFCResult(isSuccess: Boolean) {
    }

    /**
     * Always answers index 0, the first application offered.
     */
    override fun onSelectApplication(applications: MutableList<String>?): Int {
        return 0
    }

    /**
     * Always answers NFC, whatever input types are offered.
     */
    override fun onSelectInputType(inputTypes: MutableList<PaymentController.PaymentInputType>?): PaymentController.PaymentInputType {
        return PaymentController.PaymentInputType.NFC
    }

    override fun onInjectFinished(isSuccess: Boolean) {
    }

    override fun onWriteMifareCard(isSucceed: Boolean) {
    }

    /**
     * A null result is ignored. Otherwise the slip is printed twice, once with the default
     * argument and once with true, and then printReceipt runs with the transaction's rrn and id,
     * which saves and navigates. Exceptions from the slip calls are logged, reported to
     * Crashlytics and shown as a toast, and no receipt is printed. printReceipt handles its own
     * exceptions.
     */
    override fun onFinished(transactionResultContext: PaymentResultContext?) {
        launch {
            try {
                transactionResultContext ?: return@launch

                receiptViewModel.printSlip(transactionResultContext)
                receiptViewModel.printSlip(transactionResultContext, true)

                val rrn = transactionResultContext.transactionItem.rrn
                val transactionId = transactionResultContext.transactionItem.id
                printReceipt(rrn, transactionId)
            } catch (ex: Exception) {
                Timber.wtf(ex)
                Crashlytics.logException(ex)
                toast(ex.message ?: resources.getString(R.string.unexpected_exception))
            }
        }
    }

    /**
     * Cancels the dialog if it is showing, then shows one toast. A null error shows the
     * description or a generic message. SERVER_ERROR prefers the description, and TTK_FAILED
     * formats the description into its message. Errors not listed fall back to a generic EMV error
     * text.
     */
    override fun onError(error: PaymentError?, description: String?) {
        Timber.e("PaymentError: ${error?.name} second param: $description")
        if (dialog.isShowing) dialog.cancel()

        if (error == null) {
            toast(description ?: getString(R.string.unexpected_exception))
        } else {
            val message: String = when (error) {
                PaymentError.CONNECTION_ERROR -> getString(R.string.error_no_response)
                PaymentError.SERVER_ERROR -> description
                        ?: getString(R.string.unexpected_exception)
                PaymentError.NFC_NOT_ALLOWED -> getString(R.string.nfc_not_allowed)
                PaymentError.EMV_NOT_ALLOWED -> getString(R.string.emv_not_allowed)
                PaymentError.EMV_CANCEL -> getString(R.string.emv_transaction_canceled)
                PaymentError.EMV_DECLINED -> getString(R.string.emv_transaction_declined)
                PaymentError.EMV_TERMINATED -> getString(R.string.emv_transaction_terminated)
                PaymentError.EMV_CARD_ERROR -> getString(R.string.emv_card_error)
                PaymentError.EMV_DEVICE_ERROR -> getString(R.string.emv_reader_error)
                PaymentError.EMV_CARD_BLOCKED -> getString(R.string.emv_card_blocked)
                PaymentError.EMV_CARD_NOT_SUPPORTED -> getString(R.string.emv_card_not_supported)
                PaymentError.NO_SUCH_TRANSACTION -> getString(R.string.error_no_such_transaction)
                PaymentError.TRANSACTION_NULL_OR_EMPTY -> getString(R.string.error_transaction_null_or_empty)
                PaymentError.INVALID_INPUT_TYPE -> getString(R.string.error_invalid_input_type)
                PaymentError.INVALID_AMOUNT -> getString(R.string.error_invalid_amount)
                PaymentError.TTK_FAILED -> getString(R.string.error_ttk_failed, description)
                else -> getString(R.string.emv_error)
            }
            toast(message)
        }
    }

    /**
     * Scanned barcodes are ignored on this screen.
     */
    override fun onBarcodeScanned(barcode: String?) {
    }

}
