/*
 * Collects Kotlin extension helpers shared across the app for number formatting and parsing, view
 * and keyboard handling, dialogs, LiveData-to-Flow bridging, and turning fiscal exceptions into
 * user messages. Its largest part converts a domain Receipt into the fiscal device's Cheque. It
 * does this by mapping each position, VAT rate, calculation sign, object sign and payment type
 * through the small converters further down. The functions keep no state of their own. The only
 * order they need is the one each caller follows, such as showing a created dialog or starting a
 * created animator.
 */
package com.landetro.express.utils

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.ProgressDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.landetro.express.R
import com.landetro.express.core.entities.receipt.CalculationSign
import com.landetro.express.core.entities.receipt.ObjectSing
import com.landetro.express.core.entities.receipt.Receipt
import com.landetro.express.core.entities.receipt.ReceiptPaymentType
import com.landetro.express.core.entities.receipt.ReceiptType
import com.landetro.express.core.entities.receipt.VAT
import com.landetro.express.core.entities.util.roundValue
import com.landetro.express.fiscal.Cheque
import com.landetro.express.fiscal.ChequeType
import com.landetro.express.fiscal.FiscalBluetoothDeviceException
import com.landetro.express.fiscal.FiscalBluetoothDisableException
import com.landetro.express.fiscal.FiscalBluetoothNotSupportedException
import com.landetro.express.fiscal.FiscalBusyException
import com.landetro.express.fiscal.FiscalClaimedException
import com.landetro.express.fiscal.FiscalClosedException
import com.landetro.express.fiscal.FiscalConnectionException
import com.landetro.express.fiscal.FiscalIllegalException
import com.landetro.express.fiscal.FiscalNotClaimedException
import com.landetro.express.fiscal.FiscalNotSupportedConnectionException
import com.landetro.express.fiscal.FiscalPortIsNotOpenException
import com.landetro.express.fiscal.FiscalPrinterBadChequeTypeException
import com.landetro.express.fiscal.FiscalPrinterBadDateException
import com.landetro.express.fiscal.FiscalPrinterBadException
import com.landetro.express.fiscal.FiscalPrinterBadItemAmountException
import com.landetro.express.fiscal.FiscalPrinterBadItemDescriptionException
import com.landetro.express.fiscal.FiscalPrinterBadItemQuantityException
import com.landetro.express.fiscal.FiscalPrinterBadLengthException
import com.landetro.express.fiscal.FiscalPrinterBadPaymentTypeException
import com.landetro.express.fiscal.FiscalPrinterBadPriceException
import com.landetro.express.fiscal.FiscalPrinterBadVatException
import com.landetro.express.fiscal.FiscalPrinterClockErrorException
import com.landetro.express.fiscal.FiscalPrinterCoverOpenException
import com.landetro.express.fiscal.FiscalPrinterDayClosedException
import com.landetro.express.fiscal.FiscalPrinterDayEndRequiredException
import com.landetro.express.fiscal.FiscalPrinterEPROMException
import com.landetro.express.fiscal.FiscalPrinterMemoryDisconnectedException
import com.landetro.express.fiscal.FiscalPrinterMemoryFullException
import com.landetro.express.fiscal.FiscalPrinterNegativeTotalException
import com.landetro.express.fiscal.FiscalPrinterOutOfPaperException
import com.landetro.express.fiscal.FiscalPrinterReceiptTotalOverflowException
import com.landetro.express.fiscal.FiscalPrinterSevereErrorException
import com.landetro.express.fiscal.FiscalPrinterWordNotAllowedException
import com.landetro.express.fiscal.FiscalPrinterWrongStateException
import com.landetro.express.fiscal.FiscalServiceException
import com.landetro.express.fiscal.FiscalTimeoutException
import com.landetro.express.fiscal.FiscalUsbDeviceNotFoundException
import com.landetro.express.fiscal.MethodCalculation
import com.landetro.express.fiscal.Nomenclature
import com.landetro.express.fiscal.ObjectCalculation
import com.landetro.express.fiscal.Payment
import com.landetro.express.fiscal.PaymentType
import com.landetro.express.fiscal.Vat
import com.landetro.express.remote.model.FiscalSnoType
import com.landetro.express.ui.receipt.getFiscalTaxSystem
import com.landetro.express.utils.ui.extension.toast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Sets the value at once through setValue and returns the same instance, so it can be chained in a
 * property initializer. Because it uses setValue, it must run on the main thread.
 */
