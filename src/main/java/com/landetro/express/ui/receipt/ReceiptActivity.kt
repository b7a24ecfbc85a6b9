/*
 * Builds the screen that confirms a sale or a return receipt and starts its printing. The start
 * helpers pack their arguments into the intent, and getIntentData unpacks them. ReceiptViewModel
 * gets that data and returns the fiscal type, the order summary, the client contacts and the print
 * calls. fillReceiptInformation loads the summary asynchronously and fills the position and totals
 * rows, or switches the screen to an error panel. The print button, the return-type dialog and the
 * editor action all pass through validateInputContactData. Only a successful printReceipt leaves
 * the screen, by replacing the task with the main screen and the event screen.
 */
package com.landetro.express.ui.receipt

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.landetro.express.LandetroExpressAppBase.Companion.landetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.core.entities.enums.FiscalType
import com.landetro.express.core.entities.enums.PaymentTypeEnum
import com.landetro.express.core.entities.enums.PaymentVariants
import com.landetro.express.core.entities.nomenclature.PositionReceiptDescription
import com.landetro.express.core.entities.receipt.ReceiptInformation
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.ui.custom.BaseToolbarActivity
import com.landetro.express.ui.event.EventActivity
import com.landetro.express.ui.main.MainActivity
import com.landetro.express.ui.sellreturn.SellReturnActivity
import com.landetro.express.utils.createNonCancelableProgressDialog
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.getExceptionMessage
import com.landetro.express.utils.onTabSelectedListener
import com.landetro.express.utils.ui.extension.snackbar
import com.landetro.express.utils.ui.extension.toast

import io.reactivex.disposables.CompositeDisposable

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

import kotlinx.android.synthetic.main.activity_receipt.*
import kotlinx.coroutines.launch

import timber.log.Timber

class ReceiptActivity : BaseToolbarActivity() {

    /**
     * Non-cancelable progress dialog, created in onCreate and shown and cancelled only by
     * printReceipt.
     */
    private lateinit var dialog: ProgressDialog
    /**
     * Full-or-partial return chooser, built once in initSellReturnDialog and only shown for a
     * non-mixed return on an existing order.
     */
    lateinit var sellReturnTypeDialog: AlertDialog
    lateinit var eventId: UUID
    var orderId: UUID? = null
    /**
     * Defaults to CASH when the intent carries no variant, which is always the case for returns
     * started through startSellReturnActivity.
     */
    var paymentVariant: PaymentVariants = PaymentVariants.CASH
    private var change: BigDecimal? = null
    var isReturn = false
    var isSimplifiedReturnMode = false
    /**
     * Amounts per payment type from the intent, handed unchanged to the ViewModel in
     * setRequiredInfo; empty when the caller passed none.
     */
    private var payments = HashMap<PaymentTypeEnum, BigDecimal>()
    private val disposables = CompositeDisposable()

    private var totalAmount = BigDecimal.ZERO

    /**
     * Tracks which send channel tab is active (true for tab 0, the phone tab), so
     * validateInputContactData knows whether to check a phone or an email.
     */
    private var isSMSSelected = true

    /**
     * Stays -1 until the user taps an item in the return dialog. Any value other than 1, including
     * this initial -1, is treated as a full return, so pressing OK without touching the list
     * prints a full return even though item 0 is shown as checked.
     */
    var selectedSellReturnIndex = -1

    private lateinit var receiptViewModel: ReceiptViewModel

