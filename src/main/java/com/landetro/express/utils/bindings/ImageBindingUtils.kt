/*
 * Binding adapters that pick an ImageView drawable from an enum value: one maps an event status to
 * a status icon, the other maps an importance level to a coloured divider ball.
 */
package com.landetro.express.utils.bindings

import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.landetro.express.R
import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.StatusImportanceEnum

@BindingAdapter("imageByEventStatus")
fun setImageByEventStatus(imageView: ImageView, status: EventStatus) {
    // Statuses without a branch give null, so setImageDrawable clears the previous image rather
    // than leaving a stale icon.
    val drawable = when (status) {
        EventStatus.IN_WORK -> ContextCompat.getDrawable(imageView.context,
            R.drawable.orders_item_in_progress_status
        )
        EventStatus.DONE -> ContextCompat.getDrawable(imageView.context,
            R.drawable.orders_item_complete_status
        )
        EventStatus.CANCEL -> ContextCompat.getDrawable(imageView.context,
            R.drawable.orders_item_cancel_status
        )
        // Both correction states share one icon, so the view cannot tell them apart.
        EventStatus.ON_CORRECTION, EventStatus.WAITING_FOR_CORRECTION -> ContextCompat.getDrawable(imageView.context,
            R.drawable.ic_on_correction_status)
        EventStatus.ON_REFUND -> ContextCompat.getDrawable(imageView.context,
            R.drawable.ic_event_return_status
        )
        else -> null
    }
    imageView.setImageDrawable(drawable)
}
@BindingAdapter("imageByImportance")
fun ImageView.imageByImportance(importance: StatusImportanceEnum?) {
    // Only HIGH and CRITICAL get their own colours; null and every other value fall through to the
    // blue ball, so a null importance shows blue.
    val drawable = when (importance) {
        StatusImportanceEnum.HIGH -> ContextCompat.getDrawable(context,
            R.drawable.ic_divider_ball_yellow
        )
        StatusImportanceEnum.CRITICAL -> ContextCompat.getDrawable(context,
            R.drawable.ic_divider_ball_red
        )
        else -> ContextCompat.getDrawable(context,
            R.drawable.ic_divider_ball_blue)
    }
    setImageDrawable(drawable)
}