fun <T> MutableLiveData<T>.default(initialValue: T) = apply { setValue(initialValue) }

/**
 * Walks down the chain of wrapped contexts, since a view's context is often a theme wrapper around
 * the activity. The loop ends with null once it reaches a context that is not a ContextWrapper
 * without finding an AppCompatActivity.
 */
internal fun View.getParentActivity(): AppCompatActivity? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * HALF_EVEN rounding to two places turns 2.345 into 2.34 and 2.355 into 2.36, so ties go to the
 * even digit rather than always up.
 */
fun BigDecimal.formatCurrency(): String {
    return DecimalFormatter.df.format(this.setScale(2, RoundingMode.HALF_EVEN))
}

/**
 * With no locale given, the shared default locale from DecimalFormatter is used. newScale sets how
 * many fraction digits are kept before formatting, again with HALF_EVEN rounding.
 */
fun BigDecimal.decimalFormat(locale: Locale? = null, newScale: Int = 2): String {
    return DecimalFormat.getNumberInstance(
        locale ?: DecimalFormatter.defaultLocale
    ).format(this.setScale(newScale, RoundingMode.HALF_EVEN))
}

/**
 * Removes only the locale's grouping character and leaves the decimal separator. With a US locale,
 * "1,234,567.5" becomes "1234567.5", ready for parseToBigDecimal.
 */
fun String.removeDecimalGroupingSeparator(locale: Locale? = null): String {
    return this.replace(
        DecimalFormatSymbols(
            locale ?: DecimalFormatter.defaultLocale
        ).groupingSeparator.toString(), ""
    )
}

/**
 * DecimalFormat.parse reads from the start of the string and returns a Number. Its toString feeds
 * the BigDecimal constructor, and the result is then rescaled. With a US locale, "1234.5" gives
 * 1234.50. A string with no leading number makes parse throw ParseException.
 */
fun String.parseToBigDecimal(locale: Locale? = null, newScale: Int = 2): BigDecimal {
    return BigDecimal(
        DecimalFormat.getNumberInstance(
            locale ?: DecimalFormatter.defaultLocale
        ).parse(
            this
        ).toString()
    ).setScale(newScale, RoundingMode.HALF_EVEN)
}


/**
 * Hiding also disables the view and uses GONE, so it takes no layout space and ignores input.
 * Showing restores both.
 */
fun View.hideViewWithAnimation(isHidden: Boolean, animation: Boolean = true) {
    if (isHidden) {
        isEnabled = false
        visibility = View.GONE
    } else {
        isEnabled = true
        visibility = View.VISIBLE
    }
}

/**
 * The dialog is returned without being shown. The caller must call show() and later dismiss it,
 * because neither the back button nor a touch outside can close it.
 */
fun Context.createNonCancelableProgressDialog() = ProgressDialog(this).apply {
    isIndeterminate = true
    setCancelable(false)
    setCanceledOnTouchOutside(false)
}

// Emits the current value first, then every change until the collector is cancelled.
@ExperimentalCoroutinesApi
fun <T> LiveData<T>.asFlow(): Flow<T?> = channelFlow {
    // The current value goes out first and may be null if the LiveData was never set, which is why
    // the flow's element type is nullable.
    offer(value)

    val observer = Observer<T> { value ->
        this@channelFlow.offer(value)
    }
    // observeForever is not tied to any lifecycle and must be called on the main thread. The
    // observer stays registered until it is removed explicitly.
    observeForever(observer)

    // Suspends until the collector is cancelled, then unregisters the observer. Without this
    // removal the LiveData would keep the observer and its channel alive.
    awaitClose {
        removeObserver(observer)
    }
}

/**
 * Branches are tested top to bottom and the first match wins, so a type that extends another
 * listed type must sit above it. Any exception not listed falls through to the generic message
 * with its own message attached.
 */
