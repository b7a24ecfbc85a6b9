/*
 * Shows one line item, either a good or a service, of an event's order, and lets the user add it,
 * change its quantity and discount, or remove it. The companion factories put the ids and mode
 * flags into arguments, which onCreate reads back. onCreateView then injects the factory, points
 * the nomenclature view model at those ids, and subscribe() loads either the short description
 * (edit) or the catalog entry (add). The load callback calls fillViews, which fills the views and
 * enables total recalculation. Menu actions send the result through the add/edit view model,
 * sometimes after a dialog that asks for a change reason, and then finish the activity.
 */
package com.landetro.express.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputEditText
import com.landetro.express.LandetroExpressAppBase
import com.landetro.express.R
import com.landetro.express.core.entities.catalog.ChangeProductOrServiceCountReasons
import com.landetro.express.core.entities.catalog.GoodsAndServices
import com.landetro.express.core.entities.nomenclature.EventServiceShortInformation
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.ui.view.BackKeyMarshalEditText
import com.landetro.express.utils.decimalFormat
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.parseToBigDecimal
import com.landetro.express.utils.removeDecimalGroupingSeparator
import com.landetro.express.viewmodel.NomenclatureViewModel
import com.landetro.express.viewmodel.old.AddOrEditItemViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Edit mode reads shortGoodsAndServicesDescription, while add mode reads goodsAndServices; each is
 * lateinit and is assigned only in its own mode.
 */
class AddOrEditItemFragment : Fragment() {

    /**
     * Performs the add, remove and set-amount calls that the menu actions subscribe to.
     */
    lateinit var addOrEditItemViewModel: AddOrEditItemViewModel
    /**
     * Supplies the item data, the user's roles and the change reasons for the ids set in
     * onCreateView.
     */
    private lateinit var nomenclatureViewModel: NomenclatureViewModel
    private lateinit var eventId: UUID
    private lateinit var itemId: UUID
    /**
     * Nullable, and passed through unchanged to every view-model call.
     */
    var orderId: UUID? = null
    private lateinit var itemDescription: TextView
    private lateinit var quantityEditText: BackKeyMarshalEditText
    private lateinit var minusButton: ImageButton
    private lateinit var addButton: ImageButton
    private lateinit var price: TextInputEditText
    private lateinit var totalAmount: TextInputEditText
    private lateinit var goodsAndServices: GoodsAndServices
    private lateinit var discountField: EditText
    private lateinit var toolbar: Toolbar

    /**
     * Holds the reason picked in the dialog, which is sent as a nullable id with remove and amount
     * updates; when no dialog was shown it keeps whatever value it had before.
     */
    var selectedChangeProductOrServiceCountReason: ChangeProductOrServiceCountReasons? = null

    lateinit var shortGoodsAndServicesDescription: EventServiceShortInformation

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays false until fillViews runs, so quantity typed before the item has loaded is not
     * parsed.
     */
    private var isInitGoodsOrServices = false
    /**
     * Collects the click, text and add/update subscriptions so that onDestroy can clear them.
     */
    val disposable = CompositeDisposable()

    /**
     * Sent with add and update calls; in edit mode it is replaced by the stored discount, and the
     * discount field's watcher caps it.
     */
    var discountValue = BigDecimal.ZERO
    /**
     * Starts at one, so a new item opens with quantity 1 and a disabled minus button.
     */
    var quantity = BigDecimal(1)
    private var isGoods: Boolean = true
    private var isEditItem = false
    private var canEditPos = false

