/*
 * Renders one sell-return position row and passes its taps to SellReturnViewModel by position id.
 * The adapter calls bind, which stores the SellReturnPosition in positionData and redraws the
 * description, price per unit, discount, amount and button states. Click handlers are wired once
 * in init and read positionData at tap time, so they act on the most recently bound position. The
 * holder redraws only when bind is called again.
 */
package com.landetro.express.ui.sellreturn

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.landetro.express.R
import com.landetro.express.core.entities.util.roundValue
import com.landetro.express.database.model.receipt.SellReturnPosition
import com.landetro.express.di.modules.GlideApp
import com.landetro.express.utils.decimalFormat
import com.landetro.express.utils.formatCurrency
import com.landetro.express.utils.hasFraction

import java.math.BigDecimal

@Suppress("MagicNumber")
class SellReturnViewHolder(view: View, private val sellReturnViewModel: SellReturnViewModel) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    private val positionDescriptionTextView: TextView = view.findViewById(R.id.position_description_text_view)
    private val positionPriceAndUnitTextView: TextView = view.findViewById(R.id.position_price_and_unit_text_view)
    private val positionDiscountImageView: ImageView = view.findViewById(R.id.position_discount_image)
    private val positionDiscountTextView: TextView = view.findViewById(R.id.position_discount_text_view)
    private val positionAmountTextView: TextView = view.findViewById(R.id.position_amount_text_view)
    private val addImageButton: ImageButton = view.findViewById(R.id.position_add_image_button)
    private val minusImageButton: ImageButton = view.findViewById(R.id.position_minus_image_button)
    private val positionConstraintLayout: ConstraintLayout = view.findViewById(R.id.position_constraint_layout)

    private var priceAndUnitString: String = ""
    /**
     * Set by bind. A tap that arrives before the first bind throws
     * UninitializedPropertyAccessException, because the init handlers read this field.
     */
    private lateinit var positionData: SellReturnPosition

    init {
        addImageButton.setOnClickListener(this)
        minusImageButton.setOnClickListener(this)
        // The row itself uses a lambda rather than this listener, so the ImageButton check in
        // onClick never applies to it.
        positionConstraintLayout.setOnClickListener {
            sellReturnViewModel.onPositionClick(positionData.id)
        }
    }

    fun bind(data: SellReturnPosition) {
        positionData = data
        applyData()
    }

    override fun onClick(v: View?) {
        // Only the add and minus buttons register this listener, and any other view is ignored.
        if (v !is ImageButton) return

        when (v.id) {
            R.id.position_add_image_button -> sellReturnViewModel.addPositionAmount(positionData.id)
            R.id.position_minus_image_button -> sellReturnViewModel.minusPositionAmount(positionData.id)
        }
    }

    private fun applyData() {
        // Positions with at least one marking code get a fixed prefix before the description. A
        // null marking list counts as empty.
        positionDescriptionTextView.text =
            if ((positionData.marking?.size ?: 0) > 0) {
                "[\u041c] " + positionData.description
            } else {
                positionData.description
            }

        priceAndUnitString = positionData.price.formatCurrency() + "/" + positionData.unitOfMeasure
        positionPriceAndUnitTextView.text = priceAndUnitString
        // The discount views appear only when discount differs from zero as returned by
        // roundValue. They show discountPerUnit rather than the total discount.
        if (positionData.discount != BigDecimal.ZERO.roundValue()) {
            positionDiscountImageView.visibility = View.VISIBLE
            positionDiscountTextView.visibility = View.VISIBLE
            positionDiscountTextView.text = positionData.discountPerUnit.formatCurrency()
        } else {
            // The views are hidden and the text is cleared so a recycled holder does not keep the
            // previous row's discount.
            positionDiscountImageView.visibility = View.GONE
            positionDiscountTextView.text = ""
            positionDiscountTextView.visibility = View.GONE
        }

        updatePositionAmount()
        checkIsButtonEnable()
    }

    // Positions with marking codes can't have their amount changed by the buttons
    private fun checkIsButtonEnable() {
        val markingSize = positionData.marking?.size ?: 0
        // Add is enabled only while amount differs from originalAmount and there are no marking
        // codes. For example, amount 2 of original 3 enables it, and amount 3 of 3 disables it.
        // Each branch sets both the enabled flag and the icon, so a reused holder keeps no stale
        // state.
        if (positionData.amount != positionData.originalAmount && markingSize <= 0) {
            addImageButton.isEnabled = true
            GlideApp.with(addImageButton)
                .load(R.drawable.ic_image_add)
                .into(addImageButton)
        } else {
            addImageButton.isEnabled = false
            GlideApp.with(addImageButton)
                .load(R.drawable.ic_image_add_disable)
                .into(addImageButton)
        }

        // Minus is enabled while amount is above zero. Because compareTo ignores scale, setScale
        // does not change the result.
        if (positionData.amount > BigDecimal.ZERO.setScale(positionData.scale) && markingSize <= 0) {
            minusImageButton.isEnabled = true
            GlideApp.with(minusImageButton)
                .load(R.drawable.ic_image_minus)
                .into(minusImageButton)
        } else {
            minusImageButton.isEnabled = false
            GlideApp.with(minusImageButton)
                .load(R.drawable.ic_image_minus_disable)
                .into(minusImageButton)
        }
    }

    private fun updatePositionAmount() {
        positionAmountTextView.text = getAmountText()
    }

    private fun getAmountText(): String =
        if (positionData.amount.hasFraction) {
            positionData.amount.decimalFormat(newScale = SCALE_FOR_FRACTION_NUMBER)
        } else {
            "${positionData.amount.decimalFormat(newScale = SCALE_FOR_NON_FRACTION_NUMBER)}/${
                positionData.originalAmount.decimalFormat(
                    newScale = SCALE_FOR_NON_FRACTION_NUMBER
                )
            }"
        }

    private companion object {
        const val SCALE_FOR_FRACTION_NUMBER = 3
        const val SCALE_FOR_NON_FRACTION_NUMBER = 0
    }
}