fun Exception.getExceptionMessage(context: Context) = when (this) {
    is FiscalBluetoothDeviceException -> context.getString(R.string.fiscal_bluetooth_connection_problem_exception)
    is FiscalBluetoothDisableException -> context.getString(R.string.fiscal_bluetooth_disable_exception)
    is FiscalBluetoothNotSupportedException -> context.getString(R.string.fiscal_bluetooth_is_not_supported_exception)
    is FiscalBusyException -> context.getString(R.string.fiscal_cash_register_is_busy_exception)
    is FiscalClaimedException -> context.getString(R.string.fiscal_claimed_exception)
    is FiscalClosedException -> context.getString(R.string.fiscal_closed_exception)
    is FiscalConnectionException -> context.getString(R.string.problem_with_cash_register_connection)
    is FiscalIllegalException -> context.getString(R.string.fiscal_illegal_exception)
    is FiscalNotClaimedException -> context.getString(R.string.fiscal_not_claimed_exception)
    is FiscalNotSupportedConnectionException -> context.getString(R.string.fiscal_not_supported_connection_exception)
    is FiscalPortIsNotOpenException -> context.getString(R.string.fiscal_port_in_not_open_exception)
    is FiscalPrinterBadChequeTypeException -> context.getString(R.string.fiscal_bad_receipt_type_exception)
    is FiscalPrinterBadDateException -> context.getString(R.string.fiscal_bad_date_exception)
    is FiscalPrinterBadException -> context.getString(R.string.fiscal_printer_bad_parameter_exception)
    is FiscalPrinterBadItemAmountException -> context.getString(R.string.fiscal_bad_item_amount_exception)
    is FiscalPrinterBadItemDescriptionException -> context.getString(R.string.fiscal_bad_item_description_exception)
    is FiscalPrinterBadItemQuantityException -> context.getString(R.string.fiscal_bad_item_quantity_exception)
    is FiscalPrinterBadLengthException -> context.getString(R.string.fiscal_bad_item_length_exception)
    is FiscalPrinterBadPaymentTypeException -> context.getString(R.string.fiscal_bad_payment_type_exception)
    is FiscalPrinterBadPriceException -> context.getString(R.string.fiscal_bad_price_exception)
    is FiscalPrinterBadVatException -> context.getString(R.string.fiscal_bad_vat_exception)
    is FiscalPrinterClockErrorException -> context.getString(R.string.fiscal_clock_error_exception)
    is FiscalPrinterCoverOpenException -> context.getString(R.string.fiscal_cover_open_exception)
    is FiscalPrinterDayClosedException -> context.getString(R.string.cash_register_shift_closed)
    is FiscalPrinterDayEndRequiredException -> context.getString(R.string.fiscal_day_end_required)
    is FiscalPrinterEPROMException -> context.getString(R.string.fiscal_eprom_exception)
    is FiscalPrinterMemoryDisconnectedException -> context.getString(R.string.fiscal_memory_disconnected_exception)
    is FiscalPrinterMemoryFullException -> context.getString(R.string.fiscal_memory_full_exception)
    is FiscalPrinterNegativeTotalException -> context.getString(R.string.fiscal_negative_total_exception)
    is FiscalPrinterOutOfPaperException -> context.getString(R.string.fiscal_out_of_paper_exception)
    is FiscalPrinterReceiptTotalOverflowException -> context.getString(R.string.fiscal_receipt_total_overflow_exception)
    is FiscalPrinterSevereErrorException -> context.getString(R.string.fiscal_severe_error_exception)
    is FiscalPrinterWordNotAllowedException -> context.getString(R.string.fiscal_word_not_allowed_exception)
    is FiscalPrinterWrongStateException -> context.getString(R.string.fiscal_wrong_state_exception)
    is FiscalServiceException -> context.getString(R.string.fiscal_service_exception)
    is FiscalTimeoutException -> context.getString(R.string.fiscal_timeout_exception)
    is FiscalUsbDeviceNotFoundException -> context.getString(R.string.fiscal_usb_device_not_found_exception)
    is IllegalStateException -> {
        // Only this exact message text gets the settings string. Any other message is appended
        // after ". ", and a null message is appended as the text "null" by string concatenation.
        if (message == "Cash register settings is empty") context.getString(R.string.fiscal_illegal_state_settings)
        else context.getString(R.string.unexpected_exception) + ". " + message
    }
    else -> context.getString(R.string.unexpected_exception) + ". " + this.message
}

