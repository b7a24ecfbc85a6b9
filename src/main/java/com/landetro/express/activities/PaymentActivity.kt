/*
 * Runs the payment screen for one event and optional order, where the user pays either by typing a
 * cash amount or by card. onCreate reads the intent extras and gets the view model. subscribe()
 * then wires the click and text streams and starts a coroutine that loads the totals and works out
 * the amount still due. Each edit of the cash field recomputes inputSum, change and creditBalance,
 * then restyles the receipt and confirm buttons through changeCreditHeaderAndVisibility. The
 * confirm button freezes entry, and the receipt button hands the current state to ReceiptActivity;
 * all of these paths share the same mutable amount fields.
 */
package com.landetro.express.activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.utils.decimalFormat
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.parseToBigDecimal
import com.landetro.express.utils.removeDecimalGroupingSeparator
import com.landetro.express.viewmodel.PaymentViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_payment.*
import timber.log.Timber
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var eventId: UUID
    private var orderId: UUID? = null
    private var isPartialPrepayment: Boolean = false

    private var isCashSelected: Boolean = true
    /**
     * Set only by the confirm button; once true, taps on the cash and card images are ignored.
     */
    private var isConfirmed: Boolean = false

    /**
     * Loaded in onCreate and read by changeReceiptButtonState, so that method must not run before
     * they are set.
     */
    private var activeArrowForward: Drawable? = null
    private var inactiveArrowForward: Drawable? = null

    private lateinit var paymentViewModel: PaymentViewModel
    
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Held so onDestroy can cancel the totals coroutine, which is launched in GlobalScope and so
     * is not tied to this activity's lifecycle.
     */
    private var totalsJob: Job? = null

    /**
     * Amount still due: orderTotal minus orderPaymentSum, replaced by inputSum when the user
     * confirms a partial payment.
     */
    private var totalAmount: BigDecimal = BigDecimal.ZERO
    private var change: BigDecimal = BigDecimal.ZERO
    private var inputSum: BigDecimal = BigDecimal.ZERO
    /**
     * Stays zero unless isNewFFDScenario() is true, so in the other scenario the full order total
     * is due.
     */
    private var orderPaymentSum: BigDecimal = BigDecimal.ZERO
    /**
     * Shortfall shown when the entered amount is below totalAmount; zero whenever change is being
     * shown.
     */
    private var creditBalance: BigDecimal = BigDecimal.ZERO
    private var orderTotal: BigDecimal = BigDecimal.ZERO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        setSupportActionBar(findViewById(R.id.payment_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        activeArrowForward = getDrawable(R.drawable.ic_arrow_forward)
        inactiveArrowForward = getDrawable(R.drawable.ic_arrow_forward_disable)

        // EVENT_ID is required: the non-null cast throws if the extra is absent.
        eventId = intent.extras?.getSerializable(EVENT_ID) as UUID
        isCashSelected = intent.extras?.getBoolean(IS_CASH_PAYMENT, true)!!
        inputSum = intent.extras?.getSerializable(CASH_SUM) as? BigDecimal ?: BigDecimal.ZERO
        change = intent.extras?.getSerializable(CHANGE) as? BigDecimal ?: BigDecimal.ZERO
        orderId = intent.extras?.getSerializable(ORDER_ID) as UUID?
        isPartialPrepayment = intent.getBooleanExtra(IS_PARTIAL, false)

        payment_change_output.text = change.formatCurrency()
        // Injection must come before the next line, because viewModelFactory is lateinit and is
        // read there.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
        paymentViewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel::class.java)
        // Called before subscribe(), whose coroutine awaits the view model's totals.
        paymentViewModel.setEventIdAndOrderId(eventId, orderId)

        Timber.d("Is Cash selected: $isCashSelected onCreate")

        // Stays disabled until the totals load and the payment method sets its state.
        changeReceiptButtonState(false)
        subscribe()
        addOnEditorActionListenerToInputEditText()

        // The partial-payment section is only shown when an order was passed in.
        partial_payment_constraint.visibility = if (orderId == null) View.GONE else View.VISIBLE
    }

    /**
     * Both states keep white text; only the arrow icon and the background colour tell enabled from
     * disabled.
     */
    private fun changeReceiptButtonState(enable: Boolean) {
        if (enable) {
            payment_get_receipt_button.isEnabled = enable
            payment_get_receipt_button.setTextColor(ContextCompat.getColor(this, android.R.color.white))
            payment_get_receipt_button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, activeArrowForward, null)
            payment_get_receipt_button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
        } else {
            payment_get_receipt_button.isEnabled = enable
            payment_get_receipt_button.setTextColor(ContextCompat.getColor(this, android.R.color.white))
            payment_get_receipt_button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, inactiveArrowForward, null)
            payment_get_receipt_button.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_steel))
        }
    }

    override fun onStart() {
        super.onStart()
        Timber.v("Get receipt button is enable: ${payment_get_receipt_button.isEnabled}")
        // Re-applies the styling that matches the button's current enabled flag.
        changeReceiptButtonState(payment_get_receipt_button.isEnabled)
    }

    private fun subscribe() {
        disposables.add(RxView.clicks(payment_cash_image_view)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // After confirmation the payment method is locked.
                    if (!isConfirmed) cashPaymentSelected()
                },{Timber.e(it)}))

        disposables.add(RxView.clicks(payment_card_image_view)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!isConfirmed) cardPaymentSelected()
                },{Timber.e(it)}))

        // Runs on Main, so it can write to views directly after each await.
        totalsJob = GlobalScope.launch(Dispatchers.Main) {
            orderTotal = paymentViewModel.orderTotals.await()
            if (paymentViewModel.isNewFFDScenario()) {
                orderPaymentSum = paymentViewModel.orderPaymentSum.await()
            }
            payment_previously_paid.text = orderPaymentSum.formatCurrency()
            payment_order_amount.text = orderTotal.formatCurrency()
            // Example: an order total of 1000 with 300 already paid leaves 700 due.
            totalAmount = orderTotal.subtract(orderPaymentSum)
            payment_total_amount_tv.text = totalAmount.formatCurrency()
            // The method is applied only after totalAmount is known, because both selection
            // methods compare the input against it.
            if (isCashSelected) {
                cashPaymentSelected()
            } else {
                cardPaymentSelected()
            }
        }

        // distinctUntilChanged() drops a text value only when it repeats the value just before
        // it. Hiding the keyboard also calls paymentTextChanges directly, which re-applies the
        // current value. debounce then waits for a 100 ms pause in typing.
        disposables.add(RxTextView.textChanges(payment_cash_input)
                .distinctUntilChanged()
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { paymentTextChanges(it) })

        payment_get_receipt_button.setOnClickListener { it ->
            Timber.v("Click on button with id: ${it.id}")
            lock.withLock {
                Timber.d("Is cash selected: $isCashSelected receiptButton")
                // Passes the current method, change and input sum; the lock keeps these reads out
                // of a concurrent update by the selection methods.
                ReceiptActivity.startSellStateActivity(this, eventId, orderId, isCashSelected, change, inputSum)
            }
        }

        payment_confirm_button.setOnClickListener {
            // Confirming accepts the entered sum as the amount for this payment: with 500 entered
            // against 700 due, the total shows 500 and the receipt button is enabled.
            isConfirmed = true
            totalAmount = inputSum
            payment_total_amount_tv.text = totalAmount.formatCurrency()
            payment_cash_input.isEnabled = false
            payment_card_image_view.isEnabled = false
            payment_cash_image_view.isEnabled = false
            payment_confirm_button.visibility = View.GONE
            changeReceiptButtonState(true)
        }
    }

    /**
     * Reentrant, so a thread that already holds it can take it again without blocking.
     */
    private val lock: ReentrantLock = ReentrantLock()

    private fun cardPaymentSelected() {
        payment_cash_image_view.setImageResource(R.drawable.ic_cashpay)
        payment_card_image_view.setImageResource(R.drawable.ic_cardpay_selected)
        payment_received_text_view.text = resources.getText(R.string.received_by_bank_transfer)
        lock.withLock {
            isCashSelected = false
            Timber.d("Is Cash selected: $isCashSelected card imageView on click")

            // In the non-new scenario, card payment always covers the full due amount, so it is
            // prefilled, locked and the receipt can be taken at once.
            if (!paymentViewModel.isNewFFDScenario()) {
                payment_cash_input.setText(totalAmount.decimalFormat())
                payment_cash_input.isEnabled = false
                payment_change_output.text = BigDecimal.ZERO.formatCurrency()
                changeReceiptButtonState(enable = true)
            } else {
                // In the new scenario, card accepts the typed amount: a sum at or above the due
                // amount is clamped to it (800 against 700 becomes 700, change 0); a smaller sum
                // keeps the receipt disabled.
                if (inputSum >= totalAmount) {
                    if (!isCashSelected && inputSum > totalAmount) {
                        inputSum = totalAmount
                        payment_cash_input.setText(inputSum.decimalFormat())
                    }
                    change = inputSum.subtract(totalAmount)
                    creditBalance = BigDecimal.ZERO
                    changeReceiptButtonState(enable = true)
                } else {
                    changeReceiptButtonState(enable = false)
                }
            }
            // Refreshes the change/credit row and confirm button for the new values.
            changeCreditHeaderAndVisibility()
        }
    }

    private fun cashPaymentSelected() {
        payment_card_image_view.setImageResource(R.drawable.ic_cardpay)
        payment_cash_image_view.setImageResource(R.drawable.ic_cashpay_selected)
        payment_received_text_view.text = resources.getText(R.string.received_in_cash)
        // Clearing and then re-setting the field both emit text changes; the 100 ms debounce
        // delivers only the last one when they arrive together.
        payment_cash_input.text.clear()
        payment_cash_input.isEnabled = true
        lock.withLock {
            // Rounded values are compared, so an amount that rounds to zero leaves the field
            // empty.
            if (inputSum.roundValueOrThrow() != BigDecimal.ZERO.roundValueOrThrow()) {
                payment_cash_input.setText(inputSum.decimalFormat())
            }
            payment_change_output.text = change.formatCurrency()
            isCashSelected = true
            Timber.d("Is Cash selected: $isCashSelected cash imageView on click")
            // The receipt is allowed only when the entered cash covers the due amount.
            changeReceiptButtonState(inputSum >= totalAmount)
        }
    }

    /**
     * Recomputes inputSum, change and creditBalance from the field text, then updates the receipt
     * button and the change/credit row.
     */
    private fun paymentTextChanges(it: CharSequence) {
        try {
            val length = it.length
            if (length > 0) {
                inputSum = try {
                    // The plain BigDecimal parse is tried first after grouping separators are
                    // removed; if it throws, parseToBigDecimal handles the text.
                    BigDecimal(it.toString().removeDecimalGroupingSeparator())
                } catch (e: Exception) {
                    it.toString().parseToBigDecimal()
                }
                // New scenario with an underpayment: change is zero and credit is the shortfall,
                // for example 700 due minus 500 entered gives 200, while an entry of 0 gives
                // credit 0.
                if (inputSum < totalAmount && paymentViewModel.isNewFFDScenario()) {
                    change = BigDecimal.ZERO
                    creditBalance = if (inputSum.roundValueOrThrow() == BigDecimal.ZERO.roundValueOrThrow()) {
                        BigDecimal.ZERO
                    } else {
                        totalAmount.subtract(inputSum)
                    }
                    creditBalance = creditBalance.roundValueOrThrow()
                } else {
                    // Card cannot overpay: the sum is clamped to the due amount and written back,
                    // which emits another text change.
                    if (!isCashSelected && inputSum.roundValueOrThrow() > totalAmount.roundValueOrThrow()) {
                        inputSum = totalAmount
                        payment_cash_input.setText(inputSum.decimalFormat())
                    }
                    // In the non-new scenario an underpayment gives negative change, for example
                    // 500 − 700 = −200, which changeCreditHeaderAndVisibility treats as no change.
                    change = inputSum.roundValueOrThrow().subtract(totalAmount.roundValueOrThrow())
                    creditBalance = BigDecimal.ZERO.roundValueOrThrow()
                }
            } else {
                // An empty field resets all three amounts.
                inputSum = BigDecimal.ZERO
                change = BigDecimal.ZERO
                creditBalance = BigDecimal.ZERO
                changeReceiptButtonState(enable = false)
            }
            // This final comparison decides the button state, overriding the disable in the empty
            // branch.
            changeReceiptButtonState(inputSum.roundValueOrThrow() >= totalAmount.roundValueOrThrow())
            changeCreditHeaderAndVisibility()
        } catch (e: Exception) {
            // Any failure, whether parsing or rounding, leaves the receipt button disabled instead
            // of crashing.
            Timber.i(e)
            changeReceiptButtonState(enable = false)
        }
    }

    private fun addOnEditorActionListenerToInputEditText() {
        // Handles Done, Search or a hardware Enter press from the cash field.
        payment_cash_input.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null &&
                            event.action == KeyEvent.ACTION_DOWN &&
                            event.keyCode == KeyEvent.KEYCODE_ENTER)) {

                // Shift+Enter is ignored.
                if (event == null || !event.isShiftPressed) {
                    lock.withLock {
                        // Outside the new scenario, an underpayment disables the receipt and shows
                        // the shortfall, for example "more to pay" with 200 for 500 entered
                        // against 700.
                        if (totalAmount.roundValueOrThrow() > inputSum.roundValueOrThrow()
                                && !paymentViewModel.isNewFFDScenario()) {
                            changeReceiptButtonState(false)
                            if (!paymentViewModel.isNewFFDScenario()) {
                                val diffFormatCurrency = totalAmount.subtract(inputSum).formatCurrency()
                                val message = resources.getText(R.string.more_to_pay).toString() + " " + diffFormatCurrency
                                Snackbar.make(payment_activity_coordinator_layout, message, Snackbar.LENGTH_SHORT)
                                        .show()
                            }
                        } else {
                            // Otherwise the receipt is enabled unless the new scenario is active
                            // and the entry is still below the due amount.
                            changeReceiptButtonState(enable = !(paymentViewModel.isNewFFDScenario() &&
                                    inputSum.roundValueOrThrow() < totalAmount.roundValueOrThrow()))
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the keyboard's default action still
            // runs.
            false
        }
        payment_cash_input.setOnKeyboardHidden {
            paymentTextChanges(it)
        }
    }

    private fun changeCreditHeaderAndVisibility() {
        // Change is shown when positive; otherwise the same row shows the credit balance under its
        // own header.
        payment_header_change.text = if (change > BigDecimal.ZERO) {
            getString(R.string.change)
        } else {
            getString(R.string.credit_balance)
        }
        payment_change_output.text = (if (change > BigDecimal.ZERO) change else creditBalance).formatCurrency()
        // For a new-scenario, non-partial payment, the row is hidden only when both change and
        // credit are zero.
        if (paymentViewModel.isNewFFDScenario() && !isPartialPrepayment) {
            payment_change_linear_layout.visibility =
                    if ((change.roundValueOrThrow() <= BigDecimal.ZERO.roundValueOrThrow()) &&
                            (creditBalance.roundValueOrThrow() <= BigDecimal.ZERO.roundValueOrThrow())) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            payment_confirm_button.text = inputSum.formatCurrency() + " " + getString(R.string.confirm_payment_capslock)
            // Confirm is offered when there is a shortfall or when the entry is zero, so the user
            // can accept paying less than the total.
            payment_confirm_button.visibility = if ((creditBalance > BigDecimal.ZERO.roundValueOrThrow()) ||
                    (inputSum.roundValueOrThrow() == BigDecimal.ZERO.roundValueOrThrow())) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            // In every other case the row appears only when there is positive change.
            payment_change_linear_layout.visibility =
                    if (change > BigDecimal.ZERO.roundValueOrThrow()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes the subscriptions while keeping the container usable; the coroutine is
        // cancelled separately.
        if (!disposables.isDisposed) disposables.clear()
        totalsJob?.cancel()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /**
         * Intent extra keys shared by newInstance and onCreate.
         */
        private const val EVENT_ID = "EVENT_ID"
        private const val IS_CASH_PAYMENT = "IS_CASH_PAYMENT"
        private const val CHANGE = "CHANGE"
        private const val ORDER_ID = "ORDER_ID"
        private const val CASH_SUM = "CASH_SUM"
        private const val IS_PARTIAL = "IS_PARTIAL"

        /**
         * Null method, change or cash sum fall back in onCreate to cash selected and zero amounts.
         */
        fun newInstance(packageContext: Context, eventId: UUID, orderId: UUID? = null, isCashPayment: Boolean? = null, change: BigDecimal? = null, cashSum: BigDecimal? = null, isPartialPrepayment : Boolean = false): Intent {
            return Intent(packageContext, PaymentActivity::class.java).apply {
                putExtra(EVENT_ID, eventId)
                        .putExtra(IS_CASH_PAYMENT, isCashPayment)
                        .putExtra(CHANGE, change)
                        .putExtra(CASH_SUM, cashSum)
                        .putExtra(ORDER_ID, orderId)
                        .putExtra(IS_PARTIAL, isPartialPrepayment)
            }
        }

        fun startActivity(packageContext: Context,
                          eventId: UUID,
                          orderId: UUID?,
                          isCashPayment: Boolean? = null,
                          change: BigDecimal? = null,
                          cashSum: BigDecimal? = null) {
            // Omits isPartialPrepayment, so activities started this way are never partial
            // prepayments.
            packageContext.startActivity(newInstance(packageContext, eventId, orderId, isCashPayment, change, cashSum))
        }
    }
}