    companion object {

        /** extra */

        private const val EVENT_ID = "EVENT_ID"
        /**
         * Extra keys shared by the two start helpers and getIntentData; the names must match on
         * both sides or the values fall back to their defaults.
         */
        private const val ORDER_ID = "ORDER_ID"
        private const val PAYMENT_VARIANT = "PAYMENT_VARIANT"
        private const val CHANGE = "CHANGE"
        private const val IS_RETURN = "IS_RETURN"
        private const val PAYMENTS = "PAYMENTS"

        /**
         * Окно оформления чека на продажу
         */
        fun startSellStateActivity(
                packageContext: Context,
                eventId: UUID,
                orderId: UUID? = null,
                paymentVariant: PaymentVariants = PaymentVariants.CASH,
                change: BigDecimal = BigDecimal.ZERO,
                payments: HashMap<PaymentTypeEnum, BigDecimal> = HashMap()
        ) {
            // Every argument goes in as a Serializable extra, so getIntentData reads them back
            // with getSerializableExtra and casts them.
            val intent = Intent(packageContext, ReceiptActivity::class.java)

            intent.putExtra(EVENT_ID, eventId)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(PAYMENT_VARIANT, paymentVariant)
            intent.putExtra(CHANGE, change)
            intent.putExtra(PAYMENTS, payments)

            packageContext.startActivity(intent)
        }

        /**
         * Окно оформление чека на возврат
         */
        fun startSellReturnActivity(
                packageContext: Context,
                eventId: UUID,
                orderId: UUID? = null
        ) {
            val intent = Intent(packageContext, ReceiptActivity::class.java)

            intent.putExtra(EVENT_ID, eventId)
            intent.putExtra(ORDER_ID, orderId)
            // Only IS_RETURN marks the screen as a return; payment variant, change and payments
            // are left out and take their defaults when read back.
            intent.putExtra(IS_RETURN, true)

            packageContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_receipt)

        setSupportActionBar(receipt_toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The button is explicitly enabled here; printReceipt disables it while printing and
        // re-enables it in its finally block.
        receipt_print_receipt.isEnabled = true

        /**
         * Dagger2
         * */
        landetroExpressAppBase.graph.inject(this)
        /**
         * Получение данных через интент
         * */
        getIntentData()

        /**
         * Инициализируем ViewModel
         * */

        receiptViewModel = ViewModelProvider(this, factory)
                .get(ReceiptViewModel::class.java)

        // Needs getIntentData to have run first, because eventId is lateinit and reading it
        // earlier would throw.
        receiptViewModel.setRequiredInfo(eventId, orderId, isReturn, payments, paymentVariant)

        order_item_header_date.text = resources.getText(R.string.order_details)

        send_receipt_input_field.clearFocus()

        /**
         * Инициализируем диалог полного или частичного возврата
         * */

        initSellReturnDialog()

        /**
         * Кастомный прогрессбар
         * */
        dialog = createNonCancelableProgressDialog()
        dialog.setMessage(getString(R.string.please_wait))

        /**
         * Установим типа печати в зависимости от Оформление продажи/Возврат
         * */

        receipt_print_receipt.text = getString(if (isReturn) R.string.sell_return else R.string.print_receipt)
        // Both the button text and the header caption switch on isReturn, which is known only
        // after the intent has been read.
        receipt_header_total.text = getString(if (isReturn) R.string.refound_amount else R.string.amount_to_be_paid)

        /**
         * Клик печати чека
         * */
        printReceiptButtonClick()

        /**
         * Подписка на переключение вкладок
         * */
        subscribeOnTabLayout()

        /**
         * Предзаполняем поле контактами клиента по выбранной вкладке
         * */
        receiptViewModel.initContacts(eventId)

        // Fills the input from the loaded contacts according to the tab selected when they arrive:
        // tab 0 gets the phone, any other tab gets the email, and a missing value becomes an empty
        // field.
        receiptViewModel.contacts.observe(this, Observer {
            it?.let { contacts ->
                when(send_receipt_tab_layout.selectedTabPosition) {
                    0 -> send_receipt_input_field.text =
                        SpannableStringBuilder(contacts.tel ?: "")
                    else -> send_receipt_input_field.text =
                        SpannableStringBuilder(contacts.email ?: "")
                }
            }
        })

        // Any error message published by the ViewModel is shown as a long toast.
        receiptViewModel.error.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        })

        addOnEditorActionListener()