/**
 * Only onTabSelected is required. Reselect and unselect events are ignored when their lambdas are
 * left null. The anonymous listener is not returned, so it cannot be passed to
 * removeOnTabSelectedListener later.
 */
fun TabLayout.onTabSelectedListener(
    onTabSelected: (TabLayout.Tab?) -> Unit,
    onTabReselected: ((TabLayout.Tab?) -> Unit)? = null,
    onTabUnselected: ((TabLayout.Tab?) -> Unit)? = null,
) = addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabReselected?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        onTabUnselected?.invoke(tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        onTabSelected.invoke(tab)
    }
})

/**
 * Animates the view's rotation property in degrees from from to to. The animator is returned
 * unstarted, so the caller must call start().
 */
fun View.createRotateAnimator(
    from: Float,
    to: Float,
    duration: Long = 300,
    interpolator: TimeInterpolator = LinearInterpolator()
) = ObjectAnimator.ofFloat(this, "rotation", from, to).apply {
    this.duration = duration
    this.interpolator = interpolator
}

/**
 * resolveActivity returns null when no installed app can handle the intent. In that case the
 * message is shown as a toast instead of letting startActivity throw.
 */
fun Intent.solveActivity(
    context: Context,
    packageManager: PackageManager,
    message: String
) {
    if (resolveActivity(packageManager) != null) context.startActivity(this)
    else context.toast(message)
}

/**
 * Adding 0.5 before truncating to Int rounds to the nearest pixel. For example, 3 dp at scale 1.5
 * gives 4.5 + 0.5 = 5.0, so 5 px, while 10 dp at scale 2.625 gives 26.75, so 26 px.
 */
internal fun Context.densityToPixels(density: Int): Int {
    val scale: Float = resources.displayMetrics.density
    return (density * scale + 0.5f).toInt()
}

fun Float?.isNullOrZero(): Boolean {
    return this == null || this == 0f
}

fun Double?.isNullOrZero(): Boolean {
    return this == null || this == 0.0
}

/**
 * compareTo ignores scale, so 0.00 and 0 both count as zero here. equals would treat them as
 * different.
 */
fun BigDecimal?.isNullOrZero(): Boolean {
    return this == null || this.compareTo(BigDecimal.ZERO) == 0
}

/**
 * HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly forced it open. A null view does
 * nothing.
 */
