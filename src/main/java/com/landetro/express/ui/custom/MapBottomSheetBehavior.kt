package com.landetro.express.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet holding a map. With [isAllowDragging] the sheet drags as usual; without it the
 * map inside gets the gestures, and with [isAllowDraggingOnlyTopOffset] the sheet still drags when
 * the touch starts in its top part (the fraction set by [setTopOffset]).
 */
class MapBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs) {

    var isAllowDragging = true

    var isAllowDraggingOnlyTopOffset = false

    private var topOffset = 0.0

    /** A touch counts as dragging the sheet while it started in this part of the sheet. */
    private var isTouchInTopOffset = false

    fun setTopOffset(topOffset: Double) {
        this.topOffset = topOffset
    }

    private fun canDrag(child: V, event: MotionEvent): Boolean {
        if (isAllowDragging) return true
        if (!isAllowDraggingOnlyTopOffset) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            isTouchInTopOffset = event.y <= child.top + child.height * topOffset
        }
        return isTouchInTopOffset
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        canDrag(child, event) && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        canDrag(child, event) && super.onTouchEvent(parent, child, event)

    companion object {
        /**
         * The behaviour set on [view] by its layout_behavior; throws if the view has another one.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): MapBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? MapBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with MapBottomSheetBehavior")
        }
    }
}