    companion object {
        private const val EVENT_ID = "EVENT_ID"
        private const val ORDER_ID = "ORDER_ID"
        private const val ITEM_ID = "ITEM_ID"
        private const val IS_EDIT_ITEM = "IS_EDIT_ITEM"
        private const val IS_GOODS = "is_goods"
        /**
         * Used as the discount when the discount text is empty or cannot be parsed.
         */
        private val ZERO_DISCOUNT = BigDecimal.ZERO.roundValueOrThrow()
        /**
         * Formats prices, discounts and the watcher's totals with Russian-locale separators.
         */
        private val nf: NumberFormat = NumberFormat.getNumberInstance(Locale("ru"))
        /**
         * Builds a fragment in add mode; it matches newEditInstance except that IS_EDIT_ITEM is
         * false.
         */
        fun newAddInstance(
            eventId: UUID,
            orderId: UUID?,
            itemId: UUID,
            isGoods: Boolean
        ): AddOrEditItemFragment {
            val fragment = AddOrEditItemFragment()
            val bundle = Bundle()
            bundle.putSerializable(EVENT_ID, eventId)
            bundle.putSerializable(ORDER_ID, orderId)
            bundle.putSerializable(ITEM_ID, itemId)
            bundle.putBoolean(IS_EDIT_ITEM, false)
            bundle.putBoolean(IS_GOODS, isGoods)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds a fragment in edit mode, with IS_EDIT_ITEM set to true.
         */
        fun newEditInstance(
            eventId: UUID,
            orderId: UUID?,
            itemId: UUID,
            isGoods: Boolean
        ): AddOrEditItemFragment {
            val fragment = AddOrEditItemFragment()
            val bundle = Bundle()
            bundle.putSerializable(EVENT_ID, eventId)
            bundle.putSerializable(ORDER_ID, orderId)
            bundle.putSerializable(ITEM_ID, itemId)
            bundle.putBoolean(IS_EDIT_ITEM, true)
            bundle.putBoolean(IS_GOODS, isGoods)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val arguments = arguments
        // The arguments must come from one of the factories; without them eventId and itemId stay
        // uninitialized, and the setEventId call in onCreateView would throw.
        if (arguments != null) {
            eventId = arguments.getSerializable(EVENT_ID) as UUID
            orderId = arguments.getSerializable(ORDER_ID) as UUID?
            itemId = arguments.getSerializable(ITEM_ID) as UUID
            isEditItem = arguments.getBoolean(IS_EDIT_ITEM)
            isGoods = arguments.getBoolean(IS_GOODS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_edit_item, container, false)
        toolbar = view.findViewById<Toolbar>(R.id.add_remove_toolbar)
        // Injection has to run before the next line, because viewModelFactory is a lateinit
        // @Inject field.
        LandetroExpressAppBase.getLandetroExpressAppBase(this).graph.inject(this)
        addOrEditItemViewModel = ViewModelProviders.of(this, viewModelFactory).get(AddOrEditItemViewModel::class.java)
        nomenclatureViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(NomenclatureViewModel::class.java)
        // These ids and the goods flag are set before subscribe(), which asks this view model for
        // the item.
        nomenclatureViewModel.setEventId(eventId)
        nomenclatureViewModel.setOrderId(orderId)
        nomenclatureViewModel.setSkuId(itemId)
        nomenclatureViewModel.setGoods(isGoods)
        nomenclatureViewModel.initializeChangeReasons()
        // The views must be bound before subscribe(), because it attaches click and text listeners
        // to the buttons and the quantity field.
        getViews(view)
        subscribe()
        return view
    }

    private fun getViews(view: View) {
        itemDescription = view.findViewById<TextView>(com.landetro.express.box.R.id.add_edit_item_description)
        quantityEditText = view.findViewById<BackKeyMarshalEditText>(R.id.add_edit_quantity_edit_text)
        // Only goods take typed quantities; a service's quantity can still change through the plus
        // and minus buttons.
        quantityEditText.isEnabled = isGoods
        minusButton = view.findViewById<ImageButton>(R.id.add_edit_minus_button)
        addButton = view.findViewById<ImageButton>(R.id.add_edit_add_button)
        price = view.findViewById<TextInputEditText>(R.id.add_edit_price_edit_text)
        totalAmount = view.findViewById<TextInputEditText>(R.id.add_edit_total_amount_edit_text)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        if (menu != null && inflater != null) {
            if (isEditItem) {
                inflater.inflate(R.menu.edit_item, menu)
            } else {
                inflater.inflate(R.menu.add_item, menu)
            }
            // The first role flag removes the delete entry, in edit mode only, and the second
            // disables quantity editing entirely.
            nomenclatureViewModel.getRoles { canRemoveItem, canChangeItem, canChangeDiscount ->
                if (canRemoveItem.not() && isEditItem) {
                    menu.removeItem(R.id.menu_remove)
                }
                if (canChangeItem.not()) {
                    addButton.isEnabled = false
                    addButton.setImageResource(R.drawable.ic_image_add_disable)
                    minusButton.isEnabled = false
                    minusButton.setImageResource(R.drawable.ic_image_minus_disable)
                    quantityEditText.isEnabled = false
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item has a null itemId, so it falls through to the superclass.
        return when (item?.itemId) {
            R.id.menu_remove -> {
                var isComplete = false
                var availableChangeProductOrServiceCountReasons = emptyList<ChangeProductOrServiceCountReasons>()
                if (isGoods) {
                    // removing an item always counts as a complete change
                    isComplete = true
                    availableChangeProductOrServiceCountReasons = nomenclatureViewModel.getChangeReasons(true)
                }
                val title = if (isComplete)
                    getString(R.string.count_change_reason_completely)
                else
                    getString(R.string.count_change_reason)
                // Services, and goods with no reasons configured, are removed straight away and
                // carry the previously selected reason id, if any.
                if (availableChangeProductOrServiceCountReasons.isEmpty()) {
                    addOrEditItemViewModel.removePosition(
                        shortGoodsAndServicesDescription.id,
                        orderId,
                        selectedChangeProductOrServiceCountReason?.id
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Timber.d("Remove item: ${shortGoodsAndServicesDescription.id}")
                            activity?.finish()
                        }, { Timber.e(it) })
                } else {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle(title)
                    val reasons = availableChangeProductOrServiceCountReasons.map { it.description }
                        .toTypedArray()
                    // The first reason is preselected to match checked index 0, so pressing OK
                    // without tapping a row still sends a reason.
                    selectedChangeProductOrServiceCountReason = availableChangeProductOrServiceCountReasons[0]
                    builder.setSingleChoiceItems(reasons, 0) { _, wich ->
                        selectedChangeProductOrServiceCountReason = availableChangeProductOrServiceCountReasons[wich]
                    }
                        .setPositiveButton(getString(android.R.string.ok)) { dialog, id ->
                            addOrEditItemViewModel.removePosition(
                                shortGoodsAndServicesDescription.id,
                                orderId,
                                selectedChangeProductOrServiceCountReason?.id
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    Timber.d("Remove item: ${shortGoodsAndServicesDescription.id}")
                                    activity?.finish()
                                }, { Timber.e(it) })
                        }
                        .setNegativeButton(getString(android.R.string.cancel), null)
                    val dialog = builder.create()
                    dialog.show()
                }
                true
            }
            // Goods quantities are sent at scale 3, and services at the default scale of
            // roundValueOrThrow.
            R.id.item_add -> {
                disposable.add(
                    addOrEditItemViewModel.addPosition(
                        eventId,
                        orderId,
                        goodsAndServices.id,
                        if (isGoods) quantity.roundValueOrThrow(3) else quantity.roundValueOrThrow(),
                        discountValue
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Timber.d("Add item with id: ${goodsAndServices.id}")
                            activity?.finish()
                        }, { Timber.e(it) }))
                true
            }
            R.id.menu_ready -> {
                // A quantity of zero or below, for example after clearing the field, is replaced
                // by 1.000 before saving.
                if (quantity.roundValueOrThrow(3) <= BigDecimal.ZERO.roundValueOrThrow(3))
                    quantity = BigDecimal.ONE.roundValueOrThrow(3)
                var isComplete = false
                val availableChangeProductOrServiceCountReasons: List<ChangeProductOrServiceCountReasons> =
                    if (isGoods && shortGoodsAndServicesDescription.amountPlan != quantity.roundValueOrThrow(3)) {
                        isComplete = quantity == BigDecimal.ZERO.roundValueOrThrow(3)
                        nomenclatureViewModel.getChangeReasons(isComplete)
                    } else
                        emptyList()
                val title = if (isComplete)
                    getString(R.string.count_change_reason_completely)
                else
                    getString(R.string.count_change_reason)
                // When no reason is needed, the amount is saved immediately; otherwise the same
                // save runs only from the dialog's OK button.
                if (availableChangeProductOrServiceCountReasons.isEmpty()) {
                    disposable.add(
                        addOrEditItemViewModel.setAmountGoodsOrServices(
                            shortGoodsAndServicesDescription.id,
                            if (isGoods) quantity.roundValueOrThrow(3) else quantity.roundValueOrThrow(),
                            orderId,
                            if (isGoods) 3 else 2,
                            selectedChangeProductOrServiceCountReason?.id,
                            discountValue
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                activity?.finish()
                            }, { Timber.e(it) }))
                } else {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle(title)
                    val reasons = availableChangeProductOrServiceCountReasons.map { it.description }
                        .toTypedArray()
                    selectedChangeProductOrServiceCountReason =
                        availableChangeProductOrServiceCountReasons[0]
                    builder.setSingleChoiceItems(reasons, 0) { _, wich ->
                        selectedChangeProductOrServiceCountReason =
                            availableChangeProductOrServiceCountReasons[wich]
                    }
                        .setPositiveButton(getString(android.R.string.ok)) { dialog, id ->
                            disposable.add(
                                addOrEditItemViewModel.setAmountGoodsOrServices(
                                    shortGoodsAndServicesDescription.id,
                                    if (isGoods) quantity.roundValueOrThrow(3) else quantity.roundValueOrThrow(),
                                    orderId,
                                    if (isGoods) 3 else 2,
                                    selectedChangeProductOrServiceCountReason?.id,
                                    discountValue
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        activity?.finish()
                                    }, { Timber.e(it) }))
                        }
                        .setNegativeButton(getString(android.R.string.cancel), null)
                    val dialog = builder.create()
                    dialog.show()
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Edit mode loads the item's short description and add mode loads the catalog entry; either
     * callback fills the views.
     */
    private fun subscribe() {
        if (isEditItem) {
            nomenclatureViewModel.getSkuFromEventServiceMaterials(
                {
                    this.shortGoodsAndServicesDescription = it
                    fillViews()
                },
                { Timber.e(it) })
        } else {
            nomenclatureViewModel.getRim(
                {
                    this.goodsAndServices = it
                    fillViews()
                },
                { Timber.e(it) })
        }
        // The plus button raises the quantity by one with no upper bound and redraws both the
        // quantity and the total.
        disposable.add(
            RxView.clicks(addButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    quantity += BigDecimal.ONE
                    updateQuantityTextView()
                    setTotalAmountView()
                })

        // The minus button can push the quantity below 1 only while it is enabled;
        // updateQuantityTextView disables it once the quantity drops under 2, for example 2 to 1.
        disposable.add(
            RxView.clicks(minusButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    quantity -= BigDecimal.ONE
                    updateQuantityTextView()
                    setTotalAmountView()
                })

        // RxJava distinctUntilChanged() drops only repeats in a row, compared as a String because
        // typing changes the emitted Editable in place. debounce then waits for
        // 100 ms of quiet, so the value is parsed only
        // once typing settles.
        disposable.add(
            RxTextView.textChanges(quantityEditText)
                .distinctUntilChanged { text: CharSequence -> text.toString() }
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Before loading, setTotalAmountView would read an uninitialized lateinit
                    // item, so changes are ignored until fillViews sets the flag.
                    if (isInitGoodsOrServices) {
                        quantityTextChanges(it)
                        setTotalAmountView()
                    }
                })
    }

    /**
     * A missing edit role forces the minus button off whatever state is requested, and otherwise
     * the button's enabled state and icon follow isEnable.
     */
    private fun isEnableMinusButton(isEnable: Boolean) {
        nomenclatureViewModel.getEditRole { canChangeItem ->
            if (!canChangeItem) {
                minusButton.setImageResource(R.drawable.ic_image_minus_disable)
                minusButton.isEnabled = false
            } else {
                minusButton.isEnabled = isEnable
                minusButton.setImageResource(
                    if (isEnable) R.drawable.ic_image_minus else
                        R.drawable.ic_image_minus_disable
                )
            }
        }

    }

    /**
     * Seeds quantity and discount from the stored item in edit mode; add mode keeps quantity 1 and
     * discount 0.
     */
    private fun fillViews() {
        if (isEditItem) {
            quantity = shortGoodsAndServicesDescription.amountFact
            itemDescription.text = shortGoodsAndServicesDescription.description
            discountValue = shortGoodsAndServicesDescription.discount
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                view!!.findViewById(R.id.add_edit_item_description),
                12, 24, 2, TypedValue.COMPLEX_UNIT_SP
            )
            updateQuantityTextView()
            // Prices are shown rounded to two places with banker's rounding.
            price.setText(nf.format(bankingScale(shortGoodsAndServicesDescription.price)))
            // The flag is set before the total is computed, so quantity text changes from here on
            // are parsed.
            isInitGoodsOrServices = true
            setTotalAmountView()
        } else {
            isInitGoodsOrServices = true
            itemDescription.text = goodsAndServices.description
            updateQuantityTextView()
            // A catalog price can be null, in which case the price field is left empty.
            bankingScale(goodsAndServices.price)?.let { price.setText(nf.format(it)) }
            setTotalAmountView()
        }

        // With the discount role, the discount field is inflated and editable; without it, the
        // field appears read-only only when a discount is set.
        nomenclatureViewModel.getRoles { canChangeItem, canAddRemove, canChangeDiscount ->
            if (canChangeDiscount) {
                discountField =
                    view!!.findViewById<ViewStub>(R.id.discount_viewStub)
                        .inflate().findViewById(R.id.discount_edit_value)
                discountField.setText(nf.format(discountValue))
                setDiscountListener(canChangeDiscount)
            } else {
                if (!canChangeDiscount) {
                    // BigDecimal != also compares scale, so only a discount equal to 0.00 at scale
                    // 2 counts as no discount here.
                    if (discountValue != BigDecimal.ZERO.setScale(2)) {
                        discountField =
                            view!!.findViewById<ViewStub>(R.id.discount_viewStub)
                                .inflate().findViewById(R.id.discount_edit_value)
                        discountField.setText(nf.format(discountValue))
                        discountField.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Recomputes the discount and the total on every keystroke in the discount field, keeping the
     * discount between zero and price times quantity.
     */
    private fun setDiscountListener(canChangeDiscount: Boolean) {
        if (canChangeDiscount) {
            discountField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // The price is captured once when the watcher is created, while quantity is read
                // fresh on each change.
                private val currentPrice: BigDecimal =
                    if (isEditItem) shortGoodsAndServicesDescription.price
                    else (goodsAndServices.price ?: BigDecimal.ZERO)
                private var currentDiscount: BigDecimal = discountValue

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // A comma is accepted as the decimal mark, and text that is empty or cannot be
                    // parsed counts as a zero discount.
                    val discount =
                        s?.toString()?.replace(',', '.')?.toBigDecimalOrNull()?.roundValueOrThrow()
                            ?: ZERO_DISCOUNT
                    // For example, with price 100 and quantity 2, a discount of 250 gives diff
                    // −50, so the total shows 0 and discountValue is capped at 200; a discount of
                    // 30 shows 170.
                    val diff = (currentPrice.multiply(quantity).subtract(discount))
                    if (diff < BigDecimal.ZERO.roundValueOrThrow()) {
                        totalAmount.setText("0")
                        discountValue = currentPrice.multiply(quantity)
                    } else {
                        currentDiscount = discount
                        discountValue = currentDiscount
                        totalAmount.setText(nf.format(currentPrice.multiply(quantity).subtract(discountValue)))
                    }
                }
            })
        }
    }

    /**
     * Writes the quantity back into the field with at most 3 decimals and no grouping, then
     * updates the minus button.
     */
    private fun updateQuantityTextView() {
        val accuracy =
            quantity.decimalFormat(null, 3)
        quantityEditText.setText(accuracy.removeDecimalGroupingSeparator())
        // Every value meets one of these branches: above 1, for example 1.5, enables minus, and 1
        // or less disables it.
        if (quantity > BigDecimal(1)) {
            isEnableMinusButton(true)
        } else if (quantity < BigDecimal(2)) {
            isEnableMinusButton(false)
        }
    }

    /**
     * Rounds to two places with HALF_EVEN and passes null through; for example 2.345 becomes 2.34
     * and 2.355 becomes 2.36.
     */
    private fun bankingScale(value: BigDecimal?) =
        value?.setScale(2, RoundingMode.HALF_EVEN)

    private fun setTotalAmountView() {
        totalAmount.setText(getTotalAmount().formatCurrency())
    }

    /**
     * Edit mode subtracts the discount, for example 50 × 3 − 10 = 140, while add mode shows price
     * times quantity, or zero when the price is null.
     */
    private fun getTotalAmount() = if (isEditItem)
        shortGoodsAndServicesDescription.price * quantity - discountValue
    else
        goodsAndServices.price?.times(quantity) ?: BigDecimal.ZERO

    /**
     * Parses the quantity text in two tiers: first a plain BigDecimal with grouping removed, then
     * the locale-aware parser with 3 decimals; empty text gives zero.
     */
    private fun quantityTextChanges(it: CharSequence) {
        try {
            quantity = if (it.isNotEmpty()) {
                try {
                    BigDecimal(it.toString().removeDecimalGroupingSeparator())
                } catch (ex: Exception) {
                    it.toString().parseToBigDecimal(null, 3)
                }
            } else
                BigDecimal.ZERO
            if (quantity > BigDecimal(1)) {
                isEnableMinusButton(true)
            } else if (quantity < BigDecimal(2)) {
                isEnableMinusButton(false)
            }
        } catch (ex: Exception) {
            // If both parsers fail, quantity keeps its previous value and the field is redrawn
            // from it.
            Timber.i(ex)
            updateQuantityTextView()
        }
    }

    /**
     * Runs block immediately when no reason is needed, that is for services or for goods whose
     * quantity matches the plan without removal; otherwise block runs only after OK in a
     * single-choice dialog.
     */
    private fun showChangeReasonDialog(
        isRemoving: Boolean = false,
        block: () -> Unit
    ) {
        var isComplete = false
        val changeReasons =
            if (isGoods) {
                if (isRemoving || shortGoodsAndServicesDescription.amountPlan != quantity.roundValueOrThrow(3)) {
                    // Removal, or a quantity of exactly zero at scale 3, asks for the
                    // complete-change reason list.
                    isComplete = quantity == BigDecimal.ZERO.roundValueOrThrow(3) || isRemoving
                    nomenclatureViewModel.getChangeReasons(isComplete)
                } else
                    emptyList()
            } else emptyList()

        val title = if (isComplete)
            getString(R.string.count_change_reason_completely)
        else
            getString(R.string.count_change_reason)
        if (changeReasons.isEmpty()) {
            block.invoke()
        } else {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(title)
            val reasons = changeReasons.map { it.description }.toTypedArray()
            // Preselected so that block sees the first reason when the user confirms without
            // tapping a row.
            selectedChangeProductOrServiceCountReason = changeReasons[0]
            builder.setSingleChoiceItems(reasons, 0) { _, wich ->
                selectedChangeProductOrServiceCountReason =
                    changeReasons[wich]
            }
                .setPositiveButton(getString(android.R.string.ok)) { _, _ -> block.invoke() }
                .setNegativeButton(getString(android.R.string.cancel), null)
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * The toolbar becomes the action bar only when the host is an AppCompatActivity, and the title
     * is hidden.
     */
    override fun onStart() {
        super.onStart()
        (this.activity as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes the collected subscriptions but leaves the container usable.
        disposable.clear()
    }
}
