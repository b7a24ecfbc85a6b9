/*
 * Lets a user add a catalog good or service to an event's order, or change the quantity and
 * discount of an item already on it. It then saves through AddOrEditItemViewModel and closes the
 * activity. The arguments choose the mode: edit mode loads an EventServiceShortInformation and add
 * mode a GoodsAndServices, and either load ends in fillViews, which sets quantity, plan, price,
 * discount and the total. The plus and minus buttons, the debounced quantity field and the
 * discount field all write the shared quantity and discountValue fields that the menu actions
 * later send. Role flags from NomenclatureViewModel.getRoles decide which buttons, menu entries
 * and discount field are usable, and for goods a change or removal may first ask for a reason in a
 * dialog.
 */
package com.landetro.express.ui.orders.addoredititem

import android.content.DialogInterface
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
import android.widget.ImageView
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
import com.landetro.express.ui.custom.BackKeyMarshalEditText
import com.landetro.express.utils.decimalFormat
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.parseToBigDecimal
import com.landetro.express.utils.removeDecimalGroupingSeparator
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class AddOrEditItemFragment : Fragment() {

    companion object {

        /**
         * Argument keys; each factory below writes all five of them, and onCreate reads them back.
         */
        private const val EVENT_ID = "EVENT_ID"
        private const val ORDER_ID = "ORDER_ID"
        private const val ITEM_ID = "ITEM_ID"
        private const val IS_GOODS = "is_goods"
        private const val IS_EDIT_ITEM = "IS_EDIT_ITEM"

        /**
         * Value the discount watcher uses when the typed text is empty or does not parse.
         */
        private val ZERO_DISCOUNT = BigDecimal.ZERO.roundValueOrThrow()
        /**
         * Shared formatter for the price, the discount and the totals written by updateQuantity
         * and the discount watcher; Russian number formatting uses a comma as the decimal
         * separator and a space character for grouping.
         */
        private val nf = DecimalFormat.getNumberInstance(Locale("ru"))

        /**
         * Builds the fragment for adding itemId as a new position; orderId may be null. It differs
         * from newEditInstance only in the IS_EDIT_ITEM flag.
         */
        fun newAddInstance(
            eventId: UUID,
            orderId: UUID?,
            itemId: UUID,
            isGoods: Boolean
        ): AddOrEditItemFragment =
            AddOrEditItemFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EVENT_ID, eventId)
                    putSerializable(ORDER_ID, orderId)
                    putSerializable(ITEM_ID, itemId)
                    putBoolean(IS_EDIT_ITEM, false)
                    putBoolean(IS_GOODS, isGoods)
                }
            }

        /**
         * Builds the fragment for editing an existing position. Here itemId is handed to
         * NomenclatureViewModel.setSkuId, and the save and remove calls send the loaded
         * description's own id.
         */
        fun newEditInstance(
            eventId: UUID,
            orderId: UUID?,
            itemId: UUID,
            isGoods: Boolean
        ): AddOrEditItemFragment =
            AddOrEditItemFragment().apply {
                this.arguments = Bundle().apply {
                    putSerializable(EVENT_ID, eventId)
                    putSerializable(ORDER_ID, orderId)
                    putSerializable(ITEM_ID, itemId)
                    putBoolean(IS_EDIT_ITEM, true)
                    putBoolean(IS_GOODS, isGoods)
                }
            }

    }

    /**
     * Set from the arguments in onCreate; orderId stays null when the caller passed none, and it
     * is passed on as is to every view-model call.
     */
    private lateinit var eventId: UUID
    internal var orderId: UUID? = null
    private lateinit var itemId: UUID
    /**
     * Chooses which of goodsAndServices and shortGoodsAndServicesDescription gets loaded. Only
     * that one is ever assigned, and reading the other throws
     * UninitializedPropertyAccessException.
     */
    private var isEditItem = false

    /**
     * Filled by the graph.inject call in onCreateView, which has to run before either view model
     * is requested.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Add-mode data, assigned in the getRim callback; its price may be null and is then treated as
     * zero.
     */
    private lateinit var goodsAndServices: GoodsAndServices

    //for editItem
    internal lateinit var shortGoodsAndServicesDescription: EventServiceShortInformation

    /**
     * Holds the button and text subscriptions and the add and save calls; it is cleared in
     * onDestroy.
     */
    internal val disposable = CompositeDisposable()

    private lateinit var toolbar: Toolbar

    private lateinit var minusButton: ImageButton
    private lateinit var addButton: ImageButton
    private lateinit var price: TextInputEditText
    private lateinit var quantityEditText: BackKeyMarshalEditText
    private lateinit var totalAmount: TextInputEditText
    private lateinit var itemDescription: TextView

    /**
     * Assigned only when the role callback in fillViews inflates the discount stub, which happens
     * in every branch of it. updateQuantity writes to this field, so the plus and minus buttons
     * depend on that callback having run.
     */
    private lateinit var discountField: EditText

    /**
     * Discount for the whole line as an amount, not per unit: updateQuantity divides it by
     * quantity to get a per-unit share and then scales it back up.
     */
    internal var discountValue = BigDecimal.ZERO

    /**
     * Current quantity, shared by the buttons, the text field and the save calls; in edit mode
     * fillViews replaces it with amountFact.
     */
    internal var quantity = BigDecimal.ONE
    /**
     * Planned quantity, taken from amountPlan in edit mode; it stays 1 in add mode. Without the
     * role flags, the plus and minus buttons are limited against it.
     */
    private var planQuantity = BigDecimal.ONE

    /**
     * Set in fillViews; until then the debounced quantity text is ignored, including the field's
     * first emission on subscribe.
     */
    private var isInitGoodsOrServices = false

    private lateinit var nomenclatureViewModel: NomenclatureViewModel

    private var canEditPos = false

    internal var isGoods = true

    /**
     * Reason whose id is sent with a quantity change or removal. Each reason dialog sets it to its
     * first entry when it opens and to the tapped entry after that. When no dialog is shown, the
     * current value is sent, which is null unless it was set earlier.
     */
    internal var selectedChangeProductOrServiceCountReason: ChangeProductOrServiceCountReasons? =
        null

    internal lateinit var addOrEditItemViewModel: AddOrEditItemViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)

        // The factories' arguments are a precondition: without them eventId stays unset, and
        // reading it in onCreateView throws.
        arguments?.let {
            eventId = it.getSerializable(EVENT_ID) as UUID
            orderId = it.getSerializable(ORDER_ID) as UUID?
            itemId = it.getSerializable(ITEM_ID) as UUID
            isEditItem = it.getBoolean(IS_EDIT_ITEM)
            isGoods = it.getBoolean(IS_GOODS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_add_edit_item, container, false)
        toolbar = view.findViewById(R.id.add_remove_toolbar)

        // Injection has to come before the ViewModelProviders calls, which read viewModelFactory.
        LandetroExpressAppBase.getLandetroExpressAppBase(this)
            .graph
            .inject(this)

        addOrEditItemViewModel =
            ViewModelProviders.of(this, viewModelFactory)
                .get(AddOrEditItemViewModel::class.java)

        // The ids and isGoods are set here before subscribe starts the load that uses this view
        // model.
        nomenclatureViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(NomenclatureViewModel::class.java).apply {
                setEventId(eventId)
                setOrderId(orderId)
                setSkuId(itemId)
                this.isGoods = this@AddOrEditItemFragment.isGoods
                initializeChangeReasons()
            }

        // Views have to be found before subscribe, which binds clicks to addButton and
        // minusButton.
        getViews(view)

        subscribe()

        return view
    }

    private fun getViews(view: View) {
        itemDescription = view.findViewById(com.landetro.express.box.R.id.add_edit_item_description)
        quantityEditText = view.findViewById(R.id.add_edit_quantity_edit_text)
        // Services start with the quantity field disabled; the role callback in
        // onCreateOptionsMenu may later enable or disable it for either kind.
        quantityEditText.isEnabled = isGoods
        minusButton = view.findViewById(R.id.add_edit_minus_button)
        addButton = view.findViewById(R.id.add_edit_add_button)
        price = view.findViewById(R.id.add_edit_price_edit_text)
        totalAmount = view.findViewById(R.id.add_edit_total_amount_edit_text)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        if (isEditItem)
            inflater.inflate(R.menu.edit_item, menu)
        else
            inflater.inflate(R.menu.add_item, menu)

        // The first condition reduces to canEditPos || quantity <= planQuantity. These states
        // reflect quantity only at the moment the callback runs; later changes go through
        // isEnableMinusButton and setPlusButtonState.
        nomenclatureViewModel.getRoles { canEditPos, canEditAmountGoodsAndServices, _ ->
            if (!canEditPos && quantity <= planQuantity || canEditPos) {
                minusButton.isEnabled = true
                minusButton.setImageResource(R.drawable.ic_image_minus)
            } else {
                minusButton.isEnabled = false
                minusButton.setImageResource(R.drawable.ic_image_minus_disable)
            }

            // Without canEditPos, an edit screen loses its remove entry.
            if (!canEditPos && isEditItem) {
                menu.removeItem(R.id.menu_remove)
            }

            // The condition reduces to: the add button is enabled with the role or while the
            // quantity is below plan. Typing in the quantity field follows the add button's state.
            if (!canEditAmountGoodsAndServices && quantity < planQuantity || canEditAmountGoodsAndServices) {
                addButton.isEnabled = true
                addButton.setImageResource(R.drawable.ic_image_add)
                quantityEditText.isEnabled = true
            } else {
                addButton.isEnabled = false
                addButton.setImageResource(R.drawable.ic_image_add_disable)
                quantityEditText.isEnabled = false
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            // Sends a new position with the loaded goodsAndServices id. Goods quantities go
            // through roundValueOrThrow(3) and services through the no-argument overload. On
            // success the activity is closed; on error the failure is only logged and the screen
            // stays open.
            R.id.item_add -> {
                disposable.add(addOrEditItemViewModel.addPosition(
                    eventId = eventId,
                    orderId = orderId,
                    itemId = goodsAndServices.id,
                    quantity = if (isGoods) quantity.roundValueOrThrow(
                        3
                    ) else quantity.roundValueOrThrow(),
                    discount = discountValue
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Timber.d("Add item with id: ${goodsAndServices.id}")
                            activity?.finish()
                        },
                        { Timber.e(it) }
                    )
                )
                true
            }
            // Saves an edited position. A quantity at or below zero is raised to 1 before anything
            // is compared or sent, so an empty field (quantity ZERO) is saved as 1.
            R.id.menu_ready -> {
                if (quantity.roundValueOrThrow(3) <= BigDecimal.ZERO.roundValueOrThrow(3)) {
                    quantity = BigDecimal.ONE.roundValueOrThrow(3)
                }

                var isRemove = false

                // Reasons are asked for only for goods whose quantity now differs from the plan.
                // Kotlin's != on BigDecimal calls equals, which also compares scale, so quantity
                // goes through roundValueOrThrow(3) first. Services and unchanged goods get an
                // empty list and skip the dialog.
                val changeReasons =
                    if (isGoods && shortGoodsAndServicesDescription.amountPlan != quantity.roundValueOrThrow(
                            3
                        )
                    ) {
                        isRemove = quantity == BigDecimal.ZERO.roundValueOrThrow(3)
                        nomenclatureViewModel.getChangeReasons(
                            isCompletelyDeleted = isRemove
                        )
                    } else emptyList()

                val dialogTitle = if (isRemove)
                    getString(R.string.count_change_reason_completely)
                else
                    getString(R.string.count_change_reason)

                // When no reason is needed, the amount is sent at once, with scale 3 for goods and
                // 2 for services, along with the whole-line discountValue.
                if (changeReasons.isEmpty()) {
                    disposable.add(
                        addOrEditItemViewModel.setAmountGoodsOrServices(
                            id = shortGoodsAndServicesDescription.id,
                            amount = if (isGoods) quantity.roundValueOrThrow(3) else quantity.roundValueOrThrow(),
                            orderId = orderId,
                            newScale = if (isGoods) 3 else 2,
                            changeReasonId = selectedChangeProductOrServiceCountReason?.id,
                            discount = discountValue
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                activity?.finish()
                            }, { Timber.e(it) })
                    )
                } else {
                    // The first reason is preselected both in the list and in
                    // selectedChangeProductOrServiceCountReason, so pressing OK without a tap
                    // sends it. Cancel closes the dialog and saves nothing.
                    val dialog = AlertDialog.Builder(requireContext())
                    dialog.setTitle(dialogTitle)

                    val reasonDescriptions = changeReasons.map { it.description }.toTypedArray()
                    selectedChangeProductOrServiceCountReason = changeReasons[0]
                    dialog.setSingleChoiceItems(reasonDescriptions,
                        0,
                        DialogInterface.OnClickListener { _, which ->
                            selectedChangeProductOrServiceCountReason = changeReasons[which]
                        })
                        .setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                            disposable.add(
                                addOrEditItemViewModel.setAmountGoodsOrServices(
                                    id = shortGoodsAndServicesDescription.id,
                                    amount = if (isGoods) quantity.roundValueOrThrow(3) else quantity.roundValueOrThrow(),
                                    orderId = orderId,
                                    newScale = if (isGoods) 3 else 2,
                                    changeReasonId = selectedChangeProductOrServiceCountReason?.id,
                                    discount = discountValue
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        activity?.finish()
                                    }, { Timber.e(it) })
                            )
                        }
                        .setNegativeButton(getString(android.R.string.cancel), null)

                    val alertDialog = dialog.create()
                    alertDialog.show()
                }

                true
            }
            // Removes the position. For goods, reasons for a complete deletion are always fetched;
            // services get an empty list and are removed at once.
            R.id.menu_remove -> {

                var isRemove = false

                val changeReasons =
                    if (isGoods) {
                        isRemove = true
                        nomenclatureViewModel.getChangeReasons(
                            isCompletelyDeleted = isRemove
                        )
                    } else emptyList()

                val dialogTitle = if (isRemove)
                    getString(R.string.count_change_reason_completely)
                else
                    getString(R.string.count_change_reason)

                if (changeReasons.isEmpty()) {
                    // Removal sends only the ids and the chosen reason; quantity and discount are
                    // not part of it.
                    addOrEditItemViewModel.removePosition(
                        itemId = shortGoodsAndServicesDescription.id,
                        orderId = orderId,
                        changeReasonId = selectedChangeProductOrServiceCountReason?.id
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                Timber.d("Remove item: ${shortGoodsAndServicesDescription.id}")
                                activity?.finish()
                            },
                            { Timber.e(it) }
                        )
                } else {
                    // Same dialog pattern as in the save branch: the first reason is preselected,
                    // OK removes the position and Cancel does nothing.
                    val dialog = AlertDialog.Builder(requireContext())
                    dialog.setTitle(dialogTitle)

                    val reasonDescriptions = changeReasons.map { it.description }.toTypedArray()
                    selectedChangeProductOrServiceCountReason = changeReasons[0]
                    dialog.setSingleChoiceItems(reasonDescriptions,
                        0,
                        DialogInterface.OnClickListener { _, which ->
                            selectedChangeProductOrServiceCountReason = changeReasons[which]
                        })
                        .setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                            addOrEditItemViewModel.removePosition(
                                itemId = shortGoodsAndServicesDescription.id,
                                orderId = orderId,
                                changeReasonId = selectedChangeProductOrServiceCountReason?.id
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        Timber.d("Remove item: ${shortGoodsAndServicesDescription.id}")
                                        activity?.finish()
                                    },
                                    { Timber.e(it) }
                                )
                        }
                        .setNegativeButton(getString(android.R.string.cancel), null)

                    val alertDialog = dialog.create()
                    alertDialog.show()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Starts the data load for the current mode and binds the controls. Each load callback assigns
     * the loaded entity before fillViews reads it, so that order has to stay.
     */
    private fun subscribe() {

        if (isEditItem) {
            nomenclatureViewModel.getSkuFromEventServiceMaterials(
                updateUI = {
                    shortGoodsAndServicesDescription = it
                    fillViews()
                },
                onError = { Timber.e(it) }
            )
        } else {
            nomenclatureViewModel.getRim(
                updateUI = {
                    goodsAndServices = it
                    fillViews()
                },
                onError = { Timber.e(it) }
            )
        }

        // Each tap adds exactly 1, so 2.5 becomes 3.5. updateQuantity rescales the discount, the
        // field and buttons are then refreshed, and setTotalAmountView overwrites the total that
        // updateQuantity just wrote.
        disposable.add(RxView.clicks(addButton)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateQuantity(quantity.plus(BigDecimal.ONE))
                updateQuantityTextView()
                setTotalAmountView()
            }
        )

        // Each tap subtracts exactly 1; whether the button is enabled is set elsewhere, from the
        // roles and the plan.
        disposable.add(RxView.clicks(minusButton)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateQuantity(quantity.minus(BigDecimal.ONE))
                updateQuantityTextView()
                setTotalAmountView()
            }
        )

        // Only a text equal to the one just before it is dropped. It is compared as a String
        // because typing changes the emitted Editable in place. Debounce delivers on a background
        // scheduler, so results are moved back to the main thread before views are touched.
        disposable.add(RxTextView.textChanges(quantityEditText)
            .distinctUntilChanged { text: CharSequence -> text.toString() }
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Both typed text and text set by updateQuantityTextView reach this handler unless
                // it equals the previous text. A button tap's new text is therefore parsed back
                // into quantity about 100 ms later.
                if (isInitGoodsOrServices) {
                    quantityTextChanges(it)
                    setTotalAmountView()
                }
            }
        )
    }

    /**
     * Applies the caller's isEnable only when the position may be edited or quantity exceeds the
     * plan; otherwise the button is disabled regardless. For example, without the role and with a
     * plan of 5, quantity 6 with isEnable true enables it, while quantity 5 disables it.
     */
    private fun isEnableMinusButton(isEnable: Boolean) {
        nomenclatureViewModel.getRoles { canEditPos, _, _ ->

            if (canEditPos || quantity > planQuantity) {
                val res = if (isEnable) R.drawable.ic_image_minus
                else R.drawable.ic_image_minus_disable
                minusButton.isEnabled = isEnable
                minusButton.setImageResource(res)
            } else {
                minusButton.setImageResource(R.drawable.ic_image_minus_disable)
                minusButton.isEnabled = false
            }
        }
    }

    /**
     * Plus stays enabled with the amount role or while quantity is below plan. Without the role
     * and with a plan of 5, quantity 4 enables it and 5 disables it.
     */
    private fun setPlusButtonState() {
        nomenclatureViewModel.getRoles { _, canEditAmountGoodsAndServices, _ ->
            if (canEditAmountGoodsAndServices || quantity < planQuantity) {
                addButton.setImageResource(R.drawable.ic_image_add)
                addButton.isEnabled = true
            } else {
                addButton.setImageResource(R.drawable.ic_image_add_disable)
                addButton.isEnabled = false
            }
        }
    }

    /**
     * Writes the loaded data into the views. Edit mode takes quantity, plan, description and
     * discount from the existing position. Add mode keeps quantity 1, plan 1 and zero discount,
     * and only shows the description and price. Prices are shown after bankingScale.
     */
    private fun fillViews() {

        if (isEditItem) {
            quantity = shortGoodsAndServicesDescription.amountFact
            planQuantity = shortGoodsAndServicesDescription.amountPlan
            itemDescription.text = shortGoodsAndServicesDescription.description
            discountValue = shortGoodsAndServicesDescription.discount
            // The description text shrinks between 12 and 24 sp, in 2 sp steps, to fit its view.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                requireView().findViewById(R.id.add_edit_item_description),
                12,
                24,
                2,
                TypedValue.COMPLEX_UNIT_SP
            )
            updateQuantityTextView()
            price.setText(
                nf.format(
                    bankingScale(
                        shortGoodsAndServicesDescription.price
                    )
                )
            )
            isInitGoodsOrServices = true
            setTotalAmountView()
        } else {
            isInitGoodsOrServices = true
            itemDescription.text = goodsAndServices.description
            updateQuantityTextView()
            price.setText(nf.format(bankingScale(goodsAndServices.price)))
            setTotalAmountView()
        }
        // The discount stub is inflated in every branch, so discountField is always assigned once
        // this runs. The field is editable with the role, shown disabled when a discount exists
        // without it, and hidden together with its icon otherwise.
        nomenclatureViewModel.getRoles { _, _, canEditDiscount ->
            if (canEditDiscount) {
                discountField =
                    requireView().findViewById<ViewStub>(R.id.discount_viewStub)
                        .inflate()
                        .findViewById(R.id.discount_edit_value)
                discountField.setText(nf.format(discountValue))
                setDiscountListener(canEditDiscount)
            } else {
                // Here the role is missing. The field is shown disabled whenever discountValue is
                // not equal to 0.00, where equals compares the scale too.
                if (!canEditDiscount
                    && discountValue != BigDecimal.ZERO.setScale(2)
                ) {
                    discountField =
                        requireView().findViewById<ViewStub>(R.id.discount_viewStub)
                            .inflate()
                            .findViewById(R.id.discount_edit_value)
                    discountField.setText(nf.format(discountValue))
                    discountField.isEnabled = false
                } else {
                    discountField =
                        requireView().findViewById<ViewStub>(R.id.discount_viewStub)
                            .inflate()
                            .findViewById(R.id.discount_edit_value)
                    discountField.visibility = View.GONE
                    val imageView =
                        requireView().findViewById<ImageView>(R.id.discount_edit_image_view)
                    imageView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The discount is rescaled to the new quantity: per-unit discount times new quantity. Kotlin's
     * BigDecimal "/" keeps the dividend's scale with HALF_EVEN, so a discount of 10.00 at quantity
     * 3 gives 3.33 per unit, and quantity 4 gives 13.32. At quantity zero the line is zero and
     * has no per-unit discount, so the new discount is zero.
     */
    private fun updateQuantity(newQuantity: BigDecimal) {
        // Per-unit price from the loaded entity; a missing add-mode price counts as zero.
        val price = when (isEditItem) {
            true -> shortGoodsAndServicesDescription.price
            else -> goodsAndServices.price ?: BigDecimal.ZERO
        }


        //Пересчитываем скидку пропорционально новому количеству
        val was1 = if (quantity.signum() == 0) BigDecimal.ZERO else discountValue / quantity
        val now1 = was1 * newQuantity

        quantity = newQuantity
        discountValue = now1

        // The total is price times the new quantity minus the rescaled discount, so price 50,
        // quantity 4 and discount 13.32 give 186.68.
        totalAmount.setText(nf.format((price * quantity) - discountValue))
        // When the role made the field editable, its watcher runs on this text and sets
        // discountValue from it again.
        discountField.setText(nf.format(discountValue))

    }

    /**
     * Listens only when the role allows editing; each text change recomputes discountValue and the
     * total from the typed amount.
     */
    private fun setDiscountListener(canEditDiscount: Boolean) {

        if (canEditDiscount) {
            discountField.addTextChangedListener(object : TextWatcher {

                // Captured once, when the listener is attached after the load; quantity is read
                // live on each change.
                val currentPrice: BigDecimal = when (isEditItem) {
                    true -> shortGoodsAndServicesDescription.price
                    else -> goodsAndServices.price ?: BigDecimal.ZERO
                }
                var currentDiscount: BigDecimal = discountValue

                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A Russian-locale value, as nf writes it, loses its grouping spaces and has
                    // its comma swapped for a dot before parsing. Text that still does not parse,
                    // or empty text, counts as ZERO_DISCOUNT.
                    val discount = s?.toString()
                        ?.removeDecimalGroupingSeparator(Locale("ru"))
                        ?.replace(',', '.')
                        ?.toBigDecimalOrNull()
                        ?.roundValueOrThrow() ?: ZERO_DISCOUNT

                    //если сумма позиции < 0
                    if ((currentPrice * quantity) - discount < BigDecimal.ZERO.roundValueOrThrow()) {
                        // A discount above the line total is capped: with price 100 and quantity
                        // 2, a typed 250 leaves the total at "0" and discountValue at 200, while
                        // the field keeps showing 250.
                        totalAmount.setText("0")
                        discountValue = currentPrice * quantity
                        return
                    }

                    // Otherwise the typed amount becomes the whole-line discount, and the total is
                    // price times quantity minus it, so 100 × 2 − 30 gives 170.
                    currentDiscount = discount
                    discountValue = currentDiscount
                    totalAmount.setText(nf.format((currentPrice * quantity) - discountValue))
                }

            })
        }
    }

    /**
     * Writes quantity to the field with up to 3 decimals and no grouping separators, then
     * refreshes both buttons. Setting the text also feeds the debounced text stream in subscribe.
     */
    private fun updateQuantityTextView() {

        quantityEditText.apply {
            setText(
                quantity.decimalFormat(null, 3).removeDecimalGroupingSeparator()
            )
        }

        // The first branch takes every quantity above 1 and the second all the others, so 1.5 asks
        // for an enabled minus button, while 1 or 0.5 asks for a disabled one.
        when (true) {
            quantity > BigDecimal(1) -> {
                isEnableMinusButton(isEnable = true)
                setPlusButtonState()
            }
            quantity < BigDecimal(2) -> {
                isEnableMinusButton(isEnable = false)
                setPlusButtonState()
            }
            else -> {}
        }
    }

    /**
     * Rounds to two decimals with HALF_EVEN, so 10.005 becomes 10.00 and 10.015 becomes 10.02;
     * null passes through.
     */
    private fun bankingScale(value: BigDecimal?): BigDecimal? {
        return value?.setScale(2, RoundingMode.HALF_EVEN)
    }

    /**
     * The text comes from formatCurrency rather than nf, and it replaces whatever updateQuantity
     * or the discount watcher wrote.
     */
    private fun setTotalAmountView() {
        val sum = getTotalAmount()

        totalAmount.apply {
            setText(sum.formatCurrency())
        }
    }

    /**
     * Edit mode subtracts the whole-line discount, so price 50, quantity 3 and discount 10 give
     * 140. Add mode returns price times quantity without any discount.
     */
    private fun getTotalAmount(): BigDecimal {
        return if (isEditItem) {
            shortGoodsAndServicesDescription.price * quantity - discountValue
        } else (goodsAndServices.price ?: BigDecimal.ZERO) * quantity
    }

    /**
     * Parses the field text into quantity and sets the minus button. Empty text gives zero. The
     * plain BigDecimal constructor is tried first on the text without grouping separators, for
     * example "1.5"; text it rejects, such as "1,5", goes to parseToBigDecimal. If that also
     * throws, the error is logged and the field is rewritten from the unchanged quantity.
     */
    private fun quantityTextChanges(it: CharSequence) {

        try {
            quantity = if (it.isNotEmpty()) {
                try {
                    BigDecimal(it.toString().removeDecimalGroupingSeparator())
                } catch (exception: Exception) {
                    it.toString().parseToBigDecimal(null, 3)
                }
            } else BigDecimal.ZERO

            // Same split as in updateQuantityTextView, but the plus button is not refreshed here.
            when (true) {
                quantity > BigDecimal(1) -> isEnableMinusButton(
                    isEnable = true
                )
                quantity < BigDecimal(2) -> isEnableMinusButton(
                    isEnable = false
                )
                else -> {}
            }
        } catch (e: Exception) {
            Timber.i(e)
            updateQuantityTextView()
        }
    }

    /**
     * Shared form of the reason dialog: block runs at once when no reason is needed, and otherwise
     * after OK, with the chosen reason stored. Reasons are fetched only for goods, when removing
     * or when quantity differs from the plan. Zero quantity or isRemoving asks for
     * complete-deletion reasons and uses the matching title.
     */
    private fun showChangeReasonDialog(isRemoving: Boolean = false, block: () -> Unit) {
        var isRemove = false

        val changeReasons =
            if (isGoods &&
                (isRemoving ||
                        shortGoodsAndServicesDescription.amountPlan != quantity.roundValueOrThrow(3))
            ) {
                isRemove = quantity == BigDecimal.ZERO.roundValueOrThrow(3) || isRemoving

                nomenclatureViewModel.getChangeReasons(
                    isCompletelyDeleted = isRemove
                )
            } else emptyList()

        val dialogTitle = if (isRemove)
            getString(R.string.count_change_reason_completely)
        else
            getString(R.string.count_change_reason)

        if (changeReasons.isEmpty()) {
            block()
        } else {
            val dialog = AlertDialog.Builder(requireContext())
            dialog.setTitle(dialogTitle)

            val reasonDescriptions = changeReasons.map { it.description }.toTypedArray()
            selectedChangeProductOrServiceCountReason = changeReasons[0]
            dialog.setSingleChoiceItems(reasonDescriptions,
                0,
                DialogInterface.OnClickListener { _, which ->
                    selectedChangeProductOrServiceCountReason = changeReasons[which]
                })
                .setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                    block()
                }
                .setNegativeButton(getString(android.R.string.cancel), null)

            val alertDialog = dialog.create()
            alertDialog.show()
        }
    }

    /**
     * The toolbar from the layout becomes the action bar with its title hidden; outside an
     * AppCompatActivity nothing is set.
     */
    override fun onStart() {
        super.onStart()
        val activity = activity
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(toolbar).apply {
                activity.supportActionBar?.setDisplayShowTitleEnabled(false)
            }
        }
    }

    /**
     * clear disposes every held subscription and leaves the container usable.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
