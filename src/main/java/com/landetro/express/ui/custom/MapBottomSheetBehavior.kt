package com.landetro.express.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet holding a map: the sheet does not take drags, so the map inside gets every
 * gesture; the sheet moves only when its state is set (ClientActivity's arrow and swipe listeners).
 */
class MapBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs) {

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean = false

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean = false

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