        // Runs after subscribeOnTabLayout, so the switch listener already exists when
        // fillReceiptInformation may turn the electronic-receipt switch on, and the send views
        // become visible.
        fillReceiptInformation()

    }

    @SuppressLint("SetTextI18n")
    private fun fillReceiptInformation() {
        launch {
            val fiscalType = receiptViewModel.getFiscalType()
            // For AtolOnline an electronic receipt is mandatory: the switch is forced on and
            // locked, so validateInputContactData always checks the contact field.
            if(fiscalType == FiscalType.AtolOnline) {
                send_electron_receipt_switch.isChecked = true
                send_electron_receipt_switch.isEnabled = false
            }
            /**
             * Получение информации об ордере
             * */
            try {
                // Any exception from here to inflateTotals is caught below, and the screen then
                // shows the error panel instead of a partly filled one.
                val receiptInformation = receiptViewModel.getReceiptInformation()
                // Until this line runs, isSimplifiedReturnMode is false, so a return tapped before
                // loading finishes goes through the return-type dialog.
                this@ReceiptActivity.isSimplifiedReturnMode = receiptInformation.isSimplifiedReturnMode
                setReceiptTotalAmount(receiptInformation)
                receipt_place_of_calculation_edit_text.setText(receiptInformation.clientAddress)
                // Positions are added first and inflateTotals second, both appended to the same
                // layout, so the totals block always sits below the item rows.
                inflatePositions(receiptInformation.position)
                inflateTotals(receiptInformation)
            } catch (e: Exception) {
                Timber.d("onStart(). Caught error $e")
                // One known message text is mapped to a localized string; any other message, or
                // "null" when there is none, is shown verbatim.
                val errorMessage: String = when (e.message) {
                    "Order Payment more than receipt total" -> getString(R.string.order_payments_more_than_receipt)
                    else -> e.message.toString()
                }
                // Both content panels are hidden and the error panel is shown, which leaves the
                // user no print button to press.
                receipt_amount_constraint_layout.visibility = View.GONE
                receipt_main_constraint_layout.visibility = View.GONE
                receipt_title_text_view.text = getString(R.string.error_word)
                receipt_error_text_view.text = getString(R.string.error_message, errorMessage)
                receipt_error_constraint_layout.visibility = View.VISIBLE
            }
        }
    }

    private fun getIntentData() {
        intent.let {
            // A hard cast: an intent without an EVENT_ID extra makes the activity fail here, while
            // every other extra below falls back to a default.
            eventId = it.getSerializableExtra(EVENT_ID) as UUID
            orderId = it.getSerializableExtra(ORDER_ID) as? UUID
            paymentVariant = it.getSerializableExtra(PAYMENT_VARIANT) as? PaymentVariants
                    ?: PaymentVariants.CASH
            // When the extra is missing, change is set to zero with scale 2, for example 0.00.
            change =
                    it.getSerializableExtra(CHANGE) as? BigDecimal?
                            ?: BigDecimal.ZERO.setScale(2, RoundingMode.HALF_EVEN)
            payments = it.getSerializableExtra(PAYMENTS) as? HashMap<PaymentTypeEnum, BigDecimal>
                    ?: HashMap()
            // Defaults to false, so any intent from startSellStateActivity opens the sale mode.
            isReturn = it.getBooleanExtra(IS_RETURN, false)
        }
    }

    private fun initSellReturnDialog() {

        val listItems = arrayOf<CharSequence>(
                getString(R.string.full_sell_return),
                getString(R.string.partial_sell_return)
        )

        // setSingleChoiceItems shows item 0 as checked but does not write selectedSellReturnIndex;
        // only a tap on an item updates it.
        sellReturnTypeDialog = AlertDialog.Builder(this)
                .setTitle(R.string.sell_return_type)
                .setSingleChoiceItems(listItems, 0) { _, which ->
                    selectedSellReturnIndex = which
                }
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    // полный
                    if (selectedSellReturnIndex != 1) {
                        // Full return: print right away from this screen once the contact passes
                        // validation.
                        if (validateInputContactData()) {
                            launch {
                                printLauncher()
                            }
                        }
                        // частичный
                    } else {
                        // Partial return with a known order: the chosen positions are handled by
                        // SellReturnActivity, which is given the same contact and address that
                        // printing would use.
                        orderId?.let {
                            // The contact is sent only when the electronic-receipt switch is on,
                            // and is empty otherwise.
                            val clientContact: String = if (send_electron_receipt_switch.isChecked) {
                                send_receipt_input_field.text.toString()
                            } else {
                                ""
                            }
                            val clientAddress = receipt_place_of_calculation_edit_text.text.toString()

                            val sellReturnParams =
                                    SellReturnActivity.SellReturnParams(
                                            eventId, it, clientContact, clientAddress
                                    )

                            val intent = SellReturnActivity.newInstance(this, sellReturnParams)

                            startActivity(intent)
                        } ?: run {
                            // Without an order id a partial return cannot be chosen item by item,
                            // so the receipt is printed as a full return.
                            if (validateInputContactData()) {
                                launch {
                                    printLauncher()
                                }
                            }
                        }
                    }
                }
                .create()
    }

    private fun subscribeOnTabLayout() {

        // Switching tabs reconfigures the single input field, with its icon, hint and keyboard
        // type, and reloads it from the cached contacts, which replaces whatever the user typed.
        send_receipt_tab_layout.onTabSelectedListener({
            it?.position?.let { position ->
                when (position) {
                    0 -> {
                        send_receipt_input_field.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_phone_image, 0, 0, 0
                        )
                        send_receipt_input_field.hint = "+7 900 000-00-00"
                        send_receipt_input_field.inputType = InputType.TYPE_CLASS_PHONE
                        // Kept in step with the tab so validation later checks the channel that is
                        // actually shown.
                        isSMSSelected = true
                        val phone = receiptViewModel.contacts.value?.tel ?: ""
                        send_receipt_input_field.text = SpannableStringBuilder(phone)
                    }
                    else -> {
                        send_receipt_input_field.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_email_image, 0, 0, 0
                        )
                        send_receipt_input_field.hint = "example@mail.com"
                        send_receipt_input_field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        isSMSSelected = false
                        val email = receiptViewModel.contacts.value?.email ?: ""
                        send_receipt_input_field.text = SpannableStringBuilder(email)
                    }
                }
            }
        })

        // The switch only controls visibility; whether a contact is sent is decided at print time
        // by reading the switch state again.
        send_electron_receipt_switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) setVisibilityForSendMethodViews(View.VISIBLE) else
                setVisibilityForSendMethodViews(View.GONE)
        }

    }

    private fun setVisibilityForSendMethodViews(visibility: Int) {
        // Rejects anything but the three View visibility constants with an
        // IllegalArgumentException before any view is touched.
        require(visibility in arrayOf(View.VISIBLE, View.INVISIBLE, View.GONE)) {
            "Parameter visibility not in View.VISIBLE, View.INVISIBLE, View.GONE"
        }
        send_method.visibility = visibility
        send_receipt_tab_layout.visibility = visibility
        type_for_send_receipt.visibility = visibility
        send_receipt_input_field.visibility = visibility
    }

    /**
     * Нажатие ПЕЧАТЬ ЧЕКА
     * */
    private fun printReceiptButtonClick() {
        receipt_print_receipt.setOnClickListener{
            // The return dialog is needed only for a return tied to an order whose payment is not
            // MIXED; every other case prints directly after validation.
            if (isReturn && orderId != null && paymentVariant != PaymentVariants.MIXED) {
                // In simplified return mode the full/partial choice is skipped and the receipt is
                // printed as is.
                if (isSimplifiedReturnMode) {
                    if (validateInputContactData()) {
                        launch {
                            printLauncher()
                        }
                    }
                } else {
                    sellReturnTypeDialog.show()
                }
            } else {
                if (validateInputContactData()) {
                    launch {
                        printLauncher()
                    }
                }
            }
        }
    }

    /**
     * Непосредственная печать чека
     * */
    suspend fun printReceipt(rrn: String? = null, transactionId: String? = null) {
        try {
            Timber.i("Screen ReceiptActivity. printReceipt launched!")
            // Disabling the button before the first suspension point keeps repeated taps from
            // starting a second print while this one runs.
            receipt_print_receipt.isEnabled = false
            if (!dialog.isShowing) dialog.show()
            val clientContact: String = if (send_electron_receipt_switch.isChecked) {
                send_receipt_input_field.text.toString()
            } else {
                ""
            }
            val clientAddress = receipt_place_of_calculation_edit_text.text.toString()

            // The fiscal type is fetched again at each print instead of reusing the value read in
            // fillReceiptInformation.
            val fiscalType = receiptViewModel.getFiscalType()
            Timber.i("Screen ReceiptActivity. fiscalType = $fiscalType!")
            // Only KKT prints locally and receives rrn and transactionId; every other fiscal type
            // goes to printRemoteReceipt with the type passed along.
            if (fiscalType == FiscalType.KKT)
                receiptViewModel.printReceipt(clientContact, clientAddress, rrn, transactionId)
            else receiptViewModel.printRemoteReceipt(clientContact, clientAddress, fiscalType)

            // CLEAR_TASK together with NEW_TASK makes the main screen the new root, and
            // EventActivity is started above it, so Back from the event returns to the main screen
            // rather than to this receipt.
            val mainIntent = MainActivity.newIntent(this).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            val eventIntent = EventActivity.intent(this, eventId)
            startActivities(
                arrayOf(mainIntent, eventIntent)
            )
            // finishAffinity closes every activity of this task below this one, and finish then
            // closes this activity itself.
            ActivityCompat.finishAffinity(this)
            Timber.i("Screen ReceiptActivity. printReceipt finished!")
            finish()
        } catch (e: Exception) {
            Timber.e(e)
            toast(
                this,
                e.getExceptionMessage(this),
                Toast.LENGTH_LONG
            )
        } finally {
            // Runs on both success and failure, so the progress dialog is always dismissed and the
            // button re-enabled; after an error the user can retry.
            dialog.cancel()
            receipt_print_receipt.isEnabled = true
        }
    }

    /**
     * Обработчик печати чека
     * */
    suspend fun printLauncher() {
        // printLauncher is the single entry point used by every print path in this screen.
        if (isReturn) {
            printReceipt()
        } else {
            printReceipt()
        }
    }

    private fun addOnEditorActionListener() {
        // Accepts Search, Done, or a hardware Enter key-down as a submit.
        send_receipt_input_field.setOnEditorActionListener { _, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && event.action == KeyEvent.ACTION_DOWN &&
                    event.keyCode == KeyEvent.KEYCODE_ENTER) {

                // Shift+Enter is ignored; otherwise only the snackbar side effect of validation
                // matters here, and the result is discarded.
                if (event == null || !event.isShiftPressed) {
                    validateInputContactData()
                }
            }
            // Returning false leaves the event unconsumed, so the keyboard's default handling of
            // the action still runs.
            false
        }
    }

    fun validateInputContactData(): Boolean {
        // With the switch off there is nothing to send, so validation passes whatever the field
        // contains.
        if (send_electron_receipt_switch.isChecked) {
            if (isSMSSelected) {
                if (!receiptViewModel.validatePhone(getTelephoneOrEmailText())) {
                    incorrectPhoneNumberSnackbar()
                    return false
                }
            } else {
                if (!receiptViewModel.validateEmail(getTelephoneOrEmailText())) {
                    incorrectEmailSnackbar()
                    return false
                }
            }
        }
        // Also reached when the active channel's value passed the ViewModel check; on failure a
        // snackbar has already been shown.
        return true
    }

    private fun incorrectPhoneNumberSnackbar() {
        snackbar(receipt_activity_coordinator_layout, R.string.incorrect_phone_format, Snackbar.LENGTH_LONG)
    }

    private fun incorrectEmailSnackbar() {
        snackbar(receipt_activity_coordinator_layout, R.string.incorrect_email, Snackbar.LENGTH_LONG)
    }

    private fun getTelephoneOrEmailText(): String {
        return send_receipt_input_field.text.toString()
    }

    /*
     * Базовые методы
     * */

    override fun onDestroy() {
        super.onDestroy()
        // Clears the composite only while it is not disposed; clear keeps it reusable, unlike
        // dispose.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    /**
     * Вывод позиций заказа
     * */
    private fun inflatePositions(positions: List<PositionReceiptDescription>) {
        // Rows are appended and never replaced, so each call adds another copy of the list.
        positions.forEach {
            // A marker is appended to the description only when the position has at least one
            // marking entry; a null or empty list adds nothing.
            val marked = if ((it.marking?.size ?: 0) > 0) " [М]" else ""
            inflateOrderPosition(
                    receipt_order_items_linear_layout,
                    it.description + marked,
                    it.price,
                    it.quantity,
                    it.discount
            )
        }
    }

    /**
     * Вывод общих итогов заказа
     * */
    private fun inflateTotals(receiptInformation: ReceiptInformation) {
        val inflater = LayoutInflater.from(this)

        // Inflated with attachToRoot false so the parent's layout params apply, then added
        // explicitly on the next step.
        val totalsContainer = inflater.inflate(
                R.layout.receipt_totals_container,
                receipt_order_items_linear_layout,
                false
        ) as ViewGroup

        receipt_order_items_linear_layout.addView(totalsContainer)

        val receiptTotalView = inflater.inflate(
            R.layout.receipt_totals_item,
            totalsContainer,
            false
        )

        receiptTotalView.findViewById<TextView>(R.id.totals_type_text_view).text =
            getString(R.string.total_amount)

        receiptTotalView.findViewById<TextView>(R.id.totals_sum_text_view).apply {
            text = receiptInformation.receiptTotal.formatCurrency()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }

        totalsContainer.addView(receiptTotalView)

        // One row per payment, in list order: ReceiptPaymentType.CASH is labelled as cash, and any
        // other type is labelled as card.
        receiptInformation.payments.forEach { pt ->
            val receiptPaymentTypeTotalView =
                    inflater.inflate(R.layout.receipt_totals_item, totalsContainer, false)

            receiptPaymentTypeTotalView.findViewById<TextView>(R.id.totals_type_text_view).text =
                    getString(
                            when (pt.paymentType) {
                                ReceiptPaymentType.CASH -> R.string.cash
                                else -> R.string.card
                            }
                    )

            receiptPaymentTypeTotalView.findViewById<TextView>(R.id.totals_sum_text_view).text =
                    pt.total.formatCurrency()

            totalsContainer.addView(receiptPaymentTypeTotalView)
        }

        // Change, prepayment and post-payment rows appear only when their value is non-null, and
        // always in that order after the payment rows.
        receiptInformation.change?.let {
            val caption = getString(R.string.change)
            totalsContainer.addView(
                inflateReceiptTotalItem(
                    inflater,
                    totalsContainer,
                    caption,
                    it
                )
            )
        }
        receiptInformation.prepayment?.let {
            val caption = getString(R.string.prepayment)
            totalsContainer.addView(
                inflateReceiptTotalItem(
                    inflater,
                    totalsContainer,
                    caption,
                    it
                )
            )
        }
        receiptInformation.postPayment?.let {
            val caption = getString(R.string.postpayment)
            totalsContainer.addView(
                inflateReceiptTotalItem(
                    inflater,
                    totalsContainer,
                    caption,
                    it
                )
            )
        }
    }

    @SuppressLint("InflateParams")
    private fun inflateReceiptTotalItem(
            inflater: LayoutInflater,
            container: ViewGroup,
            name: String,
            totalSum: BigDecimal
    ): View {
        // Builds a detached caption/amount row; the caller decides where to add it.
        val simpleTotalView =
                inflater.inflate(R.layout.receipt_totals_item, container, false)

        simpleTotalView.findViewById<TextView>(R.id.totals_type_text_view).text = name
        simpleTotalView.findViewById<TextView>(R.id.totals_sum_text_view).text = totalSum.formatCurrency()

        return simpleTotalView
    }

    private fun inflateOrderPosition(
            container: ViewGroup,
            nomenclatureDescription: String,
            priceNomenclature: BigDecimal,
            amount: BigDecimal,
            discount: BigDecimal
    ) {
        val inflater = LayoutInflater.from(this)
        val rowOrderPosition =
                inflater.inflate(R.layout.simple_item_description, container, false)
        val descriptionNomenclatureTextView =
                rowOrderPosition.findViewById<TextView>(R.id.simple_item_description_top_left_text_view)
        val priceNomenclatureTextView =
                rowOrderPosition.findViewById<TextView>(R.id.simple_item_description_top_right_text_view)
        val priceAmountTextView =
                rowOrderPosition.findViewById<TextView>(R.id.simple_item_description_left_bottom_text_view)
        val discountTextView = rowOrderPosition.findViewById<TextView>(R.id.discount_receipt_textView)
        val discountImageView = rowOrderPosition.findViewById<ImageView>(R.id.discount_receipt_imageView)

        descriptionNomenclatureTextView.text = nomenclatureDescription

        // The row total is price times quantity, with the discount not subtracted: a price of
        // 150.00 and a quantity of 2 show 300.00 on the right.
        val total = priceNomenclature.multiply(amount)
        priceNomenclatureTextView.text = total.formatCurrency()
        // The quantity is printed with BigDecimal.toString, so its scale shows as stored, for
        // example 2.000 stays "2.000", while the price goes through formatCurrency.
        priceAmountTextView.text = "$amount x ${priceNomenclature.formatCurrency()}"

        // Only a strictly positive discount is displayed; zero or negative hides both the icon and
        // the text.
        if (discount > BigDecimal.ZERO)
            discountTextView.text = discount.formatCurrency()
        else {
            // INVISIBLE rather than GONE keeps the discount space, so rows with and without a
            // discount keep the same layout.
            discountImageView.visibility = View.INVISIBLE
            discountTextView.visibility = View.INVISIBLE
        }

        container.addView(rowOrderPosition)
    }

    /**
     * Отображаем итоговую сумму чека
     **/
    @SuppressLint("SetTextI18n")
    private fun setReceiptTotalAmount(receiptInformation: ReceiptInformation) {
        // The header shows totalToPay, while the totals block below shows receiptTotal, so the two
        // figures can differ.
        receipt_total_amount_textview.text = "${receiptInformation.totalToPay.formatCurrency()}"
    }
}