internal fun Context.hideSoftKeyboard(view: View?) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    view?.let {
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * SHOW_IMPLICIT is a soft request. The keyboard usually appears only for a view that currently
 * holds input focus.
 */
internal fun Context.showSoftKeyboard(view: View?) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    view?.let {
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * An empty or null number shows a toast and returns early. After that check the compiler treats
 * tel as a non-null String for the code below.
 */
internal fun Context.actionDial(tel: String?) {
    if (tel.isNullOrEmpty()) {
        toast(R.string.contact_or_phone_not_specified)
        return
    }
    // Removes parentheses, hyphens and spaces, so "+1 (555) 010-9999" becomes "tel:+15550109999".
    // ACTION_DIAL only opens the dialer with the number filled in and places no call.
    Intent(Intent.ACTION_DIAL, Uri.parse("tel:${tel.replace("([()\\- ])".toRegex(), "")}")).apply {
        solveActivity(this@actionDial, packageManager, getString(R.string.no_application))
    }
}

internal val Context.locale: Locale
    get() {
        // From API 24 the configuration holds a list of locales and the first one is used. Older
        // versions read the single locale field instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0]
        else resources.configuration.locale
    }

/**
 * Only RECEIPT_SELL becomes SELL, and every other receipt type becomes SELL_RETURN. Positions and
 * payments keep their order. A position with a VAT value that toFiscalVat does not map throws
 * NotImplementedError, which aborts the whole conversion.
 */
fun Receipt.toDeviceReceipt(fiscalSnoType: FiscalSnoType = FiscalSnoType.Osn): Cheque {
    return Cheque(
        if (receiptType == ReceiptType.RECEIPT_SELL) ChequeType.SELL
        else ChequeType.SELL_RETURN,
        positions.map {
            // Each position's fields are passed positionally, so the argument order here must
            // match the Nomenclature constructor's parameter order.
            Nomenclature(
                it.description,
                it.quantity,
                it.price,
                it.positionTotal,
                it.vat.toFiscalVat(),
                it.calculationSign.toFiscal(),
                it.objectSing.toFiscal(),
                it.unitOfMeasure,
                it.provider,
                it.nomenclatureCode,
                it.customsDeclaration,
                it.countryCode,
                it.marking
            )
        },
        payments.map { Payment(it.total, it.paymentType.toFiscal()) },
        cashierName, emailOrPhone,
        fiscalSnoType.getFiscalTaxSystem(),
        paymentAgent, cashierITN,
        clientPlace = calculationPlace,
        eventNumber = eventNumber,
        clientData = clientData,
        additionalProperties = additionalProperties
    )
}

/**
 * Only the eight listed rates are mapped, and any other VAT constant throws NotImplementedError.
 */
fun VAT.toFiscalVat() = when (this) {
    VAT.TAX_NO -> Vat.NotSubject
    VAT.TAX_VAT_0 -> Vat.Percent0
    VAT.TAX_VAT_10 -> Vat.Percent10
    VAT.TAX_VAT_18 -> Vat.Percent18
    VAT.TAX_VAT_20 -> Vat.Percent20
    VAT.TAX_VAT_110 -> Vat.Vat10div110
    VAT.TAX_VAT_118 -> Vat.Vat18div118
    VAT.TAX_VAT_120 -> Vat.Vat20div120
    else -> throw NotImplementedError()
}

/**
 * Anything other than SERVICE or PAYMENT falls back to Product, so a new ObjectSing constant
 * silently becomes Product.
 */
fun ObjectSing.toFiscal() =
    when (this) {
        ObjectSing.SERVICE -> ObjectCalculation.Service
        ObjectSing.PAYMENT -> ObjectCalculation.Payment
        else -> ObjectCalculation.Product
    }


/**
 * This when has no else branch, so it compiles only while it covers every constant. Adding a
 * CalculationSign value forces a matching case here.
 */
fun CalculationSign.toFiscal() = when (this) {
    CalculationSign.FULL -> MethodCalculation.Full
    CalculationSign.LOAN_PAYMENT -> MethodCalculation.LoanPayment
    CalculationSign.TRANSFER_TO_CREDIT -> MethodCalculation.TransferCredit
    CalculationSign.PARTIAL_CALCULATION_AND_LOAD -> MethodCalculation.PartialCalcAndLoan
    CalculationSign.ADVANCE -> MethodCalculation.Advance
    CalculationSign.PREPAYMENT -> MethodCalculation.Prepayment
    CalculationSign.PREPAYMENT_100 -> MethodCalculation.Prepayment100
}

/**
 * Like the calculation sign mapping, this has no else branch, so a new ReceiptPaymentType constant
 * will not compile until it is mapped here.
 */
fun ReceiptPaymentType.toFiscal() = when (this) {
    ReceiptPaymentType.ELECTRON -> PaymentType.Electronic
    ReceiptPaymentType.CASH -> PaymentType.Cash
    ReceiptPaymentType.CREDIT -> PaymentType.Credit
    ReceiptPaymentType.ADVANCE -> PaymentType.Advance
}

/**
 * The remainder of dividing by one is taken without a precision limit and compared with equals,
 * which also compares scale. The zero it is compared against must have the same scale as that
 * remainder for a whole number to count as having no fraction.
 */
val BigDecimal.hasFraction: Boolean
    get() = this.remainder(
        BigDecimal.ONE, MathContext.UNLIMITED
    ) != BigDecimal.ZERO.roundValue(
        3
    )

/**
 * Writes the full stack trace into an in-memory buffer and returns it as one string.
 */
fun Throwable.getString(): String {
    val outputStream = ByteArrayOutputStream()
    val printStream = PrintStream(outputStream)
    printStackTrace(printStream)
    // Closing the PrintStream flushes it, so every byte of the trace is in the buffer before
    // toString runs. The bytes are decoded with the platform default charset.
    printStream.close()
    return outputStream.toString()
}
