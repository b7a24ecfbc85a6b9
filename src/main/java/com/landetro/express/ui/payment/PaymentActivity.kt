/*
 * Runs the payment screen for an event's order. It loads the amount due, lets the user pick cash,
 * card or mixed payment, checks the entered sums against that amount, and passes the chosen split
 * to the receipt screen. onCreate reads the launch extras, injects dependencies, gets the view
 * models and calls subscribe, which loads totals in a coroutine and then applies the selected
 * variant. The selection methods and both input watchers write the shared sum fields and lead into
 * calculateSums and changeCreditHeaderAndVisibility, which set the receipt button, the change or
 * credit panel and the confirm button. Each selection method sets paymentVariant before writing an
 * input, because that write fires the watcher, which reads paymentVariant.
 */
package com.landetro.express.ui.payment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.core.entities.document.OrderIsSocialInfo
import com.landetro.express.core.entities.enums.MobileSettings
import com.landetro.express.core.entities.enums.PaymentTypeEnum
import com.landetro.express.core.entities.enums.PaymentVariants
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.ui.custom.BackKeyMarshalEditText
import com.landetro.express.ui.main.MainViewModel
import com.landetro.express.ui.receipt.ReceiptActivity
import com.landetro.express.utils.decimalFormat
import com.landetro.express.utils.formatCurrency
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class PaymentActivity : AppCompatActivity() {

    /**
     * Filled by the app graph's inject call in onCreate, so it must run before either
     * ViewModelProvider lookup.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var mainViewModel: MainViewModel
    /**
     * Starts as CASH but is replaced from the launch extras and can be forced to CARD for a social
     * order. Every sum calculation branches on it.
     */
    private var paymentVariant = PaymentVariants.CASH
    private lateinit var eventId: UUID
    private val disposables = CompositeDisposable()

    /**
     * Amount still due: the order total minus sums paid earlier. For example, an order of 1000
     * with 300 already paid gives 700. A confirmed payment replaces it with the entered sum.
     */
    private var totalAmount = BigDecimal.ZERO
    /**
     * Amount to hand back when the entered cash or mixed sum exceeds the due amount. It is always
     * zero for card-only payment.
     */
    private var change = BigDecimal.ZERO
    private var cashSum = BigDecimal.ZERO
    private var cardSum = BigDecimal.ZERO
    private var orderPaymentSum = BigDecimal.ZERO
    /**
     * Remaining unpaid part when the entered sum is below the due amount. It is shown under the
     * credit balance header in the newer scenario.
     */
    private var creditBalance = BigDecimal.ZERO
    private var orderTotal = BigDecimal.ZERO
    /**
     * Count and sum of earlier payments, loaded only in the newer scenario. They decide whether
     * the confirm button may appear for a zero entry.
     */
    private var orderPaymentsCount = 0
    private var orderId: UUID? = null
    /**
     * When true, the newer-scenario credit and confirm display is skipped, and the simpler
     * change-only display is used.
     */
    private var isPartialPrepayment = false
    /**
     * Held while the receipt screen is being started from the receipt button handler.
     */
    private val lock = ReentrantLock()
    /**
     * Used to write sums back into the inputs. The pattern drops trailing zeros, so 12.50 is shown
     * as "12.5" and 700.00 as "700".
     */
    private val decimalFormat = DecimalFormat("###.##")
    private var activeArrowForward: Drawable? = null
    private var inactiveArrowForward: Drawable? = null
    /**
     * Defaults to true until the settings lookup started in onCreate returns. It decides whether
     * an empty input is prefilled with the full due amount.
     */
    private var isAutoFillPayments = true

    /**
     * Set by the confirm button. onStart reads it to keep the receipt button enabled.
     */
    private var isConfirmed = false
    /**
     * Assigned only after the totals coroutine finishes. The receipt button checks isInitialized
     * before reading it.
     */
    private lateinit var orderIsSocialInfo: OrderIsSocialInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)

        setSupportActionBar(findViewById<Toolbar>(R.id.payment_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        activeArrowForward = ContextCompat.getDrawable(this, R.drawable.ic_arrow_forward)
        inactiveArrowForward = ContextCompat.getDrawable(this, R.drawable.ic_arrow_forward_disable)

        // The event id and payment variant extras are cast without a fallback, so the launching
        // intent has to carry them. Cash sum and change fall back to zero when absent.
        eventId = intent.extras?.getSerializable(EVENT_ID) as UUID
        paymentVariant = intent.extras?.getSerializable(PAYMENT_VARIANT) as PaymentVariants
        cashSum = intent.extras?.getSerializable(CASH_SUM) as? BigDecimal ?: BigDecimal.ZERO
        change = intent.extras?.getSerializable(CHANGE) as? BigDecimal ?: BigDecimal.ZERO
        orderId = intent.extras?.getSerializable(ORDER_ID) as UUID?
        isPartialPrepayment = intent.getBooleanExtra(IS_PARTIAL, false)

        // HALF_EVEN rounds a tie to the even neighbour: 10.005 is written as "10", and 10.015 as
        // "10.02".
        decimalFormat.roundingMode = RoundingMode.HALF_EVEN
        // Shows the change passed in by the caller right away, before the order totals have
        // loaded.
        findViewById<TextView>(R.id.payment_change_output).text = change.formatCurrency()

        // Injection has to come before the ViewModelProvider calls below, which read
        // viewModelFactory.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
        paymentViewModel = ViewModelProvider(this, viewModelFactory).get(PaymentViewModel::class.java)
        // Gives the payment view model the event and order it should query before subscribe asks
        // for totals.
        paymentViewModel.setEventIdAndOrderId(eventId, orderId)

        Timber.d("Is Cash selected: $paymentVariant onCreate")
        mainViewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)

        // Wires the coroutine and the button handlers first, then the variant icons and the input
        // watchers.
        subscribe()
        addIconsListeners()
        addEditListeners()

        // The partial payment block appears only when an order id was supplied.
        findViewById<ConstraintLayout>(R.id.partial_payment_constraint).visibility = if (orderId == null) View.GONE else View.VISIBLE

        // Reads the auto-fill setting off the main thread. The result lands in isAutoFillPayments
        // whenever the lookup completes.
        GlobalScope.launch(Dispatchers.IO) {
            isAutoFillPayments = paymentViewModel.checkSetting(MobileSettings.AUTO_FILL_PAYMENTS)
        }
    }

    /**
     * Enables or disables the receipt button and restyles it to match. Both states keep white
     * text, and only the arrow icon and background colour change (accent when enabled, steel gray
     * when disabled).
     */
    private fun changeReceiptButtonState(enable: Boolean) {

        when (enable) {
            true -> {
                findViewById<Button>(R.id.payment_get_receipt_button).isEnabled = enable
                findViewById<Button>(R.id.payment_get_receipt_button).setTextColor(
                    ContextCompat.getColor(
                        this,
                        android.R.color.white
                    )
                )
                findViewById<Button>(R.id.payment_get_receipt_button)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        activeArrowForward,
                        null
                    )
                findViewById<Button>(R.id.payment_get_receipt_button).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorAccent
                    )
                )
            }
            else -> {
                findViewById<Button>(R.id.payment_get_receipt_button).isEnabled = enable
                findViewById<Button>(R.id.payment_get_receipt_button).setTextColor(
                    ContextCompat.getColor(
                        this,
                        android.R.color.white
                    )
                )
                findViewById<Button>(R.id.payment_get_receipt_button)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        inactiveArrowForward,
                        null
                    )
                findViewById<Button>(R.id.payment_get_receipt_button).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.gray_steel
                    )
                )
            }
        }
    }

    /**
     * Logs the current receipt button state, then restores it to enabled if a payment was already
     * confirmed.
     */
    override fun onStart() {
        super.onStart()

        Timber.v("Get receipt button is enable: ${findViewById<Button>(R.id.payment_get_receipt_button).isEnabled}")

        // Runs on every start. The receipt button keeps the state changeReceiptButtonState left
        // it in, and a confirmed payment keeps it enabled.
        if (isConfirmed) findViewById<Button>(R.id.payment_get_receipt_button).isEnabled = true
    }

    /**
     * Starts the coroutine that loads the amounts and picks the initial variant, and attaches the
     * receipt and confirm click handlers.
     */
    private fun subscribe() {

        paymentViewModel.viewModelScope.launch {

            // The order total is awaited first. The remaining work waits on the ATOL
            // initialisation job, because the scenario check below relies on it.
            orderTotal = paymentViewModel.getOrderTotals().await()

            paymentViewModel.isAtolOnlineInitJob.join()

            // Earlier payments count only in the newer scenario. Otherwise orderPaymentSum stays
            // zero and the full order total is due.
            if (paymentViewModel.isNewFFDScenario()) {

                orderPaymentSum = paymentViewModel.getOrderPaymentSum().await()
                orderPaymentsCount = paymentViewModel.getOrderPaymentsCount().await().toInt()
            }

             findViewById<TextView>(R.id.payment_previously_paid).text =
                 orderPaymentSum.formatCurrency()

            findViewById<TextView>(R.id.payment_order_amount).text =
                orderTotal.formatCurrency()

            // Due amount equals the order total less earlier payments. For example, 1000 minus 300
            // gives 700, which every later comparison uses.
            totalAmount = orderTotal.subtract(orderPaymentSum)

            findViewById<TextView>(R.id.payment_total_amount_tv).text =
                totalAmount.formatCurrency()

            orderIsSocialInfo = mainViewModel.getOrderOnlyCardPaymentInfoByEventIdAndOrderId(eventId = eventId, orderId = orderId).await()

            // A social order is forced to card payment, and the cash and mixed choices are hidden
            // before the variant is applied.
            if (orderIsSocialInfo.isSocialOrder == true) {
                paymentVariant = PaymentVariants.CARD
                hidePaymentVariantExceptCard()
            }

            // Applying the variant here runs the matching selection method, which fills inputs and
            // sets the button states from the freshly loaded totals.
            when (paymentVariant) {
                PaymentVariants.CASH -> cashPaymentSelected()
                PaymentVariants.CARD -> cardPaymentSelected()
                PaymentVariants.MIXED -> mixedPaymentSelected()
                else -> cashPaymentSelected()
            }
        }

        // Opens the receipt screen with the payment split. The handler does nothing until the
        // social-order info has loaded.
        findViewById<Button>(R.id.payment_get_receipt_button).setOnClickListener {

            Timber.v("Click on button with id: ${it.id}")

            if (!::orderIsSocialInfo.isInitialized) return@setOnClickListener

            // A social order is blocked with a message unless isAllRimIsSocial is true.
            if (orderIsSocialInfo.isSocialOrder == true && !orderIsSocialInfo.isAllRimIsSocial) {
                Toast.makeText(this, getString(R.string.social_card_restricted_message), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // Maps each payment type to its entered sum. For example, mixed payment with 200 cash
            // and 500 card gives CASH to 200 and ELECTRON to 500. Any other variant sends an empty
            // map.
            val typeSumMap = when (paymentVariant) {
                PaymentVariants.CASH -> hashMapOf(PaymentTypeEnum.CASH to cashSum)
                PaymentVariants.CARD -> hashMapOf(PaymentTypeEnum.ELECTRON to cardSum)
                PaymentVariants.MIXED -> hashMapOf(
                    PaymentTypeEnum.CASH to cashSum,
                    PaymentTypeEnum.ELECTRON to cardSum
                )
                else -> hashMapOf<PaymentTypeEnum, BigDecimal>()
            }

            lock.withLock {

                Timber.d("Is cash selected: $paymentVariant receiptButton")
                ReceiptActivity.startSellStateActivity(
                    packageContext = this,
                    eventId = eventId,
                    orderId = orderId,
                    paymentVariant = paymentVariant,
                    change = change,
                    payments = typeSumMap
                )
            }
        }

        // Confirming fixes the current entry as the amount to pay. In the newer scenario, this
        // button shows only for a partial entry below the amount due.
        findViewById<Button>(R.id.payment_confirm_button).setOnClickListener {
            isConfirmed = true
            // After confirmation, the entered sum of the selected variant becomes the amount due.
            // The inputs and variant icons are locked, and the confirm button goes away.
            totalAmount = if (paymentVariant == PaymentVariants.CARD) cardSum else cashSum

            findViewById<TextView>(R.id.payment_total_amount_tv).text = totalAmount.formatCurrency()
            // The cash input and all three variant icons are disabled, so the user cannot switch
            // variant after confirming.
            findViewById<BackKeyMarshalEditText>(R.id.payment_cash_input).isEnabled = false
            findViewById<ImageView>(R.id.payment_card_image_view).isEnabled = false
            findViewById<ImageView>(R.id.payment_cash_image_view).isEnabled = false
            findViewById<ImageView>(R.id.payment_mixed_imageView).isEnabled = false

            findViewById<Button>(R.id.payment_confirm_button).visibility = View.GONE
            // Enables the receipt button even though the entered sum is below the original due
            // amount, since that sum is now the full amount due.
            changeReceiptButtonState(true)
        }

    }

    /**
     * Each icon re-runs its selection method, so tapping the current variant again recalculates
     * from the current sums.
     */
    private fun addIconsListeners() {
        findViewById<ImageView>(R.id.payment_cash_image_view).setOnClickListener {
            cashPaymentSelected() }

        findViewById<ImageView>(R.id.payment_card_image_view).setOnClickListener { cardPaymentSelected() }

        findViewById<ImageView>(R.id.payment_mixed_imageView).setOnClickListener { mixedPaymentSelected() }
    }

    /**
     * Switches the screen to card payment. In the older scenario, the card sum is fixed to the
     * full due amount and its input is locked. In the newer scenario, an existing card sum is
     * clamped or kept as a partial amount.
     */
    private fun cardPaymentSelected() {
        findViewById<ImageView>(R.id.payment_cash_image_view)
            .setImageResource(R.drawable.ic_cash_payment_unfocused)
        findViewById<ImageView>(R.id.payment_mixed_imageView)
            .setImageResource(R.drawable.ic_mixed_payment_unfocused)
        findViewById<ImageView>(R.id.payment_card_image_view)
            .setImageResource(R.drawable.ic_cardpay_selected)
        findViewById<ConstraintLayout>(R.id.payment_change_constraintLayout).visibility =
            View.GONE
        findViewById<ConstraintLayout>(R.id.cash_constraintLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.card_constraintLayout).visibility = View.VISIBLE
        // Set before any setText below, because the card watcher that fires calls calculateSums
        // with this variant.
        paymentVariant = PaymentVariants.CARD
        Timber.d("Is Cash selected: ${paymentVariant.variant} imageView on click")
        // Older scenario: card always covers the whole due amount, no change is possible, and the
        // receipt can be taken at once.
        if (!paymentViewModel.isNewFFDScenario()) {
            findViewById<BackKeyMarshalEditText>(R.id.payment_card_input)
                .setText(totalAmount.decimalFormat())
            findViewById<BackKeyMarshalEditText>(R.id.payment_card_input).isEnabled = false
            findViewById<TextView>(R.id.payment_change_output).text =
                BigDecimal.ZERO.formatCurrency()
            cardSum = totalAmount
            changeReceiptButtonState(true)
        } else {

            when {
                // Case order matters. A sum of at least the due amount is clamped down, a positive
                // sum below it leaves a credit balance, and a zero sum is prefilled only with
                // auto-fill on. For example, with 700 due and 250 entered, the credit balance is
                // 450 and the receipt button is disabled.
                cardSum >= totalAmount -> {

                    cardSum = totalAmount
                    findViewById<BackKeyMarshalEditText>(R.id.payment_card_input)
                        .setText(decimalFormat.format(cardSum))
                    change = BigDecimal.ZERO.setScale(2)
                    creditBalance = BigDecimal.ZERO
                    changeReceiptButtonState(true)
                }
                cardSum > BigDecimal.ZERO.roundValueOrThrow() -> {
                    creditBalance = totalAmount.minus(cardSum)
                    changeReceiptButtonState(false)
                }
                isAutoFillPayments -> {
                    cardSum = totalAmount
                    findViewById<BackKeyMarshalEditText>(R.id.payment_card_input)
                        .setText(decimalFormat.format(cardSum))
                }
            }
        }

        // Refreshes the change or credit panel and the confirm button for the card state just set.
        changeCreditHeaderAndVisibility()
    }

    /**
     * Switches the screen to cash payment and fills the cash input. An existing non-zero cash sum
     * is kept; a zero sum is prefilled with the due amount only when auto-fill is on.
     */
    private fun cashPaymentSelected() {
        findViewById<ImageView>(R.id.payment_card_image_view)
            .setImageResource(R.drawable.ic_card_payment_unfocused)
        findViewById<ImageView>(R.id.payment_mixed_imageView)
            .setImageResource(R.drawable.ic_mixed_payment_unfocused)
        findViewById<ImageView>(R.id.payment_cash_image_view)
            .setImageResource(R.drawable.ic_cashpay_selected)
        findViewById<ConstraintLayout>(R.id.card_constraintLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cash_constraintLayout).visibility = View.VISIBLE
        // Set before the cash input is written, so the watcher triggered by setText calculates in
        // cash mode.
        paymentVariant = PaymentVariants.CASH

        if (cashSum.roundValueOrThrow() != BigDecimal.ZERO.roundValueOrThrow()) {
            findViewById<BackKeyMarshalEditText>(R.id.payment_cash_input)
                .setText(decimalFormat.format(cashSum))
        } else {
            if (isAutoFillPayments) {
                cashSum = totalAmount
                findViewById<BackKeyMarshalEditText>(R.id.payment_cash_input)
                    .setText(decimalFormat.format(cashSum))
            }
        }

        // Writes the previous change value. changeCreditHeaderAndVisibility at the end overwrites
        // it with the value computed below.
        findViewById<TextView>(R.id.payment_change_output).text = change.formatCurrency()
        Timber.d("Is Cash selected: $paymentVariant imageView on click")

        // Cash may exceed the due amount, so the receipt is allowed for any sum of at least the
        // due amount.
        changeReceiptButtonState(cashSum >= totalAmount)

        // Both differences are computed without clamping. For example, with 700 due and 1000 cash,
        // change is 300 and the credit balance is -300. With 500 cash, change is -200 and the
        // credit balance is 200.
        change = cashSum.subtract(totalAmount)
        creditBalance = totalAmount.subtract(cashSum)
        // The change panel is shown only for a positive change.
        if (change > BigDecimal.ZERO.setScale(2)) {
            findViewById<ConstraintLayout>(R.id.payment_change_constraintLayout).visibility =
                View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.payment_change_constraintLayout).visibility =
                View.GONE
        }

        changeCreditHeaderAndVisibility()

    }

    /**
     * Switches to mixed payment and starts from zero. Both inputs are enabled and cleared, and
     * both sums are reset, so the user enters the split from scratch.
     */
    private fun mixedPaymentSelected() {
        findViewById<ImageView>(R.id.payment_card_image_view)
            .setImageResource(R.drawable.ic_card_payment_unfocused)
        findViewById<ImageView>(R.id.payment_cash_image_view)
            .setImageResource(R.drawable.ic_cash_payment_unfocused)
        findViewById<ImageView>(R.id.payment_mixed_imageView)
            .setImageResource(R.drawable.ic_mixed_payment_focused)

        findViewById<ConstraintLayout>(R.id.payment_change_constraintLayout).visibility =
            View.GONE
        findViewById<ConstraintLayout>(R.id.card_constraintLayout).visibility = View.VISIBLE
        // Re-enables the card input, which the older card scenario locks.
        findViewById<BackKeyMarshalEditText>(R.id.payment_card_input).isEnabled = true
        findViewById<ConstraintLayout>(R.id.cash_constraintLayout).visibility = View.VISIBLE
        findViewById<BackKeyMarshalEditText>(R.id.payment_cash_input).isEnabled = true
        paymentVariant = PaymentVariants.MIXED
        Timber.d("Is Cash selected: $paymentVariant imageView on click")

        // The sums are reset before the inputs are cleared, so the watchers that fire on the empty
        // text see a consistent zero state.
        cashSum = BigDecimal.ZERO.setScale(2)
        cardSum = BigDecimal.ZERO.setScale(2)
        change = BigDecimal.ZERO.setScale(2)

        findViewById<BackKeyMarshalEditText>(R.id.payment_cash_input).setText("")
        findViewById<BackKeyMarshalEditText>(R.id.payment_card_input).setText("")
        // With both sums zero, nothing is paid yet, so the receipt stays disabled until the split
        // covers the due amount.
        changeReceiptButtonState(false)
        changeCreditHeaderAndVisibility()

    }

    /**
     * Installs one watcher per input. Each one parses the typed text into its sum field and then
     * recalculates through calculateSums.
     */
    private fun addEditListeners() {

        setCashInputTextWatcher()

        setCardInputTextWatcher()

    }

    /**
     * Parses the cash input into cashSum. Unlike card, cash above the due amount is accepted as
     * typed and produces change.
     */
    private fun setCashInputTextWatcher() {

        findViewById<BackKeyMarshalEditText>(R.id.payment_cash_input).addTextChangedListener(object :
            TextWatcher {
            // Last text this watcher processed. onTextChanged compares against it to skip text
            // that did not change.
            private var previousText: String? = null

            // Set while the watcher handles its own text updates, so they are not processed again
            private var selfChange = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            // A change that leaves the text equal to the last processed text sets selfChange, so
            // afterTextChanged ignores it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                selfChange = s.toString() == previousText
            }

            override fun afterTextChanged(s: Editable?) {

                if (!selfChange) {
                    // Accepts a comma decimal separator and thousands spaces. For example, "1
                    // 234,5" is read as 1234.5, and text that still does not parse counts as 0.00.
                    val sumValue = s.toString().replace(',', '.').replace(" ", "").toBigDecimalOrNull() ?: BigDecimal.ZERO.setScale(2)

                    selfChange = true

                    // Empty text clears the sum. Text above the due amount is stored as entered,
                    // with change computed at once. Anything else goes through
                    // roundValueOrThrow(2).
                    when {
                        s.isNullOrEmpty() -> {
                            cashSum = BigDecimal.ZERO.setScale(2)
                        }
                        sumValue > totalAmount -> {
                            cashSum = sumValue

                            change = cashSum.subtract(totalAmount)

                            changeCreditHeaderAndVisibility()
                        }
                        else -> cashSum = sumValue.roundValueOrThrow(2)
                    }

                    selfChange = false
                    // Records the processed text before recalculating, so the same text arriving
                    // again is skipped.
                    previousText = s.toString()

                    // Runs for every accepted edit, whatever the variant, and updates change,
                    // credit and the button states.
                    calculateSums()


                }
            }
        })
    }

    /**
     * Parses the card input into cardSum. A card payment can never exceed the due amount, so a
     * larger entry is cut back to it.
     */
    private fun setCardInputTextWatcher() {

        findViewById<BackKeyMarshalEditText>(R.id.payment_card_input).addTextChangedListener(object : TextWatcher {

            // Last text this watcher processed, used the same way as in the cash watcher.
            private var previousText: String? = null

            // Set while the watcher handles its own text updates, so they are not processed again
            private var selfChange = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Marks an unchanged text so that afterTextChanged skips it.
                selfChange = s.toString() == previousText
            }

            override fun afterTextChanged(s: Editable?) {

                if (!selfChange) {
                    // Same parsing as the cash input: a comma becomes a dot, spaces are removed,
                    // and text that does not parse counts as 0.00.
                    val sumValue = s.toString().replace(',', '.').replace(" ", "").toBigDecimalOrNull() ?: BigDecimal.ZERO.setScale(2)

                    selfChange = true
                    when {
                        s.isNullOrEmpty() -> {
                            cardSum = BigDecimal.ZERO.setScale(2)
                        }
                        // An entry over the due amount is replaced in the field. For example, with
                        // 700 due, typing 900 sets cardSum to 700 and rewrites the input as "700".
                        sumValue > totalAmount -> {
                            cardSum = totalAmount
                            findViewById<BackKeyMarshalEditText>(R.id.payment_card_input)
                                .setText(decimalFormat.format(cardSum))
                        }
                        else -> cardSum = sumValue.roundValueOrThrow(2)
                    }

                    selfChange = false
                    // Stored after the rewrite above, so it holds the processed text and not the
                    // clamped value.
                    previousText = s.toString()

                    calculateSums()

                }
            }
        })
    }

    /**
     * Derives change, credit balance and the receipt button state from the sums for the current
     * variant, then refreshes the panel and confirm button. Any other variant does nothing.
     */
    private fun calculateSums() {
        when (paymentVariant) {
            // Cash: an overpayment becomes change, an exact payment clears both, and an
            // underpayment becomes credit. For example, with 700 due and 1000 cash, change is 300
            // and the receipt is enabled.
            PaymentVariants.CASH -> {
                cashSum.let { value ->
                    when {
                        value > totalAmount -> {
                            change = value.subtract(totalAmount)
                            creditBalance = BigDecimal.ZERO.setScale(2)
                            changeReceiptButtonState(true)
                        }
                        value == totalAmount -> {
                            change = BigDecimal.ZERO.setScale(2)
                            creditBalance = BigDecimal.ZERO.setScale(2)
                            changeReceiptButtonState(true)
                        }
                        value < totalAmount -> {
                            change = BigDecimal.ZERO.setScale(2)
                            creditBalance = totalAmount.subtract(value)
                            changeReceiptButtonState(false)
                        }
                    }
                }

                changeCreditHeaderAndVisibility()
            }
            // Card never gives change, so the change panel is hidden first. An over-entry is
            // clamped to the due amount.
            PaymentVariants.CARD -> {

                change = BigDecimal.ZERO.setScale(2)
                findViewById<ConstraintLayout>(R.id.payment_change_constraintLayout).visibility =
                    View.GONE

                cardSum.let { value ->
                    when {
                        value > totalAmount -> {
                            cardSum = totalAmount
                            creditBalance = BigDecimal.ZERO.setScale(2)
                            changeReceiptButtonState(true)
                        }
                        value == totalAmount -> {
                            creditBalance = BigDecimal.ZERO.setScale(2)
                            changeReceiptButtonState(true)
                        }
                        value < totalAmount -> {
                            creditBalance = totalAmount.subtract(value)
                            changeReceiptButtonState(false)
                        }
                    }
                }
                changeCreditHeaderAndVisibility()
            }
            // Mixed compares the combined sum. For example, with 700 due, 200 cash plus 400 card
            // leaves a credit of 100 and disables the receipt, while 400 plus 400 gives change of
            // 100.
            PaymentVariants.MIXED -> {

                val sum = cashSum.add(cardSum)

                when {
                    sum > totalAmount -> {
                        change = sum.subtract(totalAmount)
                        creditBalance = BigDecimal.ZERO
                        changeReceiptButtonState(true)
                    }
                    sum == totalAmount -> {
                        change = BigDecimal.ZERO
                        creditBalance = BigDecimal.ZERO
                        changeReceiptButtonState(true)
                    }
                    sum < totalAmount -> {
                        change = BigDecimal.ZERO
                        creditBalance = totalAmount.subtract(sum)
                        changeReceiptButtonState(false)
                    }
                }
                changeCreditHeaderAndVisibility()
            }
            else -> {}
        }
    }


    /**
     * Shows the change or credit panel, its header and amount, and the confirm button for the
     * current variant. It reads the change, creditBalance and sum fields, so callers set those
     * first.
     */
    private fun changeCreditHeaderAndVisibility() {

        when (paymentVariant) {
            PaymentVariants.CASH -> {
                // The newer, non-partial scenario can show either change or credit, and offers to
                // confirm a partial amount. The panel appears only when the cash input has text
                // and there is change or credit to show.
                if (paymentViewModel.isNewFFDScenario() && !isPartialPrepayment) {
                    findViewById<ConstraintLayout>(R.id.payment_change_constraintLayout).visibility =
                        if (change > BigDecimal.ZERO && !findViewById<BackKeyMarshalEditText>(R.id.payment_cash_input).text.isNullOrEmpty() || creditBalance > BigDecimal.ZERO && !findViewById<BackKeyMarshalEditText>(R.id.payment_cash_input).text.isNullOrEmpty()
                        ) View.VISIBLE else View.GONE
                    findViewById<TextView>(R.id.payment_header_change).text =
                        if (change > BigDecimal.ZERO) getString(R.string.change) else getString(R.string.credit_balance)
                    findViewById<TextView>(R.id.payment_change_output).text =
                        (if (change > BigDecimal.ZERO) change else creditBalance).formatCurrency()

                    findViewById<Button>(R.id.payment_confirm_button).text =
                        "${cashSum.formatCurrency()} ${getString(R.string.confirm_payment_capslock)}"
                    // The button label carries the entered amount. For example, 300 entered gives
                    // "300 ₽ CONFIRM…" in the app's currency format.
                    findViewById<Button>(R.id.payment_confirm_button).visibility =
                        getVisibilityStateOfPaymentConfirmButton(
                            cashSum,
                            totalAmount
                        )
                } else {
                    // Otherwise only change is shown, and only when cash exceeds the due amount.
                    findViewById<ConstraintLayout>(R.id.payment_change_constraintLayout).visibility =
                        if (cashSum > totalAmount) View.VISIBLE else View.GONE
                    findViewById<TextView>(R.id.payment_change_output).text =
                        change.formatCurrency()
                }
            }
            PaymentVariants.CARD -> {
                // Card in the newer scenario shows only a credit balance, since card never
                // produces change.
                if (paymentViewModel.isNewFFDScenario() && !isPartialPrepayment) {
                    findViewById<ConstraintLayout>(R.id.payment_change_constraintLayout).visibility =
                        if (creditBalance > BigDecimal.ZERO && !findViewById<BackKeyMarshalEditText>(R.id.payment_card_input).text.isNullOrEmpty()
                        ) View.VISIBLE else View.GONE
                    findViewById<TextView>(R.id.payment_header_change).text =
                        getString(R.string.credit_balance)
                    findViewById<TextView>(R.id.payment_change_output).text =
                        creditBalance.formatCurrency()
                    findViewById<Button>(R.id.payment_confirm_button).text =
                        "${cardSum.formatCurrency()} ${getString(R.string.confirm_payment_capslock)}"

                    findViewById<Button>(R.id.payment_confirm_button).visibility =
                        getVisibilityStateOfPaymentConfirmButton(
                            cardSum,
                            totalAmount
                        )
                } else {
                    // Outside the newer scenario the card amount always equals the due amount, so
                    // there is nothing to show.
                    findViewById<ConstraintLayout>(R.id.payment_change_constraintLayout).visibility =
                        View.GONE
                }
            }
            // Mixed shows only positive change. The confirm button is always hidden, so a mixed
            // split cannot be confirmed as partial.
            PaymentVariants.MIXED -> {
                findViewById<ConstraintLayout>(R.id.payment_change_constraintLayout).visibility =
                    if (change > BigDecimal.ZERO) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.payment_header_change).text =
                    getString(R.string.change)
                findViewById<TextView>(R.id.payment_change_output).text = change.formatCurrency()
                findViewById<Button>(R.id.payment_confirm_button).visibility =
                    View.GONE
            }

            else -> throw IllegalStateException("None of existing payment variants wasn't selected")
        }


    }

    /**
     * Returns GONE when the entry covers the due amount, or when it is at most zero and either is
     * not exactly 0.00 or earlier payments exist. Otherwise it returns VISIBLE. With 700 due, an
     * entry of 300 shows the button and an entry of 700 hides it. An entry of 0.00 shows it only
     * when nothing was paid before.
     */
    private fun getVisibilityStateOfPaymentConfirmButton(
        enteredSum: BigDecimal,
        totalSum: BigDecimal
    ): Int {
        // BigDecimal != compares scale as well as value, so here 0 and 0.00 count as different.
        return if (enteredSum >= totalSum || enteredSum <= BigDecimal.ZERO && (enteredSum != BigDecimal.ZERO.setScale(
                2
            ) || orderPaymentSum.setScale(2) != BigDecimal.ZERO.setScale(2) || orderPaymentsCount != 0)
        ) View.GONE else View.VISIBLE
    }

    /**
     * INVISIBLE keeps the hidden icons' space in the layout, so the card icon does not shift. The
     * card label is renamed for social orders.
     */
    private fun hidePaymentVariantExceptCard(){
        findViewById<LinearLayout>(R.id.cash_icon_linearLayout).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.mixed_icon_linearLayout).visibility = View.INVISIBLE

        findViewById<TextView>(R.id.card_icon_text_view).text = getString(R.string.social_card)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!disposables.isDisposed) disposables.clear()
    }

    /**
     * Makes the toolbar's up arrow behave like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /**
         * Intent extra keys that newInstance writes and onCreate reads back.
         */
        private const val EVENT_ID = "EVENT_ID"
        private const val PAYMENT_VARIANT = "PAYMENT_VARIANT"
        private const val ORDER_ID = "ORDER_ID"
        private const val CHANGE = "CHANGE"
        private const val CASH_SUM = "CASH_SUM"
        private const val IS_PARTIAL = "IS_PARTIAL"

        /**
         * Builds the launch intent. Null change or cash sum extras are read back as zero, and the
         * order id may be null for an event without an order.
         */
        fun newInstance(
            packageContext: Context,
            eventId: UUID,
            orderId: UUID? = null,
            paymentVariant: PaymentVariants = PaymentVariants.CASH,
            change: BigDecimal? = null,
            cashSum: BigDecimal? = null,
            isPartialPrepayment: Boolean = false
        ): Intent = Intent(packageContext, PaymentActivity::class.java)
                .putExtra(EVENT_ID, eventId)
                .putExtra(PAYMENT_VARIANT, paymentVariant)
                .putExtra(CHANGE, change)
                .putExtra(CASH_SUM, cashSum)
                .putExtra(ORDER_ID, orderId)
                .putExtra(IS_PARTIAL, isPartialPrepayment)

        /**
         * Starts the screen without the partial prepayment flag, so it is always false on this
         * path. Use newInstance to set it.
         */
        fun startActivity(
            packageContext: Context,
            eventId: UUID,
            orderId: UUID?,
            paymentVariant: PaymentVariants = PaymentVariants.CASH,
            change: BigDecimal? = null,
            cashSum: BigDecimal? = null
        ) {
            packageContext.startActivity(
                newInstance(
                    packageContext = packageContext,
                    eventId = eventId,
                    orderId = orderId,
                    paymentVariant = paymentVariant,
                    change = change,
                    cashSum = cashSum
                )
            )
        }
    }
}
